/*
 * Connects an AddNewMemberActivity to its layout. The constructor looks up four views by id and
 * stores them in the activity's fields. It also wires the add button so that a click calls
 * onViewClicked with that button. unbind reverses all of this and may run only once per binding.
 */
package com.evlefen.mine.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class AddNewMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind clears it and uses the null to refuse a second call.
   */
  private AddNewMemberActivity target;

  /**
   * Kept here because the button has no field on the activity, so unbind can still remove its
   * listener.
   */
  private View btnAddView;

  @UiThread
  public AddNewMemberActivity_ViewBinding(AddNewMemberActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewMemberActivity_ViewBinding(final AddNewMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.invitationCode = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'invitationCode'", TextView.class);
    target.memberMobile = Utils.findRequiredViewAsType(source, R.id.member_mobile, "field 'memberMobile'", EditText.class);
    target.parentRoleName = Utils.findRequiredViewAsType(source, R.id.parent_role_name, "field 'parentRoleName'", Spinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNewMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invitationCode = null;
    target.memberMobile = null;
    target.parentRoleName = null;
    target.recyclerView = null;

    // Removing the listener drops the button's hold on the anonymous listener, which captures the
    // activity.
    btnAddView.setOnClickListener(null);
    btnAddView = null;

    super.unbind();
  }
}
