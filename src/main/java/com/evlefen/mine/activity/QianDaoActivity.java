/*
 * Shows one sign-in page per child, with a tab strip above a pager. createView reads the child
 * list passed in the intent extra "baby_selected" and sizes the status-bar filler. createDate then
 * uses that list to copy each child's name, its "institution | class" label and its guid into
 * three index-aligned lists. initTablayout builds one tab and one QianDaoFragment per child from
 * those lists. The selected tab's index is kept in curPosition, and the right_text button uses it
 * to open QianDaoRecordActivity for that child.
 */
package com.evlefen.mine.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.ChildListBean;
import com.evlefen.mine.bean.BabyListBean;
import com.evlefen.mine.fragment.QianDaoFragment;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.evlefen.utils.StatusBarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QianDaoActivity extends BaseActivity {
    @BindView(R.id.fillStatusBarView)
    View fillStatusBarView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab)
    TabLayout mTab;
    /**
     * allName, allClass and allGuid are filled together, one entry per child. Index i in each list
     * refers to the same child and to page i of the pager.
     */
    private ArrayList<String> allName = new ArrayList<>();
    private ArrayList<String> allClass = new ArrayList<>();
    private ArrayList<String> allGuid = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter fragmentStatePagerAdapter;
    /**
     * Child list from the launching intent. When the extra is missing it is null, and createView
     * shows the error view.
     */
    private BabyListBean dataBean;

    @Override
    protected void createView() {
        dataBean = (BabyListBean) getIntent().getSerializableExtra("baby_selected");
        if (null == dataBean) {
            showErrorView(4040, "暂无相关数据");
            return;
        }
        // The cast requires the filler's layout params to be LinearLayout ones. Its height is set
        // at runtime to the status bar's height, so the content below starts under the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fillStatusBarView.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarUtils.getStatusBar(this);
        fillStatusBarView.setLayoutParams(layoutParams);
    }

    @Override
    public String getTitleText() {
        // A title is returned only when no grade id is stored or the stored institution id is
        // "-1". Otherwise the title is blank.
        if (TextUtils.isEmpty(SPUtil.getGradeId(mContext)) | "-1".equals(SPUtil.getInstitutionId(mContext))) {
            return "签到";
        } else {
            return "";
        }
    }


    @Override
    protected void createDate() {
        // When there is no grade id, or the institution id is "-1", the error view replaces the
        // content and no tabs are built.
        if (TextUtils.isEmpty(SPUtil.getGradeId(mContext)) || "-1".equals(SPUtil.getInstitutionId(mContext))) {
            showErrorView(4040, "暂无相关数据");
            return;
        } else {
            List<BabyListBean.DataBean> data = dataBean.getData();
            // A null or empty child list only shows a toast, and the pager stays without pages.
            if (null != data && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    BabyListBean.DataBean data_son = data.get(i);
                    allName.add(data_son.getChild_name());
                    allClass.add(data_son.getInstitution_name()+" | "+data_son.getClass_name());
                    allGuid.add(data_son.getGuid());
                }
                initTablayout();
            } else {
                showToast("孩子列表获取失败");
            }
        }
    }

    private void postChildlist(String userId) {
        HttpUtils.getHttpMessage("https://rest.kidcare.example/tongban-api-2/child/getChildList?member_id=" + userId, ChildListBean
                .class, new RequestCallBack<ChildListBean>() {
            @Override
            public void requestSuccess(ChildListBean data) {
                if (data.getStatus() == 200) {
                    List<ChildListBean.DataBean> data1 = data.getData();
                    if (null != data1 && data1.size() > 0) {
                        for (int i = 0; i < data1.size(); i++) {
                            ChildListBean.DataBean data_son = data1.get(i);
                            allName.add(data_son.getChild_name());
                            allClass.add(data_son.getInstitution_name()+" | "+data_son.getClass_name());
                            allGuid.add(data_son.getGuid());
                        }
                        initTablayout();
                    } else {
                        showToast("孩子列表获取失败");
                    }
                } else {
                    showToast("孩子列表获取失败");
                }
            }

            @Override
            public void requestError(String errorMsg, int errorCode) {
                showToast(errorMsg);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qiandao;
    }

    @OnClick({R.id.rl_back, R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.right_text:
                // The child is taken from dataBean at curPosition. The bounds check makes the
                // click do nothing when no list was loaded or the index falls outside it.
                List<BabyListBean.DataBean> children = null == dataBean ? null : dataBean.getData();
                if (null == children || curPosition < 0 || curPosition >= children.size()) {
                    break;
                }
                Intent intent = new Intent(this, QianDaoRecordActivity.class);
                // The entry is cast to Serializable so it can be sent as an extra.
                // QianDaoRecordActivity receives it under "baby_info".
                intent.putExtra("baby_info", (Serializable) children.get(curPosition));
                startActivity(intent);
                break;
        }
    }

    /**
     * Index of the selected tab. It starts at 0 to match the first page, which the pager shows
     * first and getTabView draws at full opacity.
     */
    int curPosition = 0;

    private void initTablayout() {
        for (int i = 0; i < allName.size(); i++) {
            mTab.addTab(mTab.newTab().setText(allClass.get(i)));
        }

        for (int i = 0; i < allName.size(); i++) {
            // Each fragment receives only its own child's guid. All fragments are created up
            // front, and the adapter returns these same instances.
            QianDaoFragment qianDaoFragment = new QianDaoFragment(allGuid.get(i));
            fragments.add(qianDaoFragment);
        }

        // FragmentPagerAdapter keeps the fragments it has created in the FragmentManager, so
        // getItem is asked only for a page it has not attached before.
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
                // Page titles are the child names, and they become the default tab text.
                return allName.get(position);
            }
        };

        viewpager.setAdapter(fragmentStatePagerAdapter);//给ViewPager设置适配器
        mTab.setupWithViewPager(viewpager);//将TabLayout和ViewPager关联起来
        mTab.setTabsFromPagerAdapter(fragmentStatePagerAdapter);//给Tabs设置适配器

        // Runs after the adapter is attached, so tab i exists and matches page i. The custom view
        // shows both the name and the class label.
        for (int i = 0; i < allName.size(); i++) {
            mTab.getTabAt(i).setCustomView(getTabView(i, allName, allClass));
        }
        // onTabSelected is overridden without calling super, so this listener does not move the
        // pager. Paging on a tab click comes from the listener that setupWithViewPager added.
        // Swiping the pager also selects tabs, so curPosition follows swipes as well as taps.
        mTab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (null != tab) {
                    curPosition = tab.getPosition();
                    View customView = tab.getCustomView();
                    if(null != customView) {
                        TextView tv_author_name = customView.findViewById(R.id.name);
                        LinearLayout ll_item = customView.findViewById(R.id.ll_item);
                        TextView iv_son_class = customView.findViewById(R.id.kid_class);
                        // The selected tab is drawn at full opacity.
                        ll_item.setAlpha(1f);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (null != tab) {
                    View customView = tab.getCustomView();
                    if(null != customView) {
                        TextView tv_author_name = customView.findViewById(R.id.name);
                        LinearLayout ll_item = customView.findViewById(R.id.ll_item);
                        TextView iv_son_class = customView.findViewById(R.id.kid_class);
                        // Unselected tabs drop to half opacity.
                        ll_item.setAlpha(0.5f);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }


        });
    }


    /**
     * Builds the tab view for one child, showing its name and its "institution | class" label.
     * Position 0 starts at alpha 1 and the others at 0.5. The selection listener is added after
     * the first tab is already selected, so it gets no call for that tab.
     */
    private View getTabView(int position, ArrayList<String> allName, ArrayList<String> allClass) {
        View view = LayoutInflater.from(this).inflate(R.layout.tablayout_tabs_qiandao, null);
        TextView tv_author_name = (TextView) view.findViewById(R.id.name);
        TextView iv_son_class = view.findViewById(R.id.kid_class);
        LinearLayout ll_item = view.findViewById(R.id.ll_item);

        tv_author_name.setText(allName.get(position));
        iv_son_class.setText(allClass.get(position));
        if(position == 0) {
            ll_item.setAlpha(1f);
        } else {
            ll_item.setAlpha(0.5f);
        }

        return view;
    }
}
