/*
 * Loads one product by goods_id and the stored member id, then fills the banner, the text fields
 * and a stack of detail images from the returned data. Until that load succeeds, data stays null,
 * so share, add-to-cart and buy do nothing and customer service shows a notice. Cart, add-to-cart
 * and buy first send a logged-out user to LoginActivity. Sharing builds one product URL and sends
 * it to WeChat, QQ or ShareChildCircle. QQ results come back through onActivityResult to
 * MyShareListener.
 */
package com.evlefen.shoppingcart.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evlefen.Myapp;
import com.evlefen.R;
import com.evlefen.activity.LoginActivity;
import com.evlefen.activity.circleandforum.ShareChildCircle;
import com.evlefen.base.BaseActivity;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.bean.CommonBean;
import com.evlefen.shoppingcart.bean.GoodsDetailBean;
import com.evlefen.utils.Config;
import com.evlefen.utils.DialogUtil;
import com.evlefen.utils.GlideImageLoader;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.evlefen.utils.StatusBarUtils;
import com.evlefen.utils.WXShareUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情（extra "goods_id"）：商品图片轮播、名字、积分、价格、运费、规格、库存和已售、详情图片；
 * 加入购物车、立即购买（填写订单页“立即购买”）、购物车、分享、客服。购物车和加入购物车要先登录。
 */
public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.fillStatusBarView)
    View fillStatusBarView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_goods_des)
    TextView tvGoodsDes;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_left_num)
    TextView tvLeftNum;
    @BindView(R.id.tv_soldout_num)
    TextView tvSoldoutNum;
    @BindView(R.id.goods_image)
    SimpleDraweeView goodsImage;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.ll_shopcart)
    LinearLayout llShopcart;
    @BindView(R.id.ll_add_sc)
    LinearLayout llAddSc;
    @BindView(R.id.ll_now_buy)
    LinearLayout llNowBuy;
    @BindView(R.id.ll_details_container)
    LinearLayout llDetailsContainer;

    /**
     * Read once from the Intent in createView and later used by the detail request.
     */
    private String goods_id;
    /**
     * Null until the detail request succeeds. Every click case that reads it checks for null
     * first, and the share callbacks exist only after share ran with non-null data.
     */
    private GoodsDetailBean.DataBean data;
    /**
     * One listener instance is given to both shareToQQ and onActivityResultData, so QQ's result
     * reaches the same callbacks.
     */
    private IUiListener mIUiListener = new MyShareListener();

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void createView() {
        //状态栏占位view
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fillStatusBarView.getLayoutParams();
        // The placeholder is sized to the status bar's height, so the views below it start where
        // the status bar ends.
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarUtils.getStatusBar(this);
        fillStatusBarView.setLayoutParams(layoutParams);
        goods_id = getIntent().getStringExtra("goods_id");
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置删除线
        // The loading view stays until the detail request's callback swaps in the content or an
        // error view.
        showLoadingView();
    }

    @Override
    protected void createDate() {
        // The stored member id is sent as is, whether empty or not.
        HttpUtils.getHttpMessage(Config.GOODS_DETAIL + "goods_id=" + goods_id + "&member_id=" + SPUtil.getMemberId(mContext), GoodsDetailBean.class, new RequestCallBack<GoodsDetailBean>() {
            @Override
            public void requestSuccess(GoodsDetailBean bean) {
                // A 200 status with null data counts as not found, and an empty server message
                // falls back to a default text.
                if (bean.getStatus() == 200 && bean.getData() != null) {
                    showContentView();
                    data = bean.getData();
                    showGoods();
                } else {
                    showErrorView(Config.ERRORNOCONTENT, TextUtils.isEmpty(bean.getMessage()) ? "商品不存在" : bean.getMessage());
                }
            }

            @Override
            public void requestError(String message, int code) {
                showErrorView(code, message);
            }
        });
    }

    private void showGoods() {
        List<String> images = new ArrayList<>();
        // Prefers the image list; with none, it falls back to the single head image, and with
        // neither, the banner starts with an empty list.
        if (data.getGoods_imgs() != null && data.getGoods_imgs().size() > 0) {
            images.addAll(data.getGoods_imgs());
        } else if (!TextUtils.isEmpty(data.getGoods_head())) {
            images.add(data.getGoods_head());
        }
        // The banner advances every 3000 ms.
        banner.setImages(images).setImageLoader(new GlideImageLoader()).setDelayTime(3000).start();
        goodsImage.setImageURI(data.getGoods_head());
        tvGoodsName.setText(data.getGoods_name());
        tvGoodsDes.setText(data.getGoods_info());
        tvIntegral.setText(data.getGoods_needpoint() + "积分");
        // The old price is drawn with the strike-through flag set in createView.
        tvOldPrice.setText("￥" + data.getGoods_price());
        tvYunfei.setText("运费：￥" + data.getShipped_price());
        // An empty size shows a fixed default label.
        tvSize.setText(TextUtils.isEmpty(data.getGoods_size()) ? "默认" : data.getGoods_size());
        tvLeftNum.setText("库存" + data.getGoods_stock() + "件");
        tvSoldoutNum.setText("已售" + data.getNumber() + "件");
        // 详情图片依次排在下方
        llDetailsContainer.removeAllViews();
        // The container was emptied just above, so calling showGoods again replaces the detail
        // images instead of appending them.
        if (data.getGoods_details() != null) {
            for (String detail : data.getGoods_details()) {
                SimpleDraweeView image = new SimpleDraweeView(mContext);
                // An aspect ratio of 1 makes each detail image a square as wide as the container.
                image.setAspectRatio(1.0f);
                image.setImageURI(detail);
                llDetailsContainer.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_share, R.id.ll_kefu, R.id.ll_shopcart, R.id.ll_add_sc, R.id.ll_now_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_share:
                if (data != null) {
                    share();
                }
                break;
            //客服电话
            case R.id.ll_kefu:
                if (data == null || TextUtils.isEmpty(data.getShop_phone())) {
                    showToast("暂无客服电话");
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in; no call is
                    // placed and no call permission is needed.
                    newActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getShop_phone())));
                }
                break;
            //购物车
            case R.id.ll_shopcart:
                // An empty stored member id means logged out; return here has the same effect as
                // break.
                if (TextUtils.isEmpty(SPUtil.getMemberId(mContext))) {
                    newActivity(LoginActivity.class);
                    return;
                }
                newActivity(CartListActivity.class);
                break;
            //加入购物车
            case R.id.ll_add_sc:
                if (TextUtils.isEmpty(SPUtil.getMemberId(mContext))) {
                    newActivity(LoginActivity.class);
                    return;
                }
                // Login is checked before data, so a logged-out tap opens login even while the
                // product is still loading.
                if (data != null) {
                    addShopCart();
                }
                break;
            //立即购买
            case R.id.ll_now_buy:
                if (TextUtils.isEmpty(SPUtil.getMemberId(mContext))) {
                    newActivity(LoginActivity.class);
                    return;
                }
                if (data != null) {
                    Intent intent = new Intent(this, TianXieDingDanActivity.class);
                    intent.putExtra("from", "立即购买");
                    // The whole DataBean goes as an extra, so GoodsDetailBean.DataBean must be
                    // Serializable or Parcelable for putExtra to accept it.
                    intent.putExtra("goods", data);
                    newActivity(intent);
                }
                break;
        }
    }

    private void addShopCart() {
        // Each tap adds exactly one unit of the product.
        String url = Config.ADD_SHOPCART + "member_id=" + SPUtil.getMemberId(mContext) + "&goods_id=" + data.getGoods_id() + "&goods_number=1";
        HttpUtils.getHttpMessage(url, CommonBean.class, new RequestCallBack<CommonBean>() {
            @Override
            public void requestSuccess(CommonBean bean) {
                if (bean.getStatus() == 200) {
                    showToast("加入购物车成功");
                } else {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void requestError(String message, int code) {
                showToast(message);
            }
        });
    }

    /**
     * 分享商品：微信好友、朋友圈、QQ、孩子的班级圈（ShareChildCircle 的商品分享 fromIndex 4）
     */
    private void share() {
        // One URL, with the goods id embedded as JSON in its fragment, is used for every share
        // target.
        final String url = "http://share.service.example/#/goodsDetail/{\"goodsID\":" + data.getGoods_id() + "}";
        DialogUtil.showShear(this, new DialogUtil.OnDialogClickListener() {
            @Override
            public void onClickWeiXin() {
                // Scene 1 for the WeiXin button and 2 for the PengYouQuan button;
                // WXShareUtil.shareWeb interprets the number.
                shareWeiXin(url, 1);
            }

            @Override
            public void onClickPengYouQuan() {
                shareWeiXin(url, 2);
            }

            @Override
            public void onClickQQ() {
                Bundle params = new Bundle();
                // Type 1 is the QQ SDK's default image-and-text share, which needs targetUrl,
                // title and the other fields set below.
                params.putInt("req_type", 1);
                params.putString("title", data.getGoods_name());
                params.putString("summary", data.getGoods_info());
                params.putString("targetUrl", url);
                params.putString("imageUrl", data.getGoods_head());
                params.putString("appName", "童伴");
                Myapp.getmTencent().shareToQQ(GoodsDetailActivity.this, params, mIUiListener);
            }

            @Override
            public void onClickChild() {
                Intent intent = new Intent(GoodsDetailActivity.this, ShareChildCircle.class);
                intent.putExtra("goods_id", data.getGoods_id() + "");
                intent.putExtra("goods_img", data.getGoods_head());
                intent.putExtra("goods_name", data.getGoods_name());
                intent.putExtra("goods_info", data.getGoods_info());
                intent.putExtra("fromIndex", 4);
                newActivity(intent);
            }
        });
    }

    private void shareWeiXin(final String url, final int scene) {
        // The head image is loaded as a Bitmap first because shareWeb takes one. The share happens
        // only once loading succeeds, so a failed load shares nothing.
        Glide.with(this).asBitmap().load(data.getGoods_head()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                WXShareUtil.shareWeb(mContext, url, data.getGoods_name(), data.getGoods_info(), resource, scene);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ 分享的结果交给 mIUiListener
        Myapp.getmTencent().onActivityResultData(requestCode, resultCode, data, mIUiListener);
    }

    /**
     * Shows a toast when a QQ share completes.
     */
    private class MyShareListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            showToast("分享成功");
        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }
}
