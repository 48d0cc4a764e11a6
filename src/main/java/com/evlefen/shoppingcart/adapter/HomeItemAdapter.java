/*
 * Fills the subcategory grid inside one category row. HomeAdapter creates it with that category's
 * son list. Each cell shows the subcategory name and an image that the SimpleDraweeView loads from
 * the head value. Tapping a cell opens GoodsListActivity with the subcategory name as the search
 * term. Cells are reused through a ViewHold tag, and the click listener is set again on every bind
 * so it refers to the subcategory currently shown.
 */
package com.evlefen.shoppingcart.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlefen.R;
import com.evlefen.shoppingcart.activity.GoodsListActivity;
import com.evlefen.shoppingcart.bean.CategroyBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HomeItemAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null when a category has no son list; getCount then reports zero cells.
     */
    private List<CategroyBean.DataBean.SonBean> foodDatas;
    public HomeItemAdapter(Context context,List<CategroyBean.DataBean.SonBean> son) {
        this.context = context;
        this.foodDatas = son;
    }

    @Override
    public int getCount() {
        if (foodDatas != null) {
            return foodDatas.size();
        }
        return  0;
    }

    @Override
    public Object getItem(int i) {
        return  foodDatas.size();
    }

    @Override
    public long getItemId(int i) {
        return  i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHold viewHold;
        // Declared final so the click listener captures the subcategory of this bind.
        final CategroyBean.DataBean.SonBean subcategory = foodDatas.get(i);

        if (view == null) {
            view = View.inflate(context,R.layout.item_home_category,null);
            viewHold = new ViewHold();
            viewHold.tv_name = (TextView) view.findViewById(R.id.item_home_name);
            viewHold.iv_icon = (SimpleDraweeView) view.findViewById(R.id.item_album);
            viewHold.llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            view.setTag(viewHold);
        }else {
            viewHold = (ViewHold) view.getTag();
        }
        viewHold.tv_name.setText(subcategory.getGoods_type_name());
        // The listener is replaced on every bind. Otherwise a reused cell would still open the
        // list for the subcategory it showed before.
        viewHold.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subcategory.getGoods_type_id();
                String goods_type_name = subcategory.getGoods_type_name();
                Intent intent = new Intent(context, GoodsListActivity.class);
                // The list screen receives the subcategory name, not its id, under the search_name
                // key.
                intent.putExtra("search_name",goods_type_name);
                context.startActivity(intent);
            }
        });

        // The head value is parsed as a URI and passed to the SimpleDraweeView, which fetches and
        // shows the image itself.
        Uri imgUri = Uri.parse(subcategory.getGoods_type_head());
        viewHold.iv_icon.setImageURI(imgUri);
        return view;
    }

    private static class ViewHold {
        private TextView tv_name;
        private SimpleDraweeView iv_icon;
        private LinearLayout llItem;
    }

}
