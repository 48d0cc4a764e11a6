/*
 * Shows one circle post that the caller passes in as a serialized bean, and pages that post's
 * comments from the server into a RecyclerView. It also lets the user like, collect, share,
 * comment on and reply to the post, delete comments, open linked book, institution, task or goods
 * screens, and browse or save its images. createView reads the intent extras into item and renders
 * the block that matches circle_type. It then wires CircleCommonAdapter to the shared listBeans
 * and calls initData for page 1. pinglun and onSendClickListener set flag, circleId and the reply
 * target; the send button reads them later. Leaving with back or the back button returns the
 * possibly changed item and its index with result code 200.
 */
package com.evlefen.activity.circleandforum;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evlefen.R;
import com.evlefen.activity.BookDetailActivity;
import com.evlefen.adapter.CircleCommonAdapter;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.CircleBean;
import com.evlefen.bean.CommentBean;
import com.evlefen.bean.PbBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.activity.GoodsDetailActivity;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.MyDialogUtils;
import com.evlefen.utils.SPUtil;
import com.evlefen.utils.TimeUtils;
import com.evlefen.widget.GlideImageEngine;
import com.evlefen.widget.ListFragmentDialog;
import com.evlefen.widget.MyGridView;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.jacksen.aspectj.annotation.Login;
import com.jacksen.aspectj.core.login.LoginAspect;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.maning.mndialoglibrary.MStatusDialog;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Implementing PinglunListener lets CircleCommonAdapter, which is built with this as its listener,
 * call back into onSendClickListener when a comment is chosen for reply and into onLongDelete when
 * one is long-pressed.
 */
public class CommentDetailsActivity extends BaseActivity implements PinglunListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_quanbu)
    TextView tvQuanbu;
    @BindView(R.id.iv_shoucang)
    ImageView ivShoucang;
    @BindView(R.id.iv_pinglun)
    ImageView ivPinglun;
    @BindView(R.id.iv_circleshare)
    ImageView ivCircleshare;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.iv_sound)
    ImageView ivSound;
    @BindView(R.id.tv_sound_name)
    TextView tvSoundName;
    @BindView(R.id.tv_sound_desc)
    TextView tvSoundDesc;
    @BindView(R.id.ll_sound)
    LinearLayout llSound;
    @BindView(R.id.rc_pinglun)
    RecyclerView rcPinglun;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.iv_dantu)
    ImageView ivDantu;
    @BindView(R.id.iv_dantu2)
    ImageView ivDantu2;
    @BindView(R.id.tv_zannum)
    TextView tvZannum;
    @BindView(R.id.tv_shoucangnum)
    TextView tvShoucangnum;
    @BindView(R.id.banji)
    TextView banji;
    /**
     * Post id taken from the "id" intent extra, or -1 when the extra is absent. It is sent as the
     * "id" parameter of every comment-list request.
     */
    int id = -1;
    @BindView(R.id.refreshLayout)
    MaterialRefreshLayout refreshLayout;
    @BindView(R.id.ciecle_fasong)
    TextView ciecleFasong;
    @BindView(R.id.ciecle_shuru)
    EditText ciecleShuru;
    @BindView(R.id.ciecle_input)
    LinearLayout ciecleInput;
    @BindView(R.id.circle_gv_images)
    MyGridView circleGvImages;
    @BindView(R.id.iv_ins)
    ImageView ivIns;
    @BindView(R.id.tv_ins_name)
    TextView tvInsName;
    @BindView(R.id.tv_ins_desc)
    TextView tvInsDesc;
    @BindView(R.id.ll_ins)
    LinearLayout llIns;
    @BindView(R.id.iv_task)
    ImageView ivTask;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_task_desc)
    TextView tvTaskDesc;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_desc)
    TextView tvGoodsDesc;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.rel_video)
    RelativeLayout relVideo;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.bt_video)
    Button btVideo;
    @BindView(R.id.tv_pinglunnum)
    TextView tvPinglunnum;
    @BindView(R.id.rel_video2)
    RelativeLayout relVideo2;
    @BindView(R.id.iv_video2)
    ImageView ivVideo2;
    @BindView(R.id.bt_video2)
    ImageView btVideo2;
    @BindView(R.id.rel_pinglun)
    RelativeLayout rel_pinglun;
    /**
     * Page number of the request in flight or last made. It starts at 1, is reset to 1 by
     * pull-to-refresh, is bumped by load-more, and is rolled back to loadedPageN when a request
     * fails.
     */
    private int pageN = 1;//当前页面
    CircleCommonAdapter circleCommonAdapter;
    /**
     * The one list shared with CircleCommonAdapter. Pages are appended to it, locally posted
     * comments are added to it, and deleted rows are removed from it, each time followed by an
     * adapter refresh or notify.
     */
    List<CircleBean.DataBean.CommentListBean> listBeans;

    /**
     * Post shown on this screen, from the "data" extra. Like and collect results write their
     * status and counts back into it, so the bean handed back on exit reflects them.
     */
    CircleBean.DataBean item;
    /**
     * Caller's "index" extra, returned unchanged with the result so the caller can match the
     * returned bean to its own row.
     */
    private int index = -1;
    /**
     * Post id used by the next comment or reply send. pinglunBody fills it from item, and
     * onSendClickListenerBody fills it from the adapter's arguments.
     */
    private int circleId;//当前动态ID
    /**
     * Member id of the comment being replied to. Only onSendClickListenerBody sets it, and only
     * huiPinglunBody reads it, copying it into both the parent id and the parent member id of the
     * local reply row.
     */
    String parentMemberId;

    String parentMemberNick;

    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;

    static {
        ajc$preClinit();
    }

    // @Login 方法的连接点，交给 LoginAspect 判断是否已登录
    private static void ajc$preClinit() {
        Factory factory = new Factory("CommentDetailsActivity.java", CommentDetailsActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "fenxiang", "com.evlefen.activity.circleandforum.CommentDetailsActivity", "", "", "", "void"), 723);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "pinglun", "com.evlefen.activity.circleandforum.CommentDetailsActivity", "", "", "", "void"), 814);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "dianzan", "com.evlefen.activity.circleandforum.CommentDetailsActivity", "int:int", "status:circleId", "", "void"), 845);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "shoucang", "com.evlefen.activity.circleandforum.CommentDetailsActivity", "int:int", "status:circleId", "", "void"), 907);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "huiPinglun", "com.evlefen.activity.circleandforum.CommentDetailsActivity", "", "", "", "void"), 964);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSendClickListener", "com.evlefen.activity.circleandforum.CommentDetailsActivity", "java.lang.String:int:java.lang.String:int:java.lang.String:java.lang.String", "person:circle_id:circle_comment_id:pos:parentId:parentNick", "", "void"), 1074);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addPinglun", "com.evlefen.activity.circleandforum.CommentDetailsActivity", "", "", "", "void"), 1107);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_details;
    }

    @Override
    protected void createView() {
        // While the soft keyboard is up the input bar is visible. Hiding the keyboard hides the
        // bar and clears the text field, so any unsent draft is lost whenever the keyboard closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                ciecleInput.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {

                ciecleInput.setVisibility(View.GONE);
                ciecleShuru.setText("");
            }
        });
        listBeans = new ArrayList<>();
        id = getIntent().getIntExtra("id", -1);
        // createView needs this extra. A missing "data" extra leaves item null, and the next line
        // that reads item fails.
        item = (CircleBean.DataBean) getIntent().getSerializableExtra("data");
        index = getIntent().getIntExtra("index", -1);
        banji.setText(TimeUtils.getShortTime(item.getCreate_time()));
        int l = -1;
        // Maps the type string to a small code used by the next switch. Text, link and book posts
        // keep -1 and show no attachment block. Video gets 5, which the next switch has no case
        // for, so video is handled further down. A null circle_type makes the string switch throw.
        String circle_type = item.getCircle_type();
        switch (circle_type) {
            case "text":
                l = -1;
                break;
            case "image":
                l = 0;
                break;
            case "sound":
                l = 1;
                break;
            case "ins":
                l = 2;
                break;
            case "task":
                l = 3;
                break;
            case "goods":
                l = 4;
                break;
            case "video":
                l = 5;
                break;
            case "link":
                l = -1;
                break;
            case "book":
                l = -1;
                break;
        }
        switch (l) {
            case 0://image
                // For image posts, more than one file shows the grid. Exactly one file is first
                // downloaded as a bitmap so its shape can choose the view. Zero files show
                // nothing.
                if (item.getCircle_files().size() > 1) {
                    circleGvImages.setVisibility(View.VISIBLE);
                } else if (item.getCircle_files().size() > 0) {
                    Glide.with(this).asBitmap().load(item.getCircle_files().get(0).getFile_path()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The landscape test is width minus height above 100 pixels. For
                            // example, 800x600 gives 200 and uses ivDantu with hengshuIMG 1.
                            // 650x600 gives 50 and uses ivDantu2 with hengshuIMG 2, and square or
                            // portrait images take that branch as well.
                            if (resource.getWidth() - resource.getHeight() > 100) {
                                ivDantu.setVisibility(View.VISIBLE);
                                hengshuIMG = 1;
                                //圆角
                                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                                Glide.with(CommentDetailsActivity.this).load(item.getCircle_files().get(0).getFile_path()).apply(options).into(ivDantu);
                            } else {
                                hengshuIMG = 2;
                                ivDantu2.setVisibility(View.VISIBLE);
                                //圆角
                                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                                Glide.with(CommentDetailsActivity.this).load(item.getCircle_files().get(0).getFile_path()).apply(options).into(ivDantu2);
                            }
                        }
                    });

                }
                break;
            case 1://sound
                llSound.setVisibility(View.VISIBLE);
                break;
            case 2://ins
                llIns.setVisibility(View.VISIBLE);
                break;
            case 3://task
                llTask.setVisibility(View.VISIBLE);
                break;
            case 4://goods
                llGoods.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }


        // Each of the three action icons shows its filled state for any status other than 0.
        if (item.getFabulous_status() == 0) {//未点赞
            ivZan.setImageResource(R.mipmap.weidianzan);
        } else {
            ivZan.setImageResource(R.mipmap.yidianzan);
        }
        // The "all" label is hidden unconditionally on this screen.
        tvQuanbu.setVisibility(View.GONE);
        if (item.getCollection_status() == 0) {//未收藏
            ivShoucang.setImageResource(R.mipmap.weishoucang);
        } else {
            ivShoucang.setImageResource(R.mipmap.yishoucang);
        }

        if (item.getComment_status() == 0) {//未评论
            ivPinglun.setImageResource(R.mipmap.weipinglun);
        } else {
            ivPinglun.setImageResource(R.mipmap.yipinglun);
        }
        content.setText(item.getCircle_content());


        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(1))//glide 转换方式相当于(scaleType)，glide 的解码格式相当于(config)
                .placeholder(R.mipmap.pic_circle_default_head) // 占位符
                .error(R.mipmap.pic_circle_default_head)       // 错误占位符
                .fallback(R.mipmap.pic_circle_default_head);   // 为 null 时的占位符

        Glide.with(this).load(item.getMember_head()).apply(options).into(head);

        nick.setText(item.getMember_nick());
        // Counts are shown from the bean as decimal text. Later, like and collect recompute them
        // from item, while comment add and delete parse tvPinglunnum's text back to an int.
        tvZannum.setText(item.getFabulous_count() + "");
        tvShoucangnum.setText(item.getCollection_count() + "");
        tvPinglunnum.setText(item.getComment_count() + "");

        // This second pass over circle_type fills the content views. Type-specific posts read
        // item.getParams(), so params must be non-null for sound, ins, goods and task posts.
        if (item.getCircle_type().equals("image")) {
            // A single image gets its tap handlers from loaderDan. Several images become a URL
            // list in file order for NineGrid2Adapter.
            if (item.getCircle_files() != null && item.getCircle_files().size() == 1) {
                loaderDan(item.getCircle_files().get(0).getFile_path());
            }
            if (item.getCircle_files() != null && item.getCircle_files().size() > 1) {
                ArrayList<String> list_url = new ArrayList<>();
                for (int i = 0; i < item.getCircle_files().size(); i++) {
                    list_url.add(item.getCircle_files().get(i).getFile_path());
                }
                circleGvImages.setAdapter(new NineGrid2Adapter(list_url));
            }
        } else if (item.getCircle_type().equals("sound")) {
            RequestOptions options2 = RequestOptions.bitmapTransform(new RoundedCorners(10));
            Glide.with(this).load(item.getParams().getChapter_img()).apply(options2).into(ivSound);
            tvSoundName.setText(item.getParams().getChapter_title());
            tvSoundDesc.setText(item.getParams().getChapter_desc());
        } else if (item.getCircle_type().equals("ins")) {
            RequestOptions options2 = RequestOptions.bitmapTransform(new RoundedCorners(10));
            Glide.with(this).load(item.getParams().getInstitution_img()).apply(options2).into(ivIns);
            tvInsDesc.setText(item.getParams().getChapter_desc());
            tvInsName.setText(item.getParams().getInstitution_name());
        } else if (item.getCircle_type().equals("goods")) {
            RequestOptions options2 = RequestOptions.bitmapTransform(new RoundedCorners(10));
            Glide.with(this).load(item.getParams().getGoods_img()).apply(options2).into(ivGoods);
            tvGoodsDesc.setText(item.getParams().getGoods_info());
            tvGoodsName.setText(item.getParams().getGoods_name());
        } else if (item.getCircle_type().equals("task")) {
            RequestOptions options2 = RequestOptions.bitmapTransform(new RoundedCorners(10));
            Glide.with(this).load(item.getParams().getStudy_task_img()).apply(options2).into(ivTask);
            tvTaskDesc.setText(item.getParams().getStudy_task_info());
            // The task name is shown with a fixed "|学习任务" suffix appended.
            tvTaskName.setText(item.getParams().getStudy_task_name() + "|学习任务");
        }else if (item.getCircle_type().equals("video")) {

            // A video needs at least one file. The first file's URL plus a fixed query suffix
            // serves both for measuring the bitmap and for the thumbnail, and the same 100-pixel
            // landscape rule picks relVideo or relVideo2.
            if (item != null && item.getCircle_files() != null && item.getCircle_files().size()>0) {
                // One listener is shared by the layout and the play button of whichever video
                // block is shown. It opens CircleVideoActivity with the first file's URL as "url".
                View.OnClickListener listener=new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CommentDetailsActivity.this, CircleVideoActivity.class);
                        intent.putExtra("url", item.getCircle_files().get(0).getFile_path());
                        startActivity(intent);

                    }
                };
                RequestOptions options2 = RequestOptions.bitmapTransform(new RoundedCorners(10));
                Glide.with(this).asBitmap().load(item.getCircle_files().get(0).getFile_path() + "?vframe/jpg/offset/1").into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource.getWidth() - resource.getHeight() > 100) {
                            relVideo.setVisibility(View.VISIBLE);

                            Glide.with(CommentDetailsActivity.this).load(item.getCircle_files().get(0).getFile_path() + "?vframe/jpg/offset/1").apply(options2).into(ivVideo);
                            relVideo.setOnClickListener(listener);
                            btVideo.setOnClickListener(listener);
                        } else {
                            relVideo2.setOnClickListener(listener);
                            btVideo2.setOnClickListener(listener);
                            hengshuVIDEO = 2;
                            relVideo2.setVisibility(View.VISIBLE);
                            Glide.with(CommentDetailsActivity.this).load(item.getCircle_files().get(0).getFile_path() + "?vframe/jpg/offset/1").apply(options2).into(ivVideo2);
                        }
                    }
                });
            }
        }


        // The layout manager reports that it cannot scroll vertically, so the comment list never
        // scrolls by itself and any scrolling is left to the views around it.
        rcPinglun.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter gets this activity as both Context and PinglunListener, the shared
        // listBeans, the post's circle id, and the constant 1.
        circleCommonAdapter = new CircleCommonAdapter(this, listBeans, this, item.getCircle_id(),1);
        rcPinglun.setAdapter(circleCommonAdapter);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {


            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {//下拉刷新本方法调用

                // Pull-to-refresh resets to page 1. The list is emptied when page 1 arrives, so
                // the first page is not appended after the old rows.
                pageN = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Load-more requests the next page. The page number is advanced before the request
                // and is rolled back to the last loaded page if the request fails.
                pageN = pageN + 1;
                initData();
            }
        });
        // The first page is loaded once at creation. pageN is still 1 here, so the (empty) list is
        // cleared before filling.
        initData();
    }

    /**
     * Fetches one page of comments for post id at pageN. On status 200 with data, a full page of
     * exactly 10 rows keeps load-more enabled and any shorter page disables it. Page 1 replaces
     * the list and later pages append, then loadedPageN is moved up. Any other answer or a network
     * error restores pageN.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("pageNo", pageN + "");

        HttpUtils.postHttpMessageJson("https://rest.example/api/circle/getDynamicCommentList", map, CommentBean.class, new RequestCallBack<CommentBean>() {


            @Override
            public void requestSuccess(CommentBean bean) {
                if (bean.getStatus() == 200 && bean.getData() != null) {
                    // For example, a page of 10 rows leaves load-more on, while a page of 7 turns
                    // it off. When the total is an exact multiple of 10, the following request
                    // returns an empty page, which then turns load-more off.
                    if (bean.getData().size() == 10) {
                        refreshLayout.setLoadMore(true);
                    } else {
                        refreshLayout.setLoadMore(false);
                    }
                    // Both indicators are stopped on every answer, whichever gesture started the
                    // request.
                    refreshLayout.finishRefreshing();
                    refreshLayout.finishRefreshLoadMore();
                    if (pageN == 1) {
                        listBeans.clear();
                    }
                    loadedPageN = pageN;
                    listBeans.addAll(bean.getData());
                    // The adapter is refreshed with the same list object it already holds, after
                    // the clear and the append have both been done.
                    circleCommonAdapter.refresh(listBeans);

                } else {
                    // For example, if load-more asked for page 3 while loadedPageN is 2, a non-200
                    // answer sets pageN back to 2, so the next load-more asks for 3 again.
                    pageN = loadedPageN;
                    refreshLayout.finishRefreshing();
                    refreshLayout.finishRefreshLoadMore();
                }

            }

            @Override
            public void requestError(String message, int type) {
                LogUtil.e("devtag", message);
                pageN = loadedPageN;
                refreshLayout.finishRefreshing();
                refreshLayout.finishRefreshLoadMore();

            }
        });


    }

    /**
     * Last page that arrived successfully. initData's failure paths copy it back into pageN. It
     * starts at 1 to match the first request.
     */
    private int loadedPageN = 1;//已加载页


    /**
     * Grid adapter over the image URLs of a multi-image post. Each cell loads its URL with
     * Picasso. Tapping a cell opens MNImageBrowser on the whole list at that cell's position, and
     * a long press inside the browser offers to save the image.
     */
    private class NineGrid2Adapter extends BaseAdapter {


        private ArrayList<String> imageList = new ArrayList<String>();

        public NineGrid2Adapter(ArrayList<String> imageList) {
            this.imageList = imageList;
        }


        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public Object getItem(int position) {
            return imageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            // Standard view recycling: a new cell inflates carpic_image_item and stores its holder
            // in the tag, and a recycled cell reads the holder back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(CommentDetailsActivity.this).inflate(R.layout.carpic_image_item, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Picasso's callbacks only log the position. A failed load leaves the cell as it is.
            Picasso.with(CommentDetailsActivity.this).load(imageList.get(position)).into(holder.imageView, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    Log.i("----", "onSuccess:" + position);
                }

                @Override
                public void onError() {
                    Log.i("----", "onError:" + position);
                }
            });

            // A final copy of the holder is needed so the click listener can pass this cell's
            // ImageView to the browser's show call.
            final ViewHolder finalHolder = holder;
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MNImageBrowser.with(CommentDetailsActivity.this)
                            .setTransformType(transformType)
                            .setIndicatorType(indicatorType)
                            .setCurrentPosition(position)
                            //引擎
                            .setImageEngine(imageEngine)
                            //图片url或者uri
                            .setImageList(imageList)
                            .setScreenOrientationType(screenOrientationType)
                            //点击回调 点击图片回调
                            .setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(FragmentActivity activity, ImageView view, int position, String url) {
                                }
                            })
                            //长按回调
                            .setOnLongClickListener(new OnLongClickListener() {
                                @Override
                                public void onLongClick(FragmentActivity activity, ImageView view, int position, String url) {
                                    showListDialog(activity, view);

                                }
                            })
                            .show(finalHolder.imageView);
                }
            });
            return convertView;
        }

        public final class ViewHolder {
            ImageView imageView;
        }
    }

    @OnClick({2131296838, 2131296884, 2131296875, 2131296870, 2131296842, 2131296481, 2131297270, 2131296552,
            2131297035, 2131296991, 2131297036, 2131296984})
    public void onViewClicked(View v) {
        // This local id shadows the post-id field, so inside this method id is the clicked view's
        // id and the switch dispatches on it.
        int id = v.getId();
        Intent intent = null;
        String bookChapterId = "";
        switch (id) {
            // Hands item and index back with result code 200 and finishes, the same as the
            // hardware back key handled in onKeyUp.
            case R.id.iv_back:
                Intent intent2 = new Intent();
                intent2.putExtra("data", item);
                intent2.putExtra("index", index);
                setResult(200, intent2);
                finish();
                break;
            case R.id.iv_circleshare:
                fenxiang();
                break;
            case R.id.iv_pinglun:
                pinglun();
                break;
            case R.id.iv_shoucang:
                shoucang(item.getCollection_status(), item.getCircle_id());
                break;
            case R.id.iv_zan:
                dianzan(item.getFabulous_status(), item.getCircle_id());
                break;
            case R.id.ll_sound:
                // The chapter id is turned into a String before being passed, unlike the
                // institution, task and goods ids below, which are put as they come from params.
                bookChapterId = "" + item.getParams().getBooks_voice_chapter_id();
                intent = new Intent(this, BookDetailActivity.class);
                intent.putExtra("bookChapterId", bookChapterId);
                newActivity(intent);
                break;
            case R.id.ll_ins:
                intent = new Intent(this, OrgDetailActivity.class);

                intent.putExtra("institution_id", item.getParams().getInstitution_id());

                newActivity(intent);
                break;
            case R.id.ll_task:
                intent = new Intent(this, TaskDetailActivity.class);
                intent.putExtra("study_tasks_child_id", item.getParams().getStudy_tasks_id());
                newActivity(intent);
                break;
            case R.id.ll_goods:
                intent = new Intent(this, GoodsDetailActivity.class);
                intent.putExtra("goods_id", item.getParams().getGoods_id());
                newActivity(intent);
                break;
            case R.id.ciecle_fasong:
                // flag 1 means pinglun opened the bar for a top-level comment. flag 2 means
                // onSendClickListener opened it for a reply. With flag still -1 the tap does
                // nothing. Text that is blank after trimming only raises a toast, while the
                // untrimmed text is what gets sent.
                switch (flag) {
                    case 1:
                        if (TextUtils.isEmpty(ciecleShuru.getText().toString().trim())) {
                            showToast("请输入评论");

                        } else {
                            addPinglun();
                        }

                        break;
                    case 2:
                        if (TextUtils.isEmpty(ciecleShuru.getText().toString().trim())) {
                            showToast("请输入评论");

                        } else {
                            huiPinglun();
                        }
                        break;
                }

                break;


        }
    }

    @Login
    private void fenxiang() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            LoginAspect.aspectOf().aroundLogin(new CommentDetailsActivity$AjcClosure1(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void fenxiang_aroundBody0(CommentDetailsActivity ajc$this, JoinPoint joinPoint) {
        ajc$this.fenxiangBody();
    }

    private void fenxiangBody() {
        Intent intent;
        // Sharing, commenting, liking and collecting all require a child id, a class id and an
        // institution id to be stored. An empty child id, or a class or institution id still at
        // "-1" (never stored), refuses the action with a toast.
        if (!SPUtil.getChildId(this).equals("") && !SPUtil.getClassId(this).equals("-1") && !SPUtil.getInstitutionId(this).equals("-1")) {
            // Each type opens its own share screen with the fields it needs. Link and book posts,
            // and any type not listed, open nothing.
            switch (item.getCircle_type()) {
                case "text":
                    intent = new Intent(this, CircleTextSubmitActivity.class);
                    intent.putExtra("shareText", item.getCircle_content());
                    newActivity(intent);
                    break;
                case "image":
                    intent = new Intent(this, PhotoPrewShareActivity.class);
                    intent.putExtra("shareText", item.getCircle_content());
                    // The files list goes into the intent through a Serializable cast, which fails
                    // with ClassCastException if the runtime list class is not Serializable.
                    intent.putExtra("list_share", (Serializable) item.getCircle_files());
                    newActivity(intent);
                    break;
                case "video":
                    intent = new Intent(this, VideoPrewShareActivity.class);
                    intent.putExtra("shareText", item.getCircle_content());
                    intent.putExtra("list_viedo", (Serializable) item.getCircle_files());
                    newActivity(intent);
                    break;
                case "sound":
                    intent = new Intent(this, ShareChildCircle.class);
                    // fromIndex tells the share screen which kind of content it is receiving: 1
                    // for sound, 2 for institution, 3 for task, 4 for goods.
                    intent.putExtra("fromIndex", 1);
                    // The numeric chapter and book ids are appended to "" so the share screen
                    // receives them as Strings.
                    intent.putExtra("books_voice_chapter_id", item.getParams().getBooks_voice_chapter_id() + "");
                    intent.putExtra("chapter_img", item.getParams().getChapter_img());
                    intent.putExtra("chapter_url", item.getParams().getChapter_url());
                    intent.putExtra("chapter_title", item.getParams().getChapter_title());
                    intent.putExtra("chapter_desc", item.getParams().getChapter_desc());
                    intent.putExtra("books_voice_id", item.getParams().getBooks_voice_id() + "");
                    newActivity(intent);
                    break;
                case "ins":
                    intent = new Intent(this, ShareChildCircle.class);
                    intent.putExtra("fromIndex", 2);
                    intent.putExtra("institution_id", item.getParams().getInstitution_id());
                    intent.putExtra("institution_img", item.getParams().getInstitution_img());
                    intent.putExtra("institution_video", item.getParams().getInstitution_video());
                    intent.putExtra("institution_name", item.getParams().getInstitution_name());
                    intent.putExtra("institution_info", item.getParams().getChapter_desc());
                    newActivity(intent);
                    break;
                case "task":
                    intent = new Intent(this, ShareChildCircle.class);
                    intent.putExtra("fromIndex", 3);
                    intent.putExtra("study_tasks_id", item.getParams().getStudy_tasks_id());
                    intent.putExtra("study_task_img", item.getParams().getStudy_task_img());
                    intent.putExtra("study_task_name", item.getParams().getStudy_task_name());
                    intent.putExtra("study_task_info", item.getParams().getStudy_task_info());
                    newActivity(intent);
                    break;
                case "goods":
                    intent = new Intent(this, ShareChildCircle.class);
                    intent.putExtra("fromIndex", 4);
                    intent.putExtra("goods_id", item.getParams().getGoods_id());
                    intent.putExtra("goods_img", item.getParams().getGoods_img());
                    intent.putExtra("goods_name", item.getParams().getGoods_name());
                    intent.putExtra("goods_info", item.getParams().getGoods_info());
                    newActivity(intent);
                    break;
                case "link":
                    break;
                case "book":
                    break;
            }

        } else {
            showToast("非幼儿园用户,不能分享本动态");
        }
    }


    @Login
    private void pinglun() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            LoginAspect.aspectOf().aroundLogin(new CommentDetailsActivity$AjcClosure3(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void pinglun_aroundBody2(CommentDetailsActivity ajc$this, JoinPoint joinPoint) {
        ajc$this.pinglunBody();
    }

    /**
     * Opens the input bar for a top-level comment on this post. It passes the same stored-id check
     * as sharing, shows the bar, focuses the field, and asks for the keyboard. It then sets
     * circleId from item and flag to 1 for the send button.
     */
    private void pinglunBody() {
        if (!SPUtil.getChildId(this).equals("") && !SPUtil.getClassId(this).equals("-1") && !SPUtil.getInstitutionId(this).equals("-1")) {
            ciecleInput.setVisibility(View.VISIBLE);
            // Focusability is turned on before requestFocus. Without it, the EditText may not take
            // focus, and showSoftInput would have no focused target.
            ciecleShuru.setFocusable(true);
            ciecleShuru.setFocusableInTouchMode(true);
            ciecleShuru.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) CommentDetailsActivity.this.getSystemService(CommentDetailsActivity.this.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(ciecleShuru, 0);
            circleId = item.getCircle_id();
            flag = 1;
        } else {
            showToast("非幼儿园用户,不能评论");
        }
    }


    @Login
    private void dianzan(int status, int circleId) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, Conversions.intObject(status), Conversions.intObject(circleId));
            LoginAspect.aspectOf().aroundLogin(new CommentDetailsActivity$AjcClosure5(new Object[]{this, Conversions.intObject(status), Conversions.intObject(circleId), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void dianzan_aroundBody4(CommentDetailsActivity ajc$this, int status, int circleId, JoinPoint joinPoint) {
        ajc$this.dianzanBody(status, circleId);
    }

    /**
     * A status of 0 calls the save-like endpoint, and any other value calls the delete-like one.
     * On status 200, the bean's status flips and its count moves by one. For example, status 0
     * with count 5 becomes status 1 with count 6. Non-200 answers and errors leave item and the
     * views unchanged.
     */
    private void dianzanBody(int status, int circleId) {
        if (!SPUtil.getChildId(this).equals("") && !SPUtil.getClassId(this).equals("-1") && !SPUtil.getInstitutionId(this).equals("-1")) {
            Map<String, String> map = new HashMap<>();

            // The member id comes from SPUtil with "" as the default, so a missing value is sent
            // as an empty string.
            map.put("member_id", (String) SPUtil.get(CommentDetailsActivity.this, "member_id", ""));
            map.put("id", circleId + "");
            HttpUtils.postHttpMessageJson(status == 0 ? "https://rest.example/api/fabulous/saveDynamicFabulous" : "https://rest.example/api/fabulous/deleteDynamicFabulous", map, CircleBean.class, new RequestCallBack<CircleBean>() {


                @Override
                public void requestSuccess(CircleBean bean) {
                    if (bean.getStatus() == 200) {
                        if (status == 0) {
                            item.setFabulous_status(1);
                            int fabulous_count = item.getFabulous_count();
                            item.setFabulous_count(fabulous_count + 1);
                            tvZannum.setText(item.getFabulous_count() + "");
                            ivZan.setImageResource(R.mipmap.yidianzan);
                        } else {
                            item.setFabulous_status(0);
                            int fabulous_count = item.getFabulous_count();
                            item.setFabulous_count(fabulous_count - 1);
                            tvZannum.setText(item.getFabulous_count() + "");
                            ivZan.setImageResource(R.mipmap.weidianzan);
                        }

                    }

                }

                @Override
                public void requestError(String message, int type) {
                    LogUtil.e("devtag", message);

                }
            });
        } else {
            showToast("非幼儿园用户,不能点赞");

        }


    }

    @Login
    private void shoucang(int status, int circleId) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, Conversions.intObject(status), Conversions.intObject(circleId));
            LoginAspect.aspectOf().aroundLogin(new CommentDetailsActivity$AjcClosure7(new Object[]{this, Conversions.intObject(status), Conversions.intObject(circleId), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void shoucang_aroundBody6(CommentDetailsActivity ajc$this, int status, int circleId, JoinPoint joinPoint) {
        ajc$this.shoucangBody(status, circleId);
    }

    /**
     * Mirrors dianzanBody for collecting: status 0 saves and anything else deletes. On 200 it
     * flips collection_status and moves collection_count up or down by one, then redraws
     * tvShoucangnum and the icon from item.
     */
    private void shoucangBody(int status, int circleId) {
        if (!SPUtil.getChildId(this).equals("") && !SPUtil.getClassId(this).equals("-1") && !SPUtil.getInstitutionId(this).equals("-1")) {
            Map<String, String> map = new HashMap<>();
            map.put("member_id", (String) SPUtil.get(CommentDetailsActivity.this, "member_id", ""));
            map.put("id", circleId + "");
            HttpUtils.postHttpMessageJson(status == 0 ? "https://rest.example/api/collection/saveDynamicCollection" : "https://rest.example/api/collection/deleteDynamicCollection", map, CircleBean.class, new RequestCallBack<CircleBean>() {


                @Override
                public void requestSuccess(CircleBean bean) {
                    if (bean.getStatus() == 200) {
                        if (status == 0) {
                            item.setCollection_status(1);
                            int collection_count = item.getCollection_count();
                            item.setCollection_count(collection_count + 1);
                            tvShoucangnum.setText(item.getCollection_count() + "");
                            ivShoucang.setImageResource(R.mipmap.yishoucang);
                        } else {
                            item.setCollection_status(0);
                            int collection_count = item.getCollection_count();
                            item.setCollection_count(collection_count - 1);
                            tvShoucangnum.setText(item.getCollection_count() + "");
                            ivShoucang.setImageResource(R.mipmap.weishoucang);
                        }
                    }

                }

                @Override
                public void requestError(String message, int type) {
                    LogUtil.e("devtag", message);
                    LogUtil.e("devtag", message);
                }
            });
        } else {
            showToast("非幼儿园用户,不能收藏");
        }


    }


    @Login
    private void huiPinglun() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
            LoginAspect.aspectOf().aroundLogin(new CommentDetailsActivity$AjcClosure9(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void huiPinglun_aroundBody8(CommentDetailsActivity ajc$this, JoinPoint joinPoint) {
        ajc$this.huiPinglunBody();
    }

    /**
     * Sends a reply to circle_comment_id under circleId. On 200 it hides the keyboard and builds a
     * local row with the parent member fields. It then fetches page 1 again, gives the row the
     * circle_comment_id of the last entry in that page, appends it, and bumps the comment count.
     */
    private void huiPinglunBody() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", (String) SPUtil.get(CommentDetailsActivity.this, "member_id", ""));
        map.put("circle_id", circleId + "");
        map.put("circle_comment_id", circle_comment_id);
        map.put("circle_comment_content", ciecleShuru.getText().toString());
        HttpUtils.postHttpMessageJson("https://rest.example/api/circle/saveDynamicReply", map, PbBean.class, new RequestCallBack<PbBean>() {


            @Override
            public void requestSuccess(PbBean bean) {
                if (bean.getStatus() == 200) {
                    InputMethodManager imm = (InputMethodManager)
                            CommentDetailsActivity.this.getSystemService(CommentDetailsActivity.this.INPUT_METHOD_SERVICE);
                    // 隐藏IMM虚拟键盘
                    imm.hideSoftInputFromWindow(ciecleShuru.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //添加评论内容
                    CircleBean.DataBean.CommentListBean comment_list = new CircleBean.DataBean.CommentListBean();
                    // The text is copied into the row before the field is cleared on the next
                    // line. In the reverse order the row would get an empty string.
                    comment_list.setCircle_comment_content(ciecleShuru.getText().toString());
                    ciecleShuru.setText("");
                    comment_list.setComment_member_id((String) SPUtil.get(CommentDetailsActivity.this, "member_id", ""));
                    comment_list.setComment_member_nick((String) SPUtil.get(CommentDetailsActivity.this, "member_nick", ""));
                    comment_list.setParent_id(parentMemberId);
                    comment_list.isS = true;
                    comment_list.setParent_member_id(parentMemberId);
                    comment_list.setParent_member_nick(parentMemberNick);
                    Map<String, String> map = new HashMap<>();
                    map.put("id", id + "");
                    map.put("pageNo", "1");

                    HttpUtils.postHttpMessageJson("https://rest.example/api/circle/getDynamicCommentList", map, CommentBean.class, new RequestCallBack<CommentBean>() {


                        @Override
                        public void requestSuccess(CommentBean bean) {
                            if (bean.getStatus() == 200 && bean.getData() != null) {

                                // An empty data list makes size() - 1 equal -1, and get(-1)
                                // throws.
                                comment_list.setCircle_comment_id(bean.getData().get(bean.getData().size() - 1).getCircle_comment_id());
                                listBeans.add(comment_list);
                                // item's own comment list is replaced by listBeans only while
                                // listBeans holds fewer than 3 rows. For example, 2 rows after the
                                // add updates item, while 3 or more leave it as it was.
                                if (listBeans.size() < 3) {
                                    item.setComment_list(listBeans);
                                }
                                // The new count is read back from the label, which always holds an
                                // int written from this screen. One is added and the result is
                                // written back.
                                int pinglunnum = Integer.parseInt(tvPinglunnum.getText().toString());
                                pinglunnum = pinglunnum + 1;
                                tvPinglunnum.setText(pinglunnum + "");
                                ivPinglun.setImageResource(R.mipmap.yipinglun);
                                circleCommonAdapter.notifyDataSetChanged();
                            }

                        }

                        @Override
                        public void requestError(String message, int type) {
                            LogUtil.e("devtag", message);

                        }
                    });

                }

            }

            @Override
            public void requestError(String message, int type) {
                LogUtil.e("devtag", message);

            }
        });

    }

    /**
     * Id of the comment being replied to. onSendClickListenerBody sets it, and huiPinglunBody
     * sends it as the "circle_comment_id" parameter.
     */
    private String circle_comment_id;
    /**
     * Selects which send path the send button takes: -1 before any bar is opened, 1 after pinglun,
     * 2 after onSendClickListener. It is never reset after a send.
     */
    private int flag = -1;

    /**
     * Called by the adapter when the user picks a comment to reply to. It wraps all six arguments
     * into the login join point, and the work runs in onSendClickListenerBody.
     */
    @Override


    @Login
    public void onSendClickListener(String person, int circle_id, String circle_comment_id, int pos, String parentId, String parentNick) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, new Object[]{person, Conversions.intObject(circle_id), circle_comment_id, Conversions.intObject(pos), parentId, parentNick});
            LoginAspect.aspectOf().aroundLogin(new CommentDetailsActivity$AjcClosure11(new Object[]{this, person, Conversions.intObject(circle_id), circle_comment_id, Conversions.intObject(pos), parentId, parentNick, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onSendClickListener_aroundBody10(CommentDetailsActivity ajc$this, String person, int circle_id, String circle_comment_id, int pos, String parentId, String parentNick, JoinPoint joinPoint) {
        ajc$this.onSendClickListenerBody(person, circle_id, circle_comment_id, pos, parentId, parentNick);
    }

    /**
     * Opens the input bar for a reply, behind the same stored-id check. It stores the post id, the
     * target comment id and the parent member id and nick into fields, then sets flag to 2 so the
     * next send goes to huiPinglun.
     */
    private void onSendClickListenerBody(String person, int circle_id, String circle_comment_id, int pos, String parentId, String parentNick) {
        if (!SPUtil.getChildId(this).equals("") && !SPUtil.getClassId(this).equals("-1") && !SPUtil.getInstitutionId(this).equals("-1")) {
            ciecleInput.setVisibility(View.VISIBLE);
            ciecleShuru.setFocusable(true);
            ciecleShuru.setFocusableInTouchMode(true);
            ciecleShuru.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) CommentDetailsActivity.this.getSystemService(CommentDetailsActivity.this.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(ciecleShuru, 0);
            this.circleId = circle_id;
            this.circle_comment_id = circle_comment_id;
            this.parentMemberId = parentId;
            this.parentMemberNick = parentNick;
            flag = 2;
        } else {
            showToast("非幼儿园用户,不能评论");
        }
    }


    @Login
    private void addPinglun() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
            LoginAspect.aspectOf().aroundLogin(new CommentDetailsActivity$AjcClosure13(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void addPinglun_aroundBody12(CommentDetailsActivity ajc$this, JoinPoint joinPoint) {
        ajc$this.addPinglunBody();
    }

    /**
     * Posts a top-level comment on circleId, sending circle_comment_id as an empty string. On 200
     * it follows the same refetch-and-append steps as huiPinglunBody, but the row carries no
     * parent fields.
     */
    private void addPinglunBody() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", (String) SPUtil.get(CommentDetailsActivity.this, "member_id", ""));
        map.put("circle_id", circleId + "");
        map.put("circle_comment_id", "");
        map.put("circle_comment_content", ciecleShuru.getText().toString());
        HttpUtils.postHttpMessageJson("https://rest.example/api/circle/saveDynamicComment", map, PbBean.class, new RequestCallBack<PbBean>() {


            @Override
            public void requestSuccess(PbBean bean) {
                if (bean.getStatus() == 200) {
                    InputMethodManager imm = (InputMethodManager)
                            CommentDetailsActivity.this.getSystemService(CommentDetailsActivity.this.INPUT_METHOD_SERVICE);
                    // 隐藏IMM虚拟键盘
                    imm.hideSoftInputFromWindow(ciecleShuru.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //添加评论内容
                    CircleBean.DataBean.CommentListBean comment_list = new CircleBean.DataBean.CommentListBean();
                    // The text must be copied into the row before the field is cleared two lines
                    // below.
                    comment_list.setCircle_comment_content(ciecleShuru.getText().toString());
                    comment_list.isS = true;
                    ciecleShuru.setText("");
                    comment_list.setComment_member_id((String) SPUtil.get(CommentDetailsActivity.this, "member_id", ""));
                    comment_list.setComment_member_nick((String) SPUtil.get(CommentDetailsActivity.this, "member_nick", ""));
                    Map<String, String> map = new HashMap<>();
                    map.put("id", id + "");
                    map.put("pageNo", "1");

                    HttpUtils.postHttpMessageJson("https://rest.example/api/circle/getDynamicCommentList", map, CommentBean.class, new RequestCallBack<CommentBean>() {


                        @Override
                        public void requestSuccess(CommentBean bean) {
                            if (bean.getStatus() == 200 && bean.getData() != null) {
                                // The row's id comes from the last entry of a fresh page 1. An
                                // empty page throws here.
                                comment_list.setCircle_comment_id(bean.getData().get(bean.getData().size() - 1).getCircle_comment_id());
                                listBeans.add(comment_list);
                                if (listBeans.size() < 3) {
                                    item.setComment_list(listBeans);
                                }

                                int pinglunnum = Integer.parseInt(tvPinglunnum.getText().toString());
                                pinglunnum = pinglunnum + 1;
                                tvPinglunnum.setText(pinglunnum + "");
                                ivPinglun.setImageResource(R.mipmap.yipinglun);
                                circleCommonAdapter.notifyDataSetChanged();
                            }

                        }

                        @Override
                        public void requestError(String message, int type) {
                            LogUtil.e("devtag", message);

                        }
                    });

                }

            }

            @Override
            public void requestError(String message, int type) {
                LogUtil.e("devtag", message);

            }
        });
    }

    /**
     * Asks for confirmation, then deletes the comment with a GET request carrying
     * circle_comment_id in the query. On 200 it removes the row at pos from listBeans, so pos must
     * be that row's index in the shared list. A non-200 answer shows the server's message.
     */
    @Override
    public void onLongDelete(String circle_comment_id, final int commentIndex, final int pos) {

        new MyDialogUtils.Builder(this, false, false, "您确定要删除本条评论吗?", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HttpUtils.getHttpMessage("https://rest.example/api/circle/deleteDynamicComment?circle_comment_id=" + circle_comment_id, PbBean.class, new RequestCallBack<PbBean>() {


                    @Override
                    public void requestSuccess(PbBean bean) {
                        if (bean.getStatus() == 200) {
                            showToast("删除成功");
                            listBeans.remove(pos);
                            circleCommonAdapter.notifyDataSetChanged();
                        } else {
                            showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void requestError(String message, int type) {
                        showToast(message);
                    }

                });
                // These count and icon updates sit in the confirm handler itself, so they run when
                // the dialog is confirmed, before the delete response arrives.
                int pinglunnum = Integer.parseInt(tvPinglunnum.getText().toString());
                pinglunnum = pinglunnum - 1;
                tvPinglunnum.setText(pinglunnum + "");
                ivPinglun.setImageResource(R.mipmap.weipinglun);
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
     * Browser settings shared by the grid cells and the single-image views, so both ways of
     * opening an image look alike.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    private ImageEngine imageEngine = new GlideImageEngine();

    /**
     * Builds a one-item URL list and puts a tap handler on both single-image views. The handler
     * must be on both because which view becomes visible is decided later, by the bitmap's shape
     * in createView. Either view opens the browser at position 0, with the long-press save dialog.
     */
    private void loaderDan(String url) {
        ArrayList<String> list = new ArrayList<>();
        list.add(url);

        ivDantu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MNImageBrowser.with(CommentDetailsActivity.this)
                        .setTransformType(transformType)
                        .setIndicatorType(indicatorType)
                        .setCurrentPosition(0)
                        //引擎
                        .setImageEngine(imageEngine)
                        //图片url或者uri
                        .setImageList(list)
                        .setScreenOrientationType(screenOrientationType)
                        //点击回调 点击图片回调
                        .setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(FragmentActivity activity, ImageView view, int position, String url) {
                            }
                        })
                        //长按回调
                        .setOnLongClickListener(new OnLongClickListener() {
                            @Override
                            public void onLongClick(FragmentActivity activity, ImageView view, int position, String url) {
                                showListDialog(activity, view);

                            }
                        })
                        .show(ivDantu);
            }
        });

        ivDantu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MNImageBrowser.with(CommentDetailsActivity.this)
                        .setTransformType(transformType)
                        .setIndicatorType(indicatorType)
                        .setCurrentPosition(0)
                        //引擎
                        .setImageEngine(imageEngine)
                        //图片url或者uri
                        .setImageList(list)
                        .setScreenOrientationType(screenOrientationType)
                        //点击回调 点击图片回调
                        .setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(FragmentActivity activity, ImageView view, int position, String url) {
                            }
                        })
                        //长按回调
                        .setOnLongClickListener(new OnLongClickListener() {
                            @Override
                            public void onLongClick(FragmentActivity activity, ImageView view, int position, String url) {
                                showListDialog(activity, view);

                            }
                        })
                        .show(ivDantu2);
            }
        });
    }

    /**
     * Orientation chosen for a single image: 1 when landscape, 2 otherwise. hengshuVIDEO is set to
     * 2 only when a video's thumbnail takes the non-landscape branch.
     */
    private int hengshuIMG = -1;
    private int hengshuVIDEO = -1;

    /**
     * Shows the long-press menu inside the image browser. Only the item at position 1 acts: it
     * asks for storage-write permission. When granted, it takes the ImageView's drawing cache as a
     * bitmap and saves it. When denied, it shows a failure status dialog.
     */
    private void showListDialog(final FragmentActivity activity, final ImageView imageView) {
        ListFragmentDialog listFragmentDialog = new ListFragmentDialog(new ListFragmentDialog.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                if (position == 1) {

                    AndPermission.with(activity).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // The drawing cache must be built before getDrawingCache can return
                            // the bitmap. It is disabled again after the save.
                            imageView.buildDrawingCache(true);
                            imageView.buildDrawingCache();
                            Bitmap bitmap = imageView.getDrawingCache();
                            // This path only goes into the media-scan broadcast at the end of
                            // saveImageToGallery. The file itself is written elsewhere, under a
                            // name chosen inside that method.
                            String saveImageURL = Environment.getExternalStorageDirectory() + "" + System.currentTimeMillis() + "/test.png";
                            saveImageToGallery(CommentDetailsActivity.this, bitmap, saveImageURL, activity);
                            imageView.setDrawingCacheEnabled(false);
                        }
                    }).onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            new MStatusDialog(activity).show("权限获取失败", activity.getResources().getDrawable(R.drawable.icon_save_fail));
                        }
                    }).start();
                }
            }
        });
        listFragmentDialog.show(activity.getSupportFragmentManager(), "");
    }


    /**
     * 保存图片到图库
     */

    public static void saveImageToGallery(Context context, Bitmap bmp, String saveImageURL, FragmentActivity activity) {
// 首先保存图片

        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        // The target folder is the fixed name "Boohee" under external storage. mkdir creates only
        // that one level, so the storage root must already exist.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The file name is the current time in milliseconds plus ".jpg". The bitmap is written as
        // JPEG at quality 100, and the success dialog shows the storage root path.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            new MStatusDialog(activity).show("保存成功" + Environment.getExternalStorageDirectory(), activity.getResources().getDrawable(R.drawable.icon_save_success));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            new MStatusDialog(activity).show("保存失败", activity.getResources().getDrawable(R.drawable.icon_save_fail));
        } catch (IOException e) {
            e.printStackTrace();
            new MStatusDialog(activity).show("保存失败", activity.getResources().getDrawable(R.drawable.icon_save_fail));
        }
// 其次把文件插入到系统图库
        try {
            // Runs even if the write above failed. In that case insertImage's
            // FileNotFoundException is only printed, and the broadcast below is still sent.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
// 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + saveImageURL)));

    }

    /**
     * The back key returns item and index with result code 200, the same as the back button, and
     * returns true to consume the event. All other keys go to the default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                intent.putExtra("data", item);
                intent.putExtra("index", index);
                setResult(200, intent);
                finish();
                return true;
        }

        return super.onKeyUp(keyCode, event);
    }
}
