/*
 * Hosts three check-in record pages in a tabbed ViewPager and offers a leave request through the
 * title bar's right-hand text. createView builds one QianDaoRecordFragment per tab title, passing
 * the tab index as a string, and keeps all three in memory. When the activity comes back from
 * being stopped, every fragment that has a view is refreshed. The child from the baby_info extra
 * is forwarded to QingJiaActivity under the key baby_selected.
 */
package com.evlefen.mine.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.mine.bean.BabyListBean;
import com.evlefen.mine.fragment.QianDaoRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到记录：孩子由 extra "baby_info" 带来，分全部、已签到、未签到三页；右上角去请假
 */
public class QianDaoRecordActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private BabyListBean.DataBean babyInfo;
    /**
     * The title order fixes each fragment's type: index 0, 1 and 2 become "0", "1" and "2".
     */
    private String[] titles = {"全部", "已签到", "未签到"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_qiandao_record;
    }

    @Override
    public String getTitleText() {
        return "签到记录";
    }

    @Override
    protected String getRightText() {
        return "请假";
    }

    @Override
    protected void getRightTextOnClick() {
        // The extra key changes here from baby_info to baby_selected, which is the key
        // QingJiaActivity reads.
        Intent intent = new Intent(this, QingJiaActivity.class);
        intent.putExtra("baby_selected", babyInfo);
        startActivity(intent);
    }

    @Override
    protected void createView() {
        babyInfo = (BabyListBean.DataBean) getIntent().getSerializableExtra("baby_info");
        // type 与 QianDaoRecordAdapter 的 currentTab 一致：0 全部，1 已签到，2 未签到
        for (int i = 0; i < titles.length; i++) {
            // For example, the second tab (i = 1) gets the type "1".
            fragments.add(QianDaoRecordFragment.newInstance(i + ""));
        }
        // A limit equal to the page count keeps all three fragments created, so onRestart can
        // reach each one's view.
        viewpager.setOffscreenPageLimit(titles.length);
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance at that index instead of creating a new one.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The tab labels come from getPageTitle.
        mTab.setupWithViewPager(viewpager);
    }

    /**
     * 请假回来后刷新各页
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        for (Fragment fragment : fragments) {
            // Fragments whose view has not been created yet are skipped; onRefresh is called only
            // on fragments that have a view.
            if (fragment.getView() != null) {
                ((QianDaoRecordFragment) fragment).onRefresh();
            }
        }
    }
}
