/*
 * Shows one nearby-dynamic entry as a page of a shared ViewPager: institution avatar, name, info,
 * address, a collection star and a looping video player. Data arrives either through the
 * four-argument constructor or, when the system builds the page again, from the arguments Bundle
 * that initView reads. A page-change listener on the shared pager starts the first attached file
 * whenever this page's index is selected, and onPause releases playback. A tap on the star is
 * handed to LoginAspect, and shoucangBody posts a save or delete request and flips
 * collection_status. A tap on the institution row opens OrgDetailActivity.
 */
package com.evlefen.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evlefen.R;
import com.evlefen.activity.circleandforum.OrgDetailActivity;
import com.evlefen.base.BaseFragment;
import com.evlefen.bean.NearbyDynamicListBean;
import com.evlefen.bean.PbBean;
import com.evlefen.media.IjkVideoView;
import com.evlefen.mine.view.JZVideoPlayerStandardLoopVideo;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.MyEvent;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.jacksen.aspectj.annotation.Login;
import com.jacksen.aspectj.core.login.LoginAspect;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Takes its data, page index and the shared ViewPager through a constructor; data, index and the
 * play flag are kept in the arguments too, so a page that the system builds again through the
 * no-arg constructor reads them back and takes the host's ViewPager.
 */
@SuppressLint("ValidFragment")
public class DynamicsFragment4 extends BaseFragment {
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.jz_video)
    JZVideoPlayerStandardLoopVideo myJzvdStd;
    @BindView(R.id.orgdetail_vp)
    ViewPager orgdetailVp;
    @BindView(R.id.videoplayer)
    IjkVideoView videoplayer;
    /**
     * Entry shown on this page. It is null on an instance built by the no-arg constructor until
     * initView restores it from the arguments.
     */
    private NearbyDynamicListBean.DataBean filebean;
    /**
     * Position of this page in the shared pager, compared with onPageSelected's position to decide
     * when to play.
     */
    private int index;
    /**
     * Pager this page lives in. It is not stored in the Bundle, so a page built again looks it up
     * in the host activity by R.id.viewpager.
     */
    private ViewPager viewPager;
    @BindView(R.id.fillStatusBarView)
    View fillStatusBarView;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_huodong)
    TextView tvHuodong;
    @BindView(R.id.iv_shoucang)
    ImageView ivShoucang;
    @BindView(R.id.ll_jigou)
    LinearLayout llJigou;
    @BindView(R.id.ll_title_nearby)
    LinearLayout ll_title_nearby;
    private String circle_id;
    /**
     * Local copy of the collection state: "0" means not collected and any other value means
     * collected. It picks both the star icon and the endpoint shoucangBody calls, and it changes
     * only after a status-200 reply.
     */
    String collection_status;
    String institution_id;
    /**
     * Autoplay request for initView, cleared there after use.
     */
    private boolean isplay;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Static description of the shoucang execution. It is set once in the static initializer and
     * used by each shoucang call to build its join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    // @Login 方法的连接点，交给 LoginAspect 判断是否已登录
    private static void ajc$preClinit() {
        Factory factory = new Factory("DynamicsFragment4.java", DynamicsFragment4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "shoucang", "com.evlefen.fragment.DynamicsFragment4", "", "", "", "void"), 235);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    @Override
    public void fetchData() {
      // Switches the shared layout to this page's mode: the title bar and org pager are hidden,
      // and the video player and institution row are shown.
      ll_title_nearby.setVisibility(View.GONE);
        orgdetailVp.setVisibility(View.GONE);
        myJzvdStd.setVisibility(View.VISIBLE);
        llJigou.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(View view) {
        // A sticky registration delivers the last posted sticky event at once; onDestroyView
        // undoes it.
        EventBus.getDefault().registerSticky(this);
        // A non-null filebean means the constructor already set every field. Otherwise data, index
        // and the play flag come back from the arguments that constructor saved.
        if (filebean == null) {
            filebean = (NearbyDynamicListBean.DataBean) getArguments().getSerializable("filebean");
            index = getArguments().getInt("index");
            isplay = getArguments().getBoolean("isplay");
            viewPager = getActivity().findViewById(R.id.viewpager);
        }
        // TextUtils.isEmpty covers both null and empty, so an entry without an avatar URL shows
        // the launcher icon.
        if (!TextUtils.isEmpty(filebean.getInstitution_img())){
            Glide.with(context).load(filebean.getInstitution_img()).into(ivHead);
        }else {
            ivHead.setImageResource(R.mipmap.ic_launcher);
        }
        tvName.setText(filebean.getInstitution_name());
        tvDes.setText(filebean.getInstitution_info());
        tvHuodong.setText(filebean.getAddress());
        circle_id = filebean.getCircle_id();
        collection_status = filebean.getCollection_status();
        institution_id =filebean. getInstitution_id();
        // The star icon follows the same "0"/other rule as collection_status.
        ivShoucang.setImageResource(filebean.getCollection_status().equals("0")?R.mipmap.pic_shoucang_unselected:R.mipmap.pic_shoucang_selected);
       // Hides the player's time, progress, fullscreen, battery and loading widgets so none of
       // them appear on this page.
       myJzvdStd.fullscreenButton.setVisibility(View.GONE);
        myJzvdStd.currentTimeTextView.setVisibility(View.GONE );
        myJzvdStd.progressBar.setVisibility(View.GONE);
        myJzvdStd.totalTimeTextView.setVisibility(View.GONE);
        myJzvdStd.tinyBackImageView.setVisibility(View.GONE);
        myJzvdStd.batteryLevel.setVisibility(View.GONE);
        myJzvdStd.bottomProgressBar.setVisibility(View.GONE);
        myJzvdStd.loadingProgressBar.setVisibility(View.GONE);

        myJzvdStd.bottomProgressBar.setVisibility(View.GONE);
        // Plays at once only when the page was created with the flag set. Clearing the flag stops
        // a later initView on this same instance from starting it again, which leaves
        // onPageSelected to start playback.
        if (isplay) {
            // Entries with a null or empty file list get no video, and only element 0 is ever
            // played.
            if (filebean.getCircle_files() != null && filebean.getCircle_files().size() > 0) {
                myJzvdStd.setUp(filebean.getCircle_files().get(0).getFile_path(), "");
                Log.e("开始播放", "" + filebean.getCircle_files().get(0).getFile_path());
                // The thumbnail is loaded from the same file path with a fixed query suffix
                // appended.
                Glide.with(DynamicsFragment4.this).load(filebean.getCircle_files().get(0).getFile_path() + "?vframe/jpg/offset/1").into(myJzvdStd.thumbImageView);
                myJzvdStd.startVideo();
            }
            isplay = false;
        }
        // The listener is added to the shared pager and removed again in onDestroyView.
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("viewpager222", "第" + position + "页,index:" + index);

                // 切换到本页时开始播放视频
                if (position == index) {
                    // Runs each time this page is selected, so coming back to it sets up and
                    // starts the first file again.
                    if (filebean.getCircle_files() != null && filebean.getCircle_files().size() > 0) {
                        myJzvdStd.setUp(filebean.getCircle_files().get(0).getFile_path(), "");
                        Log.e("开始播放", "" + filebean.getCircle_files().get(0).getFile_path());
                        Glide.with(DynamicsFragment4.this).load(filebean.getCircle_files().get(0).getFile_path() + "?vframe/jpg/offset/1").into(myJzvdStd.thumbImageView);
                        myJzvdStd.startVideo();
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        };
        viewPager.addOnPageChangeListener(pageChangeListener);




    }

    public void onEvent(MyEvent myEvent) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initView registers again each time the pager creates the page's view
        EventBus.getDefault().unregister(this);
        // The pager outlives this view. If the listener stayed attached, each new view would add
        // another listener, and the old ones would keep starting videos for this page.
        viewPager.removeOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.e("当前页", "" + index);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases playback through the player class's static call on every pause, not through
        // myJzvdStd.
        JZVideoPlayerStandardLoopVideo.releaseAllVideos();
    }

    @SuppressLint("ValidFragment")
    public DynamicsFragment4(NearbyDynamicListBean.DataBean filebean, int index, ViewPager viewPager,boolean isplay) {
        this.filebean = filebean;
        this.index = index;
        this.viewPager = viewPager;
        this.isplay=isplay;
        Bundle args = new Bundle();
        args.putSerializable("filebean", filebean);
        args.putInt("index", index);
        args.putBoolean("isplay", isplay);
        setArguments(args);
    }

    /**
     * Used when the system builds the page again; initView then fills the fields from the
     * arguments.
     */
    public DynamicsFragment4() {
    }

    @Override
    public int getContentView() {
        return R.layout.activity_nearby_dynamics_deatil;
    }

    @OnClick({R.id.iv_shoucang, R.id.ll_jigou})
    public void onViewClicked(View view) {
        // One handler serves both bound views and branches on the clicked id.
        switch (view.getId()) {
            case R.id.iv_shoucang:
                shoucang();
                break;
            case R.id.ll_jigou:
                Intent intent = new Intent(context, OrgDetailActivity.class);
                intent.putExtra("institution_id",institution_id);
                // Passes institution_id and a fixed tiaozhuan text to the detail screen.
                intent.putExtra("tiaozhuan","不能");
                startActivity(intent);
                break;
        }
    }

    @Login
    private void shoucang() {
        try {
            // Builds the join point for this call from ajc$tjp_0 and passes
            // LoginAspect.aroundLogin a closure over this instance and that join point. Any
            // Throwable that comes back is rethrown unchanged through rethrow.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            LoginAspect.aspectOf().aroundLogin(new DynamicsFragment4$AjcClosure1(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Static entry that runs the collection request on the given instance; joinPoint is not used.
     */
    static final void shoucang_aroundBody0(DynamicsFragment4 ajc$this, JoinPoint joinPoint) {
        ajc$this.shoucangBody();
    }

    private void shoucangBody() {
        Map<String, String> map = new HashMap<>();
        // member_id falls back to an empty string when nothing is stored; id is the entry's
        // circle_id.
        map.put("member_id", (String) SPUtil.get(context, "member_id", ""));
        map.put("id", circle_id);
        String url = null;
        // Example: with collection_status "0" the save endpoint is posted. A status-200 reply sets
        // the status to "1" and shows the selected star, so the next tap posts the delete
        // endpoint.
        if (collection_status.equals("0")) {
            url = "https://rest.service.example/tongban-api-2/collection/saveDynamicCollection";
        } else {
            url = "https://rest.service.example/tongban-api-2/collection/deleteDynamicCollection";
        }
        HttpUtils.postHttpMessageJson(url, map, PbBean.class, new RequestCallBack<PbBean>() {
            @Override
            public void requestSuccess(PbBean bean) {
                // Any status other than 200, like a transport error, leaves collection_status and
                // the icon unchanged and shows the same error toast.
                if (bean.getStatus() == 200) {
                    if (collection_status.equals("0")) {
                        collection_status = "1";
                        showToast("收藏成功");
                    } else {
                        collection_status = "0";
                        showToast("已取消收藏");
                    }
                    ivShoucang.setImageResource(collection_status.equals("0")?R.mipmap.pic_shoucang_unselected:R.mipmap.pic_shoucang_selected);
                } else {
                    showToast("网络请求错误");
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                showToast("网络请求错误");
            }
        });

    }


}
