/*
 * Connects MapPoiSearchActivity to its layout with ButterKnife: the constructor looks up the
 * search box and list and stores them in the activity's fields, then routes the back, submit and
 * clear buttons to onViewClicked. unbind reverses all of this, so it may run only once per
 * binding.
 */
package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class MapPoiSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MapPoiSearchActivity target;

  private View ivBackView;
  private View tvSubmitView;
  private View tvBuxianshiView;

  @UiThread
  public MapPoiSearchActivity_ViewBinding(MapPoiSearchActivity target) {
    // Without an explicit root, views are looked up from the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapPoiSearchActivity_ViewBinding(final MapPoiSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has a different type, so the layout
    // must contain these views.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Each clickable view is kept in a field so unbind can detach its listener later.
    ivBackView = view;
    // DebouncingOnClickListener ignores repeated clicks fired in quick succession, so one tap
    // finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buxianshi, "method 'onViewClicked'");
    tvBuxianshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapPoiSearchActivity target = this.target;
    // A second unbind fails fast, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.recyclerView = null;

    // Removing the listeners keeps the views from holding the anonymous classes that refer to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvBuxianshiView.setOnClickListener(null);
    tvBuxianshiView = null;

    super.unbind();
  }
}
