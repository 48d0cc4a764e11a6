package com.evlefen.mine.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class DaTu_ZSJ_ViewBinding extends BaseActivity_ViewBinding {
  private DaTu_ZSJ target;

  private View ivDatuZsjView;

  @UiThread
  public DaTu_ZSJ_ViewBinding(DaTu_ZSJ target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaTu_ZSJ_ViewBinding(final DaTu_ZSJ target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_datu_zsj, "field 'ivDatuZsj' and method 'onViewClicked'");
    target.ivDatuZsj = Utils.castView(view, R.id.iv_datu_zsj, "field 'ivDatuZsj'", ImageView.class);
    ivDatuZsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DaTu_ZSJ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDatuZsj = null;

    ivDatuZsjView.setOnClickListener(null);
    ivDatuZsjView = null;

    super.unbind();
  }
}
