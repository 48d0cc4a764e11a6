/*
 * Replacement for the com.jacksen.aspectj library (not served by any registry): what the app tells
 * LoginAspect, whether a member is logged in and how to open its login screen.
 */
package com.jacksen.aspectj.core.login;

import android.content.Context;

public interface ILogin {

    boolean isLogin(Context context);

    void login(Context context);
}
