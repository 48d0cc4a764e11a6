/*
 * ButterKnife binder for QianDaoFragment. It binds the QR ImageView and forwards its debounced
 * clicks to onViewClicked. On unbind it detaches that listener and clears both references.
 */
package com.evlefen.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;

public class QianDaoFragment_ViewBinding implements Unbinder {
  private QianDaoFragment target;

  private View qrCodeView;

  @UiThread
  public QianDaoFragment_ViewBinding(final QianDaoFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.qr_code, "field 'qrCode' and method 'onViewClicked'");
    target.qrCode = Utils.castView(view, R.id.qr_code, "field 'qrCode'", ImageView.class);
    // The view is kept so that unbind can remove the listener after the fragment's field has been
    // nulled.
    qrCodeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QianDaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCode = null;

    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
  }
}
