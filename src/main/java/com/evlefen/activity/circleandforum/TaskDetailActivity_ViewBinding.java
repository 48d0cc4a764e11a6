/*
 * ButterKnife binding for TaskDetailActivity. The constructor resolves the eight header and list
 * views under the root and sends debounced tv_submit clicks to onViewClicked. unbind clears those
 * fields and detaches the listener before the parent's bindings are released.
 */
package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class TaskDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind, which treats null as a sign of a second call.
   */
  private TaskDetailActivity target;

  /**
   * The only clickable view bound here, kept so unbind can remove its listener.
   */
  private View tvSubmitView;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // Uses the decor view as the root, so ids are looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view or one of the wrong class throws, and the quoted string names the field in
    // the message.
    target.ivTaskImg = Utils.findRequiredViewAsType(source, R.id.iv_task_img, "field 'ivTaskImg'", ImageView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.tvTaskTime = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'tvTaskTime'", TextView.class);
    target.tvTaskInfo = Utils.findRequiredViewAsType(source, R.id.tv_task_info, "field 'tvTaskInfo'", TextView.class);
    target.tvFinishDesc = Utils.findRequiredViewAsType(source, R.id.tv_finish_desc, "field 'tvFinishDesc'", TextView.class);
    target.tvFinishCount = Utils.findRequiredViewAsType(source, R.id.tv_finish_count, "field 'tvFinishCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    // Clicks that arrive before the debouncer's posted re-enable has run are dropped, so a double
    // tap opens TaskSubmitActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTaskImg = null;
    target.tvTaskName = null;
    target.tvJifen = null;
    target.tvTaskTime = null;
    target.tvTaskInfo = null;
    target.tvFinishDesc = null;
    target.tvFinishCount = null;
    target.recyclerView = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    super.unbind();
  }
}
