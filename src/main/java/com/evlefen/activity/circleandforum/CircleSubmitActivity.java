/*
 * Lets the user build a post from text, up to 30 images or a single video, plus a place name, then
 * publish it. On creation, a nearby place search fills in a default address. The image grid opens
 * a popup that offers camera capture, an image gallery or a video gallery. Every pick comes back
 * through onActivityResult, which updates the shared isPhoto, list and video_file state. Submit
 * reads that state: images or a video go to CircleSubmitService together with a locally stored
 * preview, while text alone is posted straight to the server.
 */
package com.evlefen.activity.circleandforum;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bumptech.glide.Glide;
import com.evlefen.CircleSubmitService;
import com.evlefen.R;
import com.evlefen.activity.TaskCamActivity;
import com.evlefen.adapter.GridView2Adapter;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.CircleBean;
import com.evlefen.bean.CircleSubmitBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.JsonUtil;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.SPUtil;
import com.evlefen.utils.TimeUtils;
import com.evlefen.widget.GlideImageEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class CircleSubmitActivity extends BaseActivity {

    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.gridView)
    GridView rc_tupian;
    /**
     * Chosen image paths in grid order; it is handed to the grid adapter, and each change here is
     * followed by notifyDataSetChanged so the grid redraws.
     */
    private List<String> list;
    /**
     * Results of the nearby search; only the first entry's name is ever used.
     */
    private List<PoiInfo> list_poi;
    /**
     * Rebuilt on each media submit to describe the files inside the stored preview.
     */
    List<CircleBean.DataBean.CircleFilesBean> list_prew;
    GridView2Adapter mGridViewAddImgAdapter;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    private ImageEngine imageEngine;
    /**
     * Display settings passed to the image browser when an image cell is tapped.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    /**
     * True once images are chosen, false when a video is chosen or nothing is; submit checks it
     * first to pick the image route.
     */
    private Boolean isPhoto = false;
    /**
     * An empty string means no video; the video route of submit tests exactly this value.
     */
    private String video_file = "";
    /**
     * Place name sent with media posts, filled from the nearby search or the map picker.
     */
    private String address = "";
    @BindView(R.id.rel_grid)
    RelativeLayout rel_grid;
    @BindView(R.id.rel_yulan)
    RelativeLayout rel_yulan;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_bofang)
    ImageView iv_bofang;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_submit;
    }

    @Override
    protected void createView() {
        list = new ArrayList<>();
        imageEngine = new GlideImageEngine();
        initGridView();
        // Long-pressing the video preview discards the video and shows the image grid again, so
        // the user can make a new choice.
        rel_yulan.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                isPhoto = false;
                rel_grid.setVisibility(View.VISIBLE);
                rel_yulan.setVisibility(View.GONE);
                video_file = "";
                return true;
            }
        });
        mPoiSearch = PoiSearch.newInstance();
        OnGetPoiSearchResultListener poilistener = new OnGetPoiSearchResultListener() {
            // Called when the nearby search finishes; if the result list is null, the address
            // label is left as it was.
            @Override
            public void onGetPoiResult(PoiResult result) {
                Log.e("ningning", (result.getAllPoi() == null) + "");
                if (result.getAllPoi() != null) {
                    list_poi = result.getAllPoi();
                    if (list_poi != null && list_poi.size() > 0) {
                        // The nearest place is the post's address until the user picks another.
                        address = list_poi.get(0).getName();
                        tvAddress.setText(address);
                    } else {
                        tvAddress.setText("请选择地址");
                    }
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
        // Coordinates are stored as strings. An empty value, or the text form of Double.MIN_VALUE,
        // counts as unknown and falls back to fixed coordinates before parseDouble runs below.
        lon = (String) SPUtil.get(CircleSubmitActivity.this, "longitude", "");
        lat = (String) SPUtil.get(CircleSubmitActivity.this, "latitude", "");
        if (lon.equals("") || lon.equals(String.valueOf(Double.MIN_VALUE))) {
            lon = "125.14069";
        }
        if (lat.equals("") || lat.equals(String.valueOf(Double.MIN_VALUE))) {
            lat = "46.56777";
        }
        // The listener is registered before the search starts, because the results are delivered
        // only through it.
        mPoiSearch.setOnGetPoiSearchResultListener(poilistener);
        // Searches within 1000 metres of the point for the keyword, first page only; LatLng takes
        // latitude first, then longitude.
        mPoiSearch.searchNearby(new PoiNearbySearchOption().
                location(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon))).
                radius(1000).keyword("小区").
                pageNum(1));
    }

    /**
     * Binds the image list to the grid and handles taps and long presses; the code treats index
     * list.size() as the add cell that follows the images.
     */
    private void initGridView() {
        mGridViewAddImgAdapter = new GridView2Adapter(mContext, list);
        rc_tupian.setAdapter(mGridViewAddImgAdapter);
        rc_tupian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e("ningning", i + ":" + list.size());
                // With no images, every tap opens the picker popup; otherwise index list.size() is
                // the add cell and every smaller index is an image.
                if (list.size() > 0) {
                    if (i == list.size()) {
                        // Thirty is the image cap, matching the 30 - list.size() gallery limit;
                        // with 30 images, tapping the cell at index 30 does nothing.
                        if (list.size() != 30) {
                            showPop();
                        }
                    } else {
                        // A separate copy of the paths goes to the browser, which opens at the
                        // tapped position i.
                        ArrayList<String> imageList = new ArrayList<>();
                        for (int j = 0; j < list.size(); j++) {
                            imageList.add(list.get(j));
                        }
                        MNImageBrowser.with(CircleSubmitActivity.this)
                                .setTransformType(transformType)
                                .setIndicatorType(indicatorType)
                                .setCurrentPosition(i)
                                .setImageEngine(imageEngine)
                                .setImageList(imageList)
                                .setScreenOrientationType(screenOrientationType)
                                .setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(FragmentActivity activity, ImageView view, int position, String imagePath) {

                                    }
                                })
                                .setOnLongClickListener(new OnLongClickListener() {
                                    @Override
                                    public void onLongClick(FragmentActivity activity, ImageView view, int position, String imagePath) {

                                    }
                                })
                                .show(ivBottom);
                    }
                } else {
                    showPop();
                }
            }
        });
        rc_tupian.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // the cell at list.size() is the add button, not an image
                if (list.size() > 0 && i < list.size()) {
                    // Removing the last image leaves no media, so isPhoto resets and the popup's
                    // video option and label come back; these popup views are created in initPop
                    // on the first showPop.
                    if (list.size() == 1) {
                        isPhoto = false;
                        tv_paishe.setText("拍摄(照片或视频)");
                        rel_pvideo.setVisibility(View.VISIBLE);
                    }
                    list.remove(i);
                    mGridViewAddImgAdapter.notifyDataSetChanged();
                }
                // Returning true consumes the long press so no normal click fires after it.
                return true;
            }
        });
    }

    String lon, lat;//存储经纬度
    PoiSearch mPoiSearch;

    /**
     * Back closes the screen. The address row opens the map picker under request 600. Submit sends
     * the post by one of three routes, chosen from isPhoto and video_file.
     */
    @OnClick({R.id.iv_back, R.id.rel_address, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rel_address:
                Intent intent = new Intent(this, MapPoiSearchActivity.class);
                startActivityForResult(intent, 600);
                break;
            case R.id.tv_submit:
                // Image route: the upload is handed to CircleSubmitService and the screen closes
                // at once with result 100, without waiting for the upload.
                if (isPhoto) {
                    Intent intent1 = new Intent(CircleSubmitActivity.this, CircleSubmitService.class);
                    // The cast selects the Serializable overload of putExtra, so the whole path
                    // list travels under sfiles.
                    intent1.putExtra("sfiles", (Serializable) list);
                    intent1.putExtra("circle_type", "image");
                    // The service gets the untrimmed text, while the preview below stores the
                    // trimmed text.
                    intent1.putExtra("circle_content", editText.getText().toString());
                    intent1.putExtra("address", address);
                    // Builds a preview of the post, marked isPrew, from the stored member head and
                    // nick, the chosen address and the current time.
                    CircleBean.DataBean dataBean = new CircleBean.DataBean();
                    dataBean.isPrew = true;
                    dataBean.setCircle_type("image");
                    dataBean.setCircle_address(address);
                    dataBean.setMember_head((String) SPUtil.get(CircleSubmitActivity.this, "member_head", ""));
                    dataBean.setCircle_content(editText.getText().toString().trim());
                    dataBean.setMember_nick((String) SPUtil.get(CircleSubmitActivity.this, "member_nick", ""));
                    dataBean.setCreate_time(TimeUtils.getDateToString(System.currentTimeMillis()));
                    list_prew = new ArrayList<>();
                    // One image entry per chosen path, kept in grid order.
                    for (int i = 0; i < list.size(); i++) {
                        CircleBean.DataBean.CircleFilesBean circlefilesbean = new CircleBean.DataBean.CircleFilesBean();
                        circlefilesbean.setFile_type("image");
                        circlefilesbean.setFile_path(list.get(i));
                        list_prew.add(circlefilesbean);
                    }
                    dataBean.setCircle_files(list_prew);
                    // The preview is saved as JSON under prew_bean, and have_prew is set to true,
                    // before the service is started.
                    SPUtil.put(CircleSubmitActivity.this, "prew_bean", JsonUtil.objectToJson(dataBean));
                    SPUtil.put(CircleSubmitActivity.this, "have_prew", true);
                    startService(intent1);
                    setResult(100);
                    finish();
                } else {
                    // Video route: the same steps as the image route, with the single video path
                    // wrapped in a one-element list and one video entry in the preview.
                    if (!video_file.equals("")) {
                        List<String> list_video = new ArrayList<>();
                        list_video.add(video_file);
                        Intent intent1 = new Intent(CircleSubmitActivity.this, CircleSubmitService.class);
                        intent1.putExtra("sfiles", (Serializable) list_video);
                        intent1.putExtra("circle_type", "video");
                        intent1.putExtra("circle_content", editText.getText().toString());
                        intent1.putExtra("address", address);
                        CircleBean.DataBean dataBean = new CircleBean.DataBean();
                        dataBean.isPrew = true;
                        dataBean.setCircle_type("video");
                        dataBean.setCircle_address(address);
                        dataBean.setMember_head((String) SPUtil.get(CircleSubmitActivity.this, "member_head", ""));
                        dataBean.setCircle_content(editText.getText().toString().trim());
                        dataBean.setMember_nick((String) SPUtil.get(CircleSubmitActivity.this, "member_nick", ""));
                        dataBean.setCreate_time(TimeUtils.getDateToString(System.currentTimeMillis()));
                        list_prew = new ArrayList<>();
                        CircleBean.DataBean.CircleFilesBean circlefilesbean = new CircleBean.DataBean.CircleFilesBean();
                        circlefilesbean.setFile_type("video");
                        circlefilesbean.setFile_path(video_file);
                        list_prew.add(circlefilesbean);
                        dataBean.setCircle_files(list_prew);
                        SPUtil.put(CircleSubmitActivity.this, "prew_bean", JsonUtil.objectToJson(dataBean));
                        SPUtil.put(CircleSubmitActivity.this, "have_prew", true);
                        startService(intent1);
                        setResult(100);
                        finish();
                    } else {
                        // Text route, used when neither images nor a video are chosen; empty or
                        // blank text is refused with a toast.
                        if (editText.getText() == null || editText.getText().toString().trim().equals("")) {
                            showToast("请填写内容或选择视频和照片");
                        } else {
                            // The 300 limit counts the untrimmed text and applies only on this
                            // route; 301 characters, spaces included, shows the limit toast.
                            if (editText.getText().toString().length() > 300) {
                                showToast("最多输入300字内容");
                            } else {
                                // Request fields come from SharedPreferences; the address and
                                // coordinates here are the stored ones, not the address field or
                                // the fallback coordinates from createView.
                                Map<String, Object> map = new HashMap<>();
                                map.put("member_id", (String) SPUtil.get(CircleSubmitActivity.this, "member_id", ""));
                                map.put("member_type", (String) SPUtil.get(CircleSubmitActivity.this, "member_type", ""));
                                map.put("institution_id", (String) SPUtil.get(CircleSubmitActivity.this, "institution_id", ""));
                                map.put("grade_id", (String) SPUtil.get(CircleSubmitActivity.this, "grade_id", ""));
                                map.put("class_id", (String) SPUtil.get(CircleSubmitActivity.this, "class_id", ""));
                                map.put("circle_content", editText.getText().toString());
                                // circle_open and circle_type are fixed strings on this route.
                                map.put("circle_open", "true");
                                map.put("circle_address", (String) SPUtil.get(CircleSubmitActivity.this, "address", ""));
                                map.put("circle_longitude", (String) SPUtil.get(CircleSubmitActivity.this, "longitude", ""));
                                map.put("circle_files", list);
                                map.put("circle_latitude", (String) SPUtil.get(CircleSubmitActivity.this, "latitude", ""));
                                map.put("circle_type", "text");
                                HttpUtils.postHttpMessageJson2("https://rest.service.example/api-2/circle/saveDynamic", map, CircleSubmitBean.class, new RequestCallBack<CircleSubmitBean>() {
                                    @Override
                                    public void requestSuccess(CircleSubmitBean circleSubmitBean) {
                                        // The screen closes only on status 200 with non-null data;
                                        // the "circle_submit" local broadcast tells listeners to
                                        // refresh. A refusal shows the server's message and the
                                        // user stays here.
                                        if (circleSubmitBean.getStatus() == 200) {
                                            if (circleSubmitBean.getData() != null) {
                                                Intent i = new Intent("circle_submit");
                                                LocalBroadcastManager.getInstance(CircleSubmitActivity.this).sendBroadcast(i);
                                                finish();
                                            }
                                        } else showToast(circleSubmitBean.getMessage());
                                    }

                                    // Network failures are only logged, so the user stays on the
                                    // screen with no message.
                                    @Override
                                    public void requestError(String msg, int code) {
                                        LogUtil.e("ningning", msg);
                                    }
                                });
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // From the camera screen, result 200 brings a video path and result 300 a photo
                // path, both under the filepath extra.
                if (resultCode == 200) {
                    isPhoto = false;
                    rel_grid.setVisibility(View.GONE);
                    // Video mode hides the grid and shows the preview, with Glide loading the
                    // video's frame into ivAdd.
                    rel_yulan.setVisibility(View.VISIBLE);
                    video_file = data.getStringExtra("filepath");
                    Glide.with(CircleSubmitActivity.this).load(video_file).into(ivAdd);
                    // Both the preview and its play icon play the current video; the listeners are
                    // set again on each result so they use the latest path.
                    rel_yulan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PictureSelector.create(CircleSubmitActivity.this)
                                    .externalPictureVideo(video_file);
                        }
                    });
                    iv_bofang.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PictureSelector.create(CircleSubmitActivity.this)
                                    .externalPictureVideo(video_file);
                        }
                    });
                } else if (resultCode == 300) {
                    isPhoto = true; //true为图片 false为视频
                    tv_paishe.setText("拍摄照片");
                    // Each camera photo is added to the grid, and hiding the video-gallery option
                    // keeps images and video from being mixed.
                    list.add(data.getStringExtra("filepath"));
                    mGridViewAddImgAdapter.notifyDataSetChanged();
                    rel_pvideo.setVisibility(View.GONE);
                }
                break;
            case 200:
                // Gallery images are stored by compressed path, because the gallery request set
                // compress(true).
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    isPhoto = true;
                    rel_pvideo.setVisibility(View.GONE);
                    tv_paishe.setText("拍摄照片");
                    for (int i = 0; i < selectList.size(); i++) {
                        list.add(selectList.get(i).getCompressPath());
                    }
                    mGridViewAddImgAdapter.notifyDataSetChanged();
                }
                break;
            case 300:
                List<LocalMedia> selectList_video = PictureSelector.obtainMultipleResult(data);
                // Only the first selection is used; the request allowed a single video.
                if (selectList_video != null && selectList_video.size() > 0) {
                    isPhoto = false;
                    rel_grid.setVisibility(View.GONE);
                    rel_yulan.setVisibility(View.VISIBLE);
                    if (selectList_video != null && selectList_video.size() > 0) {
                        video_file = selectList_video.get(0).getPath();
                        Glide.with(CircleSubmitActivity.this).load(selectList_video.get(0).getPath()).into(ivAdd);
                        rel_yulan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PictureSelector.create(CircleSubmitActivity.this)
                                        .externalPictureVideo(selectList_video.get(0).getPath());
                            }
                        });
                        iv_bofang.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PictureSelector.create(CircleSubmitActivity.this)
                                        .externalPictureVideo(selectList_video.get(0).getPath());
                            }
                        });
                    }
                }
                break;
            // An empty or missing returned address resets address to "" and keeps the label
            // unchanged; the picker's back icon returns no data at all.
            case 600:
                address = data == null ? "" : data.getStringExtra("address");
                if (!TextUtils.isEmpty(address)) {
                    tvAddress.setText(address);
                } else {
                    address = "";
                }
                break;
        }
    }

    private PopupWindow pop;
    private TextView tv_paishe;
    RelativeLayout rel_photo;
    RelativeLayout rel_video;
    RelativeLayout rel_pvideo;

    /**
     * Creates the popup on first use, then shows it centred over the window and dims the window
     * behind it to alpha 0.3; the dismiss listener set in initPop undoes the dimming.
     */
    public void showPop() {
        if (pop == null) {
            initPop();
        }
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(attributes);
    }

    /**
     * Builds the picker popup once and keeps its option views in fields, which the grid long press
     * and onActivityResult later relabel or hide.
     */
    public void initPop() {
        View view = View.inflate(this, R.layout.pop_circle_submit, null);
        rel_video = (RelativeLayout) view.findViewById(R.id.rel_video);
        rel_photo = (RelativeLayout) view.findViewById(R.id.rel_photo);
        rel_pvideo = (RelativeLayout) view.findViewById(R.id.rel_pvideo);
        tv_paishe = (TextView) view.findViewById(R.id.tv_paishe);
        // A focusable popup that is outside-touchable closes when the user taps elsewhere, and
        // closing fires the dismiss listener.
        pop = new PopupWindow(view, ViewPager.LayoutParams.WRAP_CONTENT, ViewPager.LayoutParams.WRAP_CONTENT, true);
        pop.setOutsideTouchable(true);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity and clears the dim flag that showPop set.
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(attributes);
            }
        });
        rel_video.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                // Camera, audio and storage permissions are requested together; granted is true
                // only when all three are allowed.
                RxPermissions.getInstance(CircleSubmitActivity.this).request(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    Intent intent = new Intent(CircleSubmitActivity.this, TaskCamActivity.class);
                                    // The camera screen receives the current isPhoto mode, and its
                                    // result comes back under request 100.
                                    intent.putExtra("photo", isPhoto);
                                    startActivityForResult(intent, 100);
                                    pop.dismiss();
                                    Log.i("permissions", "btn_more_sametime：" + granted);
                                } else {
                                    showToast("请手动允许录制视频的系统权限");
                                    Log.i("permissions", "btn_more_sametime：" + granted);
                                }
                            }
                        });
            }
        });
        rel_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery limit is what remains of the 30; with 12 images chosen, up to 18
                // more can be picked, and they return under request 200.
                PictureSelector.create(CircleSubmitActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(30 - list.size())
                        .minSelectNum(1)
                        .isCamera(true)
                        .compress(true)
                        .forResult(200);
                pop.dismiss();
            }
        });
        rel_pvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At most one video can be picked. The stored length value is divided by 1000
                // before use as seconds, so a stored 15000 allows videos of up to 15 seconds.
                PictureSelector.create(CircleSubmitActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .maxSelectNum(1)
                        .videoMaxSecond(SPUtil.getCircleTime(CircleSubmitActivity.this) / 1000)// 显示多少秒以内的视频or音频也可适用
                        .minSelectNum(1)
                        .isCamera(false)
                        .previewVideo(true)
                        .forResult(300);//结果回调onActivityResult code
                pop.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
