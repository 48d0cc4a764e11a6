/*
 * Binds and releases the course-category fragment's two views. The constructor finds each id in
 * the given root view and assigns it, cast to its type, to the fragment's field; unbind sets both
 * fields back to null. findRequiredViewAsType fails if an id is missing or has another type,
 * naming the field in its message.
 */
package com.evlefen.fragment.circleandforum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OnLineKeChengCategroyFragment_ViewBinding implements Unbinder {
    private OnLineKeChengCategroyFragment target;

    @UiThread
    public OnLineKeChengCategroyFragment_ViewBinding(OnLineKeChengCategroyFragment target, View source) {
        this.target = target;

        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'xRecyclerView'", XRecyclerView.class);
        target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnLineKeChengCategroyFragment target = this.target;
        // Because target is nulled on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerView = null;
        target.llNull = null;
    }
}
