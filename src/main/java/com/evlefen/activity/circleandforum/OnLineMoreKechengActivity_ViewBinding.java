/*
 * Binds OnLineMoreKechengActivity's recyclerview field to the view with id R.id.recyclerview under
 * a given root, and sets that field back to null when unbind is called.
 */
package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OnLineMoreKechengActivity_ViewBinding extends BaseActivity_ViewBinding
{
  private OnLineMoreKechengActivity target;

  @UiThread
  public OnLineMoreKechengActivity_ViewBinding(OnLineMoreKechengActivity activity)
  {
    // The one-argument form uses the activity window's decor view as the root to search.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OnLineMoreKechengActivity_ViewBinding(OnLineMoreKechengActivity target, View view)
  {
    super(target, view);
    this.target = target;
    target.recyclerview = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind()
  {
    OnLineMoreKechengActivity target = this.target;
    // Unbinding works only once; target is set to null below, so a second call throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerview = null;
    // The base class releases its own bindings last, after this class has cleared its field.
    super.unbind();
  }
}
