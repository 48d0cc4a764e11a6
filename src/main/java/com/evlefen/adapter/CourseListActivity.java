/*
 * Hosts two course lists, the user's own courses and institution courses, as pages of a ViewPager
 * with two tabs above it. Tab taps move the pager and swipes update the tab highlight through
 * setTypeView, so both stay in step. The title-bar right text opens the purchase history screen.
 */
package com.evlefen.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.activity.CourseGouMaiListActivity;
import com.evlefen.base.BaseActivity;
import com.evlefen.fragment.JiGouCourseListFragment;
import com.evlefen.fragment.MyCourseListFragment;

import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends BaseActivity {

    @BindView(R.id.kecheng_type1)
    TextView kechengType1;
    @BindView(R.id.kecheng_type2)
    TextView kechengType2;
    @BindView(R.id.kechenglist_ll1)
    LinearLayout kechenglistLl1;
    @BindView(R.id.orgdetail_vp)
    ViewPager orgdetailVp;
    /**
     * Built in createView before the pager adapter is set, because getItem and getCount read it
     * directly.
     */
    private List<Fragment> list_fragment;

    @Override
    protected void createView() {
        list_fragment = new ArrayList<>();
        list_fragment.add(new MyCourseListFragment());
        list_fragment.add(new JiGouCourseListFragment());
        // The first tab is highlighted directly, since the page listener is added only after the
        // pager is set to page 0.
        setTypeView(0);
        orgdetailVp.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        orgdetailVp.setCurrentItem(0);
        orgdetailVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTypeView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * viewpager适配器
     *
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same fragment instances each time, so the pager holds exactly the two
            // pages created in createView.
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            return list_fragment.size();
        }
    }
    @Override
    protected void createDate() {
        super.createDate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_kechenglist;
    }

    @Override
    public String getTitleText() {
        return "我的课程";
    }

    @Override
    protected String getRightText() {
        return "购买记录";
    }

    @Override
    protected void getRightTextOnClick() {
        super.getRightTextOnClick();
        // Opens the purchase record list after the base class handler runs.
        newActivity(CourseGouMaiListActivity.class);
    }

    @OnClick({R.id.kecheng_type1, R.id.kecheng_type2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kecheng_type1:
                // setTypeView is also called directly so the tab is redrawn even when the pager is
                // already on that page and no page change fires.
                orgdetailVp.setCurrentItem(0);
                setTypeView(0);
                break;
            case R.id.kecheng_type2:
                orgdetailVp.setCurrentItem(1);
                setTypeView(1);
                break;
        }
    }
    /**
     * Gives the chosen tab the highlight background and clears the other with resource 0; any
     * index other than 0 or 1 changes nothing.
     */
    private void setTypeView(int i) {
        switch (i) {
            case 0:
                kechengType1.setBackgroundResource(R.drawable.bookslisttopbg);
                kechengType2.setBackgroundResource(0);
                break;
            case 1:
                kechengType2.setBackgroundResource(R.drawable.bookslisttopbg);
                kechengType1.setBackgroundResource(0);
                break;
        }
    }
}
