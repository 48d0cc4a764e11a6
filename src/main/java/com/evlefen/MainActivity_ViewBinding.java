/*
 * View binding for MainActivity in ButterKnife's style. The constructor finds each required view
 * in the source tree and assigns it to the activity's fields. Seven clickable views get debouncing
 * listeners that all call target.onViewClicked with the clicked view. Those seven views are also
 * kept in private fields so that unbind can remove their listeners. unbind clears the activity
 * fields and the listeners, and a second call throws.
 */
package com.evlefen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.widget.FragmentTabHost;
import com.facebook.drawee.view.SimpleDraweeView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private MainActivity target;

    /**
     * Kept apart from the target's fields because unbind nulls those fields but still needs the
     * views to remove listeners.
     */
    private View viewMemberHead;
    private View viewZhangHaoSafe;
    private View viewBabyList;
    private View viewAboutTongban;
    private View viewHelp;
    private View viewChangeZhanghao;
    private View viewLogout;

    /**
     * Uses the window's decor view as the root, so ids are looked up across the whole window.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type. The quoted text names the
        // field in that error.
        target.tabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'tabcontent'", FrameLayout.class);
        target.tabs = Utils.findRequiredViewAsType(source, android.R.id.tabs, "field 'tabs'", TabWidget.class);
        target.mDrawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'mDrawerlayout'", DrawerLayout.class);
        // The tab host and its content and tabs use platform ids, as a tab host layout requires.
        target.fragmentTabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'fragmentTabHost'", FragmentTabHost.class);
        View view;
        // Found and cast in two steps because the same view also gets a click listener. The
        // description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.member_head, "field 'memberHead' and method 'onViewClicked'");
        target.memberHead = Utils.castView(view, R.id.member_head, "field 'memberHead'", SimpleDraweeView.class);
        viewMemberHead = view;
        // Suppresses rapid repeated clicks. Every listener passes the view, so onViewClicked has
        // to tell the clicks apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.memberNick = Utils.findRequiredViewAsType(source, R.id.member_nick, "field 'memberNick'", TextView.class);
        target.juese = Utils.findRequiredViewAsType(source, R.id.juese, "field 'juese'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_zhang_hao_safe, "field 'llZhangHaoSafe' and method 'onViewClicked'");
        target.llZhangHaoSafe = Utils.castView(view, R.id.ll_zhang_hao_safe, "field 'llZhangHaoSafe'", LinearLayout.class);
        viewZhangHaoSafe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_baby_list, "field 'llBabyList' and method 'onViewClicked'");
        target.llBabyList = Utils.castView(view, R.id.ll_baby_list, "field 'llBabyList'", LinearLayout.class);
        viewBabyList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about_tongban, "field 'llAboutTongban' and method 'onViewClicked'");
        target.llAboutTongban = Utils.castView(view, R.id.ll_about_tongban, "field 'llAboutTongban'", LinearLayout.class);
        viewAboutTongban = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
        target.llHelp = Utils.castView(view, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
        viewHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_change_zhanghao, "field 'llChangeZhanghao' and method 'onViewClicked'");
        target.llChangeZhanghao = Utils.castView(view, R.id.ll_change_zhanghao, "field 'llChangeZhanghao'", LinearLayout.class);
        viewChangeZhanghao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The checkboxes are bound without any listener.
        target.cbTongZhi = Utils.findRequiredViewAsType(source, R.id.cb_tong_zhi, "field 'cbTongZhi'", CheckBox.class);
        target.cbZhuangTaiLan = Utils.findRequiredViewAsType(source, R.id.cb_zhuang_tai_lan, "field 'cbZhuangTaiLan'", CheckBox.class);
        target.cbSuoPing = Utils.findRequiredViewAsType(source, R.id.cb_suo_ping, "field 'cbSuoPing'", CheckBox.class);
        target.cbErWEima = Utils.findRequiredViewAsType(source, R.id.cb_erweima, "field 'cbErWEima'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onViewClicked'");
        target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Subclasses that add bindings must call this so the base bindings are cleared too.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a second unbind throws instead of running again on fields that are
        // already null.
        this.target = null;

        target.tabcontent = null;
        target.tabs = null;
        target.mDrawerlayout = null;
        target.fragmentTabHost = null;
        target.memberHead = null;
        target.memberNick = null;
        target.juese = null;
        target.llZhangHaoSafe = null;
        target.llBabyList = null;
        target.llAboutTongban = null;
        target.llHelp = null;
        target.llChangeZhanghao = null;
        target.cbTongZhi = null;
        target.cbZhuangTaiLan = null;
        target.cbSuoPing = null;
        target.cbErWEima = null;
        target.llLogout = null;

        // Removing the listeners drops the anonymous handlers that capture target, so the views no
        // longer reference the activity.
        viewMemberHead.setOnClickListener(null);
        viewMemberHead = null;
        viewZhangHaoSafe.setOnClickListener(null);
        viewZhangHaoSafe = null;
        viewBabyList.setOnClickListener(null);
        viewBabyList = null;
        viewAboutTongban.setOnClickListener(null);
        viewAboutTongban = null;
        viewHelp.setOnClickListener(null);
        viewHelp = null;
        viewChangeZhanghao.setOnClickListener(null);
        viewChangeZhanghao = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
    }
}
