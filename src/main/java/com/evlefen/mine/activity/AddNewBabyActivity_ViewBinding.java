/*
 * Connects AddNewBabyActivity's annotated fields to the views in its layout and routes clicks to
 * onViewClicked. The constructor finds each view by id under the source view and casts it to the
 * declared type. For the head image, birthday label and commit button it also installs a
 * debouncing click listener, and it keeps those three views so unbind can detach them. unbind
 * nulls every bound field on the activity, removes the three listeners, then calls the parent
 * unbind.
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

public class AddNewBabyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddNewBabyActivity target;

  private View view2131296853;

  private View view2131296546;

  private View view2131296491;

  @UiThread
  public AddNewBabyActivity_ViewBinding(AddNewBabyActivity target) {
    // The window's decor view is the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewBabyActivity_ViewBinding(final AddNewBabyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails at bind time with this description if the id is absent from the
    // layout, instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view2131296853 = view;
    // The debouncing listener ignores clicks that follow too quickly after another, and it passes
    // the view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.childName = Utils.findRequiredViewAsType(source, R.id.child_name, "field 'childName'", EditText.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rgSetSex = Utils.findRequiredViewAsType(source, R.id.rg_set_sex, "field 'rgSetSex'", RadioGroup.class);
    target.parentRoleName = Utils.findRequiredViewAsType(source, R.id.parent_role_name, "field 'parentRoleName'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.child_birthday, "field 'childBirthday' and method 'onViewClicked'");
    target.childBirthday = Utils.castView(view, R.id.child_birthday, "field 'childBirthday'", TextView.class);
    view2131296546 = view;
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
    view2131296491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rc_tupian = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'rc_tupian'", GridView.class);
  }

  @Override
  public void unbind() {
    AddNewBabyActivity target = this.target;
    // target acts as the bound flag: null means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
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

    // Listeners are removed so these views stop holding listeners that reference the activity.
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296491.setOnClickListener(null);
    view2131296491 = null;

    super.unbind();
  }
}
