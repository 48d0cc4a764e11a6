/*
 * Reads the list under extra "bean" and the start index "p" from the intent. It pages through the
 * list with a FragmentStatePagerAdapter that builds each fragment on demand, and opens on index p.
 */
package com.evlefen.activity.circleandforum;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.NearbyDynamicListBean;
import com.evlefen.fragment.DynamicsFragment4;

import java.util.List;

/**
 * 附近动态详情：一条动态一页，左右滑动切换，进入时停在点击的那一条（extra "p"）并自动播放
 */
public class NearbyDynamicsDeatilActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nearby_dynamics_pager;
    }

    @Override
    protected void createView() {
        final List<NearbyDynamicListBean.DataBean> list = (List<NearbyDynamicListBean.DataBean>) getIntent().getSerializableExtra("bean");
        // Defaults to 0 when no "p" extra was passed.
        final int p = getIntent().getIntExtra("p", 0);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The state adapter can destroy and later rebuild a page; the rebuilt fragment
                // gets the same last flag, because that flag compares position with p only.
                return new DynamicsFragment4(list.get(position), position, viewPager, position == p);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        viewPager.setCurrentItem(p);
    }
}
