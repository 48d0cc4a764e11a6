/*
 * Builds the cells for a grid or list of home category types from a list of beans. Each getView
 * call inflates a fresh cell, loads the type's head image with Glide and sets its name. The last
 * position shows a fixed local mipmap instead of a remote image. getCount and getItem accept a
 * null list, while getView expects the list to be non-null.
 */
package com.evlefen.shoppingcart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evlefen.R;
import com.evlefen.shoppingcart.bean.HomeTypeListBean;

import java.util.List;

public class ShopHomeTypeListAdapter extends BaseAdapter {

    private List<HomeTypeListBean.DataBean> mDatas;
    private Context context;

    public ShopHomeTypeListAdapter(List<HomeTypeListBean.DataBean> datas, Context context) {
        mDatas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list reports zero items, so the view never asks getView for a cell.
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (mDatas != null) {
            return mDatas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new cell.
        View item = View.inflate(context, R.layout.item_shophome_typelist, null);
        ImageView ivIcon = item.findViewById(R.id.iv_type_icon);
        TextView tvName = item.findViewById(R.id.tv_type_name);
        HomeTypeListBean.DataBean dataBean = mDatas.get(position);
        // With 8 beans, position 7 gets the local icon, but its name still comes from the bean.
        if (position==mDatas.size()-1){
            ivIcon.setImageResource(R.mipmap.quanbufenlei);
        }else {
            Glide.with(context).load(dataBean.getGoods_type_head()).into(ivIcon);
        }
        tvName.setText(dataBean.getGoods_type_name());
        return item;
    }
}
