/*
 * Edits an existing child's profile and submits it to the child update endpoint. createView fills
 * the form from the "baby" intent extra and seeds the image list with the stored head image path,
 * while createDate loads the parent-role dictionary into the spinner and preselects the stored
 * role. The grid lets the user replace the head image with one cropped, compressed picture, which
 * comes back through onActivityResult. On commit the form is validated and then either posted
 * directly when the head image is unchanged, or the image is first uploaded with a fetched upload
 * token and the post is sent once every upload has succeeded. A successful post sets result 111,
 * posts a sticky "baby_info_change" event and finishes the activity.
 */
package com.evlefen.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.QiniuTokenBean;
import com.evlefen.mine.adapter.RoundGridViewAdapter;
import com.evlefen.mine.bean.BabyListBean;
import com.evlefen.mine.bean.FeedbackTypeBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.MyEvent;
import com.evlefen.shoppingcart.bean.CommonBean;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.PublicStatic;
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditBabyActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.child_name)
    EditText childName;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rg_set_sex)
    RadioGroup rgSetSex;
    @BindView(R.id.parent_role_name)
    Spinner parentRoleName;
    @BindView(R.id.child_birthday)
    TextView childBirthday;
    @BindView(R.id.nation)
    EditText nation;
    @BindView(R.id.firscontacts_name)
    EditText firscontactsName;
    @BindView(R.id.firscontacts)
    EditText firscontacts;
    @BindView(R.id.btn_commit)
    LinearLayout btnCommit;
    @BindView(R.id.gridView)
    GridView rc_tupian;
    /**
     * Record being edited, read from the intent in createView; its child_head is the baseline that
     * decides whether commit must upload, and its parent_role picks the initial spinner row.
     */
    private BabyListBean.DataBean bean;
    /**
     * Sex code sent as "child_sex": 1, 2 or 3 for the three radio buttons; it stays 0 if the
     * stored sex text matches none of the three labels and the user never changes the radio group.
     */
    private int newSex = 0;
    /**
     * Written only by the date picker; commit reads the birthday text view instead, so a stored
     * birthday that was never re-picked is still sent.
     */
    private String newBirthday;
    /**
     * dict_value and dict_key are parallel lists filled together in createDate, so spinner row i
     * shows dict_value.get(i) and stands for dict_key.get(i); they are appended to and never
     * cleared.
     */
    List<String> dict_value = new ArrayList<>();
    List<String> dict_key = new ArrayList<>();
    /**
     * cur_key and cur_pos track the spinner choice; both updateChild bodies send the chosen role.
     */
    int cur_pos;
    String cur_key;
    /**
     * Built over the same list instance as the field list, so any change to list followed by
     * notifyDataSetChanged redraws the grid.
     */
    RoundGridViewAdapter mGridViewAddImgAdapter;
    private ImageEngine imageEngine;
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    /**
     * Upload token from the latest successful token response, shared by every upload started in
     * that response's loop.
     */
    private String qiToken;
    /**
     * Upload results collected in completion order; once its size equals list's size, the last
     * upload has finished and the update is posted.
     */
    private List<SendFankuiActivity.files> list_files;
    /**
     * Images for submission, with element 0 treated as the head image; at start it holds one entry
     * whose compress path is the stored head path rather than a local file.
     */
    private List<LocalMedia> list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_new_baby;
    }

    @Override
    public String getTitleText() {
        return "修改宝宝信息";
    }


    @Override
    protected void createView() {
        // Both lists must exist before initGridView, because the adapter is created over list and
        // keeps that same instance.
        list_files = new ArrayList<>();
        list = new ArrayList<>();
        imageEngine = new GlideImageEngine();
        initGridView();
        // Expects a serializable "baby" extra; every later step reads from this bean.
        bean = (BabyListBean.DataBean) getIntent().getSerializableExtra("baby");
        LocalMedia l = new LocalMedia();
        // Putting the stored head path in the compress-path slot lets commit compare it with
        // child_head to detect an untouched image.
        l.setCompressPath(bean.getChild_head());
        list.add(l);
        String childId = bean.getChild_id();
        childName.setText(bean.getChild_name());
        childBirthday.setText(bean.getChild_birthday());
        nation.setText(bean.getNation());
        firscontactsName.setText(bean.getFirscontacts_name());
        firscontacts.setText(bean.getFirscontacts());
        String newsex = bean.getSex();
        if (newsex.equals("男")) {
            rgSetSex.check(rb1.getId());
            newSex = 1;
        }
        if (newsex.equals("女")) {
            rgSetSex.check(rb2.getId());
            newSex = 2;

        }

        if (newsex.equals("保密")) {
            rgSetSex.check(rb3.getId());
            newSex = 3;

        }
        // Keeps newSex in step with the radio group for every later user change.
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
        // Tapping empty space in the container hides the soft keyboard for that window; flag 0
        // means no extra hide conditions.
        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
    }

    /**
     * One handler serves the three views bound with click listeners; the iv_head case does
     * nothing.
     */
    @OnClick({R.id.btn_commit, R.id.child_birthday, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                String memberId = SPUtil.getMemberId(mContext);
                String childId = bean.getChild_id();
                final String childName_value = childName.getText().toString().trim();
                final String childBirthday_value = childBirthday.getText().toString().trim();
                final String nation_value = nation.getText().toString().trim();
                final String firscontactsName_value = firscontactsName.getText().toString().trim();
                // Checks run in order name, nation, first-contact name, phone, image; the first
                // failure shows its toast and returns before any network call.
                if (TextUtils.isEmpty(childName_value)) {
                    showToast("请输入宝宝姓名");
                    return;
                }

                if (TextUtils.isEmpty(nation_value)) {
                    showToast("请输入民族");
                    return;
                }
                if (TextUtils.isEmpty(firscontactsName_value)) {
                    showToast("请填写第一联系人姓名");
                    return;
                }
                final String firscontacts_value = firscontacts.getText().toString().trim();

                // The phone number is validated by PublicStatic.isMobile on the trimmed text; a
                // failing number blocks submission with the nophone11 string.
                if (!PublicStatic.isMobile(firscontacts_value.toString().trim())) {
                    showToast(getString(R.string.nophone11));
                    return;
                }
                // The list can be empty here after a long press removes the only image.
                if (list.isEmpty()) {
                    showToast("请添加孩子照片");
                    return;
                }
                // Unchanged head image: submit without uploading
                if (list.get(0).getCompressPath().equals(bean.getChild_head())) {
                    // child_sex is the code as a string (for example code 2 becomes "2") and
                    // parent_role is cur_key from the spinner; no circle_files entry is sent in
                    // this branch.
                    Map<String, Object> body = new HashMap<>();
                    body.put("member_id", memberId);
                    body.put("child_id", childId);
                    body.put("child_name", childName_value);
                    body.put("child_birthday", childBirthday_value);
                    body.put("child_sex", newSex + "");
                    body.put("parent_role", cur_key);
                    body.put("nation", nation_value);
                    body.put("firscontacts", firscontacts_value);
                    body.put("firscontacts_name", firscontactsName_value);
                    HttpUtils.postHttpMessageJson2("https://rest.service.example/tongban-api-2/child/updateChild", body, CommonBean.class, new RequestCallBack<CommonBean>() {
                        @Override
                        public void requestSuccess(CommonBean bean) {
                            // Only status 200 counts as success; any other status shows the server
                            // message and leaves the activity open for another try.
                            if (bean.getStatus() == 200) {
                                showToast("孩子信息已提交");
                                // Result code 111 tells the caller the child was updated.
                                setResult(111);
                                // Posted sticky so a subscriber that registers after this activity
                                // finishes still receives the change.
                                EventBus.getDefault().postSticky(new MyEvent("baby_info_change", "4"));

                                finish();
                            } else {
                                showToast(bean.getMessage());
                            }
                        }

                        @Override
                        public void requestError(String errorMsg, int errorCode) {
                            showToast("网络请求错误");
                            LogUtil.e("appdebug", errorMsg);
                        }
                    });
                } else {
                    // The progress view is shown here, and every failure below hides it.
                    progressView.show();
                    if (list.size() > 0) {
                        // Receives the upload token; every upload and the final update post start
                        // from its success branch.
                        RequestCallBack<QiniuTokenBean> requestCallBack = new RequestCallBack<QiniuTokenBean>() {
                            @Override
                            public void requestSuccess(QiniuTokenBean bean) {
                                if (bean.getStatus() == 200) {
                                    qiToken = bean.getData().getToken();
                                    // Upload settings for this batch: HTTPS on, connect timeout 10
                                    // and response timeout 60 in the SDK's units.
                                    Configuration config = new Configuration.Builder()
                                            .connectTimeout(10)
                                            .useHttps(true)
                                            .responseTimeout(60)
                                            .build();
                                    // Cleared so results from an earlier commit attempt do not
                                    // count toward this batch's completion check.
                                    list_files.clear();
                                    // All uploads start at once without waiting for each other, so
                                    // their completion handlers can run in any order.
                                    for (int i = 0; i < list.size(); i++) {

                                        UploadManager uploadManager = new UploadManager(config, 3);
                                        uploadManager.put(list.get(i).getCompressPath(), null, qiToken,
                                                new UpCompletionHandler() {
                                                    @Override
                                                    public void complete(String key, ResponseInfo info, JSONObject res) {
                                                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                                                        if (info.isOK()) {
                                                            SendFankuiActivity.files files = new SendFankuiActivity.files();
                                                            try {
                                                                // The stored path is a fixed files host plus the
                                                                // upload's hash, and the size comes from the
                                                                // response's fsize field.
                                                                files.file_path = "http://files.service.example/" + res.getString("hash");
                                                                files.file_size = res.getString("fsize");
                                                                list_files.add(files);
                                                                // Example: with one image, the first successful
                                                                // completion makes both sizes 1, so the update is
                                                                // posted; with two, only the second success posts
                                                                // it.
                                                                if (list_files.size() == list.size()) {
                                                                    Map<String, Object> body = new HashMap<>();
                                                                    body.put("member_id", SPUtil.getMemberId(mContext));
                                                                    // EditBabyActivity.this is needed because the
                                                                    // callback's parameter named bean hides the
                                                                    // activity's bean field.
                                                                    body.put("child_id", EditBabyActivity.this.bean.getChild_id());
                                                                    body.put("child_name", childName_value);
                                                                    body.put("child_birthday", childBirthday_value);
                                                                    body.put("child_sex", newSex + "");
                                                                    body.put("parent_role", cur_key);
                                                                    body.put("nation", nation_value);
                                                                    body.put("firscontacts", firscontacts_value);
                                                                    body.put("firscontacts_name", firscontactsName_value);
                                                                    // Sends the upload result objects gathered in
                                                                    // list_files, in completion order.
                                                                    body.put("circle_files", list_files);
                                                                    HttpUtils.postHttpMessageJson2("https://rest.service.example/tongban-api-2/child/updateChild", body, CommonBean.class, new RequestCallBack<CommonBean>() {
                                                                        @Override
                                                                        public void requestSuccess(CommonBean bean) {
                                                                            if (bean.getStatus() == 200) {
                                                                                showToast("孩子信息已提交");
                                                                                setResult(111);
                                                                                EventBus.getDefault().postSticky(new MyEvent("baby_info_change", "4"));
                                                                                finish();
                                                                            } else {
                                                                                showToast(bean.getMessage());
                                                                                // On a non-200 status the progress view is dismissed
                                                                                // and the activity stays open so the user can retry.
                                                                                progressView.dismissImmediately();
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void requestError(String errorMsg, int errorCode) {
                                                                            showToast("网络请求错误");
                                                                            progressView.dismissImmediately();
                                                                            LogUtil.e("appdebug", errorMsg);
                                                                        }
                                                                    });
                                                                }
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                            Log.e("appdebug", info.path + "json:" + res);
                                                        } else {
                                                            showToast("网络请求错误");
                                                            progressView.dismissImmediately();
                                                            Log.e("appdebug", info.path + "json:" + res);
                                                        }
                                                    }
                                                }, null);

                                    }
                                } else {
                                    showToast("网络请求错误");
                                    progressView.dismissImmediately();
                                }
                            }

                            @Override
                            public void requestError(String errorMsg, int errorCode) {
                                Log.e("appdebug", "sdf" + errorMsg);
                                showToast("网络请求错误");
                                progressView.dismissImmediately();
                            }
                        };
                        // Starts the chain: the token response triggers the uploads, and the last
                        // upload triggers the update post.
                        HttpUtils.getHttpMessage("https://rest.service.example/tongban-api-2/common/qiniuToken?", QiniuTokenBean.class, requestCallBack);
                    } else {
                        showToast("请添加孩子照片");
                        progressView.dismissImmediately();

                    }

                }
                break;
            case R.id.child_birthday:
                chooseBirthday();
                break;
            case R.id.iv_head:
                break;
        }
    }

    private void chooseBirthday() {
        // Range is 1970-01-01 to 2111-01-11 and the wheels always open on 2019-12-12, whatever
        // birthday is shown.
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(1970, 1, 1);
        picker.setSelectedItem(2019, 12, 12);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Joins the picker's strings as year-month-day, for example "2019", "12", "12"
                // becomes "2019-12-12", and shows it in the birthday view that commit reads.
                newBirthday = year + "-" + month + "-" + day;
                childBirthday.setText(newBirthday);
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                // Each wheel listener rebuilds the title from the wheel just moved plus the
                // current values of the other two, so the title tracks the tentative date.
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());

            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);

            }
        });
        picker.show();
    }

    @Override
    protected void createDate() {
        // Fills the role spinner from the dictionary response and wires cur_key to the selected
        // row.
        RequestCallBack<FeedbackTypeBean> callBack = new RequestCallBack<FeedbackTypeBean>() {
            @Override
            public void requestSuccess(FeedbackTypeBean bean) {
                if (bean.getStatus() == 200) {
                    List<FeedbackTypeBean.DataBean> data = bean.getData();
                    // Each entry adds its value and key at the same index, keeping the two lists
                    // aligned.
                    for (int i = 0; i < data.size(); i++) {
                        FeedbackTypeBean.DataBean dataBean = data.get(i);
                        dict_value.add(dataBean.getDict_value());
                        dict_key.add(dataBean.getDict_key());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(EditBabyActivity.this, android.R.layout.simple_spinner_item, dict_value);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    parentRoleName.setAdapter(adapter);
                    // Selects the first row whose key equals the stored parent_role; if none
                    // matches, the spinner keeps its default row.
                    for (int i = 0; i < dict_key.size(); i++) {
                        if (dict_key.get(i).equals(EditBabyActivity.this.bean.getParent_role())) {
                            parentRoleName.setSelection(i, true);
                            break;
                        }
                    }
                    // Attached after the preselection, and maps the selected row index back to its
                    // key through dict_key.
                    parentRoleName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            cur_key = dict_key.get(i);
                            cur_pos = i;
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                } else {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorCode) {
                // Shows the raw error text from the request layer.
                showToast(errorMsg);
            }
        };
        HttpUtils.getHttpMessage("https://rest.service.example/tongban-api-2/child/getParentRole", FeedbackTypeBean.class, callBack);
    }

    //初始化图片
    private void initGridView() {
        // The adapter reads list directly, so the grid shows exactly the images that commit will
        // check.
        mGridViewAddImgAdapter = new RoundGridViewAdapter(mContext, list);
        rc_tupian.setAdapter(mGridViewAddImgAdapter);
        rc_tupian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any tap opens the gallery for exactly one image, with camera, free-style crop at
                // a 1:1 start ratio and compression; the result comes back to onActivityResult
                // under CHOOSE_REQUEST.
                PictureSelector.create(EditBabyActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .isCamera(true)
                        .isCamera(true)
                        .enableCrop(true)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(true)
                        .compress(true)
                        .withAspectRatio(1, 1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        rc_tupian.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Removes the pressed image from the shared list and redraws; with the list empty,
                // commit stops at the photo check.
                list.remove(position);
                mGridViewAddImgAdapter.notifyDataSetChanged();
                return false;
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed gallery result for CHOOSE_REQUEST changes the images; other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片、视频、音频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                rc_tupian.setVisibility(View.VISIBLE);
                // Replaces rather than appends, so element 0 becomes the new image; its compress
                // path is a local file that differs from child_head, so commit takes the upload
                // branch.
                list.clear();
                list.addAll(selectList);
                mGridViewAddImgAdapter.notifyDataSetChanged();
            }
        }
    }
}
