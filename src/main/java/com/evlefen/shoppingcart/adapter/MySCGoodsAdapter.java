/*
 * Shows the shopping cart grouped by shop. Each RecyclerView row holds a shop name, a shop
 * checkbox and a nested list of that shop's items, run by a ListBaseAdapter. Checking the shop
 * box, or the item in a one-item shop, is reported to the OnViewItemClickListener. Item checks in
 * larger shops recompute the shop's checked state here and then call the money listener. Quantity
 * taps send an update request, and only on a 200 status write the new count and line total into
 * mDatas, redraw and call the money listener. Both listeners are called directly, so they must be
 * set before any row is tapped.
 */
package com.evlefen.shoppingcart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evlefen.R;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.bean.CartInfo;
import com.evlefen.shoppingcart.bean.CommonBean;
import com.evlefen.shoppingcart.itemclick.OnClickAddCloseListenter;
import com.evlefen.shoppingcart.itemclick.OnClickListenterModel;
import com.evlefen.shoppingcart.itemclick.OnItemMoneyClickListener;
import com.evlefen.shoppingcart.itemclick.OnViewItemClickListener;
import com.evlefen.shoppingcart.view.LinearLayoutForListView;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.MyToast;
import com.evlefen.utils.SPUtil;
import com.pedaily.yc.ycdialoglib.loading.ViewLoading;

import java.util.List;

public class MySCGoodsAdapter extends RecyclerView.Adapter<MySCGoodsAdapter.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvChild;
        public CheckBox cbChild;
        public LinearLayoutForListView listView;
        public ViewHolder(View view) {
            super(view);
            tvChild = (TextView) view.findViewById(R.id.tv_group);
            cbChild = (CheckBox) view.findViewById(R.id.cb_group);
            listView = (LinearLayoutForListView) view.findViewById(R.id.listview_cart);
        }
    }

    /**
     * Shared with the caller by reference. Check flags, counts and totals are written into it in
     * place, and removeChecked deletes entries from it.
     */
    private List<CartInfo.DataBean> mDatas;
    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Holds the result of the latest shop recomputation in the item-check listener and is not
     * reset between calls.
     */
    public boolean  isCheck = false;
    /**
     * Refers only to the nested adapter of the most recently bound row, because every bind
     * replaces it.
     */
    public ListBaseAdapter listBaseAdapter;

    public MySCGoodsAdapter(Context context , List<CartInfo.DataBean> datas) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_group, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvChild.setText(mDatas.get(position).getShop_name());
        holder.cbChild.setChecked(mDatas.get(position).ischeck());
        // The row position is passed in so the nested adapter can report it back to the listeners
        // below as onePosition.
        listBaseAdapter = new ListBaseAdapter(mContext,position,mDatas.get(position).getItems());
        holder.listView.setAdapter(listBaseAdapter);
        holder.cbChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the box's state after the click along with the row position captured at
                // bind time.
                mOnItemClickListener.onItemClick(holder.cbChild.isChecked(),v,position);
            }
        });
        listBaseAdapter.setOnClickListenterModel(new OnClickListenterModel() {
            @Override
            public void onItemClick(boolean ischeck, View v, int onePosition, int childPosition) {
                // The tapped item's flag is stored first so the scan below counts it.
                mDatas.get(onePosition).getItems().get(childPosition).setIscheck(ischeck);
                int length = mDatas.get(onePosition).getItems().size();
                // A one-item shop is checked exactly when its item is, so that case goes to the
                // same listener the shop checkbox uses.
                if (length != 1) {
                    // The shop ends up checked only if every item is checked. For example, with
                    // items checked, unchecked, checked, the scan stops at the second item with
                    // isCheck false.
                    for (int i = 0; i < length; i++) {
                        if (!mDatas.get(onePosition).getItems().get(i).ischeck()) {
                            isCheck = false;
                            break;
                        } else {
                            isCheck = true;
                        }
                    }
                    mDatas.get(onePosition).setIscheck(isCheck);
                    onItemMoneyClickListener.onItemClick(v,onePosition);
                    // Redraws all rows so the shop checkbox shows its new state.
                    notifyDataSetChanged();
                }else {
                    mOnItemClickListener.onItemClick(ischeck,v,onePosition);
                }
            }
        });

        listBaseAdapter.setOnClickAddCloseListenter(new OnClickAddCloseListenter() {

            @Override
            public void onItemClick(View view, int type, int onePosition, int childPosition, int num) {

                CartInfo.DataBean.ItemsBean itemsBean = mDatas.get(onePosition).getItems().get(childPosition);
                String memberId = SPUtil.getMemberId(mContext);

                // Type 1 lowers the quantity; any other type raises it.
                if (type == 1){
                    // A count of 1 is not lowered. The tap does nothing: no request is sent and no
                    // message is shown.
                    if (num > 1){
                        ViewLoading.show(mContext,"正在修改...");
                        // The request carries the new absolute count, not a change; for example
                        // num 3 sends 2.
                        String url = "https://rest.shop.example/tongban-api-2/shopCar/updateShopCarSearch?member_id=" + memberId + "&goods_id=" + itemsBean.getItemid()+ "&goods_number=" + (num-1) + "&shoppincar_id=" + itemsBean.getShoppincar_id();
                        RequestCallBack<CommonBean> callBack = new RequestCallBack<CommonBean>() {
                            @Override
                            public void requestSuccess(CommonBean bean) {
                                ViewLoading.dismiss(mContext);
                                int status = bean.getStatus();
                                if (status == 200){

                                    // Local data changes only after a 200 status, so a refused
                                    // request leaves the shown count as it was.
                                    mDatas.get(onePosition).getItems().get(childPosition).setNum(num-1);
                                    // The line total is the new count times the item's price
                                    // string parsed as a double. For example, count 2 at price 9.5
                                    // stores 19.0 as text.
                                    mDatas.get(onePosition).getItems().get(childPosition).setItemTotalMoney((num-1)*Double.valueOf(mDatas.get(onePosition).getItems().get(childPosition).getPrice())+"");

                                    notifyDataSetChanged();
                                    onItemMoneyClickListener.onItemClick(view,onePosition);

                                }else {
                                    MyToast.show(mContext,bean.getMessage());
                                }
                            }

                            @Override
                            public void requestError(String error, int code) {
                                // On error the loader is dismissed and the message is toasted, and
                                // the cart data is left untouched.
                                ViewLoading.dismiss(mContext);
                                MyToast.show(mContext,error);

                            }
                        };
                        HttpUtils.getHttpMessage(url,CommonBean.class,callBack);
                    }
                }else {
                    ViewLoading.show(mContext,"正在修改...");
                    // Same request with num+1; for example num 3 sends 4.
                    String url = "https://rest.shop.example/tongban-api-2/shopCar/updateShopCarSearch?member_id=" + memberId + "&goods_id=" + itemsBean.getItemid()+ "&goods_number=" +  (num+1) + "&shoppincar_id=" + itemsBean.getShoppincar_id();
                    RequestCallBack<CommonBean> callBack = new RequestCallBack<CommonBean>() {
                        @Override
                        public void requestSuccess(CommonBean bean) {
                            ViewLoading.dismiss(mContext);
                            int status = bean.getStatus();
                            if (status == 200){

                                mDatas.get(onePosition).getItems().get(childPosition).setNum(num+1);
                                mDatas.get(onePosition).getItems().get(childPosition).setItemTotalMoney((num+1)*Double.valueOf(mDatas.get(onePosition).getItems().get(childPosition).getPrice())+"");
                                notifyDataSetChanged();
                                onItemMoneyClickListener.onItemClick(view,onePosition);


                            }else {
                                MyToast.show(mContext,bean.getMessage());
                            }
                        }

                        @Override
                        public void requestError(String error, int code) {
                            ViewLoading.dismiss(mContext);
                            MyToast.show(mContext,error);

                        }
                    };
                    HttpUtils.getHttpMessage(url,CommonBean.class,callBack);
                }

            }
        });

    }


    //移除商品
    public void removeChecked() {
        // Shops are walked from last to first so each removal does not shift the shops still to be
        // visited. The inner item loop runs backwards for the same reason.
        for (int i = mDatas.size() - 1; i >= 0; i--) {
            // A checked shop is removed whole. Otherwise only its checked items are removed, and
            // the row is redrawn.
            if (mDatas.get(i).ischeck()) {
                mDatas.remove(i);
                notifyItemRemoved(i);
                // Rows after i move down by one, so they are rebound. Their click listeners
                // captured the old positions.
                notifyItemRangeChanged(i,mDatas.size());
            }else {
                for (int j = mDatas.get(i).getItems().size() - 1; j >= 0; j--) {
                    if (mDatas.get(i).getItems().get(j).ischeck()) {
                        mDatas.get(i).getItems().remove(j);
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }


    private OnViewItemClickListener mOnItemClickListener = null;
    private OnItemMoneyClickListener onItemMoneyClickListener = null;

    public void setOnItemClickListener(OnViewItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public  void setOnItemMoneyClickListener (OnItemMoneyClickListener onItemClickListener){
        onItemMoneyClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // mDatas must not be null here, because there is no null fallback.
        return mDatas.size();
    }
}
