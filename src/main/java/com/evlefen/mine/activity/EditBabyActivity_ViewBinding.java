/*
 * Butter Knife view binding for the edit-child screen. The constructor finds each required view by
 * id, casts it and stores it in the activity's fields, and gives the head image, birthday text and
 * commit button debouncing click listeners that all call onViewClicked. unbind clears those
 * fields, removes the three listeners and can run only once.
 */
package com.evlefen.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class EditBabyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null marks bindings as already cleared.
   */
  private EditBabyActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View ivHeadView;
  private View childBirthdayView;
  private View btnCommitView;

  @UiThread
  public EditBabyActivity_ViewBinding(EditBabyActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBabyActivity_ViewBinding(final EditBabyActivity target, View source) {
    // The base class binds its own views before this class binds the screen's fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on commit does not start
    // two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.childName = Utils.findRequiredViewAsType(source, R.id.child_name, "field 'childName'", EditText.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rgSetSex = Utils.findRequiredViewAsType(source, R.id.rg_set_sex, "field 'rgSetSex'", RadioGroup.class);
    target.parentRoleName = Utils.findRequiredViewAsType(source, R.id.parent_role_name, "field 'parentRoleName'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.child_birthday, "field 'childBirthday' and method 'onViewClicked'");
    target.childBirthday = Utils.castView(view, R.id.child_birthday, "field 'childBirthday'", TextView.class);
    childBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nation = Utils.findRequiredViewAsType(source, R.id.nation, "field 'nation'", EditText.class);
    target.firscontactsName = Utils.findRequiredViewAsType(source, R.id.firscontacts_name, "field 'firscontactsName'", EditText.class);
    target.firscontacts = Utils.findRequiredViewAsType(source, R.id.firscontacts, "field 'firscontacts'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", LinearLayout.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid lives under the id gridView but is stored in the rc_tupian field.
    target.rc_tupian = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'rc_tupian'", GridView.class);
  }

  @Override
  public void unbind() {
    EditBabyActivity target = this.target;
    // A second unbind fails at once instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.llContainer = null;
    target.childName = null;
    target.rb3 = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rgSetSex = null;
    target.parentRoleName = null;
    target.childBirthday = null;
    target.nation = null;
    target.firscontactsName = null;
    target.firscontacts = null;
    target.btnCommit = null;
    target.rc_tupian = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    childBirthdayView.setOnClickListener(null);
    childBirthdayView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
