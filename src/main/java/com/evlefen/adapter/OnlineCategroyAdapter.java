/*
 * Supplies grid cells that each show one category's dict_value text, reusing a recycled cell view
 * when the grid offers one.
 */
package com.evlefen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlefen.R;
import com.evlefen.bean.KeChengTypeBean;

import java.util.List;

/**
 * 在线课程首页的分类格子，每格一个分类名称
 */
public class OnlineCategroyAdapter extends BaseAdapter {
    private List<KeChengTypeBean.DataBean> data;
    private Context mContext;

    public OnlineCategroyAdapter(List<KeChengTypeBean.DataBean> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView index the list directly and rely on the
        // adapter view asking only for positions below this count.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the slot, not the category, when the
        // list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            // Inflated without a parent; the text view is looked up again on every call rather
            // than kept in a holder.
            convertView = View.inflate(mContext, R.layout.item_online_categroy, null);
        }
        TextView categroyName = convertView.findViewById(R.id.categroy_name);
        categroyName.setText(data.get(i).getDict_value());
        return convertView;
    }
}
