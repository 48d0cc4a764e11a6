/*
 * Builds a forum page with a row of tag chips above a vertical list. initView fills the flow
 * layout with eight fixed tag labels, each a single-line grey TextView on a drawable background.
 * fetchData fills the list with six placeholder entries bound through a generic adapter whose
 * convert does nothing, so each row shows the item_forum layout as inflated. Both methods
 * dereference the butterknife-bound views, so those views must already be bound when either runs.
 */
package com.evlefen.fragment.circleandforum;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlefen.R;
import com.evlefen.base.BaseFragment;
import com.evlefen.base.BaseRecyclerAdapter;
import com.evlefen.base.BaseRecyclerHolder;
import com.evlefen.shoppingcart.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ForumFragment extends BaseFragment {
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private BaseRecyclerAdapter<String> adapter;
    private List<String> list;

    @Override
    public void fetchData() {
        // Six entries give six rows; their text is never read, because convert leaves each row
        // untouched.
        list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list does not hand its scroll events to a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new BaseRecyclerAdapter<String>(getContext(), list, R.layout.item_forum) {
            @Override
            public void convert(BaseRecyclerHolder holder, String bean, int position) {

            }
        };

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView(View view) {
        List<String> list1 = new ArrayList<>();
        list1.add("#小孩感冒");
        list1.add("#学习");
        list1.add("#小孩感冒");
        list1.add("#学习");
        list1.add("#小孩感冒");
        list1.add("#学习");
        list1.add("#小孩感冒");
        list1.add("#学习");
        // One LayoutParams object is shared by every chip; setMargins takes pixels, so each chip
        // gets 10 px left and right and 5 px above and below.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 5, 10, 5);
        if (flowLayout != null) {
            // Clearing first keeps a repeated initView from stacking a second set of chips.
            flowLayout.removeAllViews();
        }
        for (int i = 0; i < list1.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setPadding(28, 10, 28, 10);
            textView.setText(list1.get(i));
            textView.setTextColor(Color.parseColor("#707070"));
            // The one-argument setTextSize uses scaled pixels, so 9 means 9sp.
            textView.setTextSize(9);
            textView.setSingleLine();
            textView.setBackgroundResource(R.drawable.forum_text);
            textView.setLayoutParams(layoutParams);
            flowLayout.addView(textView, layoutParams);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_forum;
    }
}
