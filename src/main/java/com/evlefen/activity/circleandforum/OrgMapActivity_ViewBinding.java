/*
 * Binds OrgMapActivity's views with Butter Knife. It finds the required map view and back button
 * under a root view, stores the map in the activity's field and sends debounced back-button clicks
 * to onViewClicked. unbind undoes this once, clearing the field and the listener before the parent
 * binding unbinds.
 */
package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class OrgMapActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrgMapActivity target;

  private View view2131296838;

  @UiThread
  public OrgMapActivity_ViewBinding(OrgMapActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgMapActivity_ViewBinding(final OrgMapActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrgMapActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;

    view2131296838.setOnClickListener(null);
    view2131296838 = null;

    super.unbind();
  }
}
