/*
 * Lets the member edit nickname, sex, birthday and avatar, then saves them to the server.
 * createView fills the form from values stored through SPUtil and seeds the avatar grid with the
 * stored head path. The grid opens a one-image picker whose result comes back through
 * onActivityResult and replaces the grid's list. On submit, onViewClicked checks the form, then
 * either posts the text fields at once or, when the avatar path differs from the stored one,
 * fetches an upload token, uploads the image and posts the fields with the uploaded file's
 * details. After a 200 status it writes the new values back through SPUtil, sends a local
 * broadcast and a sticky event, and closes the screen.
 */
package com.evlefen.mine.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.QiniuTokenBean;
import com.evlefen.mine.adapter.RoundGridViewAdapter;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.MyEvent;
import com.evlefen.shoppingcart.bean.CommonBean;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.SPUtil;
import com.evlefen.utils.SoftKeyboardUtil;
import com.evlefen.widget.GlideImageEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：编辑个人资料
 */
public class EditMyselfInfoActivity extends BaseActivity {

    /**
     * Shows the avatar. Its adapter reads list directly, so changes to list appear after
     * notifyDataSetChanged.
     */
    @BindView(R.id.gridView)
    GridView rc_tupian;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rg_set_sex)
    RadioGroup rgSetSex;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.btn_commit)
    LinearLayout btnCommit;
    @BindView(R.id.juese)
    TextView juese;
    /**
     * Stored sex label read in createView. It only chooses which radio button starts checked.
     */
    private String sex;
    /**
     * Backs the grid adapter. The picker allows one image and a long press removes it, so the list
     * holds one entry or none. The first entry's compress path decides on submit whether an upload
     * is needed.
     */
    private List<LocalMedia> list;
    /**
     * Collects one entry per finished upload. The form is posted when its size equals list's size.
     */
    private List<files> list_files;
    /**
     * Upload token from the token endpoint, passed to each upload call.
     */
    private String qiToken;
    private ImageEngine imageEngine;
    /**
     * Sex code sent to the server: 1, 2 or 3 for rb1, rb2 or rb3. It stays 0 only if the stored
     * label matched none of the three.
     */
    private int newSex = 0;//新的性别
    //图片浏览器相关参数
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_myself_info;
    }

    @Override
    public String getTitleText() {
        return "编辑个人资料";
    }

    RoundGridViewAdapter mGridViewAddImgAdapter;

    @Override
    protected void createView() {
        // An empty value means no birthday has been saved, so the placeholder is shown. Submit
        // checks for that exact placeholder text, so both strings must change together.
        String birthday_value = (String) SPUtil.get(mContext, "birthday", "");
        if (TextUtils.isEmpty(birthday_value)) {
            birthday.setText("请选择生日");
        } else {
            birthday.setText(birthday_value);
        }
        // A missing value falls back to the third label, which checks rb3 and sets code 3.
        sex = (String) SPUtil.get(mContext, "sex", "保密");

        if (sex.equals("男")) {
            // check() runs before the listener below is attached, so it does not update newSex.
            // That is why each branch here sets newSex itself.
            rgSetSex.check(rb1.getId());
            newSex = 1;
        }
        if (sex.equals("女")) {
            rgSetSex.check(rb2.getId());
            newSex = 2;
        }
        if (sex.equals("保密")) {
            rgSetSex.check(rb3.getId());
            newSex = 3;
        }
        String juese_value = (String) SPUtil.get(this, "", "");
        juese.setText(juese_value);
        // Both lists must exist before initGridView, because the adapter is built on list.
        list_files = new ArrayList<>();
        list = new ArrayList<>();
        imageEngine = new GlideImageEngine();
        initGridView();
        // The stored head path becomes the first grid entry's compress path. Submit compares
        // against this same value to detect an unchanged avatar.
        String member_head = (String) SPUtil.get(mContext, "member_head", "");
        LocalMedia localMedia = new LocalMedia();

        localMedia.setCompressPath(member_head);
        Log.i(TAG, "createView:   SPUtil.MEMBER_HEAD " + SPUtil.get(mContext, "member_head", ""));
        list.add(localMedia);
        name.setText((String) SPUtil.get(mContext, "member_nick", ""));
        // Keeps newSex in step with the user's choice from now on. Example: tapping rb2 sets it to
        // 2, which is sent as "2".
        rgSetSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rb1.getId()) {
                    newSex = 1;
                }
                if (checkedId == rb2.getId()) {
                    newSex = 2;
                }
                if (checkedId == rb3.getId()) {
                    newSex = 3;
                }
            }
        });
    }

    private void initGridView() {
        // The adapter shares list, so the item handlers and onActivityResult change list and only
        // need to notify it.
        mGridViewAddImgAdapter = new RoundGridViewAdapter(mContext, list);
        rc_tupian.setAdapter(mGridViewAddImgAdapter);
        //添加图片
        rc_tupian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Tapping any cell opens the picker for exactly one image, cropped square with a
            // circular preview and compressed. Request code 188 must match the check in
            // onActivityResult.
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                //打开图片选择
                PictureSelector.create(EditMyselfInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .isCamera(true)// 是否显示拍照按钮 ture or false
                        .isCamera(true)
                        .enableCrop(true)// 是否裁剪
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(true)// 是否圆型预览
                        .compress(true)//是否压缩
                        .withAspectRatio(1, 1)// 裁剪比例
                        .forResult(188);//结果回调onActivityResult    requestCode
            }
        });
        rc_tupian.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View view,
                                           int arg2, long arg3) {
                // arg2 is the pressed position. Removing the only avatar empties list, so submit
                // then asks for an avatar.
                list.remove(arg2);
                mGridViewAddImgAdapter.notifyDataSetChanged();
                return false;
            }
        });
    }

    /**
     * 上传的图片文件信息
     */
    static class files {
        /**
         * One instance describes an uploaded avatar and is sent as member_head. Path and size come
         * from the upload response. Type and extension keep these defaults.
         */
        String file_path = "";//文件地址
        String file_size = "";//文件大小
        String file_type = "image";//文件类型
        String file_extension_name = "jpg";//扩展名
    }

    /**
     * Only a successful result for request 188 is handled. The picked list replaces the grid
     * contents instead of adding to them, so the grid keeps a single avatar. A new entry whose
     * compress path differs from the stored head path sends the next submit through the upload
     * branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final int resultCode_choise = requestCode;
        if (resultCode == RESULT_OK && resultCode_choise == 188) {
            List<LocalMedia> list1 = PictureSelector.obtainMultipleResult(data);
            rc_tupian.setVisibility(View.VISIBLE);
            list.clear();
            list.addAll(list1);
            mGridViewAddImgAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Click handler wired up by the view binding. The birthday text hides the soft keyboard and
     * then shows the date picker. The commit button checks the form and saves it.
     */
    @OnClick({R.id.birthday, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.birthday://出生日期
                SoftKeyboardUtil.hideSoftKeyboard(this);
                chooseTime();
                break;
            case R.id.btn_commit:
                //修改信息
                final String childName_value = name.getText().toString().trim();
                // The name is trimmed first, so a name of only spaces is rejected.
                if (TextUtils.isEmpty(childName_value)) {
                    showToast("请填写姓名");
                    return;
                }

                final String childBirthday_value = birthday.getText().toString().trim();
                // The birthday text is compared with the placeholder set in createView. Any other
                // text, such as a date from the picker, passes.
                if ("请选择生日".equals(childBirthday_value)) {
                    showToast("请选择生日");
                    return;
                }
                // The list is empty only after a long press removed the avatar.
                if (list.isEmpty()) {//头像已被移除
                    showToast("请添加头像");
                    return;
                }
                // An unchanged avatar is found by string equality between the first entry's
                // compress path and the stored head path. Example: opening the screen and
                // submitting without picking an image takes this branch and sends no member_head.
                if (list.get(0).getCompressPath().equals((String) SPUtil.get(mContext, "member_head", ""))) {//不用修改头像
                    //修改基本信息
                    Map map = new HashMap();
                    // Request fields: member id, trimmed nickname, birthday text as shown, and sex
                    // code as a string, for example "3".
                    map.put("member_id", SPUtil.getMemberId(mContext));
                    map.put("member_nick", childName_value);
                    map.put("birthday", childBirthday_value);
                    map.put("sex", "" + newSex);
                    HttpUtils.postHttpMessageJson2("https://rest.example/tongban-api-2/user/modifyMemberInfo", map, CommonBean.class, new RequestCallBack<CommonBean>() {
                        @Override
                        public void requestSuccess(CommonBean commonBean) {
                            // Only status 200 counts as success. Any other status shows the
                            // server's message and leaves the form open for another try.
                            if (commonBean.getStatus() == 200) {
                                showToast("个人信息已修改");
                                // Local copies are updated only after the server accepts the
                                // change, so the next createView shows the saved values.
                                SPUtil.put(mContext, "member_nick", childName_value);
                                if (newSex == 1) {
                                    SPUtil.put(mContext, "sex", "男");
                                }
                                if (newSex == 2) {
                                    SPUtil.put(mContext, "sex", "女");
                                }
                                if (newSex == 3) {
                                    rgSetSex.check(rb3.getId());
                                    SPUtil.put(mContext, "sex", "保密");
                                }
                                // The birthday is stored in the picker's yyyy-MM-dd form, which
                                // createView shows again as is.
                                SPUtil.put(mContext, "birthday", childBirthday_value);
                                // Tells other screens that member data changed. The event is
                                // posted sticky, so EventBus also delivers it to subscribers that
                                // register later.
                                LocalBroadcastManager.getInstance(mContext)
                                        .sendBroadcast(new Intent("change_kid"));
                                EventBus.getDefault().postSticky(new MyEvent("member_info", "3"));
                                finish();
                            } else {
                                showToast(commonBean.getMessage());
                            }

                        }

                        @Override
                        public void requestError(String e, int id) {
                            // This branch never showed the progress view, so there is nothing to
                            // dismiss. The form stays as entered.
                            showToast("网络请求错误");
                            LogUtil.e("devtag", e);
                        }
                    });


                } else {//修改头像
                    // Shown before the token request. The error callbacks below dismiss it, and a
                    // successful save closes the screen instead.
                    progressView.show();
                    if (list.size() > 0) {
                        // First step of the avatar branch: fetch an upload token. The uploads and
                        // the save run inside its success callback.
                        HttpUtils.getHttpMessage("https://rest.example/tongban-api-2/common/qiniuToken?", QiniuTokenBean.class,
                                new RequestCallBack<QiniuTokenBean>() {
                                    @Override
                                    public void requestSuccess(QiniuTokenBean response) {
                                        if (response.getStatus() == 200) {
                                            qiToken = response.getData().getToken();
                                            // Built once per token response and shared by every
                                            // upload in the loop below.
                                            Configuration config = new Configuration.Builder()
                                                    .connectTimeout(10)    // 链接超时
                                                    .useHttps(true)            // 是否使用https上传域名
                                                    .responseTimeout(60)   // 服务器响应超时
                                                    .build();
                                            // Cleared so results from an earlier try don't count.
                                            // Without it, a retry after an upload whose save
                                            // failed would push the count to 2 against a list of
                                            // 1, and the form would never be posted.
                                            list_files.clear();
                                            for (int i = 0; i < list.size(); i++) {
                                                // Each entry gets its own manager. put runs
                                                // asynchronously and reports through the completion
                                                // handler, so the loop finishes before any result
                                                // arrives.
                                                UploadManager uploadManager = new UploadManager(config, 3);
                                                uploadManager.put(list.get(i).getCompressPath(), null, qiToken,
                                                        new UpCompletionHandler() {
                                                            @Override
                                                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                                                // A successful upload builds the file path from the
                                                                // response's hash on a fixed base address and takes
                                                                // the size from fsize.
                                                                if (info.isOK()) {
                                                                    final files file = new files();
                                                                    try {
                                                                        file.file_path = "http://oss.example/" + response.getString("hash");
                                                                        file.file_size = response.getString("fsize");
                                                                        list_files.add(file);
                                                                        // Posts only when every file has reported. With the
                                                                        // usual single avatar, the first success makes the
                                                                        // count 1 of 1. member_head is set to the files
                                                                        // object of the upload that completed last.
                                                                        if (list_files.size() == list.size()) {//所有图片上传完成
                                                                            //修改信息
                                                                            Map map = new HashMap();
                                                                            map.put("member_id", SPUtil.getMemberId(mContext));
                                                                            map.put("member_nick", childName_value);
                                                                            map.put("birthday", childBirthday_value);
                                                                            map.put("sex", "" + newSex);
                                                                            map.put("member_head", file);
                                                                            HttpUtils.postHttpMessageJson2("https://rest.example/tongban-api-2/user/modifyMemberInfo", map, CommonBean.class, new RequestCallBack<CommonBean>() {
                                                                                @Override
                                                                                public void requestSuccess(CommonBean commonBean) {
                                                                                    // Status 200 means the server saved the profile and
                                                                                    // new avatar. Any other status shows the message and
                                                                                    // hides the progress view so the user can try again.
                                                                                    if (commonBean.getStatus() == 200) {
                                                                                        showToast("个人信息已修改");
                                                                                        LocalBroadcastManager.getInstance(mContext)
                                                                                                .sendBroadcast(new Intent("change_kid"));
                                                                                        EventBus.getDefault().postSticky(new MyEvent("member_info", "3"));
                                                                                        // The uploaded address becomes the stored head path.
                                                                                        // The next createView seeds the grid with it, so a
                                                                                        // later submit without a new pick compares equal and
                                                                                        // skips the upload.
                                                                                        SPUtil.put(mContext, "member_head", file.file_path);
                                                                                        SPUtil.put(mContext, "member_nick", childName_value);
                                                                                        if (newSex == 1) {
                                                                                            SPUtil.put(mContext, "sex", "男");
                                                                                        }
                                                                                        if (newSex == 2) {
                                                                                            SPUtil.put(mContext, "sex", "女");
                                                                                        }
                                                                                        if (newSex == 3) {
                                                                                            rgSetSex.check(rb3.getId());
                                                                                            SPUtil.put(mContext, "sex", "保密");
                                                                                        }
                                                                                        SPUtil.put(mContext, "birthday", childBirthday_value);
                                                                                        finish();
                                                                                    } else {
                                                                                        showToast(commonBean.getMessage());
                                                                                        // Hides the progress view so the form can be used
                                                                                        // again for another try.
                                                                                        progressView.dismissImmediately();
                                                                                    }

                                                                                }

                                                                                @Override
                                                                                public void requestError(String e, int id) {
                                                                                    showToast("网络请求错误");
                                                                                    progressView.dismissImmediately();
                                                                                    LogUtil.e("devtag", e);
                                                                                }
                                                                            });

                                                                        }
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }


                                                                    // Logs the upload path and raw response for each
                                                                    // successful upload, after the JSON handling.
                                                                    Log.e("devtag", info.path + "json:" + response);
                                                                } else {
                                                                    // A failed upload shows an error and hides the
                                                                    // progress view. Any later callbacks in the loop
                                                                    // report on their own.
                                                                    showToast("网络请求错误");
                                                                    progressView.dismissImmediately();
                                                                }
                                                            }
                                                        }
                                                        , null);
                                            }

                                        } else {
                                            // A non-200 token response stops before any upload
                                            // starts.
                                            showToast("网络请求错误");
                                            progressView.dismissImmediately();
                                        }
                                    }

                                    @Override
                                    public void requestError(String errorMsg, int requestCode) {
                                        Log.e("devtag", "sdf" + errorMsg);
                                        showToast("网络请求错误");
                                        progressView.dismissImmediately();
                                    }
                                });
                    } else {
                        showToast("请添加头像");
                    }
                }

                break;
        }
    }

    /**
     * Shows a year-month-day wheel picker that starts on today, with 1 January 1970 as the
     * earliest date. Cancelling leaves the previous text, so the placeholder check on submit still
     * applies.
     */
    private void chooseTime() {
        //时间选择器，可选范围从1970年1月1日开始
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at zero, so 0 here is January.
        startDate.set(1970, 0, 1);
        Calendar endDate_now = Calendar.getInstance();
        endDate.set(endDate_now.get(Calendar.YEAR), (endDate_now.get(Calendar.MONTH) + 1), endDate_now.get(Calendar.DAY_OF_MONTH));
        TimePickerView pvTime = new TimePickerBuilder(EditMyselfInfoActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Example: picking 5 March 1990 writes "1990-03-05", which submit sends unchanged.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String time = format.format(date);
                birthday.setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择时间")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

}
