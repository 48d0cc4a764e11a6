/*
 * Fills BaseActivity's view fields, which have no access modifier, by id and clears them on
 * unbind. Sitting in the same package is what lets it reach those fields. Page bindings in other
 * packages reach them only through this constructor and super.unbind.
 */
package com.evlefen.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;

/**
 * Binds the title bar and the loading, content and error views of activity_base; every screen's
 * own binding extends this one.
 */
public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target) {
        // The decor view covers both the title bar and the page content inflated into
        // base_content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;

        target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", RelativeLayout.class);
        target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", TextView.class);
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
        target.baseRightImg = Utils.findRequiredViewAsType(source, R.id.base_right_img, "field 'baseRightImg'", ImageView.class);
        target.baseRightText = Utils.findRequiredViewAsType(source, R.id.base_right_text, "field 'baseRightText'", TextView.class);
        target.baseContent = Utils.findRequiredViewAsType(source, R.id.base_content, "field 'baseContent'", FrameLayout.class);
        // base_loading is bound as a plain View, so any view type may carry that id; the other
        // fields require the exact classes named.
        target.baseLoading = Utils.findRequiredView(source, R.id.base_loading, "field 'baseLoading'");
        target.baseError = Utils.findRequiredViewAsType(source, R.id.base_error, "field 'baseError'", LinearLayout.class);
        target.baseErrorText = Utils.findRequiredViewAsType(source, R.id.base_error_text, "field 'baseErrorText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseActivity target = this.target;
        // The stored target doubles as the bound flag: a second unbind finds it null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseTitleBar = null;
        target.baseBack = null;
        target.baseTitle = null;
        target.baseRightImg = null;
        target.baseRightText = null;
        target.baseContent = null;
        target.baseLoading = null;
        target.baseError = null;
        target.baseErrorText = null;
    }
}
