/*
 * Binds an order-list row holder to its inflated layout. The constructor finds each required child
 * of source by id, casts it to the declared widget type and stores it in the matching holder
 * field; unbind clears those fields again. ButterKnife.bind(holder, view) finds this class by the
 * holder's binary class name plus _ViewBinding and constructs it, so every field is filled before
 * setData first runs. Both calls are meant for the UI thread, and a binding can be unbound only
 * once.
 */
package com.evlefen.shoppingcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlefen.R;

public class MyOrderFragment$MyXListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is how a second call is detected.
   */
  private MyOrderFragment.MyXListViewAdapter.ViewHolder target;

  @UiThread
  public MyOrderFragment$MyXListViewAdapter$ViewHolder_ViewBinding(MyOrderFragment.MyXListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error. A layout change without a matching field
    // change therefore fails here, when the row holder is created.
    target.waitPay = Utils.findRequiredViewAsType(source, R.id.wait_pay, "field 'waitPay'", TextView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.itemChlidImage = Utils.findRequiredViewAsType(source, R.id.item_chlid_image, "field 'itemChlidImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.itemJifen = Utils.findRequiredViewAsType(source, R.id.item_jifen, "field 'itemJifen'", TextView.class);
    target.itemJian = Utils.findRequiredViewAsType(source, R.id.item_jian, "field 'itemJian'", Button.class);
    target.itemChlidNum = Utils.findRequiredViewAsType(source, R.id.item_chlid_num, "field 'itemChlidNum'", Button.class);
    target.itemJia = Utils.findRequiredViewAsType(source, R.id.item_jia, "field 'itemJia'", Button.class);
    target.yiGeShagPin = Utils.findRequiredViewAsType(source, R.id.yi_ge_shag_pin, "field 'yiGeShagPin'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.shuliang = Utils.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
    target.rlChakanSuoyou = Utils.findRequiredViewAsType(source, R.id.rl_chakan_suoyou, "field 'rlChakanSuoyou'", RelativeLayout.class);
    target.duoGeShangPin = Utils.findRequiredViewAsType(source, R.id.duo_ge_shang_pin, "field 'duoGeShangPin'", LinearLayout.class);
    target.queRenShouHuo = Utils.findRequiredViewAsType(source, R.id.querenshouhuo, "field 'queRenShouHuo'", LinearLayout.class);
    target.quxiaodingdan = Utils.findRequiredViewAsType(source, R.id.quxiaodingdan, "field 'quxiaodingdan'", LinearLayout.class);
    target.zaicigoumai = Utils.findRequiredViewAsType(source, R.id.zaicigoumai, "field 'zaicigoumai'", LinearLayout.class);
    target.quzhifu = Utils.findRequiredViewAsType(source, R.id.quzhifu, "field 'quzhifu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragment.MyXListViewAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's references to the row's views are dropped, leaving only the holder object
    // itself.
    target.waitPay = null;
    target.rlDelete = null;
    target.itemChlidImage = null;
    target.tvName = null;
    target.itemJifen = null;
    target.itemJian = null;
    target.itemChlidNum = null;
    target.itemJia = null;
    target.yiGeShagPin = null;
    target.llContainer = null;
    target.shuliang = null;
    target.rlChakanSuoyou = null;
    target.duoGeShangPin = null;
    target.queRenShouHuo = null;
    target.quxiaodingdan = null;
    target.zaicigoumai = null;
    target.quzhifu = null;
  }
}
