/*
 * Assigns the ViewPager at R.id.viewpager to the activity's viewPager field and nulls it in
 * unbind; the lookup throws if the id is missing or holds another class.
 */
package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

/**
 * Binds NearbyDynamicsDeatilActivity's pager.
 */
public class NearbyDynamicsDeatilActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NearbyDynamicsDeatilActivity target;

  @UiThread
  public NearbyDynamicsDeatilActivity_ViewBinding(NearbyDynamicsDeatilActivity target) {
    // Uses the decor view as root, so call after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyDynamicsDeatilActivity_ViewBinding(NearbyDynamicsDeatilActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NearbyDynamicsDeatilActivity target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    super.unbind();
  }
}
