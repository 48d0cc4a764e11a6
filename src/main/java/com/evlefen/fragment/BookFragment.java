/*
 * Builds the book home screen: two banner carousels, a row of book categories, three keyword
 * shortcuts and two recommendation sections, each filled from its own HTTP request. fetchData
 * starts the banner, category, keyword and first recommendation loads, and the type-1
 * recommendation callback then requests type 2, so the two sections always load in that order.
 * Pull-to-refresh reruns only that recommendation chain. Banner taps are routed by banner_type;
 * the task case goes through gototask, whose body the AspectJ LoginAspect runs only when the user
 * is logged in. The keyword strings are kept in a list that the click handler reads by index.
 */
package com.evlefen.fragment;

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
import com.evlefen.activity.BaseLoginActivity;
import com.evlefen.activity.BookDetailActivity;
import com.evlefen.activity.BookListActivity;
import com.evlefen.activity.BookPlayActivity;
import com.evlefen.activity.BookSearchActivity;
import com.evlefen.activity.BookVipActivity;
import com.evlefen.activity.LoginActivity;
import com.evlefen.activity.VideoPlayActivity;
import com.evlefen.activity.circleandforum.OrgDetailActivity;
import com.evlefen.activity.circleandforum.TaskDetailActivity;
import com.evlefen.base.BaseFragment;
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
 * Fragment for the book tab; views come from fragment_book through ButterKnife, and the context
 * and newActivity helpers it uses are inherited from BaseFragment.
 */
public class BookFragment extends BaseFragment {
    // gototask 的静态连接点，登录切面用
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // The static join point must exist before gototask runs, because gototask passes ajc$tjp_0
        // to Factory.makeJP; class initialization guarantees this.
        ajc$preClinit();
    }

    /**
     * Describes gototask to AspectJ as a method-execution join point, with its declaring type,
     * parameter types and names, and void return, so LoginAspect can inspect the intercepted call.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("BookFragment.java", BookFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("a", "gototask", "com.evlefen.fragment.BookFragment",
                        "com.evlefen.shoppingcart.bean.ShopBannerBean$DataBean$DetailListBean:android.content.Context",
                        "detailListBean:context", "", "void"), 225);
    }

    @BindView(R.id.book_search_et)
    TextView bookSearchEt;
    @BindView(R.id.book_banner)
    ImageView bookBanner;
    @BindView(R.id.book_banners)
    MZBannerView bookBanners;
    @BindView(R.id.book_type_ll)
    LinearLayout bookTypeLl;
    @BindView(R.id.book_vip)
    SuperTextView bookVip;
    @BindView(R.id.book_keywordtype1)
    TextView bookKeywordtype1;
    @BindView(R.id.book_keywordtype2)
    TextView bookKeywordtype2;
    @BindView(R.id.book_keywordtype3)
    TextView bookKeywordtype3;
    /**
     * Stub for the type-1 recommendation section; initKeywordsList inflates it the first time that
     * section has a title.
     */
    @BindView(R.id.book_worldsll)
    ViewStub bookWorldsll;
    @BindView(R.id.refresh_books)
    SmartRefreshLayout refreshBooks;
    /**
     * Stub for the type-2 recommendation section, inflated the same way on first use.
     */
    @BindView(R.id.book_worldsl2)
    ViewStub bookWorldsll2;
    @BindView(R.id.book_banners_xia)
    MZBannerView bookBannersXia;
    @BindView(R.id.book_ziyou)
    Button bookZiyou;
    /**
     * Last keyword list returned by the server; it is assigned only in initKeyWordsType.
     */
    private List<KeyWordTypeBean.DataBean> data;
    /**
     * Keyword strings in response order; onViewClicked reads indexes 0 to 2 for the three keyword
     * views. The list is never cleared, so each successful keyword response appends to it.
     */
    private List<String> list = new ArrayList<>();
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Loads one carousel: requests the banners for the given ownership value and, on status 200,
     * installs the click routing, timing, indicator and pages on bannerView. The type string is
     * also handed to every page holder.
     */
    private void initBanner(MZBannerView bannerView, String type) {
        // The ownership value is appended unencoded as the banner_ownership query parameter.
        HttpUtils.getHttpMessage("https://rest.kidsapp.example/api-v2/banner/getBannerByOwnerShip?banner_ownership=" + type, ShopBannerBean.class, new RequestCallBack<ShopBannerBean>() {
            @Override
            public void requestSuccess(ShopBannerBean shopBannerBean) {
                // Only status 200 fills the carousel; any other status shows the server's message
                // and leaves the banner view untouched.
                if (shopBannerBean.getStatus() == 200) {
                    // The click listener and setPages both use this same list, so the page index i
                    // passed to onPageClick maps directly to an element here.
                    List<ShopBannerBean.DataBean.DetailListBean> detail_list_circle_banner = shopBannerBean.getData().getDetail_list();
                    bannerView.setIndicatorAlign(MZBannerView.IndicatorAlign.CENTER);
                    // Each tap picks a target from the item's banner_type. Branches that build an
                    // intent fall through to the shared start at the bottom; branches that start
                    // an activity themselves return early.
                    bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                        @Override
                        public void onPageClick(View view, int i) {
                            ShopBannerBean.DataBean.DetailListBean detailListBean = detail_list_circle_banner.get(i);
                            Intent intent = null;
                            Log.i("banner", "requestSuccess:  点击了 "+i);
                            if (detailListBean.getBanner_type().equals("image")) {
                                Uri uri = Uri.parse("http://" + detailListBean.getParams().getLink_url());
                                intent = new Intent(Intent.ACTION_VIEW, uri);
                            } else if (detailListBean.getBanner_type().equals("video")) {
                                // The whole params object is handed to VideoPlayActivity under the
                                // key "params".
                                intent = new Intent(context, VideoPlayActivity.class);
                                intent.putExtra("params", detailListBean.getParams());
                            } else if (detailListBean.getBanner_type().equals("sound")) {
                                // Sound banners need a logged-in member. An empty member id sends
                                // the user to LoginActivity and stops, so nothing plays.
                                if (TextUtils.isEmpty(SPUtil.getMemberId(context))) {
                                    context.startActivity(new Intent(context, LoginActivity.class));
                                    return;
                                }
                                ShopBannerBean.DataBean.DetailListBean.ParamsBean params = detailListBean.getParams();
                                String books_voice_chapter_id = params.getBooks_voice_chapter_id();
                                // Builds the same DataBean type the recommendation lists use, so
                                // BookPlayActivity receives one shape from either path.
                                // books_voice_id must be a decimal integer string because
                                // Integer.valueOf parses it.
                                BooksVoiceListBean.DataBean dataBean = new BooksVoiceListBean.DataBean();
                                dataBean.setBooks_voice_id(Integer.valueOf(params.getBooks_voice_id()));
                                // The banner's chapter id is stored as the bean's pid.
                                dataBean.setPid(params.getBooks_voice_chapter_id());
                                // Concatenating with "" yields a String in every case; a null
                                // title, description or image becomes the text "null".
                                dataBean.setBooks_title(params.getBooks_title() + "");
                                dataBean.setBooks_desc(params.getBooks_desc() + "");
                                dataBean.setBooks_img(params.getBooks_img() + "");
                                // Counts are unknown for a banner, so both start at zero.
                                dataBean.setTotal_chapters(0);
                                dataBean.setTotal_played(0);
                                // The sound branch starts its activity here and returns, so it
                                // skips the NEW_TASK flag added below.
                                context.startActivity(new Intent(context, BookPlayActivity.class).putExtra("bannerdata", dataBean));
                                return;
                            } else if (detailListBean.getBanner_type().equals("link")) {
                                Uri uri = Uri.parse("http://" + detailListBean.getParams().getLink_url());
                                intent = new Intent(Intent.ACTION_VIEW, uri);
                            } else if (detailListBean.getBanner_type().equals("ins")) {
                                // Institution banners open the organisation detail screen with the
                                // institution id from params.
                                intent = new Intent(context, OrgDetailActivity.class);
                                intent.putExtra("institution_id", detailListBean.getParams().getInstitution_id());
                            } else if (detailListBean.getBanner_type().equals("task")) {//学习任务
                                // gototask checks login through the aspect and starts the task
                                // screen itself. intent stays null here, so the shared start below
                                // does nothing for this type.
                                gototask(detailListBean, context);

                            } else if (detailListBean.getBanner_type().equals("goods")) {
                                // Goods banners open the goods detail screen keyed by goods_id.
                                intent = new Intent(context, GoodsDetailActivity.class);
                                intent.putExtra("goods_id", detailListBean.getParams().getGoods_id());
                            } else if (detailListBean.getBanner_type().equals("voice")) { //书籍
                                // Book banners pass books_voice_id under the key "bookChapterId"
                                // and return early, so no NEW_TASK flag is added.
                                String books_voice_id = detailListBean.getParams().getBooks_voice_id();
                                context.startActivity(new Intent(context, BookDetailActivity.class).putExtra("bookChapterId", books_voice_id));
                                return;
                            }
                            // Reached by the image, video, link, ins and goods branches. An
                            // unrecognised banner_type, and the task branch, leave intent null, so
                            // the tap has no further effect.
                            if (intent != null) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }
                    });
                    // Autoplay advances one page every 3000 ms.
                    bannerView.setDelayedTime(3000);
                    bannerView.setIndicatorVisible(true);
                    bannerView.setIndicatorRes(R.drawable.banner_up, R.drawable.banner_p);
                    // A new BannerViewHolder is created for each page and carries this carousel's
                    // type string.
                    bannerView.setPages(detail_list_circle_banner, new MZHolderCreator<BannerViewHolder>() {
                        @Override
                        public BannerViewHolder createViewHolder() {
                            Log.e("bookfragment", "大");
                            return new BannerViewHolder(type);
                        }
                    });
                    // With no pages or a single page there is nothing to cycle: the indicator is
                    // hidden, looping is turned off and autoplay is paused. Two or more pages
                    // start autoplay. For example, one banner gives a static image, and three
                    // banners rotate every 3 seconds.
                    if (detail_list_circle_banner == null || detail_list_circle_banner.size() <= 1) {
                        bannerView.setIndicatorVisible(false);
                        bannerView.setCanLoop(false);
                        bannerView.pause();
                    } else {
                        bannerView.start();
                    }
                } else {
                    // The server's message is shown as-is for non-200 statuses.
                    MyToast.show(context, shopBannerBean.getMessage());
                }
            }

            @Override
            public void requestError(String s, int i) {
                // Any transport failure shows the same fixed toast, whatever the error code.
                MyToast.show(context, "网络连接失败");
            }
        });
    }

    /**
     * Adds nothing to the base lifecycle; the carousels are not paused or resumed here.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Login
    @NotNull
    private static void gototask(ShopBannerBean.DataBean.DetailListBean detailListBean, Context context) {
        try {
            // 登录检查通过后由 BookFragment$AjcClosure1 执行 gototask_aroundBody0
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null, detailListBean, context);
            // Arguments and join point are packed in the order detailListBean, context, joinPoint
            // for the closure that later calls the body.
            Object[] state = {detailListBean, context, joinPoint};
            LoginAspect.aspectOf().aroundLogin(new BookFragment$AjcClosure1(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // Whatever the aspect or body throws, checked exceptions included, is rethrown
            // unchanged without being declared on gototask.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Because of erasure, the cast to T is not checked at runtime, so the original Throwable is
     * thrown as-is. The method never returns normally; its return type only lets callers write
     * throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * gototask 的正文，只在已登录时执行
     */
    static final void gototask_aroundBody0(ShopBannerBean.DataBean.DetailListBean detailListBean, Context context, JoinPoint joinPoint) {
        // The task id from params is sent under the key "study_tasks_child_id", which the task
        // detail screen reads.
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra("study_tasks_child_id", detailListBean.getParams().getStudy_tasks_id());
        // NEW_TASK is added as for the other banner targets, before starting from the given
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Starts every data load for the screen. Only initKeywordsList(1) chains onward to type 2; the
     * other loads are independent and may finish in any order.
     */
    @Override
    public void fetchData() {
        // The ownership values passed here select which server-side banner set fills each
        // carousel.
        initBanner(bookBanners, "3");//轮播图
        initBanner(bookBannersXia, "7");//轮播图
        initBookType();//分类
        initKeyWordsType();//关键词
        initKeywordsList(1);//第一个推荐List
    }

    /**
     * Page holder for both carousels: createView builds the page once and onBind loads the image
     * chosen by banner_type. The stored type is not read by onBind.
     */
    public class BannerViewHolder implements MZViewHolder<ShopBannerBean.DataBean.DetailListBean> {
        private SimpleDraweeView mImageView;
        private SimpleDraweeView mImageView2;
        private String type;

        /**
         * Receives the carousel's ownership string from initBanner's holder creator.
         */
        public BannerViewHolder(String type1) {
            type = type1;
        }


        /**
         * Inflates without a parent, so the page gets the carousel's default layout params. Both
         * image views are kept, but onBind sets only the first.
         */
        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_circle, null);
            mImageView = view.findViewById(R.id.banner_image);
            mImageView2 = view.findViewById(R.id.banner_image2);
            return view;
        }

        /**
         * Picks the image URL for the item's banner_type, which is the same set of types the click
         * router handles. An unknown type leaves img empty and passes that to setImageURI.
         */
        @Override
        public void onBind(Context context, int i, ShopBannerBean.DataBean.DetailListBean item) {
            String img = "";
            if (item.getBanner_type().equals("image")) {
                img = item.getParams().getImage_url();
            } else if (item.getBanner_type().equals("video")) {
                // Video pages show an image taken from the video URL with a fixed query suffix
                // appended, not the video itself.
                img = item.getParams().getVideo_url() + "?vframe/jpg/offset/1";
            } else if (item.getBanner_type().equals("sound")) {
                img = item.getParams().getChapter_img();
            } else if (item.getBanner_type().equals("link")) {
                img = item.getParams().getImage_url();
            } else if (item.getBanner_type().equals("ins")) {
                img = item.getParams().getInstitution_img();
            } else if (item.getBanner_type().equals("task")) {
                img = item.getParams().getStudy_task_img();
            } else if (item.getBanner_type().equals("goods")) {
                img = item.getParams().getGoods_img();
            } else if (item.getBanner_type().equals("voice")) {
                img = item.getParams().getBooks_img();
            }
            mImageView.setImageURI(img);
        }
    }

    /**
     * Loads the keyword shortcuts. Every keyword is appended to list, and only the first three
     * also set the three text views; for example, five keywords show three and leave five entries
     * in list.
     */
    private void initKeyWordsType() {
        HttpUtils.getHttpMessage("https://rest.kidsapp.example/api-v2/books/getBooksKeywordsList", KeyWordTypeBean.class, new RequestCallBack<KeyWordTypeBean>() {
            @Override
            public void requestSuccess(KeyWordTypeBean keyWordTypeBean) {
                // A non-200 status or an empty list leaves the views and list unchanged, and
                // failures are ignored silently.
                if (200 == keyWordTypeBean.getStatus()) {
                    data = keyWordTypeBean.getData();
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            // The "" prefix turns a null keyword into the text "null", so list
                            // never holds null.
                            String text = "" + data.get(i).getKeywords();
                            list.add(text);
                            if (i == 0) {
                                bookKeywordtype1.setText(text);
                            } else if (i == 1) {
                                bookKeywordtype2.setText(text);
                            } else if (i == 2) {
                                bookKeywordtype3.setText(text);
                            }
                        }
                    }

                }
            }

            @Override
            public void requestError(String s, int i) {

            }
        });
    }

    /**
     * Loads one recommendation section: type 1 fills the first stub and then requests type 2; type
     * 2 fills the second stub. Other type values send the request but change nothing on success.
     */
    private void initKeywordsList(final int type) {
        Map<String, String> params = new HashMap<>();
        // The type is sent as the booksRecommendType field in the JSON body.
        params.put("booksRecommendType",type+"");
        HttpUtils.postHttpMessageJson("https://rest.kidsapp.example/api-v2/books/getBooksVoiceRecommendList", params,BooksVoiceListBean.class, new RequestCallBack<BooksVoiceListBean>() {
            @Override
            public void requestSuccess(BooksVoiceListBean booksVoiceListBean) {
                // Every response finishes the pull-to-refresh animation, whatever its status, so
                // the spinner cannot stay stuck.
                refreshBooks.finishRefresh();
                if (200 == booksVoiceListBean.getStatus()) {
                    // The type-1 branch ends by requesting type 2, but only on status 200; a
                    // non-200 type-1 response stops the chain there.
                    if(type==1){
                        final String recommend_title = booksVoiceListBean.getRecommend_title();
                        // An empty title skips the whole section, so the stub stays uninflated on
                        // first load, or keeps its previous content on refresh.
                        if(!TextUtils.isEmpty(recommend_title)){
                            // A ViewStub can be inflated only once. On pull-to-refresh the stub
                            // has left its parent, so the section inflated the first time is
                            // found again and refilled.
                            View inflate = bookWorldsll.getParent() != null ? bookWorldsll.inflate() : refreshBooks.findViewById(R.id.wordslist_ll);
                            ((TextView)inflate.findViewById(R.id.wordslist_title_tv)).setText(recommend_title);
                            // The "more" button opens the full list for recommendation type "1",
                            // titled with the section title.
                            inflate.findViewById(R.id.wordslist_tuijian).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(context, BookListActivity.class);
                                    intent.putExtra("videotype", "1");
                                    intent.putExtra("videotitle", recommend_title);
                                    newActivity(intent);
                                }
                            });
                            // This local list shadows the keyword field data; it holds only the
                            // recommended books.
                            final List<BooksVoiceListBean.DataBean> data = booksVoiceListBean.getData();
                            if (data != null) {
                                // Up to three slots are filled, one per list item. Each slot is
                                // made visible only when its item exists, so extra slots keep
                                // their layout visibility or the visibility left by an earlier
                                // refresh.
                                if(data.size()>0 && data.get(0)!=null){
                                    final BooksVoiceListBean.DataBean dataBean = data.get(0);
                                    RelativeLayout wordslist_rl1 = inflate.findViewById(R.id.wordslist_rl1);
                                    TextView wordslist_tv1 = inflate.findViewById(R.id.wordslist_tv1);
                                    TextView wordslist_tvtext1 = inflate.findViewById(R.id.wordslist_tvtext1);
                                    ImageView wordslist_iv1 = inflate.findViewById(R.id.wordslist_iv1);
                                    wordslist_rl1.setVisibility(View.VISIBLE);
                                    wordslist_tv1.setText(""+dataBean.getBooks_title());
                                    wordslist_tvtext1.setText(""+dataBean.getBooks_desc());
                                    GlideLoadUtils.getInstance().glideLoad(context, dataBean.getBooks_img(),wordslist_iv1,1,14);
                                    wordslist_rl1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The full DataBean is passed to the detail screen
                                            // under the key "booksVoiceID".
                                            newActivity(new Intent(context,BookDetailActivity.class).putExtra("booksVoiceID",dataBean));
                                        }
                                    });
                                }

                                if(data.size()>1  && data.get(1)!=null){
                                    final BooksVoiceListBean.DataBean dataBean = data.get(1);
                                    RelativeLayout wordslist_rl2 = inflate.findViewById(R.id.wordslist_rl2);
                                    TextView wordslist_tv2 = inflate.findViewById(R.id.wordslist_tv2);
                                    TextView wordslist_tvtext2 = inflate.findViewById(R.id.wordslist_tvtext2);
                                    ImageView wordslist_iv2 = inflate.findViewById(R.id.wordslist_iv2);
                                    wordslist_rl2.setVisibility(View.VISIBLE);
                                    wordslist_tv2.setText(""+dataBean.getBooks_title());
                                    wordslist_tvtext2.setText(""+dataBean.getBooks_desc());
                                    GlideLoadUtils.getInstance().glideLoad(context, dataBean.getBooks_img(),wordslist_iv2,1,14);
                                    wordslist_rl2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            newActivity(new Intent(context,BookDetailActivity.class).putExtra("booksVoiceID",dataBean));
                                        }
                                    });
                                }
                                if(data.size()>2  && data.get(2)!=null){
                                    final BooksVoiceListBean.DataBean dataBean = data.get(2);
                                    RelativeLayout wordslist_rl3 = inflate.findViewById(R.id.wordslist_rl3);
                                    TextView wordslist_tv3 = inflate.findViewById(R.id.wordslist_tv3);
                                    TextView wordslist_tvtext3 = inflate.findViewById(R.id.wordslist_tvtext3);
                                    ImageView wordslist_iv3 = inflate.findViewById(R.id.wordslist_iv3);
                                    wordslist_rl3.setVisibility(View.VISIBLE);
                                    wordslist_tv3.setText(""+dataBean.getBooks_title());
                                    wordslist_tvtext3.setText(""+dataBean.getBooks_desc());
                                    GlideLoadUtils.getInstance().glideLoad(context, dataBean.getBooks_img(),wordslist_iv3,1,14);
                                    wordslist_rl3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            newActivity(new Intent(context,BookDetailActivity.class).putExtra("booksVoiceID",dataBean));
                                        }
                                    });
                                }

                            }
                        }

                        // Type 2 is requested only after type 1 has succeeded, so the second
                        // section always follows the first.
                        initKeywordsList(2);
                    }else if(type==2){
                        // The type-2 layout differs from type 1: item 0 fills a row with title and
                        // description; items 1 to 3 fill bottom tiles with description and image
                        // only.
                        final String recommend_title = booksVoiceListBean.getRecommend_title();
                        if(!TextUtils.isEmpty(recommend_title)){
                            // Same single-inflate rule as the first section: when the refresh
                            // chain reaches type 2 again, the section already inflated is refilled.
                            View inflate = bookWorldsll2.getParent() != null ? bookWorldsll2.inflate() : refreshBooks.findViewById(R.id.bookvoide_ll);
                            TextView bookvoide_title_tv = inflate.findViewById(R.id.bookvoide_title_tv);
                            // On refresh, inflate is itself the view found by bookvoide_ll, so
                            // this lookup is expected to resolve to that view or one inside it.
                            LinearLayout bookvoide_ll = inflate.findViewById(R.id.bookvoide_ll);
                            bookvoide_title_tv.setText(recommend_title);
                            inflate.findViewById(R.id.bookvoide_tuijian).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(context, BookListActivity.class);
                                    // The "more" button for this section opens the list for
                                    // recommendation type "2".
                                    intent.putExtra("videotype", "2");
                                    intent.putExtra("videotitle", recommend_title);
                                    newActivity(intent);
                                }
                            });
                            final List<BooksVoiceListBean.DataBean> data = booksVoiceListBean.getData();
                            if (data != null) {
                                if(data.size()>0 && data.get(0)!=null){
                                    final BooksVoiceListBean.DataBean dataBean = data.get(0);
                                    RelativeLayout bookvoide_rl1 = inflate.findViewById(R.id.bookvoide_rl1);
                                    TextView bookvoide_tv1 = inflate.findViewById(R.id.bookvoide_tv1);
                                    TextView bookvoide_tvtext1 = inflate.findViewById(R.id.bookvoide_tvtext1);
                                    ImageView bookvoide_iv1 = inflate.findViewById(R.id.bookvoide_iv1);
                                    bookvoide_rl1.setVisibility(View.VISIBLE);
                                    bookvoide_tv1.setText(""+dataBean.getBooks_title());
                                    bookvoide_tvtext1.setText(""+dataBean.getBooks_desc());
                                    GlideLoadUtils.getInstance().glideLoad(context, dataBean.getBooks_img(),bookvoide_iv1,1,14);
                                    bookvoide_rl1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            newActivity(new Intent(context,BookDetailActivity.class).putExtra("booksVoiceID",dataBean));
                                        }
                                    });
                                }


                                // Item 1 also reveals the bookvoide_rl2 row that holds the bottom
                                // tiles; items 2 and 3 only fill their tiles and rely on that row
                                // being shown.
                                if(data.size()>1  && data.get(1)!=null){
                                    final BooksVoiceListBean.DataBean dataBean = data.get(1);
                                    RelativeLayout bookvoide_rl2 = inflate.findViewById(R.id.bookvoide_rl2);
                                    ImageView bookvoide_buttom_iv1 = inflate.findViewById(R.id.bookvoide_buttom_iv1);
                                    TextView bookvoide_buttom_tv1 = inflate.findViewById(R.id.bookvoide_buttom_tv1);
                                    bookvoide_rl2.setVisibility(View.VISIBLE);
                                    // Bottom tiles show only the description, not the title.
                                    bookvoide_buttom_tv1.setText(""+dataBean.getBooks_desc());
                                    GlideLoadUtils.getInstance().glideLoad(context, dataBean.getBooks_img(),bookvoide_buttom_iv1,1,14);
                                    bookvoide_buttom_iv1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            newActivity(new Intent(context,BookDetailActivity.class).putExtra("booksVoiceID",dataBean));
                                        }
                                    });
                                }
                                if(data.size()>2  && data.get(2)!=null){
                                    final BooksVoiceListBean.DataBean dataBean = data.get(2);
                                    ImageView bookvoide_buttom_iv2 = inflate.findViewById(R.id.bookvoide_buttom_iv2);
                                    TextView bookvoide_buttom_tv2 = inflate.findViewById(R.id.bookvoide_buttom_tv2);
                                    bookvoide_buttom_tv2.setText(""+dataBean.getBooks_desc());
                                    GlideLoadUtils.getInstance().glideLoad(context, dataBean.getBooks_img(),bookvoide_buttom_iv2,1,14);
                                    bookvoide_buttom_iv2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            newActivity(new Intent(context,BookDetailActivity.class).putExtra("booksVoiceID",dataBean));
                                        }
                                    });
                                }
                                if(data.size()>3  && data.get(3)!=null){
                                    final BooksVoiceListBean.DataBean dataBean = data.get(3);
                                    ImageView bookvoide_buttom_iv3 = inflate.findViewById(R.id.bookvoide_buttom_iv3);
                                    TextView bookvoide_buttom_tv3 = inflate.findViewById(R.id.bookvoide_buttom_tv3);
                                    bookvoide_buttom_tv3.setText(""+dataBean.getBooks_desc());
                                    GlideLoadUtils.getInstance().glideLoad(context, dataBean.getBooks_img(),bookvoide_buttom_iv3,1,14);
                                    bookvoide_buttom_iv3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            newActivity(new Intent(context,BookDetailActivity.class).putExtra("booksVoiceID",dataBean));
                                        }
                                    });
                                }
                            }
                            // The container is shown only after it has been filled, and only when
                            // the title was non-empty.
                            bookvoide_ll.setVisibility(View.VISIBLE);
                        }

                    }
                }

            }

            @Override
            public void requestError(String s, int i) {
                // On a failed request the spinner still stops, and a type-1 failure still requests
                // type 2, so the second section can load even when the first fails.
                refreshBooks.finishRefresh();
                if(type == 1){
                    initKeywordsList(2);
                }
            }
        });

    }

    /**
     * Loads the book categories and appends one tile per category to bookTypeLl. The row is not
     * cleared first, so calling this again adds a second set of tiles; errors and non-200 statuses
     * leave it unchanged.
     */
    private void initBookType() {
        String url = "https://rest.kidsapp.example/api-v2/books/getBooksType" + "?dict_type=BooksType";
        HttpUtils.getHttpMessage(url, BookTypeBean.class, new RequestCallBack<BookTypeBean>() {
            @Override
            public void requestSuccess(BookTypeBean bookTypeBean) {
                if (bookTypeBean.getStatus() == 200) {
                    List<BookTypeBean.DataBean> data = bookTypeBean.getData();
                    if (data != null && data.size() > 0) {
                        for (final BookTypeBean.DataBean dataBean : data) {
                            // Inflating against bookTypeLl with attachToRoot false gives the tile
                            // that container's layout params while leaving the add to addView
                            // below.
                            View view = LayoutInflater.from(context).inflate(R.layout.layout_booktype, bookTypeLl, false);
                            ImageView imageView = view.findViewById(R.id.booktype_img);
                            Glide.with((Context) context).load(dataBean.getFile_path()).into(imageView);
                            ((TextView) view.findViewById(R.id.booktype_tv)).setText("" + dataBean.getDict_value());
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // 跳转绘本页
                                    Intent intent = new Intent(context, BookListActivity.class);
                                    // The category's dict_key becomes the list's videotype, and
                                    // the extra "bytype" marks the list as opened from a category
                                    // rather than from a recommendation section.
                                    intent.putExtra("videotype", dataBean.getDict_key());
                                    intent.putExtra("videotitle", dataBean.getDict_value());
                                    intent.putExtra("bytype", "bytype");
                                    newActivity(intent);
                                }
                            });
                            bookTypeLl.addView(view);
                        }
                    }
                }
            }

            @Override
            public void requestError(String s, int i) {

            }
        });
    }


    /**
     * Pull-to-refresh reloads only the recommendation chain starting at type 1; banners,
     * categories and keywords are not refetched.
     */
    @Override
    protected void initView(View view) {
        refreshBooks.setOnRefreshListener(refreshLayout -> {
            initKeywordsList(1);
        });
    }


    /**
     * Routes taps on the static views. Keyword taps open search with the matching entry of list,
     * and do nothing until the keywords have loaded far enough to fill that index.
     */
    @OnClick({R.id.book_banner, R.id.book_vip, R.id.book_keywordtype1, R.id.book_keywordtype2, R.id.book_keywordtype3, R.id.book_ziyou, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.book_banner:
                newActivity(BookListActivity.class);
                break;
            case R.id.ll_search:
                newActivity(BookSearchActivity.class);
                break;
            case R.id.book_vip:
                newActivity(BookVipActivity.class);
                break;
            case R.id.book_keywordtype1:
                // The size check guards index 0 before any keyword has loaded; the next two cases
                // need sizes above 1 and 2 in the same way.
                if (list.size() > 0) {
                    newActivity(new Intent(context, BookSearchActivity.class).putExtra("keyword", list.get(0)));
                }
                break;
            case R.id.book_keywordtype2:
                if (list.size() > 1) {
                    newActivity(new Intent(context, BookSearchActivity.class).putExtra("keyword", list.get(1)));
                }
                break;
            case R.id.book_keywordtype3:
                if (list.size() > 2) {
                    newActivity(new Intent(context, BookSearchActivity.class).putExtra("keyword", list.get(2)));
                }
                break;
            case R.id.book_ziyou:
                // This button toggles the session: with a stored member id it clears the stored
                // preferences and reports logout; without one it opens the login screen.
                if (!TextUtils.isEmpty(SPUtil.getMemberId(context))) {
                    SPUtil.clear(context);
                    showToast("已退出登录");
                } else {
                    newActivity(BaseLoginActivity.class);
                }
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_book;
    }
}
