/*
 * Connects a JiankongListActivity to its layout. The membership end text, the open-membership
 * button and the camera list go into the activity's fields. A click on the button calls the
 * activity's onViewClicked with that view. unbind clears the fields and the listener and may be
 * called only once.
 */
package com.evlefen.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class JiankongListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JiankongListActivity target;

  /**
   * Holds the button separately so unbind can remove its listener after the activity field is
   * nulled.
   */
  private View tvOpenVipView;

  @UiThread
  public JiankongListActivity_ViewBinding(JiankongListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiankongListActivity_ViewBinding(final JiankongListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvVipEnd = Utils.findRequiredViewAsType(source, R.id.tv_vip_end, "field 'tvVipEnd'", TextView.class);
    // Looked up once, then cast to TextView for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tvOpenVip' and method 'onViewClicked'");
    target.tvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
    tvOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    JiankongListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVipEnd = null;
    target.tvOpenVip = null;
    target.listview = null;

    tvOpenVipView.setOnClickListener(null);
    tvOpenVipView = null;

    super.unbind();
  }
}
