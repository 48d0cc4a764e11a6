/*
 * Replacement for the com.jacksen.aspectj library (not served by any registry): the around advice
 * of @Login methods. It proceeds when a member is logged in, else opens the app's login screen.
 * The app's hand-woven code calls aspectOf().aroundLogin(closure.linkClosureAndJoinPoint(...)).
 */
package com.jacksen.aspectj.core.login;

import android.content.Context;

import org.aspectj.lang.ProceedingJoinPoint;

public class LoginAspect {

    private static final LoginAspect INSTANCE = new LoginAspect();
    private static ILogin login;
    private static Context appContext;

    public static void init(Context context, ILogin iLogin) {
        appContext = context.getApplicationContext();
        login = iLogin;
    }

    public static LoginAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundLogin(ProceedingJoinPoint joinPoint) throws Throwable {
        Context context = contextOf(joinPoint);
        if (login.isLogin(context)) {
            return joinPoint.proceed();
        }
        login.login(context);
        return null;
    }

    /**
     * The method's own object or first Context argument, else the application.
     */
    private static Context contextOf(ProceedingJoinPoint joinPoint) {
        if (joinPoint.getThis() instanceof Context) {
            return (Context) joinPoint.getThis();
        }
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof Context) {
                return (Context) arg;
            }
        }
        return appContext;
    }
}
