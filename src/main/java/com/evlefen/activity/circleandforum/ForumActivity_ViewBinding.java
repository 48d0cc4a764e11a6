/*
 * Binds ForumActivity's views with ButterKnife. The constructor looks up each id under one root
 * view and writes the found views into the activity's fields. It also gives five views debounced
 * click listeners that all forward to the activity's single onViewClicked(View) handler, which has
 * only the passed view to tell them apart. Those five views are held in this object's own fields
 * so that unbind can detach their listeners later. A binding object supports one construction and
 * one unbind.
 */
package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.evlefen.shoppingcart.view.flowlayout.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ForumActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses a null value here to reject a repeated
   * call.
   */
  private ForumActivity target;

  private View ivBackView;

  private View llWodehuifuView;

  private View llWodefatieView;

  private View llWodeshoucangView;

  private View llTiwenView;

  @UiThread
  public ForumActivity_ViewBinding(ForumActivity target) {
    // Searches from the window's decor view, so every id is looked up across the whole window. The
    // content view must already be set, otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumActivity_ViewBinding(final ForumActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent or the view is not of the given
    // class; the quoted text is used only in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.book_detail_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_for, "field 'tabLayout'", TabLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
    target.xianhuazhi = Utils.findRequiredViewAsType(source, R.id.xianhuazhi, "field 'xianhuazhi'", TextView.class);
    target.fatieshu = Utils.findRequiredViewAsType(source, R.id.fatieshu, "field 'fatieshu'", TextView.class);
    target.huifushu = Utils.findRequiredViewAsType(source, R.id.huifushu, "field 'huifushu'", TextView.class);
    target.shoucangshu = Utils.findRequiredViewAsType(source, R.id.shoucangshu, "field 'shoucangshu'", TextView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // No activity field receives this view; this reference exists only so unbind can remove the
    // listener.
    ivBackView = view;
    // The debouncing listener drops further taps on any debounced view until the main thread runs
    // its posted re-enable, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wodehuifu, "method 'onViewClicked'");
    llWodehuifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wodefatie, "method 'onViewClicked'");
    llWodefatieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wodeshoucang, "method 'onViewClicked'");
    llWodeshoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tiwen, "method 'onViewClicked'");
    llTiwenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForumActivity target = this.target;
    // target is cleared on the next line, so a second unbind lands here and throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tabLayout = null;
    target.flowLayout = null;
    target.head = null;
    target.nick = null;
    target.school = null;
    target.xianhuazhi = null;
    target.fatieshu = null;
    target.huifushu = null;
    target.shoucangshu = null;
    target.ll_parent = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped;
    // otherwise the view would keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llWodehuifuView.setOnClickListener(null);
    llWodehuifuView = null;
    llWodefatieView.setOnClickListener(null);
    llWodefatieView = null;
    llWodeshoucangView.setOnClickListener(null);
    llWodeshoucangView = null;
    llTiwenView.setOnClickListener(null);
    llTiwenView = null;

    super.unbind();
  }
}
