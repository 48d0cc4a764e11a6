/*
 * Runs a two-step phone form. The get-code button checks the phone and sends a GET request with
 * the number appended to getCodeUrl. The submit button checks the phone, the code and the
 * password, then POSTs them as JSON to getSubmitUrl. Both addresses come from overridable methods,
 * so a subclass can reuse the same form and checks for another flow. Server messages appear as
 * toasts, and the screen closes only when the submit response has status 200.
 */
package com.evlefen.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.base.Basebean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.Config;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.PublicStatic;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册：手机号获取验证码，再用验证码和密码注册，成功后回到登录
 */
public class RegistActivity extends BaseActivity {

    @BindView(R.id.regist_phone)
    EditText registPhone;
    @BindView(R.id.regist_code)
    EditText registCode;
    @BindView(R.id.regist_get_code)
    Button registGetCode;
    @BindView(R.id.regist_password)
    EditText registPassword;
    @BindView(R.id.regist_btn)
    Button registBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    public String getTitleText() {
        return "注册";
    }

    @Override
    protected void createView() {
    }

    /**
     * 获取验证码的地址，后面接手机号
     */
    protected String getCodeUrl() {
        // The trimmed phone number is appended directly after this prefix, so 13800000000 becomes
        // member_mobile=13800000000 on the end of REGISTER_CODE.
        return Config.REGISTER_CODE + "member_mobile=";
    }

    /**
     * 提交验证码和密码的地址
     */
    protected String getSubmitUrl() {
        return Config.REGIST;
    }

    @OnClick({R.id.regist_get_code, R.id.regist_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regist_get_code://获取验证码
                if (checkPhone()) {
                    getCode();
                }
                break;
            case R.id.regist_btn://提交
                // The checks short-circuit, so only the toast for the first failing field is
                // shown.
                if (checkPhone() && checkCodeAndPassword()) {
                    submit();
                }
                break;
        }
    }

    private boolean checkPhone() {
        // Emptiness is tested on the raw text, so input made only of spaces passes here and is
        // then rejected by isMobile after trimming.
        if (TextUtils.isEmpty(registPhone.getText())) {
            showToast(getString(R.string.nophone));
            return false;
        }
        if (!PublicStatic.isMobile(registPhone.getText().toString().trim())) {
            showToast(getString(R.string.nophone11));
            return false;
        }
        return true;
    }

    private boolean checkCodeAndPassword() {
        if (TextUtils.isEmpty(registCode.getText().toString().trim())) {
            showToast(getString(R.string.nocode));
            return false;
        }
        // Emptiness is tested without trimming, but the length rule below trims, so six spaces
        // pass this check and then fail the six-character rule.
        if (TextUtils.isEmpty(registPassword.getText())) {
            showToast(getString(R.string.nopassword));
            return false;
        }
        // At least six characters are needed after trimming; for example, "abc12 " trims to five
        // characters and is rejected.
        if (registPassword.getText().toString().trim().length() < 6) {
            showToast(getString(R.string.nopassword6));
            return false;
        }
        return true;
    }

    private void getCode() {
        // No progress view is shown here, and a toast with the server's message appears whether or
        // not the code was sent.
        HttpUtils.getHttpMessageNoHeaders(getCodeUrl() + registPhone.getText().toString().trim(), Basebean.class, new RequestCallBack<Basebean>() {
            @Override
            public void requestSuccess(Basebean basebean) {
                showToast(basebean.getMessage());
            }

            @Override
            public void requestError(String message, int code) {
                showToast(message);
            }
        });
    }

    private void submit() {
        progressView.show();
        Map<String, String> params = new HashMap<>();
        params.put("member_mobile", registPhone.getText().toString().trim());
        params.put("code", registCode.getText().toString().trim());
        params.put("member_pass", registPassword.getText().toString().trim());
        // member_type is always sent as "2", including when a subclass reuses this submit for a
        // different address.
        params.put("member_type", "2");
        HttpUtils.postHttpMessageJsonNoHeaders(getSubmitUrl(), params, Basebean.class, new RequestCallBack<Basebean>() {
            @Override
            public void requestSuccess(Basebean basebean) {
                // The progress view is dismissed first in both outcomes, so it never stays on
                // screen after a response.
                progressView.dismissImmediately();
                showToast(basebean.getMessage());
                // Any other status keeps the form open with the server's message, so the user can
                // correct the fields and submit again.
                if (basebean.getStatus() == 200) {
                    finish();
                }
            }

            @Override
            public void requestError(String message, int code) {
                progressView.dismissImmediately();
                showToast(message);
            }
        });
    }
}
