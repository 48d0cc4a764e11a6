/*
 * Click listener for the header's settings button. Each click is sent through LoginAspect's
 * aroundLogin advice before anything else happens. onClick packs itself, the view and a per-call
 * join point into a MyFragment$1$AjcClosure1. The host activity's left drawer opens only when that
 * closure runs onClickBody.
 */
package com.evlefen.fragment;

import android.view.Gravity;
import android.view.View;

import com.evlefen.MainActivity;
import com.jacksen.aspectj.annotation.Login;
import com.jacksen.aspectj.core.login.LoginAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyFragment$1 implements View.OnClickListener {
    /**
     * Describes the execution of onClick. ajc$preClinit builds it once when the class loads, and
     * every click's join point reuses it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final MyFragment fragment;

    MyFragment$1(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Login
    public void onClick(View v) {
        try {
            LoginAspect.aspectOf().aroundLogin(new MyFragment$1$AjcClosure1(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(MyFragment$1 myFragment_1, View v, JoinPoint joinPoint) {
        ((MainActivity) myFragment_1.fragment.getActivity()).mDrawerlayout.openDrawer(Gravity.LEFT);
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyFragment.java", MyFragment$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlefen.fragment.MyFragment$1", "android.view.View", "v", "", "void"), 169);
    }

    /**
     * Throws the caught Throwable unchanged, checked or not. The RuntimeException return type
     * exists only so onClick can write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
