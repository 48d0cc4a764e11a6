/*
 * Shows one institution's online course collections in a two-column grid. Pages are loaded one at
 * a time from a server list request, with a no-data panel and a VIP-opening button shown according
 * to each response. onCreateView restores the arguments when the page was recreated, hands the
 * root view to the host pager and binds the views. initView builds the grid, the adapter and the
 * click handling, then asks for the first page. Scrolling to the end and a sticky "play" event
 * with code 4 ask again, and pageN and isLoadrefresh decide whether the next response replaces the
 * list, adds to it or stops paging.
 */
package com.evlefen.fragment.circleandforum;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evlefen.R;
import com.evlefen.activity.BookVipActivity;
import com.evlefen.activity.LoginActivity;
import com.evlefen.activity.circleandforum.OnLineKechengDetailActivity;
import com.evlefen.base.BaseFragment;
import com.evlefen.base.BaseRecyclerAdapter;
import com.evlefen.base.BaseRecyclerHolder;
import com.evlefen.bean.JiGouKeChengBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.MyEvent;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.SPUtil;
import com.evlefen.widget.CustomViewpager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class OrgFragment2 extends BaseFragment {


    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.kaitong_kecheng)
    TextView kaitongKecheng;
    @BindView(R.id.rel_nodata)
    RelativeLayout rel_nodata;

    Unbinder unbinder;
    private BaseRecyclerAdapter<JiGouKeChengBean.DataBean.CourseMusterBean> adapter;
    private List<JiGouKeChengBean.DataBean.CourseMusterBean> list;
    /**
     * One-based page number sent as pageNo. Load-more raises it, the play event resets it to 1,
     * and a failed request past page 1 lowers it again.
     */
    private int pageN = 1;
    /**
     * True while more pages may exist. A response with no courses sets it false, and only the play
     * event sets it back to true.
     */
    private boolean isLoadrefresh = true;
    private View rootView;
    private String institution_id;
    private String tiaozhuan;
    /**
     * Null here means the no-argument constructor was used, which onCreateView takes as the sign
     * to read everything back from the arguments Bundle.
     */
    private CustomViewpager viewpager;
    private String institution_name;

    /**
     * Arguments come through the constructor and are kept in a Bundle too, so a page that the
     * system recreates reads them back in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public OrgFragment2(String ins, CustomViewpager viewpager, String tiaozhuan, String zzname) {
        this.institution_id = ins;
        this.tiaozhuan = tiaozhuan;
        this.viewpager = viewpager;
        this.institution_name = zzname;
        Bundle args = new Bundle();
        args.putString("institution_id", ins);
        args.putString("tiaozhuan", tiaozhuan);
        args.putString("institution_name", zzname);
        setArguments(args);
    }

    public OrgFragment2() {
    }

    /**
     * Only a MyEvent of type "play" with code "4" matters here: it restarts paging from page 1 and
     * drops any list end reached earlier. All other events are ignored.
     */
    public void onEvent(MyEvent event) {
        if ("play".equals(event.getType())) {
            if ("4".equals(event.getCode())) {
                pageN = 1;
                isLoadrefresh = true;
                initData();
                // Removing the sticky copy stops a later registerSticky from delivering the same
                // event and reloading again.
                EventBus.getDefault().removeStickyEvent(event);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerSticky in initView, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View view) {
        // Sticky registration at once delivers the last sticky MyEvent posted before this page
        // existed, so a pending reload request still reaches onEvent.
        EventBus.getDefault().registerSticky(this);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setRefreshProgressStyle(22);  //样式
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.getDefaultFootView().setNoMoreHint("- 已经到底了 -");
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);

        // With pull refresh off, only load-more reaches the listener, which is why onRefresh can
        // stay empty.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Once a response returns an empty page, isLoadrefresh stays false until the next
                // reload and further scrolls no longer advance pageN.
                if (isLoadrefresh) {
                    pageN++;
                    initData();
                }
                // Called right away rather than after the response, so the footer spinner stops
                // whether or not a request was sent or succeeds.
                recyclerView.loadMoreComplete();
            }
        });
        list = new ArrayList<>();
        adapter =
                new BaseRecyclerAdapter<JiGouKeChengBean.DataBean.CourseMusterBean>(getContext(), list, R.layout.item_orgfragment2) {

                    @Override
                    public void convert(BaseRecyclerHolder holder, JiGouKeChengBean.DataBean.CourseMusterBean item, int position) {
                        holder.setNoRoud(R.id.iv_head, item.getFile_path());
                        holder.setText(R.id.tv_name, item.getOnline_course_muster_name());
                        holder.setText(R.id.tv_content, item.getOnline_course_muster_title());

                        // The mark string becomes one tag per comma-separated part, so "a,b" gives
                        // two tags. A null mark skips the tag layout for that row.
                        if (item.getOnline_course_muster_mark() != null) {
                            holder.setFlow2(R.id.flowLayout, Arrays.asList(item.getOnline_course_muster_mark().split(",")));
                        }
                    }
                };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View childView, int position) {
                // With no stored member id, a tap opens login instead of the course.
                if (TextUtils.isEmpty(SPUtil.getMemberId(context))) {
                    newActivity(LoginActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), OnLineKechengDetailActivity.class);
                    // The click position is treated as one ahead of the list index, so position 1
                    // opens list item 0.
                    intent.putExtra("online_course_muster_id", "" + list.get(position - 1).getOnline_course_muster_id());
                    intent.putExtra("clickType", "1");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                    if (null != tiaozhuan) {
                        tiaozhuan.equals("");
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A recreated fragment comes back through the no-argument constructor, so its fields are
        // rebuilt from the Bundle and the pager is looked up in the hosting activity.
        if (viewpager == null) {
            institution_id = getArguments().getString("institution_id");
            tiaozhuan = getArguments().getString("tiaozhuan");
            institution_name = getArguments().getString("institution_name");
            viewpager = getActivity().findViewById(R.id.orgdetail_vp);
        }
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Gives the pager this page's root view for slot 1, the slot this page fills.
        viewpager.setObjectForPosition(rootView, 1);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * 获取数据
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        // When no member id is stored, "-1" is sent in its place.
        map.put("member_id", (String) SPUtil.get(getContext(), "member_id", "-1"));
        map.put("pageNo", pageN + "");
        map.put("search_order", "1");
        map.put("search_order_rule", "ASC");
        map.put("institution_id", institution_id);
        HttpUtils.postHttpMessageJson("https://rest.api.example/tongban-api-2/Newcourse/getCourseList", map, JiGouKeChengBean.class, new RequestCallBack<JiGouKeChengBean>() {
            @Override
            public void requestSuccess(JiGouKeChengBean t) {
                // Only status 200 with a data block changes the screen. Any other response leaves
                // the list, the panels and the paging state as they were.
                if (t.getStatus() == 200 && t.getData() != null) {
                    JiGouKeChengBean.DataBean.VipBean vip = t.getData().getVip();
                    if (vip != null) {
                        int institution_vip = vip.getInstitution_vip();
                        int member_vip = vip.getMember_vip();
                        // The button is shown only when institution_vip is 1, member_vip is 0 and
                        // this page has courses. It is checked again on every page, so an empty
                        // page 2 hides it. A response without a vip block leaves it as it was.
                        if ((institution_vip == 1) && (member_vip == 0)
                                && (t.getData() != null) && (t.getData().getCourse_muster().size() > 0)) {
                            kaitongKecheng.setVisibility(View.VISIBLE);
                            kaitongKecheng.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (TextUtils.isEmpty(SPUtil.getMemberId(context))) {
                                        newActivity(LoginActivity.class);
                                    } else {
                                        newActivity(new Intent(context, BookVipActivity.class).putExtra("id", "").putExtra("pay_type", "4").putExtra("ins", institution_id).putExtra("zzname", institution_name).putExtra("zzdesc", "在线课程"));
                                    }
                                }
                            });
                        } else {
                            kaitongKecheng.setVisibility(View.GONE);
                        }
                    }
                    if ((t.getData() != null) && (t.getData().getCourse_muster().size() > 0)) {
                        recyclerView.setVisibility(View.VISIBLE);
                        rel_nodata.setVisibility(View.GONE);
                        // Page 1 replaces the list and later pages add to it. For example, page 1
                        // with 10 courses and then page 2 with 10 courses shows 20.
                        if (pageN == 1) {
                            list.clear();
                        }
                        list.addAll(t.getData().getCourse_muster());
                        adapter.refresh(list);
                    } else {
                        // An empty page ends paging. On page 1 it swaps the grid for the no-data
                        // panel. On later pages the items already shown stay.
                        isLoadrefresh = false;
                        if (pageN == 1) {
                            recyclerView.setVisibility(View.GONE);
                            rel_nodata.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

            @Override
            public void requestError(String errorMsg, int errorCode) {
                LogUtil.e("devtag", errorMsg);
                // Stepping pageN back means the next load-more asks for the same page again, and
                // page 1 is never lowered below 1.
                if (pageN > 1) {
                    pageN--;
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_org1;
    }

    @Override
    public void fetchData() {

    }
}
