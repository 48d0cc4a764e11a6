/*
 * Lists the cameras of the current child's class and allows viewing only with a camera membership.
 * createDate first checks that a child with a class is stored. It then starts two independent
 * requests: getCameraVip sets cameraVip and the header text, and getCameraList fills the list.
 * Tapping a camera opens live video when cameraVip is true; otherwise, like the open button, it
 * goes through getCameraOpen, a product picker and saveCameraVipOrder, which creates an order and
 * opens the payment screen. onRestart re-reads the membership when the user comes back.
 */
package com.evlefen.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.VipOrderBean;
import com.evlefen.mine.bean.CameraOpenBean;
import com.evlefen.mine.bean.CameraVipBean;
import com.evlefen.mine.bean.JianKongListBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.activity.DingdanPayActivity;
import com.evlefen.utils.Config;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.PublicStatic;
import com.evlefen.utils.SPUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 班级监控：当前孩子所在班级的摄像头列表；监控会员有效时点一个看直播，否则先开通监控会员（下单后去支付）
 */
public class JiankongListActivity extends BaseActivity {

    @BindView(R.id.tv_vip_end)
    TextView tvVipEnd;
    @BindView(R.id.tv_open_vip)
    TextView tvOpenVip;
    @BindView(R.id.listview)
    ListView listview;

    /**
     * Kept only when the list is non-empty, and it is the same data the adapter shows, so an item
     * click always finds it set.
     */
    private JianKongListBean jianKongListBean;
    /**
     * 监控会员是否在有效期内
     */
    private boolean cameraVip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_jiankong_list;
    }

    @Override
    public String getTitleText() {
        return "班级监控";
    }

    @Override
    protected void createView() {
        showLoadingView();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // cameraVip starts false and the two requests may answer in either order, so a tap
                // that comes before the membership reply is treated as coming from a non-member.
                if (!cameraVip) {
                    showToast("开通监控会员后才能观看");
                    getCameraOpen();
                    return;
                }
                Intent intent = new Intent(mContext, LiveVideoActivity.class);
                // Passes the whole camera list plus the tapped index, not just one camera.
                intent.putExtra("camera_list", jianKongListBean);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void createDate() {
        // 没有孩子或孩子没有班级时没有监控
        if (TextUtils.isEmpty(SPUtil.getChildId(mContext)) || "-1".equals(SPUtil.getClassId(mContext))) {
            // Neither membership nor cameras are requested when there is no stored child id or the
            // stored class id is "-1".
            showErrorView(Config.ERRORNOCONTENT, "孩子还没有绑定班级");
            return;
        }
        // Both requests run in parallel with no ordering between their replies; only getCameraList
        // changes the loading or error view.
        getCameraVip();
        getCameraList();
    }

    /**
     * 监控会员的到期时间
     */
    private void getCameraVip() {
        HttpUtils.getHttpMessage(Config.GET_CAMERA_VIP + "member_id=" + SPUtil.getMemberId(mContext) + "&child_id=" + SPUtil.getChildId(mContext),
                CameraVipBean.class, new RequestCallBack<CameraVipBean>() {
                    @Override
                    public void requestSuccess(CameraVipBean bean) {
                        // A non-200 reply counts as having no end date. Membership holds only for
                        // a non-empty date later than now. For example, an end date that has
                        // already passed shows the not-opened text and sets the button to the open
                        // label.
                        String end = bean.getStatus() == 200 ? bean.getData().getCamera_vip_end() : "";
                        cameraVip = !TextUtils.isEmpty(end) && PublicStatic.getTimeLong(end) > System.currentTimeMillis();
                        if (cameraVip) {
                            tvVipEnd.setText("监控会员到期时间：" + end);
                            tvOpenVip.setText("续费");
                        } else {
                            tvVipEnd.setText("未开通监控会员");
                            tvOpenVip.setText("开通");
                        }
                    }

                    @Override
                    public void requestError(String message, int code) {
                        // On error, cameraVip keeps its previous value.
                        showToast(message);
                    }
                });
    }

    /**
     * 班级的摄像头
     */
    private void getCameraList() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", SPUtil.getMemberId(mContext));
        map.put("child_id", SPUtil.getChildId(mContext));
        map.put("class_id", SPUtil.getClassId(mContext));
        map.put("institution_id", SPUtil.getInstitutionId(mContext));
        HttpUtils.postHttpMessageJson(Config.GET_CAMERA_LIST, map, JianKongListBean.class, new RequestCallBack<JianKongListBean>() {
            @Override
            public void requestSuccess(JianKongListBean bean) {
                // There are three outcomes: cameras are shown; the request succeeds but returns
                // none, which shows a no-content error; or the server status and message are shown
                // as the error.
                if (bean.getStatus() == 200 && bean.getData().size() > 0) {
                    showContentView();
                    jianKongListBean = bean;
                    listview.setAdapter(new JianKongAdapter(bean.getData()));
                } else if (bean.getStatus() == 200) {
                    showErrorView(Config.ERRORNOCONTENT, "班级还没有监控");
                } else {
                    showErrorView(bean.getStatus(), bean.getMessage());
                }
            }

            @Override
            public void requestError(String message, int code) {
                showErrorView(code, message);
            }
        });
    }

    @OnClick(R.id.tv_open_vip)
    public void onViewClicked(View view) {
        // Takes the same path as tapping a camera without membership.
        getCameraOpen();
    }

    /**
     * 开通监控会员的套餐，选一个后下单
     */
    private void getCameraOpen() {
        HttpUtils.getHttpMessage(Config.GET_CAMERA_OPEN + "member_id=" + SPUtil.getMemberId(mContext) + "&institution_id=" + SPUtil.getInstitutionId(mContext),
                CameraOpenBean.class, new RequestCallBack<CameraOpenBean>() {
                    @Override
                    public void requestSuccess(CameraOpenBean bean) {
                        // A failed status shows the server message, and success with no products
                        // shows a nothing-to-open message; in either case no dialog opens.
                        if (bean.getStatus() != 200 || bean.getData().size() == 0) {
                            showToast(bean.getStatus() == 200 ? "暂无可开通的监控会员" : bean.getMessage());
                            return;
                        }
                        final List<CameraOpenBean.DataBean> products = bean.getData();
                        String[] items = new String[products.size()];
                        for (int i = 0; i < products.size(); i++) {
                            // Each row is the product name, two spaces, the yuan sign and the
                            // money as sent, e.g. name "3 months" and money "90" give "3 months
                            // ¥90".
                            items[i] = products.get(i).getProduct_name() + "  ¥" + products.get(i).getMoney();
                        }
                        new AlertDialog.Builder(mContext)
                                .setTitle("开通监控会员")
                                .setItems(items, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // which is the row index, and the rows were built in
                                        // products order, so it picks the matching product.
                                        saveCameraVipOrder(products.get(which));
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    }

                    @Override
                    public void requestError(String message, int code) {
                        showToast(message);
                    }
                });
    }

    /**
     * 生成监控会员订单，然后去支付；会员在支付成功后才开通
     */
    private void saveCameraVipOrder(final CameraOpenBean.DataBean product) {
        // Builds the order from the chosen product and the stored member and child ids; money and
        // month count are sent exactly as the product gave them.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", SPUtil.getMemberId(mContext));
        map.put("child_id", SPUtil.getChildId(mContext));
        map.put("camera_product_id", product.getCamera_product_id());
        map.put("money", product.getMoney());
        map.put("month", product.getMonth_count());
        HttpUtils.postHttpMessageJson(Config.SAVE_CAMERA_VIP_ORDER, map, VipOrderBean.class, new RequestCallBack<VipOrderBean>() {
            @Override
            public void requestSuccess(VipOrderBean data) {
                // Membership is not granted here. The payment screen gets the money, order number,
                // fixed pay type and display texts, and onRestart rechecks membership on return.
                if (data.getStatus() == 200) {
                    Intent intent = new Intent(mContext, DingdanPayActivity.class);
                    intent.putExtra("money", product.getMoney());
                    intent.putExtra("order_no", data.getData().getOrder_no());
                    intent.putExtra("pay_type", "5");
                    intent.putExtra("zzname", "班级监控");
                    intent.putExtra("zzdesc", product.getProduct_name());
                    // Month count followed by the months unit, e.g. "3" gives "3个月".
                    intent.putExtra("zztime", product.getMonth_count() + "个月");
                    startActivity(intent);
                } else {
                    showToast("生成订单失败");
                }
            }

            @Override
            public void requestError(String message, int code) {
                // Network errors and non-200 replies show the same failure toast.
                showToast("生成订单失败");
            }
        });
    }

    /**
     * 从支付页回来时重新看会员是否已开通
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs on any return from another activity, including live video, and refreshes only the
        // membership, not the camera list.
        getCameraVip();
    }

    /**
     * 一个摄像头：封面和名称
     */
    class JianKongAdapter extends BaseAdapter {
        private List<JianKongListBean.DataBean> data;

        JianKongAdapter(List<JianKongListBean.DataBean> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when the ListView has no recycled view to reuse.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_jiankong, null);
            }
            JianKongListBean.DataBean dataBean = data.get(position);
            SimpleDraweeView cameraImg = convertView.findViewById(R.id.camera_img);
            // An empty image URL skips setImageURI, so the view keeps whatever image it already
            // had.
            if (!TextUtils.isEmpty(dataBean.getCamera_img())) {
                cameraImg.setImageURI(Uri.parse(dataBean.getCamera_img()));
            }
            ((TextView) convertView.findViewById(R.id.camera_name)).setText(dataBean.getCamera_name());
            return convertView;
        }
    }
}
