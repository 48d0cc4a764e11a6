/*
 * Fills eight view fields of CircleSubmitActivity from its layout and attaches one debouncing
 * click listener each to iv_back, rel_address and tv_submit. It keeps those three views so unbind
 * can detach their listeners. Both constructors end in the two-argument one. unbind nulls the
 * fields, detaches the listeners and then calls super. A second unbind throws.
 */
package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

/**
 * Binds CircleSubmitActivity's views and routes iv_back, rel_address and tv_submit clicks to
 * onViewClicked.
 */
public class CircleSubmitActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared first in unbind, so a null value is how a repeated unbind
   * is detected.
   */
  private CircleSubmitActivity target;

  /**
   * Kept only so unbind can remove the click listener, since no activity field is assigned for
   * this view; relAddressView and tvSubmitView serve the same purpose.
   */
  private View ivBackView;

  private View relAddressView;

  private View tvSubmitView;

  @UiThread
  public CircleSubmitActivity_ViewBinding(CircleSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleSubmitActivity_ViewBinding(final CircleSubmitActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The gridView id is stored in a field named rc_tupian, so the field and the id do not share a
    // name.
    target.rc_tupian = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'rc_tupian'", GridView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    target.rel_grid = Utils.findRequiredViewAsType(source, R.id.rel_grid, "field 'rel_grid'", RelativeLayout.class);
    target.rel_yulan = Utils.findRequiredViewAsType(source, R.id.rel_yulan, "field 'rel_yulan'", RelativeLayout.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.iv_bofang = Utils.findRequiredViewAsType(source, R.id.iv_bofang, "field 'iv_bofang'", ImageView.class);
    // The description names the handler, so the error thrown for a missing view points at
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_address, "method 'onViewClicked'");
    relAddressView = view;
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
  }

  @Override
  public void unbind() {
    CircleSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.tvAddress = null;
    target.rc_tupian = null;
    target.ivBottom = null;
    target.rel_grid = null;
    target.rel_yulan = null;
    target.ivAdd = null;
    target.iv_bofang = null;

    // Listeners are removed before the references are dropped. Without that, a click arriving
    // after unbind could call into an activity whose fields are already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    relAddressView.setOnClickListener(null);
    relAddressView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    super.unbind();
  }
}
