/*
 * Connects the activity's annotated fields to the views in its layout and sends clicks on five of
 * them to onViewClicked. The constructor looks up each id under the source view, checks its type
 * and stores it in the matching field. Clickable views are also kept in their own fields here so
 * unbind can detach their listeners. unbind then clears every field and listener, in that order,
 * and may run only once.
 */
package com.evlefen.shoppingcart.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class TianXieDingDanActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind. Becoming null marks the bindings as cleared.
   */
  private TianXieDingDanActivity target;

  /**
   * These click views are kept separately because the activity's fields are nulled before the
   * listeners are removed.
   */
  private View viewLlChooseAddress;

  private View viewItemJian;

  private View viewItemJia;

  private View viewRlChakanSuoyou;

  private View viewLlTijiao;

  @UiThread
  public TianXieDingDanActivity_ViewBinding(TianXieDingDanActivity target) {
    // With no source given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TianXieDingDanActivity_ViewBinding(final TianXieDingDanActivity target, View source) {
    // The base class binds its own views first, so this binding only adds the ones declared in
    // this activity.
    super(target, source);

    this.target = target;

    // The lookup throws an exception naming the field when the id is missing or the view has
    // another type, so a layout change fails here rather than later.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    View view;
    // The description names both the field and the method, so a failure message shows that the
    // click wiring depends on this view.
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "field 'llChooseAddress' and method 'onViewClicked'");
    target.llChooseAddress = Utils.castView(view, R.id.ll_choose_address, "field 'llChooseAddress'", LinearLayout.class);
    viewLlChooseAddress = view;
    // A debouncing listener drops a second click that arrives before the first has been handled.
    // This applies to the submit view and to the plus and minus buttons alike.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itemChlidImage = Utils.findRequiredViewAsType(source, R.id.item_chlid_image, "field 'itemChlidImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.itemJifen = Utils.findRequiredViewAsType(source, R.id.item_jifen, "field 'itemJifen'", TextView.class);
    target.tvQian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tvQian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_jian, "field 'itemJian' and method 'onViewClicked'");
    target.itemJian = Utils.castView(view, R.id.item_jian, "field 'itemJian'", Button.class);
    viewItemJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itemChlidNum = Utils.findRequiredViewAsType(source, R.id.item_chlid_num, "field 'itemChlidNum'", Button.class);
    view = Utils.findRequiredView(source, R.id.item_jia, "field 'itemJia' and method 'onViewClicked'");
    target.itemJia = Utils.castView(view, R.id.item_jia, "field 'itemJia'", Button.class);
    viewItemJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llZhijieGoumai = Utils.findRequiredViewAsType(source, R.id.ll_zhijie_goumai, "field 'llZhijieGoumai'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_chakan_suoyou, "field 'rlChakanSuoyou' and method 'onViewClicked'");
    target.rlChakanSuoyou = Utils.castView(view, R.id.rl_chakan_suoyou, "field 'rlChakanSuoyou'", RelativeLayout.class);
    viewRlChakanSuoyou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llGouwucheJiesuan = Utils.findRequiredViewAsType(source, R.id.ll_gouwuche_jiesuan, "field 'llGouwucheJiesuan'", LinearLayout.class);
    target.tvZongjia = Utils.findRequiredViewAsType(source, R.id.tv_zongjia, "field 'tvZongjia'", TextView.class);
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.dixiaZongqian = Utils.findRequiredViewAsType(source, R.id.dixia_zongqian, "field 'dixiaZongqian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tijiao, "field 'llTijiao' and method 'onViewClicked'");
    target.llTijiao = Utils.castView(view, R.id.ll_tijiao, "field 'llTijiao'", LinearLayout.class);
    viewLlTijiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.zongqianshu = Utils.findRequiredViewAsType(source, R.id.zongqianshu, "field 'zongqianshu'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.shuliang = Utils.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
  }

  @Override
  public void unbind() {
    TianXieDingDanActivity target = this.target;
    // A second call to unbind fails here, and this check is what prevents double clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is cleared so the activity no longer refers to its views after unbinding.
    target.tvArea = null;
    target.tvDetail = null;
    target.tvNamePhone = null;
    target.llChooseAddress = null;
    target.itemChlidImage = null;
    target.tvName = null;
    target.itemJifen = null;
    target.tvQian = null;
    target.itemJian = null;
    target.itemChlidNum = null;
    target.itemJia = null;
    target.llZhijieGoumai = null;
    target.rlChakanSuoyou = null;
    target.llGouwucheJiesuan = null;
    target.tvZongjia = null;
    target.tvYunfei = null;
    target.dixiaZongqian = null;
    target.llTijiao = null;
    target.zongqianshu = null;
    target.llContainer = null;
    target.shuliang = null;

    // The listeners capture target, so they are removed as well as the fields being nulled.
    viewLlChooseAddress.setOnClickListener(null);
    viewLlChooseAddress = null;
    viewItemJian.setOnClickListener(null);
    viewItemJian = null;
    viewItemJia.setOnClickListener(null);
    viewItemJia = null;
    viewRlChakanSuoyou.setOnClickListener(null);
    viewRlChakanSuoyou = null;
    viewLlTijiao.setOnClickListener(null);
    viewLlTijiao = null;

    // The base bindings are released last, after this class has cleared its own fields.
    super.unbind();
  }
}
