/*
 * Runs the circle tab: a header with avatar, name and class taken from SPUtil preferences, two
 * banners, an operation row, and a paged RecyclerView of circle posts. initView wires everything
 * in order: it starts location, resubmits a stored preview post through CircleSubmitService,
 * registers a local broadcast receiver and a sticky EventBus subscriber, builds the list and
 * adapter, and fires the first loads. The shared field list and the page counter pageN drive the
 * feed; every reset path sets pageN to 1, clears list and calls initData. Like, collect, click and
 * reply handlers are @Login methods whose bodies run through a closure handed to
 * LoginAspect.aroundLogin. Comment text comes from one InputPopWin, and flag picks reply or
 * top-level comment.
 */
package com.evlefen.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.evlefen.CircleSubmitService;
import com.evlefen.R;
import com.evlefen.activity.BookDetailActivity;
import com.evlefen.activity.BookPlayActivity;
import com.evlefen.activity.LoginActivity;
import com.evlefen.activity.VideoPlayActivity;
import com.evlefen.activity.VideoPrewActivity;
import com.evlefen.activity.circleandforum.CircleSubmitActivity;
import com.evlefen.activity.circleandforum.ForumActivity;
import com.evlefen.activity.circleandforum.MyTaskActivity;
import com.evlefen.activity.circleandforum.NearbyDynamicsActivity;
import com.evlefen.activity.circleandforum.OnLineKeChengActivity;
import com.evlefen.activity.circleandforum.OnLineKechengDetailActivity;
import com.evlefen.activity.circleandforum.OrgDetailActivity;
import com.evlefen.activity.circleandforum.PhotoPrewActivity;
import com.evlefen.activity.circleandforum.PinglunListener;
import com.evlefen.activity.circleandforum.SoftKeyBoardListener;
import com.evlefen.activity.circleandforum.TaskDetailActivity;
import com.evlefen.base.BaseFragment;
import com.evlefen.base.BaseRecyclerAdapter2;
import com.evlefen.bean.CircleBean;
import com.evlefen.bean.CircleFenleiBean;
import com.evlefen.bean.CommentBean;
import com.evlefen.bean.PbBean;
import com.evlefen.mine.activity.EditMyselfInfoActivity;
import com.evlefen.mine.view.StaticMethod;
import com.evlefen.net.InputCat;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.BooksVoiceListBean;
import com.evlefen.net.bean.MyEvent;
import com.evlefen.shoppingcart.activity.GoodsDetailActivity;
import com.evlefen.shoppingcart.bean.ShopBannerBean;
import com.evlefen.utils.BannerUtils;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.MyDialogUtils;
import com.evlefen.utils.MyToast;
import com.evlefen.utils.SPUtil;
import com.evlefen.widget.InputPopWin;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jacksen.aspectj.annotation.Login;
import com.jacksen.aspectj.core.login.LoginAspect;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;

/**
 * Acts as the PinglunListener for comment taps and long presses coming from feed rows, and as the
 * location listener whose onReceiveLocation stores each fix into preferences.
 */
public class CircleFragment extends BaseFragment implements PinglunListener, BDLocationListener {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_banji)
    TextView tvBanji;
    @BindView(R.id.refresglayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Built in initView over the same list object, so changes to list show once refresh or
     * notifyDataSetChanged is called on it.
     */
    BaseRecyclerAdapter2<CircleBean.DataBean> adapter;
    @BindView(R.id.flowLayout)
    LinearLayout flowLayout;
    @BindView(R.id.banner)
    com.youth.banner.Banner banner;
    @BindView(R.id.mz_banner)
    MZBannerView MZBanner;
    /**
     * The single backing list for the feed; every pos, cirInlistpos and pinglunpos index used by
     * the like, collect and comment code refers to a position in it. It is null until initView
     * runs.
     */
    List<CircleBean.DataBean> list;
    @BindView(R.id.ciecle_input)
    LinearLayout ll_bottom;
    @BindView(R.id.ciecle_fasong)
    TextView tv_send;
    @BindView(R.id.rel_parent)
    RelativeLayout rel_parent;//父控件
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    /**
     * One-based page number sent as pageNo; reset to 1 on every full reload, raised by load-more
     * and lowered again when a page request fails.
     */
    private int pageN = 1;

    //    商家banner
    private List<ShopBannerBean.DataBean.DetailListBean> detail_list_circle_banner;

    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;

    static {
        // Filling the static parts in the class initializer guarantees they exist before any
        // wrapper builds its first join point.
        ajc$preClinit();
    }

    // @Login 方法的连接点，交给 LoginAspect 判断是否已登录
    private static void ajc$preClinit() {
        // Each makeSJP records a method-execution signature as text: modifiers, method name,
        // declaring type, colon-separated parameter types and names, and return type; the trailing
        // number is stored with it.
        Factory factory = new Factory("CircleFragment.java", CircleFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "gototask", "com.evlefen.fragment.CircleFragment", "com.evlefen.shoppingcart.bean.ShopBannerBean$DataBean$DetailListBean:android.content.Context", "bean:context", "", "void"), 507);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "dianzan", "com.evlefen.fragment.CircleFragment", "int:int", "status:pos", "", "void"), 810);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "shoucang", "com.evlefen.fragment.CircleFragment", "int:int", "status1:pos", "", "void"), 852);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.evlefen.fragment.CircleFragment", "android.view.View", "view", "", "void"), 897);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSendClickListener", "com.evlefen.fragment.CircleFragment", "java.lang.String:int:java.lang.String:int:java.lang.String:java.lang.String", "person:circle_id:circle_comment_id:pos:parentMemberId:parentMemberNick", "", "void"), 966);
    }

    /**
     * Throws any Throwable unchanged without declaring it. The cast to T is unchecked and erased,
     * and callers write throw rethrow(t) so their own method still ends in a throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_circle;
    }

    @Override
    public void fetchData() {
        List<View> list = new ArrayList<>();
        list.add(rel_parent);
        rel_parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                StaticMethod.hideSoftKeyboard(context,list);
                // Returning false leaves the touch unconsumed, so normal touch handling of the
                // root still happens after the keyboard is hidden.
                return false;
            }
        });

    }

    //修改了家长信息，把头像，姓名，班级更新的通知
    public void onEvent(MyEvent myMessageEvent) {
        // Delivered through EventBus because initView registers this fragment as a sticky
        // subscriber. login, logout and change_kid reload page 1, while member_info only redraws
        // the header without reloading.
        if ("login".equals(myMessageEvent.getType())) {
            list.clear();
            pageN = 1;
            initData();
            // Removing the sticky event stops it from being delivered again to a later sticky
            // registration, such as the one made when the view is created again.
            EventBus.getDefault().removeStickyEvent(myMessageEvent);
        }
        else if ("logout".equals(myMessageEvent.getType())) {
            list.clear();
            pageN = 1;
            initData();
        }
        else if ("change_kid".equals(myMessageEvent.getType())) {
            list.clear();
            pageN = 1;
            initData();
            EventBus.getDefault().removeStickyEvent(myMessageEvent);
        } else if ("member_info".equals(myMessageEvent.getType())) {
            //判断是不是家长
            if (SPUtil.getChildName(getContext()).equals("")) {
                // A member with no child name shows the stored nickname; otherwise the child's
                // name is shown.
                tvName.setText(SPUtil.get(getContext(), "member_nick", "").toString());
            } else {
                tvName.setText(SPUtil.get(getContext(), "child_name", "").toString());
            }
            // Both institution and class must differ from the -1 marker to show
            // "institution|class", for example "A|B"; otherwise the text reads as a guest user.
            // initData shows an empty label in that case instead.
            if (!SPUtil.getInstitutionId(getContext()).equals("-1")&&!SPUtil.getClassId(getContext()).equals("-1")){
                tvBanji.setText(SPUtil.get(getContext(), "institution_name", "") + "|" + SPUtil.get(getContext(), "class_name", ""));
            }else {
                tvBanji.setText("游客用户");
            }
            // Avatar rule: when a child is bound (child_id and child name both non-empty) the
            // child's head is loaded; otherwise member_head is used if stored, and the round logo
            // if not. initData applies the same four cases.
            if (SPUtil.get(getContext(), "member_head", "").toString().equals("")) {
                //没有头像
                if (SPUtil.get(getContext(), "child_id", "").toString().equals("") || SPUtil.getChildName(getContext()).equals("")) {
                    ivHead.setImageResource(R.mipmap.logo_round);
                } else {
                    Glide.with(context).load(SPUtil.get(getContext(), "child_head", "").toString()).into(ivHead);
                }
            } else {
                //有头像
                if (SPUtil.get(getContext(), "child_id", "").toString().equals("") || SPUtil.getChildName(getContext()).equals("")) {
                    Glide.with(context).load(SPUtil.get(getContext(), "member_head", "").toString()).into(ivHead);
                } else {
                    Glide.with(context).load(SPUtil.get(getContext(), "child_head", "").toString()).into(ivHead);
                }
            }

        }
    }

    @Override
    protected void initView(View contentView) {

        // Location setup runs first; it either starts the client at once or asks for permissions
        // and starts it in onRequestPermissionsResult.
        initLoaction();

        // A preview post stored in preferences is handed to CircleSubmitService for upload again.
        // Image posts send every file path; video posts send only the first. Any other circle_type
        // is not resubmitted.
        if (SPUtil.getHavePrews(getContext())) {
            //是否有预览图
            CircleBean.DataBean prewBeans = SPUtil.getPrewBeans(getContext());
            if (prewBeans.getCircle_type().equals("image")) {
                List<String> imaList = new ArrayList<>();
                for (int i = 0; i < prewBeans.getCircle_files().size(); i++) {
                    imaList.add(prewBeans.getCircle_files().get(i).getFile_path());
                }
                Intent intent = new Intent(getContext(), CircleSubmitService.class);
                // The ArrayList is passed as a Serializable extra together with type, text and
                // address, which the service reads.
                intent.putExtra("sfiles",(Serializable)imaList);
                intent.putExtra("circle_type","image");
                intent.putExtra("circle_content",prewBeans.getCircle_content());
                intent.putExtra("address",prewBeans.getCircle_address());
                getActivity().startService(intent);
            }else if (prewBeans.getCircle_type().equals("video")){
                List<String> vidList = new ArrayList<>();
                // Video posts carry exactly one file, so only index 0 is read; a video preview
                // with no files would have no path to send.
                vidList.add(prewBeans.getCircle_files().get(0).getFile_path());
                Intent intent = new Intent(getContext(), CircleSubmitService.class);
                intent.putExtra("sfiles",(Serializable)vidList);
                intent.putExtra("circle_type","video");
                intent.putExtra("circle_content",prewBeans.getCircle_content());
                intent.putExtra("address",prewBeans.getCircle_address());
                getActivity().startService(intent);
            }
        }



        // Registers keyboard show and hide callbacks that currently do nothing in either case.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
            }
        });

        // Local broadcasts mirror the EventBus types: submit, change_kid, logout and login reload
        // page 1, and circle_fail shows the message sent with the broadcast.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("circle_submit");
        intentFilter.addAction("circle_fail");
        intentFilter.addAction("change_kid");
        intentFilter.addAction("logout");
        intentFilter.addAction("login");

        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A finished submission reloads the first page, so the new server item replaces
                // any locally shown preview.
                if (intent.getAction().equals("circle_submit")) {

                    pageN = 1;
                    list.clear();
                    initData();

                } else if (intent.getAction().equals("circle_fail")) {

                    // The failure text arrives in the msg extra and is shown as a toast.
                    String msg = intent.getStringExtra("msg");

                    showToast(msg);

                }
                else if (intent.getAction().equals("change_kid")) {

                    pageN = 1;
                    list.clear();
                    initData();

                }
                else if (intent.getAction().equals("logout")) {

                    pageN = 1;
                    list.clear();
                    initData();

                }
                else if (intent.getAction().equals("login")) {

                    pageN = 1;
                    list.clear();
                    initData();

                }
            }
        };

        // Registered here and unregistered in onDestroyView; the two must stay paired because the
        // view is created again each time the tab host shows it.
        broadcastManager.registerReceiver(mReceiver, intentFilter);


        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext());
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayout);
        // Item size changes do not resize the RecyclerView, and nested scrolling is off, so only
        // the RecyclerView handles its own scroll inside the parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // list and adapter must exist before the EventBus registration below, since a sticky event
        // can be delivered during registration and calls list.clear().
        list = new ArrayList<>();
        adapter = new CircleFragment$4(this, getContext(), list, R.layout.item_circle_text);
        recyclerView.setAdapter(adapter);
        // Sticky registration delivers any pending login or change_kid event right away, which
        // clears list and calls initData.
        EventBus.getDefault().registerSticky(this);
        BannerUtils.initBanner(banner, getContext(), "1");
        // Banner, first page and operation row are three independent asynchronous requests; their
        // callbacks may finish in any order.
        initBanner();
        initData();
        initFenlei();

        //刷新动作
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The location client is single-shot (scan span 0) and is stopped after each fix,
                // so a pull-to-refresh starts it again for a fresh position.
                mLocationClient.start();
                // pageN goes back to 1 and list is cleared before initData so the request asks for
                // page 1 and its response replaces the old rows.
                pageN = 1;
                list.clear();
                initBanner();
                initData();
                initFenlei();
            }

        });
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            // pageN is raised before the request and lowered again if the request fails, so the
            // next load-more asks for the same page.
            pageN++;
            initData();
        });

    }

    //初始化MZBanner
    private void initBanner() {
        // Requests the banner list for this tab; the server response both fills the MZBanner pages
        // and decides what each page opens on click.
        String url = "https://api.kidcircle.example/api-2/banner/getBannerByOwnerShip?banner_ownership=1";
        HttpUtils.getHttpMessage(url,
                ShopBannerBean.class,
                new RequestCallBack<ShopBannerBean>() {
                    @Override
                    public void requestSuccess(ShopBannerBean bean) {
                        // Only status 200 configures the banner; any other status shows the server
                        // message and leaves the banner as it was.
                        if (bean.getStatus() == 200) {
                            ShopBannerBean.DataBean data = bean.getData();
                            // Kept in a field so the click listener reads the same list passed to
                            // setPages, with page position as the index.
                            detail_list_circle_banner = data.getDetail_list();
                            MZBanner.setIndicatorAlign(MZBannerView.IndicatorAlign.CENTER);
                            MZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                                @Override
                                public void onPageClick(View view, int position) {
                                    ShopBannerBean.DataBean.DetailListBean bean = detail_list_circle_banner.get(position);
                                    Log.i("wl", "requestSuccess:  点击了 " + position);
                                    Intent intent = null;
                                    // Image banners do nothing when tapped. Course, sound, voice
                                    // and task start their screen directly; video, link, ins and
                                    // goods set intent, which is started below with
                                    // FLAG_ACTIVITY_NEW_TASK.
                                    if (!bean.getBanner_type().equals("image")) {

                                        if (bean.getBanner_type().equals("course")) {
                                            // Course and sound banners need a stored member id;
                                            // without one the login screen opens and the tap ends
                                            // there.
                                            if (TextUtils.isEmpty(SPUtil.getMemberId(context))) {
                                                context.startActivity(new Intent(context, LoginActivity.class));
                                                return;
                                            }
                                            String online_course_muster_id = bean.getParams().getOnline_course_muster_id();
                                            context.startActivity(new Intent(context, OnLineKechengDetailActivity.class)
                                                    .putExtra("online_course_muster_id", online_course_muster_id + ""));
                                        } else if (bean.getBanner_type().equals("video")) {
                                            intent = new Intent(context, VideoPlayActivity.class);
                                            intent.putExtra("params", bean.getParams());

                                        } else if (bean.getBanner_type().equals("sound")) {

                                            if (TextUtils.isEmpty(SPUtil.getMemberId(context))) {
                                                context.startActivity(new Intent(context, LoginActivity.class));
                                                return;
                                            }
                                            // A sound banner becomes a BooksVoiceListBean.DataBean
                                            // for the player. books_voice_id must parse as an
                                            // integer for Integer.valueOf, and chapter counts
                                            // start at 0.
                                            ShopBannerBean.DataBean.DetailListBean.ParamsBean params = bean.getParams();
                                            String pid = params.getBooks_voice_chapter_id();

                                            BooksVoiceListBean.DataBean dataBean = new BooksVoiceListBean.DataBean();
                                            dataBean.setBooks_voice_id(Integer.valueOf(params.getBooks_voice_id()));
                                            dataBean.setPid(params.getBooks_voice_chapter_id());
                                            // Appending an empty string turns a null field into
                                            // the text "null" rather than passing null.
                                            dataBean.setBooks_title(params.getBooks_title() + "");
                                            dataBean.setBooks_desc(params.getBooks_desc() + "");
                                            dataBean.setBooks_img(params.getBooks_img() + "");
                                            dataBean.setTotal_chapters(0);
                                            dataBean.setTotal_played(0);

                                            context.startActivity(new Intent(context, BookPlayActivity.class)
                                                    .putExtra("bannerdata", dataBean));

                                        } else if (bean.getBanner_type().equals("link")) {

                                            String link_url = "http://" + bean.getParams().getLink_url();
                                            Uri uri = Uri.parse(link_url);
                                            intent = new Intent(Intent.ACTION_VIEW, uri);
                                        } else if (bean.getBanner_type().equals("ins")) {
                                            intent = new Intent(context, OrgDetailActivity.class);
                                            intent.putExtra("institution_id", bean.getParams().getInstitution_id());
                                        } else if (bean.getBanner_type().equals("task")) {
                                            // Task banners go through the login-checked gototask,
                                            // which starts its own activity, so intent stays null
                                            // here.
                                            gototask(bean, context);
                                        } else if (bean.getBanner_type().equals("goods")) {
                                            intent = new Intent(context, GoodsDetailActivity.class);
                                            intent.putExtra("goods_id", bean.getParams().getGoods_id());
                                        } else if (bean.getBanner_type().equals("voice")) {
                                            //有声书详情
                                            String books_voice_id = bean.getParams().getBooks_voice_id();
                                            context.startActivity(new Intent(context, BookDetailActivity.class)
                                                    .putExtra("bookChapterId", books_voice_id));
                                        }
                                    }
                                    // Only the branches that set intent reach this start;
                                    // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
                                    if (intent != null) {
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                }
                            });

                            // Pages advance every 3000 ms.
                            MZBanner.setDelayedTime(3000);//设置轮播时间
                            MZBanner.setIndicatorVisible(true);//设置指示器可见
                            MZBanner.setIndicatorRes(R.drawable.banner_up, R.drawable.banner_p);
                            // Each page gets a new BannerViewHolder, which creates its view once
                            // and binds the item for that position.
                            MZBanner.setPages(detail_list_circle_banner, new MZHolderCreator<BannerViewHolder>() {
                                @Override
                                public BannerViewHolder createViewHolder() {
                                    return new BannerViewHolder();
                                }
                            });
                        } else {
                            MyToast.show(context, bean.getMessage());
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        // A failed banner request only shows a toast; the banner keeps whatever
                        // pages it had before.
                        MyToast.show(context, "网络连接失败");
                    }

                });

    }
    /**
     * Static, so the join point has null this and target; the closure carries bean, context and
     * the join point, and LoginAspect.aroundLogin decides whether gototask_aroundBody0 runs.
     */
    @Login
    @NotNull
    private static void gototask(ShopBannerBean.DataBean.DetailListBean bean, Context context) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null, bean, context);
            LoginAspect.aspectOf().aroundLogin(new CircleFragment$AjcClosure1(new Object[]{bean, context, joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // Whatever the aspect or body throws leaves unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Opens the task detail screen, passing the banner's study_tasks_id under the
     * study_tasks_child_id key; FLAG_ACTIVITY_NEW_TASK is needed because context need not be an
     * activity.
     */
    static final void gototask_aroundBody0(ShopBannerBean.DataBean.DetailListBean bean, Context context, JoinPoint joinPoint) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra("study_tasks_child_id", bean.getParams().getStudy_tasks_id());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //    广告背景
    public class BannerViewHolder implements MZViewHolder<ShopBannerBean.DataBean.DetailListBean> {
        /**
         * Set in createView and used by onBind for the page this holder draws.
         */
        private SimpleDraweeView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_circle, null);
            // Pages are drawee views, so setImageURI in onBind loads the image from a URL string.
            mImageView = (SimpleDraweeView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, ShopBannerBean.DataBean.DetailListBean data) {
            // The image URL comes from a different params field for each banner_type; an unknown
            // type leaves the empty string, so setImageURI receives "".
            String url = "";
            if (data.getBanner_type().equals("image")) {
                url = data.getParams().getImage_url();
            } else if (data.getBanner_type().equals("video")) {
                // For video banners a fixed query suffix is added to the video URL so a still
                // image is loaded in place of the video.
                url = data.getParams().getVideo_url() + "?vframe/jpg/offset/1";
            } else if (data.getBanner_type().equals("sound")) {
                url = data.getParams().getChapter_img();
            } else if (data.getBanner_type().equals("course")) {
                //更换微课
                url = data.getParams().getOnline_course_muster_head();

            } else if (data.getBanner_type().equals("link")) {
                url = data.getParams().getImage_url();
            } else if (data.getBanner_type().equals("ins")) {
                url = data.getParams().getInstitution_img();
            } else if (data.getBanner_type().equals("task")) {
                url = data.getParams().getStudy_task_img();
            } else if (data.getBanner_type().equals("goods")) {
                url = data.getParams().getGoods_img();
            } else if (data.getBanner_type().equals("voice")) {
                url = data.getParams().getBooks_img();
            }
            mImageView.setImageURI(url);
        }
    }

    /**
     * Created in initView and unregistered in onDestroyView.
     */
    BroadcastReceiver mReceiver;
    BroadcastReceiver mReceiver_login;

    @Override
    public void onStart() {
        super.onStart();
        // The youth banner autoplays between onStart and onStop, while the MZBanner is started in
        // onResume and paused in onPause.
        banner.startAutoPlay();
    }

    //为弹框提供的变量
    PopupWindow pop;
    PopupWindow pop_delete;
    /**
     * Set in initView; onDestroyView uses it to unregister mReceiver.
     */
    LocalBroadcastManager broadcastManager;

    @Override
    public void onPause() {
        super.onPause();
        MZBanner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MZBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    private void initFenlei() {
        // Old entries are removed before the request, so the row stays empty until the
        // CircleFragment$7 callback, which receives this fragment, handles the response.
        flowLayout.removeAllViews();
        String url = "https://api.kidcircle.example/api-2/circle/getCircleOperationList?institution_id=";

        HttpUtils.getHttpMessage(url, CircleFenleiBean.class, new CircleFragment$7(this));
    }

    private void goToOnLineKeCheng() {
        // newActivity comes from BaseFragment.
        newActivity(OnLineKeChengActivity.class);
    }

    //请求数据接口
    private void initData() {

        //判断是不是家长
        if (SPUtil.getMemberId(getContext()) == null || SPUtil.getMemberId(getContext()).equals("")) {
            // initData redraws the header from preferences first and then posts the page request.
            // With no member id the name reads as not logged in, the class line is blank and only
            // member_head or the logo is shown.
            tvName.setText("未登录");
            tvBanji.setText("");
            if (SPUtil.get(getContext(), "member_head", "").toString().equals("")) {
                ivHead.setImageResource(R.mipmap.logo_round);
            } else {
                Glide.with(context).load(SPUtil.get(getContext(), "member_head", "").toString()).into(ivHead);

            }
        } else {
            // A member without a child name shows the nickname, or the guest label when no
            // nickname is stored.
            if (SPUtil.getChildName(getContext()).equals("")) {
                if (!SPUtil.get(getContext(), "member_nick", "").toString().equals("")) {
                    tvName.setText(SPUtil.get(getContext(), "member_nick", "").toString());
                } else tvName.setText("游客用户");
            } else {
                tvName.setText(SPUtil.get(getContext(), "child_name", "").toString());
            }
            // The class line needs institution and class ids other than -1 and both names
            // non-empty; otherwise it is blank.
            if (!SPUtil.getInstitutionId(getContext()).equals("-1")&&!SPUtil.getClassId(getContext()).equals("-1")){
                if ("".equals(SPUtil.get(getContext(), "institution_name", ""))||"".equals(SPUtil.get(getContext(), "class_name", ""))){
                    tvBanji.setText("");
                }else {
                    tvBanji.setText(SPUtil.get(getContext(), "institution_name", "") + "|" + SPUtil.get(getContext(), "class_name", ""));
                }
            }else {
                tvBanji.setText("");
            }

            // Same avatar rule as onEvent: a bound child wins, then member_head, then the logo.
            if (SPUtil.get(getContext(), "member_head", "").toString().equals("")) {
                if (SPUtil.get(getContext(), "child_id", "").toString().equals("") || SPUtil.getChildName(getContext()).equals("")) {
                    ivHead.setImageResource(R.mipmap.logo_round);
                } else {
                    Glide.with(context).load(SPUtil.get(getContext(), "child_head", "").toString()).into(ivHead);
                }
            } else {
                if (SPUtil.get(getContext(), "child_id", "").toString().equals("") || SPUtil.getChildName(getContext()).equals("")) {
                    Glide.with(context).load(SPUtil.get(getContext(), "member_head", "").toString()).into(ivHead);
                } else {
                    Glide.with(context).load(SPUtil.get(getContext(), "child_head", "").toString()).into(ivHead);
                }
            }
        }


        // Request body for one page of the feed; every value is sent as a string.
        HashMap<String, String> map = new HashMap<>();


        // A missing member id is sent as -1 so the server returns the guest feed.
        if(SPUtil.getMemberId(getContext())==null||SPUtil.getMemberId(getContext()).equals(""))
            map.put("member_id","-1");
        else
            map.put("member_id", (String) SPUtil.get(getContext(), "member_id", ""));


        // member_type is always sent as 2.
        map.put("member_type", "2");


        // Only a null or empty institution id is replaced by -1 here; a stored -1 passes through
        // as it is.
        if(SPUtil.getInstitutionId(getContext())==null||SPUtil.getInstitutionId(getContext()).equals("")) {
            map.put("institution_id", "-1");
            Log.i("wl", "initData: institution_id===-1");
        }
            else {
                map.put("institution_id", SPUtil.getInstitutionId(getContext()));
                Log.i("wl", "initData: institution_id==="+ SPUtil.getInstitutionId(getContext()));
        }
        // pageNo comes from pageN; for example, after two load-mores from a fresh load pageN is 3
        // and "3" is sent.
        map.put("pageNo", pageN + "");
        // The casts assume these preference values are stored as strings; when missing, the
        // default "" is sent.
        map.put("grade_id", (String) SPUtil.get(getContext(), "grade_id", ""));
        map.put("class_id", (String) SPUtil.get(getContext(), "class_id", ""));

        Log.i("wanglei", "initData: "+ map.toString());

        HttpUtils.postHttpMessageJson("https://api.kidcircle.example/api-2/circle/getCircleDynamicList", map, CircleBean.class, new RequestCallBack<CircleBean>() {
            @Override
            public void requestSuccess(CircleBean bean) {
                // A page counts as loaded only with status 200 and non-null data; both spinners
                // stop on every path.
                if (bean.getStatus() == 200 && bean.getData() != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    // A full page is exactly 10 items; for example a 7-item page turns load-more
                    // off, so the counter is not raised past the last page.
                    if (bean.getData().size() == 10) {
                        refreshLayout.setEnableLoadmore(true);
                    } else {
                        refreshLayout.setEnableLoadmore(false);
                    }

                    // Page 1 clears list again on arrival, so the list holds only this response
                    // even if rows were added after the reset.
                    if (pageN == 1) list.clear();

                    // When a pending preview post is stored, it is added ahead of the server items
                    // in this response. The check runs only on page 1.
                    if (pageN == 1 && SPUtil.getHavePrews(getContext())) {
                        //是否有预览图
                        CircleBean.DataBean prewBeans = SPUtil.getPrewBeans(getContext());
                        // The log line reads the first file, so a stored preview needs one or more
                        // files by this point.
                        Log.e("hahaha",prewBeans.getCircle_files().size()+prewBeans.getCircle_files().get(0).getFile_path());
                        list.add(prewBeans);
                    }

                    // Server items go after the optional preview, and refresh hands the whole list
                    // to the adapter.
                    list.addAll(bean.getData());
                    adapter.refresh(list);
                } else {
                    // A non-200 or empty-data page rolls pageN back, so a failed page 3 leaves
                    // pageN at 2 and the next load-more asks for 3 again.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    if (pageN > 1) pageN--;
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                // Network errors roll back the page counter in the same way; page 1 is never
                // rolled back below 1.
                if (pageN > 1) pageN--;
                LogUtil.e("lili", errorMsg);
            }
        });

    }

    //点赞操作
    @Login
    final void dianzan(final int status, final int pos) {
        // status and pos are boxed for the join point and closure; LoginAspect.aroundLogin gets
        // the closure, and when it proceeds dianzan_aroundBody2 calls dianzanBody.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, Conversions.intObject(status), Conversions.intObject(pos));
            LoginAspect.aspectOf().aroundLogin(new CircleFragment$AjcClosure3(new Object[]{this, Conversions.intObject(status), Conversions.intObject(pos), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The static body receives the instance as ajc$this and forwards to the instance method.
     */
    static final void dianzan_aroundBody2(CircleFragment ajc$this, int status, int pos, JoinPoint joinPoint) {
        ajc$this.dianzanBody(status, pos);
    }

    private void dianzanBody(final int status, final int pos) {
        // Likes need a bound child, class and institution: an empty child id or a -1 class or
        // institution shows a toast and sends nothing.
        if (SPUtil.getChildId(getContext()).equals("") || SPUtil.getClassId(getContext()).equals("-1") || SPUtil.getInstitutionId(getContext()).equals("-1")) {
            MyToast.show(context, "非幼儿园用户,不能点赞");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("member_id", (String) SPUtil.get(getContext(), "member_id", ""));
        // pos must be a valid index in list when this runs; the post id is read from that row.
        map.put("id", list.get(pos).getCircle_id() + "");

        String url = "";
        // status is the row's fabulous_status value. 0 means not yet liked, so a save is sent; any
        // other value sends a delete.
        if (status == 0) {
            //点赞
            url = "https://api.kidcircle.example/api-2/fabulous/saveDynamicFabulous";
        } else {
            //取消点赞
            url = "https://api.kidcircle.example/api-2/fabulous/deleteDynamicFabulous";
        }

        // The callback receives status and pos so it can act on the same row once the server
        // replies.
        HttpUtils.postHttpMessageJson(url, map, CircleBean.class, new CircleFragment$9(this, status, pos));


    }

    //取消或添加收藏的操作
    @Login
    final void shoucang(final int status1, final int pos) {
        // Same login-aspect path as dianzan, ending in shoucangBody.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, Conversions.intObject(status1), Conversions.intObject(pos));
            LoginAspect.aspectOf().aroundLogin(new CircleFragment$AjcClosure5(new Object[]{this, Conversions.intObject(status1), Conversions.intObject(pos), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void shoucang_aroundBody4(CircleFragment ajc$this, int status1, int pos, JoinPoint joinPoint) {
        ajc$this.shoucangBody(status1, pos);
    }

    private void shoucangBody(final int status1, final int pos) {
        // Collecting uses the same binding check as liking, with its own toast text.
        if (SPUtil.getChildId(getContext()).equals("") || SPUtil.getClassId(getContext()).equals("-1") || SPUtil.getInstitutionId(getContext()).equals("-1")) {
            MyToast.show(context, "非幼儿园用户,不能收藏本动态");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("member_id", (String) SPUtil.get(getContext(), "member_id", ""));
        map.put("id", list.get(pos).getCircle_id() + "");

        String url = "";
        // status1 is the row's collection_status value, and 0 means a save is sent.
        if (status1 == 0) {
            //收藏
            url = "https://api.kidcircle.example/api-2/collection/saveDynamicCollection";
        } else {
            //取消收藏
            url = "https://api.kidcircle.example/api-2/collection/deleteDynamicCollection";
        }

        // The callback is given status1 and pos to handle the same row after the reply.
        HttpUtils.postHttpMessageJson(url, map, CircleBean.class, new CircleFragment$10(this, status1, pos));
    }

    //对fregment是否可见进行监听
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only forwards to the base class; visibility changes trigger no loading here.
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * ButterKnife binds these seven view ids to this method, so every one of these clicks, the
     * avatar included, first passes LoginAspect before onViewClickedBody runs.
     */
    @Login
    @OnClick({R.id.rel_fabu, R.id.ll_on_line, R.id.ll_forum, R.id.ll_near_move, R.id.ll_task, R.id.iv_head, R.id.ciecle_fasong})
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, view);
            LoginAspect.aspectOf().aroundLogin(new CircleFragment$AjcClosure7(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onViewClicked_aroundBody6(CircleFragment ajc$this, View view, JoinPoint joinPoint) {
        ajc$this.onViewClickedBody(view);
    }

    private void onViewClickedBody(View view) {
        Intent intent;
        switch (view.getId()) {
            // Publishing needs a bound child, class and institution; request code 1080 is handled
            // in onActivityResult.
            case R.id.rel_fabu:
                if (!SPUtil.getChildId(getContext()).equals("") && !SPUtil.getClassId(getContext()).equals("-1") && !SPUtil.getInstitutionId(getContext()).equals("-1")) {
                    startActivityForResult(new Intent(getContext(), CircleSubmitActivity.class), 1080);
                }else {
                    MyToast.show(context,"请绑定孩子和机构");
                }
                break;
            case R.id.ll_near_move:
                //附近动态
                newActivity(NearbyDynamicsActivity.class);
                break;
            case R.id.ll_task:
                //我的任务
                startActivity(new Intent(getContext(),MyTaskActivity.class));
                break;
            case R.id.ll_forum:
                //论坛
                startActivity(new Intent(getContext(), ForumActivity.class));
                break;
            case R.id.ll_on_line:
                //在线课程
                goToOnLineKeCheng();
                break;
            case R.id.iv_head:
                //点击修改头像
                intent = new Intent(getContext(), EditMyselfInfoActivity.class);
                newActivity(intent);
                break;
            case R.id.ciecle_fasong:
                switch (flag) {
                    case -1:
                        break;

                    default:
                        break;
                }
                break;


        }
    }

    //回复评论成功的接口
    private String parentMemberId;
    /**
     * Reply target fields written by onSendClickListener_aroundBody8 and read later by huiPinglun
     * when the popup sends text.
     */
    private String parentMemberNick;
    private String circle_comment_id;

    @Login
    @Override
    public void onSendClickListener(String person, int circle_id, String circle_comment_id, int pos, String parentMemberId, String parentMemberNick) {
        try {
            // With six arguments, the join point receives them as an Object array, ints boxed; the
            // closure array adds this first and the join point last.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, new Object[]{person, Conversions.intObject(circle_id), circle_comment_id, Conversions.intObject(pos), parentMemberId, parentMemberNick});
            LoginAspect.aspectOf().aroundLogin(new CircleFragment$AjcClosure9(new Object[]{this, person, Conversions.intObject(circle_id), circle_comment_id, Conversions.intObject(pos), parentMemberId, parentMemberNick, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 点了别人的评论：记下要回复的评论和动态，弹出输入框，发送时走 huiPinglun
     */
    static final void onSendClickListener_aroundBody8(CircleFragment ajc$this, String person, int circle_id, String circle_comment_id, int pos, String parentMemberId, String parentMemberNick, JoinPoint joinPoint) {
        // Replying needs the same child, class and institution binding as liking; otherwise a
        // toast shows and no popup opens.
        if (SPUtil.getChildId(ajc$this.getContext()).equals("") || SPUtil.getClassId(ajc$this.getContext()).equals("-1") || SPUtil.getInstitutionId(ajc$this.getContext()).equals("-1")) {
            MyToast.show(ajc$this.context, "非幼儿园用户,不能评论此动态");
            return;
        }
        // All reply state is stored before showAddpop because the popup callback reads it only
        // when text is sent; flag 2 routes that text to huiPinglun.
        ajc$this.circleId = circle_id;
        ajc$this.circle_comment_id = circle_comment_id;
        ajc$this.parentMemberId = parentMemberId;
        ajc$this.parentMemberNick = parentMemberNick;
        ajc$this.cirInlistpos = pos;
        ajc$this.flag = 2;
        ajc$this.showAddpop();
    }

    @Override
    public void onLongDelete(final String circle_comment_id, final int cirInlistpos, final int pos) {
        // A confirm dialog guards deletion; only the confirm button sends the request.
        new MyDialogUtils.Builder(getActivity(), false, false, "您确定要删除本条评论吗?", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                String url = "https://api.kidcircle.example/api-2/circle/deleteDynamicComment?circle_comment_id=" + circle_comment_id;
                HttpUtils.getHttpMessage(url, PbBean.class, new RequestCallBack<PbBean>() {
                    @Override
                    public void requestSuccess(PbBean bean) {
                        if (bean.getStatus() == 200) {
                            MyToast.show(context, "删除成功");
                            // cirInlistpos and pos must still point at the same row and comment
                            // when the reply arrives; the local copy is changed without reloading.
                            list.get(cirInlistpos).getComment_list().remove(pos);
                            int alreadyPos = list.get(cirInlistpos).getComment_count();
                            // The count drops by one and comment_status is set to 0 whatever other
                            // comments remain.
                            list.get(cirInlistpos).setComment_count(alreadyPos - 1);
                            list.get(cirInlistpos).setComment_status(0);
                            adapter.notifyDataSetChanged();
                        } else showToast(bean.getMessage());
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        showToast(errorMsg);
                    }
                });
                // The dialog closes right after the request is sent, without waiting for the
                // reply.
                dialog.dismiss();
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Sends a reply to an existing comment. On success it builds a local comment bean, then
     * fetches comment page 1 to learn the new comment's id before adding the bean to row
     * cirInlistpos.
     */
    private void huiPinglun(final String text) {
        String url = "https://api.kidcircle.example/api-2/circle/saveDynamicReply";
        Map<String, String> map = new HashMap<>();
        map.put("member_id", (String) SPUtil.get(getContext(), "member_id", ""));
        map.put("circle_id", circleId + "");
        map.put("circle_comment_id", circle_comment_id);
        map.put("circle_comment_content", text);

        HttpUtils.postHttpMessageJson(url, map, PbBean.class, new RequestCallBack<PbBean>() {
            @Override
            public void requestSuccess(PbBean bean) {
                if (bean.getStatus() == 200) {
                    final CircleBean.DataBean.CommentListBean commentListBean = new CircleBean.DataBean.CommentListBean();
                    commentListBean.setCircle_comment_content(text);
                    commentListBean.setComment_member_id((String) SPUtil.get(getContext(), "member_id", ""));
                    commentListBean.setComment_member_nick((String) SPUtil.get(getContext(), "member_nick", ""));
                    // Both parent_id and parent_member_id receive parentMemberId.
                    commentListBean.setParent_id(parentMemberId);
                    commentListBean.setParent_member_id(parentMemberId);
                    commentListBean.setParent_member_nick(parentMemberNick);
                    commentListBean.isS = true;

                    final String url1 = "https://api.kidcircle.example/api-2/circle/getDynamicCommentList";
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("id", circleId + "");
                    map1.put("pageNo", "1");
                    HttpUtils.postHttpMessageJson(url1, map1, CommentBean.class, new RequestCallBack<CommentBean>() {
                        @Override
                        public void requestSuccess(CommentBean bean) {
                            if (bean.getStatus() == 200 && bean.getData() != null) {
                                // The new comment's id is taken from the last item of page 1; for
                                // example with 5 comments returned, index 4 is used.
                                commentListBean.setCircle_comment_id(bean.getData().get(bean.getData().size() - 1).getCircle_comment_id());

                                // Replies are always appended to the row, the count rises by one
                                // and comment_status becomes 1.
                                list.get(cirInlistpos).getComment_list().add(commentListBean);
                                int cot = list.get(cirInlistpos).getComment_count();
                                list.get(cirInlistpos).setComment_count(cot + 1);
                                list.get(cirInlistpos).setComment_status(1);
                                adapter.notifyDataSetChanged();

                            }
                        }


                        @Override
                        public void requestError(String errorMsg, int errorType) {
                            LogUtil.e("lili", errorMsg);
                        }
                    });
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                LogUtil.e("lili", errorMsg);
            }
        });
    }//回复新的评论，不是对文章进行评论，对别人的评论的评论
    /**
     * Posts a top-level comment: circle_comment_id is sent empty, and pinglunpos picks the list
     * row to update after the same id lookup as huiPinglun.
     */
    private void addPinglun(final String msg) {
        String url = "https://api.kidcircle.example/api-2/circle/saveDynamicComment";
        Map<String, String> map = new HashMap<>();
        map.put("member_id", (String) SPUtil.get(getContext(), "member_id", ""));
        map.put("circle_id", circleId + "");
        map.put("circle_comment_id", "");
        map.put("circle_comment_content", msg);
        HttpUtils.postHttpMessageJson(url, map, PbBean.class, new RequestCallBack<PbBean>() {
            @Override
            public void requestSuccess(PbBean bean) {
                if (bean.getStatus() == 200) {
                    final CircleBean.DataBean.CommentListBean commentListBean = new CircleBean.DataBean.CommentListBean();
                    commentListBean.setCircle_comment_content(msg);
                    commentListBean.setComment_member_id((String) SPUtil.get(getContext(), "member_id", ""));
                    commentListBean.setComment_member_nick((String) SPUtil.get(getContext(), "member_nick", ""));
                    commentListBean.isS = true;

                    final String url1 = "https://api.kidcircle.example/api-2/circle/getDynamicCommentList";
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("id", circleId + "");
                    map1.put("pageNo", "1");
                    HttpUtils.postHttpMessageJson(url1, map1, CommentBean.class, new RequestCallBack<CommentBean>() {
                        @Override
                        public void requestSuccess(CommentBean bean) {
                            if (bean.getStatus() == 200 && bean.getData() != null) {
                                commentListBean.setCircle_comment_id(bean.getData().get(bean.getData().size() - 1).getCircle_comment_id());
                                // The row shows at most 3 comments: with 2 shown the new one is
                                // added, with 3 it is not, and a null or empty list is replaced by
                                // a new one-item list.
                                if (list.get(pinglunpos).getComment_list() != null && list.get(pinglunpos).getComment_list().size() != 0) {
                                    if (list.get(pinglunpos).getComment_list().size() < 3) {
                                        list.get(pinglunpos).getComment_list().add(commentListBean);
                                    }
                                } else {
                                    List<CircleBean.DataBean.CommentListBean> commentListBeans = new ArrayList<>();
                                    commentListBeans.add(commentListBean);
                                    list.get(pinglunpos).setComment_list(commentListBeans);
                                }
                                // The count rises by one even when the comment is not added to the
                                // shown list.
                                int cot = list.get(pinglunpos).getComment_count();
                                list.get(pinglunpos).setComment_count(cot + 1);
                                list.get(pinglunpos).setComment_status(1);
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {
                            LogUtil.e("lili", errorMsg);
                        }
                    });
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                LogUtil.e("lili", errorMsg);
            }
        });
    }

    /**
     * Chooses what sent popup text does: 2 sends a reply, any other value a top-level comment; it
     * starts at -1.
     */
    int flag = -1;
    /**
     * Post id used by both comment requests.
     */
    int circleId;
    protected InputPopWin popWin;
    private int cirInlistpos = -1;//点击的那个条目在list中的位置
    /**
     * Row index used by addPinglun; starts at -1.
     */
    int pinglunpos = -1;

    /**
     * Creates the popup on first use, shows it centered and dims the window to alpha 0.3; the
     * dismiss listener set in initPop restores alpha 1.
     */
    public void showPop() {
        if (pop == null) {
            initPop();
        }
        pop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams lps = getActivity().getWindow().getAttributes();
        lps.alpha = 0.3f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lps);//0.5f变暗,1f变亮
    }

    public void initPop() {

        View view = View.inflate(getContext(), R.layout.pop_circle, null);


        RelativeLayout rel_video = (RelativeLayout) view.findViewById(R.id.rel_video);
        RelativeLayout rel_xiangce = (RelativeLayout) view.findViewById(R.id.rel_xiangce);
        // A focusable popup that closes on outside touches, which runs the dismiss listener and
        // clears the dimming.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setOutsideTouchable(true);//设置外面点击消失


        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lps = getActivity().getWindow().getAttributes();
                lps.alpha = 1f;
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lps);//0.5f变暗,1f变亮
            }
        });
        rel_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The gallery opens for images only, with compression and a camera entry, up to 30 picks,
        // under request code 500.
        rel_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 进入相册
                PictureSelector.create(CircleFragment.this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .isCamera(true)
                        .maxSelectNum(30)
                        .forResult(500);

                // The popup is closed right after the picker is launched.
                pop.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("lili", "request:" + requestCode + "resultCode:" + resultCode);
        // Results are dispatched by request code. 1080 comes from publishing and 500 from the
        // gallery in initPop; the other codes are handled the same way when their results arrive.
        switch (requestCode) {
            // Result code 100 puts the stored preview post at index 0 and refreshes the adapter.
            case 1080:
                //我就添加数据了
                if (resultCode == 100) {
                    //跳转发布成功的最新的一条数据
                    list.add(0,SPUtil.getPrewBeans(getContext()));
                    adapter.refresh(list);
                }
                break;
            case 200:
                // Result 200 replaces the row at the returned index with the returned post; index
                // defaults to -1 when the extra is absent.
                if (resultCode == 200) {
                    //接受评论后返回来的数据
                    int index = data.getIntExtra("index", -1);
                    CircleBean.DataBean.CommentListBean commentListBean = new CircleBean.DataBean.CommentListBean();
                    CircleBean.DataBean data1 = (CircleBean.DataBean) data.getSerializableExtra("data");
                    list.set(index, data1);
                    adapter.notifyDataSetChanged();
                }
                break;
            // Picked videos go to the video preview screen only when one or more were selected.
            case 300:
                //视频数据
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                Log.e("lili", "request:" + medias.size());
                if (medias.size() > 0) {
                    Intent intent = new Intent(getContext(), VideoPrewActivity.class);
                    intent.putExtra("list_viedo", (Serializable) medias);
                    startActivity(intent);
                }

                break;
            case 400:
                // This local list shadows the feed field inside this case.
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                Log.e("lili", "request:" + list.size());
                if (list.size() > 0) {
                    Intent intent = new Intent(getContext(), PhotoPrewActivity.class);
                    intent.putExtra("list_photo", (Serializable) list);
                    startActivity(intent);
                }
                break;

            case 121:
                // Reloads with the current pageN and without clearing list first; only a pageN of
                // 1 makes initData clear it.
                if (requestCode==121&&resultCode==200){
                    initData();
                }
                break;
            // Gallery result from initPop: selected photos open the photo preview screen.
            case 500:
                List<LocalMedia> list1 = PictureSelector.obtainMultipleResult(data);
                Log.e("lili", "request:" + list1.size());
                if (list1.size() > 0) {
                    Intent intent = new Intent(getContext(), PhotoPrewActivity.class);
                    intent.putExtra("list_photo", (Serializable) list1);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // This pairs with the registrations in initView, so neither the receiver nor EventBus
        // keeps this fragment's view after it is gone (the tab host creates the view again).
        broadcastManager.unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Created in initLoaction; started there or after permission is granted and on each refresh,
     * and stopped after each fix in onReceiveLocation.
     */
    public LocationClient mLocationClient = null;

    @Override
    public void onReceiveLocation(BDLocation location) {
//定位得到位置以后，进行赋值
        double latitude = location.getLatitude();//纬度
        double longitude = location.getLongitude();//经度
        float radius = location.getRadius();    // 获取定位精度，默认值为0.0f

        // Each fix is stored in preferences as strings; for example a latitude of 31.2 is saved as
        // "31.2".
        SPUtil.put(getContext(), "latitude", latitude + "");
        SPUtil.put(getContext(), "longitude", longitude + "");
        // The address key joins province, city and district with no separator; a missing part
        // becomes the text "null".
        SPUtil.put(getContext(), "address", location.getProvince() + location.getCity() + location.getDistrict());
        SPUtil.put(getContext(), "province", location.getProvince());
        SPUtil.put(getContext(), "city", location.getCity());
        SPUtil.put(getContext(), "area", location.getDistrict());
        SPUtil.put(getContext(), "build_name", location.getAddrStr());

// 获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
        int errorCode = location.getLocType();


        Log.e("lili", latitude + "  " + longitude + "  " + location.getProvince() + location.getCity() + location.getDistrict());
        Log.e("lili", errorCode + "");
//开启一次定位后，一定要停止定位，否则会一直进行定位
        mLocationClient.stop();

    }

    //初始化定位
    private void initLoaction() {
        //声明LocationClient类
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        //注册监听函数
        mLocationClient.registerLocationListener(this);

        LocationClientOption option = new LocationClientOption();

        // The address is needed because onReceiveLocation stores province, city, district and the
        // full address string.
        option.setIsNeedAddress(true);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");

        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(0);

        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);

        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(false);

        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(false);

        //可选，设置是否收集Crash信息，默认收集，即参数为false
        option.SetIgnoreCacheException(false);

        //可选，设置是否允许模拟GPS结果
        option.setEnableSimulateGps(false);
        // Options are set before any start call so the first fix already uses them.
        mLocationClient.setLocOption(option);


        //动态申请权限
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
            // If any of the three permissions is missing, a toast shows and all three are
            // requested under code 101; otherwise the client starts at once.
            showToast("请手动开启定位权限");
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_WIFI_STATE}, 101);

        }else mLocationClient.start();

    }

    //权限申请回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("lili","进来了"+requestCode);
        switch (requestCode){
            case 101:
                // Only the first result, coarse location, is checked: 0 equals PERMISSION_GRANTED
                // and starts the client; anything else, or an empty result, shows a toast.
                if (grantResults.length > 0 && grantResults[0]==0){
                    mLocationClient.start();
                }   else MyToast.show(context,"没有获取到定位权限");
        }
    }

    //点击弹框
    final void showAddpop() {
        Log.e("点了", "233333");
        // The input popup is created once. flag 1 posts a top-level comment, flag 2 a reply.
        if (popWin == null) {
            // The callback reads flag when text is sent, not when the popup is created, so one
            // popup serves both replies and top-level comments.
            popWin = new InputPopWin(getActivity(), new InputCat() {
                @Override
                public void success(int pos, String country) {
                    if (flag == 2) {
                        huiPinglun(country);
                    } else {
                        addPinglun(country);
                    }
                }
            });
        }
        // Anchored at the bottom centre of the root layout.
        popWin.showAtLocation(rel_parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popWin.setput();
    }

    //自动弹出键盘
    private void popupInputMethodWindow() {
        // The Handler is bound to the calling thread's looper; a zero delay still runs the toggle
        // after the current message, once the popup view is in place.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            }
        }, 0);
    }
}
