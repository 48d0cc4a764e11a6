/*
 * Connects a subscription-list row holder to the views of its item layout, and later disconnects
 * them. The constructor looks up each required view by id under the row's root view and assigns it
 * into the holder's fields. unbind nulls those same fields so the holder stops referencing the
 * views. A second unbind call throws, because the stored target has already been cleared.
 */
package com.evlefen.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;

public class MyDingYueActivity$DingyueAdapter$DingyueViewHolder_ViewBinding implements Unbinder {
  private MyDingYueActivity.DingyueAdapter.DingyueViewHolder target;

  @UiThread
  public MyDingYueActivity$DingyueAdapter$DingyueViewHolder_ViewBinding(MyDingYueActivity.DingyueAdapter.DingyueViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so the item layout must hold all six views.
    target.booksImg = Utils.findRequiredViewAsType(source, R.id.books_img, "field 'booksImg'", ImageView.class);
    target.booksTitle = Utils.findRequiredViewAsType(source, R.id.books_title, "field 'booksTitle'", TextView.class);
    target.booksDesc = Utils.findRequiredViewAsType(source, R.id.books_desc, "field 'booksDesc'", TextView.class);
    target.chapterCount = Utils.findRequiredViewAsType(source, R.id.chapter_count, "field 'chapterCount'", TextView.class);
    target.playCount = Utils.findRequiredViewAsType(source, R.id.play_count, "field 'playCount'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDingYueActivity.DingyueAdapter.DingyueViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.booksImg = null;
    target.booksTitle = null;
    target.booksDesc = null;
    target.chapterCount = null;
    target.playCount = null;
    target.llItem = null;
  }
}
