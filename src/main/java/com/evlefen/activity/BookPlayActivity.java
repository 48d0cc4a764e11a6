/*
 * Plays one audio chapter of a book with IjkMediaPlayer and shows a short preview of that
 * chapter's comments, with controls to seek, change chapter, change the play mode, collect,
 * download, share and comment. createView takes the starting chapter from the intent. It either
 * uses a chapter list and index that were passed in, or fetches the book's chapter list and
 * searches it for the named chapter. Either way the chosen chapter goes through initZhangjie,
 * which refreshes the header, rebuilds the player and reloads the comments. detailBean, position
 * and dataBean together name the current chapter and must be changed together. Sharing,
 * collecting, downloading and the full comment list pass through LoginAspect before their bodies
 * run, and a 200 ms timer drives both progress bars.
 */
package com.evlefen.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlefen.Myapp;
import com.evlefen.R;
import com.evlefen.activity.circleandforum.ShareChildCircle;
import com.evlefen.adapter.BookCommentListAdapter;
import com.evlefen.adapter.BookCommentRepayListAdapter;
import com.evlefen.adapter.BookShowZhangJieAdapter;
import com.evlefen.base.BaseActivity;
import com.evlefen.base.Basebean;
import com.evlefen.bean.PbBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.BookDetailBean;
import com.evlefen.net.bean.BooksVoiceListBean;
import com.evlefen.net.bean.MyEvent;
import com.evlefen.shoppingcart.bean.BooksCommentListBean;
import com.evlefen.utils.DialogUtil;
import com.evlefen.utils.DownLoadFileUtils;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.MyDialogUtils;
import com.evlefen.utils.PersonDao;
import com.evlefen.utils.RxTimerUtil;
import com.evlefen.utils.SPUtil;
import com.evlefen.utils.WXShareUtil;
import com.evlefen.widget.HorizontalProgressBarWithNumber;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jacksen.aspectj.annotation.Login;
import com.jacksen.aspectj.core.login.LoginAspect;
import com.luck.picture.lib.permissions.RxPermissions;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Consumer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class BookPlayActivity extends BaseActivity implements BookCommentRepayListAdapter.OnItemTextClickListener,
        BookCommentRepayListAdapter.OnItemTextLongClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;

    static {
        ajc$preClinit();
    }

    /**
     * Runs from the static initializer, before any instance exists. tjp_0 to tjp_3 belong to
     * enterDetail, enterShear, initShouChang and initDownLoad, in that order, as the method names
     * in each signature show.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("BookPlayActivity.java", BookPlayActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "enterDetail", "com.evlefen.activity.BookPlayActivity", "", "", "", "void"), 653);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "enterShear", "com.evlefen.activity.BookPlayActivity", "", "", "", "void"), 956);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initShouChang", "com.evlefen.activity.BookPlayActivity", "", "", "", "void"), 1060);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initDownLoad", "com.evlefen.activity.BookPlayActivity", "", "", "", "void"), 1140);
    }

    /**
     * Log tag used by LogUtil when preparation finishes in onPrepared.
     */
    private String Tag = "BookPlayActivity";

    @BindView(R.id.book_play_s)
    ImageView bookPlayS;
    @BindView(R.id.book_play_tui)
    ImageView bookPlayTui;
    @BindView(R.id.book_play_kuaijin)
    ImageView bookPlayKuaijin;
    @BindView(R.id.book_play_x)
    ImageView bookPlayX;
    @BindView(R.id.book_play_icon)
    SimpleDraweeView bookPlayIcon;
    @BindView(R.id.book_play_title)
    TextView bookPlayTitle;
    @BindView(R.id.book_play_desc)
    TextView bookPlayDesc;
    @BindView(R.id.book_play_seekbar)
    SeekBar bookPlaySeekbar;
    @BindView(R.id.book_play_type)
    TextView book_play_type;
    @BindView(R.id.book_play_type1)
    RelativeLayout bookPlayType1;
    @BindView(R.id.book_play_type2)
    RelativeLayout bookPlayType2;
    @BindView(R.id.book_play_type3)
    RelativeLayout bookPlayType3;

    @BindView(R.id.book_play)
    ImageView bookPlay;
    /**
     * Set only when the activity is opened with a "bannerdata" extra, which names a book by id and
     * a chapter by pid. createView checks it before "bookplay" and "circledata".
     */
    private BooksVoiceListBean.DataBean bannerdata;


    // 音乐总时长
    private long musicDuration;

    /**
     * Index of the current chapter in detailBean.getData(). Previous, next, sequential and random
     * play all move it, and a step that would leave the list is rolled back.
     */
    private int position;

    //media播放器

    private IjkMediaPlayer ijkMediaPlayer;
    /**
     * False while the user drags projectProgress, so the 200 ms timer stops overwriting the thumb.
     * It is set back to true when the drag ends.
     */
    private boolean week = true;
    /**
     * Chapter list of the current book. It comes from the "bookplay" extra or is replaced by the
     * response in postDate(pid, ...). While it is null, the previous, next and chapter-list
     * buttons do nothing.
     */
    private BookDetailBean detailBean;

    //播放类型 0 单曲 1 循环 2顺序 3随机
    private int playType = 0;
    @BindView(R.id.project_progress)
    HorizontalProgressBarWithNumber projectProgress;
    @BindView(R.id.book_playfabiao)
    TextView bookPlayfabiao;

    @BindView(R.id.bookplay_commentlist)
    TextView bookplayCommentlist;

    @BindView(R.id.ciecle_fasong)
    TextView ciecleFasong;
    @BindView(R.id.book_play_rv)
    RecyclerView bookPlayRv;
    private BookCommentListAdapter adapter;
    @BindView(R.id.ciecle_shuru)
    EditText ciecleShuru;
    @BindView(R.id.ciecle_input)
    LinearLayout ciecleInput;
    @BindView(R.id.bookplay_errorpinglun)
    TextView pinglun;
    /**
     * Target of the next reply. It is set from the tapped comment or reply and sent by
     * postRepaySave as parent_comment_id; for inputType 3, member_id is also sent as parent_id.
     */
    int comment_id;
    int member_id;
    /**
     * Collected count of the current chapter, reset from getCollected in initZhangjie. Any value
     * above zero counts as collected, so initCollection sends the cancel request.
     */
    private int collect = 0;
    /**
     * The chapter being played. Commenting, sharing, collecting, downloading and comment reloads
     * all read it, and most of them do nothing while it is null.
     */
    BookDetailBean.DataBean dataBean;
    /**
     * Decides what the send button posts. 0 is a new comment on the chapter, 1 is a reply to a
     * comment tapped in the list and 3 is a reply to a reply. Only 0 goes to postSave.
     */
    private int inputType = 0;
    /**
     * One listener for QQ share results, handed both to shareToQQ and to the Tencent result
     * routing in onActivityResult.
     */
    IUiListener mIUiListener;
    @BindView(R.id.book_play_type2_img)
    ImageView type2img;

    /**
     * Whether the current chapter's audio is recorded locally. It is read from PersonDao whenever
     * a chapter is shown and updated by the download callbacks, and it stops a second download.
     */
    boolean isdownload;

    /**
     * Becomes true after any successful collect or cancel response. onKeyDown then reports result
     * 99 to the caller.
     */
    private boolean isShouchang;

    @Override
    protected void createView() {
        // Created before any share can start, because onActivityResult passes this same instance
        // to the Tencent result handling.
        mIUiListener = new MyShareListener();

        //获取播放类表数据
        detailBean = (BookDetailBean) getIntent().getSerializableExtra("bookplay");
        // Defaults to 0, so a "bookplay" extra without a "position" plays the first chapter.
        position = getIntent().getIntExtra("position", 0);
        bannerdata = (BooksVoiceListBean.DataBean) getIntent().getSerializableExtra("bannerdata");
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        bookPlayRv.setLayoutManager(manager);
        adapter = new BookCommentListAdapter(R.layout.item_bookscomment);
        adapter.setOnItemTextClickListener(this);
        adapter.setOnItemTextLongClickListener(this);
        // Tapping a comment's child view prepares a reply to that comment. The hint shows the
        // author's nick, and inputType 1 routes the send to postRepaySave.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BooksCommentListBean.DataBean dataBean = (BooksCommentListBean.DataBean) adapter.getData().get(position);
                comment_id = dataBean.getComment_id();
                member_id = dataBean.getMember_id();
                ciecleShuru.setHint("回复 " + dataBean.getMember_nick());
                inputType = 1;
                showInput();
            }
        });
        // Long press deletes only the member's own comments. The stored member id is compared as
        // text with the comment's member_id. Returning false leaves the event unconsumed.
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                BooksCommentListBean.DataBean dataBean = (BooksCommentListBean.DataBean) adapter.getData().get(position);
                comment_id = dataBean.getComment_id();
                member_id = dataBean.getMember_id();
                if (SPUtil.getMemberId(mContext).equals("" + member_id)) {
                    onLongDelete(comment_id + "", position, 0);
                }
                return false;
            }
        });
        bookPlayRv.setAdapter(adapter);

        // Three ways to start. A banner names the book and chapter and needs a network lookup. A
        // "bookplay" list plus index can play at once. A "circledata" chapter is looked up like a
        // banner. With none of these extras nothing plays.
        if (bannerdata != null) {
            int id = bannerdata.getBooks_voice_id();
            String pid = bannerdata.getPid();
            if (!TextUtils.isEmpty(pid)) {
                // The pid is matched against chapter ids in the fetched list; type 0 selects that
                // match.
                postDate(pid, id, 0);
            } else {
                // A banner without a pid has nothing to look up, so the error view replaces the
                // content.
                showErrorView(4041, "暂无播放数据");
            }
        } else if (detailBean != null) {
            // Throws if position is outside the passed list; the intent extras must agree with
            // each other.
            dataBean = detailBean.getData().get(position);
            if (dataBean != null) {
                int books_voice_chapter_id = dataBean.getBooks_voice_chapter_id();
                isdownload = PersonDao.dbReadChatInfo(mContext, books_voice_chapter_id + "");
                initZhangjie(dataBean);
            }
        } else {
            dataBean = (BookDetailBean.DataBean) getIntent().getSerializableExtra("circledata");
            if (dataBean != null) {
                // The shared chapter is looked up by its id, as a banner's is.
                postDate("" + dataBean.getBooks_voice_chapter_id(), dataBean.getBooks_voice_id(), 0);
            }
        }
    }

    /**
     * Makes programBean the playing chapter. It sets the collect icon, texts and a rounded cover,
     * records a play when a member id is stored, rebuilds the player from chapter_url,
     * re-registers both seek listeners and reloads the comment preview. Callers set dataBean and
     * position themselves, because this method reads only programBean.
     */
    private void initZhangjie(BookDetailBean.DataBean programBean) {
        collect = programBean.getCollected();
        int resId;
        // For example, getCollected 1 shows bookdetail_shouchang3 and 0 shows
        // bookdetail_shouchang2. The same two drawables are swapped in initCollection.
        if (collect > 0) {
            resId = R.drawable.bookdetail_shouchang3;
        } else {
            resId = R.drawable.bookdetail_shouchang2;
        }
        type2img.setImageResource(resId);
        bookPlayTitle.setText("" + programBean.getChapter_title());
        if (!TextUtils.isEmpty(programBean.getChapter_desc())) {
            bookPlayDesc.setText("" + programBean.getChapter_desc());
        } else {
            bookPlayDesc.setText("");
        }
        // Corner radius 20 on a fresh hierarchy, which replaces whatever hierarchy the view had
        // before the cover URI is set.
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setCornersRadius(20.0f);
        GenericDraweeHierarchy build = new GenericDraweeHierarchyBuilder(getResources())
                .build();
        build.setRoundingParams(roundingParams);
        bookPlayIcon.setHierarchy(build); //这里设置圆角半径
        bookPlayIcon.setImageURI(programBean.getChapter_img());
        String title = programBean.getChapter_title();
        // The toolbar title is cleared; the chapter title appears in bookPlayTitle instead.
        getMyTitleView().getTv_title().setText("");
        String pid = programBean.getChapter_url();
        int books_voice_chapter_id = programBean.getBooks_voice_chapter_id();
        // Read again here, so isdownload follows every chapter change, including next, previous
        // and mode-driven changes.
        isdownload = PersonDao.dbReadChatInfo(mContext, books_voice_chapter_id + "");
        int books_voice_id = programBean.getBooks_voice_id();
        // An empty stored member_id means no member is logged in, so no play record is sent.
        String isLogin = (String) SPUtil.get(mContext, "member_id", "");
        if (!TextUtils.isEmpty(isLogin)) {
            initShouTingRen("" + books_voice_id, "" + books_voice_chapter_id, isLogin);
        }
        // Releases any old player and starts preparing the new source. Playback begins in
        // onPrepared, not here.
        preParePlay(pid);
        // Dragging this bar only seeks when the finger lifts, so the player is not sought for
        // every intermediate value.
        projectProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                week = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                week = true;
                int progress = seekBar.getProgress();//进度
                // The progress is in milliseconds, because onPrepared set this bar's max to the
                // track duration.
                seekToMusic(progress);
            }
        });
        // Unlike projectProgress, this bar seeks on every user-driven change, including each step
        // of a drag. Changes made by the timer pass b as false and are ignored.
        bookPlaySeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (b) {
                    seekToMusic(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Loads the comment preview for the new chapter, keyed by chapter id.
        postDate(programBean.getBooks_voice_chapter_id() + "");
    }

    /**
     * Fetches page 1 of a chapter's comments and shows at most three of them. The "no comments"
     * text and the list are shown in turn, so only one of them is visible. A non-200 status leaves
     * both as they were.
     */
    private void postDate(String id) {
        Map<String, String> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("id", id);
        objectObjectHashMap.put("pageNo", "1");
        HttpUtils.postHttpMessageJson("https://rest.api-host.example/tongban-api-2/comment/getBooksCommentList", objectObjectHashMap, BooksCommentListBean.class, new RequestCallBack<BooksCommentListBean>() {
            @Override
            public void requestSuccess(BooksCommentListBean booksCommentListBean) {
                if (200 == booksCommentListBean.getStatus()) {
                    List<BooksCommentListBean.DataBean> data = booksCommentListBean.getData();
                    if (data != null && data.size() > 0) {
                        pinglun.setVisibility(View.GONE);
                        bookPlayRv.setVisibility(View.VISIBLE);
                        // Removes from the end down to index 3, so the first three comments stay.
                        // For example, 5 comments remove indexes 4 and 3. With exactly 3 the loop
                        // never runs.
                        if (data.size() > 2) {
                            for (int i = data.size() - 1; i > 2; i--) {
                                data.remove(i);
                            }
                        }
                        adapter.setNewData(data);
                    } else {
                        pinglun.setVisibility(View.VISIBLE);
                        bookPlayRv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void requestError(String errorString, int code) {
                showToast("" + errorString);
            }
        });
    }

    /**
     * Shows the book's chapters in a dialog. Picking one plays it and closes the dialog. Only
     * reached when detailBean is non-null.
     */
    private void showZhangjie() {
        View view = View.inflate(mContext, R.layout.layout_playzhangjie, null);
        Dialog addDialog = new Dialog(this, R.style.dialog);
        Display d = getWindowManager().getDefaultDisplay();
        int width = d.getWidth();
        int hight = d.getHeight();
        // The dialog is as wide as the display and fills the parent height.
        addDialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        RecyclerView showrc = view.findViewById(R.id.bookplay_showrc);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        showrc.setLayoutManager(manager);
        BookShowZhangJieAdapter adapter = new BookShowZhangJieAdapter(R.layout.item_playzhangjie);
        showrc.setAdapter(adapter);
        // Uses the same list object as detailBean, so the tapped index is also a valid position
        // for chapter navigation.
        adapter.setNewData(detailBean.getData());
        view.findViewById(R.id.bookplay_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addDialog.dismiss();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on BookShowZhangJieAdapter holding BookDetailBean.DataBean
                // items.
                BookDetailBean.DataBean dataBean1 = (BookDetailBean.DataBean) adapter.getData().get(position);
                if (dataBean1 != null) {
                    dataBean = dataBean1;
                    initZhangjie(dataBean1);
                    addDialog.dismiss();
                    // Stored after initZhangjie, so nothing inside initZhangjie can see the new
                    // index.
                    BookPlayActivity.this.position = position;
                }
            }
        });
        addDialog.show();
    }

    /**
     * Builds a new player for the given URL and prepares it asynchronously. The prepared callback
     * starts playback, sets both bar maxima and starts the progress timer. startTime is captured
     * first so onPrepared can log how long preparation took.
     */
    private void preParePlay(String pid) {
        final long startTime = System.currentTimeMillis();
        //释放上次播放的音乐
        releasePlayer();
        // Always true after releasePlayer, so every chapter gets a new player with these options.
        if (ijkMediaPlayer == null) {
            //通过mediaplayer播放音乐
            ijkMediaPlayer = new IjkMediaPlayer();
            // With start-on-prepared at 0 the player waits, and playback is started explicitly in
            // onPrepared.
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
            // Accurate seeking plus the fastseek format flag make the 5000 ms jumps and bar drags
            // land near the requested position.
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek");
        }

        // Only mode 1 loops the track; modes 0, 2 and 3 are handled in onCompletion.
        ijkMediaPlayer.setLooping(playType == 1 ? true : false);

        ijkMediaPlayer.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer mp) {
                Log.e("查看播放", "" + "duration:" + mp.getDuration() + "----" +
                        "currentPosition:" + mp.getCurrentPosition());
            }
        });

        ijkMediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                //获取音乐时长
                musicDuration = mp.getDuration();
                // Duration is in milliseconds, so both bars count milliseconds. The int cast holds
                // for tracks shorter than about 24 days.
                bookPlaySeekbar.setMax((int) musicDuration);
                projectProgress.setMax((int) musicDuration);
                long prepareCost = System.currentTimeMillis() - startTime;
                //开始播放音乐
                mp.start();
                LogUtil.d(Tag, "音乐时长为：：" + musicDuration + "  ：准备音乐耗时: " + prepareCost);
                //设置按钮显示
                bookPlay.setImageResource(R.drawable.play_stop);
                // Starts the 200 ms timer that drives both bars.
                notifySeekBar();
            }
        });
        // Mode 0 only resets the play icon. Modes 2 and 3 choose the next chapter from detailBean
        // and rebuild the player through initZhangjie. pausePlayMusic then acts on the freshly
        // created player, and its icon change is undone when onPrepared later sets play_stop.
        ijkMediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                Log.e("音乐播放完毕", ",,,,,");
                if (playType == 0) {//单曲
                    bookPlay.setImageResource(R.drawable.book_play_play);
                } else if (playType == 2) {
                    // For example, with 4 chapters and position 3 the step gives 4, which fails
                    // the size check and is rolled back to 3. Sequential play then stops after the
                    // last chapter.
                    position++;
                    if (detailBean != null && detailBean.getData() != null && position < detailBean.getData().size()) {
                        dataBean = detailBean.getData().get(position);
                        if (dataBean != null) {
                            initZhangjie(dataBean);
                            pausePlayMusic();
                        }
                    } else {
                        position = position - 1;
                    }
                } else if (playType == 3) {

                    // Random mode can pick the chapter that just ended again, because nextInt
                    // covers every index.
                    if (detailBean != null && detailBean.getData() != null && detailBean.getData().size() > 0) {
                        Random random = new Random();
                        position = random.nextInt(detailBean.getData().size());
                        dataBean = detailBean.getData().get(position);
                        if (dataBean != null) {
                            initZhangjie(dataBean);
                            pausePlayMusic();
                        }
                    }
                }
            }
        });
        ijkMediaPlayer.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                Log.e("缓冲进度", percent + "");
            }
        });


        // Shows the playing icon while preparing. The error listener reverts it if the source
        // fails.
        bookPlay.setImageResource(R.drawable.play_stop);
        ijkMediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                // Any player error shows the play icon again, so a new tap goes to startPlayMusic.
                bookPlay.setImageResource(R.drawable.book_play_play);
                return false;
            }
        });
        // An IOException from setDataSource is only printed, and prepareAsync is skipped. The
        // player then stays unprepared.
        try {
            ijkMediaPlayer.setDataSource(pid);
            //异步准备
            ijkMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every 200 ms reads the player position and copies it into both bars unless the user is
     * dragging projectProgress.
     */
    private void notifySeekBar() {
        //开始定时任务，每200毫秒更新一次data

        RxTimerUtil.interval(200, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                long currentPlayDuration = (long) getCurrentPlayDuration();
                // Stops the timer only when the position equals the duration exactly.
                // getCurrentPlayDuration returns 0 without a player, which rarely matches a real
                // duration.
                if (currentPlayDuration == musicDuration) {
                    RxTimerUtil.cancel();
                }

                if (week) {
                    bookPlaySeekbar.setProgress((int) currentPlayDuration);//设置进度
                    projectProgress.setProgress((int) currentPlayDuration);
                }
            }
        });


    }

    /**
     * One handler for every button on the screen, dispatched by view id.
     */
    @OnClick({R.id.book_play_s, R.id.book_play_tui, R.id.book_play, R.id.book_play_kuaijin, R.id.book_play_x,
            R.id.book_play_type, R.id.book_play_type1, R.id.book_play_type2, R.id.book_play_type3, R.id.book_playfabiao,
            R.id.bookplay_commentlist, R.id.ciecle_fasong})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Previous needs a loaded list and a current index above 0, so it does nothing on the
            // first chapter.
            case R.id.book_play_s:
                if (detailBean != null) {
                    if (position > 0) {
                        position = position - 1;
                        dataBean = detailBean.getData().get(position);
                        if (dataBean != null) {
                            initZhangjie(dataBean);
                            pausePlayMusic();
                        }
                    }
                }
                break;
            case R.id.book_play_tui:
                // Rewind works only while playing and jumps back 5000 ms. For example, 12000 goes
                // to 7000, while 3000 would give -2000 and nothing happens.
                if (isMusicPlaying()) {
                    int niangxi = projectProgress.getProgress();
                    Log.e("当前进度条的位置", niangxi + "");

                    int progress = niangxi - 5000;
                    if (progress > 0) {
                        seekToMusic(progress);
                    }
                }
                break;
            case R.id.book_play:
                // Play and pause toggle on the player's own isPlaying state, not on the icon.
                if (isMusicPlaying()) {
                    pausePlayMusic();
                } else {
                    startPlayMusic();
                }
                break;
            case R.id.book_play_kuaijin:
                // Fast forward jumps 5000 ms only while playing, and only if the target stays
                // below the bar max. For example, 58000 of 60000 would give 63000, so nothing
                // happens.
                if (isMusicPlaying()) {
                    int progress = projectProgress.getProgress() + 5000;
                    if (progress < projectProgress.getMax()) {
                        seekToMusic(progress);
                    }
                }
                break;
            case R.id.book_play_x:
                // position is raised first and rolled back if there is no next chapter. For
                // example, with 5 chapters, 4 becomes 5, fails the size check and returns to 4.
                position = position + 1;
                if (detailBean != null && detailBean.getData() != null && position < detailBean.getData().size()) {
                    dataBean = detailBean.getData().get(position);
                    if (dataBean != null) {
                        initZhangjie(dataBean);
                        pausePlayMusic();
                    }
                } else {
                    position = position - 1;
                }
                break;
            // Cycles single, loop, sequential, random and back to single. Only loop mode sets the
            // player looping; the label text follows each step.
            case R.id.book_play_type:
                if (playType == 0) {
                    playType = 1;
                    book_play_type.setText("播放模式:循环");
                    if (ijkMediaPlayer != null) ijkMediaPlayer.setLooping(true);
                } else if (playType == 1) {
                    playType = 2;
                    book_play_type.setText("播放模式:顺序");
                    if (ijkMediaPlayer != null) ijkMediaPlayer.setLooping(false);
                } else if (playType == 2) {
                    playType = 3;
                    book_play_type.setText("播放模式:随机");
                    if (ijkMediaPlayer != null) ijkMediaPlayer.setLooping(false);
                } else if (playType == 3) {
                    playType = 0;
                    book_play_type.setText("播放模式:单曲");
                    if (ijkMediaPlayer != null) ijkMediaPlayer.setLooping(false);
                }
                break;
            case R.id.book_play_type1:
                // The chapter dialog needs a chapter list, which banner and circle entries only
                // have after their lookup succeeds.
                if (detailBean != null) {
                    showZhangjie();
                }
                break;
            case R.id.book_play_type2:
                // Goes through LoginAspect; the body toggles collect.
                initShouChang();

                break;
            case R.id.book_play_type3:
                // isdownload is read from the local record whenever a chapter is shown.
                if (isdownload) {
                    showToast("下载过了");
                } else {
                    initDownLoad();
                }
                break;
            case R.id.book_playfabiao:
                // inputType 0 makes the send button post a new chapter comment instead of a reply.
                inputType = 0;
                showInput();
                break;
            case R.id.bookplay_commentlist:
                // Opens the full comment list after the login check.
                enterDetail();
                break;
            case R.id.ciecle_fasong:
                // Empty text only shows a toast. Otherwise inputType chooses between a new comment
                // and a reply to comment_id.
                if (!TextUtils.isEmpty(ciecleShuru.getText().toString())) {
                    if (inputType == 0) {
                        postSave();
                    } else {
                        postRepaySave(comment_id + "", member_id);
                    }
                } else {
                    showToast("评论内容不能为空");
                }
                break;
        }
    }

    /**
     * Entry point that hands the call to LoginAspect.
     */
    @Login
    private void enterDetail() {
        try {
            // 登录检查通过后由 BookPlayActivity$AjcClosure1 执行 enterDetail_aroundBody0
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            // LoginAspect.aroundLogin decides whether the closure, and so enterDetail_aroundBody0,
            // runs. The Object array carries this activity and the join point into the closure.
            LoginAspect.aspectOf().aroundLogin(new BookPlayActivity$AjcClosure1(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the aspect throws, checked or not, is thrown again unchanged through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * enterDetail 的正文，只在已登录时执行
     */
    final void enterDetail_aroundBody0(JoinPoint joinPoint) {
        // Refreshes dataBean from the list when position is valid. Otherwise the current dataBean
        // is kept, for example a "circledata" chapter before its lookup returns.
        if (detailBean != null && detailBean.getData() != null && position < detailBean.getData().size()) {
            dataBean = detailBean.getData().get(position);
        }
        if (dataBean != null) {
            newActivity(new Intent(mContext, BooksCommentListActivity.class).putExtra("id", dataBean));
        }
    }

    /**
     * Starting after the seek means seeking while paused also resumes playback.
     */
    private void seekToMusic(long progress) {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.seekTo(progress);
            startPlayMusic();
        }
    }

    /**
     * 开始播放音乐
     */
    private void startPlayMusic() {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.start();
            bookPlay.setImageResource(R.drawable.play_stop);
        }
    }


    /**
     * 暂停播放音乐
     */
    private void pausePlayMusic() {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.pause();
            bookPlay.setImageResource(R.drawable.book_play_play);
        }
    }

    /**
     * 停止播放音乐
     */
    private void stopPlayMusic() {
        // Stops without releasing. releasePlayer does both and also clears the field.
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.stop();
        }
    }

    /**
     * False whenever no player exists, so the rewind and fast-forward buttons do nothing then.
     */
    private boolean isMusicPlaying() {
        if (ijkMediaPlayer != null) {
            return ijkMediaPlayer.isPlaying();
        }
        return false;
    }

    /**
     * Position in milliseconds, the same unit as musicDuration and both bar maxima.
     */
    private long getCurrentPlayDuration() {
        if (ijkMediaPlayer != null) {
            return ijkMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * 释放mediaplayer音乐播放器
     */
    private void releasePlayer() {
        // Stops first only if playing, then releases and clears the field. Every play path
        // therefore has to build a new player through preParePlay.
        if (ijkMediaPlayer != null) {
            if (ijkMediaPlayer.isPlaying()) {
                ijkMediaPlayer.stop();
            }
            ijkMediaPlayer.release();
            ijkMediaPlayer = null;
        }
        // Only asks the runtime to collect; the release above does not depend on it.
        System.gc();
    }

    /**
     * The player is released before the timer is cancelled. A tick in between reads position 0
     * through getCurrentPlayDuration instead of touching a released player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
        RxTimerUtil.cancel();
    }


    /**
     * Fetches page 1 of a book's chapters, using booksVoiceID and the stored member_id, and
     * replaces detailBean with the response. type 0 matches each chapter id as text against pid,
     * for example pid "57" against chapter id 57. Any other type takes the first chapter whose
     * books_voice_id equals books_id. The first match sets dataBean and position and goes through
     * initZhangjie; with no match the list is kept but nothing plays.
     */
    private void postDate(String pid, final int books_id, final int type) {
        Map<String, String> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("booksVoiceID", books_id + "");
        objectObjectHashMap.put("pageNo", "1");
        objectObjectHashMap.put("member_id", (String) SPUtil.get(mContext, "member_id", ""));
        HttpUtils.postHttpMessageJson("https://rest.api-host.example/tongban-api-2/books/getBooksChapterListByVoidID", objectObjectHashMap, BookDetailBean.class, new RequestCallBack<BookDetailBean>() {

            @Override
            public void requestSuccess(BookDetailBean detailBean) {
                // Content is shown before the status is checked, and the error view below can
                // replace it again.
                showContentView();
                BookPlayActivity.this.detailBean = detailBean;

                if (BookPlayActivity.this.detailBean != null && BookPlayActivity.this.detailBean.getStatus() == 200 && BookPlayActivity.this.detailBean.getData() != null && BookPlayActivity.this.detailBean.getData().size() > 0) {
                    if (BookPlayActivity.this.detailBean.getStatus() == 200) {
                        List<BookDetailBean.DataBean> data = BookPlayActivity.this.detailBean.getData();
                        if (data != null && data.size() > 0) {
                            for (int i = 0; i < data.size(); i++) {
                                if (type == 0) {
                                    // A banner names its chapter by pid, so that chapter is played.
                                    if ((data.get(i).getBooks_voice_chapter_id() + "").equals(pid)) {
                                        dataBean = data.get(i);
                                        BookPlayActivity.this.position = i;
                                        initZhangjie(dataBean);
                                        return;
                                    }
                                } else {

                                    if (data.get(i).getBooks_voice_id() == books_id) {
                                        dataBean = data.get(i);
                                        BookPlayActivity.this.position = i;
                                        initZhangjie(dataBean);
                                        return;
                                    }
                                }
                            }

                        }
                    }
                } else {
                    // A non-200 status or an empty list shows the server message in the error
                    // view.
                    showErrorView(4041, BookPlayActivity.this.detailBean.getMessage());
                }
            }

            // Network errors are ignored here, so the screen keeps whatever state it had.
            @Override
            public void requestError(String errorString, int code) {
            }
        });
    }


    /**
     * Shows the input row and gives the field focus before asking for the soft keyboard, which
     * needs a focused view to attach to.
     */
    private void showInput() {
        ciecleInput.setVisibility(View.VISIBLE);
        ciecleShuru.setFocusable(true);
        ciecleShuru.setFocusableInTouchMode(true);
        ciecleShuru.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(mContext.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(ciecleShuru, 0);
    }

    /**
     * Posts a reply. The text comes from the field, and the first argument is sent as
     * parent_comment_id. parent_id is added for every inputType except 1, so replies to replies
     * name the replied-to member. On 200 the field is cleared and the comment preview is reloaded.
     */
    private void postRepaySave(String comment_content, int id) {
        progressView.show();
        HashMap<String, String> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("comment_content", ciecleShuru.getText().toString());
        objectObjectHashMap.put("parent_comment_id", comment_content);
        if (inputType != 1) {
            objectObjectHashMap.put("parent_id", id + "");
        }
        objectObjectHashMap.put("member_id", SPUtil.getMemberId(mContext) + "");
        HttpUtils.postHttpMessageJson("https://rest.api-host.example/tongban-api-2/comment/saveBooksReply", objectObjectHashMap, Basebean.class, new RequestCallBack<Basebean>() {

            @Override
            public void requestSuccess(Basebean basebean) {
                if (200 == basebean.getStatus()) {
                    ciecleShuru.setText("");
                    ciecleShuru.setHint("");
                    showToast("评论成功");
                    progressView.dismissImmediately();
                    if (dataBean != null) {
                        // Reloads the preview so the new reply appears under its comment.
                        postDate(dataBean.getBooks_voice_chapter_id() + "");
                    }
                } else {
                    progressView.dismissImmediately();
                    showToast("" + basebean.getMessage());
                }
            }

            @Override
            public void requestError(String errorString, int code) {
                progressView.dismissImmediately();
            }
        });
    }

    /**
     * Posts a new comment on the current chapter. Without a dataBean there is no chapter id to
     * post against, so it stops with a toast.
     */
    private void postSave() {
        if (dataBean == null) {
            showToast("未获取播放id");
            return;
        }
        // comment_content here holds the chapter id, and it is sent under the key "id".
        String comment_content = dataBean.getBooks_voice_chapter_id() + "";
        progressView.show();
        HashMap<String, String> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("comment_content", ciecleShuru.getText().toString());
        objectObjectHashMap.put("id", comment_content);
        objectObjectHashMap.put("member_id", SPUtil.getMemberId(mContext) + "");
        HttpUtils.postHttpMessageJson("https://rest.api-host.example/tongban-api-2/comment/saveBookComment", objectObjectHashMap, Basebean.class, new RequestCallBack<Basebean>() {

            @Override
            public void requestSuccess(Basebean basebean) {
                if (200 == basebean.getStatus()) {
                    ciecleShuru.setText("");
                    ciecleShuru.setHint("");
                    // The toast shows the server's own message, not fixed text.
                    showToast("" + basebean.getMessage());
                    progressView.dismissImmediately();
                    // Reloads the preview so the new comment shows among the first three.
                    postDate(dataBean.getBooks_voice_chapter_id() + "");
                } else {
                    progressView.dismissImmediately();
                    showToast("" + basebean.getMessage());
                }
            }

            @Override
            public void requestError(String errorString, int code) {
                progressView.dismissImmediately();
            }
        });
    }

    //监听回复内容
    @Override
    public void onItemClick(String username, String replydesc, int position, int commentId,
                            int memberId, BookCommentRepayListAdapter adapter) {
        // Tapping a reply inside a comment sets inputType 3. The later send then includes that
        // reply's member as parent_id.
        comment_id = commentId;
        member_id = memberId;
        inputType = 3;
        ciecleShuru.setHint("回复 " + username);
        showInput();
    }

    /**
     * Only the member's own replies can be deleted; memberId arrives here as text and is compared
     * as text.
     */
    @Override
    public void onItemLongClick(String commentId, String childPosition, String memberId, int position) {
        if (SPUtil.getMemberId(mContext).equals(memberId)) {
            onLongDelete(commentId, position, 1);
        }
    }

    /**
     * Asks for confirmation, then deletes the comment whose id is passed as groupPosition, sending
     * the stored member id with it. On status 200 the preview is reloaded. childPosition and type
     * only record where the request came from.
     */
    public void onLongDelete(String groupPosition, int childPosition, int type) {
        MyDialogUtils.Builder builder = new MyDialogUtils.Builder(this, false, false, "您确定要删除本条评论吗?",
                "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The delete is a GET with comment_id and member_id in the query string.
                HttpUtils.getHttpMessage("https://rest.api-host.example/tongban-api-2/comment/deleteBookComment?comment_id=" + groupPosition + "&member_id=" + SPUtil.getMemberId(mContext), PbBean.class, new RequestCallBack<PbBean>() {

                    @Override
                    public void requestSuccess(PbBean basebean) {
                        if (basebean.getStatus() == 200) {
                            showToast("删除成功");
                            if (dataBean != null) {
                                postDate(dataBean.getBooks_voice_chapter_id() + "");
                            }
                        } else {
                            showToast(basebean.getMessage());
                        }
                    }

                    @Override
                    public void requestError(String errorString, int code) {
                        showToast(errorString);
                    }
                });

                // The dialog closes right away, without waiting for the delete to finish.
                dialog.dismiss();
            }
        }, "取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookplay;
    }

    /**
     * The title bar's right image; rightImgOnClick opens sharing.
     */
    @Override
    protected int getTitleRightImg() {
        return R.drawable.book_play_shangchuan;
    }

    @Override
    public String getTitleText() {
        return "播放详情";
    }

    // 分享方式
    @Login
    private void enterShear() {
        // Entry point that hands sharing to LoginAspect.
        try {
            // 登录检查通过后由 BookPlayActivity$AjcClosure3 执行 enterShear_aroundBody2
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            // The closure runs enterShear_aroundBody2 only if LoginAspect lets the call through.
            LoginAspect.aspectOf().aroundLogin(new BookPlayActivity$AjcClosure3(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * enterShear 的正文，只在已登录时执行
     */
    final void enterShear_aroundBody2(JoinPoint joinPoint) {
        // Shows a share dialog. Every option needs dataBean and otherwise does nothing.
        DialogUtil.showShear(this, new DialogUtil.OnDialogClickListener() {
            @Override
            public void onClickWeiXin() {
                if (dataBean != null) {
                    // The share starts only after Glide has the chapter image as a Bitmap, because
                    // WXShareUtil.shareWeb takes the bitmap as its thumbnail.
                    Glide.with((Activity) BookPlayActivity.this.mActivity).asBitmap().load(dataBean.getChapter_img()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            //weChatRequestCode=1当前需要分享类型
                            WXShareUtil.shareWeb(mContext, "http://share.web-host.example/#/play/{\"booksVoiceID\":" + dataBean.getBooks_voice_id() + "}", dataBean.getChapter_title(), dataBean.getChapter_desc(), resource, 1);
                        }
                    });
                }
            }

            @Override
            public void onClickPengYouQuan() {
                if (dataBean != null) {
                    Glide.with((Activity) BookPlayActivity.this.mActivity).asBitmap().load(dataBean.getChapter_img()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Same web share as the first option; only the last argument differs,
                            // 2 here and 1 there.
                            WXShareUtil.shareWeb(mContext, "http://share.web-host.example/#/play/{\"booksVoiceID\":" + dataBean.getBooks_voice_id() + "}", dataBean.getChapter_title(), dataBean.getChapter_desc(), resource, 2);
                        }
                    });
                }
            }

            @Override
            public void onClickQQ() {
                if (dataBean != null) {
                    // QQ sharing passes the image as a URL, so no bitmap is loaded first. Results
                    // arrive at mIUiListener through onActivityResult.
                    final Bundle params = new Bundle();
                    params.putInt("req_type", 1);
                    params.putString("title", dataBean.getChapter_title());
                    params.putString("summary", dataBean.getChapter_desc());
                    params.putString("targetUrl", "http://share.web-host.example/#/play/{\"booksVoiceID\":" + dataBean.getBooks_voice_id() + "}");
                    params.putString("imageUrl", dataBean.getChapter_img());
                    params.putString("appName", "童伴");
                    Myapp.getmTencent().shareToQQ(BookPlayActivity.this, params, mIUiListener);
                }
            }

            @Override
            public void onClickChild() {
                if (dataBean != null) {
                    // Chapter fields are passed as strings, ids included, and fromIndex is 1.
                    Intent intent = new Intent(BookPlayActivity.this, ShareChildCircle.class);
                    intent.putExtra("books_voice_chapter_id", dataBean.getBooks_voice_chapter_id() + "");
                    intent.putExtra("chapter_img", dataBean.getChapter_img());
                    intent.putExtra("chapter_url", dataBean.getChapter_url());
                    intent.putExtra("chapter_title", dataBean.getChapter_title());
                    intent.putExtra("chapter_desc", dataBean.getChapter_desc());
                    intent.putExtra("books_voice_id", dataBean.getBooks_voice_id() + "");
                    intent.putExtra("fromIndex", 1);
                    newActivity(intent);
                }
            }
        });
    }

    /**
     * Keeps the base class behaviour, then starts the login-guarded share.
     */
    @Override
    protected void rightImgOnClick() {
        super.rightImgOnClick();
        enterShear();
    }

    /**
     * QQ share results return here. Tencent.onActivityResultData routes each result to
     * mIUiListener, and for request code 10100 with the listed result codes handleResultData is
     * also called.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Myapp.getmTencent();
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        // QQ分享结果回调
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Myapp.getmTencent();
                Tencent.handleResultData(data, mIUiListener);
            }
        }
    }

    //    分享回调
    private class MyShareListener implements IUiListener {

        /**
         * Completion always counts as success. Errors show a toast, and a cancel is silent.
         */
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

    //收藏
    @Login
    private void initShouChang() {
        // Entry point that hands the collect toggle to LoginAspect.
        try {
            // 登录检查通过后由 BookPlayActivity$AjcClosure5 执行 initShouChang_aroundBody4
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            // The closure runs initShouChang_aroundBody4 only if LoginAspect lets the call
            // through.
            LoginAspect.aspectOf().aroundLogin(new BookPlayActivity$AjcClosure5(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * initShouChang 的正文，只在已登录时执行
     */
    final void initShouChang_aroundBody4(JoinPoint joinPoint) {
        // Needs a current chapter and a stored member id. Without either, nothing is sent and
        // collect stays unchanged.
        if (dataBean != null) {
            int booksVoiceChapterID = dataBean.getBooks_voice_chapter_id();
            int booksVoiceID = dataBean.getBooks_voice_id();
            String isLogin = (String) SPUtil.get(mContext, "member_id", "");
            if (!TextUtils.isEmpty(isLogin)) {

                initCollection(booksVoiceID + "", booksVoiceChapterID + "", isLogin);
            }
        }
    }

    /**
     * Sends the cancel request when collect is above zero, otherwise the insert request. On status
     * 200 it flips collect and the icon, so the next tap sends the opposite request.
     */
    private void initCollection(String booksVoiceID, String booksVoiceChapterID, String isLogin) {
        Map<String, String> objectMap = new HashMap<>();
        objectMap.put("member_id", isLogin);
        objectMap.put("booksVoiceID", booksVoiceID);
        objectMap.put("booksVoiceChapterID", booksVoiceChapterID);
        String url;
        if (collect > 0) {
            //已收藏 去取消收藏
            url = "https://rest.api-host.example/tongban-api-2/books/cancelBookCollection";
        } else {
            url = "https://rest.api-host.example/tongban-api-2/books/insertBookOneCollection";
        }
        HttpUtils.postHttpMessageJson(url, objectMap, Basebean.class, new RequestCallBack<Basebean>() {
            @Override
            public void requestSuccess(Basebean basebean) {
                // Set before the status check, so any response that reaches requestSuccess makes
                // onKeyDown report result 99.
                isShouchang = true;

                if (200 == basebean.getStatus()) {
                    // For example, collect 2 sends cancel and resets to 0, while 0 sends insert
                    // and becomes 1.
                    if (collect > 0) {
                        //已收藏 去取消收藏
                        collect = 0;
                        showToast("取消成功");

                        type2img.setImageResource(R.drawable.bookdetail_shouchang2);
                    } else {
                        collect += 1;
                        type2img.setImageResource(R.drawable.bookdetail_shouchang3);
                        showToast("收藏成功");
                    }
                }
            }

            // Failures leave collect and the icon as they were, so the next tap retries the same
            // request.
            @Override
            public void requestError(String errorString, int code) {
            }
        });
    }


    //  收听人
    private void initShouTingRen(String s, String s1, String isLogin) {
        // Records that the stored member played this chapter of this book. Only logged-in members
        // reach it from initZhangjie.
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("member_id", isLogin);
        stringStringMap.put("booksVoiceID", s);
        stringStringMap.put("booksVoiceChapterId", s1);
        HttpUtils.postHttpMessageJson("https://rest.api-host.example/tongban-api-2/books/insertBookVoiceChapterPlay", stringStringMap, Basebean.class, new RequestCallBack<Basebean>() {

            @Override
            public void requestSuccess(Basebean basebean) {
                if (200 == basebean.getStatus()) {
                    // On 200 a sticky MyEvent("total", chapter id) is posted, so subscribers that
                    // register later still receive it.
                    EventBus.getDefault().postSticky(new MyEvent("total", s1));
                }
            }

            @Override
            public void requestError(String errorString, int code) {
            }
        });
    }

    @Login
    private void initDownLoad() {
        // Entry point that hands the download to LoginAspect.
        try {
            // 登录检查通过后由 BookPlayActivity$AjcClosure7 执行 initDownLoad_aroundBody6
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
            // The closure runs initDownLoad_aroundBody6 only if LoginAspect lets the call through.
            LoginAspect.aspectOf().aroundLogin(new BookPlayActivity$AjcClosure7(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * initDownLoad 的正文，只在已登录时执行
     */
    final void initDownLoad_aroundBody6(JoinPoint joinPoint) {
        // Asks for location and storage permissions, then downloads the current chapter's audio.
        // isdownload is set or cleared by the listener.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // RxPermissions emits true only when all requested permissions are
                        // granted. Any refusal skips the download silently.
                        if (aBoolean) {
                            if (dataBean != null) {
                                String pid = dataBean.getChapter_url();

                                // Passes the audio URL, the chapter title and the chapter id; the
                                // id is the same one PersonDao is asked about when a chapter is
                                // shown.
                                DownLoadFileUtils.downloadFile(BookPlayActivity.this, pid, dataBean.getChapter_title() + "",
                                        dataBean.getBooks_voice_chapter_id() + "", new BookDownloadListener() {
                                            @Override
                                            public void downloadProgress(float progress) {
                                            }

                                            @Override
                                            public void onError() {
                                                showToast("失败");
                                                // A failed download clears the flag, so the download
                                                // button can try again.
                                                isdownload = false;

                                            }

                                            @Override
                                            public void onStart() {
                                                showToast("开始下载");

                                            }

                                            @Override
                                            public void onSuccess(String filepath) {
                                                showToast(filepath);
                                                // The success toast shows the saved file path, and
                                                // the flag blocks a second download of this chapter.
                                                isdownload = true;
                                            }
                                        });
                            }
                        }
                    }
                });
    }

    /**
     * Any key, not only Back, sets result 99 once a collect request has succeeded. The key itself
     * is still handled by the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isShouchang) {
            setResult(99);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Throws the given Throwable without declaring it; the cast to T is unchecked and does not
     * change the exception. It never returns, and the RuntimeException return type lets callers
     * write throw rethrow(...) where the compiler needs a throw statement.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
