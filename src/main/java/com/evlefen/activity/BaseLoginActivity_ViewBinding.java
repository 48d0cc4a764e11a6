/*
 * Wires BaseLoginActivity's annotated fields to views found by ID under a root view, and routes
 * clicks on four of them to onViewClicked. The constructor finds each view, casts it to the
 * field's type, keeps the clickable ones in private fields and gives each a debouncing click
 * listener. unbind undoes this in one pass: it clears the activity's fields and the listeners,
 * then hands over to the superclass. The binding holds these view references between the two
 * calls, and unbind may run only once.
 */
package com.evlefen.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class BaseLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and nulled by unbind. A null here marks the binding as released.
     */
    private BaseLoginActivity target;
    /**
     * These four fields keep the login, regist, shejiao and yuan views, in that order, only so
     * unbind can detach the listeners from the same views.
     */
    private View view2131296354;
    private View view2131296355;
    private View view2131296356;
    private View view2131296357;

    @UiThread
    public BaseLoginActivity_ViewBinding(BaseLoginActivity activity) {
        // Uses the window's decor view as the root, so any ID in the activity's content can be
        // found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BaseLoginActivity_ViewBinding(final BaseLoginActivity target, View source) {
        // The superclass binds its own fields before this class binds its own.
        super(target, source);
        this.target = target;

        View view;
        // A required lookup: Butter Knife throws an IllegalStateException naming the field if the
        // ID is absent, and castView throws if the view has a different type.
        target.loginIcon = Utils.findRequiredViewAsType(source, R.id.login_icon, "field 'loginIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.baselogin_login, "field 'baseloginLogin' and method 'onViewClicked'");
        target.baseloginLogin = Utils.castView(view, R.id.baselogin_login, "field 'baseloginLogin'", TextView.class);
        view2131296354 = view;
        // Butter Knife's DebouncingOnClickListener ignores clicks until its re-enable post runs on
        // the main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through unchanged, so onViewClicked can tell the four
                // sources apart by ID.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.baselogin_regist, "field 'baseloginRegist' and method 'onViewClicked'");
        target.baseloginRegist = Utils.castView(view, R.id.baselogin_regist, "field 'baseloginRegist'", TextView.class);
        view2131296355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.baselogin_shejiao, "field 'baseloginShejiao' and method 'onViewClicked'");
        target.baseloginShejiao = Utils.castView(view, R.id.baselogin_shejiao, "field 'baseloginShejiao'", TextView.class);
        view2131296356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.baselogin_yuan, "field 'baseloginYuan' and method 'onViewClicked'");
        target.baseloginYuan = Utils.castView(view, R.id.baselogin_yuan, "field 'baseloginYuan'", ImageView.class);
        view2131296357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BaseLoginActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing everything twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binding counts as released even if a later step
        // throws.
        this.target = null;

        target.loginIcon = null;
        target.baseloginLogin = null;
        target.baseloginRegist = null;
        target.baseloginShejiao = null;
        target.baseloginYuan = null;

        // Removing the listener drops the anonymous class that captured target, so the view no
        // longer keeps the activity reachable.
        view2131296354.setOnClickListener(null);
        view2131296354 = null;
        view2131296355.setOnClickListener(null);
        view2131296355 = null;
        view2131296356.setOnClickListener(null);
        view2131296356 = null;
        view2131296357.setOnClickListener(null);
        view2131296357 = null;

        // Superclass bindings are released last, the reverse of the constructor's order.
        super.unbind();
    }
}
