/*
 * Shows a membership purchase screen for the current child or member and turns the chosen product
 * into an order. createView reads the intent extras, fills the avatar and title from SPUtil, and
 * sets up two lists: a horizontal product list at the top and a vertical list of benefits below.
 * postDate loads the products and shows the first one through initDate. Tapping a product calls
 * initDate again, which replaces the shared field t. The order button reads t, posts the order
 * and, on success, opens DingdanPayActivity with the order number and the extras passed in.
 */
package com.evlefen.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlefen.R;
import com.evlefen.adapter.BookVipTopAdapter;
import com.evlefen.adapter.VipQuanYiAdapter;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.VipBean;
import com.evlefen.bean.VipOrderBean;
import com.evlefen.mine.bean.BabyListBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.activity.DingdanPayActivity;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.evlefen.widget.MarqueeView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开通会员
 */
public class BookVipActivity extends BaseActivity {



    /**
     * These view fields are filled by BookVipActivity_ViewBinding, which looks up each one by the
     * id in its annotation.
     */
    @BindView(R.id.bookvip_icon)
    SimpleDraweeView bookvipIcon;
    @BindView(R.id.bookvip_title)
    TextView bookvipTitle;
    @BindView(R.id.bookvip_content)
    TextView bookvipContent;
    @BindView(R.id.bookvip_back)
    RelativeLayout bookvipBack;
    @BindView(R.id.bookvip_mv)
    MarqueeView bookvipMv;
    @BindView(R.id.bookvip_recyclerview)
    RecyclerView bookvipRecyclerview;
    @BindView(R.id.vip_icon)
    ImageView vipIcon;
    @BindView(R.id.vip_info)
    TextView vipInfo;
    @BindView(R.id.kaitong_vip2)
    TextView kaitongVip2;

    /**
     * Holds the products from postDate; its selected item decides what initDate shows.
     */
    private BookVipTopAdapter adapter;
    /**
     * Read from the "ins" extra. When it is non-empty it changes both the product query and the
     * order type.
     */
    private String institutionId;

    @Override
    protected void createView() {


        // zzname and zzdesc are not shown here; they are only passed on to the payment screen.
        zzdesc = getIntent().getStringExtra("zzdesc");
        zzname = getIntent().getStringExtra("zzname");


        // The benefits list scrolls vertically and is refilled each time initDate runs.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        bookvipRecyclerview.setLayoutManager(linearLayoutManager);
        //权益列表
        vipQuanYiAdapter = new VipQuanYiAdapter(R.layout.item_quanyi);
        bookvipRecyclerview.setAdapter(vipQuanYiAdapter);
        //拿到id 查询对应的产品
        id = getIntent().getStringExtra("id");
        pay_type = getIntent().getStringExtra("pay_type");
        institutionId = getIntent().getStringExtra("ins");
        BabyListBean.DataBean dataBean = new BabyListBean.DataBean();
        dataBean.setChild_head(SPUtil.getChildHead(mContext));
        dataBean.setClass_name(SPUtil.getClassName(mContext));
        dataBean.setInstitution_name(SPUtil.getInstitutionName(mContext));
        dataBean.setChild_id(SPUtil.getChildId(mContext));
        dataBean.setInstitution_id(SPUtil.getInstitutionId(mContext));
        dataBean.setGrade_id(SPUtil.getGradeId(mContext));
        dataBean.setClass_id(SPUtil.getClassId(mContext));
        // The avatar comes from the "child_head" preference. The title uses the member nickname
        // when no child name is stored, and the child name otherwise.
        String child_head = (String) SPUtil.get(mContext, "child_head", "");
        bookvipIcon.setImageURI(Uri.parse(child_head));
        if (SPUtil.getChildName(mContext).equals("")) {
            bookvipTitle.setText(SPUtil.get(mContext, "member_nick", "").toString());
        } else {
            bookvipTitle.setText(SPUtil.get(mContext, "child_name", "").toString());
        }

        // The top product list scrolls horizontally.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        bookvipMv.setLayoutManager(manager);
        adapter = new BookVipTopAdapter(R.layout.item_viptop);
        bookvipMv.setAdapter(adapter);
        // Picking a product highlights it, scrolls to it and shows its details. Because initDate
        // replaces t, the next order uses the product picked here.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VipBean.DataBean item = (VipBean.DataBean) adapter.getData().get(position);
                if (item != null) {
                    BookVipActivity.this.adapter.setXuanzhong(position);
                    // View.post runs the scroll after the current click has been handled, so it
                    // follows the highlight change.
                    bookvipMv.post(new Runnable() {
                        @Override
                        public void run() {
                            bookvipMv.scrollToPosition(position);
                        }
                    });
                    initDate(item);
                }
            }
        });
    }

    /**
     * Starts the product request. The product and benefits lists stay empty until the reply
     * arrives.
     */
    @Override
    protected void createDate() {
        super.createDate();
        //开通会员的接口 拿数据设置界面
        postDate();

    }

    private String id;
    private String pay_type;

    /**
     * An institutionId replaces the course-set query. Without an id (opened from the book home)
     * the course-set parameter is left out.
     */
    private void postDate() {

        // With id "5" and no institutionId, the query carries member_id and
        // online_course_muster_id=5. If institutionId is "9", the next line rebuilds the URL with
        // institution_id=9 and leaves out the course-set parameter.
        String url = "https://api.example/v2/CourseOrder/getCourseProduct?member_id=" + SPUtil.getMemberId(mContext) + (TextUtils.isEmpty(id) ? "" : "&online_course_muster_id=" + id);
        if (!TextUtils.isEmpty(institutionId)) {
            url = "https://api.example/v2/CourseOrder/getCourseProduct?member_id=" + SPUtil.getMemberId(mContext) + "&institution_id=" + institutionId;
        }
        HttpUtils.getHttpMessage(url, VipBean.class, new RequestCallBack<VipBean>() {
            @Override
            public void requestSuccess(VipBean data) {
                int status = data.getStatus();
                // The screen changes only when the status is 200 and the list is non-empty.
                // Otherwise t stays null and the order button does nothing.
                if (status == 200) {
                    List<VipBean.DataBean> data1 = data.getData();
                    if (data1 != null && data1.size() > 0) {
                        // The first product is shown by default, before the full list is handed to
                        // the top adapter.
                        initDate(data1.get(0));
                        adapter.setNewData(data1);
                    }

                }
            }

            // Request errors are ignored and the screen stays as it was.
            @Override
            public void requestError(String result, int requestCode) {

            }
        });
    }

    //底部的列表
    private VipQuanYiAdapter vipQuanYiAdapter;

    /**
     * The product currently shown. It is null until the first successful load and is read by
     * onViewClicked.
     */
    private VipBean.DataBean t;

    /**
     * Stores the product in t, then updates the description, the month text and the benefits list.
     */
    private void initDate(VipBean.DataBean item) {
        t = item;
        //拿数据刷新界面
        String online_course_product_desc = item.getOnline_course_product_desc();
        vipInfo.setText("" + online_course_product_desc);
        //几个月
        zztime = item.getMonth_count() + "个月";
        item.getFile_path();

        //底部列表
        List<VipBean.DataBean.OnlineCourseProductWelfareBean> online_course_product_welfare =
                item.getOnline_course_product_welfare();
        // A null or empty benefits list leaves the previous product's benefits on screen.
        if (online_course_product_welfare != null && online_course_product_welfare.size() > 0) {
            vipQuanYiAdapter.setNewData(online_course_product_welfare);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookvip;
    }


    /**
     * Ignored until a product has loaded.
     */
    @OnClick(R.id.kaitong_vip2)
    public void onViewClicked() {
        if (t != null) {
            // The amount and duration are taken here, before the request, so the payment screen
            // shows them even though they are not in the reply.
            final String orderMoney = "" + t.getTotal().getMoney();
            final String orderTime = t.getMonth_count() + "个月";
            Map<String, String> map = new HashMap<>();
            map.put("money", "" + t.getTotal().getMoney());
            map.put("month", "" + t.getMonth_count());
            map.put("member_id", SPUtil.getMemberId(mContext));
            // Type "2" together with institution_id marks an institution order; otherwise type is
            // "1".
            if (!TextUtils.isEmpty(institutionId)) {

                map.put("institution_id", institutionId);
                map.put("type", "2");
            } else {
                map.put("type", "1");
            }

            map.put("charge_online_course_type", "1");
            // In this map, online_course_muster_id holds the product id, while the "id" extra is
            // sent as course_id.
            map.put("online_course_muster_id", "" + t.getOnline_course_product_id());
            if (!TextUtils.isEmpty(id)){
                map.put("course_id",""+id);
            }

            String url = "https://api.example/v2/CourseOrder/saveCourseOrder";
            HttpUtils.postHttpMessageJson(url, map, VipOrderBean.class, new RequestCallBack<VipOrderBean>() {
                @Override
                public void requestSuccess(VipOrderBean data) {
                    // Only status 200 opens payment. Any other status, or a request error, shows
                    // the same failure toast.
                    if (data.getStatus() == 200) {
                        // The amount shown on the payment screen is the one taken when the order
                        // was requested rather than from the server reply. This activity finishes
                        // so that going back skips it.
                        Intent intent = new Intent(mContext, DingdanPayActivity.class);
                        intent.putExtra("money", orderMoney);
                        // The order number is the only value taken from the server reply.
                        intent.putExtra("order_no", data.getData().getOrder_no());
                        intent.putExtra("pay_type", pay_type);
                        intent.putExtra("zzname", zzname);
                        intent.putExtra("zzdesc", zzdesc);
                        intent.putExtra("zztime", orderTime);
                        startActivity(intent);
                        finish();
                    } else {
                        showToast("生成订单失败");
                    }

                }

                @Override
                public void requestError(String result, int requestCode) {
                    showToast("生成订单失败");
                }
            });


        }

    }
    private String zzname;
    private String zzdesc;
    private String zztime;

}
