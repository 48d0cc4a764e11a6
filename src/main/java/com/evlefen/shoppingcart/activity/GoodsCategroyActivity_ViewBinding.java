/*
 * Looks up lv_menu and lv_home under the given root and assigns them to GoodsCategroyActivity's
 * fields. unbind nulls them and throws if it is called twice. No click listeners are set here,
 * because the activity registers its own list listeners in createView.
 */
package com.evlefen.shoppingcart.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class GoodsCategroyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoodsCategroyActivity target;

  @UiThread
  public GoodsCategroyActivity_ViewBinding(GoodsCategroyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCategroyActivity_ViewBinding(GoodsCategroyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lvMenu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lvMenu'", ListView.class);
    target.lvHome = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'lvHome'", ListView.class);
  }

  @Override
  public void unbind() {
    GoodsCategroyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMenu = null;
    target.lvHome = null;

    super.unbind();
  }
}
