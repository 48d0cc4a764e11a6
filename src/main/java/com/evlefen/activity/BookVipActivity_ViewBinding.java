/*
 * Binds BookVipActivity's annotated fields to views found under a given root and routes clicks on
 * the order button to onViewClicked. unbind clears those fields and the listener; the superclass
 * binds and unbinds its own part first and last.
 */
package com.evlefen.activity;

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
import com.evlefen.widget.MarqueeView;
import com.facebook.drawee.view.SimpleDraweeView;

public class BookVipActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BookVipActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view2131296901;

  @UiThread
  public BookVipActivity_ViewBinding(BookVipActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookVipActivity_ViewBinding(final BookVipActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once if the id is missing or the view has a different type, so a layout
    // change shows up when the screen is bound.
    target.bookvipIcon = Utils.findRequiredViewAsType(source, R.id.bookvip_icon, "field 'bookvipIcon'", SimpleDraweeView.class);
    target.bookvipTitle = Utils.findRequiredViewAsType(source, R.id.bookvip_title, "field 'bookvipTitle'", TextView.class);
    target.bookvipContent = Utils.findRequiredViewAsType(source, R.id.bookvip_content, "field 'bookvipContent'", TextView.class);
    target.bookvipBack = Utils.findRequiredViewAsType(source, R.id.bookvip_back, "field 'bookvipBack'", RelativeLayout.class);
    target.bookvipMv = Utils.findRequiredViewAsType(source, R.id.bookvip_mv, "field 'bookvipMv'", MarqueeView.class);
    target.bookvipRecyclerview = Utils.findRequiredViewAsType(source, R.id.bookvip_recyclerview, "field 'bookvipRecyclerview'", RecyclerView.class);
    target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
    target.vipInfo = Utils.findRequiredViewAsType(source, R.id.vip_info, "field 'vipInfo'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.kaitong_vip2, "field 'kaitongVip2' and method 'onViewClicked'");
    target.kaitongVip2 = Utils.castView(view, R.id.kaitong_vip2, "field 'kaitongVip2'", TextView.class);
    view2131296901 = view;
    // The debouncing listener from ButterKnife ignores a repeated tap that arrives before the
    // previous click has been cleared, so one quick double tap does not post two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BookVipActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookvipIcon = null;
    target.bookvipTitle = null;
    target.bookvipContent = null;
    target.bookvipBack = null;
    target.bookvipMv = null;
    target.bookvipRecyclerview = null;
    target.vipIcon = null;
    target.vipInfo = null;
    target.kaitongVip2 = null;

    // Removing the listener means the button no longer refers to the activity through it.
    view2131296901.setOnClickListener(null);
    view2131296901 = null;

    super.unbind();
  }
}
