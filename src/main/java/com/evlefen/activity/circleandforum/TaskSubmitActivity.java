/*
 * Lets a user attach photos (at most nine) or a video to a study task, write a description and
 * submit it. Media picked through a popup and the picker library build up in list, which the grid
 * shows, while isPhoto records which kind was picked. Picking photos hides the video option, and
 * picking a video swaps the grid for a single preview. On submit the code checks for media and
 * text, fetches an upload token, uploads each item to Qiniu storage and adds one files record per
 * successful upload. When all uploads are back, it posts the task with the stored member,
 * institution, grade, class and child ids.
 */
package com.evlefen.activity.circleandforum;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evlefen.R;
import com.evlefen.adapter.GridViewAdapter;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.PbBean;
import com.evlefen.bean.QiniuTokenBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.SPUtil;
import com.evlefen.widget.GlideImageEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskSubmitActivity extends BaseActivity {
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.gridView)
    GridView rc_tupian;
    /**
     * Adapter for the photo grid; it is built from list, so every change to list is followed by
     * notifyDataSetChanged on it.
     */
    GridViewAdapter mGridViewAddImgAdapter;
    @BindView(R.id.iv_bottom)
    ImageView imageView;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.rel_grid)
    RelativeLayout rel_grid;
    @BindView(R.id.rel_yulan)
    RelativeLayout rel_yulan;
    @BindView(R.id.iv_bofang)
    ImageView iv_bofang;
    /**
     * Created on first use by showPop and then reused, so rel_video and rel_photo are set only
     * after the first showPop.
     */
    private PopupWindow pop;
    RelativeLayout rel_video;
    RelativeLayout rel_photo;
    private ImageEngine imageEngine;
    /**
     * Picked media shared by the grid, the image browser, the upload loop and the video preview;
     * the upload step waits until it has one files record per entry here.
     */
    private List<LocalMedia> list;
    /**
     * Display settings passed unchanged to the image browser each time a grid photo is tapped.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    /**
     * Upload token from the token request; it is replaced on every submit before any upload
     * starts.
     */
    private String qiToken;
    /**
     * Read from the launching intent and sent as study_tasks_id; it is null if the caller did not
     * supply the extra.
     */
    private String study_tasks_child_id;
    /**
     * True after photos were picked, false after a video or when the grid is emptied; it picks the
     * compressed or original path to upload and the type and extension in each files record.
     */
    private Boolean isPhoto = false;
    /**
     * Records for completed uploads; its size compared with list's size decides when the save
     * request is sent.
     */
    private List<files> list_files;
    private List<File> list_ning;

    @Override
    protected void createView() {
        // Both lists must exist before initGridView, which hands list to the adapter.
        list_files = new ArrayList<>();
        list = new ArrayList<>();
        study_tasks_child_id = getIntent().getStringExtra("study_tasks_child_id");
        imageEngine = new GlideImageEngine();
        initGridView();
    }

    private void initGridView() {
        mGridViewAddImgAdapter = new GridViewAdapter(mContext, list);
        rc_tupian.setAdapter(mGridViewAddImgAdapter);
        rc_tupian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The last child of the grid is treated as the add cell; any other position opens
                // the browser on that photo.
                if (i == adapterView.getChildCount() - 1) {
                    // With nine items already in list the add cell does nothing, which together
                    // with the picker's 9 - list.size() limit keeps photos at nine or fewer.
                    if (list.size() != 9) {
                        showPop();
                    }
                } else {
                    // The browser is given the compressed paths, matching the files the picker
                    // compressed; position i maps straight to the same index in list.
                    ArrayList<String> list1 = new ArrayList<>();
                    for (int n = 0; n < list.size(); n++) {
                        list1.add(list.get(n).getCompressPath());
                    }
                    MNImageBrowser.with(TaskSubmitActivity.this)
                            .setTransformType(transformType)
                            .setIndicatorType(indicatorType)
                            .setCurrentPosition(i)
                            .setImageEngine(imageEngine)
                            .setImageList(list1)
                            .setScreenOrientationType(screenOrientationType)
                            .setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(FragmentActivity activity, ImageView view, int position, String imageUrl) {

                                }
                            })
                            .setOnLongClickListener(new OnLongClickListener() {
                                @Override
                                public void onLongClick(FragmentActivity activity, ImageView view, int position, String imageUrl) {
                                }
                            })
                            .show(imageView);
                }
            }
        });
        // Long-pressing a photo removes it; the handler returns true so no click is delivered
        // after it.
        rc_tupian.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The trailing add cell has no entry in list, so it removes nothing.
                if (i < list.size()) list.remove(i);
                // With the grid empty the mode goes back to video, so a later upload would use
                // original paths and mark files as video.
                if (list.size() == 0) {
                    isPhoto = false;
                }
                mGridViewAddImgAdapter.notifyDataSetChanged();
                return true;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_submit;
    }

    /**
     * Bound by the generated binding for these three views; iv_add reaches here only until a video
     * is picked, since that replaces its listener.
     */
    @OnClick({R.id.iv_add, R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // The progress view is shown before validation, so each rejection or failure
                // branch below dismisses it again.
                progressView.show();
                // Media is checked first, then the description; a description of only spaces
                // counts as empty.
                if (list.size() > 0) {
                    if (editText.getText() != null && !editText.getText().toString().trim().equals("")) {
                        // Every upload needs the token, so the uploads start only inside this
                        // success callback.
                        HttpUtils.getHttpMessage("https://rest.appservice.example/tongban-api-2/common/qiniuToken?", QiniuTokenBean.class, new RequestCallBack<QiniuTokenBean>() {
                            @Override
                            public void requestSuccess(QiniuTokenBean bean) {
                                if (bean.getStatus() == 200) {
                                    qiToken = bean.getData().getToken();
                                    // Cleared so that records from an earlier, partly failed
                                    // submit are not counted toward this one.
                                    list_files.clear();
                                    // One connection setting for all uploads in this round: HTTPS,
                                    // with the connect and response timeouts given in seconds.
                                    Configuration configuration = new Configuration.Builder()
                                            .connectTimeout(10)
                                            .useHttps(true)
                                            .responseTimeout(60)
                                            .build();
                                    // One upload is started per item at once; they complete in any
                                    // order, and list_files fills in completion order.
                                    for (int i = 0; i < list.size(); i++) {
                                        UploadManager uploadManager1 = new UploadManager(configuration, 3);
                                        // Photos upload the compressed file and a video uploads
                                        // its original path; the null key leaves naming to the
                                        // storage service, and the stored URL is later built from
                                        // the returned hash.
                                        uploadManager1.put(isPhoto ? list.get(i).getCompressPath() : list.get(i).getPath(), null, qiToken, new
                                                UpCompletionHandler() {
                                                    @Override
                                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                                        // A failed upload dismisses the progress view, and
                                                        // list_files can then never reach list's size, so no
                                                        // save request is sent for this round.
                                                        if (info.isOK()) {
                                                            files files = new files();
                                                            try {
                                                                // The type and extension come from the shared
                                                                // isPhoto flag, so all files in one submit get the
                                                                // same type.
                                                                if (isPhoto) {
                                                                    files.file_type = "image";
                                                                    files.file_extension_name = "png";
                                                                } else {
                                                                    files.file_type = "video";
                                                                    files.file_extension_name = "mp4";
                                                                }
                                                                files.file_path = "http://oss.appservice.example/" + response.getString("hash");
                                                                files.file_size = response.getString("fsize");
                                                                list_files.add(files);
                                                                // The save is sent from the callback that completes
                                                                // the set; with three photos, the third successful
                                                                // upload to finish makes the sizes 3 and 3 and posts
                                                                // the task.
                                                                if (list_files.size() == list.size()) {
                                                                    Map<String, Object> map = new HashMap<>();
                                                                    // Member, institution, grade, class and child ids
                                                                    // come from stored preferences; the member id falls
                                                                    // back to an empty string.
                                                                    map.put("member_id", (String) SPUtil.get(TaskSubmitActivity.this, "member_id", ""));
                                                                    map.put("study_tasks_id", study_tasks_child_id);
                                                                    map.put("institution_id", SPUtil.getInstitutionId(TaskSubmitActivity.this));
                                                                    map.put("grade_id", SPUtil.getGradeId(TaskSubmitActivity.this));
                                                                    map.put("class_id", SPUtil.getClassId(TaskSubmitActivity.this));
                                                                    map.put("child_id", SPUtil.getChildId(TaskSubmitActivity.this));
                                                                    map.put("study_tasks_child_record_desc", editText.getText().toString());
                                                                    // The whole records list goes in as task_files, in
                                                                    // the order the uploads finished.
                                                                    map.put("task_files", list_files);
                                                                    HttpUtils.postHttpMessageJson2("https://rest.appservice.example/tongban-api-2/task/saveTask", map, PbBean.class, new RequestCallBack<PbBean>() {
                                                                        @Override
                                                                        public void requestSuccess(PbBean bean) {
                                                                            if (bean.getStatus() == 200) {
                                                                                showToast("任务提交成功");
                                                                                progressView.dismissImmediately();
                                                                                // Result code 200 tells the starting activity that
                                                                                // the task was saved before this screen closes.
                                                                                setResult(200);
                                                                                finish();
                                                                            } else {
                                                                                // A non-200 status dismisses the progress view.
                                                                                progressView.dismissImmediately();
                                                                                showToast(bean.getMessage());
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void requestError(String msg, int code) {
                                                                            progressView.dismissImmediately();
                                                                            showToast("网络请求错误");
                                                                            LogUtil.e("tasklog", msg);
                                                                        }
                                                                    });
                                                                }
                                                            } catch (JSONException e) {
                                                                // A response missing hash or fsize adds no record,
                                                                // so the sizes never match and the save is not sent.
                                                                e.printStackTrace();
                                                                progressView.dismissImmediately();
                                                            }
                                                            // Logged for each successful upload, including one
                                                            // whose response could not be read.
                                                            Log.e("tasklog", info.path + "json:" + response);
                                                        } else {
                                                            progressView.dismissImmediately();
                                                            showToast("网络请求错误");
                                                        }
                                                    }
                                                }, null);
                                    }
                                } else {
                                    progressView.dismissImmediately();
                                    showToast("网络请求错误");
                                }
                            }

                            @Override
                            public void requestError(String msg, int code) {
                                Log.e("tasklog", "sdf" + msg);
                                progressView.dismissImmediately();
                                showToast("网络请求错误");
                            }
                        });
                    } else {
                        progressView.dismissImmediately();
                        showToast("请填写任务备注");
                    }
                } else {
                    progressView.dismissImmediately();
                    showToast("请添加任务照片或视频");
                }
                break;
        }
    }

    /**
     * 照片或者视频选择
     */
    public void showPop() {
        // The popup and its two options are built only on the first call and reused after that.
        if (pop == null) {
            initPop();
        }
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The window is dimmed to 30% while the popup shows; the dismiss listener in initPop sets
        // it back to full opacity.
        layoutParams.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(layoutParams);

    }

    public void initPop() {
        View inflate = View.inflate(this, R.layout.pop_task, null);
        rel_video = (RelativeLayout) inflate.findViewById(R.id.rel_video);
        rel_photo = (RelativeLayout) inflate.findViewById(R.id.rel_photo);
        // A focusable popup that also takes outside touches can be closed by tapping outside it,
        // which runs the dismiss listener.
        pop = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setOutsideTouchable(true);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(attributes);
            }
        });

        rel_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 300 is matched by the video case in onActivityResult; recording
                // through the picker is limited to 20 seconds.
                PictureSelector.create(TaskSubmitActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .previewVideo(true)
                        .enablePreviewAudio(true)
                        .recordVideoSecond(20)
                        .forResult(300);
                pop.dismiss();
            }
        });
        rel_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker's limit is what is left of nine; with 4 photos in list the user can
                // pick at most 5 more.
                PictureSelector.create(TaskSubmitActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9 - list.size())    //最大图片
                        .minSelectNum(1)                //最小图片
                        .isCamera(true)                 //是否开启相机功能（拍照键）
                        .isCamera(true)
                        .compress(true)                //是否压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                pop.dismiss();
            }
        });
    }


    /**
     * Results come only from pickers started in initPop, so rel_video has already been set when
     * the photo case hides it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and leaves list and the views as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: {
                    // Once photos are picked the popup no longer offers a video, so one submit
                    // holds only one kind of media.
                    isPhoto = true;
                    rel_video.setVisibility(View.GONE);
                    List<LocalMedia> laocalList1 = PictureSelector.obtainMultipleResult(data);
                    rc_tupian.setVisibility(View.VISIBLE);
                    // New picks are added to the photos already in the grid, not put in their
                    // place.
                    list.addAll(laocalList1);
                    mGridViewAddImgAdapter.notifyDataSetChanged();
                    break;
                }
                // A picked video replaces the grid with a preview built from the first item's
                // original path.
                case 300: {
                    isPhoto = false;
                    rel_grid.setVisibility(View.GONE);
                    rel_yulan.setVisibility(View.VISIBLE);
                    List<LocalMedia> localList = PictureSelector.obtainMultipleResult(data);
                    list.addAll(localList);
                    if (localList != null && localList.size() > 0) {
                        Glide.with(TaskSubmitActivity.this).load(localList.get(0).getPath()).into(iv_add);
                        // Tapping the preview or the play icon opens the first item in list in the
                        // picker's external video player.
                        rel_yulan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PictureSelector.create(TaskSubmitActivity.this).externalPictureVideo(list.get(0).getPath());
                            }
                        });
                        // Long-pressing the preview removes the video and brings the grid back.
                        rel_yulan.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                list.clear();
                                rel_grid.setVisibility(View.VISIBLE);
                                rel_yulan.setVisibility(View.GONE);
                                return true;
                            }
                        });
                        iv_bofang.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PictureSelector.create(TaskSubmitActivity.this).externalPictureVideo(list.get(0).getPath());
                            }
                        });
                        // This listener replaces the one the binding set on iv_add, so after a
                        // video is picked a tap clears it and shows the grid again.
                        iv_add.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                rel_grid.setVisibility(View.VISIBLE);
                                rel_yulan.setVisibility(View.GONE);
                                list.clear();
                            }
                        });
                    }
                }
            }
        }
    }


    /**
     * One uploaded file as sent in task_files; the completion handler overwrites all four defaults
     * before the record is added.
     */
    static class files {
        String file_path = "";
        String file_size = "";
        String file_type = "image";
        String file_extension_name = "jpg";
    }
}
