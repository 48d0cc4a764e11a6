/*
 * Shows one online course collection and plays its chapters in a video player, with a free preview
 * that stops at a limit and offers an upgrade or payment. createView wires the player, chapter
 * strip and overlay, then createDate loads the collection and starts the last-watched chapter at
 * its saved time. Chapter changes all go through startVideo: from the strip, from the full chapter
 * list screen (request 45, result 46) or on load. Each change first reports how long the previous
 * chapter was watched. The player reports progress to onPlay, which checks the charge type and the
 * member and institution VIP flags against the free time. A sticky EventBus "play" event can
 * unlock playback.
 */
package com.evlefen.activity.circleandforum;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlefen.R;
import com.evlefen.activity.BookVipActivity;
import com.evlefen.activity.XuanJiListActivity;
import com.evlefen.adapter.KeChengXuanJiAdapter;
import com.evlefen.base.BaseActivity;
import com.evlefen.base.Basebean;
import com.evlefen.bean.BoFangDetailsBean;
import com.evlefen.bean.TeacherDetailsBean;
import com.evlefen.mine.view.DaTu_ZSJ;
import com.evlefen.mine.view.MyJzvdStd;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.MyEvent;
import com.evlefen.shoppingcart.bean.CommonBean;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.MyDialogUtils;
import com.evlefen.utils.MyToast;
import com.evlefen.utils.SPUtil;
import com.evlefen.widget.MarqueeView;
import com.evlefen.widget.ResizableImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jacksen.aspectj.annotation.Login;
import com.jacksen.aspectj.core.login.LoginAspect;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Registers itself as the player's progress listener, so onPlay receives every playback position
 * update.
 */
public class OnLineKechengDetailActivity extends BaseActivity implements MyJzvdStd.OnVipProgresListener {
    // tianjiashoucang 的静态连接点，登录切面用
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Builds the static join point once, when the class loads; every tianjiashoucang call
        // reuses it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OnLineKechengDetailActivity.java", OnLineKechengDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "tianjiashoucang", "com.evlefen.activity.circleandforum.OnLineKechengDetailActivity", "", "", "", "void"), 408);
    }

    @BindView(R.id.jz_video)
    MyJzvdStd jzVideo;
    @BindView(R.id.course_title)
    TextView courseTitle;
    @BindView(R.id.course_info)
    TextView courseInfo;
    @BindView(R.id.collection_status)
    ImageView collectionStatus;
    @BindView(R.id.collection_count)
    TextView collectionCount;
    @BindView(R.id.institution_img)
    SimpleDraweeView institutionImg;
    @BindView(R.id.institution_name)
    TextView institutionName;
    @BindView(R.id.teacher_head)
    SimpleDraweeView teacherHead;
    @BindView(R.id.teacher_name)
    TextView teacherName;
    @BindView(R.id.teacher_info)
    TextView teacherInfo;
    @BindView(R.id.xuanji_num)
    TextView xuanjiNum;
    @BindView(R.id.xuanji_list)
    MarqueeView xuanjiList;
    @BindView(R.id.course_head)
    ResizableImageView courseHead;
    @BindView(R.id.course_info2)
    TextView courseInfo2;
    @BindView(R.id.ll_teacher)
    LinearLayout llTeacher;
    /**
     * Collection id from the launching Intent; createDate puts it in the chapter query and fails
     * to load a course without it.
     */
    String online_course_muster_id;
    @BindView(R.id.course_mark)
    TextView courseMark;
    @BindView(R.id.institution_info)
    TextView institutionInfo;
    @BindView(R.id.ll_jigou)
    LinearLayout llJigou;
    @BindView(R.id.jz_frame)
    FrameLayout jzFrame;
    private KeChengXuanJiAdapter xuanJiAdapter;
    /**
     * Index of the current chapter, shared by the strip highlight, the scroll target and the extra
     * sent to the chapter list screen.
     */
    private int p = 0;
    /**
     * Member VIP flag from the server; onEvent forces it to 1, which lifts the preview limit for
     * charge types 1 and 2.
     */
    private int mvip;
    private int ivip;
    /**
     * Charge type of the current chapter, read by onPlay: 3 always plays in full, 2 needs either
     * VIP flag, 1 needs the member flag.
     */
    private int huiyuan;
    /**
     * Free preview length of the current chapter; 0 means a quarter of the video's duration is
     * free.
     */
    private int dd;


    /**
     * These point at the views of the most recently inflated overlay, because ddView reassigns
     * them on every call.
     */
    TextView jzVideoPlay2;
    TextView jz_videoTv2;
    RelativeLayout jzVideoR2l;
    private SensorManager mSensorManager;
    private Jzvd.JZAutoFullscreenListener mSensorEventListener;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports the watch time before teardown, while data and the current chapter id are still
        // set.
        destorySee();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Resumes playback after a sticky "play" event with code "3".
     *
     * @param event
     */
    public void onEvent(MyEvent event) {
        // The event is sticky, so one posted before this screen registered is still delivered at
        // registration.
        if ("play".equals(event.getType())) {
            if ("3".equals(event.getCode())) {
                showToast("\u7ee7\u7eed\u64ad\u653e");
                // Setting mvip to 1 makes onPlay return early for charge types 1 and 2, so the
                // preview limit no longer stops this chapter.
                mvip = 1;
                jzVideo.setVisibility(View.VISIBLE);
                jzVideoR2l.setVisibility(View.GONE);
                jzVideo.startVideo();
                // Removing the sticky event stops it from unlocking playback again on a later
                // registration.
                EventBus.getDefault().removeStickyEvent(event);
            }

        }
    }

    @Override
    protected void createView() {
        showLoadingView();
        // The player turns landscape for fullscreen and back to portrait when it leaves
        // fullscreen.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();
        // The first overlay is added here, hidden behind the player until onPlay reveals it.
        jzFrame.addView(ddView());
        // Sticky registration delivers any pending "play" event to onEvent right away.
        EventBus.getDefault().registerSticky(this);
        online_course_muster_id = getIntent().getStringExtra("online_course_muster_id");
        clickType = getIntent().getStringExtra("clickType");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        jzVideo.setOnVipProgresListener(this);
        xuanjiList.setLayoutManager(layoutManager);
        xuanJiAdapter = new KeChengXuanJiAdapter(R.layout.layout_xuanji);
        xuanjiList.setAdapter(xuanJiAdapter);
        xuanJiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The watch time of the old chapter must be reported before startVideo replaces
                // c_online_course_id; otherwise it would be saved under the new chapter.
                destorySee();
                p = position;
                BoFangDetailsBean.DataBean.ChapterBean item = (BoFangDetailsBean.DataBean.ChapterBean) adapter.getData().get(position);
                jzVideo.stopPlay();
                xuanJiAdapter.setType(position);
                // A chapter picked by hand always starts from the beginning.
                startVideo(item, 0);
            }
        });

    }

    private BoFangDetailsBean.DataBean data;
    private String clickType;

    @Override
    protected void createDate() {
        Log.e("\u63d0\u793a\u5c0f\u6797\u5403VC\u5566", "\u4e48\u4e48\u4e48\u4e48\u4e48\u4e48\u4e48\u54d2");
        // The member id falls back to "0" when none is stored, so the request still goes out for a
        // guest.
        HttpUtils.getHttpMessage("https://rest.example/app-api/Newcourse/getCourseChapter?member_id=" + SPUtil.get(mContext, "member_id", "0") + "&online_course_muster_id=" + online_course_muster_id, BoFangDetailsBean.class, new RequestCallBack<BoFangDetailsBean>() {
            @Override
            public void requestSuccess(BoFangDetailsBean bean) {
                if (bean.getStatus() == 200) {
                    showContentView();
                    // Stored in a field because the click handlers, postSee, getTeacher and the
                    // paywall all read it later.
                    data = bean.getData();
                    courseMark.setText(data.getOnline_course_muster_mark());
                    if (!TextUtils.isEmpty(data.getInstitution_img())) {
                        institutionImg.setImageURI(Uri.parse(data.getInstitution_img()));
                    }
                    institutionName.setText(data.getInstitution_name());
                    institutionInfo.setText(data.getInstitution_info());
                    mvip = data.getMuster_vip();
                    ivip = data.getInstitution_vip();

                    String imgurl = data.getOnline_course_muster_info_image();
                    if (!TextUtils.isEmpty(imgurl)) {
                        Glide.with(mContext).load(imgurl).into(courseHead);
                        courseHead.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(mContext, DaTu_ZSJ.class).putExtra("img", imgurl));
                            }
                        });
                    }
                    courseInfo2.setText(data.getOnline_course_muster_info());
                    List<BoFangDetailsBean.DataBean.ChapterBean> chapter = data.getChapter();
                    int course_see = data.getCourse_see();

                    // With no chapters, nothing plays and the strip stays empty, but the
                    // collection state and click handlers are still set up.
                    if (chapter != null && chapter.size() > 0) {

                        xuanjiNum.setText("\u5171" + chapter.size() + "\u96c6 >");
                        xuanJiAdapter.setNewData(chapter);
                        // resume at the chapter that was watched last
                        int pp = 0;
                        // Finds the last-watched chapter by its id. If no chapter matches, pp
                        // stays 0 and the first chapter plays. If several match, the last one
                        // wins.
                        for (int i = 0; i < chapter.size(); i++) {
                            if (course_see == chapter.get(i).getOnline_course_id()) {
                                pp = i;
                            }
                        }
                        BoFangDetailsBean.DataBean.ChapterBean item = chapter.get(pp);
                        xuanJiAdapter.setType(pp);
                        p = pp;
                        // The listener reads p when clicked, not when set up, so the list screen
                        // always opens at the chapter currently playing.
                        xuanjiNum.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, XuanJiListActivity.class);
                                intent.putExtra("list", (Serializable) chapter);
                                intent.putExtra("p", p);
                                intent.putExtra("name", data.getOnline_course_muster_title() + "");
                                startActivityForResult(intent, 45);
                            }
                        });
                        // Posting the scroll waits until the strip has laid out the new data;
                        // otherwise the scroll could act on an empty list.
                        xuanjiList.post(new Runnable() {
                            @Override
                            public void run() {
                                xuanjiList.scrollToPosition(p);
                            }
                        });
                        // The saved time is multiplied by 1000 to get a seek position; for example
                        // 90 becomes 90000.
                        startVideo(item, (data.getCourse_see_time() * 1000));
                    }


                    // Concatenating turns the numeric status into text, so only "0" means not
                    // collected and any other value marks the icon selected.
                    String collectionStatus1 = data.getCollection_status() + "";
                    if (TextUtils.isEmpty(collectionStatus1) || "0".equals(collectionStatus1)) {
                        collectionStatus.setSelected(false);
                    } else {
                        collectionStatus.setSelected(true);
                    }
                    llJigou.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The institution page opens only when the screen was started without
                            // a clickType extra.
                            if (TextUtils.isEmpty(clickType)) {
                                Intent intent = new Intent(mContext, OrgDetailActivity.class);
                                intent.putExtra("institution_id", data.getInstitution_id() + "");
                                intent.putExtra("tiaozhuan", "\u4e0d\u80fd");
                                startActivity(intent);
                            }

                        }
                    });

                    collectionStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tianjiashoucang();
                        }
                    });
                } else {
                    showToast("\u6570\u636e\u5f02\u5e38,\u8bf7\u8054\u7cfb\u8f6f\u4ef6\u4f5c\u8005!");
                }
            }

            @Override
            public void requestError(String errorMsg, int errorNo) {
                showToast("\u7f51\u7edc\u8bf7\u6c42\u9519\u8bef,\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc!");
            }
        });

    }

    private int teacher_id;
    private long see;

    /**
     * Sends the watched time to the server for the given id. The result is only logged, and errors
     * are ignored, so a failed report is lost.
     */
    private void postSee(String course_id, long time) {
        Log.e("\u7ed3\u675f\u64ad\u653e\u65f6\u957f", time + "");
        HttpUtils.getHttpMessage("https://rest.example/app-api/Newcourse/saveCourseSee?member_id=" + SPUtil.getMemberId(mContext) + "&course_id=" + course_id + "&online_course_muster_id=" + data.getOnline_course_muster_id() + "&time=" + time, Basebean.class, new RequestCallBack<Basebean>() {
            @Override
            public void requestSuccess(Basebean bean) {
                Log.e("\u6dfb\u52a0\u89c2\u770b\u6b21\u6570", bean.getMessage() + "");
            }

            @Override
            public void requestError(String errorMsg, int errorNo) {
            }
        });
    }

    /**
     * Loads the teacher's profile into the teacher section.
     *
     * @param institution_id
     * @param teacher_id
     */
    private void getTeacher(int institution_id, int teacher_id) {
        // A zero for either id skips the request and shows a toast, leaving the teacher section as
        // it was.
        if (institution_id != 0 && teacher_id != 0) {

            HttpUtils.getHttpMessage("https://rest.example/app-api/user/getTeacherInfo?institution_id=" + institution_id + "&member_id=" + teacher_id, TeacherDetailsBean.class, new RequestCallBack<TeacherDetailsBean>() {
                @Override
                public void requestSuccess(TeacherDetailsBean bean) {
                    if (bean.getStatus() == 200 && bean.getData() != null) {
                        if (!TextUtils.isEmpty(bean.getData().getMember_head())) {
                            teacherHead.setImageURI(bean.getData().getMember_head());
                        }
                        teacherName.setText(bean.getData().getTeacher_name());
                        teacherInfo.setText(bean.getData().getTeacher_info());
                    } else {
                        showToast("\u7f51\u7edc\u8bf7\u6c42\u9519\u8bef");
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorNo) {
                    showToast("\u7f51\u7edc\u8bf7\u6c42\u9519\u8bef");
                    LogUtil.e("lanlan", errorMsg);
                }
            });
        } else {
            showToast("\u672a\u83b7\u53d6\u6559\u5e08\u4fe1\u606f");
        }
    }

    private void destorySee() {
        // Nothing is reported until the collection has loaded, since the request needs data's
        // collection id.
        if (data == null) {
            return;
        }
        // The position is divided by 1000 before sending; for example 95500 becomes 95.
        postSee(c_online_course_id + "", see / 1000);
    }

    private int c_online_course_id;

    /**
     * Plays the given chapter.
     *
     * @param item
     * @param proFective position to seek to before playback starts
     */
    private void startVideo(BoFangDetailsBean.DataBean.ChapterBean item, long proFective) {
        jzVideo.setVisibility(View.VISIBLE);
        jzVideoR2l.setVisibility(View.GONE);
        // Records the chapter id and teacher for destorySee and the teacher click, before anything
        // else can report watch time.
        c_online_course_id = item.getOnline_course_id();
        teacher_id = item.getTeacher_id();
        if (data != null) {
            // The teacher section is refreshed for every chapter, because each chapter can have
            // its own teacher.
            getTeacher(data.getInstitution_id(), teacher_id);
        }
        String online_course_video = item.getOnline_course_video();
        // The thumbnail URL is the video URL with a frame-grab query appended.
        String imgurl = online_course_video + "?vframe/jpg/offset/1";
        collectionCount.setText(item.getOnline_course_views() + "");

        courseTitle.setText(item.getOnline_course_title());
        courseInfo.setText(item.getOnline_course_info());

        // The free time and charge type are read before playback starts, so onPlay checks the new
        // chapter's limits from its first progress callback.
        dd = item.getOnline_course_free_time();
        huiyuan = item.getOnline_course_charge_type();
        jzVideo.setUp(online_course_video, item.getOnline_course_info());
        Glide.with(this).load(imgurl).into(jzVideo.thumbImageView);
        // Sets the start position before startVideo so the player begins there instead of at zero.
        jzVideo.seekToInAdvance = proFective;
        jzVideo.startVideo();
        postSee(item.getOnline_course_muster_id() + "", proFective);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the chapter list screen returns its own result code; other results are
        // ignored.
        if (resultCode == 46 && requestCode == 45) {
            // This parameter hides the data field, so these lines read the result Intent, not the
            // loaded collection.
            if (data == null) {
                return;
            }
            BoFangDetailsBean.DataBean.ChapterBean item = (BoFangDetailsBean.DataBean.ChapterBean) data.getSerializableExtra("bean");
            p = data.getIntExtra("p", 0);
            if (item != null) {

                if (xuanJiAdapter != null) {
                    xuanJiAdapter.setType(p);
                    xuanjiList.smoothScrollToPosition(p);
                }
                // Reports the old chapter's watch time before startVideo switches
                // c_online_course_id.
                destorySee();
                startVideo(item, 0);
            }
        }
    }

    /**
     * Toggles the course collection; requires login.
     */
    @Login
    private void tianjiashoucang() {
        try {
            // 登录检查通过后由 OnLineKechengDetailActivity$AjcClosure1 执行 tianjiashoucang_aroundBody0
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            // Any Throwable from the aspect or the body is rethrown unchanged, through the rethrow
            // helper below.
            LoginAspect.aspectOf().aroundLogin(new OnLineKechengDetailActivity$AjcClosure1(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * tianjiashoucang 的正文，只在已登录时执行
     */
    final void tianjiashoucang_aroundBody0(JoinPoint joinPoint) {
        // The icon's selected state decides the action: selected removes the collection,
        // unselected adds it.
        if (collectionStatus.isSelected()) {
            Map<String, String> map = new HashMap<>();
            map.put("member_id", SPUtil.getMemberId(mContext));
            map.put("id", data.getOnline_course_muster_id() + "");
            HttpUtils.postHttpMessageJson("https://rest.example/app-api/collection/deleteCourseCollection", map, CommonBean.class, new RequestCallBack<CommonBean>() {
                @Override
                public void requestSuccess(CommonBean bean) {
                    if (bean.getStatus() == 200) {
                        MyToast.show(mContext, "\u53d6\u6d88\u6536\u85cf");
                        collectionStatus.setSelected(false);
                        // The count shown in collectionCount is parsed and changed by one locally,
                        // without reloading from the server.
                        int i = Integer.parseInt(collectionCount.getText().toString().trim());
                        collectionCount.setText(i - 1 + "");
                    } else {
                        MyToast.show(mContext, bean.getMessage());
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorNo) {
                    MyToast.show(mContext, errorMsg);
                }
            });
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("member_id", SPUtil.getMemberId(mContext));
            map.put("id", data.getOnline_course_muster_id() + "");
            HttpUtils.postHttpMessageJson("https://rest.example/app-api/collection/saveCourseCollection", map, CommonBean.class, new RequestCallBack<CommonBean>() {
                @Override
                public void requestSuccess(CommonBean bean) {
                    if (bean.getStatus() == 200) {
                        MyToast.show(mContext, "\u6536\u85cf\u6210\u529f");
                        collectionStatus.setSelected(true);
                        int i = Integer.parseInt(collectionCount.getText().toString().trim());
                        collectionCount.setText(i + 1 + "");
                    } else {
                        MyToast.show(mContext, bean.getMessage());
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorNo) {
                    MyToast.show(mContext, errorMsg);
                }
            });
        }
    }

    @OnClick({R.id.course_title, R.id.ll_teacher, R.id.collection_status
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.course_title:
                break;
            case R.id.ll_teacher:
                // Opens the teacher page only after the collection has loaded and a chapter has
                // set a positive teacher id.
                if (data != null) {
                    if (teacher_id > 0) {
                        Intent intent = new Intent(OnLineKechengDetailActivity.this, TeacherDetailsActivity.class);
                        intent.putExtra("institution_id", data.getInstitution_id() + "");
                        intent.putExtra("member_id", teacher_id + "");
                        startActivity(intent);
                    } else {
                        showToast("\u672a\u83b7\u53d6\u5230\u6559\u5e08\u4fe1\u606f");
                    }


                }
                break;
            case R.id.collection_status:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mSensorManager != null) {
            Sensor mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // 3 is SENSOR_DELAY_NORMAL; the listener lets the player enter and leave fullscreen as
            // the device rotates.
            mSensorManager.registerListener(mSensorEventListener, mSensor, 3);
        }
    }


    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player used the key itself, such as to leave
        // fullscreen, so the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering stops sensor updates while the screen is hidden, and releasing the videos
        // stops playback.
        mSensorManager.unregisterListener(mSensorEventListener);

        Jzvd.releaseAllVideos();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_on_line_kecheng_detail;
    }

    @Override
    public String getTitleText() {
        return "\u64ad\u653e\u8be6\u60c5";
    }

    @Override
    public void onPlay(int position, long currentPosition, long duration) {
        // Every progress update is stored, so destorySee reports the last known position.
        see = currentPosition;
        if (huiyuan == 3) {
            return;
        } else if (huiyuan == 2) {
            if (mvip == 1 || ivip == 1) {
                return;
            }
        } else if (huiyuan == 1) {
            if (mvip == 1) {
                return;
            }
        }
        Log.e("huiyuan", huiyuan + "" + "mvip-----" + mvip + "------------ivip" + ivip);
        // stop once the free preview is used up; without a free time a quarter of the video is free
        if (currentPosition > (dd == 0 ? duration / 4 : dd) && !jzVideo.flag) {
            // Forced back to portrait so the overlay and dialog show in the normal layout, even if
            // playback was fullscreen.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            jzVideo.flag = true;
            // A new overlay is added on every stop, and the overlay fields then point at it.
            jzFrame.addView(ddView());
            // The overlay appears after a short delay, once the orientation change and player
            // release have started.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    jzVideoR2l.setVisibility(View.VISIBLE);
                }
            }, 300);
            jzVideo.releaseAllVieos();
            String content = "\u8bd5\u770b\u65f6\u95f4\u5df2\u7ed3\u675f\uff0c\u8bf7\u8d2d\u4e70\u6b64\u8bfe\u7a0b\u7ee7\u7eed\u89c2\u770b!";
            // Charge type 1 gets a different message, and its buttons replay the video instead of
            // opening the purchase screen.
            if (huiyuan == 1) {
                content = "\u6b64\u8bfe\u7a0b\u9700\u8981\u53e6\u4ed8\u8d39\uff0c\u8bf7\u8054\u7cfb\u673a\u6784\u8001\u5e08!";
            }

            new MyDialogUtils.Builder(OnLineKechengDetailActivity.this, false, false, content, "\u786e\u5b9a", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    jzVideoR2l.setVisibility(View.VISIBLE);
                    if (huiyuan == 1) {
                        jzVideo.setVisibility(View.VISIBLE);
                        jzVideoR2l.setVisibility(View.GONE);
                        jzVideo.startVideo();
                    } else {
                        // The purchase screen gets the collection id, pay type "3", and the
                        // collection's subtitle and description.
                        newActivity(new Intent(mContext, BookVipActivity.class)
                                .putExtra("id", data.getOnline_course_muster_id() + "")
                                .putExtra("pay_type", "3").putExtra("zzname", data.getOnline_course_muster_subhead())
                                .putExtra("zzdesc", data.getOnline_course_muster_info()));
                    }
                    dialog.dismiss();
                }
            }, "\u53d6\u6d88", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    jzVideoR2l.setVisibility(View.VISIBLE);
                    if (huiyuan == 1) {
                        jzVideo.setVisibility(View.VISIBLE);
                        jzVideoR2l.setVisibility(View.GONE);
                        jzVideo.startVideo();
                    }
                    dialog.dismiss();
                }
            }).create().show();
            // Re-attaches this activity as the listener if the player no longer has one, so later
            // progress still reaches onPlay.
            if (jzVideo.getOnVipProgresListener() == null) {
                jzVideo.setOnVipProgresListener(this);
            }
        }

    }

    /**
     * Inflates a fresh stop overlay each call and points the overlay fields at its views; the
     * caller adds it to jzFrame.
     */
    private View ddView() {
        View view = View.inflate(mContext, R.layout.layout_stopplay, null);
        jzVideoR2l = view.findViewById(R.id.jz_video_rl);
        jzVideoPlay2 = view.findViewById(R.id.jz_video_play);
        jz_videoTv2 = view.findViewById(R.id.jz_video_tv);
        jz_videoTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same purchase screen as the paywall dialog, using the loaded
                // collection.
                newActivity(new Intent(mContext, BookVipActivity.class).putExtra("id", data.getOnline_course_muster_id() + "")
                        .putExtra("pay_type", "3")
                        .putExtra("zzname", data.getOnline_course_muster_subhead())
                        .putExtra("zzdesc", data.getOnline_course_muster_info()));

            }
        });
        jzVideoPlay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Replay hides the overlay and restarts the current video with stopPlay then
                // startVideo.
                jzVideo.setVisibility(View.VISIBLE);
                jzVideoR2l.setVisibility(View.GONE);
                jzVideo.stopPlay();
                jzVideo.startVideo();

            }
        });
        return view;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
