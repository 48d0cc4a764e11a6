/*
 * Builds the books home screen: createView starts separate network requests that fill two banner
 * carousels, a row of category tiles, three search keyword labels and two recommendation sections,
 * and each result is drawn in its own request callback. The two recommendation sections are
 * chained: the type 1 request starts the type 2 request when it returns status 200 or fails, and
 * pull-to-refresh repeats only this chain. Banner pages are bound by BannerViewHolder, and a click
 * is routed by banner type to a link, a detail screen or the login screen. Task banners go through
 * gototask, which wraps the navigation in a closure handed to LoginAspect. The keyword strings
 * kept in list back the keyword label clicks in onViewClicked.
 */
package com.evlefen.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.evlefen.R;
import com.evlefen.activity.circleandforum.OnLineKechengDetailActivity;
import com.evlefen.activity.circleandforum.OrgDetailActivity;
import com.evlefen.activity.circleandforum.TaskDetailActivity;
import com.evlefen.base.BaseActivity;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.BookTypeBean;
import com.evlefen.net.bean.BooksVoiceListBean;
import com.evlefen.net.bean.KeyWordTypeBean;
import com.evlefen.shoppingcart.activity.GoodsDetailActivity;
import com.evlefen.shoppingcart.bean.ShopBannerBean;
import com.evlefen.utils.GlideLoadUtils;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.MyToast;
import com.evlefen.utils.SPUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jacksen.aspectj.annotation.Login;
import com.jacksen.aspectj.core.login.LoginAspect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;

/**
 * Content comes from the fragment_book layout returned by getLayoutId; the BindView fields and the
 * OnClick handler refer to ids in that layout.
 */
public class BookActivity extends BaseActivity {
    // static join point of gototask, used by the login aspect
    private static JoinPoint.StaticPart ajc$tjp_0;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.book_banner)
    ImageView bookBanner;
    @BindView(R.id.book_vip)
    SuperTextView bookVip;
    @BindView(R.id.book_ziyou)
    Button bookZiyou;
    @BindView(R.id.book_search_et)
    TextView bookSearchEt;
    @BindView(R.id.book_keywordtype1)
    TextView bookKeywordtype1;
    @BindView(R.id.book_keywordtype2)
    TextView bookKeywordtype2;
    @BindView(R.id.book_keywordtype3)
    TextView bookKeywordtype3;
    /**
     * Stub for the type 1 recommendation section; it is inflated on the first non-empty response
     * and is then detached from its parent, which is how later refreshes tell that it was already
     * used.
     */
    @BindView(R.id.book_worldsll)
    ViewStub bookWorldsll;
    /**
     * Stub for the type 2 recommendation section, handled the same way as bookWorldsll.
     */
    @BindView(R.id.book_worldsl2)
    ViewStub bookWorldsll2;
    /**
     * Upper carousel, loaded with banner ownership "3".
     */
    @BindView(R.id.book_banners)
    MZBannerView bookBanners;
    @BindView(R.id.book_type_ll)
    LinearLayout bookTypeLl;
    /**
     * Its refresh listener reruns the recommendation chain, and it is also the root searched for
     * sections that were already inflated from the stubs.
     */
    @BindView(R.id.refresh_books)
    SmartRefreshLayout refreshBooks;
    /**
     * Lower carousel, loaded with banner ownership "7".
     */
    @BindView(R.id.book_banners_xia)
    MZBannerView bookBannersXia;
    /**
     * Keyword beans from the last successful keyword response; each success replaces the
     * reference.
     */
    private List<KeyWordTypeBean.DataBean> data;
    /**
     * Keyword strings in the order received; onViewClicked reads positions 0 to 2 for the three
     * labels, so the labels do nothing until the keyword request has added entries.
     */
    private List<String> list = new ArrayList<>();

    static {
        // Fills ajc$tjp_0 when the class loads, so the static part exists before any banner click
        // reaches gototask.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BookActivity.java", BookActivity.class);
        // Describes gototask as a method execution, giving its declaring class, parameter types,
        // parameter names and void return; Factory.makeJP in gototask uses this description.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("a", "gototask", "com.evlefen.activity.BookActivity",
                        "com.evlefen.shoppingcart.bean.ShopBannerBean$DataBean$DetailListBean:android.content.Context",
                        "bean:mContext", "", "void"), 288);
    }

@Override
    protected void createView() {

        // A refresh reloads only the recommendation chain starting at type 1; banners, category
        // tiles and keywords are not fetched again.
        refreshBooks.setOnRefreshListener(refreshLayout -> initKeywordsList(1));
        // The two carousels differ only in the ownership value sent to the server.
        initBanner(bookBanners, "3");
        initBanner(bookBannersXia, "7");
        // Called only here, so the category tiles are appended to bookTypeLl once per screen
        // creation.
        initBookType();
        initKeyWordsType();
        initKeywordsList(1);
    }

    /**
     * Fetches the banners for one ownership value into the given carousel. On status 200 it wires
     * the page click routing, sets the pages and starts auto-play; any other status shows the
     * server message.
     */
    private void initBanner(MZBannerView banner, String type) {
        HttpUtils.getHttpMessage("https://rest.example/tongban-api-2/banner/getBannerByOwnerShip?banner_ownership=" + type, ShopBannerBean.class, new RequestCallBack<ShopBannerBean>() {
            @Override
            public void requestSuccess(ShopBannerBean bean) {
                if (bean.getStatus() == 200) {
                    // The click listener and setPages both use this list, so bannerPosition
                    // indexes the same item that was shown on that page.
                    List<ShopBannerBean.DataBean.DetailListBean> detail_list_circle_banner = bean.getData().getDetail_list();
                    banner.setIndicatorAlign(MZBannerView.IndicatorAlign.CENTER);
                    banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                        @Override
                        public void onPageClick(View view, int bannerPosition) {
                            // Stays null when a branch starts its own screen or returns early;
                            // only a non-null intent is launched at the end of the method.
                            Intent intent = null;
                            ShopBannerBean.DataBean.DetailListBean bannerItem = detail_list_circle_banner.get(bannerPosition);
                            Log.i("zsj", "requestSuccess:  点击了 " + bannerPosition);
                            //点击事件
                            if (bannerItem.getBanner_type().equals("image")) {
                                Uri uri = Uri.parse("http://" + bannerItem.getParams().getLink_url());
                                intent = new Intent(Intent.ACTION_VIEW, uri);
                            } else if (bannerItem.getBanner_type().equals("video")) {
                                intent = new Intent(mContext, VideoPlayActivity.class);
                                intent.putExtra("params", bannerItem.getParams());
                            } else if (bannerItem.getBanner_type().equals("sound")) {
                                // Sound banners need a stored member id; with none, the login
                                // screen opens and the method returns before any intent is
                                // launched.
                                if (TextUtils.isEmpty(SPUtil.getMemberId(mContext))) {
                                    startActivity(new Intent(mContext, LoginActivity.class));
                                    return;
                                } else {
                                    ShopBannerBean.DataBean.DetailListBean.ParamsBean params = bannerItem.getParams();
                                    String books_voice_chapter_id = params.getBooks_voice_chapter_id();
                                    // Rebuilds a list-item bean from the banner params so
                                    // BookPlayActivity gets the same type as a recommendation
                                    // item. Integer.valueOf throws NumberFormatException for a
                                    // non-numeric books_voice_id, and the chapter and play counts
                                    // are set to 0.
                                    BooksVoiceListBean.DataBean dataBean = new BooksVoiceListBean.DataBean();
                                    dataBean.setBooks_voice_id(Integer.valueOf(params.getBooks_voice_id()));
                                    dataBean.setPid(params.getBooks_voice_chapter_id());
                                    // Adding "" turns any value into a String; a null becomes the
                                    // text "null".
                                    dataBean.setBooks_title(params.getBooks_title() + "");
                                    dataBean.setBooks_desc(params.getBooks_desc() + "");
                                    dataBean.setBooks_img(params.getBooks_img() + "");
                                    dataBean.setTotal_chapters(0);
                                    dataBean.setTotal_played(0);
                                    startActivity(new Intent(mContext, BookPlayActivity.class).putExtra("bannerdata", dataBean));
                                }

                            } else if (bannerItem.getBanner_type().equals("link")) {
                                Uri uri = Uri.parse("http://" + bannerItem.getParams().getLink_url());
                                intent = new Intent(Intent.ACTION_VIEW, uri);
                            } else if (bannerItem.getBanner_type().equals("ins")) {
                                intent = new Intent(mContext, OrgDetailActivity.class);
                                intent.putExtra("institution_id", bannerItem.getParams().getInstitution_id());
                            } else if (bannerItem.getBanner_type().equals("task")) {//点击进入任务详情
                                // Task banners go through gototask so that the login aspect wraps
                                // the navigation; intent stays null here because the task screen
                                // is started inside gototask_aroundBody0.
                                gototask(bannerItem, mContext);
                            } else if (bannerItem.getBanner_type().equals("course")) {//点击进入课程详情
                                // Same member-id check as for sound banners, except that this
                                // branch starts the screens through mContext.
                                if (TextUtils.isEmpty(SPUtil.getMemberId(mContext))) {
                                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                    return;
                                }
                                String online_course_muster_id = bannerItem.getParams().getOnline_course_muster_id();
                                // The id is sent as a String extra; adding "" turns a null id into
                                // "null".
                                mContext.startActivity(new Intent(mContext, OnLineKechengDetailActivity.class).putExtra("online_course_muster_id", online_course_muster_id + ""));

                            } else if (bannerItem.getBanner_type().equals("goods")) {
                                intent = new Intent(mContext, GoodsDetailActivity.class);
                                intent.putExtra("goods_id", bannerItem.getParams().getGoods_id());
                            } else if (bannerItem.getBanner_type().equals("voice")) {
                                String books_voice_id = bannerItem.getParams().getBooks_voice_id();
                                // The voice id is sent under the extra key bookChapterId.
                                startActivity(new Intent(mContext, BookDetailActivity.class).putExtra("bookChapterId", books_voice_id));
                            }
                            if (intent != null) {
                                // NEW_TASK is added because the start goes through mContext, not
                                // through the activity's own startActivity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            }
                        }


                    });

                    // Time between automatic page changes, in milliseconds.
                    banner.setDelayedTime(3000);
                    banner.setIndicatorVisible(true);
                    //设置指示器的drawable
                    banner.setIndicatorRes(R.drawable.banner_up, R.drawable.banner_p);
                    //设置数据
                    banner.setPages(detail_list_circle_banner, new MZHolderCreator<BannerViewHolder>() {
                        @Override
                        public BannerViewHolder createViewHolder() {
                            Log.e("bookfragment", "大");
                            return new BannerViewHolder(type);
                        }
                    });
                    // Auto-play needs two or more pages. A null list or a list of one item takes
                    // the else branch: the indicator is hidden, looping is turned off and the
                    // carousel is paused. For example, a list of size 1 shows one still page with
                    // no indicator.
                    if (detail_list_circle_banner != null && detail_list_circle_banner.size() > 1) {
                        banner.start();
                    } else {
                        banner.setIndicatorVisible(false);
                        banner.setCanLoop(false);
                        banner.pause();
                    }
                } else {
                    // A non-200 status leaves the carousel empty and shows the server's message.
                    MyToast.show(mContext, bean.getMessage());
                }

            }

            @Override
            public void requestError(String err, int throwable) {
                // On a network failure the carousel is left empty and a fixed failure toast is
                // shown.
                MyToast.show(mContext, "网络连接失败");
            }
        });

    }

    // Runs the task-detail navigation through the login aspect
    @Login
    @NotNull
    private static void gototask(ShopBannerBean.DataBean.DetailListBean bannerItem, Context mContext) {
        try {
            // The method is static, so the join point has no this or target; its arguments are the
            // banner item and the context, matching the signature in ajc$tjp_0.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null, bannerItem, mContext);
            // aspectOf returns the shared LoginAspect instance, not a new aspect.
            LoginAspect aspect = LoginAspect.aspectOf();
            // Order matters: BookActivity$AjcClosure1.run casts state[0] to the banner item,
            // state[1] to Context and state[2] to JoinPoint.
            Object[] state = {bannerItem, mContext, joinPoint};
            // The navigation runs only if the closure's run is called, which leads to
            // gototask_aroundBody0; what aroundLogin does before that is up to LoginAspect.
            aspect.aroundLogin(new BookActivity$AjcClosure1(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // aroundLogin can throw any Throwable; sneakyThrow rethrows the same object without
            // wrapping it, and the throw keyword satisfies the compiler that the block ends here.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The real task navigation, reached only through BookActivity$AjcClosure1.run. It passes
     * study_tasks_id under the extra key study_tasks_child_id and adds NEW_TASK because it starts
     * through the given context. The joinPoint parameter is not read.
     */
    static final void gototask_aroundBody0(ShopBannerBean.DataBean.DetailListBean bannerItem, Context mContext,
            JoinPoint joinPoint) {
        Intent intent = new Intent(mContext, TaskDetailActivity.class);
        intent.putExtra("study_tasks_child_id", bannerItem.getParams().getStudy_tasks_id());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Loads the search keywords. The first three go onto the three labels, and every keyword is
     * appended to list so that a label click can look up its text by position.
     */
    private void initKeyWordsType() {
        HttpUtils.getHttpMessage("https://rest.example/tongban-api-2/books/getBooksKeywordsList", KeyWordTypeBean.class, new RequestCallBack<KeyWordTypeBean>() {
            @Override
            public void requestSuccess(KeyWordTypeBean bean) {
                if (200 == bean.getStatus()) {
                    data = bean.getData();
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            // Adding "" turns a null keyword into the text "null", which is then
                            // both shown and searched for.
                            String keywords = data.get(i).getKeywords() + "";
                            // All keywords are appended, including any beyond the third; because
                            // list is never cleared, each successful response adds to what is
                            // already there.
                            list.add(keywords);
                            if (i == 0) {
                                bookKeywordtype1.setText(keywords);
                            } else if (i == 1) {
                                bookKeywordtype2.setText(keywords);
                            } else if (i == 2) {
                                bookKeywordtype3.setText(keywords);
                            }

                        }
                    }
                }
            }

            @Override
            public void requestError(String err, int throwable) {
            }
        });
    }

    /**
     * Loads one recommendation section: type 1 fills the bookWorldsll section and then requests
     * type 2, and type 2 fills the bookWorldsll2 section. The type is sent as a String in the JSON
     * body.
     */
    private void initKeywordsList(int type) {
        Map<String, String> map = new HashMap<>();
        map.put("booksRecommendType", type + "");
        HttpUtils.postHttpMessageJson("https://rest.example/tongban-api-2/books/getBooksVoiceRecommendList", map, BooksVoiceListBean.class, new RequestCallBack<BooksVoiceListBean>() {
            @Override
            public void requestSuccess(BooksVoiceListBean bean) {
                // Called on every response, so the refresh indicator stops when type 1 returns,
                // before type 2 has loaded.
                refreshBooks.finishRefresh();
                if (200 == bean.getStatus()) {
                    if (type == 1) {
                        String recommend_title = bean.getRecommend_title();
                        // An empty title skips the whole section, leaving the stub uninflated and
                        // the section absent from the screen.
                        if (!TextUtils.isEmpty(recommend_title)) {
                            // A ViewStub can be inflated only once; on a refresh the stub has
                            // already been replaced in its parent, so the section inflated the
                            // first time is found again and refilled.
                            View inflate = bookWorldsll.getParent() != null ? bookWorldsll.inflate() : refreshBooks.findViewById(R.id.wordslist_ll);
                            TextView tv_title = inflate.findViewById(R.id.wordslist_title_tv);
                            tv_title.setText(recommend_title);
                            // The section's "more" control opens the book list with videotype "1"
                            // and the section title.
                            inflate.findViewById(R.id.wordslist_tuijian).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, BookListActivity.class);
                                    intent.putExtra("videotype", "1");
                                    intent.putExtra("videotitle", recommend_title);
                                    newActivity(intent);
                                }
                            });
                            // This local list shadows the keyword field data within the block.
                            List<BooksVoiceListBean.DataBean> data = bean.getData();
                            if (data != null) {
                                // Up to three slots are filled, and each one is shown only if its
                                // item exists and is not null. For example, two items fill and
                                // show slots 1 and 2 and leave slot 3 as it was.
                                if (data.size() > 0 && data.get(0) != null) {
                                    BooksVoiceListBean.DataBean dataBean1 = data.get(0);
                                    RelativeLayout wordslist_rl1 = inflate.findViewById(R.id.wordslist_rl1);
                                    TextView wordslist_tv1 = inflate.findViewById(R.id.wordslist_tv1);
                                    TextView wordslist_tvtext1 = inflate.findViewById(R.id.wordslist_tvtext1);
                                    ImageView wordslist_iv1 = inflate.findViewById(R.id.wordslist_iv1);
                                    wordslist_rl1.setVisibility(View.VISIBLE);
                                    wordslist_tv1.setText(dataBean1.getBooks_title() + "");
                                    wordslist_tvtext1.setText(dataBean1.getBooks_desc() + "");
                                    // Same loader call and fixed arguments as for the other
                                    // recommendation images.
                                    GlideLoadUtils.getInstance().glideLoad(mContext, dataBean1.getBooks_img(), wordslist_iv1, 1, 14);
                                    wordslist_rl1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The whole bean is passed to BookDetailActivity under
                                            // booksVoiceID, so the detail screen gets title,
                                            // description and image without another lookup here.
                                            newActivity(new Intent(mContext, BookDetailActivity.class).putExtra("booksVoiceID", dataBean1));
                                        }
                                    });
                                }
                                if (data.size() > 1 && data.get(1) != null) {
                                    BooksVoiceListBean.DataBean dataBean2 = data.get(1);
                                    RelativeLayout wordslist_rl2 = inflate.findViewById(R.id.wordslist_rl2);
                                    TextView wordslist_tv2 = inflate.findViewById(R.id.wordslist_tv2);
                                    TextView wordslist_tvtext2 = inflate.findViewById(R.id.wordslist_tvtext2);
                                    ImageView wordslist_iv2 = inflate.findViewById(R.id.wordslist_iv2);
                                    wordslist_rl2.setVisibility(View.VISIBLE);
                                    wordslist_tv2.setText(dataBean2.getBooks_title() + "");
                                    wordslist_tvtext2.setText(dataBean2.getBooks_desc() + "");
                                    GlideLoadUtils.getInstance().glideLoad(mContext, dataBean2.getBooks_img(), wordslist_iv2, 1, 14);
                                    wordslist_rl2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            newActivity(new Intent(mContext, BookDetailActivity.class).putExtra("booksVoiceID", dataBean2));

                                        }
                                    });
                                }
                                if (data.size() > 2 && data.get(2) != null) {
                                    BooksVoiceListBean.DataBean dataBean3 = data.get(2);
                                    RelativeLayout wordslist_rl3 = inflate.findViewById(R.id.wordslist_rl3);
                                    TextView wordslist_tv3 = inflate.findViewById(R.id.wordslist_tv3);
                                    TextView wordslist_tvtext3 = inflate.findViewById(R.id.wordslist_tvtext3);
                                    ImageView wordslist_iv3 = inflate.findViewById(R.id.wordslist_iv3);
                                    wordslist_rl3.setVisibility(View.VISIBLE);
                                    wordslist_tv3.setText(dataBean3.getBooks_title() + "");
                                    wordslist_tvtext3.setText(dataBean3.getBooks_desc() + "");
                                    GlideLoadUtils.getInstance().glideLoad(mContext, dataBean3.getBooks_img(), wordslist_iv3, 1, 14);
                                    wordslist_rl3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            newActivity(new Intent(mContext, BookDetailActivity.class).putExtra("booksVoiceID", dataBean3));
                                        }
                                    });
                                }
                            }
                        }
                        // Type 2 is requested only after a type 1 response with status 200; a type
                        // 1 response with another status ends the chain.
                        initKeywordsList(2);
                    } else if (type == 2) {
                        String recommend_title = bean.getRecommend_title();
                        if (!TextUtils.isEmpty(recommend_title)) {
                            // Same one-time inflation rule as for the type 1 section: once the
                            // stub is gone, the inflated section is found again by its id.
                            View inflate = bookWorldsll2.getParent() != null ? bookWorldsll2.inflate() : refreshBooks.findViewById(R.id.bookvoide_ll);
                            TextView bookvoide_title_tv = inflate.findViewById(R.id.bookvoide_title_tv);
                            LinearLayout bookvoide_ll = inflate.findViewById(R.id.bookvoide_ll);
                            bookvoide_title_tv.setText(recommend_title);
                            // The type 2 "more" control sends videotype "2".
                            inflate.findViewById(R.id.bookvoide_tuijian).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, BookListActivity.class);
                                    intent.putExtra("videotype", "2");
                                    intent.putExtra("videotitle", recommend_title);
                                    newActivity(intent);
                                }
                            });
                            List<BooksVoiceListBean.DataBean> data = bean.getData();
                            if (data != null) {
                                // The first item gets the full row with title, description and
                                // image; items two to four only get an image and a description in
                                // the lower row.
                                if (data.size() > 0 && data.get(0) != null) {
                                    BooksVoiceListBean.DataBean dataBean1 = data.get(0);
                                    RelativeLayout bookvoide_rl1 = inflate.findViewById(R.id.bookvoide_rl1);
                                    TextView bookvoide_tv1 = inflate.findViewById(R.id.bookvoide_tv1);
                                    TextView bookvoide_tvtext1 = inflate.findViewById(R.id.bookvoide_tvtext1);
                                    ImageView bookvoide_iv1 = inflate.findViewById(R.id.bookvoide_iv1);
                                    bookvoide_rl1.setVisibility(View.VISIBLE);
                                    bookvoide_tv1.setText(dataBean1.getBooks_title() + "");
                                    bookvoide_tvtext1.setText(dataBean1.getBooks_desc() + "");
                                    GlideLoadUtils.getInstance().glideLoad(mContext, dataBean1.getBooks_img(), bookvoide_iv1, 1, 14);
                                    bookvoide_rl1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            newActivity(new Intent(mContext, BookDetailActivity.class).putExtra("booksVoiceID", dataBean1));
                                        }
                                    });
                                }
                                // The second item makes the lower container visible and fills the
                                // first lower image. Unlike the upper row, clicks here are on the
                                // image, not on a row.
                                if (data.size() > 1 && data.get(1) != null) {
                                    BooksVoiceListBean.DataBean dataBean2 = data.get(1);
                                    RelativeLayout bookvoide_rl2 = inflate.findViewById(R.id.bookvoide_rl2);
                                    ImageView bookvoide_buttom_iv1 = inflate.findViewById(R.id.bookvoide_buttom_iv1);
                                    TextView bookvoide_buttom_tv1 = inflate.findViewById(R.id.bookvoide_buttom_tv1);
                                    bookvoide_rl2.setVisibility(View.VISIBLE);
                                    bookvoide_buttom_tv1.setText(dataBean2.getBooks_desc() + "");
                                    GlideLoadUtils.getInstance().glideLoad(mContext, dataBean2.getBooks_img(), bookvoide_buttom_iv1, 1, 14);
                                    bookvoide_buttom_iv1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            newActivity(new Intent(mContext, BookDetailActivity.class).putExtra("booksVoiceID", dataBean2));

                                        }
                                    });
                                }
                                // The third and fourth items fill the second and third lower
                                // images without changing any visibility, relying on the container
                                // shown for the second item.
                                if (data.size() > 2 && data.get(2) != null) {
                                    BooksVoiceListBean.DataBean dataBean3 = data.get(2);
                                    ImageView bookvoide_buttom_iv2 = inflate.findViewById(R.id.bookvoide_buttom_iv2);
                                    TextView bookvoide_buttom_tv2 = inflate.findViewById(R.id.bookvoide_buttom_tv2);
                                    bookvoide_buttom_tv2.setText(dataBean3.getBooks_desc() + "");
                                    GlideLoadUtils.getInstance().glideLoad(mContext, dataBean3.getBooks_img(), bookvoide_buttom_iv2, 1, 14);
                                    bookvoide_buttom_iv2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            newActivity(new Intent(mContext, BookDetailActivity.class).putExtra("booksVoiceID", dataBean3));
                                        }
                                    });
                                }
                                // Up to four items are used; any item after the fourth is ignored.
                                if (data.size() > 3 && data.get(3) != null) {
                                    BooksVoiceListBean.DataBean dataBean4 = data.get(3);
                                    ImageView bookvoide_buttom_iv3 = inflate.findViewById(R.id.bookvoide_buttom_iv3);
                                    TextView bookvoide_buttom_tv3 = inflate.findViewById(R.id.bookvoide_buttom_tv3);
                                    bookvoide_buttom_tv3.setText(dataBean4.getBooks_desc() + "");
                                    GlideLoadUtils.getInstance().glideLoad(mContext, dataBean4.getBooks_img(), bookvoide_buttom_iv3, 1, 14);
                                    bookvoide_buttom_iv3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            newActivity(new Intent(mContext, BookDetailActivity.class).putExtra("booksVoiceID", dataBean4));

                                        }
                                    });
                                }
                            }
                            // The section container is shown after its slots have been filled.
                            bookvoide_ll.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void requestError(String err, int throwable) {
                // The refresh indicator is stopped on failure too; a failed type 1 still starts
                // type 2, so the second section can load, while a failed type 2 ends the chain.
                refreshBooks.finishRefresh();
                if (type == 1) {
                   initKeywordsList(2);
                }
            }
        });


    }

    /**
     * Adds one tile per book type to bookTypeLl; each tile opens the list screen filtered by that
     * type.
     */
    private void initBookType() {
        HttpUtils.getHttpMessage("https://rest.example/tongban-api-2/books/getBooksType" + "?dict_type=BooksType", BookTypeBean.class, new RequestCallBack<BookTypeBean>() {
            @Override
            public void requestSuccess(BookTypeBean bookTypeBean) {

                if (bookTypeBean.getStatus() == 200) {
                    List<BookTypeBean.DataBean> data = bookTypeBean.getData();
                    if (data != null && data.size() > 0) {
                        for (BookTypeBean.DataBean dataBean : data) {
                            // Inflated with bookTypeLl as parent but not attached, so the tile
                            // gets the row's layout params and is attached by the addView call
                            // below.
                            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_booktype, bookTypeLl, false);
                            ImageView booktype_img = view.findViewById(R.id.booktype_img);
                            Glide.with((Context) mContext).load(dataBean.getFile_path()).into(booktype_img);
                            TextView booktype_tv = view.findViewById(R.id.booktype_tv);
                            booktype_tv.setText(dataBean.getDict_value() + "");
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, BookListActivity.class);
                                    // The type key is sent as videotype together with a "bytype"
                                    // marker, unlike the recommendation "more" controls, which
                                    // send "1" or "2" with no marker.
                                    intent.putExtra("videotype", dataBean.getDict_key());
                                    intent.putExtra("videotitle", dataBean.getDict_value());
                                    intent.putExtra("bytype",  "bytype");
                                    newActivity(intent);
                                }
                            });
                            bookTypeLl.addView(view);
                        }

                    }
                }

            }

            @Override
            public void requestError(String err, int throwable) {

            }
        });
    }

    /**
     * Page holder for both carousels: createView inflates one page view, and onBind picks that
     * page's image URL from the banner type and loads it into the first image view.
     */
    public class BannerViewHolder implements MZViewHolder<ShopBannerBean.DataBean.DetailListBean> {
        private SimpleDraweeView mImageView;
        private SimpleDraweeView mImageView2;
        /**
         * Ownership value of the carousel this holder belongs to, as passed to initBanner.
         */
        private String type;

        public BannerViewHolder(String type) {
            this.type = type;
        }

        @Override
        public View createView(Context context) {
            // 返回页面布局文件 fresco专用
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_circle, null);
            mImageView = view.findViewById(R.id.banner_image);
            mImageView2 = view.findViewById(R.id.banner_image2);
            return view;
        }

        @Override
        public void onBind(Context context, int position, ShopBannerBean.DataBean.DetailListBean bannerItem) {
            // 数据绑定
            String image_url = "";
            // Each banner type takes its image from a different params field; a type not listed
            // here leaves image_url empty.
            if (bannerItem.getBanner_type().equals("image")) {
                image_url = bannerItem.getParams().getImage_url();

            } else if (bannerItem.getBanner_type().equals("video")) {
                // Video pages use the video URL with a fixed suffix added, not a separate image
                // field.
                image_url = bannerItem.getParams().getVideo_url() + "?vframe/jpg/offset/1";
            } else if (bannerItem.getBanner_type().equals("course")) {
                image_url = bannerItem.getParams().getOnline_course_muster_head();
            } else if (bannerItem.getBanner_type().equals("sound")) {
                image_url = bannerItem.getParams().getChapter_img();
            } else if (bannerItem.getBanner_type().equals("link")) {
                image_url = bannerItem.getParams().getImage_url();
            } else if (bannerItem.getBanner_type().equals("ins")) {
                image_url = bannerItem.getParams().getInstitution_img();
            } else if (bannerItem.getBanner_type().equals("task")) {
                image_url = bannerItem.getParams().getStudy_task_img();
            } else if (bannerItem.getBanner_type().equals("goods")) {
                image_url = bannerItem.getParams().getGoods_img();
            } else if (bannerItem.getBanner_type().equals("voice")) {
                image_url = bannerItem.getParams().getBooks_img();
            }
            mImageView.setImageURI(image_url);
        }
    }

    /**
     * Handles the fixed header controls and the three keyword labels; every case ends in break, so
     * exactly one branch runs per click.
     */
    @OnClick({R.id.rl_back, R.id.book_vip, R.id.book_ziyou, R.id.ll_search, R.id.book_keywordtype1, R.id.book_keywordtype2, R.id.book_keywordtype3, R.id.book_banner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.book_banner:
                // The top banner image opens the book list with no extras, unlike the category
                // tiles and "more" controls, which pass a type and a title.
                newActivity(BookListActivity.class);
                break;
            case R.id.ll_search:
                newActivity(BookSearchActivity.class);
                break;
            case R.id.book_vip:
                newActivity(BookVipActivity.class);
                break;
            case R.id.book_ziyou:
                // Acts as a login toggle: with a stored member id it clears all SPUtil storage and
                // reports the logout; without one it opens the login screen.
                if (!TextUtils.isEmpty(SPUtil.getMemberId(mContext))) {
                    SPUtil.clear(mContext);
                    showToast("已退出登录");
                } else {
                    newActivity(BaseLoginActivity.class);
                }

                break;
            case R.id.book_keywordtype1:
                // Each label checks the size of list before reading it, so a click made before the
                // keyword response arrives, or when fewer keywords came back, does nothing.
                if (list.size() > 0) {
                    newActivity(new Intent(mContext, BookSearchActivity.class).putExtra("keyword", list.get(0)));
                }
                break;
            case R.id.book_keywordtype2:
                if (list.size() > 1) {
                    newActivity(new Intent(mContext, BookSearchActivity.class).putExtra("keyword", list.get(1)));
                }
                break;
            case R.id.book_keywordtype3:
                if (list.size() > 2) {
                    newActivity(new Intent(mContext, BookSearchActivity.class).putExtra("keyword", list.get(2)));
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book;
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased, so the cast to T is never checked at runtime and the original
        // throwable is thrown unchanged; the method never returns normally, and its
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
