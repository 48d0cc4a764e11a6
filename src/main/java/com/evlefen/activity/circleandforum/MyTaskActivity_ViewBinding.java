/*
 * Connects MyTaskActivity to its layout with ButterKnife. The constructor fills the activity's two
 * lists, the two unfinished-count labels, the two section containers and the empty-state view. It
 * routes the back and points-record buttons to onViewClicked. unbind clears those same fields and
 * listeners and may run only once.
 */
package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class MyTaskActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyTaskActivity target;

  private View ivBackView;
  private View tvJifenjiluView;

  @UiThread
  public MyTaskActivity_ViewBinding(MyTaskActivity target) {
    // With no root given, all lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTaskActivity_ViewBinding(final MyTaskActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or has the wrong view type, so the layout must
    // define all seven views.
    target.weiwancheng1 = Utils.findRequiredViewAsType(source, R.id.weiwancheng1, "field 'weiwancheng1'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.weiwancheng2 = Utils.findRequiredViewAsType(source, R.id.weiwancheng2, "field 'weiwancheng2'", TextView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.llXuexiao = Utils.findRequiredViewAsType(source, R.id.ll_xuexiao, "field 'llXuexiao'", LinearLayout.class);
    target.llMeiri = Utils.findRequiredViewAsType(source, R.id.ll_meiri, "field 'llMeiri'", LinearLayout.class);
    target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Stored so unbind can remove the click listener later.
    ivBackView = view;
    // The debounce drops a second quick tap, so back cannot call finish twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jifenjilu, "method 'onViewClicked'");
    tvJifenjiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The points-record button goes through the same onViewClicked switch; the view id decides
      // what happens.
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyTaskActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null after unbind, so activity code that runs later must not touch
    // these views.
    target.weiwancheng1 = null;
    target.recyclerView1 = null;
    target.weiwancheng2 = null;
    target.recyclerView2 = null;
    target.llXuexiao = null;
    target.llMeiri = null;
    target.rel_nodata = null;

    // Detaching the listeners drops the views' references to the activity before the base class
    // unbinds.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvJifenjiluView.setOnClickListener(null);
    tvJifenjiluView = null;

    super.unbind();
  }
}
