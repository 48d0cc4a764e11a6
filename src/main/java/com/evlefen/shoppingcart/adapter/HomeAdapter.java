/*
 * Backs a list of top-level categories in which each row shows the category name above a grid of
 * its subcategories. setData swaps in a new list and redraws. getView reuses row views through a
 * ViewHold tag and builds a new HomeItemAdapter over the row's son list on every bind, so each
 * grid shows the subcategories of the category at that position.
 */
package com.evlefen.shoppingcart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlefen.R;
import com.evlefen.shoppingcart.bean.CategroyBean;
import com.evlefen.shoppingcart.view.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty so getCount works before setData is called. setData can replace it with null,
     * which getCount treats as zero rows.
     */
    private List<CategroyBean.DataBean> foodDatas = new ArrayList<>();

    public HomeAdapter(Context context) {
        this.context = context;
    }
    @Override
    public int getCount() {
        if (foodDatas != null) {
            return foodDatas.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return foodDatas.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the row id, so ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold holder;
        //获取对应的item的数据实体类
        CategroyBean.DataBean bean = foodDatas.get(position);
        if (foodDatas.size() != 0) {
            //获取对应的item的集合数据对象
            List<CategroyBean.DataBean.SonBean> son = bean.getSon();


            // Only a null convertView is inflated. Its holder is stored as the tag, so later binds
            // of a reused row skip the findViewById lookups.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_home, null);
                holder = new ViewHold();
                holder.gridView = (GridViewForScrollView) convertView.findViewById(R.id.gridView);
                holder.blank = (TextView) convertView.findViewById(R.id.blank);
                holder.type_ll = (LinearLayout) convertView.findViewById(R.id.type_ll);
                convertView.setTag(holder);
            } else {
                holder = (ViewHold) convertView.getTag();
            }
            // A new adapter is made on each bind because a reused row may still show another
            // category's grid.
            HomeItemAdapter adapter = new HomeItemAdapter(context,son);
            holder.blank.setText(bean.getGoods_type_name());
            holder.gridView.setAdapter(adapter);
        }
        return convertView;
    }



    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void setData(List<CategroyBean.DataBean> foodDatas) {
        this.foodDatas = foodDatas;
        notifyDataSetChanged();
    }

    private static class ViewHold {
        private GridViewForScrollView gridView;
        private TextView blank;
        private LinearLayout type_ll;
    }

}
