/*
 * Shows a preview of a picked video with an editable caption and the saved address, then posts it
 * as a new circle entry. createView reads the file list and optional caption from the launching
 * intent, copies each file path into a Circle_files entry and loads a rounded thumbnail of the
 * first file. onViewClicked closes the screen, submits the form, or opens the first file in the
 * video player. A submit that gets a server reply is reported to other screens through a local
 * broadcast before this screen finishes.
 */
package com.evlefen.activity.circleandforum;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evlefen.R;
import com.evlefen.activity.VideoPlay2Activity;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.CircleBean;
import com.evlefen.bean.CircleSubmitBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoPrewShareActivity extends BaseActivity {
    /**
     * Files handed over in the "list_viedo" extra; the code reads item 0, so the extra must hold
     * at least one entry.
     */
    private List<CircleBean.DataBean.CircleFilesBean> list;
    private String shareText;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_prew;
    }

    /**
     * Request form of each file, built in createView and sent whole under circle_files.
     */
    private List<Circle_files> list_files;

    @Override
    protected void createView() {
        list = new ArrayList<>();
        list_files = new ArrayList<>();
        list = (List<CircleBean.DataBean.CircleFilesBean>) getIntent().getSerializableExtra("list_viedo");
        shareText = getIntent().getStringExtra("shareText");
        // A null or empty caption leaves the edit box as the layout sets it.
        if (shareText != null && !shareText.equals("")) {
            editText.setText(shareText);
        }
        for (int i = 0; i < list.size(); i++) {
            Circle_files circle_files = new Circle_files();
            // Every file is reported with the fixed size "100" and an empty extension name.
            circle_files.file_size = "100";
            circle_files.file_path = list.get(i).getFile_path();
            list_files.add(circle_files);
        }
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));//图片设置圆角
        // The first file's path, with a query suffix appended, is loaded as the preview image.
        Glide.with(this).load(list.get(0).getFile_path() + "?vframe/jpg/offset/1").apply(options).into(ivVideo);
        // The address comes from preferences with an empty default; the same key is sent as
        // circle_address.
        tv_address.setText((String)SPUtil.get(this,"address",""));
    }

    @BindView(R.id.edit_text)
    EditText editText;

    @BindView(R.id.iv_video)
    ImageView ivVideo;

    /**
     * The two video views share one case, so tapping either opens the player on the first file.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.rel_video, R.id.bt_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit://提交
                Map<String, Object> map = new HashMap<>();
                // All other fields except the caption and files come from saved preferences with
                // an empty-string default, so a missing key is sent as "".
                map.put("circle_type", "video");
                map.put("member_id", (String) SPUtil.get(this, "member_id", ""));
                map.put("member_type", SPUtil.get(this, "member_type", ""));
                map.put("institution_id", SPUtil.get(this, "institution_id", ""));
                map.put("grade_id", SPUtil.get(this, "grade_id", ""));
                map.put("class_id", SPUtil.get(this, "class_id", ""));
                map.put("circle_open", "true");
                map.put("circle_address", SPUtil.get(this,"address",""));
                map.put("circle_longitude", SPUtil.get(this,"longitude",""));
                map.put("circle_latitude", SPUtil.get(this,"latitude",""));
                map.put("circle_files", list_files);
                // The caption is trimmed; an empty text is still sent.
                map.put("circle_content", editText.getText().toString().trim());

                HttpUtils.postHttpMessageJson2("https://rest.service.example/tongban-api-2/circle/saveDynamic", map, CircleSubmitBean.class, new RequestCallBack<CircleSubmitBean>() {
                    @Override
                    public void requestSuccess(CircleSubmitBean bean) {
                        // Only status 200 counts as success; any other status shows a toast,
                        // broadcasts "circle_fail" with the server message under "msg", and the
                        // screen still closes.
                        if (bean.getStatus() == 200) {
                            Intent intent = new Intent("circle_submit");
                            LocalBroadcastManager.getInstance(VideoPrewShareActivity.this).sendBroadcast(intent);
                            finish();
                        } else {
                            Toast.makeText(VideoPrewShareActivity.this, "童圈发送失败", 0).show();
                            Intent intent = new Intent("circle_fail");
                            intent.putExtra("msg", bean.getMessage());
                            LocalBroadcastManager.getInstance(VideoPrewShareActivity.this).sendBroadcast(intent);
                            finish();
                        }
                    }

                    @Override
                    public void requestError(String content, int what) {
                        // On a request error the screen stays open with the caption intact, so the
                        // user can submit again.
                        Toast.makeText(VideoPrewShareActivity.this, "童圈发送失败" + content, 0).show();
                        LogUtil.e("ningning", content);
                    }
                });
                break;
            case R.id.bt_video:
            case R.id.rel_video:
                Intent intent = new Intent(this, VideoPlay2Activity.class);
                intent.putExtra("course_video", list.get(0).getFile_path());
                startActivity(intent);
                break;
        }
    }

    /**
     * Per-file entry put in the request map; file_size also defaults to "100" here.
     */
    class Circle_files {
        String file_path = "";
        String file_size = "100";
        String file_extension_name = "";
    }

}
