/*
 * Collects a feedback report made of text, a type chosen from a server-supplied list, and one or
 * more picked images or videos shown in a grid. createView prepares the grid and an input filter,
 * and createDate fills the type spinner. A popup launches the picture picker for one image or one
 * video, and onActivityResult adds the result to the list and tags it with that kind. On commit
 * the text, the type and at least one file are required. The code then fetches an upload token,
 * uploads every file, gathers the returned hashes, and posts the report once all uploads have
 * answered. It closes the screen when the server accepts it.
 */
package com.evlefen.mine.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.adapter.FanKuiGridViewAdapter;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.QiniuTokenBean;
import com.evlefen.mine.bean.FeedbackTypeBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.bean.CommonBean;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.MyToast;
import com.evlefen.utils.SPUtil;
import com.evlefen.widget.GlideImageEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SendFankuiActivity extends BaseActivity {

    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.feedback_content)
    EditText feedbackContent;
    @BindView(R.id.iv_bottom)
    ImageView imageView;
    @BindView(R.id.gridView)
    GridView rc_tupian;
    /**
     * Created on first use in showPop and reused for every later showing.
     */
    PopupWindow pop;
    FanKuiGridViewAdapter mGridViewAddImgAdapter;
    private ImageEngine imageEngine;
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    /**
     * 0 means the last pick was a video, 1 an image; each picked file keeps this value as its kind.
     */
    private int picOrVideo = 0;
    /**
     * Set from each successful token response and passed to every upload started by that commit.
     */
    private String qiToken;
    /**
     * Picked media in the order they were added; the grid adapter reads this same list, so every
     * change must be followed by notifyDataSetChanged.
     */
    private List<LocalMedia> list;
    /**
     * Results of finished uploads; its size is compared with list's size to tell when every upload
     * has come back.
     */
    private List<files> list_files;
    /**
     * Records, per picked item, the picOrVideo value in force when it was picked; the upload step
     * reads it to choose the path and the file_type.
     */
    private Map<LocalMedia, Integer> mediaKinds = new HashMap<>();
    /**
     * Parallel to dict_key: the label at index i belongs to the key at the same index, and the
     * spinner shows these labels.
     */
    List<String> dict_value = new ArrayList<>();
    List<String> dict_key = new ArrayList<>();
    @BindView(R.id.btn_commit)
    LinearLayout btnCommit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_fankui;
    }

    @Override
    public String getTitleText() {
        return "反馈问题";
    }


    @Override
    protected void createView() {
        // Both lists must exist before initGridView, because the adapter is given this same list
        // object.
        list_files = new ArrayList<>();
        list = new ArrayList<>();
        imageEngine = new GlideImageEngine();
        initGridView();

        //只允许输入汉字、英文、数字和下划线
        String regex = "[^a-zA-Z0-9\u4E00-\u9FA5_]";
        // Each edit passes only the newly inserted text to filter. Returning null keeps it, and
        // returning "" drops all of it. For example, pasting "hi there" is refused whole because
        // of the space; the word "hi" is not kept.
        InputFilter inputFilter = new InputFilter() {
            // Compiled once when the filter is created rather than on every keystroke.
            Pattern pattern = Pattern.compile(regex);

            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                Matcher matcher = pattern.matcher(charSequence);
                if (!matcher.find()) return null;
                else {
                    MyToast.show(mContext, "只能输入汉字,英文，数字");
                    return "";
                }
            }
        };

        // setFilters replaces any filters already set on the field, leaving only this one.
        feedbackContent.setFilters(new InputFilter[]{inputFilter});
    }

    private void initGridView() {
        // The adapter is built on the shared list, so later changes to list show up after
        // notifyDataSetChanged.
        mGridViewAddImgAdapter = new FanKuiGridViewAdapter(mContext, list);
        rc_tupian.setAdapter(mGridViewAddImgAdapter);

        //点击添加图片接口
        rc_tupian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Any cell opens the picker popup, whatever its position.
                showPop();
            }
        });

        //长点接口
        rc_tupian.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Removes the media at the pressed position from the shared list and redraws the
                // grid; its entry in mediaKinds stays.
                list.remove(i);
                mGridViewAddImgAdapter.notifyDataSetChanged();
                // Returning true consumes the long press so no normal click follows it.
                return true;
            }
        });

    }

    @Override
    protected void createDate() {
        HttpUtils.getHttpMessage("https://api.example/tongban-api-2/common/getFeedbackType", FeedbackTypeBean.class, new RequestCallBack<FeedbackTypeBean>() {
            @Override
            public void requestSuccess(FeedbackTypeBean bean) {

                // Success is read from the status field of the body; any other status shows the
                // server's message and leaves the spinner empty.
                if (bean.getStatus() == 200) {
                    List<FeedbackTypeBean.DataBean> data = bean.getData();

                    // Fills both lists at the same index for each entry, which keeps the
                    // position-to-key mapping in onItemSelected correct.
                    for (int i = 0; i < data.size(); i++) {
                        FeedbackTypeBean.DataBean dataBean = data.get(i);
                        dict_value.add(dataBean.getDict_value());
                        dict_key.add(dataBean.getDict_key());
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(SendFankuiActivity.this, android.R.layout.simple_spinner_item, dict_value);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(adapter);

                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // The spinner position indexes the label list, and the key at the same
                            // index becomes the value sent as feedback_type.
                            cur_key = dict_key.get(position);
                        }

                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

                } else {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void requestError(String msg, int errorNo) {
                showToast(msg);
            }
        });
    }

    /**
     * Null until the spinner reports a selection; set only by the listener in createDate.
     */
    String cur_key;

    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                if (TextUtils.isEmpty(feedbackContent.getText().toString().trim())) {
                    showToast("请描述您要反馈的问题");
                    return;
                }
                if (TextUtils.isEmpty(cur_key)) {
                    showToast("请选择问题类型");
                    return;
                }

                if (list.size() > 0) {
                    // Results of an earlier, failed commit are dropped so the completion count
                    // starts again from zero.
                    list_files.clear();
                    // The progress view stays up until a failure path dismisses it or a successful
                    // save finishes the activity.
                    progressView.show();
                    HttpUtils.getHttpMessage("https://api.example/tongban-api-2/common/qiniuToken?", QiniuTokenBean.class, new RequestCallBack<QiniuTokenBean>() {
                        @Override
                        public void requestSuccess(QiniuTokenBean bean) {
                            if (bean.getStatus() == 200) {
                                qiToken = bean.getData().getToken();

                                //设置七牛云上传的一些配置
                                Configuration configuration = new Configuration.Builder()
                                        .connectTimeout(10)           // 链接超时10秒
                                        .useHttps(true)               // 是否使用https上传域名
                                        .responseTimeout(60)          // 服务器响应超时60秒
                                        .build();


                                //上传文件
                                for (int k = 0; k < list.size(); k++) {
                                    UploadManager uploadManager = new UploadManager(configuration, 3);
                                    // Every item in list got a kind in onActivityResult, so the
                                    // lookup finds one; it is copied to a final int so the
                                    // callback below can use it.
                                    final int kind = mediaKinds.get(list.get(k));
                                    // The picker compresses images only, so a video goes up from its own path.
                                    uploadManager.put(kind == 0 ? list.get(k).getPath() : list.get(k).getCompressPath(), null, qiToken
                                            , new UpCompletionHandler() {
                                                @Override
                                                public void complete(String key, ResponseInfo info, JSONObject response) {

                                                    // Each upload reports back on its own, so
                                                    // completions can arrive in any order and list_files
                                                    // may not follow list's order.
                                                    if (info.isOK()) {
                                                        files files = new files();
                                                        try {
                                                            // The stored path joins a fixed base address with
                                                            // the hash from the upload response; the size is
                                                            // kept as the string the response gives.
                                                            files.file_path = "http://oss.example/" + response.getString("hash");
                                                            files.file_size = response.getString("fsize");
                                                            // Each file is labelled with the kind recorded
                                                            // when it was picked.
                                                            if (kind == 0) {

                                                                files.file_type = "mp4";
                                                            } else {

                                                                files.file_type = "image";
                                                            }

                                                            list_files.add(files);
                                                            // The report is posted only when the count matches.
                                                            // For example, with three files the third successful
                                                            // completion makes the size 3 == 3 and triggers the
                                                            // post. A failed upload, or a JSONException that
                                                            // skips the add, keeps the count short, so no post
                                                            // is made.
                                                            if (list_files.size() == list.size()) {
                                                                Map maps1 = new HashMap();
                                                                // The member id is read from stored preferences, and
                                                                // the text is trimmed the same way the empty check
                                                                // trimmed it.
                                                                maps1.put("member_id", SPUtil.getMemberId(mContext));
                                                                maps1.put("feedback_content", feedbackContent.getText().toString().trim());
                                                                maps1.put("feedback_type", cur_key);
                                                                maps1.put("feedback_file", list_files);

                                                                //执行发送反馈请求
                                                                HttpUtils.postHttpMessageJson2("https://api.example/tongban-api-2/common/saveFeedback", maps1, CommonBean.class, new RequestCallBack<CommonBean>() {
                                                                    @Override
                                                                    public void requestSuccess(CommonBean bean) {

                                                                        // On success the progress view is not dismissed
                                                                        // here; finishing the activity ends the screen.
                                                                        if (bean.getStatus() == 200) {

                                                                            showToast("您的反馈已提交");
                                                                            finish();
                                                                        } else {
                                                                            progressView.dismissImmediately();
                                                                            showToast(bean.getMessage());
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void requestError(String msg, int errorNo) {
                                                                        progressView.dismissImmediately();
                                                                        showToast("网络请求错误");
                                                                        LogUtil.e("ningning", msg);
                                                                    }
                                                                });


                                                            }
                                                        } catch (JSONException e) {

                                                            e.printStackTrace();
                                                        }

                                                        // Logs the upload path and the response for every
                                                        // successful upload, whether or not the report was
                                                        // posted.
                                                        Log.e("ningning", info.path + "json:" + response);
                                                    } else {
                                                        // Each failed upload dismisses the progress view and
                                                        // shows its own error, so several failures show
                                                        // several messages.
                                                        progressView.dismissImmediately();
                                                        showToast("网络请求错误");
                                                    }

                                                }
                                            }, null);
                                }

                            } else {
                                // The token request answered, but with a status other than 200, so
                                // no upload is started.
                                progressView.dismissImmediately();
                                showToast("网络请求错误");
                            }

                        }

                        @Override
                        public void requestError(String msg, int errorNo) {
                            progressView.dismissImmediately();
                            Log.e("ningning", "sdf" + msg);
                            showToast("网络请求错误");
                        }
                    });


                } else {
                    showToast("请添加反馈照片");
                }


                break;
        }
    }


    /**
     * Holds one uploaded file for the report: its address, its size and its type. file_type starts
     * as "image" and is overwritten for every upload.
     */
    static class files {
        String file_path = "";
        String file_size = "";
        String file_type = "image";


    }

    /**
     * 选择图片的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the list and the grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The grid is made visible once something has been picked.
                    rc_tupian.setVisibility(View.VISIBLE);
                    list.addAll(selectList);
                    // Every item from this result gets the picOrVideo value set by the popup
                    // option that opened the picker.
                    for (LocalMedia media : selectList) {
                        mediaKinds.put(media, picOrVideo);
                    }
                    mGridViewAddImgAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    public void showPop() {
        // The popup is built only on the first call; later calls reuse it.
        if (pop == null) {
            initPop();
        }


        // Shown centred over the whole window.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        // Dims the window while the popup is up; the dismiss listener set in initPop puts alpha
        // back to 1.0.
        layoutParams.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(layoutParams);
    }

    public void initPop() {
        View view = View.inflate(this, R.layout.pop_fankui, null);
        RelativeLayout rel_video = view.findViewById(R.id.rel_video);
        RelativeLayout rel_photo = view.findViewById(R.id.rel_photo);
        // The last argument makes the popup focusable, so it takes touches and key presses while
        // shown.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A touch outside the popup dismisses it, which also runs the dismiss listener and
        // restores brightness.
        pop.setOutsideTouchable(true);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                //pop销毁时恢复背景亮度
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1.0f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                getWindow().setAttributes(layoutParams);
            }
        });

        rel_video.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Set before launching the picker so the result is tagged as a video in
                // onActivityResult.
                picOrVideo = 0;
                // Opens the picker for exactly one video; the result comes back to
                // onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(SendFankuiActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .maxSelectNum(1)// 最大图片选择数量,
                        .minSelectNum(1)// 最小选择数量,
                        .isCamera(false)//是否显示拍照按钮
                        .enableCrop(true)// 是否裁剪,
                        .freeStyleCropEnabled(false)//自由裁剪
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .compress(true)// 是否压缩
                        .previewVideo(true)// 是否预览视频
                        .withAspectRatio(1, 1)// 裁剪比例
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                // Dismissing here runs the dismiss listener, which undims the window before the
                // picker appears.
                pop.dismiss();
            }
        });

        rel_photo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Set before launching so the picked item is tagged as an image and later uploaded
                // from its compressed path.
                picOrVideo = 1;
                PictureSelector.create(SendFankuiActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)// 最大图片选择数量,
                        .minSelectNum(1)// 最小选择数量,
                        .isCamera(false)//是否显示拍照按钮
                        .enableCrop(false)// 是否裁剪,
                        .freeStyleCropEnabled(false)//自由裁剪
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .compress(true)// 是否压缩
                        .previewVideo(true)// 是否预览视频
                        .withAspectRatio(1, 1)// 裁剪比例
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                pop.dismiss();


            }
        });
    }


}
