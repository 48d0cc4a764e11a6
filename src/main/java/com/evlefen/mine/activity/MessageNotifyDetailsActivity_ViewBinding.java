/*
 * Binds the three TextViews of MessageNotifyDetailsActivity by id and sets them back to null on
 * unbind. BaseActivity_ViewBinding handles the base class's views before and after.
 */
package com.evlefen.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class MessageNotifyDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MessageNotifyDetailsActivity target;

  @UiThread
  public MessageNotifyDetailsActivity_ViewBinding(MessageNotifyDetailsActivity target) {
    // When no source view is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageNotifyDetailsActivity_ViewBinding(MessageNotifyDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if a view is missing from the layout or has a different type,
    // so the layout ids must match these fields.
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'messageContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageNotifyDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.messageTitle = null;
    target.createTime = null;
    target.messageContent = null;

    super.unbind();
  }
}
