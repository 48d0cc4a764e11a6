/*
 * Binds the course list screen's views. The constructor first lets the superclass bind its own
 * views from the same root. It then looks up each annotated view, stores it in the activity's
 * field and wires the four sort tabs to onViewClicked through debouncing listeners. unbind clears
 * the fields and the listeners, then delegates to the base binding; a second unbind throws.
 */
package com.evlefen.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KechengListActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity being bound; it is set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private KechengListActivity target;

    /**
     * These four fields keep the tab views so unbind can detach their click listeners.
     */
    private View view2131296904;
    private View view2131296905;
    private View view2131296906;
    private View view2131296907;

    @UiThread
    public KechengListActivity_ViewBinding(KechengListActivity target) {
        // Uses the window's decor view as the root, so every bound id must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KechengListActivity_ViewBinding(final KechengListActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description names the field and method
        // so the error points at the binding.
        view = Utils.findRequiredView(source, R.id.kecheng_type1, "field 'kechengType1' and method 'onViewClicked'");
        target.kechengType1 = Utils.castView(view, R.id.kecheng_type1, "field 'kechengType1'", TextView.class);
        view2131296904 = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap on a tab does not
        // start two list requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view along so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.kecheng_type2, "field 'kechengType2' and method 'onViewClicked'");
        target.kechengType2 = Utils.castView(view, R.id.kecheng_type2, "field 'kechengType2'", TextView.class);
        view2131296905 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.kecheng_type3, "field 'kechengType3' and method 'onViewClicked'");
        target.kechengType3 = Utils.castView(view, R.id.kecheng_type3, "field 'kechengType3'", TextView.class);
        view2131296906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.kecheng_type4, "field 'kechengType4' and method 'onViewClicked'");
        target.kechengType4 = Utils.castView(view, R.id.kecheng_type4, "field 'kechengType4'", TextView.class);
        view2131296907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are bound as fields only and get no click handler.
        target.kechenglistLl1 = Utils.findRequiredViewAsType(source, R.id.kechenglist_ll1, "field 'kechenglistLl1'", LinearLayout.class);
        target.kechenglistRc = Utils.findRequiredViewAsType(source, R.id.kechenglist_rc, "field 'kechenglistRc'", RecyclerView.class);
        target.kechengRefresh = Utils.findRequiredViewAsType(source, R.id.kecheng_refresh, "field 'kechengRefresh'", SmartRefreshLayout.class);
        target.errorImg = Utils.findRequiredViewAsType(source, R.id.error_img, "field 'errorImg'", ImageView.class);
        target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        KechengListActivity target = this.target;
        // target is nulled right after this check, so any second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.kechengType1 = null;
        target.kechengType2 = null;
        target.kechenglistLl1 = null;
        target.kechenglistRc = null;
        target.kechengRefresh = null;
        target.kechengType3 = null;
        target.kechengType4 = null;
        target.errorImg = null;
        target.errorText = null;
        target.errorView = null;

        // The anonymous listeners hold the activity through the captured target, so they are
        // removed before the view references are dropped.
        view2131296904.setOnClickListener(null);
        view2131296904 = null;
        view2131296905.setOnClickListener(null);
        view2131296905 = null;
        view2131296906.setOnClickListener(null);
        view2131296906 = null;
        view2131296907.setOnClickListener(null);
        view2131296907 = null;

        // The base binding clears its own fields last.
        super.unbind();
    }
}
