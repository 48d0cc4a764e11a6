/*
 * Shows goods in a RecyclerView, one row per GoodsListBean.DataBean, and opens GoodsDetailActivity
 * when a row is tapped. onCreateViewHolder inflates a row into a GoodsListViewHolder, which looks
 * up its child views once. onBindViewHolder passes the position to the holder's setData, which
 * reads the bean from the adapter's list and fills the views. The list is kept by reference and
 * not copied, so changes the caller makes to it appear only after the adapter is notified.
 */
package com.evlefen.shoppingcart.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evlefen.R;
import com.evlefen.shoppingcart.activity.GoodsDetailActivity;
import com.evlefen.shoppingcart.bean.GoodsListBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final LayoutInflater mLayoutInflater;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private ArrayList<GoodsListBean.DataBean> mDatas;
    private Context mContext;

    public GoodsListAdapter(Context context, ArrayList<GoodsListBean.DataBean> datas){
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the inflater does not apply layout params
        // from the row XML's root.
        return new GoodsListViewHolder(mLayoutInflater.inflate(R.layout.item_goods_list,null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates GoodsListViewHolder.
        GoodsListViewHolder gold = (GoodsListViewHolder) holder;
        gold.setData(position);
    }

    @Override
    public int getItemCount() {
        return null==mDatas?0:mDatas.size();
    }

    class GoodsListViewHolder extends RecyclerView.ViewHolder{

        SimpleDraweeView goodsImage;
        TextView goodsTitle;
        TextView goodsNewPrice;
        TextView goodsOldPrice;
        TextView goodsSoldNum;
        LinearLayout llGoods;


        public GoodsListViewHolder(@NonNull View itemView) {
            super(itemView);
            goodsImage = itemView.findViewById(R.id.goods_image);
            goodsTitle = itemView.findViewById(R.id.goods_title);
            goodsNewPrice = itemView.findViewById(R.id.goods_new_price);
            goodsOldPrice = itemView.findViewById(R.id.goods_old_price);
            goodsSoldNum = itemView.findViewById(R.id.goods_sold_num);
            llGoods = itemView.findViewById(R.id.ll_goods);

        }

        public void setData(int position){

            final GoodsListBean.DataBean dataBean = mDatas.get(position);

            String goods_head = dataBean.getGoods_head();
            // Declared final so the click listener below can capture it.
            final int goods_id = dataBean.getGoods_id();
            String goods_name = dataBean.getGoods_name();
            int goods_needpoint = dataBean.getGoods_needpoint();
            String goods_price = dataBean.getGoods_price();
            int number = dataBean.getNumber();

            goodsTitle.setText(goods_name);
            // The points cost is shown as the current price, for example a needpoint of 120 shows
            // as 120 followed by the points label.
            goodsNewPrice.setText( goods_needpoint+"积分");
            Glide.with(mContext).load(goods_head).into(goodsImage);
            // The cash price gets the yuan sign and a strike-through, so it reads as the old price
            // next to the points cost.
            goodsOldPrice.setText("￥"+goods_price);
            goodsOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置删除线
            // Appending an empty string turns the int into text, because an int passed to setText
            // is taken as a string resource id.
            goodsSoldNum.setText(number+"");

            llGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    // The id is sent as a String extra, so the detail screen has to read it as a
                    // string.
                    intent.putExtra("goods_id",goods_id + "");
                    // NEW_TASK lets the start succeed when mContext is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);

                }
            });
        }
    }
}
