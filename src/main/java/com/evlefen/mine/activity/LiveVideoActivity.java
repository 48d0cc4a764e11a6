/*
 * Plays one camera stream from a list passed in the launching Intent, lets the user step to the
 * previous or next camera, and records viewing start and end times on a server. createView reads
 * the list and index, sets the stream path and wires the error, close and touch handlers. onResume
 * starts playback and posts a start time, and onDestroy stops it and posts an end time. Switching
 * cameras stops the current stream first, so its end record carries the old camera id, and the new
 * id is only taken once the new stream is prepared. Touch handling drags the video with one finger
 * and resizes it with two.
 */
package com.evlefen.mine.activity;

import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.base.Basebean;
import com.evlefen.mine.bean.JianKongListBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.PublicStatic;
import com.evlefen.utils.SPUtil;
import com.evlefen.utils.ToastUtil;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoView;

public class LiveVideoActivity extends BaseActivity {

    /**
     * Finger spacing in pixels for the pinch resize; a last value of 0 means there is no baseline
     * yet, and ACTION_UP resets both to 0 so each new gesture starts fresh.
     */
    private double mCurrDistance = 0;
    private double mlastDistance = 0;

    @BindView(R.id.PLVideoView)
    PLVideoView mVideoView;
    /**
     * Last raw screen position used for dragging, set on ACTION_DOWN and after each applied drag
     * step, so every step moves by the change since the previous one.
     */
    private float moveX;
    private float moveY;
    @BindView(R.id.ll_tv_title_video)
    LinearLayout llTvTitleVideo;
    @BindView(R.id.ll_tv_title_video2)
    LinearLayout llTvTitleVideo2;
    private int videowidth;
    private int videoheigth;
    private int x;
    private int y;
    private String videoPath;
    JianKongListBean mJson;
    /**
     * Index into mJson's data list of the camera now shown; prePlay and nextPlay keep it between 0
     * and size minus 1.
     */
    private int live_position;
    int[] location = new int[2];
    int[] flocation = new int[2];
    /**
     * Sent with every time record, and updated only after a newly selected stream is prepared.
     */
    private String camera_id;
    private FrameLayout.LayoutParams videoLayoutParams;
    private int mDisplayAspectRatio = 1;
    @BindView(R.id.flvideo)
    FrameLayout flvideo;
    @BindView(R.id.video_shang)
    TextView videoShang;
    @BindView(R.id.video_xia)
    TextView videoXia;
    @BindView(R.id.video_shang1)
    ImageView videoShang1;
    @BindView(R.id.video_xia1)
    ImageView videoXia1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_video;
    }

    @Override
    protected void createView() {
        // Full screen and keep-screen-on apply only when the stored setting equals 1, and the
        // immersive flags are set only on API 19 or higher.
        if(SPUtil.getSuoPing(this) == 1){
            //隐藏状态栏与底部虚拟按键
            if (Build.VERSION.SDK_INT >= 19) {
                WindowManager.LayoutParams params = this.getWindow().getAttributes();
                params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN;
                this.getWindow().setAttributes(params);
            }
            //保持屏幕常亮
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        View loadingView = findViewById(R.id.LoadingView);
        ImageView ivloading = findViewById(R.id.ivloading);
        Glide.with(this).load(R.drawable.loding)
                .transition(DrawableTransitionOptions.withCrossFade()).into(ivloading);
        // The player shows the loading view while it buffers, with the animated image loaded into
        // it by Glide.
        mVideoView.setBufferingIndicator(loadingView);
        mVideoView.setDisplayAspectRatio(mDisplayAspectRatio);

        // The position defaults to index 0 if none was passed.
        mJson = (JianKongListBean) getIntent().getSerializableExtra("camera_list");
        live_position = getIntent().getIntExtra("position",0);

        if(mJson != null){
            videoPath = mJson.getData().get(live_position).getCamera_http();
            camera_id = mJson.getData().get(live_position).getCamera_id();
        }
        mVideoView.setVideoPath(videoPath);

        // Any player error closes the screen after a short toast; onDestroy then still runs
        // videoStop and posts an end time.
        mVideoView.setOnErrorListener(new PLOnErrorListener() {
            @Override
            public boolean onError(int i) {
                Toast.makeText(LiveVideoActivity.this,"当前监控不在线，请稍后重试",0).show();
                finish();
                return false;
            }
        });

        initEvent();
        // Tapping the title bar closes the activity.
        llTvTitleVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so each return to the screen restarts playback and posts a new
        // start time.
        videStart();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Pause only halts playback; no end time is posted until the activity is destroyed or the
        // camera is switched.
        mVideoView.pause();
        super.onPause();

    }

    /**
     * Starts playback and records the start time against the current camera_id.
     */
    private void videStart(){
        if(mVideoView != null){
            mVideoView.start();
            postVideoTime(0);
        }
    }

    /**
     * Stops playback and records the end time against the current camera_id.
     */
    private void videoStop(){
        if(mVideoView != null){
            mVideoView.stopPlayback();
            postVideoTime(1);
        }
    }

    // 0 记录开始时间，其它值记录结束时间
    private void postVideoTime(int x){
        // Only one of start and end gets the formatted current time and the other stays empty in
        // the query: x of 0 fills start, and any other value fills end.
        String start = "";
        String end = "";
        String time = PublicStatic.stampToDate(System.currentTimeMillis());
        if(x == 0){
            start = time;
        }else{
            end = time;
        }
        // Query values are appended without encoding, and the member id comes from stored
        // preferences.
        String video_url = "https://api.example/tongban-api-2/camera/saveCamera?member_id="+ SPUtil.getMemberId(mContext)
                + "&camera_id=" + camera_id + "&start=" + start + "&end=" + end;
        Log.e("特殊记录",video_url);
        // The reply is ignored in both callbacks, so a failed record is dropped with no retry or
        // message.
        HttpUtils.getHttpMessage(video_url, Basebean.class, new RequestCallBack<Basebean>() {
            @Override
            public void requestSuccess(Basebean result) {
            }
            @Override
            public void requestError(String errorMsg, int errorNo) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        videoStop();
        super.onDestroy();
    }

    private void initEvent() {

        // Posting defers the read until after layout, when the view has its real size instead of
        // 0.
        mVideoView.post(new Runnable() {
            @Override
            public void run() {
                videowidth = mVideoView.getWidth();
                videoheigth = mVideoView.getHeight();
            }
        });

        // 单指拖动画面，双指缩放画面
        mVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Each touch shows the title bar and hides it 3000 ms later; a new Handler
                        // is made per touch, so overlapping touches each schedule their own hide.
                        llTvTitleVideo.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                llTvTitleVideo.setVisibility(View.GONE);
                            }
                        }, 3000);
                        // Raw (screen) coordinates are stored, and the slop test below compares
                        // them with raw coordinates too.
                        moveX = event.getRawX();
                        moveY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Lifting the last finger clears the pinch baseline.
                        mlastDistance = 0;
                        mCurrDistance = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if(event.getPointerCount() == 1){
                            // Drag steps of this many pixels or fewer are ignored: after a down at
                            // rawX 200, a move to 250 (50) does nothing, while a move to 320 (120)
                            // shifts the view by 120 and makes 320 the new reference.
                            int slop = 100;
                            if (!(Math.abs(event.getRawX() - moveX) > slop
                                    || Math.abs(event.getRawY() - moveY) > slop)) {
                                break;
                            }
                            // Predicted right and bottom edges after the move, tested against x
                            // and y before the translation on each axis is applied.
                            float tempx = (float) (mVideoView.getX() + mVideoView.getWidth() + (event.getRawX() - moveX));
                            float tempy = (float) (mVideoView.getY() + mVideoView.getHeight() + (event.getRawY() - moveY));

                            if (!(tempx < x)) {
                                mVideoView.setTranslationX((float) (mVideoView.getTranslationX() + (event.getRawX() - moveX)));
                            }
                            if (!(tempy < y)) {
                                mVideoView.setTranslationY((float) (mVideoView.getTranslationY() + (event.getRawY() - moveY)));
                            }

                            // Clamps X and Y to at most 0, so the top-left corner never moves
                            // inside the parent.
                            if (mVideoView.getX() > 0) {
                                mVideoView.setX(0);
                            }

                            if (mVideoView.getY() > 0) {
                                mVideoView.setY(0);
                            }


                            // The reference is reset only after a step is applied, so small
                            // skipped moves add up until the slop is passed.
                            moveX = event.getRawX();
                            moveY = event.getRawY();
                            return true;
                        }
                }

                // Pinch path, reached whenever two or more pointers are down, whatever the action,
                // since the switch returns early only for applied single-finger drags.
                if(event.getPointerCount() >= 2){
                    float dx = event.getX(0) - event.getX(1);
                    float dy = event.getY(0) - event.getY(1);
                    mCurrDistance = Math.sqrt(dx * dx + dy * dy);
                    // The first two-finger event only sets the baseline; after that, width and
                    // height both change by the spacing difference once it exceeds 5 px, e.g.
                    // baseline 300 and current 310 grow each side by 10 and make 310 the new
                    // baseline.
                    if (mlastDistance == 0) {
                        mlastDistance = mCurrDistance;
                    } else if (Math.abs(mCurrDistance - mlastDistance) > 5) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mVideoView.getLayoutParams();
                        layoutParams.width = mVideoView.getWidth() + (int) (mCurrDistance - mlastDistance);
                        layoutParams.height = mVideoView.getHeight() + (int) (mCurrDistance - mlastDistance);
                        mVideoView.setLayoutParams(layoutParams);
                        mlastDistance = mCurrDistance;
                    }
                }
                // Always consumes the touch so the view keeps getting the later events of the
                // gesture.
                return true;
            }
        });
    }



    public void nextPlay(){
        // At the last index only a toast is shown; mJson is dereferenced here without a null
        // check.
        if (live_position >= mJson.getData().size() - 1) {
            ToastUtil.showShort(this, "已经是最后一个");
        } else {
            live_position ++;
            mVideoView.pause();
            // Stops the old stream and posts its end time before camera_id changes, so the end
            // record goes to the previous camera.
            videoStop();
            mVideoView.setVideoPath(mJson.getData().get(live_position).getCamera_http());
            View loadingView = findViewById(R.id.LoadingView);
            ImageView ivloading = findViewById(R.id.ivloading);
            Glide.with(this).load(R.drawable.loding)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(ivloading);
            mVideoView.setBufferingIndicator(loadingView);
            mVideoView.setDisplayAspectRatio(3);
            // Once the new stream is ready, the path and camera_id are updated and videStart posts
            // a start time for the new camera.
            mVideoView.setOnPreparedListener(new PLOnPreparedListener() {
                @Override
                public void onPrepared(int i) {
                    videoPath = mJson.getData().get(live_position).getCamera_http();
                    camera_id = mJson.getData().get(live_position).getCamera_id();
                    videStart();
                }
            });
        }
    }

    public void prePlay(){
        // At index 0 only a toast is shown; otherwise the steps mirror nextPlay in the other
        // direction.
        if (live_position == 0) {
            ToastUtil.showShort(this, "已经是第一个");
        } else {
            live_position --;
            mVideoView.pause();
            videoStop();
            mVideoView.setVideoPath(mJson.getData().get(live_position).getCamera_http());
            View loadingView = findViewById(R.id.LoadingView);
            ImageView ivloading = findViewById(R.id.ivloading);
            Glide.with(this).load(R.drawable.loding)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(ivloading);
            mVideoView.setBufferingIndicator(loadingView);
            mVideoView.setDisplayAspectRatio(3);
            mVideoView.setOnPreparedListener(new PLOnPreparedListener() {
                @Override
                public void onPrepared(int i) {
                    videoPath = mJson.getData().get(live_position).getCamera_http();
                    camera_id = mJson.getData().get(live_position).getCamera_id();
                    videStart();
                }
            });
        }
    }


    /**
     * video_shang1 steps back to the previous camera and video_xia1 forward to the next.
     */
    @OnClick({R.id.video_shang1, R.id.video_xia1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.video_shang1:
                prePlay();
                break;
            case R.id.video_xia1:
                nextPlay();
                break;
        }
    }
}
