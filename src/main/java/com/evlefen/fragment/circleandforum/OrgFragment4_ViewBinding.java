/*
 * Binds OrgFragment4's view fields from its inflated layout and sends clicks on the send button,
 * the input bar and the more link to onViewClicked. unbind clears those fields and listeners, and
 * may be called only once.
 */
package com.evlefen.fragment.circleandforum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrgFragment4_ViewBinding implements Unbinder {
  private OrgFragment4 target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View ciecleFasongView;
  private View ciecleInputView;
  private View tvGengduoView;

  @UiThread
  public OrgFragment4_ViewBinding(final OrgFragment4 target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the view is missing or has another type, and the message names the
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.ciecleShuru = Utils.findRequiredViewAsType(source, R.id.ciecle_shuru, "field 'ciecleShuru'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ciecle_fasong, "field 'ciecleFasong' and method 'onViewClicked'");
    target.ciecleFasong = Utils.castView(view, R.id.ciecle_fasong, "field 'ciecleFasong'", TextView.class);
    ciecleFasongView = view;
    // The debouncing listener filters out rapid repeated clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ciecle_input, "field 'ciecleInput' and method 'onViewClicked'");
    target.ciecleInput = Utils.castView(view, R.id.ciecle_input, "field 'ciecleInput'", LinearLayout.class);
    ciecleInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gengduo, "field 'tv_gengduo' and method 'onViewClicked'");
    target.tv_gengduo = Utils.castView(view, R.id.tv_gengduo, "field 'tv_gengduo'", TextView.class);
    tvGengduoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rel_parent = Utils.findRequiredViewAsType(source, R.id.rel_parent, "field 'rel_parent'", RelativeLayout.class);
    target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgFragment4 target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ciecleShuru = null;
    target.ciecleFasong = null;
    target.ciecleInput = null;
    target.tv_gengduo = null;
    target.rel_parent = null;
    target.rel_nodata = null;

    // Clearing the listeners stops the views from keeping the fragment reachable.
    ciecleFasongView.setOnClickListener(null);
    ciecleFasongView = null;
    ciecleInputView.setOnClickListener(null);
    ciecleInputView = null;
    tvGengduoView.setOnClickListener(null);
    tvGengduoView = null;
  }
}
