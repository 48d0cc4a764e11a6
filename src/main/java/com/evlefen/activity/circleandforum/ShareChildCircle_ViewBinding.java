/*
 * Connects the views of ShareChildCircle's layout to its fields and routes clicks on iv_back and
 * tv_submit to its onViewClicked. The constructor looks each view up under the given root and
 * assigns the target fields. unbind reverses this and may be called only once.
 */
package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class ShareChildCircle_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind and set to null there, which is how a second unbind is detected.
   */
  private ShareChildCircle target;

  /**
   * Kept so unbind can remove the iv_back listener.
   */
  private View view2131296838;

  /**
   * Kept so unbind can remove the tv_submit listener.
   */
  private View view2131297562;

  @UiThread
  public ShareChildCircle_ViewBinding(ShareChildCircle target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareChildCircle_ViewBinding(final ShareChildCircle target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296838 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one is
    // released, which keeps a quick double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131297562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareChildCircle target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.ivContent = null;
    target.tvDesc = null;
    target.tvFrom = null;
    target.tvAddress = null;

    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131297562.setOnClickListener(null);
    view2131297562 = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
