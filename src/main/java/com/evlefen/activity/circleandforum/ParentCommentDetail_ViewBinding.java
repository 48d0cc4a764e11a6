/*
 * Finds ParentCommentDetail's list, input field, send button and input bar under a root view and
 * stores them in the activity's fields. It also routes clicks on the send and back views to
 * onViewClicked. unbind clears the fields and listeners and may run only once, since a second call
 * finds target null and throws.
 */
package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ParentCommentDetail_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled in unbind; a null target marks the bindings as already cleared.
   */
  private ParentCommentDetail target;

  private View ciecleFasongClickView;

  private View ivBackClickView;

  @UiThread
  public ParentCommentDetail_ViewBinding(ParentCommentDetail target) {
    // Uses the window's decor view as root, so the ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentCommentDetail_ViewBinding(final ParentCommentDetail target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.ciecleShuru = Utils.findRequiredViewAsType(source, R.id.ciecle_shuru, "field 'ciecleShuru'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ciecle_fasong, "field 'ciecleFasong' and method 'onViewClicked'");
    target.ciecleFasong = Utils.castView(view, R.id.ciecle_fasong, "field 'ciecleFasong'", TextView.class);
    ciecleFasongClickView = view;
    // The debounced listener drops extra taps until its posted re-enable runs, so a double tap on
    // send does not post the text twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ciecleInput = Utils.findRequiredViewAsType(source, R.id.ciecle_input, "field 'ciecleInput'", LinearLayout.class);
    // iv_back is bound only for its click, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ParentCommentDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ciecleShuru = null;
    target.ciecleFasong = null;
    target.ciecleInput = null;

    // Detaching the listeners lets the views stop holding the activity that the anonymous
    // listeners captured.
    ciecleFasongClickView.setOnClickListener(null);
    ciecleFasongClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;

    super.unbind();
  }
}
