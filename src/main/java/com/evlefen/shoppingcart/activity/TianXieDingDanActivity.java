/*
 * Builds and submits an order in one of two modes, chosen by the "from" extra read in createView.
 * In the buy-now mode the screen shows one product from the passed goods bean, and the plus and
 * minus buttons change the quantity and the subtotal. In the cart mode it asks the server for a
 * summary of the given goods ids, shows up to three thumbnails and the count, and takes the
 * subtotal and shipping from the reply. TotalPrice, addressID and data are shared by the mode
 * setup, the address handling and the click handler, and setTotalMoney redraws both totals from
 * TotalPrice. On submit the order is posted with mode-specific parameters, and on success the
 * payment screen opens with the returned order number and the displayed total.
 */
package com.evlefen.shoppingcart.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.bean.CartInfo;
import com.evlefen.shoppingcart.bean.GoodsDetailBean;
import com.evlefen.shoppingcart.bean.JieSuanBean;
import com.evlefen.shoppingcart.bean.ReceiveAddressBen;
import com.evlefen.shoppingcart.bean.SaveOrderBean;
import com.evlefen.shoppingcart.view.GoodsListDialog;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TianXieDingDanActivity extends BaseActivity {

    @Override
    protected void createView() {

        // The member id is read once here and reused by both submit requests, while
        // getDefaultAddress reads it again on each call.
        member_id = SPUtil.getMemberId(mContext);

        String from = getIntent().getStringExtra("from");

        // The constant sits on the left so a missing "from" extra gives false instead of a
        // NullPointerException; with any other value neither branch runs and the screen is left
        // unfilled.
        if ("立即购买".equals(from)) {//立即购买
            data = (GoodsDetailBean.DataBean) getIntent().getSerializableExtra("goods");

            llGouwucheJiesuan.setVisibility(View.GONE);
            llZhijieGoumai.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(data.getGoods_head()).into(itemChlidImage);            //商品图片
            tvName.setText(data.getGoods_name());                    //商品名字
            itemJifen.setText(data.getGoods_needpoint() + "积分");            //商品积分
            tvQian.setText("￥" + data.getGoods_price());
            // Sets the subtotal for one unit, as a double. The plus and minus handlers later
            // recompute it as the unit price times the quantity.
            TotalPrice = data.getGoods_price()*1.0;//总价
            tvYunfei.setText("￥" + data.getShipped_price());            //邮费


            // Shipping is added only in the bottom total. For example, a price of 20 and shipping
            // of 5 show "￥25.0" at the bottom and "￥20.0" in the subtotal.
            setTotalMoney(data.getShipped_price());//设置总钱数

        } else if ("购物车".equals(from)) {
            llGouwucheJiesuan.setVisibility(View.VISIBLE);
            llZhijieGoumai.setVisibility(View.GONE);


            // goods_id is used only in the summary query, while shoppincart_id is what the cart
            // submit sends. selected is kept only for the all-goods dialog.
            shopcart_goods_id = getIntent().getStringExtra("goods_id");
            shopcart_shoppincart_id = getIntent().getStringExtra("shoppincart_id");
            selected = (ArrayList<CartInfo.DataBean.ItemsBean>) getIntent().getSerializableExtra("selected");


            //显示总商品item的个数
            String url = "https://rest.shop-backend.example/tongban-api-2/shop/getShopOrderIn?goods_id=" + shopcart_goods_id + "&member_id=" + member_id;
            HttpUtils.getHttpMessage(url, JieSuanBean.class, new RequestCallBack<JieSuanBean>() {
                @Override
                public void requestSuccess(JieSuanBean bean) {
                    if (bean.getStatus() == 200) {
                        JieSuanBean.DataBean data = bean.getData();
                        double sum_number = data.getSum_number();
                        // In this mode the subtotal comes from the server's sum_price and is not
                        // recomputed on the client.
                        TotalPrice = data.getSum_price();
                        double sum_shipped = data.getSum_shipped();
                        list = data.getList();

                        for (int i = 0; i < list.size(); i++) {
                            // The loop visits every entry, but only indices 0 to 2 add a
                            // thumbnail; the full list is shown in the dialog opened from
                            // rl_chakan_suoyou.
                            if (i < 3) {
                                View itemView = View.inflate(mContext, R.layout.item_tianxiedingdan_img, null);
                                SimpleDraweeView itemImage = (SimpleDraweeView) itemView.findViewById(R.id.item_iv);
                                // An empty image URL gets the local error picture instead of being
                                // passed to Uri.parse.
                                if (TextUtils.isEmpty(list.get(i).getGoods_head())) {
                                    itemImage.setImageResource(R.mipmap.pic_cuowu);
                                } else {
                                    itemImage.setImageURI(Uri.parse(list.get(i).getGoods_head()));
                                }

                                llContainer.addView(itemView);
                            }
                        }
                        shuliang.setText("共" + sum_number + "件");

                        tvYunfei.setText("￥" + sum_shipped);
                        setTotalMoney(sum_shipped);//设置总钱数
                    } else {
                        // A non-200 status leaves the totals, count and thumbnails as the layout
                        // set them and only shows the server message.
                        showToast(bean.getMessage());
                    }
                }

                @Override
                public void requestError(String message, int code) {
                    showToast(message);
                }
            });


        }
    }

    private void getDefaultAddress() {
        //获取默认收货地址
        String scope = "https://rest.shop-backend.example/tongban-api-2/shop/getShopAddres?member_id=" + SPUtil.getMemberId(mContext);
        // Called on resume until an address is set, so an address picked in the chooser is kept when
        // this screen comes back to the foreground.
        HttpUtils.getHttpMessage(scope, ReceiveAddressBen.class, new RequestCallBack<ReceiveAddressBen>() {
            @Override
            public void requestSuccess(ReceiveAddressBen bean) {
                // showContentView is reached only on a 200 reply. Request errors are ignored, so a
                // failed lookup leaves addressID empty and is retried on the next resume.
                if (bean.getStatus() == 200) {
                    showContentView();

                    List<ReceiveAddressBen.DataBean> data = bean.getData();
                    for (int i = 0; i < data.size(); i++) {
                        ReceiveAddressBen.DataBean item = data.get(i);
                        // The first entry flagged as default is used and the method returns. If no
                        // entry is flagged, nothing is set and addressID stays empty.
                        if (data.get(i).isMember_address_default()) {

                            String detail = item.getMember_address_detail();
                            String province = item.getMember_address_province();
                            String city = item.getMember_address_city();
                            String area = item.getMember_address_area();
                            String name = item.getMember_address_name();
                            String phone = item.getMember_address_phone();
                            // The id is kept as a string so it can go straight into the submit
                            // parameter map.
                            addressID = "" + item.getMember_address_id();

                            tvNamePhone.setText(name + " " + phone);
                            tvArea.setText(province + city + area);
                            tvDetail.setText(detail);

                            return;
                        }
                    }
                }
            }

            @Override
            public void requestError(String message, int code) {
            }
        });

    }

    /**
     * 设置总成本
     *
     * @param sum_shipped
     */
    private void setTotalMoney(double sum_shipped) {
        // The bottom total is the subtotal plus the given shipping. The plain double concatenation
        // shows one decimal, so 40 + 5 shows "￥45.0".
        dixiaZongqian.setText("￥" + (TotalPrice + sum_shipped));
        zongqianshu.setText("￥" + TotalPrice);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Once an address is set, later resumes make no request. This also keeps a result from
        // onActivityResult, which runs before onResume.
        if (TextUtils.isEmpty(addressID)) {
            getDefaultAddress();
        }
    }

    private GoodsDetailBean.DataBean data;
    private String member_id;
    /**
     * The address id sent with the order. It is empty until the default lookup or the chooser
     * result sets it, and submit is refused while it is empty.
     */
    String addressID;

    @OnClick({R.id.item_jia, R.id.item_jian, R.id.ll_choose_address, R.id.ll_tijiao, R.id.rl_chakan_suoyou})
    public void onViewClicked(View view) {
        // The plus and minus branches write the new count back, and it is the quantity sent with
        // the buy-now order; the totals follow it.
        int num;
        switch (view.getId()) {
            case R.id.item_jia:
                // The current count is parsed from the button's own text, so that text must always
                // hold a plain integer.
                num = Integer.parseInt(itemChlidNum.getText().toString());

                itemChlidNum.setText(++num + "");
                TotalPrice = data.getGoods_price() * num;
                setTotalMoney(data.getShipped_price());
                break;
            case R.id.item_jian:
                num = Integer.parseInt(itemChlidNum.getText().toString());
                // The quantity never goes below 1; pressing minus at 1 changes nothing.
                if (num == 1) {
                    return;
                }

                itemChlidNum.setText(--num + "");
                TotalPrice = data.getGoods_price() * num;
                setTotalMoney(data.getShipped_price());
                break;
            //选择收货地址
            case R.id.ll_choose_address:
                Intent intent = new Intent(TianXieDingDanActivity.this, ReceiveAddressActivity.class);
                intent.putExtra("choose", "choose");//以选择模式打开收货地址列表
                // Request code 101 pairs with the check in onActivityResult, which also expects
                // result code 100 from the chooser.
                startActivityForResult(intent, 101);
                break;
            //提交订单
            case R.id.ll_tijiao:
                if (TextUtils.isEmpty(addressID)) {
                    showToast("请先选择收货地址");
                    return;
                }

                // The mode is read again from the launching intent rather than stored, so it
                // matches what createView used.
                String from = getIntent().getStringExtra("from");

                if ("立即购买".equals(from)) {//立即购买
                    //提交订单的接口
                    Map<String, String> parms = new HashMap<String, String>();
                    parms.put("goods_id", data.getGoods_id() + "");
                    // The quantity sent is the text on the count button, the same value the plus
                    // and minus handlers keep in step with TotalPrice.
                    parms.put("goods_number", itemChlidNum.getText().toString());
                    parms.put("member_id", member_id);
                    parms.put("address_id", addressID);
                    HttpUtils.postHttpMessageJson("https://rest.shop-backend.example/tongban-api-2/shop/saveShopOrder", parms, SaveOrderBean.class, new RequestCallBack<SaveOrderBean>() {
                        @Override
                        public void requestSuccess(SaveOrderBean bean) {
                            if (bean.getStatus() == 200) {
                                // The amount passed on is the displayed bottom total, including
                                // the currency sign and shipping, not a number.
                                String money = dixiaZongqian.getText().toString();

                                Intent intent = new Intent(TianXieDingDanActivity.this, DingdanPayActivity.class);
                                intent.putExtra("money", money);
                                intent.putExtra("order_no", bean.getData().getOrder_no());
                                startActivity(intent);

                                // The screen closes after the payment screen starts, so going back
                                // from payment skips this screen.
                                finish();
                            } else {
                                showToast("获取订单失败");
                            }
                        }

                        @Override
                        public void requestError(String message, int code) {
                            showToast("获取订单失败");
                        }
                    });
                } else if ("购物车".equals(from)) {
                    //购物车的接口
                    Map<String, String> map = new HashMap<>();
                    // The cart order is identified by the shoppincart_id extra alone; no goods id
                    // or quantity is sent.
                    map.put("shoppincart_id", shopcart_shoppincart_id);
                    map.put("member_id", member_id);
                    map.put("address_id", addressID);
                    HttpUtils.postHttpMessageJson("https://rest.shop-backend.example/tongban-api-2/shop/saveShopOrder", map, SaveOrderBean.class, new RequestCallBack<SaveOrderBean>() {
                        @Override
                        public void requestSuccess(SaveOrderBean bean) {
                            if (bean.getStatus() == 200) {
                                finish();
                                String money = dixiaZongqian.getText().toString();

                                Intent intent = new Intent(TianXieDingDanActivity.this, DingdanPayActivity.class);
                                intent.putExtra("money", money);
                                intent.putExtra("order_no", bean.getData().getOrder_no());
                                startActivity(intent);
                            } else {
                                showToast("获取订单失败");
                            }
                        }

                        @Override
                        public void requestError(String message, int code) {
                            showToast("获取订单失败");
                        }
                    });
                }
                break;
            //查看所有商品对话框
            case R.id.rl_chakan_suoyou:
                // The dialog gets the selected cart items passed in the launching intent.
                GoodsListDialog dialog = new GoodsListDialog(this, selected);
                dialog.setCanceledOnTouchOutside(true);

                dialog.show();
                break;
        }
    }

    private String shopcart_goods_id;
    /**
     * Goods subtotal without shipping. It is set in createView, or in the summary reply, and by
     * the plus and minus handlers.
     */
    double TotalPrice = 0.0;
    private String shopcart_shoppincart_id;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.ll_choose_address)
    LinearLayout llChooseAddress;
    @BindView(R.id.item_chlid_image)
    ImageView itemChlidImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.item_jifen)
    TextView itemJifen;
    @BindView(R.id.tv_qian)
    TextView tvQian;
    @BindView(R.id.item_jian)
    Button itemJian;
    @BindView(R.id.item_chlid_num)
    Button itemChlidNum;
    @BindView(R.id.item_jia)
    Button itemJia;
    @BindView(R.id.ll_zhijie_goumai)
    LinearLayout llZhijieGoumai;
    @BindView(R.id.rl_chakan_suoyou)
    RelativeLayout rlChakanSuoyou;
    @BindView(R.id.ll_gouwuche_jiesuan)
    LinearLayout llGouwucheJiesuan;
    @BindView(R.id.tv_zongjia)
    TextView tvZongjia;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.dixia_zongqian)
    TextView dixiaZongqian;
    @BindView(R.id.ll_tijiao)
    LinearLayout llTijiao;
    private ArrayList<CartInfo.DataBean.ItemsBean> selected;
    private List<JieSuanBean.DataBean.ListBean> list;
    @BindView(R.id.zongqianshu)
    TextView zongqianshu;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.shuliang)
    TextView shuliang;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tian_xie_ding_dan;
    }

    @Override
    public String getTitleText() {
        return "填写订单";
    }

    //请求地址回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code or result code, such as a cancelled chooser, leaves the current
        // address unchanged.
        if (requestCode == 101 && resultCode == 100) {

            // The chooser returns the whole address bean under "address", and it is shown with the
            // same three fields the default lookup fills.
            ReceiveAddressBen.DataBean item = (ReceiveAddressBen.DataBean) data.getSerializableExtra("address");
            String detail = item.getMember_address_detail();
            String province = item.getMember_address_province();
            String city = item.getMember_address_city();
            String area = item.getMember_address_area();
            String name = item.getMember_address_name();
            String phone = item.getMember_address_phone();
            addressID = "" + item.getMember_address_id();

            tvNamePhone.setText(name + " " + phone);
            tvArea.setText(province + city + area);
            tvDetail.setText(detail);
        }

    }
}
