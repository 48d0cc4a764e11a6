/*
 * Connects RegistActivity's fields to the views in its layout and sends clicks from both buttons
 * to onViewClicked through debouncing listeners. The one-argument constructor looks views up from
 * the window's decor view, while the two-argument one accepts any root. unbind may run only once:
 * it nulls the activity's fields, detaches both listeners and then lets the base class release its
 * own bindings.
 */
package com.evlefen.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

/**
 * Binds RegistActivity's fields and routes the two buttons to onViewClicked.
 */
public class RegistActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and nulled in unbind; a null value marks the bindings as already
     * cleared.
     */
    private RegistActivity target;

    /**
     * These button references are kept so unbind can detach their listeners without looking the
     * views up again.
     */
    private View viewGetCode;
    private View viewRegist;

    @UiThread
    public RegistActivity_ViewBinding(RegistActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistActivity_ViewBinding(final RegistActivity target, View source) {
        // The base class binds first, so its fields are ready before this class fills
        // RegistActivity's own fields.
        super(target, source);
        this.target = target;

        View view;
        // A required lookup throws if the id is missing from the layout or the view has another
        // type, so a layout change fails at bind time rather than later.
        target.registPhone = Utils.findRequiredViewAsType(source, R.id.regist_phone, "field 'registPhone'", EditText.class);
        target.registCode = Utils.findRequiredViewAsType(source, R.id.regist_code, "field 'registCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.regist_get_code, "field 'registGetCode' and method 'onViewClicked'");
        target.registGetCode = Utils.castView(view, R.id.regist_get_code, "field 'registGetCode'", Button.class);
        viewGetCode = view;
        // A debouncing listener ignores further clicks until the current one has been handled,
        // which limits duplicate requests from quick taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.registPassword = Utils.findRequiredViewAsType(source, R.id.regist_password, "field 'registPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.regist_btn, "field 'registBtn' and method 'onViewClicked'");
        target.registBtn = Utils.castView(view, R.id.regist_btn, "field 'registBtn'", Button.class);
        viewRegist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegistActivity target = this.target;
        // A second call to unbind fails with an exception instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.registPhone = null;
        target.registCode = null;
        target.registGetCode = null;
        target.registPassword = null;
        target.registBtn = null;

        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewRegist.setOnClickListener(null);
        viewRegist = null;

        // The base unbind runs last, after this subclass has cleared its own fields and listeners.
        super.unbind();
    }
}
