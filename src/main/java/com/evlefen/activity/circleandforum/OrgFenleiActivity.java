/*
 * Shows a paged, sortable list of institutions of one type and lets the user add one to a
 * comparison. createView builds the list and adapter, then initSearchOrder fetches the three sort
 * options; its callback seeds search_order with the first option, labels the tabs and makes the
 * first initData call. initData sends location, page and the sort key with its rule, and its
 * callback appends to list, which the adapter and item clicks share. Tab clicks rewrite
 * search_order, reset pageN to 1 and clear list before reloading, while pull-to-refresh and
 * load-more change pageN. The compare action goes through addDuibi, whose body runs from the
 * AspectJ closure class.
 */
package com.evlefen.activity.circleandforum;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.base.BaseRecyclerAdapter;
import com.evlefen.base.BaseRecyclerHolder;
import com.evlefen.bean.OrgBean;
import com.evlefen.bean.OrgSearchOrderBean;
import com.evlefen.bean.PbBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.SPUtil;
import com.evlefen.utils.TimeUtils;
import com.jacksen.aspectj.annotation.Login;
import com.jacksen.aspectj.core.login.LoginAspect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OrgFenleiActivity extends BaseActivity {
    /**
     * Static join point part for addDuibi, filled once by ajc$preClinit and reused by every
     * addDuibi call to build its JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    @BindView(R.id.rb1)
    TextView rb1;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.rb2)
    TextView rb2;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.rb3)
    TextView rb3;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.x_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.materrefresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_nianling)
    RelativeLayout relNianling;
    @BindView(R.id.rel_juli)
    RelativeLayout relJuli;
    @BindView(R.id.rel_pingfen)
    RelativeLayout relPingfen;
    @BindView(R.id.rel_nodata)
    RelativeLayout rel_nodata;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Which sort tab changeBg highlights: 1, 2 or 3 for rel_nianling, rel_juli and rel_pingfen.
     */
    private int sel = 1;
    /**
     * Last direction chosen on each tab: true shows the up icon and sends ASC, false shows the
     * down icon and sends DESC.
     */
    private Boolean ageUD = false;
    private Boolean juliUD = false;
    private Boolean pingfenUD = false;
    private String title = "";
    /**
     * Built over list; item clicks index into list by position, so list must stay in the same
     * order as the adapter's rows.
     */
    private BaseRecyclerAdapter<OrgBean.DataBean> adapter;//适配器
    private List<OrgBean.DataBean> list;
    /**
     * Page number sent as pageNo; starts at 1, is set back to 1 on refresh or a tab click, and
     * goes up by one on load-more.
     */
    private int pageN = 1;

    static {
        ajc$preClinit();
    }

    /**
     * Runs from the static initializer so ajc$tjp_0 is ready before the first addDuibi call builds
     * its join point from it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("OrgFenleiActivity.java", OrgFenleiActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "addDuibi", "com.evlefen.activity.circleandforum.OrgFenleiActivity",
                        "java.lang.String", "institution_id", "", "void"), 240);
    }

    @Override
    protected void createView() {
        // search_order exists before the sort request starts, since its callback writes into it
        // and then calls initData.
        title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        search_order = new HashMap<>();
        initSearchOrder();
        institution_type = getIntent().getStringExtra("institution_type");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        list = new ArrayList<>();


        // Binds one institution per row; the compare button in each row calls addDuibi with that
        // row's institution id.
        adapter = new BaseRecyclerAdapter<OrgBean.DataBean>(this, list, R.layout.item_org) {
            @Override
            public void convert(BaseRecyclerHolder holder, final OrgBean.DataBean item, int position) {
                holder.setNoRoud(R.id.iv_head, item.getInstitution_img());
                holder.setText(R.id.tv_name, item.getInstitution_name());
                holder.setText(R.id.fenshu, item.getScore() + "分");
                // The same score string shown as text is parsed for the rating value, e.g. "4.5"
                // gives 4.5f.
                holder.setRating(R.id.rt, Float.parseFloat(item.getScore()));
                holder.setText(R.id.org_mid, item.getMain_projects() + "|" + item.getSuit_age());
                holder.setText(R.id.dizhi, item.getInstitution_address());
                holder.setText(R.id.tv_guanzhu, item.getAttention());
                holder.setText(R.id.tv_youhui, item.getInstitution_preferential_desc());
                // A missing distance is shown as 0km instead of being passed to TimeUtils.isKm.
                if (item.getDistance() == null) {
                    holder.setText(R.id.juli, "0km");
                } else {
                    holder.setText(R.id.juli, TimeUtils.isKm(item.getDistance()) + "km");
                }
                holder.setClickListenner(R.id.tv_duibi, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addDuibi(item.getInstitution_id());
                    }
                });
                // Comma-separated marks become flow-layout tags, e.g. "a,b" gives two tags; no
                // tags are set when the mark is null.
                if (item.getInstitution_mark() != null) {
                    holder.setFlow(R.id.flowLayout, Arrays.asList(item.getInstitution_mark().split(",")));
                }

            }
        };

        // Pull-to-refresh restarts at page 1 and empties list first, because the load callback
        // appends to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageN = 1;
                list.clear();
                initData();
            }
        });
        // Load-more asks for the next page; the callback adds its rows after the existing ones.
        refreshLayout.setOnLoadmoreListener(refreshLayout -> {
            pageN++;
            initData();
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(OrgFenleiActivity.this, OrgDetailActivity.class);
                // Reads the id from list by the clicked position, relying on list matching the
                // adapter's rows.
                intent.putExtra("institution_id", list.get(position).getInstitution_id());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Type filter from the launching Intent, sent unchanged with every list request.
     */
    private String institution_type;

    /**
     * Builds the request for page pageN and posts it; the callback appends to list instead of
     * replacing it, so callers that want a fresh list clear list and reset pageN first, as the
     * refresh listener and tab clicks do.
     */
    public void initData() {
        String province = (String) SPUtil.get(this, "province", "");
        String city = (String) SPUtil.get(this, "city", "");
        String area = (String) SPUtil.get(this, "area", "");


        String longitude = (String) SPUtil.get(this, "longitude", "");
        String latitude = (String) SPUtil.get(this, "latitude", "");

        Map map = new HashMap();
        map.put("member_id", (String) SPUtil.get(this, "member_id", ""));
        map.put("pageNo", pageN + "");
        // Each location part falls back to a fixed default when nothing is stored under its key.
        if (province.equals("")) {
            map.put("institution_province", "黑龙江省");
        } else {
            map.put("institution_province", (String) SPUtil.get(this, "province", ""));
        }
        if (city.equals("")) {
            map.put("institution_city", "大庆市");
        } else {
            map.put("institution_city", (String) SPUtil.get(this, "city", ""));

        }
        if (area.equals("")) {
            map.put("institution_area", "龙凤区");
        } else {
            map.put("institution_area", (String) SPUtil.get(this, "area", ""));

        }
        if (area.equals("")) {
            map.put("institution_area", "龙凤区");
        } else {
            map.put("institution_area", (String) SPUtil.get(this, "area", ""));

        }
        // Coordinates also fall back to defaults when the stored text equals "4.9E-324", not only
        // when it is empty.
        if (longitude.equals("") || longitude.equals("4.9E-324")) {
            map.put("institution_longitude", "125.14069");
        } else {
            map.put("institution_longitude", (String) SPUtil.get(this, "longitude", ""));

        }
        if (latitude.equals("") || latitude.equals("4.9E-324")) {
            map.put("institution_latitude", "46.56777");
        } else {
            map.put("institution_latitude", (String) SPUtil.get(this, "latitude", ""));

        }
        map.put("institution_type", institution_type);
        // Every entry writes the same two keys, so only the last one survives; each tab click
        // clears search_order before putting one key, so in use one entry is sent, with true
        // mapped to ASC and false to DESC.
        if (search_order.size() != 0) {
            for (Map.Entry<String, Boolean> vo : search_order.entrySet()) {
                map.put("search_order", vo.getKey());
                if (vo.getValue()) {
                    map.put("search_order_rule", "ASC");
                } else {
                    map.put("search_order_rule", "DESC");
                }
            }
        }
        HttpUtils.postHttpMessageJson("https://api.childcare.example/tongban-api-2/institution/getInsListByType",
                map, OrgBean.class, new RequestCallBack<OrgBean>() {
                    @Override
                    public void requestSuccess(OrgBean bean) {
                        // Only status 200 counts as success; any other status shows the error
                        // toast.
                        if (bean.getStatus() == 200) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                rel_nodata.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                // Exactly 10 rows is taken to mean more may follow: 10 rows enable
                                // load-more, 7 rows disable it.
                                if (bean.getData().size() == 10) {
                                    refreshLayout.setEnableLoadmore(true);
                                } else {
                                    refreshLayout.setEnableLoadmore(false);
                                }
                                // Both finish calls run because the request may have come from
                                // either a refresh or a load-more.
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadmore();
                                // Appends instead of replacing, so later pages stack after page 1.
                                list.addAll(bean.getData());
                                adapter.refresh(list);
                            } else {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadmore();
                                // An empty page after earlier pages keeps the current rows; the
                                // no-data view appears only when nothing is loaded at all.
                                if (list.isEmpty()) {
                                    recyclerView.setVisibility(View.GONE);
                                    rel_nodata.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            showToast("网络请求错误");
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int code) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        showToast("网络请求错误");
                        LogUtil.e("orgfenlei", errorMsg);

                    }


                });
    }

    /**
     * Sort options from the server; null until initSearchOrder succeeds. Indexes 0, 1 and 2 back
     * the rel_nianling, rel_juli and rel_pingfen tabs and the rb1 to rb3 labels.
     */
    private List<OrgSearchOrderBean.DataBean> data_order;

    // The body runs through LoginAspect's around advice
    @Login
    private void addDuibi(String institution_id) {
        try {
            // The join point and state are built fresh per call; OrgFenleiActivity$AjcClosure1.run
            // reads state back by index as activity, id, join point, so this order must match.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, institution_id);
            LoginAspect aspect = LoginAspect.aspectOf();
            Object[] state = {this, institution_id, point};
            // The body is reached only through this closure handed to LoginAspect.aroundLogin,
            // never by a direct call.
            aspect.aroundLogin(new OrgFenleiActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice leaves unchanged, checked or not, since addDuibi
            // declares none.
            throw rethrow$(throwable);
        }
    }

    /**
     * Static and given the activity explicitly because the closure calls it, not an instance.
     * Posts the member id, the institution id and the stored coordinates as they are, without the
     * defaults initData uses; status 200 opens InsContrastActivity, anything else shows the error
     * toast.
     */
    static final void addDuibi_aroundBody0(final OrgFenleiActivity activity, String institution_id, JoinPoint point) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", (String) SPUtil.get(activity, "member_id", ""));
        map.put("institution_id", institution_id);
        String latitude = (String) SPUtil.get(activity, "latitude", "");
        String longitude = (String) SPUtil.get(activity, "longitude", "");
        map.put("institution_latitude", latitude);
        map.put("institution_longitude", longitude);


        HttpUtils.postHttpMessageJson("https://api.childcare.example/tongban-api-2/institution/saveInsCompare", map, PbBean.class, new RequestCallBack<PbBean>() {
            @Override
            public void requestSuccess(PbBean bean) {
                if (bean.getStatus() == 200) {
                    Intent intent = new Intent(activity, InsContrastActivity.class);
                    activity.startActivity(intent);
                } else {
                    activity.showToast("网络请求错误");
                }
            }

            @Override
            public void requestError(String errorMsg, int code) {
                activity.showToast("网络请求错误");
                LogUtil.e("orgfenlei", errorMsg);

            }
        });
    }

    /**
     * Current sort: key is a dict_key from data_order, value true for ASC and false for DESC;
     * initData reads it for search_order and search_order_rule.
     */
    private Map<String, Boolean> search_order;

    /**
     * Fetches the sort options once; on success it sets data_order, seeds search_order with option
     * 0 as false (DESC), labels the three tabs and starts the first list load.
     */
    private void initSearchOrder() {
        HttpUtils.getHttpMessage("https://api.childcare.example/tongban-api-2/institution/getInsSearchOrder?dict_type=InsSearchOrder", OrgSearchOrderBean.class, new RequestCallBack<OrgSearchOrderBean>() {
            @Override
            public void requestSuccess(OrgSearchOrderBean bean) {
                if (bean.getStatus() == 200) {
                    data_order = bean.getData();
                    if (data_order != null && data_order.size() > 0) {
                        search_order.put(data_order.get(0).getDict_key(), false);
                        rb1.setText(data_order.get(0).getDict_value());
                        rb2.setText(data_order.get(1).getDict_value());
                        rb3.setText(data_order.get(2).getDict_value());
                        initData();
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int code) {
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_org_fenlei;
    }


    @OnClick({R.id.iv_back, R.id.rel_nianling, R.id.rel_juli, R.id.rel_pingfen})
    public void onViewClicked(View view) {
        // Until the sort options arrive, only the back button does anything.
        if (data_order == null && view.getId() != R.id.iv_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.rel_nianling:
                sel = 1;
                changeBg();
                Boolean b;
                // A key absent from search_order, meaning a tab other than the current sort,
                // starts at false (DESC); tapping the current tab flips its value. Example: option
                // 0 starts false, so the first tap here gives true and ASC, the next gives false
                // and DESC.
                if (search_order.get(data_order.get(0).getDict_key()) == null) {
                    b = false;
                } else {
                    b = !search_order.get(data_order.get(0).getDict_key());
                }
                ageUD = b;
                changeNianling();
                // Cleared before putting so search_order holds only this tab's key; list and pageN
                // reset so the reload replaces the rows instead of extending them.
                search_order.clear();
                search_order.put(data_order.get(0).getDict_key(), b);
                pageN = 1;
                list.clear();
                initData();
                break;
            case R.id.rel_juli:
                sel = 2;
                changeBg();
                // Same toggle for option 1: the first tap coming from another tab gives DESC, a
                // second tap on this tab gives ASC.
                if (search_order.get(data_order.get(1).getDict_key()) == null) {
                    b = false;
                } else {
                    b = !search_order.get(data_order.get(1).getDict_key());
                }
                juliUD = b;
                changejuli();
                search_order.clear();
                search_order.put(data_order.get(1).getDict_key(), b);
                pageN = 1;
                list.clear();
                initData();
                break;
            case R.id.rel_pingfen:
                sel = 3;
                changeBg();
                if (search_order.get(data_order.get(2).getDict_key()) == null) {
                    b = false;
                } else {
                    b = !search_order.get(data_order.get(2).getDict_key());
                }
                pingfenUD = b;
                changepingfen();
                search_order.clear();
                search_order.put(data_order.get(2).getDict_key(), b);
                pageN = 1;
                list.clear();
                initData();
                break;

            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Highlights the tab chosen by sel with white text and the selected background and greys the
     * other two; any other sel changes nothing.
     */
    private void changeBg() {
        switch (sel) {
            case 1:
                rb1.setTextColor(Color.parseColor("#FFFFFF"));
                rb2.setTextColor(Color.parseColor("#929292"));
                rb3.setTextColor(Color.parseColor("#929292"));
                relNianling.setBackgroundResource(R.drawable.radbutton_sel2);
                relJuli.setBackgroundResource(R.drawable.radbutton_unsel);
                relPingfen.setBackgroundResource(R.drawable.radbutton_unsel);
                break;
            case 2:
                rb2.setTextColor(Color.parseColor("#FFFFFF"));
                rb1.setTextColor(Color.parseColor("#929292"));
                rb3.setTextColor(Color.parseColor("#929292"));
                relJuli.setBackgroundResource(R.drawable.radbutton_sel2);
                relNianling.setBackgroundResource(R.drawable.radbutton_unsel);
                relPingfen.setBackgroundResource(R.drawable.radbutton_unsel);
                break;
            case 3:
                rb3.setTextColor(Color.parseColor("#FFFFFF"));
                rb1.setTextColor(Color.parseColor("#929292"));
                rb2.setTextColor(Color.parseColor("#929292"));
                relJuli.setBackgroundResource(R.drawable.radbutton_unsel);
                relNianling.setBackgroundResource(R.drawable.radbutton_unsel);
                relPingfen.setBackgroundResource(R.drawable.radbutton_sel2);
                break;
        }
    }

    /**
     * Down icon for false (DESC), up icon for true (ASC); changejuli and changepingfen do the same
     * for their tabs.
     */
    private void changeNianling() {
        if (!ageUD) {
            iv1.setImageResource(R.mipmap.down);
        } else {
            iv1.setImageResource(R.mipmap.upjian);
        }
    }

    private void changejuli() {
        if (!juliUD) {
            iv2.setImageResource(R.mipmap.down);
        } else {
            iv2.setImageResource(R.mipmap.upjian);
        }
    }

    private void changepingfen() {
        if (!pingfenUD) {
            iv3.setImageResource(R.mipmap.down);
        } else {
            iv3.setImageResource(R.mipmap.upjian);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets any throwable pass through without wrapping; the
        // RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
