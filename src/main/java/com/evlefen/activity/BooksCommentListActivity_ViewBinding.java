/*
 * Looks up each view the comment list activity binds by id, stores it in the activity's field, and
 * routes send-button clicks to onViewClicked. unbind later clears all of it again.
 */
package com.evlefen.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BooksCommentListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BooksCommentListActivity target;

  private View view2131296552;

  @UiThread
  public BooksCommentListActivity_ViewBinding(BooksCommentListActivity target) {
    // The window's decor view serves as the root that all ids are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BooksCommentListActivity_ViewBinding(final BooksCommentListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails with an exception naming the field if the view is absent from the
    // layout or has the wrong type.
    target.layoutRecyclerview = Utils.findRequiredViewAsType(source, R.id.layout_recyclerview, "field 'layoutRecyclerview'", RecyclerView.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    target.ciecleShuru = Utils.findRequiredViewAsType(source, R.id.ciecle_shuru, "field 'ciecleShuru'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ciecle_fasong, "field 'ciecleFasong' and method 'onViewClicked'");
    target.ciecleFasong = Utils.castView(view, R.id.ciecle_fasong, "field 'ciecleFasong'", TextView.class);
    // The send button is kept so unbind can remove its listener.
    view2131296552 = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks, which keeps one tap from
    // sending the same comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ciecleInput = Utils.findRequiredViewAsType(source, R.id.ciecle_input, "field 'ciecleInput'", LinearLayout.class);
    target.bookcommLl = Utils.findRequiredViewAsType(source, R.id.bookcommner_ll, "field 'bookcommLl'", LinearLayout.class);
    target.vv = Utils.findRequiredView(source, R.id.bookcommner_vv, "field 'vv'");
  }

  @Override
  public void unbind() {
    BooksCommentListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRecyclerview = null;
    target.layoutRefresh = null;
    target.ciecleShuru = null;
    target.ciecleFasong = null;
    target.ciecleInput = null;
    target.bookcommLl = null;
    target.vv = null;

    view2131296552.setOnClickListener(null);
    view2131296552 = null;

    // The base class's bindings are released only after this class's own fields and listener.
    super.unbind();
  }
}
