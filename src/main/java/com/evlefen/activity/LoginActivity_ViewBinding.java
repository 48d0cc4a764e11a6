/*
 * Connects LoginActivity's fields and click handling to views found by id under a source view,
 * then undoes it in unbind. The constructor looks up each view, casts it to the field's type and
 * writes it into the activity. For the six clickable views it also keeps the view here and sets a
 * debouncing listener that forwards to onViewClicked. unbind clears the activity's fields, removes
 * those listeners, and throws if it is called a second time.
 */
package com.evlefen.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the bindings as already
   * cleared.
   */
  private LoginActivity target;

  /**
   * The six clickable views are kept only so that unbind can remove their listeners; the text
   * fields and scroll view get no listener and are not kept.
   */
  private View loginIconView;
  private View loginBtnView;
  private View loginWangjiView;
  private View loginRegistView;
  private View loginShejiaoView;
  private View loginYuanView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no source view given, the activity's window decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base class binds its own fields before this class binds the login views.
    super(target, source);

    this.target = target;

    View view;
    // The description text names the field and method, and is used in the message when the lookup
    // or cast fails.
    view = Utils.findRequiredView(source, R.id.login_icon, "field 'loginIcon' and method 'onViewClicked'");
    target.loginIcon = Utils.castView(view, R.id.login_icon, "field 'loginIcon'", ImageView.class);
    loginIconView = view;
    // ButterKnife's debouncing listener passes on one click and ignores others that follow in
    // quick succession, then calls doClick, which forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These fields take only a typed lookup, with no click handling.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextInputEditText.class);
    target.passWord = Utils.findRequiredViewAsType(source, R.id.passWord, "field 'passWord'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wangji, "field 'loginWangji' and method 'onViewClicked'");
    target.loginWangji = Utils.castView(view, R.id.login_wangji, "field 'loginWangji'", TextView.class);
    loginWangjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_regist, "field 'loginRegist' and method 'onViewClicked'");
    target.loginRegist = Utils.castView(view, R.id.login_regist, "field 'loginRegist'", TextView.class);
    loginRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_shejiao, "field 'loginShejiao' and method 'onViewClicked'");
    target.loginShejiao = Utils.castView(view, R.id.login_shejiao, "field 'loginShejiao'", TextView.class);
    loginShejiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_yuan, "field 'loginYuan' and method 'onViewClicked'");
    target.loginYuan = Utils.castView(view, R.id.login_yuan, "field 'loginYuan'", ImageView.class);
    loginYuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The scroll view bound here is the one onGlobalLayout scrolls.
    target.loginSv = Utils.findRequiredViewAsType(source, R.id.login_sv, "field 'loginSv'", ScrollView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views from the bound layout.
    target.loginIcon = null;
    target.userName = null;
    target.passWord = null;
    target.loginBtn = null;
    target.loginWangji = null;
    target.loginRegist = null;
    target.loginShejiao = null;
    target.loginYuan = null;
    target.loginSv = null;

    // Each anonymous listener holds the final target, so removing it stops the view from
    // referencing the activity after unbinding.
    loginIconView.setOnClickListener(null);
    loginIconView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginWangjiView.setOnClickListener(null);
    loginWangjiView = null;
    loginRegistView.setOnClickListener(null);
    loginRegistView = null;
    loginShejiaoView.setOnClickListener(null);
    loginShejiaoView = null;
    loginYuanView.setOnClickListener(null);
    loginYuanView = null;

    // The base class is unbound last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
