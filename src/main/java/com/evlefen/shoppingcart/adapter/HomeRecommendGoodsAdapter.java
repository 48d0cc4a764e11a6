/*
 * A RecyclerView adapter for a shop home screen with exactly two rows: a header with a category
 * grid and two banners, and a paged grid of recommended goods. Binding a row calls that holder's
 * setData, which sends HTTP requests whose callbacks fill inner adapters and banners. The outer
 * adapter keeps both holders, the current page and the outer list so refresh and loadMore can
 * drive the same holders again. The page counter is shared by setData, loadMore and the recommend
 * callbacks. A tap on a banner is routed by its banner_type to a browser or an app screen; the
 * task route goes through the login aspect.
 */
package com.evlefen.shoppingcart.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlefen.R;
import com.evlefen.activity.BookDetailActivity;
import com.evlefen.activity.BookPlayActivity;
import com.evlefen.activity.LoginActivity;
import com.evlefen.activity.VideoPlayActivity;
import com.evlefen.activity.circleandforum.OnLineKechengDetailActivity;
import com.evlefen.activity.circleandforum.OrgDetailActivity;
import com.evlefen.activity.circleandforum.TaskDetailActivity;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.BooksVoiceListBean;
import com.evlefen.shoppingcart.activity.GoodsCategroyActivity;
import com.evlefen.shoppingcart.activity.GoodsDetailActivity;
import com.evlefen.shoppingcart.activity.GoodsListActivity;
import com.evlefen.shoppingcart.bean.HomeTypeListBean;
import com.evlefen.shoppingcart.bean.ShopBannerBean;
import com.evlefen.shoppingcart.bean.ShopRecommendBean;
import com.evlefen.shoppingcart.view.GridViewForScrollView;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.MyToast;
import com.evlefen.utils.SPUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jacksen.aspectj.annotation.Login;
import com.jacksen.aspectj.core.login.LoginAspect;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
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

public class HomeRecommendGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * These two constants serve as both row positions and view types, so position 0 is the header
     * and position 1 is the goods grid.
     */
    public final static int HEADER = 0;
    public final static int RECOMMEND_GRID = 1;
    /**
     * Describes gototask for the login aspect. It is built once in the static initializer and
     * reused for every JoinPoint that gototask creates.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * The type that getItemViewType returned last. onCreateViewHolder reads this field instead of
     * its viewType argument, so the right holder depends on getItemViewType having run for that
     * position just before.
     */
    public int currentType = HEADER;//ItemView的类型
    private final LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Kept after binding so refresh can reload the header; null until row 0 has been bound.
     */
    private HeadViewHolder headerViewHolder;
    /**
     * Kept after binding so loadMore and refresh can reach the goods grid; null until row 1 has
     * been bound.
     */
    private RecommendViewHolder recommendGridViewHolder;
    /**
     * Current page of recommended goods. setData resets it to 1, loadMore raises it, and a failed
     * request lowers it again but never below 1.
     */
    int page = 1;
    /**
     * The outer list whose pull-refresh and load-more indicators the recommend callbacks end. It
     * may be null; each use checks for that. refresh and loadMore replace it with their argument.
     */
    private XRecyclerView recyclerView;

    static {
        // Runs at class load, so ajc$tjp_0 exists before any banner tap can reach gototask.
        ajc$preClinit();
    }

    // Join point metadata for the login aspect around gototask
    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeRecommendGoodsAdapter.java", HomeRecommendGoodsAdapter.class);
        // The declaring type, parameter types, names and return type here must match gototask's
        // real signature so the aspect sees that method.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("a", "gototask",
                        "com.evlefen.shoppingcart.adapter.HomeRecommendGoodsAdapter",
                        "com.evlefen.shoppingcart.bean.ShopBannerBean$DataBean$DetailListBean:android.content.Context",
                        "bean:mContext", "", "void"), 542);
    }

    /**
     * The context is used for inflating, toasts and starting every activity in this adapter.
     */
    public HomeRecommendGoodsAdapter(Context context, XRecyclerView recyclerView) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.recyclerView = recyclerView;
    }


    /**
     * Inflates without a parent view. Only types 0 and 1 are ever stored in currentType, so the
     * trailing null is not reached in practice.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (currentType == HEADER) {
            return new HeadViewHolder(mLayoutInflater.inflate(R.layout.item_sc_header, null));
        } else if (currentType == RECOMMEND_GRID) {
            return new RecommendViewHolder(mLayoutInflater.inflate(R.layout.item_recommend, null));
        }
        return null;
    }

    /**
     * Every bind calls setData. Binding row 1 again, for example after it scrolls back into view,
     * refetches page 1 and drops goods already loaded.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (getItemViewType(i) == HEADER) {
            headerViewHolder = (HeadViewHolder) viewHolder;
            headerViewHolder.setData();
            Log.e("上轮播", "33333333333");
        } else if (getItemViewType(i) == RECOMMEND_GRID) {
            recommendGridViewHolder = (RecommendViewHolder) viewHolder;
            recommendGridViewHolder.setData();
            Log.e("下列表", "33333333333");
        }
    }

    /**
     * Always two rows: the header and the goods grid.
     */
    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {//重写此方法
        switch (position) {
            case HEADER: {
                currentType = HEADER;
            }
            break;
            case RECOMMEND_GRID: {
                currentType = RECOMMEND_GRID;
            }
        }
        return currentType;//返回ItemView的类型,对应onCreateViewHolder()方法中的第二个参数
    }

    /**
     * Must run only after row 1 has been bound, because the holder reference is null before that.
     */
    public void loadMore(XRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recommendGridViewHolder.loadMore();
    }

    /**
     * Load-more is turned back on before the refetch; getRecommend turns it off again if the first
     * page holds fewer than 10 goods. Both rows must have been bound first.
     */
    public void refresh(XRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setLoadingMoreEnabled(true);
        headerViewHolder.setData();
        recommendGridViewHolder.setData();
    }

    /**
     * The header row: a category grid above two carousels, found by id in item_sc_header.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        MZBannerView banner;
        MZBannerView banner2;
        GridViewForScrollView gridView;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            gridView = (GridViewForScrollView) itemView.findViewById(R.id.gridView);
            banner = (MZBannerView) itemView.findViewById(R.id.banner);
            banner2 = (MZBannerView) itemView.findViewById(R.id.banner2);
        }

        /**
         * Sends three independent requests: the type list and the banners for owners "5" and "8".
         * Their results may arrive in any order, and each one fills only its own view.
         */
        public void setData() {
            Log.e("setdata", "33333333333");
            //适配轮播下面的图标
            gridView.setFocusable(false);
            // The type list is fetched with an empty parameter map.
            HttpUtils.postHttpMessageJson("https://rest.shop.example/api-2/shop/getShopTypeList", new HashMap<>(), HomeTypeListBean.class,
                    new RequestCallBack<HomeTypeListBean>() {
                        @Override
                        public void requestSuccess(HomeTypeListBean json) {
                            // Only status 200 fills the grid; any other status shows the server
                            // message and leaves the grid as it was.
                            if (json.getStatus() == 200) {
                                List<HomeTypeListBean.DataBean> data = json.getData();
                                // An extra entry with only a name is appended, so the grid always
                                // shows one more cell than the server sent. The last cell is
                                // therefore "all categories".
                                HomeTypeListBean.DataBean categroyEntity = new HomeTypeListBean.DataBean();
                                categroyEntity.setGoods_type_name("全部分类");
                                data.add(categroyEntity);
                                ShopHomeTypeListAdapter adapter = new ShopHomeTypeListAdapter(data, mContext);
                                gridView.setAdapter(adapter);
                                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Example: with 7 types from the server, data has 8
                                        // entries. Position 7 opens the category screen with the
                                        // whole response, and positions 0 to 6 open the goods list
                                        // for that type's id, passed as a string.
                                        if (position == data.size() - 1) {
                                            Intent intent = new Intent(mContext, GoodsCategroyActivity.class);
                                            intent.putExtra("position", position);
                                            intent.putExtra("categroy", json);
                                            mContext.startActivity(intent);
                                        } else {
                                            int goods_type_id = data.get(position).getGoods_type_id();
                                            Intent intent = new Intent(mContext, GoodsListActivity.class);
                                            intent.putExtra("goods_type_id", goods_type_id + "");
                                            mContext.startActivity(intent);
                                        }

                                    }
                                });
                            } else {
                                MyToast.show(mContext, json.getMessage());
                            }

                        }

                        // Request failures for the type list are ignored, so the grid keeps
                        // whatever it showed before.
                        @Override
                        public void requestError(String string, int mode) {

                        }
                    });
            // The owner codes are sent as query values. Code "8" also makes BannerViewHolder draw
            // into its second image view.
            initBanner(banner, "5");
            initBanner(banner2, "8");
        }
    }


    /**
     * The goods row: an inner RecyclerView whose adapter reads recommendData directly, so
     * appending to that list and notifying is how new pages appear.
     */
    class RecommendViewHolder extends RecyclerView.ViewHolder {

        RecyclerView xrvRecommend;
        /**
         * The single list shared by this holder, its inner adapter and getRecommend's callback,
         * which appends each page to it.
         */
        ArrayList<ShopRecommendBean.DataBean> recommendData = new ArrayList<>();
        private RecommendGridItemAdapter recommendGridItemAdapter;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            xrvRecommend = (RecyclerView) itemView.findViewById(R.id.xrv_recommend);

        }

        /**
         * Starts over from page 1. It empties the list, installs a new inner adapter and a
         * two-column grid, then requests the first page.
         */
        public void setData() {
            page = 1;
            recommendData.clear();
            recommendGridItemAdapter = new RecommendGridItemAdapter(mContext);
            xrvRecommend.setAdapter(recommendGridItemAdapter);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            xrvRecommend.setLayoutManager(gridLayoutManager);
            getRecommend(recommendData, recommendGridItemAdapter);
        }

        public void loadMore() {
            // Increments before the request; if the request fails the page steps back, so the
            // next load-more asks for it again.
            page = page + 1;
            // Reuses the list and adapter from the last setData, so setData must have run first or
            // the adapter is null.
            getRecommend(recommendData, recommendGridItemAdapter);

        }

        /**
         * Keeps no list of its own. Counts and binds straight from the enclosing holder's
         * recommendData.
         */
        public class RecommendGridItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            private Context context;

            public RecommendGridItemAdapter(Context context) {
                this.context = context;
            }

            class RecommendHolder extends RecyclerView.ViewHolder {

                @BindView(R.id.goods_image)
                SimpleDraweeView goodsImage;
                @BindView(R.id.goods_title)
                TextView goodsTitle;
                @BindView(R.id.goodslist_goods_integral)
                TextView goodsIntegral;
                @BindView(R.id.goodslist_goods_sold_num)
                TextView goodsSoldNum;
                @BindView(R.id.goodslist_goods_old_price)
                TextView goodsOldPrice;
                @BindView(R.id.ll_item_goods_recommend)
                LinearLayout item;

                RecommendHolder(View view) {
                    super(view);
                    ButterKnife.bind(this, view);
                }

                /**
                 * Shows one goods entry: image from goods_head, points and sold count as text, and
                 * the price with a yuan sign in front. A tap opens the goods detail with the goods
                 * id as a string.
                 */
                public void setDatas(ArrayList<ShopRecommendBean.DataBean> datas, int position) {

                    final ShopRecommendBean.DataBean dataBean = datas.get(position);
                    goodsImage.setImageURI(Uri.parse(dataBean.getGoods_head()));
                    goodsIntegral.setText(dataBean.getGoods_needpoint() + "");
                    goodsTitle.setText(dataBean.getGoods_name());
                    goodsSoldNum.setText(dataBean.getNumber() + "");
                    goodsOldPrice.setText("￥" + dataBean.getGoods_price());
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                            intent.putExtra("goods_id", dataBean.getGoods_id() + "");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                    });
                }
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                return new RecommendHolder(mLayoutInflater.inflate(R.layout.item_recommend_grid, null));
            }

            /**
             * Position i indexes the same recommendData that getItemCount measures, so the two
             * stay in step.
             */
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                ((RecommendHolder) viewHolder).setDatas(recommendData, i);
            }

            @Override
            public int getItemCount() {
                return recommendData.size();
            }

            /**
             * The id equals the position, so an id names a grid slot, not a product.
             */
            @Override
            public long getItemId(int position) {
                return position;
            }

        }

    }


    /**
     * Posts pageNo from the shared page field. On success it ends both list indicators, enables
     * load-more only if the page holds 10 or more goods (10 enables it, 7 disables it), appends
     * the goods and refreshes the grid. On a non-200 status or an error it ends the indicators,
     * steps page back and shows a toast.
     */
    private void getRecommend(final ArrayList<ShopRecommendBean.DataBean> recommendData, final RecommendViewHolder.RecommendGridItemAdapter recommendGridItemAdapter) {
        Map<String, String> param = new HashMap<>();
        param.put("pageNo", page + "");
        HttpUtils.postHttpMessageJson("https://rest.shop.example/api-2/shopGoods/getShopRecommendList", param, ShopRecommendBean.class, new RequestCallBack<ShopRecommendBean>() {
            @Override
            public void requestSuccess(ShopRecommendBean json) {
                // Both indicators are ended because the callback does not know whether a refresh
                // or a load-more started the request.
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                    recyclerView.loadMoreComplete();
                }
                if (json.getStatus() == 200) {
                    List<ShopRecommendBean.DataBean> data = json.getData();
                    if (recyclerView != null) {
                        recyclerView.setLoadingMoreEnabled(data.size() >= 10 ? true : false);
                    }
                    // Appends rather than replaces, so pages pile up in order. Only setData clears
                    // the list, for page 1.
                    recommendData.addAll(data);
                    recommendGridItemAdapter.notifyDataSetChanged();
                } else {
                    // The floor of 1 keeps a failed first page from pushing page to 0. A failed
                    // page 3 sets it to 2, so the next loadMore asks for 3 again.
                    if (page > 1) page--;
                    MyToast.show(mContext, json.getMessage());
                }
            }

            @Override
            public void requestError(String string, int mode) {
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                    recyclerView.loadMoreComplete();
                }
                // The same step-back as for a bad status, here for a transport failure; the toast
                // shows the error string.
                if (page > 1) page--;
                MyToast.show(mContext, string);
            }
        });
    }


    /**
     * One holder per carousel page, made by the creator in initBanner. The owner type passed in
     * decides which of the two image views shows the picture.
     */
    public class BannerViewHolder implements MZViewHolder<ShopBannerBean.DataBean.DetailListBean> {
        private SimpleDraweeView mImageView, mImageView2;
        private String type;

        public BannerViewHolder(String type) {
            this.type = type;
        }

        /**
         * The page layout holds two image views; onBind decides which one is used.
         */
        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_circle, null);
            mImageView = (SimpleDraweeView) view.findViewById(R.id.banner_image);
            mImageView2 = (SimpleDraweeView) view.findViewById(R.id.banner_image2);
            return view;
        }

        /**
         * Picks the image URL from params by banner_type. A video banner uses its video URL with a
         * fixed query suffix. An unknown type leaves the URL empty.
         */
        @Override
        public void onBind(Context context, int position, ShopBannerBean.DataBean.DetailListBean data) {
            // 数据绑定
            String banner_type = "";
            if (data.getBanner_type().equals("image")) {//图片
                banner_type = data.getParams().getImage_url();
            } else if (data.getBanner_type().equals("course")) {//课程
                banner_type = data.getParams().getOnline_course_muster_head();
            } else if (data.getBanner_type().equals("video")) {//视频
                banner_type = data.getParams().getVideo_url() + "?vframe/jpg/offset/1";
            } else if (data.getBanner_type().equals("sound")) {//声音,听书，听见分享
                banner_type = data.getParams().getChapter_img();
            } else if (data.getBanner_type().equals("link")) {//外链
                banner_type = data.getParams().getImage_url();
            }else if (data.getBanner_type().equals("ins")) {//社区组织详情
                banner_type = data.getParams().getInstitution_img();
            }else if (data.getBanner_type().equals("task")) {//任务detail
                banner_type = data.getParams().getStudy_task_img();
            }else if (data.getBanner_type().equals("goods")) {//商品detail
                banner_type = data.getParams().getGoods_img();
            }else if (data.getBanner_type().equals("voice")) {//听书,听见分享
                banner_type = data.getParams().getBooks_img();
            }


            // Owner "8" shows only the second image view. Other owners draw into the first view
            // and leave both visibilities as the layout set them.
            if ("8".equals(type)) {
                mImageView2.setVisibility(View.VISIBLE);
                mImageView.setVisibility(View.GONE);
                mImageView2.setImageURI(banner_type);
            } else {
                mImageView.setImageURI(banner_type);
            }

        }
    }


    /**
     * Fetches one owner's banners with a GET request. On status 200 it sets the click routing,
     * timing, indicators and pages, then starts rotation only when there are at least two pages.
     */
    private void initBanner(final MZBannerView banner, final String type) {
        HttpUtils.getHttpMessage("https://rest.shop.example/api-2/banner/getBannerByOwnerShip?banner_ownership=" + type,
                ShopBannerBean.class, new RequestCallBack<ShopBannerBean>() {
                    @Override
                    public void requestSuccess(ShopBannerBean shopBannerBean) {
                        if (shopBannerBean.getStatus() == 200) {
                            // This list is both the page source for setPages and the lookup for
                            // clicks, so a tapped position maps straight to its entry.
                            final List<ShopBannerBean.DataBean.DetailListBean> detail_list_circle_banner = shopBannerBean.getData().getDetail_list();

                            banner.setIndicatorAlign(MZBannerView.IndicatorAlign.CENTER);
                            banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                                @Override
                                public void onPageClick(View view, int position) {
                                    ShopBannerBean.DataBean.DetailListBean detailListBean = detail_list_circle_banner.get(position);
                                    Log.i("devlog", "requestSuccess:  点击了 " + position);
                                    Intent intent = null;
                                    if (detailListBean.getBanner_type().equals("image")) {//图片
                                        Uri content_url = Uri.parse("http://" + detailListBean.getParams().getLink_url());
                                        intent = new Intent(Intent.ACTION_VIEW, content_url);
                                    } else if (detailListBean.getBanner_type().equals("video")) {//视频
                                        intent = new Intent(mContext, VideoPlayActivity.class);
                                        intent.putExtra("params", detailListBean.getParams());
                                    } else if (detailListBean.getBanner_type().equals("sound")) {//声音,听书，听见分享
                                        //非会员
                                        if (TextUtils.isEmpty(SPUtil.getMemberId(mContext))) {
                                            // A sound banner without a stored member id goes to
                                            // login, and return skips the shared start at the end.
                                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                            return;
                                        } else {
                                            // Builds a voice-list entry from the banner params,
                                            // with zero chapters and plays. Integer.valueOf throws
                                            // if books_voice_id is not numeric.
                                            ShopBannerBean.DataBean.DetailListBean.ParamsBean params = detailListBean.getParams();
                                            String books_voice_chapter_id = params.getBooks_voice_chapter_id();
                                            BooksVoiceListBean.DataBean dataBean = new BooksVoiceListBean.DataBean();
                                            dataBean.setBooks_voice_id(Integer.valueOf(params.getBooks_voice_id()));
                                            dataBean.setPid(params.getBooks_voice_chapter_id());
                                            dataBean.setBooks_title(params.getBooks_title() + "");
                                            dataBean.setBooks_desc(params.getBooks_desc() + "");
                                            dataBean.setBooks_img(params.getBooks_img() + "");
                                            dataBean.setTotal_chapters(0);
                                            dataBean.setTotal_played(0);
                                            mContext.startActivity(new Intent(mContext, BookPlayActivity.class).putExtra("bannerdata", dataBean));
                                        }
                                    } else if (detailListBean.getBanner_type().equals("link")) {//外链
                                        Uri content_url = Uri.parse("http://" + detailListBean.getParams().getLink_url());
                                        intent = new Intent(Intent.ACTION_VIEW, content_url);
                                    } else if (detailListBean.getBanner_type().equals("course")) {//课程
                                        // Course banners need a member id too; otherwise the user
                                        // is sent to login.
                                        if (TextUtils.isEmpty(SPUtil.getMemberId(mContext))) {
                                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                            return;
                                        }
                                        String online_course_muster_id = detailListBean.getParams().getOnline_course_muster_id();
                                        mContext.startActivity(new Intent(mContext, OnLineKechengDetailActivity.class).putExtra("online_course_muster_id", online_course_muster_id + ""));
                                    }else if (detailListBean.getBanner_type().equals("ins")) {//社区组织
                                        intent = new Intent(mContext, OrgDetailActivity.class);
                                        intent.putExtra("institution_id", detailListBean.getParams().getInstitution_id());
                                    }else if (detailListBean.getBanner_type().equals("task")) {//任务
                                        // Task banners go through gototask, where the login aspect
                                        // decides whether the task screen opens.
                                        gototask(detailListBean,mContext);
                                    }else if (detailListBean.getBanner_type().equals("goods")) {//商品
                                        intent = new Intent(mContext, GoodsDetailActivity.class);
                                        intent.putExtra("goods_id", detailListBean.getParams().getGoods_id());
                                    }else if (detailListBean.getBanner_type().equals("voice")) {  //听书,听见分享

                                        String books_voice_id = detailListBean.getParams().getBooks_voice_id();
                                        mContext.startActivity(new Intent(mContext,BookDetailActivity.class).putExtra("bookChapterId",books_voice_id));
                                    }
                                    // Only the image, video, link, ins and goods branches set
                                    // intent. The other branches start their own screens without
                                    // FLAG_ACTIVITY_NEW_TASK.
                                    if (intent != null) {
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mContext.startActivity(intent);
                                    }
                                }
                            });
                            // 设置轮播间隔时间
                            banner.setDelayedTime(3000);
                            // Each page gets a new BannerViewHolder bound to this banner's owner
                            // type.
                            banner.setIndicatorVisible(true);
                            banner.setIndicatorRes(R.drawable.banner_up, R.drawable.banner_p);
                            banner.setPages(detail_list_circle_banner, new MZHolderCreator<BannerViewHolder>() {
                                @Override
                                public BannerViewHolder createViewHolder() {
                                    Log.e("bannerviewholder", "大");
                                    return new BannerViewHolder(type);
                                }
                            });

                            // 开始轮播
                            if (detail_list_circle_banner != null && detail_list_circle_banner.size() > 1) {
                                // Rotation runs only with two or more pages.
                                banner.start();
                            } else {
                                // With zero or one page, or a null list, the indicator is hidden,
                                // looping is off and the carousel stays paused.
                                banner.setIndicatorVisible(false);
                                banner.setCanLoop(false);
                                banner.pause();
                            }
                        } else {
                            MyToast.show(mContext, shopBannerBean.getMessage());
                        }
                    }

                    @Override
                    public void requestError(String string, int mode) {
                        // Any transport failure shows the same fixed network-failure toast,
                        // whichever owner was requested.
                        MyToast.show(mContext, "网络连接失败");
                    }
                });
    }

    // The login aspect decides whether the task page is opened
    @Login
    @NotNull
    private static void gototask(ShopBannerBean.DataBean.DetailListBean detailListBean,Context mContext){
        // The join point has no this or target because the method is static. The aspect receives a
        // closure, and its run calls gototask_aroundBody0 only if the advice proceeds.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, detailListBean, mContext);
            LoginAspect aspect = LoginAspect.aspectOf();
            Object[] args = {detailListBean, mContext, point};
            aspect.aroundLogin(new HomeRecommendGoodsAdapter$AjcClosure1(args).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // Passes any throwable from the advice on unchanged, checked ones included, without a
            // throws clause.
            throw rethrow$(throwable);
        }
    }

    /**
     * The actual task-opening body. It passes study_tasks_id under the key "study_tasks_child_id"
     * and adds FLAG_ACTIVITY_NEW_TASK.
     */
    static final void gototask_aroundBody0(ShopBannerBean.DataBean.DetailListBean detailListBean, Context mContext, JoinPoint point) {
        Intent intent;
        intent = new Intent(mContext, TaskDetailActivity.class);
        intent.putExtra("study_tasks_child_id", detailListBean.getParams().getStudy_tasks_id());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is.
        throw (T) thrown;
    }

}
