/*
 * Stacks one child view per adapter item in a vertical LinearLayout. Setting an adapter, setting a
 * click listener or any adapter data change throws away every child and builds them all again.
 * Clicks are forwarded through the observer-free per-view listeners created during that rebuild.
 */
package com.evlefen.shoppingcart.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 放在 ScrollView / RecyclerView 条目里的列表：把适配器的每一项都作为子 View 竖着排开（不滚动、不复用），
 * 适配器数据变化时重新排一遍；点击某一项时回调 OnItemClickListener（parent 为 null）
 */
public class LinearLayoutForListView extends LinearLayout {

    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Both change and invalidation trigger a full rebuild, so the children always mirror the
     * adapter's current count.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindLinearLayout();
        }

        @Override
        public void onInvalidated() {
            bindLinearLayout();
        }
    };

    public LinearLayoutForListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(ListAdapter adapter) {
        // Detaching from the old adapter first stops its later changes from rebuilding this
        // layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        bindLinearLayout();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // Rebuilding here is what attaches the listener to children created before it was set.
        bindLinearLayout();
    }

    /**
     * 按适配器重新生成全部子 View
     */
    private void bindLinearLayout() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // convertView is always null, so every item view is created fresh on each rebuild.
            final View view = adapter.getView(i, null, this);
            final int position = i;
            if (onItemClickListener != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // parent is passed as null, so listeners must not rely on it; the id comes
                        // from the adapter at click time.
                        onItemClickListener.onItemClick(null, view, position, adapter.getItemId(position));
                    }
                });
            }
            addView(view);
        }
    }
}
