/*
 * Shows a bottom-anchored, full-width dialog listing the selected cart items, each with its image,
 * title, unit price and quantity. The constructor copies the items and reads the screen width.
 * onCreate then sizes the window, sets the title count and attaches an adapter that reads the
 * copied list.
 */
package com.evlefen.shoppingcart.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evlefen.R;
import com.evlefen.shoppingcart.bean.CartInfo;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写订单页“查看所有商品”：贴在底部的商品清单（图片、名字、单价、数量）
 */
public class GoodsListDialog extends Dialog {

    /**
     * Holds a copy, so later changes to the caller's list do not reach the dialog.
     */
    private final List<CartInfo.DataBean.ItemsBean> goods = new ArrayList<>();
    private final int mScreenWidth;

    public GoodsListDialog(Context context, ArrayList<CartInfo.DataBean.ItemsBean> selected) {
        super(context, R.style.rechargeStyle);
        // A null selection leaves the list empty, so the title shows zero items and no rows
        // appear.
        if (selected != null) {
            goods.addAll(selected);
        }
        // Read once here and applied in onCreate, so a later rotation does not resize an already
        // created dialog.
        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; the platform rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_goods_list);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Gravity and width together pin the dialog to the bottom edge across the whole screen.
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.width = mScreenWidth;
        window.setAttributes(lp);

        TextView tvTitle = (TextView) findViewById(R.id.tv_goods_count);
        // Counts list entries, not summed quantities: two entries with quantities 3 and 1 show 2.
        tvTitle.setText("商品清单（共" + goods.size() + "件）");
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ListView listView = (ListView) findViewById(R.id.lv_goods);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return goods.size();
            }

            @Override
            public Object getItem(int position) {
                return goods.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflated anew for every row and convertView is never used, so scrolling builds
                // fresh row views.
                View view = View.inflate(getContext(), R.layout.item_dialog_goods, null);
                CartInfo.DataBean.ItemsBean item = goods.get(position);
                ((SimpleDraweeView) view.findViewById(R.id.goods_image)).setImageURI(item.getImage());
                ((TextView) view.findViewById(R.id.goods_title)).setText(item.getTitle());
                ((TextView) view.findViewById(R.id.goods_price)).setText("￥" + item.getPrice());
                ((TextView) view.findViewById(R.id.goods_num)).setText("x" + item.getNum());
                return view;
            }
        });
    }
}
