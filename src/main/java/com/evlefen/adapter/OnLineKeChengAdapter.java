/*
 * Builds a fixed two-row course page in a RecyclerView. Row 0 holds a banner, a grid of course
 * types, a list of at most three courses, and links to search and to more courses. Row 1 holds a
 * list of at most two courses. Each row's setData issues network requests, and their callbacks
 * build the inner adapters and click handlers. The adapter keeps the last bound holder of each
 * kind for refresh, and keeps the first row's ll_mmore view in MORE so that the second row's reply
 * can show or hide it.
 */
package com.evlefen.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlefen.R;
import com.evlefen.activity.KechengListActivity;
import com.evlefen.activity.LoginActivity;
import com.evlefen.activity.circleandforum.OnLineKeChengSearchActivity;
import com.evlefen.activity.circleandforum.OnLineKeChengCategroyBySearchActivity;
import com.evlefen.activity.circleandforum.OnLineKechengDetailActivity;
import com.evlefen.activity.circleandforum.OnLineMoreKechengActivity;
import com.evlefen.bean.KeChengListBean;
import com.evlefen.bean.KeChengTypeBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.view.GridViewForScrollView;
import com.evlefen.shoppingcart.view.LinearLayoutForListView;
import com.evlefen.utils.BannerUtils;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.MyToast;
import com.evlefen.utils.SPUtil;
import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnLineKeChengAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * onCreateViewHolder ignores its type argument and reads this field instead, so it relies on
     * getItemViewType having just run for the row being created.
     */
    public int currentType = 0;
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    private Context mContext;
    private final LayoutInflater mLayoutInflater;
    /**
     * These are the last bound holders, kept so refresh can rerun their setData. Each stays null
     * until its row has been bound.
     */
    private FirstViewHolder firstViewHolder;
    private SecondViewHolder secondViewHolder;

    public OnLineKeChengAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //判断条目的类型使用布局
        if (currentType == FIRST) {
            View firstView = mLayoutInflater.inflate(R.layout.item_first, null);
            return new FirstViewHolder(firstView);
        } else if (currentType == SECOND) {
            View secondView = mLayoutInflater.inflate(R.layout.item_second, null);
            return new SecondViewHolder(secondView);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // getItemViewType(i) gives FIRST for 0 and SECOND for 1, which matches the holder class
        // created for that row, so each cast lines up.
        if (getItemViewType(i) == FIRST) {
            firstViewHolder = (FirstViewHolder) viewHolder;
            firstViewHolder.setData();
        } else if (getItemViewType(i) == SECOND) {
            secondViewHolder = (SecondViewHolder) viewHolder;
            secondViewHolder.setData();

        }

    }

    //根据条目的返回一个类型
    @Override
    public int getItemViewType(int i) {
        // Positions 0 and 1 map to FIRST and SECOND. Any other position leaves currentType
        // unchanged and returns it; for example, after a call for 1, a call for 5 returns SECOND.
        switch (i) {
            case FIRST:
                currentType = FIRST;
                break;
            case SECOND:
                currentType = SECOND;
                break;
        }
        return currentType;
    }

    /**
     * Reruns setData on each holder that has been bound, which reissues its network requests and
     * rebuilds its inner adapters. Holders not yet bound are skipped.
     */
    public void refresh() {
        if (firstViewHolder != null) {
            firstViewHolder.setData();
        }
        if (secondViewHolder != null) {
            secondViewHolder.setData();
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two rows, matching the FIRST and SECOND positions.
        return 2;
    }

    class FirstViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.ll_more)
        LinearLayout llMore;
        @BindView(R.id.ll_mmore)
        LinearLayout llMmore;
        @BindView(R.id.gridView)
        GridViewForScrollView gridView;
        @BindView(R.id.ll_search)
        LinearLayout llSearch;
        @BindView(R.id.list_tuijian)
        LinearLayoutForListView listTuijian;

        public FirstViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets up the banner and issues the type-grid request and the course-list request. It then
         * sets the visibility of ll_mmore and the click listeners for the two links. The request
         * callbacks are what fill the grid and the list.
         */
        public void setData() {
            BannerUtils.initBanner(banner, mContext, "2");
            //分类
            HttpUtils.getHttpMessage("https://rest.courses.example/tongban-api-2/common/getKeyValueByKeyType?dict_type=CourseType", KeChengTypeBean.class, new RequestCallBack<KeChengTypeBean>() {
                @Override
                public void requestSuccess(KeChengTypeBean bean) {
                    // Only status 200 fills the grid. Any other status shows the reply's message
                    // as a toast and leaves the grid as it was.
                    if (bean.getStatus() == 200) {
                        // data is final so the click listener can index it by the tapped position.
                        final List<KeChengTypeBean.DataBean> data = bean.getData();
                        OnlineCategroyAdapter onlineCategroyAdapter = new OnlineCategroyAdapter(data, mContext);
                        gridView.setAdapter(onlineCategroyAdapter);
                        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(mContext, OnLineKeChengCategroyBySearchActivity.class);
                                intent = new Intent(mContext, KechengListActivity.class);
                                // The tapped entry's dict_key and dict_value are passed on as the
                                // extras "dict_key" and "typename".
                                String dict_key = data.get(position).getDict_key();
                                String dict_value = data.get(position).getDict_value();
                                intent.putExtra("dict_key", dict_key);
                                intent.putExtra("typename", dict_value);
                                mContext.startActivity(intent);
                            }
                        });

                    } else {
                        MyToast.show(mContext, bean.getMessage());
                    }
                }

                @Override
                public void requestError(String msg, int type) {
                    MyToast.show(mContext, msg);
                }
            });
            //推荐课程
            Map<String, String> map = new HashMap<>();
            // When no member id is stored, "-1" is sent in its place.
            map.put("member_id", TextUtils.isEmpty(SPUtil.getMemberId(mContext)) ? "-1" : SPUtil.getMemberId(mContext));
            map.put("search_order_rule", "ASC");
            map.put("search_order", "1");
            map.put("pageNo", "1");
            map.put("high", "1");

            HttpUtils.postHttpMessageJson("https://rest.courses.example/tongban-api-2/Newcourse/getCourseList", map, KeChengListBean.class, new RequestCallBack<KeChengListBean>() {
                @Override
                public void requestSuccess(KeChengListBean bean) {
                    if (bean.getStatus() == 200) {
                        final List<KeChengListBean.DataBean> data = bean.getData();
                        // Trims the reply in place by removing index 3 until three entries remain.
                        // For example, 7 entries take four removals, leaving indexes 0 to 2. A
                        // null list reaches the adapter unchanged.
                        if (data != null&&data.size()>3) {
                            while (data.size() > 3) {
                                data.remove(3);
                            }
                        }
                        TuiJianKeChengAdapter tuiJianKeChengAdapter = new TuiJianKeChengAdapter(mContext, data);
                        listTuijian.setAdapter(tuiJianKeChengAdapter);
                        listTuijian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // A tap with no stored member id opens LoginActivity. Otherwise
                                // the entry's online_course_muster_id is sent to the detail screen
                                // as a string extra.
                                if (TextUtils.isEmpty(SPUtil.getMemberId(mContext))) {
                                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                } else {
                                    Intent intent = new Intent(mContext, OnLineKechengDetailActivity.class);
                                    intent.putExtra("online_course_muster_id", data.get(position).getOnline_course_muster_id() + "");
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                    } else {
                        MyToast.show(mContext, bean.getMessage());
                    }
                }

                @Override
                public void requestError(String msg, int type) {
                    MyToast.show(mContext, msg);
                }
            });

            // ll_mmore is hidden when no member id is stored. The second row's reply may later
            // change this through MORE.
            if (TextUtils.isEmpty(SPUtil.getMemberId(mContext))) {
                llMmore.setVisibility(View.GONE);
            } else {
                llMmore.setVisibility(View.VISIBLE);
            }
            // Storing the view here lets SecondViewHolder's reply set its visibility. If that
            // reply arrives before this line has run, MORE is still null and the reply leaves the
            // view alone.
            MORE = llMmore;
            llMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OnLineMoreKechengActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
            llSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OnLineKeChengSearchActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
        }

    }

    /**
     * Set in FirstViewHolder.setData, read by SecondViewHolder's reply, and passed to
     * ShiHeKeChengAdapter. It is null until the first row has been bound.
     */
    LinearLayout MORE;

    class SecondViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.list_shihe)
        LinearLayoutForListView listShihe;


        public SecondViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Requests the course list with suit set to 1 in place of high, then fills list_shihe from
         * the reply.
         */
        public void setData() {
            Map<String, String> map = new HashMap<>();
            map.put("member_id", TextUtils.isEmpty(SPUtil.getMemberId(mContext)) ? "-1" : SPUtil.getMemberId(mContext));
            map.put("search_order_rule", "ASC");
            map.put("search_order", "1");
            map.put("pageNo", "1");
            map.put("suit", "1");

            HttpUtils.postHttpMessageJson("https://rest.courses.example/tongban-api-2/Newcourse/getCourseList", map, KeChengListBean.class, new RequestCallBack<KeChengListBean>() {
                @Override
                public void requestSuccess(KeChengListBean bean) {
                    if (bean.getStatus() == 200) {
                        final List<KeChengListBean.DataBean> data = bean.getData();
                        // Keeps at most the first two entries by removing index 2 until two
                        // remain. For example, 5 entries take three removals.
                        if (data != null && data.size() > 2) {
                            while (data.size() > 2) {
                                data.remove(2);
                            }
                        }

                        // When MORE is set, it is shown if at least one entry remains and hidden
                        // otherwise, overriding the login-based visibility set by the first row.
                        // When MORE is null, nothing changes.
                        if (MORE != null && data != null && data.size() > 0) {
                            MORE.setVisibility(View.VISIBLE);
                        } else if (MORE != null) {
                            MORE.setVisibility(View.GONE);
                        }

                        // Receives the trimmed list and MORE, either of which may be null.
                        ShiHeKeChengAdapter shiHeKeChengAdapter = new ShiHeKeChengAdapter(mContext, data, MORE);
                        listShihe.setAdapter(shiHeKeChengAdapter);
                        listShihe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Uses the same login check as the first row's list.
                                if (TextUtils.isEmpty(SPUtil.getMemberId(mContext))) {
                                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                } else {
                                    Intent intent = new Intent(mContext, OnLineKechengDetailActivity.class);
                                    intent.putExtra("online_course_muster_id", data.get(position).getOnline_course_muster_id() + "");
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                    } else {
                        // A non-200 status shows the reply's message and leaves both the list and
                        // MORE untouched.
                        MyToast.show(mContext, bean.getMessage());
                    }
                }

                @Override
                public void requestError(String msg, int type) {
                    // A failed request only shows msg; type is not used here.
                    MyToast.show(mContext, msg);
                }
            });
        }

    }
}
