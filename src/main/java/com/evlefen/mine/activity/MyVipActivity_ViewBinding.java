/*
 * Wires MyVipActivity's views to its fields when constructed and releases them on unbind. The
 * constructor looks up each view by id under a root view, casts it to the field's type and stores
 * it on the activity. Four of these views (back, transfer, add-member, commit) also get a click
 * listener that calls the activity's single onViewClicked, which tells them apart by view id.
 * Those four views are also kept here so unbind can detach their listeners. After unbind the
 * binding is spent, and a second unbind throws.
 */
package com.evlefen.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.evlefen.mine.view.HorizontalListView;
import com.evlefen.shoppingcart.view.LinearLayoutForListView;
import com.facebook.drawee.view.SimpleDraweeView;

public class MyVipActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled here. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private MyVipActivity target;

  /**
   * Clickable views are kept only so unbind can remove the listeners set on them. The activity's
   * own fields are cleared separately.
   */
  private View rlBackView;

  private View rlTransferView;

  private View llAddMemberView;

  private View btnCommitView;

  @UiThread
  public MyVipActivity_ViewBinding(MyVipActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVipActivity_ViewBinding(final MyVipActivity target, View source) {
    // The base class binds its part first. unbind mirrors this by calling super.unbind last.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field when the id is absent.
    // A layout missing any of these ids therefore fails here, not later through a null field.
    target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    // castView throws if the found view is not a RelativeLayout. The same uncast view is kept in
    // rlBackView for unbind.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run once more, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // listener.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.inClass = Utils.findRequiredViewAsType(source, R.id.in_class, "field 'inClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_transfer, "field 'rlTransfer' and method 'onViewClicked'");
    target.rlTransfer = Utils.castView(view, R.id.rl_transfer, "field 'rlTransfer'", RelativeLayout.class);
    rlTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.huiyuanJieshao = Utils.findRequiredViewAsType(source, R.id.huiyuan_jieshao, "field 'huiyuanJieshao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_member, "field 'llAddMember' and method 'onViewClicked'");
    target.llAddMember = Utils.castView(view, R.id.ll_add_member, "field 'llAddMember'", LinearLayout.class);
    llAddMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.member = Utils.findRequiredViewAsType(source, R.id.member, "field 'member'", LinearLayoutForListView.class);
    target.quanyi = Utils.findRequiredViewAsType(source, R.id.quanyi, "field 'quanyi'", LinearLayoutForListView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", LinearLayout.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vipList = Utils.findRequiredViewAsType(source, R.id.vip_list, "field 'vipList'", HorizontalListView.class);
    target.llMember = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'llMember'", LinearLayout.class);
    target.vipEnd = Utils.findRequiredViewAsType(source, R.id.vip_end, "field 'vipEnd'", TextView.class);
    target.kaitongVip = Utils.findRequiredViewAsType(source, R.id.kaitong_vip, "field 'kaitongVip'", TextView.class);
    target.kaitongVip2 = Utils.findRequiredViewAsType(source, R.id.kaitong_vip2, "field 'kaitongVip2'", TextView.class);
  }

  @Override
  public void unbind() {
    MyVipActivity target = this.target;
    // Reading and clearing target first makes a second call fail at once instead of touching
    // fields of an activity already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds none of the bound views.
    target.fillStatusBarView = null;
    target.rlBack = null;
    target.head = null;
    target.name = null;
    target.inClass = null;
    target.rlTransfer = null;
    target.huiyuanJieshao = null;
    target.llAddMember = null;
    target.member = null;
    target.quanyi = null;
    target.btnCommit = null;
    target.vipList = null;
    target.llMember = null;
    target.vipEnd = null;
    target.kaitongVip = null;
    target.kaitongVip2 = null;

    // Each listener reaches the activity through target, so the listeners are removed before the
    // stored views are released.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlTransferView.setOnClickListener(null);
    rlTransferView = null;
    llAddMemberView.setOnClickListener(null);
    llAddMemberView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    super.unbind();
  }
}
