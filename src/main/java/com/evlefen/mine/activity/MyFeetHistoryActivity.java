/*
 * Shows three history pages under a tab bar, each page a fragment held in a pager. initTablayout
 * connects the pager to the tab bar and replaces each tab with a custom label whose selected state
 * follows tab selection. After layout, it resizes every tab to its label's width, reading the
 * label through reflection. The titles array and the fragments list are matched by index, so their
 * orders must agree.
 */
package com.evlefen.mine.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.mine.fragment.MyHistoryHuaTiFragment;
import com.evlefen.mine.fragment.MyHistoryJiGouFragment;
import com.evlefen.mine.fragment.MyHistoryKeChengFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MyFeetHistoryActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private FragmentPagerAdapter fragmentStatePagerAdapter;
    /**
     * Index i titles fragment i, and the array's length also drives both tab loops.
     */
    private String[] titles = new String[]{"机构", "在线课程", "话题"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void createView() {
        initTablayout();
    }

    private void initTablayout() {
        for (int i = 0; i < titles.length; i++) {
            mTab.addTab(mTab.newTab().setText(titles[i]));
        }

        MyHistoryKeChengFragment keChengFragment = new MyHistoryKeChengFragment();
        MyHistoryJiGouFragment jiGouFragment = new MyHistoryJiGouFragment();
        MyHistoryHuaTiFragment huaTiFragment = new MyHistoryHuaTiFragment();

        // The fragments are added in title order, not in creation order, so the first tab shows
        // jiGouFragment.
        fragments.add(jiGouFragment);
        fragments.add(keChengFragment);
        fragments.add(huaTiFragment);

        // getItem returns the prebuilt instances from fragments rather than creating new ones.
        fragmentStatePagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                return titles[position];
            }
        };

        viewpager.setAdapter(fragmentStatePagerAdapter);
        // Binding to the pager removes the tabs added above and recreates one per adapter page,
        // using getPageTitle as the text, so custom views can only be set after this call.
        mTab.setupWithViewPager(viewpager);
        mTab.setTabsFromPagerAdapter(fragmentStatePagerAdapter);

        for (int i = 0; i < titles.length; i++) {
            // getTabAt finds a tab at every index here because the adapter supplies exactly
            // titles.length pages; each custom view carries its title in a tv_time label.
            mTab.getTabAt(i).setCustomView(getTabView(i, titles));
        }
        // These overrides do not call super, so this listener only toggles the label's selected
        // state; switching pages is left to the listener that setupWithViewPager installed.
        mTab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中了tab的逻辑
               if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView tv = customView.findViewById(R.id.tv_time);
                        // Marking the label selected lets any state-dependent resources on it
                        // change its look.
                        tv.setSelected(true);
                    }
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //还原tab的逻辑
               if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView tv = customView.findViewById(R.id.tv_time);
                        tv.setSelected(false);
                    }
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //重复点击，一般不需要用到

            }
        });

        //设置 tabLayout 下划线的宽度
        mTab.post(new Runnable() {
            @Override
            public void run() {
                // Runs from a post queued on the tab bar, so the tab views already exist and
                // usually have widths by then.
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) mTab.getChildAt(0);
                    // The tab bar's first child holds one view per tab, and each tab's label is
                    // read from its private textView field by reflection.
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的textView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        // 测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A label that has not been laid out reports 0, so it is measured
                        // unconstrained and the result scaled by 1.9: a measured 40 px gives 76
                        // px.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = (int) (mTextView.getMeasuredWidth() * 1.9);
                        }

                        //设置tab左右间距为0

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each tab takes exactly this width, with zero padding and zero side
                        // margins.
                        layoutParams.width = width;
                        layoutParams.leftMargin = 0;
                        layoutParams.rightMargin = 0;
                        tabView.setLayoutParams(layoutParams);
                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    // A missing field ends the loop, so tabs after the failing one keep their
                    // default sizes.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Inflates the custom tab layout without a parent and writes name[currentPosition] into its
     * tv_time label.
     */
    private View getTabView(int currentPosition, String[] name) {
        View view = LayoutInflater.from(this).inflate(R.layout.tablayout_tabs_orange_29, null);
        TextView textView = view.findViewById(R.id.tv_time);
        textView.setText(name[currentPosition]);
        return view;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_feet_history;
    }

    @Override
    public String getTitleText() {
        return "我的足迹";
    }
}
