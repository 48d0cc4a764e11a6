/*
 * Binds an OnLineKeChengFragment's recyclerview field to the XRecyclerView in its inflated layout,
 * and clears that field again on unbind.
 */
package com.evlefen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OnLineKeChengFragment_ViewBinding implements Unbinder {
    private OnLineKeChengFragment target;

    @UiThread
    public OnLineKeChengFragment_ViewBinding(OnLineKeChengFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnLineKeChengFragment target = this.target;
        // A second unbind call fails here because the first one nulled target; clearing the field
        // makes the fragment drop its reference to the view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
    }
}
