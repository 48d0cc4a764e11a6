/*
 * Binds and releases the institution fragment's grid and its no-data view. The constructor finds
 * each id in the root view and assigns it, cast to its type, to the fragment's field; unbind nulls
 * both. findRequiredViewAsType fails if an id is missing or has another type, naming the field in
 * its message.
 */
package com.evlefen.fragment.circleandforum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrgFragment1_ViewBinding implements Unbinder {
    private OrgFragment1 target;

    @UiThread
    public OrgFragment1_ViewBinding(OrgFragment1 target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
        target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrgFragment1 target = this.target;
        // target is cleared on the first unbind, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.rel_nodata = null;
    }
}
