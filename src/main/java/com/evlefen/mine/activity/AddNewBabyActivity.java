/*
 * Screen that registers a new child. It collects the name, sex, parent role, birth date, nation,
 * first contact's name and phone, and photos picked one at a time. createDate loads the
 * parent-role options into the spinner, keeping labels in dict_value and keys in dict_key at
 * matching indices, and the spinner listener records the chosen key and position. Tapping the
 * commit view checks the fields in order, fetches an upload token, and uploads each chosen photo
 * with Qiniu. Once every upload has reported back successfully, it posts the form and the uploaded
 * file records to the save endpoint. When the save succeeds it posts a sticky EventBus event and
 * finishes.
 */
package com.evlefen.mine.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddNewBabyActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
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
    /**
     * Set only by the date picker, as year-month-day; it stays null until a date is picked, and
     * commit refuses to continue while it is empty.
     */
    private String newBirthday;
    /**
     * 0 means no sex chosen yet and stops commit; the radio listener sets 1, 2 or 3 for rb1, rb2
     * or rb3.
     */
    private int newSex = 0;
    @BindView(R.id.nation)
    EditText nation;
    @BindView(R.id.firscontacts_name)
    EditText firscontactsName;
    @BindView(R.id.firscontacts)
    EditText firscontacts;
    @BindView(R.id.btn_commit)
    LinearLayout btnCommit;
    /**
     * Upload token from the latest token request, shared by every photo upload started in that
     * round.
     */
    private String qiToken;
    /**
     * Records (URL built from the returned hash, plus size) of the photos uploaded in the current
     * commit round; comparing its size with list tells when all uploads are done.
     */
    private List<SendFankuiActivity.files> list_files;
    @BindView(R.id.gridView)
    GridView rc_tupian;
    /**
     * Photos chosen through the picker; this same list backs the grid adapter, so every change to
     * it is followed by notifyDataSetChanged.
     */
    private List<LocalMedia> list;
    RoundGridViewAdapter mGridViewAddImgAdapter;

    @Override
    public String getTitleText() {
        return "添加宝宝";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_new_baby;
    }

    /**
     * Requests the parent-role options. Until this succeeds the spinner has no adapter and cur_key
     * stays null, so commit is refused with the role message.
     */
    @Override
    protected void createDate() {
        HttpUtils.getHttpMessage("https://rest.babyapp.example/tongban-api-2/child/getParentRole", FeedbackTypeBean.class, new RequestCallBack<FeedbackTypeBean>() {
            @Override
            public void requestSuccess(FeedbackTypeBean bean) {
                if (bean.getStatus() == 200) {
                    List<FeedbackTypeBean.DataBean> data = bean.getData();
                    // Labels and keys are appended in the same order, so one spinner position
                    // indexes both lists.
                    for (int i = 0; i < data.size(); i++) {
                        FeedbackTypeBean.DataBean dataBean = data.get(i);
                        dict_value.add(dataBean.getDict_value());
                        dict_key.add(dataBean.getDict_key());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(AddNewBabyActivity.this, android.R.layout.simple_spinner_item, dict_value);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    parentRoleName.setAdapter(adapter);
                    // Android reports an initial selection once the adapter is laid out, so the
                    // first role's key and position are normally recorded without the user
                    // touching the spinner.
                    parentRoleName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {  //添加Spinner事件监听
                        @Override
                        public void onItemSelected(AdapterView<?> parent, final View view, int pos, long id) {
                            cur_key = dict_key.get(pos);
                            cur_pos = pos;
                        }

                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                } else {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void requestError(String errorMsg, int error_type) {
                showToast(errorMsg);
            }
        });
    }

    /**
     * Key of the selected role, used only for the emptiness check before commit; the saved role
     * key and label are both read through cur_pos.
     */
    String cur_key;
    int cur_pos;
    List<String> dict_value = new ArrayList<>();
    List<String> dict_key = new ArrayList<>();

    @Override
    protected void createView() {
        // Both lists must exist before initGridView hands list to the adapter and before any
        // upload callback appends to list_files.
        list_files = new ArrayList<>();
        list = new ArrayList<>();
        imageEngine = new GlideImageEngine();
        initGridView();
        // Maps the checked radio button to newSex; each branch compares against a different id, so
        // one change sets one value.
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
        mGridViewAddImgAdapter = new RoundGridViewAdapter(mContext, list);
        rc_tupian.setAdapter(mGridViewAddImgAdapter);
        // A tap on any cell opens the gallery for one image, cropped to a square with a circular
        // overlay and compressed. The result returns through onActivityResult with request code
        // 188.
        rc_tupian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //添加图片
                PictureSelector.create(AddNewBabyActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .isCamera(true)
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .enableCrop(true)// 是否裁剪 true or false
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(true)// 是否圆形裁剪 true or false是
                        .compress(true)// 是否压缩 true or false是
                        .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .forResult(188);
            }
        });
        // A long press deletes the photo at the pressed position from list and redraws the grid.
        rc_tupian.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                list.remove(position);
                mGridViewAddImgAdapter.notifyDataSetChanged();
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing. For code 188 the picked items are appended rather than
        // replacing the old ones, so repeated picks accumulate photos; for example, two picks
        // leave two photos to upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                    rc_tupian.setVisibility(View.VISIBLE);
                    list.addAll(selectList1);
                    mGridViewAddImgAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * One handler for the three views the binding class wires to clicks; a tap on the head image
     * does nothing.
     */
    @OnClick({R.id.iv_head, R.id.child_birthday, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                break;
            case R.id.child_birthday:
                chooseBirthday();
                break;
            case R.id.btn_commit:
                // Trimmed values are held in finals so the nested upload and save callbacks send
                // the text as it was when commit was tapped.
                final String childName_value = childName.getText().toString().trim();
                final String nation_value = nation.getText().toString().trim();
                final String firscontactsName_value = firscontactsName.getText().toString().trim();
                final String firscontacts_value = firscontacts.getText().toString().trim();
                //所有填写完成之后再提交

                if (TextUtils.isEmpty(childName_value)) {
                    showToast("请输入宝宝姓名");
                    return;
                }
                if (TextUtils.isEmpty(cur_key)) {
                    showToast("请输入角色名称");
                    return;
                }
                if (TextUtils.isEmpty(newBirthday)) {
                    showToast("请选择出生日期");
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
                if (TextUtils.isEmpty(firscontacts_value)) {
                    showToast("请填写第一联系人电话");
                    return;
                }
                // The phone format is checked through PublicStatic.isMobile after the empty check,
                // so an empty field gets the fill-in message rather than the format message.
                if (!PublicStatic.isMobile(firscontacts_value.toString().trim())) {
                    showToast(getString(R.string.nophone11));
                    return;
                }
                if (newSex == 0) {
                    showToast("请选择性别");
                    return;
                }
                // At least one photo is required; with none, no request is made.
                if (list.size() > 0) {
                    // Every failure path below dismisses this progress view; the success path
                    // finishes the activity instead.
                    progressView.show();
                    //获取七牛云Token值
                    RequestCallBack rcb = new RequestCallBack<QiniuTokenBean>() {
                        @Override
                        public void requestSuccess(QiniuTokenBean bean) {
                            if (bean.getStatus() == 200) {
                                qiToken = bean.getData().getToken();
                                // All uploads in this round share this configuration: HTTPS, with
                                // connect and response timeouts of 10 and 60.
                                Configuration config = new Configuration.Builder()
                                        .connectTimeout(10) // 设置上传超时时间
                                        .useHttps(true)
                                        .responseTimeout(60) // 设置服务器响应超时时间
                                        .build();
                                // 重新提交时清除上一次的上传结果
                                list_files.clear();
                                // One upload is started per photo, each through its own
                                // UploadManager, sending the compressed file path with a null key.
                                // Callbacks may arrive in any order, so completion is judged by
                                // count, not by index.
                                for (int one = 0; one < list.size(); one++) {
                                    UploadManager uploadManager = new UploadManager(config, 3);//参数二表示上传线程数
                                    uploadManager.put(list.get(one).getCompressPath(), null, qiToken, new UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, ResponseInfo info, JSONObject json) {
                                            if (info.isOK()) {
                                                SendFankuiActivity.files files = new SendFankuiActivity.files();
                                                try {
                                                    // The URL joins a fixed host with the hash from the
                                                    // upload response, and fsize is kept as text; a
                                                    // missing field throws JSONException, which skips
                                                    // the add.
                                                    files.file_path = "http://oss.files.example/" + json.getString("hash");
                                                    files.file_size = json.getString("fsize");
                                                    list_files.add(files);
                                                    // The record is saved only when the number of
                                                    // finished uploads equals the number of chosen
                                                    // photos. A failed upload, or a JSONException before
                                                    // the add, leaves the count short, so the save never
                                                    // runs; a failed upload also hides the progress view.
                                                    if (list_files.size() == list.size()) {
                                                        //所有都已上传完成
                                                        Map<String, Object> json_map = new HashMap<>();
                                                        json_map.put("member_id", SPUtil.getMemberId(mContext));
                                                        json_map.put("child_name", childName_value);
                                                        json_map.put("child_birthday", newBirthday);
                                                        // Role key and label are both read at cur_pos from
                                                        // the parallel lists filled in createDate. Example:
                                                        // with roles loaded as A, B and the second chosen,
                                                        // cur_pos 1 sends dict_key[1] and dict_value[1].
                                                        json_map.put("parent_role", dict_key.get(cur_pos));
                                                        json_map.put("parent_role_name", dict_value.get(cur_pos));
                                                        // Sex is sent as text; for example, 2 becomes "2".
                                                        json_map.put("child_sex", newSex + "");
                                                        json_map.put("nation", nation_value);
                                                        json_map.put("firscontacts", firscontacts_value);
                                                        json_map.put("firscontacts_name", firscontactsName_value);
                                                        json_map.put("circle_files", list_files);
                                                        HttpUtils.postHttpMessageJson2("https://rest.babyapp.example/tongban-api-2/child/saveChild", json_map, CommonBean.class, new RequestCallBack<CommonBean>() {
                                                            @Override
                                                            public void requestSuccess(CommonBean bean) {
                                                                if (bean.getStatus() == 200) {
                                                                    showToast("添加宝宝成功");
                                                                    // Posted as sticky, so a subscriber that registers
                                                                    // after this post still receives the
                                                                    // baby_info_change event.
                                                                    EventBus.getDefault().postSticky(new MyEvent("baby_info_change", "4"));
                                                                    finish();
                                                                } else {
                                                                    showToast(bean.getMessage());
                                                                    progressView.dismissImmediately();
                                                                }
                                                            }

                                                            @Override
                                                            public void requestError(String errorMsg, int error_type) {
                                                                showToast("网络请求错误");
                                                                LogUtil.e("debuglog", errorMsg);
                                                                progressView.dismissImmediately();
                                                            }
                                                        });
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                // Logged for each successful upload, whether or not
                                                // the JSON fields were read.
                                                Log.e("debuglog", info.path + "json:" + json);
                                            } else {
                                                // A failed upload shows an error and hides the
                                                // progress view, but the other uploads keep running.
                                                showToast("网络请求错误");
                                                progressView.dismissImmediately();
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
                        public void requestError(String errorMsg, int error_type) {
                            Log.e("debuglog", "sdf" + errorMsg);
                            showToast("网络请求错误");
                            progressView.dismissImmediately();
                        }
                    };
                    // The token request starts the chain; the uploads and the save all run inside
                    // its success callback.
                    HttpUtils.getHttpMessage("https://rest.babyapp.example/tongban-api-2/common/qiniuToken?", QiniuTokenBean.class, rcb);
                } else {
                    showToast("请添加孩子照片");
                }

                break;
        }
    }

    /**
     * Opens a wheel date picker limited to 1 January 1970 through today. The picked date is
     * written to newBirthday and shown on the birthday label.
     */
    private void chooseBirthday() {
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        //添加权重，文字看着舒服点
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added for the picker's 1–12 months;
        // Calendar.MONTH 0 becomes 1 for January.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        picker.setRangeEnd(year, month, day);
        picker.setRangeStart(1970, 1, 1);
        // The wheels start at a fixed date rather than today.
        picker.setSelectedItem(2019, 12, 12);

        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {

                // The picker's strings are joined with dashes; for example, year 2018, month 05
                // and day 03 give 2018-05-03.
                newBirthday = year + "-" + month + "-" + day;
                childBirthday.setText(newBirthday);
            }
        });
        // While a wheel turns, the title previews the date using the moved wheel's new value and
        // the picker's current values for the other two.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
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

    /**
     * Settings for the image browser library; the engine itself is created in createView.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    private ImageEngine imageEngine;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;


}
