/*
 * Collects and submits a leave request for one child. createView shows the child taken from the
 * intent, and createDate loads the leave types into a spinner whose selection sets cur_key.
 * chooseTime fills the begin and end text views from a date-time picker, and the commit branch of
 * onViewClicked checks these inputs in order before posting them. The chosen times live only in
 * the two text views, and the two dict lists hold labels and keys in matching order. Switching to
 * another child goes through ChangeBabyActivity and onActivityResult.
 */
package com.evlefen.mine.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.mine.bean.BabyListBean;
import com.evlefen.mine.bean.FeedbackTypeBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.bean.CommonBean;
import com.evlefen.utils.Config;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.evlefen.utils.StatusBarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请假：孩子由 extra "baby_selected" 带来，可换成别的孩子；请假类型、事由、开始和结束时间
 */
public class QingJiaActivity extends BaseActivity {

    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.btn_commit)
    LinearLayout btnCommit;
    @BindView(R.id.begin_time)
    TextView beginTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.change_baby)
    TextView changeBaby;
    @BindView(R.id.shiyou)
    EditText shiyou;
    @BindView(R.id.fillStatusBarView)
    View fillStatusBarView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    /**
     * The child the leave is for. It must arrive as a non-null extra, since createView reads its
     * name, and its id is sent on submit.
     */
    private BabyListBean.DataBean dataBean;
    /**
     * Key of the selected leave type. It stays null until the spinner reports a selection, and the
     * commit check refuses to submit while it is empty.
     */
    String cur_key;
    /**
     * Labels and keys share their indices: dict_value at i is shown in the spinner, and dict_key
     * at i is what gets sent.
     */
    List<String> dict_value = new ArrayList<>();
    List<String> dict_key = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_qingjia;
    }

    @Override
    protected void createView() {
        // 页面自带标题栏，高度补上状态栏
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fillStatusBarView.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // The custom header sits below a placeholder whose height is set to the status bar height;
        // the cast requires a LinearLayout parent.
        layoutParams.height = StatusBarUtils.getStatusBar(this);
        fillStatusBarView.setLayoutParams(layoutParams);
        dataBean = (BabyListBean.DataBean) getIntent().getSerializableExtra("baby_selected");
        changeBaby.setText(dataBean.getChild_name());
    }

    /**
     * 请假类型
     */
    @Override
    protected void createDate() {
        HttpUtils.getHttpMessage(Config.GET_LEACE_TYPE, FeedbackTypeBean.class, new RequestCallBack<FeedbackTypeBean>() {
            @Override
            public void requestSuccess(FeedbackTypeBean bean) {
                if (bean.getStatus() == 200) {
                    // Both lists are cleared and rebuilt together, so spinner position i always
                    // maps to key i.
                    dict_value.clear();
                    dict_key.clear();
                    for (FeedbackTypeBean.DataBean item : bean.getData()) {
                        dict_value.add(item.getDict_value());
                        dict_key.add(item.getDict_key());
                    }
                    // The adapter wraps dict_value, the label list just filled.
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(QingJiaActivity.this, android.R.layout.simple_spinner_item, dict_value);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(adapter);
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Maps the selected position back to its key through the parallel
                            // list.
                            cur_key = dict_key.get(position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                } else {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorCode) {
                showToast(errorMsg);
            }
        });
    }

    @OnClick({R.id.btn_commit, R.id.begin_time, R.id.end_time, R.id.change_baby, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.change_baby:
                // Request code 1000 is matched in onActivityResult, where result code 100 replaces
                // the child.
                startActivityForResult(new Intent(this, ChangeBabyActivity.class), 1000);
                break;
            case R.id.begin_time:
                chooseTime(true);
                break;
            case R.id.end_time:
                chooseTime(false);
                break;
            case R.id.btn_commit:
                // The checks run in order: type, begin time, end time, end after begin, reason.
                // The first failure shows a toast and stops the submit.
                String shiyou_value = shiyou.getText().toString().trim();
                if (TextUtils.isEmpty(cur_key)) {
                    showToast("请选择请假类型");
                    return;
                }
                if (TextUtils.isEmpty(beginTime.getText())) {
                    showToast("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endTime.getText())) {
                    showToast("请选择结束时间");
                    return;
                }
                // 按显示的分钟比较（"yyyy-MM-dd HH:mm" 的先后即字符串的先后）
                if (endTime.getText().toString().compareTo(beginTime.getText().toString()) <= 0) {
                    // Equal strings compare as 0 and are rejected as well, so a leave of zero
                    // length is refused.
                    showToast("结束时间要晚于开始时间");
                    return;
                }
                if (TextUtils.isEmpty(shiyou_value)) {
                    showToast("请填写请假事由");
                    return;
                }
                // Both times are sent exactly as shown, in the picker's minute format, and the
                // reason is sent trimmed.
                Map<String, String> map = new HashMap<>();
                map.put("member_id", SPUtil.getMemberId(mContext));
                map.put("child_id", dataBean.getChild_id());
                map.put("leave_type", cur_key);
                map.put("leave_reason", shiyou_value);
                map.put("begin_time", beginTime.getText().toString());
                map.put("end_time", endTime.getText().toString());
                // The progress view stays up during the submit; both callbacks dismiss it before
                // doing anything else.
                progressView.show();
                HttpUtils.postHttpMessageJson(Config.SAVE_LEAVE_RECORD, map, CommonBean.class, new RequestCallBack<CommonBean>() {
                    @Override
                    public void requestSuccess(CommonBean bean) {
                        progressView.dismissImmediately();
                        if (bean.getStatus() == 200) {
                            showToast("请假已提交");
                            // The form closes only on status 200; otherwise the inputs stay so the
                            // user can try again.
                            finish();
                        } else {
                            showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorCode) {
                        progressView.dismissImmediately();
                        showToast(errorMsg);
                    }
                });
                break;
        }
    }

    /**
     * 选开始或结束时间，到分钟
     */
    private void chooseTime(final boolean begin) {
        // The picker allows times from now up to one year ahead, with both bounds taken from new
        // Calendar instances.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 1);
        // The builder shows wheels for year through minute (the sixth flag hides seconds) and
        // opens on the current time.
        TimePickerView pvTime = new TimePickerBuilder(QingJiaActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats to the minute, which is the same text the commit check compares and the
                // request sends.
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                (begin ? beginTime : endTime).setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTitleText(begin ? "开始时间" : "结束时间")
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 from the child picker replaces the child; the new name is shown, and its
        // id is used at the next submit.
        if (requestCode == 1000 && resultCode == 100) {
            dataBean = (BabyListBean.DataBean) data.getSerializableExtra("baby_selected");
            changeBaby.setText(dataBean.getChild_name());
        }
    }
}
