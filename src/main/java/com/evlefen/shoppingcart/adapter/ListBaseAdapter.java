/*
 * Binds one shop's cart items to list rows and forwards row taps to listeners set by the owner.
 * The owner builds it with the shop's index and item list, then registers two listeners. getView
 * fills a row from an ItemsBean and attaches three click handlers. Each handler reports the shop
 * index and the row index; the count buttons also send an action code and the item's current num.
 * The adapter never changes a bean itself, so checks and counts change only when the listener
 * updates the beans and the list is redrawn.
 */
package com.evlefen.shoppingcart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evlefen.R;
import com.evlefen.shoppingcart.bean.CartInfo;
import com.evlefen.shoppingcart.itemclick.OnClickAddCloseListenter;
import com.evlefen.shoppingcart.itemclick.OnClickListenterModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 购物车里一个店铺的商品：勾选框、图片、名字、单价、数量加减和小计；
 * 勾选和加减交给 MySCGoodsAdapter 设的回调，带上店铺的位置 onePosition 和商品的位置
 */
public class ListBaseAdapter extends BaseAdapter {

    private Context context;
    /**
     * Index of the shop this list belongs to. It is passed unchanged as the first index in every
     * callback, so the listener can find the shop in its own data.
     */
    private int onePosition;
    /**
     * The constructor keeps the caller's list reference, so changes the caller makes to that list
     * show on the next redraw.
     */
    private List<CartInfo.DataBean.ItemsBean> items;
    /**
     * Both listeners may stay null. Every handler checks before calling, so a tap before
     * registration does nothing.
     */
    private OnClickListenterModel onClickListenterModel;
    private OnClickAddCloseListenter onClickAddCloseListenter;

    public ListBaseAdapter(Context context, int onePosition, List<CartInfo.DataBean.ItemsBean> items) {
        this.context = context;
        this.onePosition = onePosition;
        this.items = items;
    }

    public void setOnClickListenterModel(OnClickListenterModel onClickListenterModel) {
        this.onClickListenterModel = onClickListenterModel;
    }

    public void setOnClickAddCloseListenter(OnClickAddCloseListenter onClickAddCloseListenter) {
        this.onClickAddCloseListenter = onClickAddCloseListenter;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row in that case.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift when items are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so the returned view
        // carries only the listeners set below for this position.
        View view = View.inflate(context, R.layout.item_cart_child, null);
        final CheckBox cbChild = (CheckBox) view.findViewById(R.id.cb_child);
        SimpleDraweeView ivChild = (SimpleDraweeView) view.findViewById(R.id.iv_child);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_child_title);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_child_price);
        TextView tvNum = (TextView) view.findViewById(R.id.tv_child_num);
        TextView tvTotal = (TextView) view.findViewById(R.id.tv_child_total);
        View jian = view.findViewById(R.id.tv_child_jian);
        View jia = view.findViewById(R.id.tv_child_jia);

        // The handlers below capture this bean and read its num when clicked, so a count the
        // listener changed in the bean is seen by the next click even before the row is redrawn.
        final CartInfo.DataBean.ItemsBean item = items.get(position);
        cbChild.setChecked(item.ischeck());
        ivChild.setImageURI(item.getImage());
        tvTitle.setText(item.getTitle());
        tvPrice.setText("￥" + item.getPrice());
        tvNum.setText(item.getNum() + "");
        // The subtotal is shown as stored in itemTotalMoney; it is not recomputed from price and
        // num here.
        tvTotal.setText("小计：￥" + item.getItemTotalMoney());

        cbChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListenterModel != null) {
                    // A CheckBox toggles before its click listener runs, so isChecked() is the
                    // state the user just chose.
                    onClickListenterModel.onItemClick(cbChild.isChecked(), v, onePosition, position);
                }
            }
        });
        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAddCloseListenter != null) {
                    // Code 1 comes from the jian view. The listener gets the count before any
                    // change and decides the new value.
                    onClickAddCloseListenter.onItemClick(v, 1, onePosition, position, item.getNum());
                }
            }
        });
        jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAddCloseListenter != null) {
                    // Code 2 comes from the jia view; the other arguments match the jian handler.
                    onClickAddCloseListenter.onItemClick(v, 2, onePosition, position, item.getNum());
                }
            }
        });
        return view;
    }
}
