/*
 * Binds BookJianJieActivity's five view fields and its back-button handler to views found by id in
 * a source tree. Only the back view gets a listener, a debounced one that calls the no-argument
 * onViewClicked. unbind clears the fields, detaches that listener and then lets the base binding
 * clean up.
 */
package com.evlefen.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class BookJianJieActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BookJianJieActivity target;

  /**
   * Held separately so unbind can detach the listener after the target's field is nulled.
   */
  private View bookJianjieBackView;

  @UiThread
  public BookJianJieActivity_ViewBinding(BookJianJieActivity target) {
    // Searches the window decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookJianJieActivity_ViewBinding(final BookJianJieActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.book_jianjie_back, "field 'bookJianjieBack' and method 'onViewClicked'");
    target.bookJianjieBack = Utils.castView(view, R.id.book_jianjie_back, "field 'bookJianjieBack'", RelativeLayout.class);
    bookJianjieBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // Lookups throw when an id is absent from the layout, so each of these views must exist.
    target.bookJianjieShang = Utils.findRequiredViewAsType(source, R.id.book_jianjie_shang, "field 'bookJianjieShang'", RelativeLayout.class);
    target.bookJianjieTitle = Utils.findRequiredViewAsType(source, R.id.book_jianjie_title, "field 'bookJianjieTitle'", TextView.class);
    target.bookJianjieTitletext = Utils.findRequiredViewAsType(source, R.id.book_jianjie_titletext, "field 'bookJianjieTitletext'", TextView.class);
    target.bookJianjieTitletext2 = Utils.findRequiredViewAsType(source, R.id.book_jianjie_titletext2, "field 'bookJianjieTitletext2'", TextView.class);
  }

  @Override
  public void unbind() {
    BookJianJieActivity target = this.target;
    // Bindings can be cleared only once; the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookJianjieBack = null;
    target.bookJianjieShang = null;
    target.bookJianjieTitle = null;
    target.bookJianjieTitletext = null;
    target.bookJianjieTitletext2 = null;

    bookJianjieBackView.setOnClickListener(null);
    bookJianjieBackView = null;

    super.unbind();
  }
}
