/*
 * Connects the fragment's ten layout views to its fields when the binding is constructed, and
 * clears those fields again on unbind. The fragment's fields are usable only between the two
 * calls, and unbind may run once.
 */
package com.evlefen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCourseOrderListFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null marks the bindings as cleared.
     */
    private MyCourseOrderListFragment target;

    @UiThread
    public MyCourseOrderListFragment_ViewBinding(MyCourseOrderListFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the view is missing or has the
        // wrong type, so a layout without one of these ids cannot be bound.
        target.kechengType1 = Utils.findRequiredViewAsType(source, R.id.kecheng_type1, "field 'kechengType1'", TextView.class);
        target.kechengType2 = Utils.findRequiredViewAsType(source, R.id.kecheng_type2, "field 'kechengType2'", TextView.class);
        target.kechengType3 = Utils.findRequiredViewAsType(source, R.id.kecheng_type3, "field 'kechengType3'", TextView.class);
        target.kechengType4 = Utils.findRequiredViewAsType(source, R.id.kecheng_type4, "field 'kechengType4'", TextView.class);
        target.kechenglistLl1 = Utils.findRequiredViewAsType(source, R.id.kechenglist_ll1, "field 'kechenglistLl1'", LinearLayout.class);
        target.layoutRecyclerview = Utils.findRequiredViewAsType(source, R.id.kechenglist_rc, "field 'layoutRecyclerview'", RecyclerView.class);
        target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.kecheng_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
        target.errorImg = Utils.findRequiredViewAsType(source, R.id.error_img, "field 'errorImg'", ImageView.class);
        target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", LinearLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        MyCourseOrderListFragment target = this.target;
        // A second unbind throws rather than quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding no longer holds the fragment.
        this.target = null;

        // After this, fragment code that touches these views sees null.
        target.kechengType1 = null;
        target.kechengType2 = null;
        target.kechengType3 = null;
        target.kechengType4 = null;
        target.kechenglistLl1 = null;
        target.layoutRecyclerview = null;
        target.layoutRefresh = null;
        target.errorImg = null;
        target.errorText = null;
        target.errorView = null;

    }
}
