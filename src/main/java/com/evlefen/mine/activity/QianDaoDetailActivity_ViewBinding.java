/*
 * Binds QianDaoDetailActivity's back button, text views and photo view by id, casting each to its
 * field type. Clicks on the back button and the photo go to the activity's onViewClicked. Unlike
 * the other activity bindings here, it binds no status-bar filler. unbind clears the fields,
 * detaches both listeners and then calls the base unbind, and calling it twice throws.
 */
package com.evlefen.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class QianDaoDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QianDaoDetailActivity target;

  /**
   * Views kept only so unbind can detach the listeners set on them.
   */
  private View rlBackView;

  private View qiandaoIvView;

  @UiThread
  public QianDaoDetailActivity_ViewBinding(QianDaoDetailActivity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QianDaoDetailActivity_ViewBinding(final QianDaoDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup throws with the quoted description if rl_back is missing, so a layout change
    // shows up at bind time.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.inClass = Utils.findRequiredViewAsType(source, R.id.in_class, "field 'inClass'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.qiandaoName = Utils.findRequiredViewAsType(source, R.id.qiandao_name, "field 'qiandaoName'", TextView.class);
    target.onOrOff = Utils.findRequiredViewAsType(source, R.id.on_off, "field 'onOrOff'", TextView.class);
    // The photo is both a bound field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.qiandao_iv, "field 'qiandaoIv' and method 'onViewClicked'");
    target.qiandaoIv = Utils.castView(view, R.id.qiandao_iv, "field 'qiandaoIv'", ImageView.class);
    qiandaoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QianDaoDetailActivity target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.name = null;
    target.inClass = null;
    target.time = null;
    target.qiandaoName = null;
    target.onOrOff = null;
    target.qiandaoIv = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    // Removing the listener drops its reference to the activity held through target.
    qiandaoIvView.setOnClickListener(null);
    qiandaoIvView = null;

    super.unbind();
  }
}
