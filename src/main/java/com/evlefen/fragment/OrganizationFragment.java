/*
 * Shows a paged list of institutions with category shortcuts, a banner, keyword tabs and three
 * sort columns, and can send one institution to a comparison list. initView starts three separate
 * GET requests that fill the category flow layout, the sort column labels and the keyword tabs,
 * then builds the adapter over the shared list and loads page 1. Refresh, load-more, tab changes
 * and sort clicks all lead to initData or initDataByorder, chosen by isByword, and both read
 * pageN, search_order and keywords when building the request. Every path that resets pageN to 1
 * also clears list first, while load-more only increments pageN, so each response is appended.
 */
package com.evlefen.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evlefen.R;
import com.evlefen.activity.circleandforum.InsContrastActivity;
import com.evlefen.activity.circleandforum.OrgDetailActivity;
import com.evlefen.activity.circleandforum.OrgFenleiActivity;
import com.evlefen.activity.circleandforum.OrgSearchActivity;
import com.evlefen.base.BaseFragment;
import com.evlefen.base.BaseRecyclerAdapter;
import com.evlefen.base.BaseRecyclerHolder;
import com.evlefen.bean.MostTypeBean;
import com.evlefen.bean.OrgBean;
import com.evlefen.bean.OrgSearchOrderBean;
import com.evlefen.bean.OrgTypeBean;
import com.evlefen.bean.PbBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.view.flowlayout.FlowLayout;
import com.evlefen.utils.BannerUtils;
import com.evlefen.utils.GlideLoadUtils;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.SPUtil;
import com.evlefen.utils.TimeUtils;
import com.jacksen.aspectj.annotation.Login;
import com.jacksen.aspectj.core.login.LoginAspect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 机构
 */
public class OrganizationFragment extends BaseFragment {
    /**
     * Static descriptor of the addDuibi execution point, created once in the static initializer
     * and passed to Factory.makeJP on each addDuibi call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    @BindView(R.id.materrefresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_nianling)
    TextView tvNianling;
    @BindView(R.id.tv_juli)
    TextView tvJuli;
    @BindView(R.id.tv_pingfen)
    TextView tvPingfen;
    @BindView(R.id.iv_nianling)
    ImageView ivNianling;
    @BindView(R.id.iv_juli)
    ImageView ivJuli;
    @BindView(R.id.iv_pingfen)
    ImageView ivPingfen;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.ll_fenlei1)
    LinearLayout ll_fenlei1;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    Unbinder unbinder;
    @BindView(R.id.rel_nodata)
    RelativeLayout rel_nodata;

    /**
     * One-based page number sent as pageNo; refresh, tab changes and sort clicks reset it to 1,
     * and load-more increments it so the next response is appended.
     */
    private int pageN = 1;

    /**
     * Backing list given to the adapter and read by the item click handler; responses are appended
     * to it, so it must be cleared before any page-1 request or rows would repeat.
     */
    private List<OrgBean.DataBean> list;
    private BaseRecyclerAdapter<OrgBean.DataBean> adapter;
    /**
     * Sort options from the server, null until initSearchOrder succeeds; entries 0, 1 and 2 drive
     * the age, distance and score columns in onViewClicked.
     */
    List<OrgSearchOrderBean.DataBean> data_order;

    private String institution_type = "";

    /**
     * Keyword of the selected server tab, sent as institution_type by initDataByorder; it is empty
     * for the first tab, and then the parameter is left out.
     */
    private String keywords = "";
    /**
     * Maps a sort key to its direction, true for ASC and false for DESC; onViewClicked clears it
     * before each put, so it holds at most one entry.
     */
    private Map<String, Boolean> search_order;
    /**
     * Decides which loader refresh, load-more and sort clicks call: true means initDataByorder
     * with keywords, false means initData.
     */
    private Boolean isByword = false;//是否是根据关键词查找
    private Boolean ageUD = false;//controll the icon of nianling
    private Boolean juliUD = false;//controll the icon of juli
    private Boolean pingfenUD = false;//controll the icon of pingfen


    static {
        // Must run before any addDuibi call, because addDuibi reads ajc$tjp_0.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OrganizationFragment.java", OrganizationFragment.class);
        // The signature describes addDuibi with a single String parameter named institution_id and
        // a void return.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addDuibi", "com.evlefen.fragment.OrganizationFragment", "java.lang.String", "institution_id", "", "void"), 654);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_organization;
    }


    @Override
    protected void initView(View view) {
        //机构分类
        initOrgType();
        //排序条件list
        initSearchOrder();
        //热点机构tab
        initMostType();
        // Created before initData runs at the end of initView and reads its size; it starts empty,
        // so the first load sends no sort parameters.
        search_order = new HashMap<String, Boolean>();
        // The all-institutions entry opens the category screen with an empty institution_type,
        // unlike the per-category views that initOrgType adds.
        ll_fenlei1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), OrgFenleiActivity.class);
                intent.putExtra("title", "全部机构");
                intent.putExtra("institution_type", "");
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 with the current tab and sort, clearing list
                // first so the new page replaces the old rows.
                pageN = 1;
                list.clear();
                if (isByword) {
                    initDataByorder();
                } else {
                    initData();
                }
            }
        });

        // Load-more keeps list and asks for the next page; the callbacks leave it enabled only
        // while the last response held exactly 10 rows.
        refreshLayout.setOnLoadmoreListener(refreshLayout -> {
            pageN++;
            if (isByword) {
                initDataByorder();
            } else {
                initData();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        BannerUtils.initBanner(banner, getContext(), "4");
        // Assigned before the adapter is built and before initData runs; the listeners above only
        // touch it once the user acts.
        list = new ArrayList<>();

        adapter = new BaseRecyclerAdapter<OrgBean.DataBean>(getContext(), list, R.layout.item_org) {
            @Override
            public void convert(BaseRecyclerHolder holder, OrgBean.DataBean item, int position) {
                holder.setNoRoud(R.id.iv_head, item.getInstitution_img());
                holder.setText(R.id.tv_name, item.getInstitution_name());
                holder.setText(R.id.fenshu, item.getScore() + "分");
                // The score string is parsed as a float for the rating bar and is also shown as
                // text with a 分 suffix.
                holder.setRating(R.id.rt, Float.parseFloat(item.getScore()));
                holder.setText(R.id.dizhi, item.getInstitution_address());
                holder.setText(R.id.tv_guanzhu, item.getAttention());
                holder.setText(R.id.org_mid, item.getMain_projects() + "|" + item.getSuit_age());
                holder.setText(R.id.tv_youhui, item.getInstitution_preferential_desc());
                // A null distance shows 0km; otherwise the value from TimeUtils.isKm is shown with
                // km appended.
                if (item.getDistance() == null) {
                    holder.setText(R.id.juli, "0km");
                } else {
                    holder.setText(R.id.juli, TimeUtils.isKm(item.getDistance()) + "km");
                }

                // The compare button goes through addDuibi, so the login check runs before
                // anything is saved.
                holder.setClickListenner(R.id.tv_duibi, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        addDuibi(item.getInstitution_id());
                    }
                });

                // Marks come as one comma-separated string, so a,b,c becomes three flow labels;
                // null marks leave the flow layout unchanged.
                if (item.getInstitution_mark() != null) {
                    holder.setFlow(R.id.flowLayout, Arrays.asList(item.getInstitution_mark().split(",")));
                }


            }

        };

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                Intent intent = new Intent(getContext(), OrgDetailActivity.class);
                // Position indexes list, the same list handed to the adapter, so list must stay in
                // step with the displayed rows.
                intent.putExtra("institution_id", list.get(position).getInstitution_id());
                startActivity(intent);

            }
        });
        recyclerView.setAdapter(adapter);
        // First page load, with no sort and no keyword, since search_order is still empty and
        // isByword is false here.
        initData();

    }

    //机构列表
    public void initData() {

        // Reads the stored location and swaps in fixed defaults for empty values, so every request
        // carries province, city, area and coordinates.
        String province = (String) SPUtil.get(getContext(), "province", "");
        String city = (String) SPUtil.get(getContext(), "city", "");
        String city_again = (String) SPUtil.get(getContext(), "city", "");
        String longitude = (String) SPUtil.get(getContext(), "longitude", "");
        String latitude = (String) SPUtil.get(getContext(), "latitude", "");
        Map map = new HashMap<>();
        // Sends -1 as member_id when nothing is stored.
        map.put("member_id", (String) SPUtil.get(getContext(), "member_id", "-1"));
        map.put("pageNo", pageN + "");
        if (province.equals("")) {
            map.put("institution_province", "黑龙江省");
        } else {
            map.put("institution_province", (String) SPUtil.get(getContext(), "province", ""));
        }
        if (city.equals("")) {
            map.put("institution_city", "大庆市");
        } else {
            map.put("institution_city", (String) SPUtil.get(getContext(), "city", ""));
        }
        if (city_again.equals("")) {
            map.put("institution_area", "龙凤区");
        } else {
            map.put("institution_area", (String) SPUtil.get(getContext(), "area", ""));
        }
        if (city_again.equals("")) {
            map.put("institution_area", "龙凤区");
        } else {
            map.put("institution_area", (String) SPUtil.get(getContext(), "area", ""));
        }
        // The string 4.9E-324 is treated like an empty value and replaced by the fixed default
        // longitude; latitude gets the same treatment below.
        if (longitude.equals("") || longitude.equals("4.9E-324")) {
            map.put("institution_longitude", "125.14069");
        } else {
            map.put("institution_longitude", (String) SPUtil.get(getContext(), "longitude", ""));
        }
        if (latitude.equals("") || latitude.equals("4.9E-324")) {
            map.put("institution_latitude", "46.56777");
        } else {
            map.put("institution_latitude", (String) SPUtil.get(getContext(), "latitude", ""));
        }

        // search_order holds at most one entry, so the loop sets search_order and
        // search_order_rule once; for example {key: false} sends key with DESC.
        if (search_order.size() != 0) {
            Iterator<Map.Entry<String, Boolean>> entries = search_order.entrySet().iterator();

            while (entries.hasNext()) {
                Map.Entry<String, Boolean> entry = entries.next();
                map.put("search_order", entry.getKey());

                if (entry.getValue() == true) {
                    map.put("search_order_rule", "ASC");
                } else {
                    map.put("search_order_rule", "DESC");
                }
            }
        }
        HttpUtils.postHttpMessageJson("https://rest.service.example/tongban-api-2/institution/getInsListByType", map, OrgBean.class, new RequestCallBack<OrgBean>() {
            @Override
            public void requestSuccess(OrgBean bean) {
                // Every branch calls both finishRefresh and finishLoadmore, so whichever spinner
                // is running stops.
                if (bean.getStatus() == 200) {
                    if (bean.getData() != null) {
                        if (bean.getData().size() != 0) {
                            rel_nodata.setVisibility(View.GONE);
                        }
                        // A full page is taken to be 10 rows: exactly 10 keeps load-more on, while
                        // 7 rows marks the last page and turns it off.
                        if (bean.getData().size() == 10) {
                            refreshLayout.setEnableLoadmore(true);
                        } else {
                            refreshLayout.setEnableLoadmore(false);
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        // Rows are appended, which relies on list having been cleared for page 1,
                        // and then the adapter is refreshed with the list.
                        list.addAll(bean.getData());
                        adapter.refresh(list);
                    } else {
                        // Null data, like a non-200 status, shows the empty view together with a
                        // toast.
                        rel_nodata.setVisibility(View.VISIBLE);
                        showToast("网络请求错误");
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }


                } else {
                    rel_nodata.setVisibility(View.VISIBLE);
                    showToast("网络请求错误");
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void requestError(String message, int code) {
                // A transport error only stops the spinners, shows a toast and logs; the empty
                // view and the list stay as they were.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                showToast("网络请求错误");
                LogUtil.e("orglist", message);
            }
        });
    }

    //根据关键词查询机构列表
    public void initDataByorder() {
        // Builds the same location, page and sort parameters as initData, and differs only in how
        // member_id is chosen and in the added keyword.
        String province = (String) SPUtil.get(getContext(), "province", "");
        String city = (String) SPUtil.get(getContext(), "city", "");
        String city_again = (String) SPUtil.get(getContext(), "city", "");
        String longitude = (String) SPUtil.get(getContext(), "longitude", "");
        String latitude = (String) SPUtil.get(getContext(), "latitude", "");
        Map map = new HashMap<>();
        // -1 is sent when the stored member id is null or empty.
        if (SPUtil.getMemberId(getContext()) == null || SPUtil.getMemberId(getContext()).equals("")) {
            map.put("member_id", "-1");
        } else {
            map.put("member_id", (String) SPUtil.get(getContext(), "member_id", ""));
        }
        map.put("pageNo", pageN + "");

        if (province.equals("")) {
            map.put("institution_province", "黑龙江省");
        } else {
            map.put("institution_province", (String) SPUtil.get(getContext(), "province", ""));
        }
        if (city.equals("")) {
            map.put("institution_city", "大庆市");
        } else {
            map.put("institution_city", (String) SPUtil.get(getContext(), "city", ""));
        }
        if (city_again.equals("")) {
            map.put("institution_area", "龙凤区");
        } else {
            map.put("institution_area", (String) SPUtil.get(getContext(), "area", ""));
        }
        if (city_again.equals("")) {
            map.put("institution_area", "龙凤区");
        } else {
            map.put("institution_area", (String) SPUtil.get(getContext(), "area", ""));
        }
        if (longitude.equals("") || longitude.equals("4.9E-324")) {
            map.put("institution_longitude", "125.14069");
        } else {
            map.put("institution_longitude", (String) SPUtil.get(getContext(), "longitude", ""));
        }
        if (latitude.equals("") || latitude.equals("4.9E-324")) {
            map.put("institution_latitude", "46.56777");
        } else {
            map.put("institution_latitude", (String) SPUtil.get(getContext(), "latitude", ""));
        }

        if (search_order.size() != 0) {
            Iterator<Map.Entry<String, Boolean>> entries = search_order.entrySet().iterator();

            while (entries.hasNext()) {
                Map.Entry<String, Boolean> entry = entries.next();
                map.put("search_order", entry.getKey());

                if (entry.getValue() == true) {
                    map.put("search_order_rule", "ASC");
                } else {
                    map.put("search_order_rule", "DESC");
                }
            }
        }
        // With empty keywords, institution_type is left out and the request matches the one
        // initData sends.
        if (keywords != null && !keywords.equals("")) {
            map.put("institution_type", keywords);
        }

        HttpUtils.postHttpMessageJson("https://rest.service.example/tongban-api-2/institution/getInsListByType", map, OrgBean.class, new RequestCallBack<OrgBean>() {
            @Override
            public void requestSuccess(OrgBean bean) {
                // Unlike initData, this callback never shows or hides the empty-data view.
                if (bean.getStatus() == 200) {
                    if (bean.getData() != null) {
                        if (bean.getData().size() == 10) {
                            refreshLayout.setEnableLoadmore(true);
                        } else {
                            refreshLayout.setEnableLoadmore(false);
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        list.addAll(bean.getData());
                        adapter.refresh(list);
                    } else {
                        showToast("网络请求错误");
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }


                } else {
                    showToast("网络请求错误");
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void requestError(String message, int code) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                showToast("网络请求错误");
                LogUtil.e("orglist", message);
            }
        });
    }

    //各分类标签
    private void initOrgType() {

        // Adds one view per category to flowLayout; an error, a non-200 status or an empty result
        // leaves the layout without them.
        HttpUtils.getHttpMessage("https://rest.service.example/tongban-api-2/institution/getInsParentType?dict_type=InsParentType", OrgTypeBean.class, new RequestCallBack<OrgTypeBean>() {
            @Override
            public void requestSuccess(OrgTypeBean bean) {
                if (bean.getStatus() == 200) {
                    final List<OrgTypeBean.DataBean> data = bean.getData();
                    Log.e("orglist", (data == null ? 0 : data.size()) + "data");
                    if (data != null && data.size() > 0) {
                        for (final OrgTypeBean.DataBean dataBean : data) {
                            // Inflated without attaching to the parent and then added explicitly
                            // below, one view per category.
                            View view = LayoutInflater.from(context).inflate(R.layout.layout_orgtype3, flowLayout, false);
                            GlideLoadUtils.getInstance().glideLoad(context, dataBean.getFile_path(), (ImageView) view.findViewById(R.id.orgtype_img), 1);
                            ((TextView) view.findViewById(R.id.orgtype_tv)).setText(dataBean.getDict_value() + "");
                            // Each view opens the category screen with its dict_key as
                            // institution_type and its dict_value as the title.
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, OrgFenleiActivity.class);
                                    intent.putExtra("institution_type", dataBean.getDict_key());
                                    intent.putExtra("title", dataBean.getDict_value() + "");
                                    newActivity(intent);

                                }
                            });
                            flowLayout.addView(view);
                        }
                    }
                }
            }

            @Override
            public void requestError(String message, int code) {
            }
        });
    }

    //排序list
    private void initSearchOrder() {

        HttpUtils.getHttpMessage("https://rest.service.example/tongban-api-2/institution/getInsSearchOrder?dict_type=InsSearchOrder", OrgSearchOrderBean.class, new RequestCallBack<OrgSearchOrderBean>() {
            @Override
            public void requestSuccess(OrgSearchOrderBean bean) {
                if (bean.getStatus() == 200) {
                    data_order = bean.getData();
                    Log.e("orglist", (data_order == null ? 0 : data_order.size()) + "data");
                    if (data_order != null && data_order.size() > 0) {
                        // The first three entries name the age, distance and score columns in that
                        // order; any further entries are not used.
                        tvNianling.setText(data_order.get(0).getDict_value());
                        tvJuli.setText(data_order.get(1).getDict_value());
                        tvPingfen.setText(data_order.get(2).getDict_value());

                    }
                }
            }

            @Override
            public void requestError(String message, int code) {
            }
        });
    }

    //热点机构tab
    private void initMostType() {
        // The first tab is created and selected here before the listener exists, so selecting it
        // starts no load; the initData call at the end of initView covers it.
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText("全部机构");
        tabLayout.addTab(tab, true);
        HttpUtils.getHttpMessage("https://rest.service.example/tongban-api-2/institution/getInsTypeKeywordsList", MostTypeBean.class, new RequestCallBack<MostTypeBean>() {
            @Override
            public void requestSuccess(MostTypeBean bean) {
                if (bean.getStatus() == 200) {
                    final List<MostTypeBean.DataBean> data = bean.getData();
                    Log.e("orglist", (data == null ? 0 : data.size()) + "data");
                    if (data != null && data.size() > 0) {
                        // Server tabs come after the local first tab, so tab position p maps to
                        // data entry p - 1.
                        for (int i = 0; i < data.size(); i++) {//创建TabBtn
                            TabLayout.Tab tab = tabLayout.newTab();
                            tab.setText(data.get(i).getDict_value());
                            tabLayout.addTab(tab);
                        }
                        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                // Any tab change restarts at page 1 with an empty list, and the
                                // current sort in search_order is kept.
                                pageN = 1;
                                list.clear();

                                // Position 0 returns to the unfiltered list; position 3, for
                                // example, takes data.get(2).getKeywords() and switches to keyword
                                // mode.
                                if (tab.getPosition() == 0) {
                                    isByword = false;
                                    keywords = "";
                                    initData();
                                } else {
                                    isByword = true;
                                    keywords = data.get(tab.getPosition() - 1).getKeywords();
                                    initDataByorder();
                                }
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {
                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {
                            }
                        });
                    }
                }
            }

            @Override
            public void requestError(String message, int code) {

            }
        });
    }


    @Override
    public void fetchData() {

    }

    //排序及搜索点击事件
    @OnClick({R.id.ll_nianling, R.id.ll_juli, R.id.ll_pingfen, R.id.tv_search})
    public void onViewClicked(View view) {
        // Sort clicks are ignored until the sort options have arrived; the search button works
        // either way.
        if (view.getId() != R.id.tv_search && data_order == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_nianling:
                // The direction toggles per column: the first click finds no entry and gives false
                // (DESC), the next gives true (ASC), then false again. Clicking another column
                // clears the map, so coming back to this one starts again at false.
                Boolean order_rule2 = search_order.get(data_order.get(0).getDict_key()) == null ? (false) : !search_order.get(data_order.get(0).getDict_key());
                ageUD = order_rule2;
                changeNianling();
                search_order.clear();
                search_order.put(data_order.get(0).getDict_key(), order_rule2);
                // Reloading from page 1 makes the resorted results start at the top.
                pageN = 1;
                list.clear();
                // Sort changes use the same request as refresh and load-more for the selected tab.
                if (isByword) {
                    initDataByorder();
                } else {
                    initData();
                }

                break;
            case R.id.ll_juli:
                // Same toggle as the age column, using entry 1 for distance.
                Boolean order_rule1 = search_order.get(data_order.get(1).getDict_key()) == null ? (false) : !search_order.get(data_order.get(1).getDict_key());
                juliUD = order_rule1;
                changejuli();
                search_order.clear();
                search_order.put(data_order.get(1).getDict_key(), order_rule1);
                pageN = 1;
                list.clear();
                if (isByword) {
                    initDataByorder();
                } else {
                    initData();
                }

                break;
            case R.id.ll_pingfen:
                // Same toggle again, using entry 2 for score.
                Boolean order_rule3 = search_order.get(data_order.get(2).getDict_key()) == null ? (false) : !search_order.get(data_order.get(2).getDict_key());
                pingfenUD = order_rule3;
                changepingfen();
                search_order.clear();
                search_order.put(data_order.get(2).getDict_key(), order_rule3);
                pageN = 1;
                list.clear();
                if (isByword) {
                    initDataByorder();
                } else {
                    initData();
                }

                break;

            case R.id.tv_search:
                startActivity(new Intent(getActivity(), OrgSearchActivity.class));
                break;

        }
    }

    /**
     * false (DESC) shows the down icon and true (ASC) the upjian icon; changejuli and
     * changepingfen use the same mapping.
     */
    private void changeNianling() {
        if (!ageUD) {
            ivNianling.setImageResource(R.mipmap.down);
        } else {
            ivNianling.setImageResource(R.mipmap.upjian);
        }
    }

    private void changejuli() {
        if (!juliUD) {
            ivJuli.setImageResource(R.mipmap.down);
        } else {
            ivJuli.setImageResource(R.mipmap.upjian);
        }
    }

    private void changepingfen() {
        if (!pingfenUD) {
            ivPingfen.setImageResource(R.mipmap.down);
        } else {
            ivPingfen.setImageResource(R.mipmap.upjian);
        }
    }

    //添加机构到对比列表（需登录）
    @Login
    private void addDuibi(String institution_id) {
        try {
            // 登录检查通过后由 OrganizationFragment$AjcClosure1 执行 addDuibi_aroundBody0
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, institution_id);
            // Passes a closure holding this, institution_id and the join point to
            // LoginAspect.aroundLogin, which decides whether the body runs.
            LoginAspect.aspectOf().aroundLogin(new OrganizationFragment$AjcClosure1(new Object[]{this, institution_id, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or unchecked, is rethrown unchanged rather
            // than wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * addDuibi 的正文，只在已登录时执行
     */
    final void addDuibi_aroundBody0(String institution_id, JoinPoint joinPoint) {

        // Posts the member id, the institution id and the coordinates, using the same coordinate
        // defaults as the list requests.
        String longitude = (String) SPUtil.get(getContext(), "longitude", "");
        String latitude = (String) SPUtil.get(getContext(), "latitude", "");

        Map<String, String> map = new HashMap<>();
        map.put("member_id", (String) SPUtil.get(getContext(), "member_id", ""));
        map.put("institution_id", institution_id);
        if (longitude.equals("") || longitude.equals("4.9E-324")) {
            map.put("institution_longitude", "125.14069");
        } else {
            map.put("institution_longitude", (String) SPUtil.get(getContext(), "longitude", ""));
        }
        if (latitude.equals("") || latitude.equals("4.9E-324")) {
            map.put("institution_latitude", "46.56777");
        } else {
            map.put("institution_latitude", (String) SPUtil.get(getContext(), "latitude", ""));
        }

        HttpUtils.postHttpMessageJson("https://rest.service.example/tongban-api-2/institution/saveInsCompare", map, PbBean.class, new RequestCallBack<PbBean>() {
            @Override
            public void requestSuccess(PbBean bean) {
                // A 200 status opens the comparison screen; any other status or a request error
                // only shows a toast.
                if (bean.getStatus() == 200) {
                    Intent intentb = new Intent(getContext(), InsContrastActivity.class);
                    startActivity(intentb);
                } else {
                    showToast("网络请求错误");

                }
            }

            @Override
            public void requestError(String message, int code) {
                showToast("网络请求错误");
                LogUtil.e("orglist", message);
            }
        });

    }

    /**
     * The cast to the type parameter is unchecked at run time, so any Throwable leaves as it is
     * without a throws clause; the RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
