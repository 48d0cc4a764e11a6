/*
 * Lets the user take a photo or a video with the system camera and returns the result to the
 * caller as a file path. For a photo, it first inserts an empty MediaStore image entry and tells
 * the camera to write into it. For a video, it reads the Uri that the camera returns.
 * onActivityResult then copies either source into a timestamped file under the app's external DCIM
 * folder and finishes with 300 for a photo or 200 for a video. photoUri is saved with the instance
 * state because this activity can be recreated while the camera is open.
 */
package com.evlefen.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.utils.SPUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍摄：拍照或录像交给系统相机，拍好的文件存到本应用的目录，
 * 录像返回 200、照片返回 300，路径放在 "filepath" 里。extra "photo" 为 true 时只能拍照
 */
public class TaskCamActivity extends BaseActivity {
    /**
     * These request codes identify the camera calls and are separate from the 200 and 300 result
     * codes sent back to the caller.
     */
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_VIDEO = 2;

    @BindView(R.id.tv_video)
    TextView tvVideo;
    /**
     * 系统相机把照片写到这里
     */
    private Uri photoUri;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without saving it, a recreated activity would have a null photoUri in onActivityResult,
        // and the copy would end in the failure toast.
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoUri = savedInstanceState.getParcelable("photoUri");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_cam;
    }

    @Override
    public String getTitleText() {
        return "拍摄";
    }

    @Override
    protected void createView() {
        // 已经选了照片时不能再拍视频
        if (getIntent().getBooleanExtra("photo", false)) {
            tvVideo.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_photo, R.id.tv_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_photo:
                // Each tap creates a new empty entry, which becomes the camera's output target.
                photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                Intent photo = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photo.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startCamera(photo, REQUEST_PHOTO);
                break;
            case R.id.tv_video:
                Intent video = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // 与相册选视频的时长限制一样
                video.putExtra(MediaStore.EXTRA_DURATION_LIMIT, SPUtil.getCircleTime(this) / 1000);
                startCamera(video, REQUEST_VIDEO);
                break;
        }
    }

    private void startCamera(Intent intent, int requestCode) {
        // This checks that some app handles the intent before starting it, because starting an
        // intent that nothing resolves throws.
        if (intent.resolveActivity(getPackageManager()) == null) {
            showToast("没有可用的相机");
            return;
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture leaves the screen open and returns nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // A photo is read back from photoUri because the camera wrote there, while a video is read
        // from the Uri in the returned data; a video result without data is ignored.
        if (requestCode == REQUEST_PHOTO) {
            finishWith(300, photoUri, ".jpg");
        } else if (requestCode == REQUEST_VIDEO && data != null) {
            finishWith(200, data.getData(), ".mp4");
        }
    }

    /**
     * 把相机给的文件复制到本应用的目录，带着路径返回
     */
    private void finishWith(int resultCode, Uri uri, String suffix) {
        // The file is named from the current time in milliseconds plus the suffix, so captures
        // made in different milliseconds get different files.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM), System.currentTimeMillis() + suffix);
        // RuntimeException is caught as well as IOException, which covers a null Uri or a null
        // stream; in every failing case the user sees a toast and the activity stays open.
        try {
            // The folder is created if needed; the return value is ignored, and a failure shows up
            // when the output stream is opened.
            file.getParentFile().mkdirs();
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            // Data is copied in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
        } catch (IOException | RuntimeException e) {
            showToast("拍摄失败");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("filepath", file.getAbsolutePath());
        // The custom codes 300 and 200 take the place of RESULT_OK, so callers must check for
        // these values.
        setResult(resultCode, intent);
        finish();
    }
}
