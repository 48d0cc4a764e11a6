/*
 * Connects CommentDetailsActivity to its layout by filling forty-five view fields. For twelve of
 * those views it also installs a debouncing click listener that forwards to onViewClicked, and it
 * keeps each clickable view in a private field so unbind can detach it. Each clickable view is
 * found once with findRequiredView and then cast, so one lookup feeds both the field and the
 * listener. unbind clears target first, nulls every field, removes the twelve listeners and
 * unbinds the base binding last.
 */
package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.cjj.MaterialRefreshLayout;
import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.evlefen.widget.MyGridView;

/**
 * Binds CommentDetailsActivity's views; the twelve ids of its @OnClick (pinned in public.xml) go to
 * onViewClicked.
 */
public class CommentDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; it is null after unbind, which is what makes a second unbind throw.
   */
  private CommentDetailsActivity target;

  /**
   * Keeps the iv_back view so unbind can remove its listener.
   */
  private View view2131296838;

  /**
   * Keeps the iv_zan view so unbind can remove its listener.
   */
  private View view2131296884;

  /**
   * Keeps the iv_shoucang view so unbind can remove its listener.
   */
  private View view2131296875;

  /**
   * Keeps the iv_pinglun view so unbind can remove its listener.
   */
  private View view2131296870;

  /**
   * Keeps the iv_circleshare view so unbind can remove its listener.
   */
  private View view2131296842;

  /**
   * Keeps the ll_sound view so unbind can remove its listener.
   */
  private View view2131297035;

  /**
   * Keeps the ciecle_fasong view so unbind can remove its listener.
   */
  private View view2131296552;

  /**
   * Keeps the ll_ins view so unbind can remove its listener.
   */
  private View view2131296991;

  /**
   * Keeps the ll_task view so unbind can remove its listener.
   */
  private View view2131297036;

  /**
   * Keeps the ll_goods view so unbind can remove its listener.
   */
  private View view2131296984;

  /**
   * Keeps the rel_video view so unbind can remove its listener.
   */
  private View view2131297270;

  /**
   * Keeps the bt_video view so unbind can remove its listener.
   */
  private View view2131296481;

  /**
   * Binds against the window's decor view, so it is only usable after the content view is set.
   */
  @UiThread
  public CommentDetailsActivity_ViewBinding(CommentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailsActivity_ViewBinding(final CommentDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Clickable views are looked up once with a description naming both the field and the handler.
    // castView then checks the type, so a wrong widget class at this id fails here rather than at
    // first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296838 = view;
    // Every listener forwards the clicked view itself, so onViewClicked has to dispatch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_zan, iv_shoucang, iv_pinglun and iv_circleshare repeat the same pattern: the field plus a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_zan, "field 'ivZan' and method 'onViewClicked'");
    target.ivZan = Utils.castView(view, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_quanbu is bound as a plain field with no click listener.
    target.tvQuanbu = Utils.findRequiredViewAsType(source, R.id.tv_quanbu, "field 'tvQuanbu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'ivShoucang' and method 'onViewClicked'");
    target.ivShoucang = Utils.castView(view, R.id.iv_shoucang, "field 'ivShoucang'", ImageView.class);
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pinglun, "field 'ivPinglun' and method 'onViewClicked'");
    target.ivPinglun = Utils.castView(view, R.id.iv_pinglun, "field 'ivPinglun'", ImageView.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_circleshare, "field 'ivCircleshare' and method 'onViewClicked'");
    target.ivCircleshare = Utils.castView(view, R.id.iv_circleshare, "field 'ivCircleshare'", ImageView.class);
    view2131296842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields use findRequiredViewAsType, which throws if the id is absent or of another
    // type. Every id bound in this file must therefore exist in the inflated layout.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.ivSound = Utils.findRequiredViewAsType(source, R.id.iv_sound, "field 'ivSound'", ImageView.class);
    target.tvSoundName = Utils.findRequiredViewAsType(source, R.id.tv_sound_name, "field 'tvSoundName'", TextView.class);
    target.tvSoundDesc = Utils.findRequiredViewAsType(source, R.id.tv_sound_desc, "field 'tvSoundDesc'", TextView.class);
    // ll_sound, ll_ins, ll_task and ll_goods are the containers that get listeners. Their icon and
    // text children are bound as plain fields only.
    view = Utils.findRequiredView(source, R.id.ll_sound, "field 'llSound' and method 'onViewClicked'");
    target.llSound = Utils.castView(view, R.id.ll_sound, "field 'llSound'", LinearLayout.class);
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcPinglun = Utils.findRequiredViewAsType(source, R.id.rc_pinglun, "field 'rcPinglun'", RecyclerView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.ivDantu = Utils.findRequiredViewAsType(source, R.id.iv_dantu, "field 'ivDantu'", ImageView.class);
    target.ivDantu2 = Utils.findRequiredViewAsType(source, R.id.iv_dantu2, "field 'ivDantu2'", ImageView.class);
    target.tvZannum = Utils.findRequiredViewAsType(source, R.id.tv_zannum, "field 'tvZannum'", TextView.class);
    target.tvShoucangnum = Utils.findRequiredViewAsType(source, R.id.tv_shoucangnum, "field 'tvShoucangnum'", TextView.class);
    target.banji = Utils.findRequiredViewAsType(source, R.id.banji, "field 'banji'", TextView.class);
    // The view at refreshLayout must be a MaterialRefreshLayout, or the type check fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MaterialRefreshLayout.class);
    // ciecle_fasong gets a listener like the other clickable views; the text it would act on is in
    // ciecleShuru, bound just after.
    view = Utils.findRequiredView(source, R.id.ciecle_fasong, "field 'ciecleFasong' and method 'onViewClicked'");
    target.ciecleFasong = Utils.castView(view, R.id.ciecle_fasong, "field 'ciecleFasong'", TextView.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ciecleShuru = Utils.findRequiredViewAsType(source, R.id.ciecle_shuru, "field 'ciecleShuru'", EditText.class);
    target.ciecleInput = Utils.findRequiredViewAsType(source, R.id.ciecle_input, "field 'ciecleInput'", LinearLayout.class);
    target.circleGvImages = Utils.findRequiredViewAsType(source, R.id.circle_gv_images, "field 'circleGvImages'", MyGridView.class);
    target.ivIns = Utils.findRequiredViewAsType(source, R.id.iv_ins, "field 'ivIns'", ImageView.class);
    target.tvInsName = Utils.findRequiredViewAsType(source, R.id.tv_ins_name, "field 'tvInsName'", TextView.class);
    target.tvInsDesc = Utils.findRequiredViewAsType(source, R.id.tv_ins_desc, "field 'tvInsDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ins, "field 'llIns' and method 'onViewClicked'");
    target.llIns = Utils.castView(view, R.id.ll_ins, "field 'llIns'", LinearLayout.class);
    view2131296991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTask = Utils.findRequiredViewAsType(source, R.id.iv_task, "field 'ivTask'", ImageView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvTaskDesc = Utils.findRequiredViewAsType(source, R.id.tv_task_desc, "field 'tvTaskDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_task, "field 'llTask' and method 'onViewClicked'");
    target.llTask = Utils.castView(view, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods, "field 'llGoods' and method 'onViewClicked'");
    target.llGoods = Utils.castView(view, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rel_video and bt_video each get their own listener, so both reach onViewClicked, each with
    // its own id.
    view = Utils.findRequiredView(source, R.id.rel_video, "field 'relVideo' and method 'onViewClicked'");
    target.relVideo = Utils.castView(view, R.id.rel_video, "field 'relVideo'", RelativeLayout.class);
    view2131297270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_video, "field 'btVideo' and method 'onViewClicked'");
    target.btVideo = Utils.castView(view, R.id.bt_video, "field 'btVideo'", Button.class);
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPinglunnum = Utils.findRequiredViewAsType(source, R.id.tv_pinglunnum, "field 'tvPinglunnum'", TextView.class);
    // The second video group (rel_video2, iv_video2, bt_video2) is bound without listeners.
    // bt_video2 is an ImageView, while bt_video is a Button.
    target.relVideo2 = Utils.findRequiredViewAsType(source, R.id.rel_video2, "field 'relVideo2'", RelativeLayout.class);
    target.ivVideo2 = Utils.findRequiredViewAsType(source, R.id.iv_video2, "field 'ivVideo2'", ImageView.class);
    target.btVideo2 = Utils.findRequiredViewAsType(source, R.id.bt_video2, "field 'btVideo2'", ImageView.class);
    // rel_pinglun is the last lookup. A missing id anywhere above throws before this point and
    // leaves the earlier fields already assigned.
    target.rel_pinglun = Utils.findRequiredViewAsType(source, R.id.rel_pinglun, "field 'rel_pinglun'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommentDetailsActivity target = this.target;
    // The second unbind sees target as null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so none of them still points at a view after unbind; reading them
    // later gives null.
    target.ivBack = null;
    target.ivZan = null;
    target.tvQuanbu = null;
    target.ivShoucang = null;
    target.ivPinglun = null;
    target.ivCircleshare = null;
    target.content = null;
    target.ivSound = null;
    target.tvSoundName = null;
    target.tvSoundDesc = null;
    target.llSound = null;
    target.rcPinglun = null;
    target.head = null;
    target.nick = null;
    target.time = null;
    target.ivDantu = null;
    target.ivDantu2 = null;
    target.tvZannum = null;
    target.tvShoucangnum = null;
    target.banji = null;
    target.refreshLayout = null;
    target.ciecleFasong = null;
    target.ciecleShuru = null;
    target.ciecleInput = null;
    target.circleGvImages = null;
    target.ivIns = null;
    target.tvInsName = null;
    target.tvInsDesc = null;
    target.llIns = null;
    target.ivTask = null;
    target.tvTaskName = null;
    target.tvTaskDesc = null;
    target.llTask = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsDesc = null;
    target.llGoods = null;
    target.relVideo = null;
    target.ivVideo = null;
    target.btVideo = null;
    target.tvPinglunnum = null;
    target.relVideo2 = null;
    target.ivVideo2 = null;
    target.btVideo2 = null;
    target.rel_pinglun = null;

    // Each clickable view's listener is removed before the reference is dropped. The anonymous
    // listeners capture target, so detaching them stops the view tree from keeping the activity
    // reachable.
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296842.setOnClickListener(null);
    view2131296842 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
