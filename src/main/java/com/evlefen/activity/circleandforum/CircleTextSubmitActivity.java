/*
 * Lets the user post a text entry to the circle. createView fills the text box from the
 * "shareText" extra and shows the stored address. Tapping submit builds a request map from values
 * read through SPUtil plus the trimmed text and posts it as JSON. The server's answer is announced
 * with a local broadcast and the screen closes; a request error only shows a toast and leaves the
 * screen open with the text intact. getCircleType and getCircleFiles are protected hooks, so a
 * subclass can send another kind of entry through the same submit path.
 */
package com.evlefen.activity.circleandforum;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.CircleSubmitBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 把一条童圈动态的文字（extra "shareText"）作为新的动态再发一次
 */
public class CircleTextSubmitActivity extends BaseActivity {
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_text_submit;
    }

    @Override
    protected void createView() {
        String shareText = getIntent().getStringExtra("shareText");
        // A missing or empty shareText leaves the box as the layout defines it.
        if (!TextUtils.isEmpty(shareText)) {
            editText.setText(shareText);
        }
        // The cast assumes the stored address is a String.
        tvAddress.setText((String) SPUtil.get(this, "address", ""));
    }

    /**
     * 动态类型，分享图片的页面是 "image"
     */
    protected String getCircleType() {
        return "text";
    }

    /**
     * 动态里的文件，文字动态没有文件
     */
    protected List<?> getCircleFiles() {
        return new ArrayList<>();
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // A fresh map is built on each tap, so the SPUtil values are read at submit time
                // rather than when the screen opened.
                Map<String, Object> map = new HashMap<>();
                map.put("circle_type", getCircleType());
                // Only member_id is cast to String; the other SPUtil values go into the map as
                // whatever type get returns.
                map.put("member_id", (String) SPUtil.get(this, "member_id", ""));
                map.put("member_type", SPUtil.get(this, "member_type", ""));
                map.put("institution_id", SPUtil.get(this, "institution_id", ""));
                map.put("grade_id", SPUtil.get(this, "grade_id", ""));
                map.put("class_id", SPUtil.get(this, "class_id", ""));
                // circle_open is sent as the string "true", not as a boolean.
                map.put("circle_open", "true");
                // circle_address is read from SPUtil again, not taken from tvAddress.
                map.put("circle_address", SPUtil.get(this, "address", ""));
                map.put("circle_longitude", SPUtil.get(this, "longitude", ""));
                map.put("circle_latitude", SPUtil.get(this, "latitude", ""));
                // In this class the list is always empty, but the key is always present in the
                // request.
                map.put("circle_files", getCircleFiles());
                map.put("circle_content", editText.getText().toString().trim());
                HttpUtils.postHttpMessageJson2("https://rest.service.example/tongban-api-2/circle/saveDynamic", map, CircleSubmitBean.class, new RequestCallBack<CircleSubmitBean>() {
                    @Override
                    public void requestSuccess(CircleSubmitBean bean) {
                        // 成功或被拒绝都发本地广播并关闭，童圈页收到 circle_submit 刷新，收到 circle_fail 显示原因
                        if (bean.getStatus() == 200) {
                            Intent intent = new Intent("circle_submit");
                            LocalBroadcastManager.getInstance(CircleTextSubmitActivity.this).sendBroadcast(intent);
                            finish();
                        } else {
                            Toast.makeText(CircleTextSubmitActivity.this, "童圈发送失败", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent("circle_fail");
                            intent.putExtra("msg", bean.getMessage());
                            LocalBroadcastManager.getInstance(CircleTextSubmitActivity.this).sendBroadcast(intent);
                            finish();
                        }
                    }

                    @Override
                    public void requestError(String content, int what) {
                        Toast.makeText(CircleTextSubmitActivity.this, "童圈发送失败" + content, Toast.LENGTH_SHORT).show();
                        LogUtil.e("ningning", content);
                    }
                });
                break;
        }
    }
}
