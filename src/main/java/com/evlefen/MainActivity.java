/*
 * Hosts the app's six bottom tabs and a left drawer that shows the signed-in member and four
 * on/off settings. onCreate binds the views, builds the tabs, fills the drawer from SPUtil and
 * wires each setting checkbox to write back to SPUtil. It then listens for the local "login_zsj"
 * broadcast, so a login on another screen refreshes the drawer through initMember. Drawer clicks
 * either open another screen or, for switching account and logging out, clear SPUtil and redraw
 * the drawer in its signed-out state. The receiver is registered in onCreate and removed in
 * onDestroy, so the two calls must stay paired.
 */
package com.evlefen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evlefen.activity.LoginActivity;
import com.evlefen.activity.PwdPasswordActivity;
import com.evlefen.fragment.BookFragment;
import com.evlefen.fragment.CircleFragment;
import com.evlefen.fragment.MyFragment;
import com.evlefen.fragment.OnLineKeChengFragment;
import com.evlefen.fragment.OrganizationFragment;
import com.evlefen.fragment.SoppingFragment;
import com.evlefen.mine.activity.BabyListActivity;
import com.evlefen.mine.activity.HelpListActivity;
import com.evlefen.mine.activity.AboutTongBan1Activity;
import com.evlefen.utils.CheckUpdateUtils;
import com.evlefen.utils.SPUtil;
import com.evlefen.widget.FragmentTabHost;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 首页：底部 Tab 切换各模块，左侧抽屉是会员信息和设置
 */
public class MainActivity extends AppCompatActivity {

    FrameLayout tabcontent;
    TabWidget tabs;
    public DrawerLayout mDrawerlayout;
    FragmentTabHost fragmentTabHost;
    SimpleDraweeView memberHead;
    TextView memberNick;
    TextView juese;
    LinearLayout llZhangHaoSafe;
    LinearLayout llBabyList;
    LinearLayout llAboutTongban;
    LinearLayout llHelp;
    LinearLayout llChangeZhanghao;
    CheckBox cbTongZhi;
    CheckBox cbZhuangTaiLan;
    CheckBox cbSuoPing;
    CheckBox cbErWEima;
    LinearLayout llLogout;

    /**
     * Assigned in onCreate so that onDestroy can release the view bindings.
     */
    private Unbinder unbinder;

    /**
     * 登录成功后刷新抽屉里的会员信息
     */
    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every member field is read again from SPUtil, so the intent's extras are ignored and
            // only the action name matters.
            initMember();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);
        // Set up once with the fragment manager and the container before any tab is added.
        fragmentTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        addTab("circle", "童圈", CircleFragment.class);
        addTab("book", "听书", BookFragment.class);
        addTab("course", "课程", OnLineKeChengFragment.class);
        addTab("org", "机构", OrganizationFragment.class);
        addTab("shop", "商城", SoppingFragment.class);
        addTab("mine", "我的", MyFragment.class);
        // The drawer is filled before the receiver is registered, so the first draw comes from
        // whatever SPUtil holds at start.
        initMember();
        // Each setting applies its stored value before the listener is attached, so restoring the
        // checked state does not write back to SPUtil.
        initSetting(cbTongZhi, SPUtil.TONG_ZHI, SPUtil.getTongZhi(this));
        initSetting(cbZhuangTaiLan, SPUtil.ZHUANG_TAI_LAN, SPUtil.getZhuangTaiLan(this));
        initSetting(cbSuoPing, SPUtil.SUO_PING, SPUtil.getSuoPing(this));
        initSetting(cbErWEima, SPUtil.SHOW_ER_WEI_MA, SPUtil.getShowQRCode(this));
        // Only broadcasts sent through LocalBroadcastManager with the action "login_zsj" reach the
        // receiver; a normal broadcast with the same action does not.
        LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, new IntentFilter("login_zsj"));
        CheckUpdateUtils.checkUpdate(this);
    }

    /**
     * Each tab is identified by its tag and shows the label as its indicator; the null argument
     * gives the fragment no arguments bundle.
     */
    private void addTab(String tag, String label, Class<?> fragment) {
        fragmentTabHost.addTab(fragmentTabHost.newTabSpec(tag).setIndicator(label), fragment, null);
    }

    /**
     * 抽屉顶部：头像、昵称和角色；未登录时提示登录
     */
    private void initMember() {
        // An empty or missing member id counts as signed out, and the other stored member fields
        // are then not read.
        String memberId = SPUtil.getMemberId(this);
        if (TextUtils.isEmpty(memberId)) {
            // The avatar and role are blanked so that a previous member's data does not stay
            // visible after a logout.
            memberHead.setImageURI("");
            memberNick.setText("未登录");
            juese.setText("");
            return;
        }
        // Each value falls back to an empty string when its key is absent; the cast expects SPUtil
        // to hold these keys as strings.
        memberHead.setImageURI((String) SPUtil.get(this, SPUtil.MEMBER_HEAD, ""));
        memberNick.setText((String) SPUtil.get(this, SPUtil.MEMBER_NICK, ""));
        juese.setText((String) SPUtil.get(this, SPUtil.parent_role_name, ""));
    }

    /**
     * 设置项：1 为开，2 为关
     */
    private void initSetting(CheckBox checkBox, final String key, int value) {
        // Any stored value other than 1 shows as unchecked, so both 2 and a default of 0 leave the
        // box off.
        checkBox.setChecked(value == 1);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle writes either 1 or 2, so after the first change the stored value is
                // always one of these two.
                SPUtil.put(MainActivity.this, key, isChecked ? 1 : 2);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.member_head:
                // Tapping the avatar opens login only when signed out; when a member id is stored,
                // the tap does nothing.
                if (TextUtils.isEmpty(SPUtil.getMemberId(this))) {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ll_zhang_hao_safe://账号安全：修改密码
                startActivity(new Intent(this, PwdPasswordActivity.class));
                break;
            case R.id.ll_baby_list:
                startActivity(new Intent(this, BabyListActivity.class));
                break;
            case R.id.ll_about_tongban:
                startActivity(new Intent(this, AboutTongBan1Activity.class));
                break;
            case R.id.ll_help:
                startActivity(new Intent(this, HelpListActivity.class));
                break;
            case R.id.ll_change_zhanghao://切换账号
                // SPUtil is cleared before the redraw, so initMember finds no member id and shows
                // the signed-out state.
                SPUtil.clear(this);
                initMember();
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.ll_logout://退出登录
                SPUtil.clear(this);
                initMember();
                // Unlike switching account, logging out stays on this screen and only closes the
                // drawer.
                mDrawerlayout.closeDrawer(Gravity.LEFT);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate; without it, the receiver held by
        // LocalBroadcastManager would keep this activity reachable after it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
        unbinder.unbind();
    }
}
