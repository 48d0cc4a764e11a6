/*
 * Fetches the teachers for the child id passed in the launching intent and shows them in a list
 * where each row offers to phone that teacher. createView sends the request. On status 200 with a
 * non-empty list it installs TeacherLIstAdapter, and otherwise it shows an error view. Tapping a
 * row's call area first asks for the call permission. If granted, a dialog asks for confirmation
 * before dialing. If denied, the app's system settings page opens.
 */
package com.evlefen.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.mine.bean.TeacherListBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.PackageUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

public class TeacherListActivity extends BaseActivity {
    @BindView(R.id.listview)
    ListView listview;

    @Override
    protected void createView() {
        // child_id is read from the intent as a string and appended without encoding, so a missing
        // extra is sent as the literal text "null". The response is parsed into TeacherListBean.
        HttpUtils.getHttpMessage("https://rest.service.example/tongban-api-2/child/getContacTeacher?child_id=" + getIntent().getStringExtra("child_id"), TeacherListBean.class, new RequestCallBack<TeacherListBean>() {
            @Override
            public void requestSuccess(TeacherListBean bean) {
                // The status inside the body is checked as well, so a delivered response with any
                // status other than 200 counts as a failure.
                if (bean.getStatus() == 200){
                    List<TeacherListBean.DataBean> data = bean.getData();
                    // Null and empty data both lead to the no-data view, so the adapter is never
                    // built over a null list.
                    if (data!=null && data.size()>0){
                        listview.setAdapter(new TeacherLIstAdapter(data));
                    }else {
                        showErrorView(4041,"暂无数据");
                    }
                }else {
                    showToast("获取老师列表失败");
                    showErrorView(4041,"获取老师列表失败");
                }
            }

            @Override
            public void requestError(String message, int code) {
                // A request error only shows a toast, and unlike the status branches it shows no
                // error view.
                showToast("获取老师列表失败");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_list;
    }

    @Override
    public String getTitleText() {
        return "老师列表";
    }

    /**
     * Adapts the fixed list handed in at construction, and the item id of each row is simply its
     * position.
     */
    class TeacherLIstAdapter extends BaseAdapter {
        private List<TeacherListBean.DataBean> data;

        public TeacherLIstAdapter(List<TeacherListBean.DataBean> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            TeacherListBean.DataBean dataBean = data.get(i);
            TeacherLIstAdapter.ViewHolder viewHolder;
            // Rows are recycled. A new row is inflated and its ViewHolder stored as the tag only
            // when convertView is null, and a reused row gets its holder back from that tag.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_teacher_list, null);
                viewHolder = new TeacherLIstAdapter.ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (TeacherLIstAdapter.ViewHolder) convertView.getTag();
            }
            viewHolder.teacherName.setText(dataBean.getTeacher_name());

            // The number is copied into a final local so the listeners below dial this position's
            // teacher. Since the click listener is set again on every getView call, a recycled row
            // never keeps the previous teacher's number.
            final String teacher_phone = dataBean.getTeacher_phone();
            viewHolder.llCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // start() launches the permission check, and exactly one of the onGranted or
                    // onDenied actions handles the result.
                    AndPermission.with((Context) mContext)
                            .permission("android.permission.CALL_PHONE")
                            .onGranted(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    PromptDialog promptDialog = new PromptDialog(TeacherListActivity.this);
                                    promptDialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);
                                    // Nothing is dialed until the confirm button is pressed, and
                                    // the cancel button has no listener attached.
                                    promptDialog.showWarnAlert("您确定拨打要" + teacher_phone + "?",
                                            new PromptButton("取消", null), new PromptButton("确定", new PromptButtonListener() {
                                                @Override
                                                public void onClick(PromptButton button) {
                                                    // ACTION_CALL places the call directly instead of
                                                    // opening the dialer, which is why CALL_PHONE is
                                                    // requested first.
                                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                                    intent.setData(Uri.parse("tel:" + teacher_phone));
                                                    startActivity(intent);
                                                }
                                            }));
                                }
                            }).onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // On denial the user is taken to this app's details page in system
                            // settings, where the permission can be granted, and a long toast
                            // gives the reason.
                            Uri packageURI = Uri.parse("package:" + PackageUtils.getPackageName(mContext));
                            Intent intents = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intents);
                            Toast.makeText(mContext, "没有权限无法拨打电话呦", Toast.LENGTH_LONG).show();
                        }
                    }).start();
                }
            });

            return convertView;
        }

        /**
         * The fields are filled by the ViewHolder binding class during the ButterKnife.bind call
         * in the constructor.
         */
        class ViewHolder {
            @BindView(R.id.teacher_name)
            TextView teacherName;
            @BindView(R.id.ll_call)
            LinearLayout llCall;
            @BindView(R.id.icon_teacher)
            ImageView icon;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
