/*
 * ButterKnife binding for ShopPhotoActivity. The constructor fills eight view fields under the
 * root and routes iv_back, ll_fengcai and ll_yonghu through debounced listeners to one
 * onViewClicked, which must tell them apart by view id. unbind undoes both halves.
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

public class ShopPhotoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopPhotoActivity target;

  /**
   * Holds the iv_back view so unbind can remove its listener.
   */
  private View view2131296838;

  /**
   * Kept, like viewLlYonghu below, only so unbind can detach its click listener.
   */
  private View viewLlFengcai;

  private View viewLlYonghu;

  @UiThread
  public ShopPhotoActivity_ViewBinding(ShopPhotoActivity target) {
    // The decor view is the search root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPhotoActivity_ViewBinding(final ShopPhotoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A lookup throws if the view is absent or not of the stated class; the quoted string names
    // the field in that error.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.iv_show = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'iv_show'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296838 = view;
    // The debounced listener ignores clicks that arrive before its re-enable, posted on a first
    // click, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fengcai, "method 'onViewClicked'");
    viewLlFengcai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yonghu, "method 'onViewClicked'");
    viewLlYonghu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopPhotoActivity target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.iv2 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv_count = null;
    target.iv_show = null;
    target.recyclerView = null;
    target.rel_nodata = null;

    // Listeners are removed before the fields are dropped, so the views no longer hold callbacks
    // into the activity.
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    viewLlFengcai.setOnClickListener(null);
    viewLlFengcai = null;
    viewLlYonghu.setOnClickListener(null);
    viewLlYonghu = null;

    // The parent's bindings are cleared last.
    super.unbind();
  }
}
