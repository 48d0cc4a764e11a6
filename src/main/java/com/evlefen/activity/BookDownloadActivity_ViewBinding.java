/*
 * Connects BookDownloadActivity's annotated fields and click handler to views in a given view
 * tree. The constructor looks up each required view by id and stores it in the activity. It gives
 * the download button and the select-all row debounced listeners that both call onViewClicked with
 * the clicked view. unbind later clears those fields and listeners.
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

public class BookDownloadActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BookDownloadActivity target;

  /**
   * Kept so unbind can remove the listeners after the target's fields are nulled.
   */
  private View downloadBtnView;
  private View downloadAllrlView;

  @UiThread
  public BookDownloadActivity_ViewBinding(BookDownloadActivity target) {
    // With no source given, the activity's window decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookDownloadActivity_ViewBinding(final BookDownloadActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.downloadRc = Utils.findRequiredViewAsType(source, R.id.download_rc, "field 'downloadRc'", RecyclerView.class);
    target.downloadCheck = Utils.findRequiredViewAsType(source, R.id.download_check, "field 'downloadCheck'", ImageView.class);
    target.downloadCheckall = Utils.findRequiredViewAsType(source, R.id.download_checkall, "field 'downloadCheckall'", TextView.class);
    target.downloadXuanze = Utils.findRequiredViewAsType(source, R.id.download_xuanze, "field 'downloadXuanze'", TextView.class);
    target.downloadSizi = Utils.findRequiredViewAsType(source, R.id.download_sizi, "field 'downloadSizi'", TextView.class);
    // findRequiredView throws if the id is missing; the description string names the field and
    // method for that message.
    view = Utils.findRequiredView(source, R.id.download_btn, "field 'downloadBtn' and method 'onViewClicked'");
    target.downloadBtn = Utils.castView(view, R.id.download_btn, "field 'downloadBtn'", TextView.class);
    downloadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_allrl, "field 'downloadAllrl' and method 'onViewClicked'");
    target.downloadAllrl = Utils.castView(view, R.id.download_allrl, "field 'downloadAllrl'", RelativeLayout.class);
    downloadAllrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BookDownloadActivity target = this.target;
    // A second unbind fails here, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadRc = null;
    target.downloadCheck = null;
    target.downloadCheckall = null;
    target.downloadXuanze = null;
    target.downloadSizi = null;
    target.downloadBtn = null;
    target.downloadAllrl = null;

    downloadBtnView.setOnClickListener(null);
    downloadBtnView = null;
    downloadAllrlView.setOnClickListener(null);
    downloadAllrlView = null;

    // The base binding clears its own bindings last, after this class's.
    super.unbind();
  }
}
