/*
 * Shows a header with one tab and page per child, a shop order count, and a grid of entries that
 * open other screens. fetchData rebuilds the header and loads the member's child list, then
 * requests each child's class list in parallel. postChildClassList counts those answers down, and
 * the last one triggers initTablayout, which builds tabs, pages and arrows and writes the selected
 * child into SPUtil. The loads counter discards answers that belong to an older fetch.
 * Pull-to-refresh and the login, logout and baby_info_change events all rerun fetchData, and every
 * entry click passes LoginAspect's advice before onViewClickedBody acts on it.
 */
package com.evlefen.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evlefen.MainActivity;
import com.evlefen.R;
import com.evlefen.activity.LoginActivity;
import com.evlefen.activity.circleandforum.MyTaskActivity;
import com.evlefen.adapter.CourseListActivity;
import com.evlefen.base.BaseFragment;
import com.evlefen.bean.ChildClassListBean;
import com.evlefen.mine.activity.AddNewBabyActivity;
import com.evlefen.mine.activity.AddNewMemberActivity;
import com.evlefen.mine.activity.BabyClassActivity;
import com.evlefen.mine.activity.EveryDayEatActivity;
import com.evlefen.mine.activity.IntegrallistActivity;
import com.evlefen.mine.activity.MyDingYueActivity;
import com.evlefen.mine.activity.MyFeetHistoryActivity;
import com.evlefen.mine.activity.MyMessageActivity;
import com.evlefen.mine.activity.MyVipActivity;
import com.evlefen.mine.activity.QianDaoActivity;
import com.evlefen.mine.activity.TongQuanCollectActivity;
import com.evlefen.mine.bean.BabyListBean;
import com.evlefen.mine.bean.Erweima;
import com.evlefen.mine.fragment.KidFragment;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.MyEvent;
import com.evlefen.shoppingcart.activity.MyBookOrderActivity;
import com.evlefen.shoppingcart.activity.MyJiGouOrderActivity;
import com.evlefen.shoppingcart.activity.ReceiveAddressActivity;
import com.evlefen.shoppingcart.activity.ShoppingOrderActivity;
import com.evlefen.shoppingcart.bean.MemberOrderCoundBean;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jacksen.aspectj.annotation.Login;
import com.jacksen.aspectj.core.login.LoginAspect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MyFragment extends BaseFragment {

    /**
     * Static description of onViewClicked's execution. It is built once by ajc$preClinit and
     * joined with this fragment and the clicked view on each click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Pull-to-refresh wrapper. Every child-list answer, stale or not, successful or failed, ends
     * its refresh animation.
     */
    @BindView(R.id.materrefresh)
    SmartRefreshLayout refreshLayout;
    /**
     * Shows the shop order count from getMemberOrder. Both fetchData and onResume set it.
     */
    @BindView(R.id.tv_shop_order)
    TextView tvShopOrder;
    Unbinder unbinder1;
    /**
     * Recreated by initTablayout on each build. Its pages come from the fragments field and its
     * titles from the titles field.
     */
    private FragmentStatePagerAdapter fragmentStatePagerAdapter;
    /**
     * Holds the header. fetchData empties it before adding a freshly inflated one, so repeated
     * fetches never stack headers.
     */
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.ll_baby_class)
    LinearLayout llBabyClass;
    @BindView(R.id.ll_book_order)
    LinearLayout llBookOrder;
    @BindView(R.id.ll_dingyue)
    LinearLayout llDingyue;
    @BindView(R.id.ll_jigou_order)
    LinearLayout llJigouOrder;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.ll_my_history)
    LinearLayout llMyHistory;
    @BindView(R.id.ll_mycourse)
    LinearLayout llMycourse;
    @BindView(R.id.ll_qiandao)
    LinearLayout llQiandao;
    @BindView(R.id.ll_shipu)
    LinearLayout llShipu;
    @BindView(R.id.ll_shop_order)
    LinearLayout llShopOrder;
    @BindView(R.id.ll_shouhuodizhi)
    LinearLayout llShouhuodizhi;
    @BindView(R.id.ll_task_center)
    LinearLayout llTaskCenter;
    @BindView(R.id.ll_tongquanshoucang)
    LinearLayout llTongquanShouCang;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.ll_wodejifen)
    LinearLayout llWodejifen;
    @BindView(R.id.ll_yaoqing)
    LinearLayout llYaoqing;
    /**
     * These header views are looked up in fetchData from the inflated header rather than bound by
     * ButterKnife. They are reassigned on every fetch, so they always point at the current header.
     */
    TabLayout mTab;
    SimpleDraweeView left;
    SimpleDraweeView right;
    ViewPager viewpager;
    RelativeLayout rlSetting;
    RelativeLayout rlAddKid;
    ImageView ivDefault_null_head;
    /**
     * Child names in the child list's order, one per tab. They also serve as the adapter's page
     * titles.
     */
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Index of the selected child into mdata, babyInfo and titles. It is saved in SPUtil under
     * currentSelectedTab and clamped to the last index when the list gets shorter.
     */
    private int currentSelectedTab = 0;
    Unbinder unbinder;
    private TextView babyName;
    private TextView babyClassName;
    /**
     * Child ids of the latest list, in list order. Index i matches mdata, babyInfo and the tab at
     * i.
     */
    private ArrayList<String> childIDS = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Class details, one slot per child index. Each slot starts as an empty DataBean and is
     * replaced when that child's class request answers with status 200.
     */
    private ArrayList<ChildClassListBean.DataBean> babyInfo = new ArrayList<>();
    /**
     * Number of class requests still awaited for the current load. It starts at 0 because childIDS
     * is still empty when this field is initialised. fetchData resets it to the child count.
     */
    int totalqingqiu = childIDS.size();
    /**
     * Counts the child-list loads. The sticky event and onViewCreated each start one, and only the
     * last load's answers (and its class requests') build the tabs.
     */
    private int loads;
    /**
     * Child list of the latest successful load, taken from babyListBean.getData(). Tabs, arrows
     * and the stored child fields are all read from it by index.
     */
    private List<BabyListBean.DataBean> mdata;
    /**
     * The latest child-list answer with status 200. The click handlers read it to pass the
     * selected child, or the whole list, to other screens.
     */
    private BabyListBean babyListBean;
    BroadcastReceiver mReceiver;
    LocalBroadcastManager broadcastManager;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyFragment.java", MyFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.evlefen.fragment.MyFragment", "android.view.View", "view", "", "void"), 386);
    }


    /**
     * Rebuilds the header and starts the child-list and order-count requests. The child list is
     * requested only when a member id is stored, so without one the header stays empty. Tabs
     * appear later, once every class request of this load has answered.
     */
    @Override
    public void fetchData() {
        llContainer.removeAllViews();
        View inflate = View.inflate(context, R.layout.a_mine_center_top, null);
        left = inflate.findViewById(R.id.iv_left_head);
        right = inflate.findViewById(R.id.iv_right_head);
        rlSetting = inflate.findViewById(R.id.rl_setting);
        mTab = inflate.findViewById(R.id.tab);
        ivDefault_null_head = inflate.findViewById(R.id.iv_default_null_head);
        rlAddKid = inflate.findViewById(R.id.rl_add_kid);
        viewpager = inflate.findViewById(R.id.viewpager);
        babyName = inflate.findViewById(R.id.name);
        babyClassName = inflate.findViewById(R.id.class_name);
        llContainer.addView(inflate);

        // Both header listeners send their clicks through the login advice, like the entries
        // handled in onViewClickedBody.
        rlSetting.setOnClickListener(new MyFragment$1(this));


        rlAddKid.setOnClickListener(new MyFragment$2(this));

        if (!TextUtils.isEmpty(SPUtil.getMemberId(context))) {
            // Cleared before the request so that ids and class slots from an earlier load cannot
            // mix with this one.
            childIDS.clear();
            babyInfo.clear();
            // Each fetch takes the next number, and its callbacks drop themselves once a newer
            // fetch has started. Example: fetches 1 and 2 overlap and fetch 1's answer arrives
            // last; since 1 != 2, that answer is ignored.
            final int load = ++loads;
            HttpUtils.getHttpMessage("https://api.backend.example/tongban-api-2/child/getChildList?member_id=" + SPUtil.getMemberId(context), BabyListBean.class, new RequestCallBack<BabyListBean>() {
                @Override
                public void requestSuccess(BabyListBean bean) {

                    // Ends the refresh before the stale check, so the spinner stops even when the
                    // answer is discarded.
                    refreshLayout.finishRefresh();
                    if (load != loads) {
                        return;
                    }

                    if (bean.getStatus() == 200) {
                        babyListBean = bean;
                        // No children: the header shows a prompt and the default head, and the
                        // pager is hidden. Listeners are told change_kid through both EventBus and
                        // a local broadcast. The stored child fields are then blanked so other
                        // screens see no selected child.
                        if (bean.getData() == null || bean.getData().size() == 0) {
                            babyName.setText("尚未添加孩子信息");
                            ivDefault_null_head.setVisibility(View.VISIBLE);
                            babyClassName.setText("");
                            viewpager.setVisibility(View.GONE);

                            EventBus.getDefault().postSticky(new MyEvent("change_kid", "4"));
                            Intent intent = new Intent("change_kid");
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                            SPUtil.put(context, "class_id", "");
                            SPUtil.put(context, "child_id", "");
                            SPUtil.put(context, "child_head", "");
                            SPUtil.put(context, "child_name", "");
                            SPUtil.put(context, "grade_id", "");

                            SPUtil.put(context, "join_time", "");
                            SPUtil.put(context, "institution_name", "");
                            SPUtil.put(context, "grade_name", "");
                            SPUtil.put(context, "class_name", "");
                            SPUtil.put(context, "class_codename", "");
                            SPUtil.put(context, "", "未绑定孩子");


                        } else {
                            viewpager.setVisibility(View.VISIBLE);
                            ivDefault_null_head.setVisibility(View.GONE);

                            // Titles are cleared here but fragments is replaced below, so each
                            // load's tabs and pages start from empty lists.
                            mdata = babyListBean.getData();
                            titles.clear();

                            // Names and ids are appended in list order, so tab i, childIDS at i
                            // and mdata at i all describe the same child.
                            for (int i = 0; i < mdata.size(); i++) {
                                BabyListBean.DataBean item = mdata.get(i);
                                titles.add(item.getChild_name());

                                String child_id = item.getChild_id();
                                childIDS.add(child_id);

                            }
                            // One answer is expected per child. Example: three children set the
                            // count to 3, and the third answer, success or error, brings it to 0
                            // and builds the tabs.
                            totalqingqiu = childIDS.size();
                            // Drops the old adapter and starts a new page list, so initTablayout
                            // adds only this load's KidFragments.
                            fragmentStatePagerAdapter = null;
                            fragments = new ArrayList<>();

                            // The placeholder slot must exist before the request goes out.
                            // postChildClassList replaces it by index, and a failed or non-200
                            // answer leaves the placeholder as that child's class details.
                            for (int i = 0; i < childIDS.size(); i++) {
                                babyInfo.add(new ChildClassListBean.DataBean());
                                postChildClassList(childIDS.get(i), i, load);
                            }

                        }
                    } else {
                        // A non-200 child list only shows a toast. The header, tabs and stored
                        // child fields stay as they were.
                        showToast("获取孩子列表出错");

                    }
                }

                @Override
                public void requestError(String msg, int requestCode) {
                    refreshLayout.finishRefresh();
                    showToast("获取孩子列表出错了");
                }
            });
        }

        // The order count is requested on every fetch, whether or not a member id is stored.
        // Errors are ignored and leave the previous count on screen.
        HttpUtils.getHttpMessage("https://api.backend.example/tongban-api-2/user/getMemberOrder?member_id=" + SPUtil.getMemberId(context), MemberOrderCoundBean.class, new RequestCallBack<MemberOrderCoundBean>() {
            @Override
            public void requestSuccess(MemberOrderCoundBean bean) {
                if (bean.getStatus() == 200) {
                    tvShopOrder.setText("" + bean.getData().getShop_number());
                }
            }

            @Override
            public void requestError(String msg, int requestCode) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        HttpUtils.getHttpMessage("https://api.backend.example/tongban-api-2/user/getMemberOrder?member_id=" + SPUtil.getMemberId(context), MemberOrderCoundBean.class, new RequestCallBack<MemberOrderCoundBean>() {
            @Override
            public void requestSuccess(MemberOrderCoundBean bean) {
                if (bean.getStatus() == 200) {
                    tvShopOrder.setText("" + bean.getData().getShop_number());
                }
            }

            @Override
            public void requestError(String msg, int requestCode) {

            }
        });
    }

    @Override
    protected void initView(View parent) {
        EventBus.getDefault().registerSticky(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                fetchData();

            }
        });
        // Only pull-to-refresh is used, and each refresh reruns fetchData.
        refreshLayout.setEnableLoadmore(false);
    }

    /**
     * Called for each posted MyEvent through EventBus's onEvent method naming. login and
     * baby_info_change refetch and then remove themselves from the sticky store, so a later
     * registration does not refetch again. logout refetches but is not removed, so if it was
     * posted sticky, the next registerSticky delivers it once more. pagenet shows its code as a
     * toast.
     */
    public void onEvent(MyEvent event) {
        if ("login".equals(event.getType())) {

            fetchData();
            EventBus.getDefault().removeStickyEvent(event);
        }
        if ("logout".equals(event.getType())) {
            fetchData();
        }
        if ("baby_info_change".equals(event.getType())) {

            fetchData();
            EventBus.getDefault().removeStickyEvent(event);
        }
        if ("pagenet".equals(event.getType())) {
            showToast(event.getCode());
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_my;
    }

    /**
     * Unregisters from EventBus with the view, since initView registers again each time the tab
     * host creates the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs the entry chosen by view id once the login advice lets the click through. Entries that
     * need a child attach the one at currentSelectedTab only when the child list is non-empty.
     * With no children the screen still opens, just without that extra.
     */
    static final void onViewClickedBody(MyFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {


            case R.id.ll_yaoqing:
                Intent intent2 = new Intent(fragment.context, AddNewMemberActivity.class);
                if (fragment.babyListBean != null && fragment.babyListBean.getData() != null && fragment.babyListBean.getData().size() != 0) {
                    intent2.putExtra("baby_selected", (Serializable) fragment.babyListBean.getData().get(fragment.currentSelectedTab));
                }
                fragment.startActivity(intent2);
                break;

            case R.id.ll_vip:
                Intent intent3 = new Intent(fragment.context, MyVipActivity.class);
                if (fragment.babyListBean != null && fragment.babyListBean.getData() != null && fragment.babyListBean.getData().size() != 0) {
                    intent3.putExtra("baby_selected", (Serializable) fragment.babyListBean.getData().get(fragment.currentSelectedTab));

                }
                fragment.startActivity(intent3);
                break;


            case R.id.ll_wodejifen:
                fragment.newActivity(IntegrallistActivity.class);
                break;
            case R.id.ll_tongquanshoucang:
                fragment.newActivity(TongQuanCollectActivity.class);
                break;


            case R.id.ll_task_center:
                fragment.newActivity(MyTaskActivity.class);
                break;

            case R.id.ll_dingyue:
                fragment.newActivity(MyDingYueActivity.class);
                break;

            case R.id.ll_shouhuodizhi:
                fragment.newActivity(ReceiveAddressActivity.class);
                break;


            case R.id.ll_shop_order:
                fragment.newActivity(ShoppingOrderActivity.class);
                break;

            case R.id.ll_book_order:
                fragment.newActivity(MyBookOrderActivity.class);
                break;


            case R.id.ll_jigou_order:
                fragment.newActivity(MyJiGouOrderActivity.class);
                break;


            // Without a stored member id this entry opens the login screen instead of the course
            // list.
            case R.id.ll_mycourse:
                if (TextUtils.isEmpty(SPUtil.getMemberId(fragment.context))) {
                    fragment.newActivity(LoginActivity.class);
                } else {
                    fragment.newActivity(CourseListActivity.class);
                }
                break;

            case R.id.ll_my_history:
                fragment.newActivity(MyFeetHistoryActivity.class);
                break;

            case R.id.ll_message:

                Intent intent1 = new Intent(fragment.context, MyMessageActivity.class);
                if (fragment.babyListBean != null && fragment.babyListBean.getData() != null && fragment.babyListBean.getData().size() != 0) {
                    intent1.putExtra("baby_selected", (Serializable) fragment.babyListBean.getData().get(fragment.currentSelectedTab));
                }
                fragment.startActivity(intent1);
                break;
            // This screen gets the whole child list plus the selected index instead of a single
            // child.
            case R.id.ll_baby_class:
                Intent intent = new Intent(fragment.context, BabyClassActivity.class);
                if (fragment.babyListBean != null && fragment.babyListBean.getData() != null && fragment.babyListBean.getData().size() != 0) {
                    intent.putExtra("baby_list", fragment.babyListBean);
                    intent.putExtra("current", fragment.currentSelectedTab);
                }
                fragment.startActivity(intent);
                break;

            case R.id.ll_shipu:
                Intent intent4 = new Intent(fragment.context, EveryDayEatActivity.class);
                if (fragment.babyListBean != null && fragment.babyListBean.getData() != null && fragment.babyListBean.getData().size() > 0) {
                    intent4.putExtra("baby_selected", (Serializable) fragment.babyListBean.getData().get(fragment.currentSelectedTab));
                }
                fragment.startActivity(intent4);

                break;

            // This entry puts the whole BabyListBean under baby_selected, the same key the other
            // entries use for a single child.
            case R.id.ll_qiandao:
                Intent intent5 = new Intent(fragment.context, QianDaoActivity.class);
                if (fragment.babyListBean != null && fragment.babyListBean.getData() != null && fragment.babyListBean.getData().size() != 0) {
                    intent5.putExtra("baby_selected", fragment.babyListBean);
                }
                fragment.startActivity(intent5);

                break;

            case R.id.rl_add_kid:
                fragment.newActivity(AddNewBabyActivity.class);
                break;

            // The host activity must be MainActivity, or the cast fails. This does the same as the
            // header's settings listener.
            case R.id.rl_setting:
                ((MainActivity) fragment.getActivity()).mDrawerlayout.openDrawer(Gravity.LEFT);
                break;

            default:
                break;
        }
    }

    /**
     * ButterKnife binds every listed id to this method. The method only wraps the click in a
     * MyFragment$AjcClosure1 with its join point and hands them to LoginAspect's aroundLogin,
     * which decides whether onViewClickedBody runs. Anything thrown inside passes through rethrow
     * unchanged.
     */
    @OnClick({R.id.ll_shop_order, R.id.ll_vip, R.id.ll_yaoqing, R.id.ll_jigou_order,
            R.id.ll_mycourse, R.id.ll_task_center, R.id.ll_book_order,
            R.id.ll_wodejifen, R.id.ll_message, R.id.ll_qiandao,
            R.id.ll_tongquanshoucang, R.id.ll_dingyue, R.id.ll_shouhuodizhi,
            R.id.ll_my_history, R.id.ll_baby_class, R.id.ll_shipu,
            R.id.rl_add_kid, R.id.rl_setting})
    @Login
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LoginAspect.aspectOf().aroundLogin(new MyFragment$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds tabs and pages from mdata once all class answers of the current load are in. It then
     * restores the saved selection and writes the selected child into SPUtil. It needs titles,
     * mdata and babyInfo to have the same length and at least one entry, because the restore step
     * reads index currentSelectedTab from each.
     */
    private void initTablayout() {
        for (int i = 0; i < titles.size(); i++) {
            mTab.addTab(mTab.newTab().setText(titles.get(i)));
        }

        // One KidFragment per child, built from its head, name, institution and class line, and
        // id.
        for (int i = 0; i < titles.size(); i++) {
            BabyListBean.DataBean babyBean = mdata.get(i);

            Log.i("kid_tabs", "initTablayout: " + babyBean.getChild_head());
            // Missing or empty institution and class names become placeholders. Example:
            // institution null and class "A" give "无机构 | A".
            String s = ("".equals(babyBean.getInstitution_name()) || babyBean.getInstitution_name() == null ? "无机构" : babyBean.getInstitution_name()) + " | " +
                    ("".equals(babyBean.getClass_name()) || babyBean.getClass_name() == null ? "无班级" : babyBean.getClass_name());


            KidFragment kidFragment = KidFragment.newInstance(babyBean.getChild_head(), babyBean.getChild_name(), s, babyBean.getChild_id());
            fragments.add(kidFragment);
        }

        // Clamps an index left over from a longer list. Example: tab 2 was selected and the list
        // shrinks to two children, so the index becomes 1.
        if (currentSelectedTab > titles.size() - 1) {
            currentSelectedTab = titles.size() - 1;
        }

        if (titles.size() > 0) {

            BabyListBean.DataBean DataBean = mdata.get(currentSelectedTab);

            // The left arrow starts hidden. The right arrow shows the next child's head when one
            // exists.
            left.setVisibility(View.GONE);
            if (currentSelectedTab + 1 < mdata.size()) {
                right.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(babyListBean.getData().get(currentSelectedTab + 1).getChild_head())) {
                    right.setImageURI(Uri.parse(babyListBean.getData().get(currentSelectedTab + 1).getChild_head()));
                }
            } else {
                right.setVisibility(View.GONE);
            }
            // The header text starts on child 0. Restoring a saved tab other than 0 below fires
            // onTabSelected, which rewrites it for that child.
            babyName.setText(mdata.get(0).getChild_name());
            String s = ("".equals(mdata.get(0).getInstitution_name()) || mdata.get(0).getInstitution_name() == null ? "无机构" : mdata.get(0).getInstitution_name()) + " | " +
                    ("".equals(mdata.get(0).getClass_name()) || mdata.get(0).getClass_name() == null ? "无班级" : mdata.get(0).getClass_name());


            babyClassName.setText(s);
        }


        // getItem, getCount and getPageTitle read the fragments and titles fields each time they
        // are called.
        fragmentStatePagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        viewpager.setAdapter(fragmentStatePagerAdapter);

        // setupWithViewPager refills the tabs from the adapter's page titles, so the custom views
        // are attached to those tabs afterwards.
        mTab.setupWithViewPager(viewpager);
        mTab.setTabsFromPagerAdapter(fragmentStatePagerAdapter);


        // Each tab gets a custom view. getTabView styles tab 0 as selected because the pager opens
        // on page 0.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = mTab.getTabAt(i);
            tab.setCustomView(getTabView(i, titles));
        }

        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // On each selection, this stores the index and copies the child's fields into SPUtil.
            // It then refreshes circle_time from the child's class list and announces change_kid
            // through EventBus and a local broadcast. Last, it redraws the arrows and the header
            // text.
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                if (tab != null) {
                    currentSelectedTab = tab.getPosition();

                    View tab_view = tab.getCustomView();
                    if (null != tab_view) {
                        TextView tab_tv = tab_view.findViewById(R.id.tv_name);
                        ImageView tv_dian = tab_view.findViewById(R.id.tv_dian);
                        tv_dian.setVisibility(View.VISIBLE);
                        setTextBold(tab_tv);
                    }

                    SPUtil.put(context, "currentSelectedTab", currentSelectedTab);

                    // babyInfo supplies the class details (join time, grade name, codename), and
                    // mdata supplies the rest.
                    ChildClassListBean.DataBean childClassListBean = babyInfo.get(currentSelectedTab);

                    SPUtil.put(context, "class_id", childClassListBean.getClass_id() + "");
                    SPUtil.put(context, "child_id", mdata.get(currentSelectedTab).getChild_id());
                    SPUtil.put(context, "child_head", mdata.get(currentSelectedTab).getChild_head());
                    SPUtil.put(context, "child_name", mdata.get(currentSelectedTab).getChild_name());
                    SPUtil.put(context, "grade_id", mdata.get(currentSelectedTab).getGrade_id() + "");

                    // This second class_id write, taken from mdata, is the value that stays
                    // stored.
                    SPUtil.put(context, "class_id", mdata.get(currentSelectedTab).getClass_id() + "");
                    SPUtil.put(context, "join_time", childClassListBean.getJoin_time() + "");
                    SPUtil.put(context, "institution_id", mdata.get(currentSelectedTab).getInstitution_id() + "");
                    SPUtil.put(context, "institution_name", mdata.get(currentSelectedTab).getInstitution_name() + "");
                    SPUtil.put(context, "grade_name", childClassListBean.getGrade_name() + "");
                    SPUtil.put(context, "class_name", mdata.get(currentSelectedTab).getClass_name() + "");
                    SPUtil.put(context, "class_codename", childClassListBean.getClass_codename() + "");

                    SPUtil.put(context, "", mdata.get(currentSelectedTab).getParent_role_name());

                    // circle_time comes from the child's first class, or is 0 when the child has
                    // none. A failed request or a non-200 status leaves the stored value as it
                    // was.
                    HttpUtils.getHttpMessage("https://api.backend.example/tongban-api-2/class/getChildClassList?child_id=" + mdata.get(currentSelectedTab).getChild_id(),
                            ChildClassListBean.class, new RequestCallBack<ChildClassListBean>() {
                                @Override
                                public void requestSuccess(ChildClassListBean childClassListBean) {
                                    if (childClassListBean.getStatus() == 200) {
                                        List<ChildClassListBean.DataBean> data = childClassListBean.getData();

                                        if (data != null && data.size() > 0) {

                                            SPUtil.put(context, "circle_time", data.get(0).getCircle_time());
                                            Log.i("kid_circle_time", "切换孩子有班级" + data.get(0).getCircle_time());
                                        } else {
                                            SPUtil.put(context, "circle_time", 0);
                                            Log.i("kid_circle_time", "切换孩子没有班级  0");
                                        }
                                    }
                                }

                                @Override
                                public void requestError(String msg, int requestCode) {

                                }
                            });


                    EventBus.getDefault().postSticky(new MyEvent("change_kid", "4"));

                    Intent intent = new Intent("change_kid");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                    BabyListBean.DataBean dataBean2 = mdata.get(currentSelectedTab);

                    // The arrows show the neighbouring children's heads. Example with three
                    // children: tab 0 hides the left arrow and shows child 1 on the right. Tab 2
                    // hides the right arrow and shows child 1 on the left. Tab 1 shows child 0 and
                    // child 2, and a missing next head falls back to the default head image.
                    if (currentSelectedTab == 0) {
                        left.setVisibility(View.GONE);

                        if (currentSelectedTab + 1 < mdata.size()) {
                            right.setVisibility(View.VISIBLE);

                            if (!TextUtils.isEmpty(mdata.get(currentSelectedTab + 1).getChild_head())) {
                                right.setImageURI(Uri.parse(mdata.get(currentSelectedTab + 1).getChild_head()));
                            }
                        } else {
                            right.setVisibility(View.GONE);
                        }
                    } else if (currentSelectedTab == mdata.size() - 1) {
                        right.setVisibility(View.GONE);

                        if (currentSelectedTab - 1 >= 0) {
                            left.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(mdata.get(currentSelectedTab - 1).getChild_head())) {
                                left.setImageURI(Uri.parse(mdata.get(currentSelectedTab - 1).getChild_head()));
                            }
                        } else {
                            left.setVisibility(View.GONE);
                        }
                    } else {
                        if (!TextUtils.isEmpty(mdata.get(currentSelectedTab - 1).getChild_head())) {
                            left.setVisibility(View.VISIBLE);
                            left.setImageURI(Uri.parse(mdata.get(currentSelectedTab - 1).getChild_head()));
                        } else {
                            left.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(mdata.get(currentSelectedTab + 1).getChild_head())) {
                            right.setVisibility(View.VISIBLE);
                            right.setImageURI(Uri.parse(mdata.get(currentSelectedTab + 1).getChild_head()));
                        } else {
                            right.setImageResource(R.mipmap.head);
                        }

                    }
                    babyName.setText(mdata.get(currentSelectedTab).getChild_name());
                    String s = ("".equals(mdata.get(currentSelectedTab).getInstitution_name()) || mdata.get(currentSelectedTab).getInstitution_name() == null ? "无机构" : mdata.get(currentSelectedTab).getInstitution_name()) + " | " +
                            ("".equals(mdata.get(currentSelectedTab).getClass_name()) || mdata.get(currentSelectedTab).getClass_name() == null ? "无班级" : mdata.get(currentSelectedTab).getClass_name());

                    babyClassName.setText(s);

                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Undoes the selected styling: the dot is hidden and the name is set back to
                // normal weight.
                View tab_view = tab.getCustomView();
                TextView tab_tv = tab_view.findViewById(R.id.tv_name);
                ImageView tv_dian = tab_view.findViewById(R.id.tv_dian);
                tv_dian.setVisibility(View.GONE);
                setTextUnBold(tab_tv);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Shrink every tab to the width of its label text
        mTab.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after the tab strip has been laid out. It reads each tab's
                // private textView field by reflection. If that field is missing or inaccessible,
                // the exception is printed and the tabs keep their default size.
                try {

                    LinearLayout mTabStrip = (LinearLayout) mTab.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        Field mTabTextView = tabView.getClass().getDeclaredField("textView");
                        mTabTextView.setAccessible(true);
                        TextView mTextView = (TextView) mTabTextView.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        int width = mTextView.getWidth();
                        // The text has not been laid out yet, so it is measured unconstrained and
                        // widened by 1.9. Example: a 50 px label gives a 95 px tab.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = (int) (mTextView.getMeasuredWidth() * 1.9);
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = 0;
                        params.rightMargin = 0;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });

        // Restores the saved index, 0 if none, and clamps it. Example: a saved 3 with two children
        // becomes 1.
        currentSelectedTab = (Integer) SPUtil.get(context, "currentSelectedTab", 0);
        if (currentSelectedTab > titles.size() - 1) {
            currentSelectedTab = titles.size() - 1;
        }
        // select() fires onTabSelected only when the tab actually changes; selecting the tab that
        // is already current counts as a reselection, which does nothing here. That is why the
        // writes below store the child's fields either way.
        mTab.getTabAt(currentSelectedTab).select();
        SPUtil.put(context, "child_head", mdata.get(currentSelectedTab).getChild_head());
        SPUtil.put(context, "child_name", mdata.get(currentSelectedTab).getChild_name());

        Intent intent = new Intent("change_kid");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        ChildClassListBean.DataBean childClassListBean = babyInfo.get(currentSelectedTab);
        SPUtil.put(context, "class_id", childClassListBean.getClass_id() + "");
        SPUtil.put(context, "child_id", mdata.get(currentSelectedTab).getChild_id());
        SPUtil.put(context, "child_head", mdata.get(currentSelectedTab).getChild_head());
        SPUtil.put(context, "child_name", mdata.get(currentSelectedTab).getChild_name());
        SPUtil.put(context, "grade_id", mdata.get(currentSelectedTab).getGrade_id() + "");

        SPUtil.put(context, "join_time", childClassListBean.getJoin_time() + "");
        SPUtil.put(context, "institution_id", mdata.get(currentSelectedTab).getInstitution_id() + "");
        SPUtil.put(context, "institution_name", mdata.get(currentSelectedTab).getInstitution_name() + "");
        SPUtil.put(context, "grade_name", childClassListBean.getGrade_name() + "");
        SPUtil.put(context, "class_name", mdata.get(currentSelectedTab).getClass_name() + "");
        SPUtil.put(context, "class_codename", childClassListBean.getClass_codename() + "");
        SPUtil.put(context, "", mdata.get(currentSelectedTab).getParent_role_name());
        // Here circle_time comes from the child list, not from a class request as it does in
        // onTabSelected.
        SPUtil.put(context, "circle_time", mdata.get(currentSelectedTab).getCircle_time());
        Log.i("kid_circle_time", "onTabSelected222222: " + mdata.get(currentSelectedTab).getCircle_time());


        // Posted sticky, so subscribers that register later with registerSticky still receive the
        // latest change_kid.
        EventBus.getDefault().postSticky(new MyEvent("change_kid", "4"));

        Intent intent1 = new Intent("change_kid");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);


        // Collects only children whose class and institution ids are both non-empty.
        // postChildClassList sets both to "" for a child without a class, so such children are
        // left out of what putQRCode stores.
        ArrayList<Erweima> list_erweima = new ArrayList<>();
        for (int i = 0; i < mdata.size(); i++) {

            BabyListBean.DataBean dataBean = mdata.get(i);

            if (!dataBean.getClass_id().equals("") && !dataBean.getInstitution_id().equals("")) {
                Erweima erweima = new Erweima();
                erweima.setT_child_guid(dataBean.getGuid());
                erweima.setT_child_name(dataBean.getChild_name());
                erweima.setT_file_head(dataBean.getChild_head());
                list_erweima.add(erweima);
            }
        }

        SPUtil.putQRCode(context, list_erweima);
    }

    /**
     * Inflates one custom tab view. Position 0 starts bold with its dot shown to match the pager's
     * first page. onTabSelected and onTabUnselected move that styling afterwards.
     */
    private View getTabView(int currentPosition, ArrayList<String> list) {
        View v = LayoutInflater.from(context).inflate(R.layout.mine_center_tab, null);
        TextView tv = v.findViewById(R.id.tv_name);
        ImageView iv = v.findViewById(R.id.tv_dian);
        tv.setText(list.get(currentPosition));
        if (currentPosition == 0) {
            setTextBold(tv);
            iv.setVisibility(View.VISIBLE);
        }
        return v;
    }

    private void setTextBold(TextView tab_tv) {
        tab_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void setTextUnBold(TextView tab_tv) {
        tab_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * Requests one child's class list and stores the first class at the child's index in babyInfo
     * and on that child's bean in babyListBean. Every answer of the current load, success or
     * error, counts totalqingqiu down, and the one that reaches 0 builds the tabs.
     */
    private void postChildClassList(String childID, final int currentPosition, final int load) {

        HttpUtils.getHttpMessage("https://api.backend.example/tongban-api-2/class/getChildClassList?child_id=" + childID, ChildClassListBean.class, new RequestCallBack<ChildClassListBean>() {
            @Override
            public void requestSuccess(ChildClassListBean bean) {
                // A stale answer returns before the count-down, so it can neither change the newer
                // load's data nor start its build early.
                if (load != loads) {
                    return;
                }
                if (bean.getStatus() == 200) {

                    List<ChildClassListBean.DataBean> data = bean.getData();

                    // Only the first class is used when a child belongs to several.
                    if (data != null && data.size() > 0) {
                        ChildClassListBean.DataBean childClass = data.get(0);
                        // Stored at the child's index, whatever order the answers arrive in.
                        babyInfo.set(currentPosition, childClass);
                        BabyListBean.DataBean dataBean = babyListBean.getData().get(currentPosition);
                        // Each value is stored as a string built with "" + value.
                        dataBean.setInstitution_id("" + childClass.getInstitution_id());
                        dataBean.setGrade_id("" + childClass.getGrade_id());
                        dataBean.setInstitution_name("" + childClass.getInstitution_name());
                        dataBean.setClass_id("" + childClass.getClass_id());
                        dataBean.setClass_name("" + childClass.getClass_name());
                    } else {
                        // No class: the slot gets a blank bean and the child's fields become empty
                        // strings. The tab line then shows the placeholders.
                        ChildClassListBean.DataBean childClass = new ChildClassListBean.DataBean();
                        babyInfo.set(currentPosition, childClass);
                        BabyListBean.DataBean dataBean = babyListBean.getData().get(currentPosition);
                        dataBean.setInstitution_id("");
                        dataBean.setGrade_id("");
                        dataBean.setInstitution_name("");
                        dataBean.setClass_id("");
                        dataBean.setClass_name("");
                    }
                } else {
                    // A non-200 answer keeps the placeholder slot and leaves the child's fields as
                    // the child list gave them.
                    showToast("孩子班级列表获取失败了");
                }

                // The tabs are built once every child's class request has answered
                totalqingqiu--;
                Log.i("totalqingqiu", "requestSuccess: " + totalqingqiu);
                if (totalqingqiu == 0) {
                    initTablayout();
                }
            }

            @Override
            public void requestError(String msg, int requestCode) {
                if (load != loads) {
                    return;
                }
                totalqingqiu--;
                Log.i("totalqingqiu", "requestSuccess: " + totalqingqiu);
                Log.e("totalqingqiu", "requestSuccess: " + msg);
                if (totalqingqiu == 0) {
                    initTablayout();
                }
            }
        });

    }

    /**
     * Throws any Throwable as it is through the unchecked cast to T, so onViewClicked needs no
     * throws clause and no wrapping.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
