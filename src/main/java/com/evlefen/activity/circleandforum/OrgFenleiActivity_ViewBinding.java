/*
 * Binds OrgFenleiActivity's fields to views in its layout and routes the three tab views and the
 * back button to onViewClicked through debouncing listeners. The constructor looks each view up in
 * source and stores it in the activity; unbind undoes this by nulling those fields and detaching
 * the listeners. Views that carry a listener are also kept here so unbind can reach them.
 */
package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrgFenleiActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private OrgFenleiActivity target;

  private View relNianlingView;
  private View relJuliView;
  private View relPingfenView;
  private View ivBackView;

  @UiThread
  public OrgFenleiActivity_ViewBinding(OrgFenleiActivity target) {
    // With no source given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgFenleiActivity_ViewBinding(final OrgFenleiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails when the id is missing or has the wrong type, naming the field in
    // its message.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.materrefresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Tabs are found and cast in two steps because the same view is both stored as a field and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.rel_nianling, "field 'relNianling' and method 'onViewClicked'");
    target.relNianling = Utils.castView(view, R.id.rel_nianling, "field 'relNianling'", RelativeLayout.class);
    relNianlingView = view;
    // The debouncing listener passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_juli, "field 'relJuli' and method 'onViewClicked'");
    target.relJuli = Utils.castView(view, R.id.rel_juli, "field 'relJuli'", RelativeLayout.class);
    relJuliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_pingfen, "field 'relPingfen' and method 'onViewClicked'");
    target.relPingfen = Utils.castView(view, R.id.rel_pingfen, "field 'relPingfen'", RelativeLayout.class);
    relPingfenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back button has no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrgFenleiActivity target = this.target;
    // A second unbind fails here instead of nulling already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb1 = null;
    target.iv1 = null;
    target.rb2 = null;
    target.iv2 = null;
    target.rb3 = null;
    target.iv3 = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.relNianling = null;
    target.relJuli = null;
    target.relPingfen = null;
    target.rel_nodata = null;
    target.tv_title = null;

    // Listeners are cleared so these views no longer call into the activity after unbind.
    relNianlingView.setOnClickListener(null);
    relNianlingView = null;
    relJuliView.setOnClickListener(null);
    relJuliView = null;
    relPingfenView.setOnClickListener(null);
    relPingfenView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
