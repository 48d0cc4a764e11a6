/*
 * Binds the three views that TongQuanCollectActivity marks with BindView, looking each one up by
 * id under a source view, and clears them on unbind before the base binding clears its own.
 */
package com.evlefen.mine.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TongQuanCollectActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TongQuanCollectActivity target;

    @UiThread
    public TongQuanCollectActivity_ViewBinding(TongQuanCollectActivity target) {
        // The one-argument form searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TongQuanCollectActivity_ViewBinding(TongQuanCollectActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws, naming the field, when the id is absent or the view has a different
        // type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refresglayout = Utils.findRequiredViewAsType(source, R.id.refresglayout, "field 'refresglayout'", SmartRefreshLayout.class);
        target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TongQuanCollectActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refresglayout = null;
        target.rel_nodata = null;

        // The base class's bindings are cleared after this class's own.
        super.unbind();
    }
}
