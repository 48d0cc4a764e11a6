package com.evlefen.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evlefen.CircleSubmitService;
import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.CircleBean;
import com.evlefen.utils.JsonUtil;
import com.evlefen.utils.SPUtil;
import com.evlefen.utils.TimeUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布前预览从相册选的视频（extra "list_viedo"，用第一个）：发布时先存一条预览动态，再交给 CircleSubmitService 上传
 */
public class VideoPrewActivity extends BaseActivity {
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    private String video_file;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_prew;
    }

    @Override
    protected void createView() {
        List<LocalMedia> list = (List<LocalMedia>) getIntent().getSerializableExtra("list_viedo");
        video_file = list.get(0).getPath();
        Glide.with(this).load(video_file).into(ivVideo);
        tvAddress.setText((String) SPUtil.get(this, "address", ""));
    }

    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.rel_video, R.id.bt_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                String address = (String) SPUtil.get(this, "address", "");
                // 上传完成前童圈先显示这条预览
                CircleBean.DataBean dataBean = new CircleBean.DataBean();
                dataBean.isPrew = true;
                dataBean.setCircle_type("video");
                dataBean.setCircle_address(address);
                dataBean.setMember_head((String) SPUtil.get(this, "member_head", ""));
                dataBean.setCircle_content(editText.getText().toString().trim());
                dataBean.setMember_nick((String) SPUtil.get(this, "member_nick", ""));
                dataBean.setCreate_time(TimeUtils.getDateToString(System.currentTimeMillis()));
                List<CircleBean.DataBean.CircleFilesBean> list_prew = new ArrayList<>();
                CircleBean.DataBean.CircleFilesBean circlefilesbean = new CircleBean.DataBean.CircleFilesBean();
                circlefilesbean.setFile_type("video");
                circlefilesbean.setFile_path(video_file);
                list_prew.add(circlefilesbean);
                dataBean.setCircle_files(list_prew);
                SPUtil.put(this, "prew_bean", JsonUtil.objectToJson(dataBean));
                SPUtil.put(this, "have_prew", true);
                List<String> list_video = new ArrayList<>();
                list_video.add(video_file);
                Intent intent = new Intent(this, CircleSubmitService.class);
                intent.putExtra("sfiles", (Serializable) list_video);
                intent.putExtra("circle_type", "video");
                intent.putExtra("circle_content", editText.getText().toString());
                intent.putExtra("address", address);
                startService(intent);
                finish();
                break;
            case R.id.bt_video:
            case R.id.rel_video:
                PictureSelector.create(this).externalPictureVideo(video_file);
                break;
        }
    }
}
