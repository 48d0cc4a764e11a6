/*
 * Shows the category names in a list and paints one row, the one at selectItem, as selected. The
 * caller sets the selected index and then refreshes the list. getView reuses recycled rows and
 * recolors every row it binds.
 */
package com.evlefen.shoppingcart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlefen.R;
import com.evlefen.shoppingcart.bean.HomeTypeListBean;

import java.util.List;

/**
 * 商品分类页左边的大类列表：选中的一项白底橙字，其余灰底黑字
 */
public class MenuAdapter extends BaseAdapter {

    private Context context;
    private List<HomeTypeListBean.DataBean> menuDatas;
    /**
     * Starts at 0, so the first row is highlighted before any selection. An index outside the list
     * highlights no row.
     */
    private int selectItem = 0;

    public MenuAdapter(Context context, List<HomeTypeListBean.DataBean> menuDatas) {
        this.context = context;
        this.menuDatas = menuDatas;
    }

    /**
     * Only stores the index. Rows change color when the list redraws them, for example after
     * notifyDataSetChanged.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        return menuDatas == null ? 0 : menuDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return menuDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_menu, null);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.item_name);
        tvName.setText(menuDatas.get(position).getGoods_type_name());
        // Both branches set the background and the text color, because a recycled row still has
        // the colors of the row it showed before.
        if (position == selectItem) {
            convertView.setBackgroundColor(Color.WHITE);
            tvName.setTextColor(Color.parseColor("#FF9800"));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvName.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }
}
