/*
 * Shows one institution's detail screen and lets the user act on it. createView reads the
 * institution id, wires a weekday course list and a pager, and calls initData, which fetches the
 * detail, fills the header and adds the remaining pager pages. oriDetailBean stays null until that
 * fetch succeeds, so the map, phone and share actions do nothing before then. The share, collect
 * and comment actions first go through LoginAspect. The comment popup shares the selected-image
 * list with the grid adapter and the picker result, and uploads those images to Qiniu before
 * posting the comment.
 */
package com.evlefen.activity.circleandforum;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evlefen.Myapp;
import com.evlefen.R;
import com.evlefen.activity.LoginActivity;
import com.evlefen.adapter.GridViewAdapter;
import com.evlefen.base.BaseActivity;
import com.evlefen.base.BaseRecyclerAdapter;
import com.evlefen.base.BaseRecyclerHolder;
import com.evlefen.bean.OriDetailBean;
import com.evlefen.bean.PbBean;
import com.evlefen.bean.QiniuTokenBean;
import com.evlefen.bean.WeekBean;
import com.evlefen.fragment.circleandforum.OrgFragment1;
import com.evlefen.fragment.circleandforum.OrgFragment2;
import com.evlefen.fragment.circleandforum.OrgFragment3;
import com.evlefen.fragment.circleandforum.OrgFragment4;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.view.flowlayout.FlowLayout;
import com.evlefen.utils.CircleGlideUtils;
import com.evlefen.utils.DensityUtil2;
import com.evlefen.utils.DialogUtil;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.MyToast;
import com.evlefen.utils.SPUtil;
import com.evlefen.utils.WXShareUtil;
import com.evlefen.widget.CustomViewpager;
import com.evlefen.widget.GlideImageEngine;
import com.evlefen.widget.OvalImage2View;
import com.jacksen.aspectj.annotation.Login;
import com.jacksen.aspectj.core.login.LoginAspect;
import com.luck.picture.lib.PictureSelector;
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
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 机构详情
public class OrgDetailActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Static join-point descriptors, one each for fenxiang, shoucang and showPop. They are filled
     * once by ajc$preClinit, and each wrapper passes its own to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    @BindView(R.id.orgdetail_vp)
    CustomViewpager viewPager;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.ll_bootom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_parent)
    RelativeLayout ll_parent;
    @BindView(R.id.iv_jigou)
    OvalImage2View ivJigou;
    @BindView(R.id.iv_shoucang)
    ImageView iv_shoucang;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rat)
    RatingBar rat;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_pinglun)
    TextView tv_pinglun;
    @BindView(R.id.mianji)
    TextView mianji;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rb4)
    RadioButton rb4;
    @BindView(R.id.rb5)
    RadioButton rb5;
    @BindView(R.id.rb6)
    RadioButton rb6;
    @BindView(R.id.rb7)
    RadioButton rb7;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rel_address)
    RelativeLayout rel_address;
    @BindView(R.id.nestscroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_zaixian)
    LinearLayout ll_zaixian;
    @BindView(R.id.ll_xiangqing)
    LinearLayout ll_xiangqing;
    @BindView(R.id.ll_shipin)
    LinearLayout ll_shipin;
    @BindView(R.id.ll_pinglun)
    LinearLayout ll_pinglun;//评论
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    /**
     * Kept alongside list_fragment so the fourth page's instance can be reached after initData
     * creates it.
     */
    OrgFragment4 orgFragment4;
    String institution_id;
    /**
     * Read from the launching intent and passed unchanged to the first two pager fragments; this
     * class never reads it otherwise.
     */
    private String tiaozhuan = "";
    private List<Fragment> list_fragment;
    private BaseRecyclerAdapter<WeekBean.DataBean> adapter;
    /**
     * Courses for the selected weekday. It is null until the first onRatingChange success replaces
     * it, and the item click reads it by adapter position, so it must stay the same list the
     * adapter was last refreshed with.
     */
    private List<WeekBean.DataBean> list_hor;//水平点击获取的集合
    /**
     * Filled only by a successful initData. Every action that reads institution fields checks it
     * for null first.
     */
    OriDetailBean.DataBean oriDetailBean;
    /**
     * Created lazily by initPop on the first showPop and then reused, so the typed text and the
     * selected images persist between openings.
     */
    PopupWindow pop;
    /**
     * Selected images. The same instance is given to mGridViewAddImgAdapter, grown by
     * onActivityResult, shrunk by a long press and cleared after a comment with images is posted.
     */
    private List<LocalMedia> list;
    GridViewAdapter mGridViewAddImgAdapter;
    private ImageEngine imageEngine;
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    /**
     * Upload results for the current comment. Each successful image upload adds one entry, and the
     * comment is posted once its size equals list's size.
     */
    private List<TaskSubmitActivity.files> list_files;
    private String qiToken;
    /**
     * Collection state taken from getAttention_status. 0 makes the next tap call the save endpoint
     * and anything else calls the delete endpoint. A successful toggle flips it between 0 and 1.
     */
    int shoucang;
    /**
     * Receives QQ share results, both from shareToQQ and from the activity results forwarded in
     * onActivityResult.
     */
    IUiListener mIUiListener;

    static {
        // Builds the join-point descriptors before any instance can call the login-wrapped
        // methods.
        ajc$preClinit();
    }

    /**
     * Each descriptor names its method, the owning class and a void return type. The three fields
     * are not assigned anywhere else.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("OrgDetailActivity.java", OrgDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "fenxiang", "com.evlefen.activity.circleandforum.OrgDetailActivity", "", "", "", "void"), 509);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "shoucang", "com.evlefen.activity.circleandforum.OrgDetailActivity", "", "", "", "void"), 585);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showPop", "com.evlefen.activity.circleandforum.OrgDetailActivity", "", "", "", "void"), 687);
    }

    /**
     * Runs when the screen is built, before any data has arrived. It sets up the list adapters,
     * selects today's weekday tab (which loads its courses) and starts the detail request.
     */
    @Override
    protected void createView() {
        mIUiListener=new MyShareListener();
        imageEngine=new GlideImageEngine();
        list=new ArrayList<>();
        list_files=new ArrayList<>();
        // institution_id is used in every request URL and passed to each fragment. A null extra
        // would be sent as the text "null".
        institution_id = getIntent().getStringExtra("institution_id");
        tiaozhuan = getIntent().getStringExtra("tiaozhuan");
        // The adapter holds the same list that picks and deletes change, so calling
        // notifyDataSetChanged after each change is enough to redraw the grid.
        mGridViewAddImgAdapter=new GridViewAdapter(mContext,list);
        // The listeners are set before the weekday tab is checked below, so that initial check
        // fires onCheckedChanged and loads the first course list.
        rb1.setOnCheckedChangeListener(this);
        rb2.setOnCheckedChangeListener(this);
        rb3.setOnCheckedChangeListener(this);
        rb4.setOnCheckedChangeListener(this);
        rb5.setOnCheckedChangeListener(this);
        rb6.setOnCheckedChangeListener(this);
        rb7.setOnCheckedChangeListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // list_hor is still null here. Rows appear only after onRatingChange hands a list to
        // adapter.refresh.
        adapter = new BaseRecyclerAdapter<WeekBean.DataBean>(this, list_hor, R.layout.item_week) {
            @Override
            public void convert(BaseRecyclerHolder holder, WeekBean.DataBean dataBean, int position) {
                holder.setImgByurl(R.id.iv_head, dataBean.getCourse_head());
                holder.setText(R.id.tv_name, dataBean.getCourse_name());
                holder.setText(R.id.tv_jianjie, dataBean.getCourse_info());
                holder.setText(R.id.tv_kecheng, dataBean.getCourse_week() + " " + dataBean.getCourse_start() + " - " + dataBean.getCourse_end());
                // Course tags are one comma-separated string. For example, "art,music" becomes two
                // flow items. A null mark leaves the row's flow layout as the holder left it.
                if (dataBean.getCourse_mark()!=null) {
                    holder.setFlow(R.id.flowLayout, Arrays.asList(dataBean.getCourse_mark().split(",")));
                }
            }
        };

        // Opening a course requires a stored member id. Without one the user is sent to the login
        // screen and the course is not opened.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                if(TextUtils.isEmpty(SPUtil.getMemberId(mContext))){
                    newActivity(LoginActivity.class);
                    return;
                }
                Intent intent=new Intent(OrgDetailActivity.this,OnLineKechengDetailActivity.class);
                // The course id is turned into a string because the target screen reads this extra
                // as a string.
                intent.putExtra("online_course_muster_id", ""+list_hor.get(position).getCourse_id());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // Switching pages also controls the bottom bar, which is shown only on page 2 (the
        // OrgFragment3 page), and updates the tab headers.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 2) {
                    ll_bottom.setVisibility(View.VISIBLE);
                } else {
                    ll_bottom.setVisibility(View.GONE);
                }
                setTv(position);
                // The pager is resized to the new page, since each page's content has a different
                // height.
                viewPager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        recyclerView.setAdapter(adapter);
        // 获取星期几
        Date date = new Date();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, while the tabs run rb1 for Monday
        // to rb7 for Sunday. So Sunday (1) maps to rb7, and every other day d maps to rb(d-1).
        // Wednesday, for example, is 4, which checks rb3 and requests week=3.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        if (day == 1) {
            rb7.setChecked(true);
        } else if (day == 2) {
            rb1.setChecked(true);
        } else if (day == 3) {
            rb2.setChecked(true);
        } else if (day == 4) {
            rb3.setChecked(true);
        } else if (day == 5) {
            rb4.setChecked(true);
        } else if (day == 6) {
            rb5.setChecked(true);
        } else if (day == 7) {
            rb6.setChecked(true);
        }


        // Only page 0 exists at first. initData adds pages 1 to 3 and then attaches the pager
        // adapter, so list order fixes the page indexes used by onViewClicked.
        list_fragment = new ArrayList<>();
        list_fragment.add(new OrgFragment1(institution_id, viewPager, tiaozhuan));
        initData();
    }

    /**
     * First resets all four headers, then highlights the one for position. A position outside 0 to
     * 3 leaves every header reset.
     */
    private void setTv(int position) {
        setTextCorl();
        switch (position) {
            case 0:
                tv1.setTextColor(Color.parseColor("#728AFF"));
                tv1.setTextSize(16);
                tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                iv1.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv2.setTextColor(Color.parseColor("#728AFF"));
                tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv2.setTextSize(16);
                iv2.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv3.setTextColor(Color.parseColor("#728AFF"));
                tv3.setTextSize(16);
                tv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                iv3.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv4.setTextColor(Color.parseColor("#728AFF"));
                tv4.setTextSize(16);
                tv4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                iv4.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Resets every header's color, typeface and indicator. Text size is not touched here.
     */
    private void setTextCorl() {
        tv1.setTextColor(Color.parseColor("#D1D1D1"));
        tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        iv1.setVisibility(View.GONE);
        tv2.setTextColor(Color.parseColor("#D1D1D1"));
        tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        iv2.setVisibility(View.GONE);
        tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv3.setTextColor(Color.parseColor("#D1D1D1"));
        iv3.setVisibility(View.GONE);
        tv4.setTextColor(Color.parseColor("#D1D1D1"));
        tv4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        iv4.setVisibility(View.GONE);
    }

    /**
     * Loads the institution detail. member_id falls back to "-1" when none is stored, so the
     * request is still sent for a guest.
     */
    public void initData() {
        HttpUtils.getHttpMessage("https://rest.service.example/tongban-api-2/institution/getInsInfo?" +
                        "member_id=" + SPUtil.get(this, "member_id", "-1") + "&institution_id=" + institution_id,
                OriDetailBean.class, new RequestCallBack<OriDetailBean>() {
                    @Override
                    public void requestSuccess(OriDetailBean result) {
                        // Any status other than 200, or missing data, shows the error view
                        // instead. In that case the pager never gets an adapter.
                        if (result.getStatus() == 200 && result.getData() != null) {
                            oriDetailBean = result.getData();
                            // The collect icon starts from the server's attention status: 0 shows
                            // the not-collected image and any other value the collected one.
                            shoucang = result.getData().getAttention_status();//1表示已收藏
                            if (shoucang == 0) {
                                iv_shoucang.setImageResource(R.mipmap.orgshoucang);
                            } else {
                                iv_shoucang.setImageResource(R.mipmap.yishoucang);
                            }
                            Log.e("OrgDetail", result.getData().getAttention_status()+"");
                            // Pages 1 to 3 are appended in this order, after page 0 from
                            // createView. OrgFragment3 receives the detail's info, project and
                            // teacher text.
                            list_fragment.add(new OrgFragment2(institution_id, viewPager, tiaozhuan, ""+oriDetailBean.getInstitution_name()));
                            list_fragment.add(new OrgFragment3(institution_id, viewPager, oriDetailBean.getInstitution_info(),oriDetailBean.getMain_projects(),oriDetailBean.getInstitution_teacher_info()));
                            orgFragment4 = new OrgFragment4(institution_id, viewPager);
                            list_fragment.add(orgFragment4);

                            // The adapter is attached only now, so the pager shows no page until
                            // the detail has loaded and all four fragments are in list_fragment.
                            viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
                            // Keeps two pages on each side of the current one alive. With four
                            // pages, any page except 0 keeps all the others.
                            viewPager.setOffscreenPageLimit(2);
                            viewPager.setCurrentItem(0);
                            CircleGlideUtils.roundImage(OrgDetailActivity.this, result.getData().getInstitution_img(), ivJigou);
                            tvName.setText(result.getData().getInstitution_name());
                            // The score comes as a string and is parsed for the rating bar. The
                            // same string is shown with a 分 suffix.
                            rat.setRating(Float.parseFloat(result.getData().getScore()));
                            tvScore.setText(result.getData().getScore() + "分");
                            // Both size and room count must be present. Otherwise the line shows
                            // zeros for both.
                            if (result.getData().getInstitution_build_size()!=null && result.getData().getClass_room_count()!=null) {
                                mianji.setText("面积" + result.getData().getInstitution_build_size() + "㎡ 丨 教室" + result.getData().getClass_room_count() + "间");
                            }else{
                                mianji.setText("面积0㎡ 丨 教室0间");
                            }
                            // All tag views share this one params object: wrap-content size with
                            // margins of 10px left and right and 5px top and bottom.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            //分别设置 左、上、右、下 四个方向的边距，单位都是像素px
                            params.setMargins(10, 5, 10, 5);
                            // Clears earlier tags so a repeated load does not duplicate them.
                            if(flowLayout!=null){
                                flowLayout.removeAllViews();
                            }
                            // Tags come as one comma-separated string. For example, "A,B,C" gives
                            // three small single-line white labels. A null or empty mark adds
                            // none.
                            if(result.getData().getInstitution_mark()!=null&&!result.getData().getInstitution_mark().equals("")){
                                List<String> list = Arrays.asList(result.getData().getInstitution_mark().split(","));
                                for (int i = 0; i < list.size(); i++) {
                                    TextView tv = new TextView(OrgDetailActivity.this);
                                    tv.setPadding(10, 3, 10, 3);
                                    tv.setText(list.get(i));
                                    tv.setTextColor(Color.parseColor("#FFFFFF"));
                                    tv.setTextSize(6);
                                    tv.setSingleLine();
                                    tv.setBackgroundResource(R.drawable.item_org);
                                    tv.setLayoutParams(params);
                                    //将TextView对象加入流式布局（相当于ViewGroup.addView()方法）
                                    flowLayout.addView(tv,params);
                                }
                            }
                            address.setText(result.getData().getInstitution_address());
                            tel.setText(result.getData().getInstitution_phone());
                        } else {
                            showErrorView(4040, "暂无相关数据");
                        }
                    }

                    // A failed request only shows a toast and a log line. The header stays empty
                    // and oriDetailBean stays null.
                    @Override
                    public void requestError(String msg, int code) {
                        showToast("网络请求错误");
                        LogUtil.e("OrgDetail", msg);
                    }
                });
    }

    /**
     * One handler serves every clickable view listed in the annotation. The four section links map
     * to pager pages: ll_shipin to 0, ll_zaixian to 1, ll_xiangqing to 2 and ll_pinglun to 3.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_shoucang, R.id.ll_zaixian,
            R.id.ll_shipin, R.id.ll_xiangqing, R.id.ll_pinglun, R.id.tv_shiting, R.id.rel_address,
            R.id.tv_pinglun,R.id.rel_phone,R.id.rel_xiangce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                fenxiang();
                break;
            case R.id.iv_shoucang:
                shoucang();
                break;
            case R.id.ll_zaixian:
                viewPager.setCurrentItem(1);
                break;
            case R.id.ll_shipin:
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_xiangqing:
                viewPager.setCurrentItem(2);
                break;
            case R.id.ll_pinglun:
                viewPager.setCurrentItem(3);
                break;
            case R.id.tv_shiting:
                newActivity(new Intent(this,NoDataActivity.class));
                break;
            case R.id.rel_address:
                // Coordinates come from the loaded detail, so the map is not opened before
                // initData succeeds.
                if (oriDetailBean == null) break;
                Intent intent= new Intent(this,OrgMapActivity.class);
                intent.putExtra("lng",oriDetailBean.getInstitution_longitude());
                intent.putExtra("lat",oriDetailBean.getInstitution_latitude());
                startActivity(intent);
                break;
            case R.id.rel_phone:
                //打电话
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    // Asks for the call permission with request code 1. The call is then made from
                    // onRequestPermissionsResult if the permission is granted.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else if (oriDetailBean != null) {
                    call(oriDetailBean.getInstitution_phone());
                }
                break;
            // The photo screen needs only the institution id, so this works even before the detail
            // loads.
            case R.id.rel_xiangce:
                Intent intentPhoto= new Intent(this,ShopPhotoActivity.class);
                intentPhoto.putExtra("institution_id",institution_id);
                startActivity(intentPhoto);
                break;
            // Opens the comment popup. The login check happens inside showPop.
            case R.id.tv_pinglun:
                showPop();
                //评论
                break;
        }
    }

    /**
     * Wraps the share body in a closure and hands it to LoginAspect.aroundLogin, which decides
     * whether fenxiang_aroundBody0 runs.
     */
    @Login
    private void fenxiang() {
        try {
            // 登录检查通过后由 OrgDetailActivity$AjcClosure1 执行 fenxiang_aroundBody0
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            LoginAspect.aspectOf().aroundLogin(new OrgDetailActivity$AjcClosure1(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable thrown by the aspect leave this method unchanged, without
            // declaring it.
            throw rethrow(throwable);
        }
    }

    /**
     * fenxiang 的正文，只在已登录时执行
     */
    final void fenxiang_aroundBody0(JoinPoint joinPoint) {
        // Offers four share targets. Each one depends on oriDetailBean, so a tap before the detail
        // loads does nothing.
        DialogUtil.showShear(OrgDetailActivity.this, new DialogUtil.OnDialogClickListener() {
            @Override
            public void onClickWeiXin() {
                if (oriDetailBean != null) {
                    // The institution image is loaded as a bitmap first, because the share needs
                    // it as a thumbnail. The share is sent only when the bitmap is ready.
                    Glide.with((Activity) mActivity)
                            .asBitmap()
                            .load(oriDetailBean.getInstitution_img())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // The shared link ends with a JSON object holding the id, for
                                    // example {"institution_id":12}. The last argument is 1 here
                                    // and 2 in the next option, which is the only difference
                                    // between the two.
                                    WXShareUtil.shareWeb(mContext, "http://share.service.example/#/institutionDetail/"
                                            + "{\"institution_id\":" + oriDetailBean.getInstitution_id() +
                                            "}", oriDetailBean.getInstitution_name(), oriDetailBean.getInstitution_info(), resource, 1);
                                }
                            });
                }
            }

            @Override
            public void onClickPengYouQuan() {
                if (oriDetailBean != null) {
                    Glide.with((Activity) mActivity)
                            .asBitmap()
                            .load(oriDetailBean.getInstitution_img())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    WXShareUtil.shareWeb(mContext, "http://share.service.example/#/institutionDetail/" + "{\"institution_id\":"
                                            + oriDetailBean.getInstitution_id() + "}", oriDetailBean.getInstitution_name(), oriDetailBean.getInstitution_info(), resource, 2);
                                }
                            });
                }
            }

            @Override
            public void onClickQQ() {
                // QQ takes a Bundle of title, summary, link and image URL instead of a bitmap. Its
                // outcome comes back through mIUiListener.
                if (oriDetailBean != null) {
                    //qq分享
                    Bundle bundle = new Bundle();
                    // The share type is sent as 1 under the req_type key.
                    bundle.putInt("req_type", 1);// 设置分享的类型
                    bundle.putString("title", oriDetailBean.getInstitution_name());// 分享的标题
                    bundle.putString("summary", oriDetailBean.getInstitution_info());// 分享的摘要
                    bundle.putString("targetUrl", "http://share.service.example/#/institutionDetail/" + "{\"institution_id\":" + oriDetailBean.getInstitution_id() + "}");
                    bundle.putString("imageUrl", oriDetailBean.getInstitution_img());
                    bundle.putString("appName", "童伴");
                    // Completion, error and cancel are reported to MyShareListener. The activity
                    // results this share produces are forwarded in onActivityResult.
                    Myapp.getmTencent().shareToQQ(OrgDetailActivity.this, bundle, mIUiListener);
                }
            }

            @Override
            public void onClickChild() {
                // Like the other options this one does nothing before the detail has loaded.
                if (oriDetailBean == null) return;
                // Passes the institution's image, video, name and info to the in-app share screen,
                // with fromIndex set to 2.
                Intent intent =new Intent(OrgDetailActivity.this, ShareChildCircle.class);
                intent.putExtra("institution_id",institution_id);
                intent.putExtra("institution_img",oriDetailBean.getInstitution_img());
                intent.putExtra("institution_video",oriDetailBean.getInstitution_video());
                intent.putExtra("institution_name",oriDetailBean.getInstitution_name());
                intent.putExtra("institution_info",oriDetailBean.getInstitution_info());
                intent.putExtra("fromIndex",2);
                newActivity(intent);
            }
        });
    }

    /**
     * The same login-wrapping pattern as fenxiang, with its own closure, runs
     * shoucang_aroundBody2.
     */
    @Login
    private void shoucang() {
        try {
            // 登录检查通过后由 OrgDetailActivity$AjcClosure3 执行 shoucang_aroundBody2
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            LoginAspect.aspectOf().aroundLogin(new OrgDetailActivity$AjcClosure3(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * shoucang 的正文，只在已登录时执行
     */
    final void shoucang_aroundBody2(JoinPoint joinPoint) {
        // The request body holds the stored member id (empty if none) and the institution id.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", (String) SPUtil.get(OrgDetailActivity.this, "member_id", ""));
        map.put("id", institution_id);
        String url;
        // The current state picks the endpoint. For example, 0 calls saveInsCollection and 1 calls
        // deleteInsCollection.
        if (shoucang == 0) {
            url = "https://rest.service.example/tongban-api-2/collection/saveInsCollection";
        } else {
            url = "https://rest.service.example/tongban-api-2/collection/deleteInsCollection";
        }
        HttpUtils.postHttpMessageJson(url, map, PbBean.class, new RequestCallBack<PbBean>() {
            @Override
            public void requestSuccess(PbBean result) {
                // The state and the icon change only after the server answers with 200. Any other
                // status or a failed request leaves both as they were.
                if (result.getStatus() == 200) {
                    if (shoucang == 0) {
                        shoucang = 1;
                        showToast("收藏成功");
                        iv_shoucang.setImageResource(R.mipmap.yishoucang);
                    } else {
                        shoucang = 0;
                        showToast("已取消收藏");
                        iv_shoucang.setImageResource(R.mipmap.weishoucang);
                    }

                } else {
                    showToast("网络请求错误");
                }
            }

            @Override
            public void requestError(String msg, int code) {
                showToast("网络请求错误");
            }
        });
    }

    /**
     * Weekday tab handler. Each tab maps to its number, from rb1 for 1 to rb7 for 7.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Checking one button also unchecks the previous one, which calls this with false.
        // Ignoring false calls means each switch makes one request, not two.
        if (b) {
            switch (compoundButton.getId()) {
                case R.id.rb1:
                    onRatingChange(1);
                    break;
                case R.id.rb2:
                    onRatingChange(2);
                    break;
                case R.id.rb3:
                    onRatingChange(3);
                    break;
                case R.id.rb4:
                    onRatingChange(4);
                    break;
                case R.id.rb5:
                    onRatingChange(5);
                    break;
                case R.id.rb6:
                    onRatingChange(6);
                    break;
                case R.id.rb7:
                    onRatingChange(7);
                    break;
            }
        }
    }

    /**
     * Loads the institution's courses for one weekday, 1 for Monday to 7 for Sunday.
     */
    private void onRatingChange(int week) {
        HttpUtils.getHttpMessage("https://rest.service.example/tongban-api-2/course/getInsCourseList?" + "week=" + week + "&institution_id=" + institution_id,
                WeekBean.class, new RequestCallBack<WeekBean>() {
                    @Override
                    public void requestSuccess(WeekBean result) {
                        if (result.getStatus() == 200 && result.getData() != null) {
                            // The adapter is refreshed with the new list. On any failure list_hor
                            // and the rows stay as they were.
                            list_hor = result.getData();
                            adapter.refresh(list_hor);

                        }
                    }

                    @Override
                    public void requestError(String msg, int code) {
                        LogUtil.e("OrgDetail", msg);
                    }
                });
    }


    /**
     * Opens the comment popup behind the same login check used for sharing and collecting.
     */
    @Login
    public void showPop() {
        try {
            // 登录检查通过后由 OrgDetailActivity$AjcClosure5 执行 showPop_aroundBody4
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            LoginAspect.aspectOf().aroundLogin(new OrgDetailActivity$AjcClosure5(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * showPop 的正文，只在已登录时执行
     */
    final void showPop_aroundBody4(JoinPoint joinPoint) {
        // The popup is built only once and reused on later openings.
        if (pop == null) {
            initPop();
        }
        pop.showAtLocation(ll_parent, Gravity.BOTTOM, 0, 0);
        // Dims the activity window to 30% alpha while the popup is shown. The dismiss listener set
        // in initPop restores it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }


    /**
     * Builds the comment popup: a text box, a grid of selected images plus a trailing add tile,
     * and a submit button. It relies on list and mGridViewAddImgAdapter from createView.
     */
    public void initPop() {
        View inflate = View.inflate(this, R.layout.pop_org, null);
        // The popup is full width and 550dp tall, converted to pixels. Passing true makes it
        // focusable so the text box can take input.
        pop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil2.dip2px(this, 550), true);
        pop.setOutsideTouchable(true);
        // Undoes the dimming from showPop_aroundBody4 on every dismissal, whether by outside
        // touch, the close icon or a successful post.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = OrgDetailActivity.this.getWindow().getAttributes();
                params.alpha = 1f;
                OrgDetailActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                OrgDetailActivity.this.getWindow().setAttributes(params);
            }
        });
        ImageView iv_close = (ImageView) inflate.findViewById(R.id.iv_close);
        TextView submitView = inflate.findViewById(R.id.tv_submit);
        EditText editText = inflate.findViewById(R.id.pop_ed);
        GridView gridView = inflate.findViewById(R.id.gridView);
        // The grid shows whatever is in list. Its last cell is the add tile.
        gridView.setAdapter(mGridViewAddImgAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last visible child is taken to be the add tile. Tapping it opens the picker,
                // and tapping any other cell previews the images.
                if (position == parent.getChildCount() - 1) {
                    // At most 9 images are allowed. For example, with 4 already chosen the picker
                    // allows 5 more, and at 9 the tap does nothing.
                    if (list.size() != 9) {
                        // Request code 188 brings the picks back to onActivityResult, which
                        // appends them to list.
                        PictureSelector.create(OrgDetailActivity.this).openGallery(PictureMimeType.ofImage())
                                .maxSelectNum((9- list.size()))
                                .minSelectNum(1)
                                .isCamera(true)
                                .isCamera(true)
                                .compress(true)
                                .forResult(188);
                    }

                } else {
                    // The preview is built from the compressed paths, in list order, so the tapped
                    // position opens the matching image.
                    ArrayList<String> list_url = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        list_url.add(list.get(i).getCompressPath());
                    }
                    MNImageBrowser.with(OrgDetailActivity.this)
                            .setTransformType(transformType)
                            .setIndicatorType(indicatorType)
                            .setCurrentPosition(position)
                            .setImageEngine(imageEngine)
                            .setImageList(list_url)
                            .setScreenOrientationType(screenOrientationType)
                            .setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(FragmentActivity activity, ImageView imageView, int position, String imageUrl) {
                                }
                            })
                            .setOnLongClickListener(new OnLongClickListener() {
                                @Override
                                public void onLongClick(FragmentActivity activity, ImageView imageView, int position, String imageUrl) {
                                }
                            })
                            .show(iv_close);
                }
            }
        });
        // A long press deletes one image and redraws the grid.
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Removes by grid position, so the shared list and the grid must stay in the same
                // order. The trailing add tile (position == list.size()) holds no image.
                if (position < list.size()) list.remove(position);
                mGridViewAddImgAdapter.notifyDataSetChanged();

                // Returning false does not consume the long press.
                return false;
            }
        });

        // Posts the comment. With images, the text must be non-empty and every image is uploaded
        // first. Without images, the trimmed text must be non-empty and the comment is posted
        // straight away.
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("OrgDetail", list.size() + "size");
                // 每次发表只带本次上传的文件
                list_files.clear();
                // The with-images branch checks the untrimmed text, while the no-images branch
                // below checks the trimmed text.
                if (list.size() > 0) {
                    if(editText.getText().toString()!=null&&editText.getText().toString().length()>0){
                        //请求七牛token  然后依次上传图片 每上传一张将图片url加入到files 中
                        HttpUtils.getHttpMessage("https://rest.service.example/tongban-api-2/common/qiniuToken?", QiniuTokenBean.class, new RequestCallBack<QiniuTokenBean>() {
                            @Override
                            public void requestSuccess(QiniuTokenBean result) {
                                // A non-200 token response shows the error toast and uploads
                                // nothing.
                                if (result.getStatus() == 200) {
                                    qiToken = result.getData().getToken();
                                    //创建七牛云存储空间配置
                                    Configuration c = new Configuration.Builder()
                                            .connectTimeout(10)           // 链接超时。默认10秒
                                            .useHttps(true)               // 是否使用https上传域名
                                            .responseTimeout(60)          // 服务器响应超时。默认60秒
                                            .build();
                                    // Each image is uploaded with a null key, and completions can
                                    // arrive in any order. Counting entries, not following their
                                    // order, decides when to post.
                                    for (int i = 0; i < list.size(); i++) {
                                        UploadManager uploadManager = new UploadManager(c, 3);
                                        // Uploads the compressed file, not the original.
                                        uploadManager.put(list.get(i).getCompressPath(), null, qiToken,
                                                new UpCompletionHandler() {
                                                    @Override
                                                    public void complete(String key, ResponseInfo info, JSONObject res) {
                                                        // Only successful uploads add an entry. The stored
                                                        // path joins a base URL with the returned hash, and
                                                        // the size is the returned fsize.
                                                        if (info.isOK()) {
                                                            TaskSubmitActivity.files files = new TaskSubmitActivity.files();
                                                            try {
                                                                files.file_path = "http://oss.service.example/" + res.getString("hash");
                                                                files.file_size = res.getString("fsize");
                                                                list_files.add(files);
                                                                // Posting waits until there is one entry per
                                                                // selected image. For example, with 3 images the
                                                                // third successful completion sends the comment.
                                                                if (list_files.size() == list.size()) {
                                                                    Map<String, Object> map = new HashMap<>();
                                                                    map.put("member_id", (String) SPUtil.get(OrgDetailActivity.this, "member_id", ""));
                                                                    map.put("id", institution_id);
                                                                    map.put("comment_content", editText.getText().toString().trim());
                                                                    map.put("comment_files", list_files);
                                                                    HttpUtils.postHttpMessageJson2("https://rest.service.example/tongban-api-2/comment/saveInsComment", map, PbBean.class, new RequestCallBack<PbBean>() {
                                                                        @Override
                                                                        public void requestSuccess(PbBean result) {
                                                                            if (result.getStatus() == 200 && result != null) {
                                                                                showToast("评论发表成功");
                                                                                editText.setText("");
                                                                                // After a successful post the selected images are
                                                                                // cleared, so the reused popup opens empty next
                                                                                // time.
                                                                                list.clear();
                                                                                mGridViewAddImgAdapter.notifyDataSetChanged();
                                                                                progressView.dismiss();
                                                                                pop.dismiss();
                                                                            } else {
                                                                                showToast("网络请求错误");
                                                                                progressView.dismiss();
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void requestError(String msg, int code) {
                                                                            showToast("网络请求错误");
                                                                            progressView.dismiss();
                                                                            LogUtil.e("OrgDetail", msg);
                                                                        }
                                                                    });
                                                                }

                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }

                                                            Log.e("OrgDetail", info.path + "json:" + res);
                                                        }
                                                    }
                                                }, null);
                                    }
                                } else {
                                    // The token was not issued, so nothing is uploaded and the
                                    // comment is not posted.
                                    showToast("网络请求错误");
                                }
                            }

                            @Override
                            public void requestError(String msg, int code) {
                                Log.e("OrgDetail", "sdf" + msg);
                                showToast("网络请求错误");
                            }
                        });
                    }else{
                        MyToast.show(OrgDetailActivity.this, "评论内容不能为空");
                    }

                } else {
                    // Whitespace-only text counts as empty on this path.
                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        MyToast.show(OrgDetailActivity.this, "评论内容不能为空");
                    } else {
                        // The same request body as the image path, but with no uploaded files.
                        Map<String, Object> map = new HashMap<>();
                        map.put("member_id", (String) SPUtil.get(OrgDetailActivity.this, "member_id", ""));
                        map.put("id", institution_id);
                        map.put("comment_content", editText.getText().toString().trim());
                        // This path has no images, so list_files, cleared above, is empty.
                        map.put("comment_files", list_files);
                        // On success the text is cleared and the popup is closed.
                        HttpUtils.postHttpMessageJson2("https://rest.service.example/tongban-api-2/comment/saveInsComment", map, PbBean.class, new RequestCallBack<PbBean>() {
                            @Override
                            public void requestSuccess(PbBean result) {
                                if (result.getStatus() == 200 && result != null) {
                                    showToast("评论发表成功");
                                    editText.setText("");
                                    pop.dismiss();
                                } else {
                                    showToast("网络请求错误");
                                }
                            }

                            @Override
                            public void requestError(String msg, int code) {
                                showToast("网络请求错误");
                                progressView.dismiss();
                                LogUtil.e("OrgDetail", msg);
                            }
                        });
                    }
                }
            }
        });

        // Closing only dismisses the popup. The typed text and the chosen images stay for the next
        // opening.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
    }

    /**
     * Successful results are matched by request code, and only 188 (the image picker) is handled.
     * Results that are not OK go to the QQ SDK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended, so earlier selections are kept.
        if(resultCode== RESULT_OK){
            switch (requestCode){
                case 188:
                    // Reads the images chosen in the picker opened from initPop.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    list.addAll(selectList);
                    mGridViewAddImgAdapter.notifyDataSetChanged();
                    break;
            }
        }else {
            // Every non-OK result is passed to the QQ SDK with the share listener.
            Myapp.getmTencent().onActivityResultData(requestCode,resultCode,data,mIUiListener);
            // For request code 10100 with one of these three result codes, the data is also passed
            // to handleResultData.
            if (requestCode == 10100 && (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)){
                Myapp.getmTencent().handleResultData(data,mIUiListener);
            }
        }

    }

    /**
     * Starts a direct call to the given number. A SecurityException, for example when the
     * permission is missing, is caught and only printed.
     */
    private void call(String tel) {
        //直接拨打电话
        try {
            // The number is appended to a tel: URI as is. For example, 12345 becomes tel:12345.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
            startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the result of the call-permission request made with code 1 in onViewClicked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // The call is made only if the permission was granted and the detail with its
                // number has loaded. A refusal shows a toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (oriDetailBean != null) call(oriDetailBean.getInstitution_phone());
                } else {
                    showToast("你禁止了拨打电话的权限");
                }
                break;
        }
    }

    /**
     * Reports QQ share results as toasts. A cancel is ignored.
     */
    private class MyShareListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            showToast("分享成功");

        }

        @Override
        public void onError(UiError uiError) {
            showToast("分享异常");
        }

        @Override
        public void onCancel() {

        }

    }

    /**
     * The layout that the bound views above are taken from.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_orgdetail;
    }

    /**
     * Serves pages straight from list_fragment, so the page count and order follow that shared
     * list.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The position is the index into list_fragment: 0 for OrgFragment1 up to 3 for
            // OrgFragment4.
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            return list_fragment.size();

        }
    }

    /**
     * Throws any Throwable without declaring it. At the call sites T is taken as RuntimeException,
     * so throw rethrow(t) compiles while the original exception still propagates.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // This always throws, so the declared RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
