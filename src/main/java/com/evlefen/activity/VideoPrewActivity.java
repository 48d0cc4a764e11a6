/*
 * Shows a preview frame of a video picked from the album, together with a text box and the stored
 * address, then posts it through PhotoPrewActivity.submit under the type "video". The path comes
 * from the first LocalMedia in the "list_viedo" extra and is kept in video_file, which serves both
 * the preview and the upload. Tapping the preview or its button plays the file in
 * PictureSelector's external player.
 */
package com.evlefen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evlefen.R;
import com.evlefen.activity.circleandforum.PhotoPrewActivity;
import com.evlefen.base.BaseActivity;
import com.evlefen.utils.SPUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布前预览从相册选的视频（extra "list_viedo"，用第一个），发布与照片相同（PhotoPrewActivity.submit）
 */
public class VideoPrewActivity extends BaseActivity {
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Set once in createView; every click handler relies on it.
     */
    private String video_file;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_prew;
    }

    @Override
    protected void createView() {
        // The extra must hold at least one item, and only the first one is used.
        List<LocalMedia> list = (List<LocalMedia>) getIntent().getSerializableExtra("list_viedo");
        video_file = list.get(0).getPath();
        // Glide loads a frame from the local video file as the still preview.
        Glide.with(this).load(video_file).into(ivVideo);
        // The label falls back to an empty string when no value is stored under "address".
        tvAddress.setText((String) SPUtil.get(this, "address", ""));
    }

    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.rel_video, R.id.bt_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                List<String> list_video = new ArrayList<>();
                list_video.add(video_file);
                PhotoPrewActivity.submit(this, "video", list_video, editText.getText().toString());
                finish();
                break;
            case R.id.bt_video:
            case R.id.rel_video:
                PictureSelector.create(this).externalPictureVideo(video_file);
                break;
        }
    }
}
