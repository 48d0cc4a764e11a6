/*
 * Extends the base activity binding, so the base class binds its own views first in super(target,
 * source) and releases them last in super.unbind(). The one-argument constructor binds against the
 * window's decor view, so it must run after the content view is set. Each clickable view is kept
 * in a field so that unbind can detach its listener.
 */
package com.evlefen.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

/**
 * Binds AboutTongBan1Activity's fields and routes its four clickable views to onViewClicked.
 */
public class AboutTongBan1Activity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set after the super constructor returns and cleared at the start of unbind; null means this
     * layer is already released.
     */
    private AboutTongBan1Activity target;

    private View view_btn_gengxin;
    private View view_rl_back;
    private View view_right_text;
    private View view_btn_lijigengxin;

    @UiThread
    public AboutTongBan1Activity_ViewBinding(AboutTongBan1Activity target) {
        // The decor view covers the whole window, so the lookups find views added by
        // setContentView; called before that, the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutTongBan1Activity_ViewBinding(final AboutTongBan1Activity target, View source) {
        // super runs first, so the base views are bound before this class's fields, and a failed
        // base lookup stops binding before any field here is set.
        super(target, source);
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has a different type, and name
        // the field in the message.
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_gengxin, "field 'btnGengxin' and method 'onViewClicked'");
        target.btnGengxin = Utils.castView(view, R.id.btn_gengxin, "field 'btnGengxin'", Button.class);
        view_btn_gengxin = view;
        // All four clickable views share onViewClicked, which must switch on the view id. The
        // debouncing listener drops a repeat click until it re-enables itself on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gengxinInfo = Utils.findRequiredViewAsType(source, R.id.gengxin_info, "field 'gengxinInfo'", TextView.class);
        // fillStatusBarView is kept as a plain View, so no type check is made on it.
        target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
        target.llYougengxin = Utils.findRequiredViewAsType(source, R.id.ll_yougengxin, "field 'llYougengxin'", LinearLayout.class);
        target.checkGengxin = Utils.findRequiredViewAsType(source, R.id.check_gengxin, "field 'checkGengxin'", LinearLayout.class);
        target.version1 = Utils.findRequiredViewAsType(source, R.id.version_1, "field 'version1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        view_rl_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
        view_right_text = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_lijigengxin, "field 'btnLijigengxin' and method 'onViewClicked'");
        target.btnLijigengxin = Utils.castView(view, R.id.btn_lijigengxin, "field 'btnLijigengxin'", Button.class);
        view_btn_lijigengxin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AboutTongBan1Activity target = this.target;
        // Throwing here also stops super.unbind from running a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.version = null;
        target.btnGengxin = null;
        target.gengxinInfo = null;
        target.fillStatusBarView = null;
        target.llYougengxin = null;
        target.checkGengxin = null;
        target.version1 = null;
        target.rlBack = null;
        target.rightText = null;
        target.btnLijigengxin = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listeners.
        view_btn_gengxin.setOnClickListener(null);
        view_btn_gengxin = null;
        view_rl_back.setOnClickListener(null);
        view_rl_back = null;
        view_right_text.setOnClickListener(null);
        view_right_text = null;
        view_btn_lijigengxin.setOnClickListener(null);
        view_btn_lijigengxin = null;

        // The base bindings are released last, the reverse of the order in which they were bound.
        super.unbind();
    }
}
