/*
 * Shows a shopping cart as one RecyclerView row whose nested list, run by MySCGoodsAdapter,
 * renders the cart's items grouped by shop, and keeps the host screen's totals, select-all boxes
 * and buttons in step with it. On bind, the holder copies cartBean into a fresh CartInfo with
 * every item unchecked, attaches the nested adapter and registers its callbacks. Shop checkbox
 * taps, item changes and select-all clicks all change check flags in that shared CartInfo and then
 * call showCommodityCalculation, which recounts checked lines, sums their prices and updates both
 * select-all boxes. The checkout button passes the checked items to the order screen, while the
 * delete button sends their cart ids to a server and removes them locally only after a status of
 * 200.
 */
package com.evlefen.shoppingcart.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlefen.R;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.activity.TianXieDingDanActivity;
import com.evlefen.shoppingcart.bean.CartInfo;
import com.evlefen.shoppingcart.bean.CartListBean;
import com.evlefen.shoppingcart.bean.CommonBean;
import com.evlefen.shoppingcart.itemclick.OnItemMoneyClickListener;
import com.evlefen.shoppingcart.itemclick.OnViewItemClickListener;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.MyToast;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds views owned by the hosting screen (two labels, two select-all boxes, two buttons) and
 * hands them to its only view holder, which installs the click handlers on them.
 */
public class ShoppingCartRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    /**
     * Built once from mContext, so every onCreateViewHolder call reuses the same inflater.
     */
    private final LayoutInflater mLayoutInflater;
    /**
     * Shows the number of checked item lines, not their summed quantities;
     * showCommodityCalculation writes it.
     */
    TextView tvTotalNumber;
    /**
     * One select-all box per bottom-bar mode (checkout and delete); the totals code always sets
     * the two together.
     */
    CheckBox cbJiesuanSellectAll;
    CheckBox cbShanchuSellectAll;
    LinearLayout llJiesuanBtn;
    LinearLayout llShanchuBtn;
    TextView tvTotalMoney;
    /**
     * One entry per shop with its goods list; the holder rebuilds its CartInfo from this list on
     * every bind.
     */
    ArrayList<CartListBean.DataBean>cartBean;
    public ShoppingCartRecyclerViewAdapter(Context mContext,
                                           TextView tvTotalNumber, CheckBox cbJiesuanSellectAll,
                                           CheckBox cbShanchuSellectAll, LinearLayout llJiesuanBtn,
                                           LinearLayout llShanchuBtn, TextView tvTotalMoney,ArrayList<CartListBean.DataBean>cartBean) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.tvTotalNumber = tvTotalNumber;
        this.cbJiesuanSellectAll = cbJiesuanSellectAll;
        this.cbShanchuSellectAll = cbShanchuSellectAll;
        this.llJiesuanBtn = llJiesuanBtn;
        this.llShanchuBtn = llShanchuBtn;
        this.tvTotalMoney = tvTotalMoney;
        this.cartBean = cartBean;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent skips the row layout's XML layout params. Each new holder
        // sets its own click listeners on the shared bottom-bar views, replacing those set by any
        // earlier holder.
        return new ShoppingCartGoodsViewHolder(mLayoutInflater.inflate(R.layout.sc_goods, null), mContext, tvTotalNumber, cbJiesuanSellectAll, cbShanchuSellectAll, llJiesuanBtn, llShanchuBtn, tvTotalMoney,cartBean);
    }

    /**
     * Each bind rebuilds CartInfo from cartBean, so every check mark is cleared whenever the row
     * is bound again.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ShoppingCartGoodsViewHolder) holder).setData();
    }

    @Override
    public int getItemCount() {
        // The one row renders the whole cartBean list in its nested list, grouped by shop.
        return cartBean.isEmpty() ? 0 : 1;
    }

    public void selectedAll(CheckBox cbShanchuSellectAll, String s) {
        boolean checked;
        if ("编辑".equals(s)) {
            checked = false;
        } else {
            checked = true;
        }
    }

    /**
     * Owns the per-bind CartInfo and the nested goods adapter; the bottom-bar listener and the
     * nested adapter's callbacks all read and write that same CartInfo.
     */
    class ShoppingCartGoodsViewHolder extends RecyclerView.ViewHolder {
        public Context mContext;
        CartInfo cartInfo;
        TextView tvTotalNumber;
        CheckBox cbJiesuanSellectAll;
        CheckBox cbShanchuSellectAll;
        LinearLayout llJiesuanBtn;
        LinearLayout llShanchuBtn;
        TextView tvTotalMoney;
        /**
         * Running totals that showCommodityCalculation resets to zero before each scan.
         */
        int num;
        double price;
        ArrayList<CartListBean.DataBean>cartBean;
        private MySCGoodsAdapter mySCGoodsAdapter;
        private RecyclerView rvGoods;
        /**
         * The bottom-bar views are dereferenced here to attach listeners, so none of them may be
         * null.
         */
        public ShoppingCartGoodsViewHolder(View inflate, Context mContext, TextView tvTotalNumber, CheckBox cbJiesuanSellectAll, CheckBox cbShanchuSellectAll, LinearLayout llJiesuanBtn, LinearLayout llShanchuBtn, TextView tvTotalMoney,ArrayList<CartListBean.DataBean>cartBean) {
            super(inflate);
            rvGoods = (RecyclerView) inflate.findViewById(R.id.rv_goods);
            this.mContext = mContext;
            this.tvTotalNumber = tvTotalNumber;
            this.cbJiesuanSellectAll = cbJiesuanSellectAll;
            this.cbShanchuSellectAll = cbShanchuSellectAll;
            this.tvTotalMoney = tvTotalMoney;
            this.llJiesuanBtn = llJiesuanBtn;
            this.llShanchuBtn = llShanchuBtn;
            this.cartBean = cartBean;
            // One listener class dispatches on view id, so each of these four views must carry an
            // id handled by its switch.
            cbJiesuanSellectAll.setOnClickListener(new OnClickListener());
            cbShanchuSellectAll.setOnClickListener(new OnClickListener());
            llJiesuanBtn.setOnClickListener(new OnClickListener());
            llShanchuBtn.setOnClickListener(new OnClickListener());
        }
        /**
         * Order matters: showData must build cartInfo before the nested adapter is made from
         * cartInfo.getData(), and the adapter must exist before showExpandData registers its
         * callbacks.
         */
        public void setData() {
            showData();

            rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
            DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
            decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.line_divider_inset));
            rvGoods.addItemDecoration(decoration);

            mySCGoodsAdapter = new MySCGoodsAdapter(mContext, cartInfo.getData());
            rvGoods.setAdapter(mySCGoodsAdapter);

            //条目的点击的回调注册
            showExpandData();
        }

        /**
         * Wires the nested adapter's two callbacks, a shop header toggle and an item-level change,
         * both ending in a totals refresh.
         */
        private void showExpandData() {
            mySCGoodsAdapter.setOnItemClickListener(new OnViewItemClickListener() {
                @Override
                public void onItemClick(boolean isChecked, View v, int groupPosition) {
                    //title-CheckBox
                    cartInfo.getData().get(groupPosition).setIscheck(isChecked);

                    //所有子条目
                    int childCount = cartInfo.getData().get(groupPosition).getItems().size();
                    // Pushes the shop's new state to every item under it, so checking a shop with
                    // three goods checks all three before the totals run.
                    for (int i = 0; i < childCount; i++) {
                        cartInfo.getData().get(groupPosition).getItems().get(i).setIscheck(isChecked);
                    }
                    // Redraws rows so item checkboxes match the flags just set; the totals then
                    // read those same flags.
                    mySCGoodsAdapter.notifyDataSetChanged();
                    showCommodityCalculation();
                }
            });
            mySCGoodsAdapter.setOnItemMoneyClickListener(new OnItemMoneyClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // Item-level changes from the nested adapter only trigger a recount; the list
                    // is not redrawn here.
                    showCommodityCalculation();
                }
            });
        }

        /**
         * Turns both select-all boxes on only when every item in every shop is checked; it returns
         * at the first unchecked item and never turns them off, which showCommodityCalculation
         * does instead.
         */
        private void checkAllSelected() {
            int groupCount = cartInfo.getData().size();
            for (int i = 0; i < groupCount; i++) {
                int childCount = cartInfo.getData().get(i).getItems().size();
                for (int i1 = 0; i1 < childCount; i1++) {
                    boolean isCheck = cartInfo.getData().get(i).getItems().get(i1).ischeck();
                    if (!isCheck) return;
                }
            }
            cbJiesuanSellectAll.setChecked(true);
            cbShanchuSellectAll.setChecked(true);
        }

        /**
         * Rescans every item from zero: each checked item adds num times relPrice to price and one
         * to num, and any unchecked item clears both select-all boxes. Example: 2 x 0.10 and 1 x
         * 2.50, both checked, give price 0.2 + 2.5 = 2.7 and num 2.
         */
        private void showCommodityCalculation() {
            num = 0;
            price = 0;
            int groupCount = cartInfo.getData().size();
            for (int i = 0; i < groupCount; i++) {
                int childCount = cartInfo.getData().get(i).getItems().size();
                for (int i1 = 0; i1 < childCount; i1++) {
                    boolean isCheck = cartInfo.getData().get(i).getItems().get(i1).ischeck();
                    if (isCheck) {
                        //每一个item商品
                        price = BigDecimal.valueOf(price).add(BigDecimal.valueOf(cartInfo.getData().get(i).getItems().get(i1).getNum()).multiply(BigDecimal.valueOf(Double.valueOf( cartInfo.getData().get(i).getItems().get(i1).getRelPrice())))).doubleValue();
                        num=num+1;
                    } else {
                        cbJiesuanSellectAll.setChecked(false);
                        cbShanchuSellectAll.setChecked(false);
                    }
                }
            }

            // A zero sum resets both labels to their zero texts and skips checkAllSelected;
            // otherwise the price is printed by double-to-string concatenation, e.g. 2.7, with no
            // fixed number of decimals.
            if (price==0) {
                tvTotalNumber.setText("0");
                tvTotalMoney.setText("0.0");
            } else {
                tvTotalMoney.setText(price + "");
                tvTotalNumber.setText(num + "");
                // Runs after the full scan, so the boxes end checked only when no item was found
                // unchecked.
                checkAllSelected();
            }

        }
        /**
         * Converts each shop in cartBean into a CartInfo group, copying goods fields into string
         * item fields with every item unchecked; the price goes to both price and relPrice, and
         * itemTotalMoney is quantity times parsed price, e.g. 2 x 0.10 gives "0.2".
         */
        private void showData() {
            // Logs the fixed sample text from JSONDATA; the cart shown is built from cartBean, not
            // from that string.
            Log.i("111111", "showData: " + JSONDATA());

            List<CartListBean.DataBean> data =cartBean;

            // A new CartInfo replaces the previous one, dropping all earlier check state.
            cartInfo = new CartInfo();
            List<CartInfo.DataBean> dataBeans = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                CartListBean.DataBean dataBean = data.get(i);
                CartInfo.DataBean bean = new CartInfo.DataBean();
                List<CartListBean.DataBean.GoodsListBean> goodList = dataBean.getGoods_list();
                List<CartInfo.DataBean.ItemsBean> itemsBeans = new ArrayList<>();
                for (int j = 0; j <goodList.size() ; j++) {
                    CartInfo.DataBean.ItemsBean itemsBean = new CartInfo.DataBean.ItemsBean();
                    itemsBean.setImage(goodList.get(j).getGoods_head());
                    itemsBean.setIscheck(false);
                    itemsBean.setItemid(goodList.get(j).getGoods_id() + "");
                    itemsBean.setNum(goodList.get(j).getGoods_number());
                    itemsBean.setPrice(goodList.get(j).getGoods_price() + "");
                    itemsBean.setTitle(goodList.get(j).getGoods_name());
                    itemsBean.setShoppincar_id(goodList.get(j).getShoppincar_id() + "");
                    itemsBean.setRelPrice(goodList.get(j).getGoods_price() + "");
                    itemsBean.setItemTotalMoney((goodList.get(j).getGoods_number()) * Double.valueOf(goodList.get(j).getGoods_price()) + "");
                    itemsBeans.add(itemsBean);
                }

                bean.setShop_name(dataBean.getShop_name());
                bean.setShop_id(dataBean.getShop_id() + "");
                bean.setItems(itemsBeans);

                dataBeans.add(bean);
            }
            cartInfo.setData(dataBeans);
        }
        /**
         * Returns a constant sample response body; its only use in this class is the log line in
         * showData.
         */
        public String JSONDATA() {
            return "{\"errcode\":0,\"errmsg\":\"success\",\"data\":[{\"shop_id\":\"1636\",\"shop_name\":\"示例食材店甲\",\"items\":[{\"itemid\":\"100189\",\"quantity\":\"1\",\"thumb\":\"https:\\/\\/img.shop.example\\/data\\/attachment\\/image\\/thumb\\/2017\\/06\\/20170609105502145359.jpg\",\"image\":\"https:\\/\\/img.shop.example\\/data\\/attachment\\/image\\/photo\\/2017\\/06\\/20170609105502145359.jpg\",\"price\":\"3.00\",\"title\":\"油菜一斤\"}]},{\"shop_id\":\"1666\",\"shop_name\":\"示例食材店乙\",\"items\":[{\"itemid\":\"100189\",\"quantity\":\"1\",\"thumb\":\"https:\\/\\/img.shop.example\\/data\\/attachment\\/image\\/thumb\\/2017\\/06\\/20170609105502145359.jpg\",\"image\":\"https:\\/\\/img.shop.example\\/data\\/attachment\\/image\\/photo\\/2017\\/06\\/20170609105502145359.jpg\",\"price\":\"33.00\",\"title\":\"羊肉一斤\"}]},{\"shop_id\":\"1669\",\"shop_name\":\"示例食材店丙\",\"items\":[{\"itemid\":\"100189\",\"quantity\":\"1\",\"thumb\":\"https:\\/\\/img.shop.example\\/data\\/attachment\\/image\\/thumb\\/2017\\/06\\/20170609105502145359.jpg\",\"image\":\"https:\\/\\/img.shop.example\\/data\\/attachment\\/image\\/photo\\/2017\\/06\\/20170609105502145359.jpg\",\"price\":\"32.00\",\"title\":\"狗肉一斤\"}]},{\"shop_id\":\"1778\",\"shop_name\":\"商品测试专卖店\",\"items\":[{\"itemid\":\"103677\",\"quantity\":\"2\",\"thumb\":\"https:\\/\\/img.shop.example\\/data\\/attachment\\/image\\/thumb\\/2017\\/09\\/20170926150650687701.jpg\",\"image\":\"https:\\/\\/img.shop.example\\/data\\/attachment\\/image\\/photo\\/2017\\/09\\/20170926150650687701.jpg\",\"price\":\"0.10\",\"title\":\"测试商品1\"},{\"itemid\":\"103629\",\"quantity\":\"1\",\"thumb\":\"https:\\/\\/img.shop.example\\/data\\/attachment\\/image\\/thumb\\/2017\\/10\\/20171016134627837135.jpg\",\"image\":\"https:\\/\\/img.shop.example\\/data\\/attachment\\/image\\/photo\\/2017\\/10\\/20171016134627837135.jpg\",\"price\":\"2.50\",\"title\":\"测试商品2\"},{\"itemid\":\"104015\",\"quantity\":\"1\",\"thumb\":\"https:\\/\\/img.shop.example\\/data\\/attachment\\/image\\/thumb\\/2017\\/10\\/20171016135318646327.jpg\",\"image\":\"https:\\/\\/img.shop.example\\/data\\/attachment\\/image\\/photo\\/2017\\/10\\/20171016135318646327.jpg\",\"price\":\"1.00\",\"title\":\"测试商品3\"}]}]}";
        }
        /**
         * Dispatches the four bottom-bar views by id; both select-all cases run the same loops,
         * driven by the clicked box's own state.
         */
        private class OnClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                int childCount;
                int groupCount;
                switch (v.getId()) {
                    case R.id.cb_jiesuan_sellect_all:
                        // A CheckBox toggles itself before its click listener runs, so isChecked
                        // is already the new state to copy onto every shop and item.
                        if (cbJiesuanSellectAll.isChecked()) {
                            groupCount = cartInfo.getData().size();
                            for (int i = 0; i < groupCount; i++) {
                                cartInfo.getData().get(i).setIscheck(true);
                                childCount = cartInfo.getData().get(i).getItems().size();
                                for (int i1 = 0; i1 < childCount; i1++) {
                                    cartInfo.getData().get(i).getItems().get(i1).setIscheck(true);
                                }
                            }
                        } else {
                            groupCount = cartInfo.getData().size();
                            for (int i = 0; i < groupCount; i++) {
                                cartInfo.getData().get(i).setIscheck(false);
                                childCount = cartInfo.getData().get(i).getItems().size();
                                for (int i1 = 0; i1 < childCount; i1++) {
                                    cartInfo.getData().get(i).getItems().get(i1).setIscheck(false);
                                }
                            }
                        }
                        // Redraw first, then recount; showCommodityCalculation may then change
                        // both select-all boxes again from the flags.
                        mySCGoodsAdapter.notifyDataSetChanged();
                        showCommodityCalculation();


                        break;
                    // Same as the checkout box but keyed to the delete-mode box; the checkout box
                    // is updated only through showCommodityCalculation.
                    case R.id.cb_shanchu_sellect_all:
                        if (cbShanchuSellectAll.isChecked()) {
                            groupCount = cartInfo.getData().size();
                            for (int i = 0; i < groupCount; i++) {
                                cartInfo.getData().get(i).setIscheck(true);
                                childCount = cartInfo.getData().get(i).getItems().size();
                                for (int i1 = 0; i1 < childCount; i1++) {
                                    cartInfo.getData().get(i).getItems().get(i1).setIscheck(true);
                                }
                            }
                        } else {
                            groupCount = cartInfo.getData().size();
                            for (int i = 0; i < groupCount; i++) {
                                cartInfo.getData().get(i).setIscheck(false);
                                childCount = cartInfo.getData().get(i).getItems().size();
                                for (int i1 = 0; i1 < childCount; i1++) {
                                    cartInfo.getData().get(i).getItems().get(i1).setIscheck(false);
                                }
                            }
                        }
                        mySCGoodsAdapter.notifyDataSetChanged();
                        showCommodityCalculation();

                        break;
                    case R.id.ll_jiesuan_btn:
                        //收集选中条目，跳转到填写订单页
                        List<CartInfo.DataBean> datas = cartInfo.getData();
                        ArrayList<CartInfo.DataBean.ItemsBean> dataBializ = new ArrayList<>();
                        // Each checked item appends its id plus a comma, building cart ids and
                        // goods ids in the same shop-then-item order as dataBializ.
                        String shoppincar_ids="";
                        String goods_ids="";
                        for (int i = 0; i < datas.size(); i++) {
                            List<CartInfo.DataBean.ItemsBean> items = datas.get(i).getItems();
                            for (int j = 0; j < items.size(); j++) {
                                CartInfo.DataBean.ItemsBean itemsBean = items.get(j);
                                if (itemsBean.ischeck()) {

                                    shoppincar_ids+=itemsBean.getShoppincar_id()+",";
                                    goods_ids+=itemsBean.getItemid()+",";
                                    dataBializ.add(itemsBean);
                                }
                            }
                        }
                        // Every checked item appends at least a comma, so the string is empty
                        // exactly when nothing is checked; this guard also keeps the substring
                        // calls below from getting a length of -1.
                        if(TextUtils.isEmpty(shoppincar_ids)){
                            MyToast.show(mContext,"请选择你要购买的商品");
                            return;
                        }
                        // Cuts the trailing comma, e.g. "12,15," becomes "12,15".
                        String substring1 = shoppincar_ids.substring(0, shoppincar_ids.length() - 1);
                        String substring2 = goods_ids.substring(0, goods_ids.length() - 1);
                        Intent intent = new Intent(mContext, TianXieDingDanActivity.class);
                        intent.putExtra("from","购物车");
                        intent.putExtra("goods_id",substring2);
                        intent.putExtra("shoppincart_id",substring1);
                        // This putExtra overload takes the list as Serializable, so writing the
                        // extras works only if every ItemsBean is serializable.
                        intent.putExtra("selected",dataBializ);
                        // NEW_TASK lets startActivity succeed even when mContext is not an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        break;
                    case R.id.ll_shanchu_btn:
                        //删除list集合中的选中条目
                        List<CartInfo.DataBean> datalist = cartInfo.getData();
                        String shoppincar_id="";
                        for (int i = 0; i < datalist.size(); i++) {
                            List<CartInfo.DataBean.ItemsBean> items = datalist.get(i).getItems();
                            for (int j = 0; j < items.size(); j++) {
                                CartInfo.DataBean.ItemsBean itemsBean = items.get(j);
                                if (itemsBean.ischeck()) {
                                    shoppincar_id+=itemsBean.getShoppincar_id()+",";
                                }
                            }
                        }
                        // Same emptiness check as checkout: nothing checked means a prompt and no
                        // request.
                        if(TextUtils.isEmpty(shoppincar_id)){
                            MyToast.show(mContext,"请选择你要删除的商品");
                            return;
                        }
                        String str_id="";
                        str_id= shoppincar_id.substring(0, shoppincar_id.length() - 1);
                        // The comma-joined cart ids go into the query string as is; local rows
                        // change only in the callback, after the server answers.
                        HttpUtils.getHttpMessage("https://rest.api.example/tongban-api-2/shopCar/deleteShopCarSearch?shoppincar_id="+str_id, CommonBean.class, new RequestCallBack<CommonBean>() {
                            @Override
                            public void requestSuccess(CommonBean commonBean) {
                                // Only status 200 removes rows: the nested adapter drops the
                                // checked items, totals are recounted and a sticky event is posted
                                // so subscribers that register later still receive it; any other
                                // status just shows the server's message and keeps the list.
                                if(commonBean.getStatus()==200){
                                    MyToast.show(mContext,"删除成功");
                                    mySCGoodsAdapter.removeChecked();
                                    showCommodityCalculation();
                                    EventBus.getDefault().postSticky("清空购物车");
                                }else {
                                    MyToast.show(mContext,commonBean.getMessage());
                                }
                            }

                            @Override
                            public void requestError(String errorMsg, int errorId) {
                                MyToast.show(mContext,errorMsg);
                            }
                        });
                        break;
                }
            }
        }
    }
}
