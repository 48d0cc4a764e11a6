/*
 * Reuses the whole RegistActivity flow of form, checks and requests, changing only the title and
 * the two server addresses.
 */
package com.evlefen.activity;

import com.evlefen.utils.Config;

/**
 * 忘记密码 / 修改密码：和注册一样先获取验证码，再用验证码设置新密码
 */
public class PwdPasswordActivity extends RegistActivity {

    @Override
    public String getTitleText() {
        return "找回密码";
    }

    @Override
    protected String getCodeUrl() {
        return Config.UPDATEYZM + "?member_mobile=";
    }

    @Override
    protected String getSubmitUrl() {
        return Config.UPDATEPASSWORD;
    }
}
