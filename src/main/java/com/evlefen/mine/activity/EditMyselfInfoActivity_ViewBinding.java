/*
 * Connects EditMyselfInfoActivity's annotated fields to views found in its layout. It sends clicks
 * on the birthday text and the commit button to onViewClicked through debouncing listeners. unbind
 * undoes all of it.
 */
package com.evlefen.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class EditMyselfInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditMyselfInfoActivity target;

  private View birthdayView;

  private View btnCommitView;

  @UiThread
  public EditMyselfInfoActivity_ViewBinding(EditMyselfInfoActivity target) {
    // Without a given root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMyselfInfoActivity_ViewBinding(final EditMyselfInfoActivity target, View source) {
    // The base binding binds the shared base-class views first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, and names the field
    // in the message.
    target.rc_tupian = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'rc_tupian'", GridView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rgSetSex = Utils.findRequiredViewAsType(source, R.id.rg_set_sex, "field 'rgSetSex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'onViewClicked'");
    target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", TextView.class);
    // Kept so unbind can detach this view's click listener.
    birthdayView = view;
    // ButterKnife's debouncing listener drops clicks that come in quick succession, so a fast
    // double tap on commit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", LinearLayout.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.juese = Utils.findRequiredViewAsType(source, R.id.juese, "field 'juese'", TextView.class);
  }

  @Override
  public void unbind() {
    EditMyselfInfoActivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_tupian = null;
    target.name = null;
    target.rb3 = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rgSetSex = null;
    target.birthday = null;
    target.btnCommit = null;
    target.juese = null;

    // Listeners are detached so the views no longer hold the activity after unbinding.
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    super.unbind();
  }
}
