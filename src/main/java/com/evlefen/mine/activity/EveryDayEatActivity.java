/*
 * Shows a week of meal plans for one child. createView reads the child record passed in the
 * intent, and createDate then fetches the week types from the server. On success it fills two
 * parallel lists and calls initTablayout, which builds one tab and one EveryDayEatFragment per
 * entry and links the TabLayout to the ViewPager. It also resizes the tab views and selects the
 * tab for today. Picking another child through ChangeBabyActivity finishes this screen and opens a
 * fresh one for the new record.
 */
package com.evlefen.mine.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.mine.bean.BabyListBean;
import com.evlefen.mine.bean.WeekTypeBean;
import com.evlefen.mine.fragment.EveryDayEatFragment;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EveryDayEatActivity extends BaseActivity {
    @BindView(R.id.fillStatusBarView)
    View fillStatusBarView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.child_class)
    public TextView childClass;
    @BindView(R.id.time)
    public TextView time;

    /**
     * dick_values and dick_keys are parallel lists: index i of each comes from the same response
     * entry. initTablayout pairs them by index when it creates fragments, so both must always have
     * the same length.
     */
    private ArrayList<String> dick_values = new ArrayList<>();
    private ArrayList<String> dick_keys = new ArrayList<>();
    /**
     * The child record from the "baby_selected" extra; its child, institution and class ids go to
     * every fragment. It is null when the intent has no such extra, and then createDate shows the
     * error view and sends no request.
     */
    private BabyListBean.DataBean dataBean;

    @Override
    public String getTitleText() {
        // This is the same condition that makes createDate stop with the error view.
        if (TextUtils.isEmpty(SPUtil.getGradeId(mContext)) || "-1".equals(SPUtil.getInstitutionId(mContext)))
            return "宝宝食谱";
        return "";
    }

    @Override
    protected void createDate() {
        // createDate reads dataBean, so createView must have run first to set it.
        if (dataBean == null) {
            showErrorView(4040, "暂无相关数据");
            return;
        }
        if (TextUtils.isEmpty(SPUtil.getGradeId(mContext)) || "-1".equals(SPUtil.getInstitutionId(mContext))) {
            showErrorView(4040, "暂无相关数据");
            return;
        }
        HttpUtils.getHttpMessage("https://api.kidsapp.example/tongban-api-2/common/getWeekType",
                WeekTypeBean.class, new RequestCallBack<WeekTypeBean>() {
                    @Override
                    public void requestSuccess(WeekTypeBean bean) {
                        // Only status 200 is treated as success; any other status shows the server
                        // message and leaves the tabs unbuilt.
                        if (bean.getStatus() == 200) {
                            showContentView();
                            // Both lists are cleared before refilling, so they hold only this
                            // response's entries, still index-aligned.
                            dick_values.clear();
                            dick_keys.clear();
                            List<WeekTypeBean.DataBean> data = bean.getData();
                            for (int i = 0; i < data.size(); i++) {
                                WeekTypeBean.DataBean bean1 = data.get(i);
                                dick_values.add(bean1.getDict_value());
                                dick_keys.add(bean1.getDict_key());
                            }
                            // Called only after both lists are complete, because initTablayout
                            // reads them by index.
                            initTablayout();
                        } else {
                            showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void requestError(String message, int code) {
                        showToast(message);
                    }
                });
    }

    @Override
    protected void createView() {
        dataBean = (BabyListBean.DataBean) getIntent().getSerializableExtra("baby_selected");
        showLoadingView();
    }

    /**
     * Holds one fragment per tab, in the same order as dick_values; the adapter and the tab
     * listener look fragments up by position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter fragmentStatePagerAdapter;


    /**
     * Builds the tabs and pages from dick_values and dick_keys, so it must run after they are
     * filled. It also attaches custom tab views, installs the selection listener, fixes tab widths
     * after layout and selects today's tab.
     */
    private void initTablayout() {
        for (int i = 0; i < dick_values.size(); i++) {
            mTab.addTab(mTab.newTab().setText(dick_values.get(i)));
        }

        // All fragments are created up front, each with its tab's value and key plus the selected
        // child's ids.
        for (int i = 0; i < dick_values.size(); i++) {
            EveryDayEatFragment fragment = EveryDayEatFragment.newInstance(dick_values.get(i), dick_keys.get(i),
                    dataBean.getChild_id(), dataBean.getInstitution_id(), dataBean.getClass_id());
            fragments.add(fragment);
        }

        fragmentStatePagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt fragment instead of creating one, so the position always
                // matches the tab order.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return dick_values.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // pages are kept alive, nothing is destroyed
            }
        };

        viewpager.setAdapter(fragmentStatePagerAdapter);
        // setupWithViewPager fills the tabs from the adapter's getPageTitle, so custom views are
        // attached only after this call.
        mTab.setupWithViewPager(viewpager);
        mTab.setTabsFromPagerAdapter(fragmentStatePagerAdapter);
        //        设置自定义的tablayout
        for (int i = 0; i < dick_values.size(); i++) {
            // getTabAt(i) is expected to return a tab here, because the tab count equals the size
            // of dick_values.
            TabLayout.Tab tab = mTab.getTabAt(i);
            tab.setCustomView(getTabView(i, dick_values));
        }
        //tablayout选中监听
        mTab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpager) {
            // super is not called, so page switching relies on the listener that
            // setupWithViewPager installed. This override only marks tv_time as selected and asks
            // the matching fragment to update through setTime.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        View weekView = customView.findViewById(R.id.tv_time);
                        ((TextView) weekView).setSelected(true);
                    }
                    // Tabs and fragments share their order, so the tab position indexes fragments
                    // directly.
                    int position = tab.getPosition();
                    ((EveryDayEatFragment) fragments.get(position)).setTime();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    // Clears the selected state on the tab being left, so only one tv_time shows
                    // as selected.
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        View weekView = customView.findViewById(R.id.tv_time);
                        ((TextView) weekView).setSelected(false);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Posted so that it runs after the TabLayout has laid out its tabs. The private field
        // "textView" of each tab view is read by reflection; if it is missing, the exception is
        // caught and the tabs keep their default sizing.
        mTab.post(new Runnable() {
            @Override
            public void run() {
                try{
                    // Child 0 of the TabLayout is the strip that holds one view per tab.
                    LinearLayout mTabStrip = (LinearLayout) mTab.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        Field textViewField = tabView.getClass().getDeclaredField("textView");
                        textViewField.setAccessible(true);
                        TextView mTextView = (TextView) textViewField.get(tabView);
                        //设置内部的padding为0
                        tabView.setPadding(0,0,0,0);
                        // A width of 0 means the text has not been laid out yet. measure(0, 0)
                        // passes UNSPECIFIED specs, which gives the natural text width, and that
                        // width is scaled by 1.9; for example, 40 px becomes 76 px.
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = (int) (mTextView.getMeasuredWidth()*1.9);
                        }
                        // The cast holds because the tab views sit in the LinearLayout strip.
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
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). The tabs are expected Monday first, so
        // Monday selects index 0 and Sunday selects index 6; a day without a tab selects nothing.
        Calendar calendar = Calendar.getInstance();
        // For example, Wednesday gives 4 and selects index 2, the third tab.
        int i = calendar.get(Calendar.DAY_OF_WEEK);
        if (i == 1) {
            selectTab(6);
        } else if (i == 2) {
            selectTab(0);
        } else if (i == 3) {
            selectTab(1);
        } else if (i == 4) {
            selectTab(2);
        } else if (i == 5) {
            selectTab(3);
        } else if (i == 6) {
            selectTab(4);
        } else if (i == 7) {
            selectTab(5);
        }
    }

    /**
     * getTabAt returns null when the index is past the tab count (for example index 6 with five
     * tabs), and then nothing is selected.
     */
    private void selectTab(int index) {
        TabLayout.Tab tab = mTab.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * Builds the custom view for one tab from its label. The tv_time view inside it is the one the
     * selection listener toggles.
     */
    private View getTabView(int position, ArrayList<String> values) {
        View view = LayoutInflater.from(this).inflate(R.layout.tablayout_tabs_red_29, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_time);
        String s = values.get(position);
        textView.setText(s);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_every_day_eat;
    }

    /**
     * right_text opens ChangeBabyActivity with request code 1000, which onActivityResult matches.
     */
    @OnClick({R.id.rl_back, R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.right_text:
                Intent intent = new Intent(this, ChangeBabyActivity.class);
                startActivityForResult(intent, 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 with result 100 is handled. The screen is finished and restarted with
        // the new record rather than rebuilt in place, so the fresh instance runs createView and
        // createDate from the start.
        if (requestCode == 1000 && resultCode == 100) {
            dataBean = (BabyListBean.DataBean) data.getSerializableExtra("baby_selected");
            finish();
            Intent intent = new Intent(mContext, EveryDayEatActivity.class);
            intent.putExtra("baby_selected", dataBean);
            startActivity(intent);

        }
    }

}
