/*
 * Shows purchase records as two pages in a ViewPager, each a separate fragment, with two tab
 * labels above them. Tapping a label selects its page, and swiping to a page highlights its label;
 * setTypeView does the highlighting in both cases, so the selected page and the highlighted tab
 * stay in step.
 */
package com.evlefen.activity;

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
import com.evlefen.base.BaseActivity;
import com.evlefen.fragment.MyCourseJiGouOrderListFragment;
import com.evlefen.fragment.MyCourseOrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class CourseGouMaiListActivity extends BaseActivity {
    /**
     * The order of this list defines the page indices that the tabs and setTypeView use: index 0
     * is the first fragment added, index 1 the second.
     */
    private List<Fragment> list_fragment;

    @BindView(R.id.kecheng_type1)
    TextView kechengType1;
    @BindView(R.id.kecheng_type2)
    TextView kechengType2;

    @BindView(R.id.kechenglist_ll1)
    LinearLayout kechenglistLl1;
    @BindView(R.id.orgdetail_vp)
    ViewPager orgdetailVp;

    @Override
    protected void createView() {
        list_fragment = new ArrayList<>();
        list_fragment.add(new MyCourseOrderListFragment());
        list_fragment.add(new MyCourseJiGouOrderListFragment());
        // The first tab is highlighted before the adapter is set, matching the page shown at
        // start.
        setTypeView(0);
        orgdetailVp.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        orgdetailVp.setCurrentItem(0);
        orgdetailVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Swiping reaches only this callback, so without it the highlight would stay on
                // the old tab.
                setTypeView(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @OnClick({R.id.kecheng_type1, R.id.kecheng_type2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // setTypeView is called here as well as from onPageSelected; the second call only
            // reapplies the same backgrounds.
            case R.id.kecheng_type1:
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
     * Serves the fragment instances held in list_fragment, so every page count and index comes
     * from that list.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            return list_fragment.size();
        }
    }

    /**
     * Moves the highlight background to one tab; resource 0 removes the other tab's background.
     * Values other than 0 and 1 change nothing.
     */
    private void setTypeView(int type) {
        switch (type) {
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

    @Override
    public int getLayoutId() {
        return R.layout.layout_kechenglist;
    }

    @Override
    public String getTitleText() {
        return "购买记录";
    }
}
