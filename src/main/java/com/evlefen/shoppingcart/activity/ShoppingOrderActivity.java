/*
 * Shows the member's shop orders as four swipeable pages, one MyOrderFragment per tab.
 * initTablayout links the TabLayout to the ViewPager and replaces each tab with a custom view. The
 * custom text is marked selected as tabs change. After layout, each tab is narrowed to its text
 * width. The titles array and fragments list are matched by index, so both must keep the same
 * length and order.
 */
package com.evlefen.shoppingcart.activity;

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
import com.evlefen.shoppingcart.MyOrderFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:我的订单
 */

public class ShoppingOrderActivity extends BaseActivity {
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private FragmentPagerAdapter fragmentStatePagerAdapter;
    /**
     * Entry i labels fragment i; titles.length also drives the tab loops and the adapter's page
     * titles.
     */
    private String[] titles = new String[]{"全部", "待付款", "待收货", "已完成"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public String getTitleText() {
        return "我的商城订单";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_order;
    }

    @Override
    protected void createView() {
        initTablayout();

    }

    private void initTablayout() {

        // These tabs are replaced when setupWithViewPager rebuilds the tabs from the adapter's
        // titles.
        for (int i = 0; i < titles.length; i++) {
            mTab.addTab(mTab.newTab().setText(titles[i]));
        }

        // Each fragment gets its own argument string; the order they are added here is the order
        // of the pages and tabs.
        MyOrderFragment order0 = MyOrderFragment.newInstance("0");
        MyOrderFragment order1 = MyOrderFragment.newInstance("1");
        MyOrderFragment order4 = MyOrderFragment.newInstance("4");
        MyOrderFragment order5 = MyOrderFragment.newInstance("5");
        fragments.add(order0);
        fragments.add(order1);
        fragments.add(order4);
        fragments.add(order5);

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
        mTab.setupWithViewPager(viewpager);

        // Tabs are populated from the adapter again, so custom views must be set only after this
        // call.
        mTab.setTabsFromPagerAdapter(fragmentStatePagerAdapter);


        for (int i = 0; i < titles.length; i++) {
            // getTabAt(i) assumes the adapter produced at least titles.length tabs.
            mTab.getTabAt(i).setCustomView(getTabView(i, titles));

        }


        // The overrides do not call super, so these methods only toggle the selected state of the
        // tv_time text in each custom view.
        mTab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView tv = (TextView) customView.findViewById(R.id.tv_time);
                        tv.setSelected(true);
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView tv = (TextView) customView.findViewById(R.id.tv_time);
                        tv.setSelected(false);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });

        //调整宽度

        mTab.post(new Runnable() {

            @Override
            public void run() {

                // Posted to the view's queue so it runs after layout, when text widths can be
                // read; the tab strip is the TabLayout's first child.
                try {

                    LinearLayout tabLayout = (LinearLayout) mTab.getChildAt(0);

                    for (int i = 0; i < tabLayout.getChildCount(); i++) {

                        View tabView = tabLayout.getChildAt(i);

                        // Reads the tab view's private textView field by reflection; if the field
                        // is missing, the exception ends the loop and later tabs keep their
                        // default widths.
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");

                        mTextViewField.setAccessible(true);

                        TextView textView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        int width = textView.getWidth();

                        // Text that has not been laid out yet is measured without limits and then
                        // widened by 1.9, so a measured width of 40 px gives a tab width of 76.
                        if (width == 0) {

                            textView.measure(0, 0);

                            width = (int) (textView.getMeasuredWidth() * 1.9);

                        }

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView

                                .getLayoutParams();

                        // Tab width equals the text width, with padding and side margins removed,
                        // so tabs sit edge to edge.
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

    }

    /**
     * Inflated with a null parent, so the layout's root params are not applied; tv_time is the id
     * the selection listener looks up.
     */
    private View getTabView(int i, String[] titles) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.tablayout_tabs_orange_29,
                null);
        TextView tv = (TextView) tabView.findViewById(R.id.tv_time);
        tv.setText(titles[i]);
        return tabView;
    }
}
