/*
 * Click listener for the header's add-child button. Each click goes through LoginAspect's
 * aroundLogin advice first. Only when the advice runs the MyFragment$2$AjcClosure1 closure does
 * onClickBody ask the fragment to start AddNewBabyActivity. The static join-point part for onClick
 * is built once at class load and combined with this listener and the view on every click.
 */
package com.evlefen.fragment;

import android.view.View;

import com.evlefen.mine.activity.AddNewBabyActivity;
import com.jacksen.aspectj.annotation.Login;
import com.jacksen.aspectj.core.login.LoginAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyFragment$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final MyFragment fragment;

    MyFragment$2(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Login
    public void onClick(View v) {
        try {
            LoginAspect.aspectOf().aroundLogin(new MyFragment$2$AjcClosure1(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(MyFragment$2 myFragment_2, View v, JoinPoint joinPoint) {
        myFragment_2.fragment.newActivity(AddNewBabyActivity.class);
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyFragment.java", MyFragment$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlefen.fragment.MyFragment$2", "android.view.View", "v", "", "void"), 177);
    }

    /**
     * Rethrows the caught Throwable as it is, checked exceptions included, so onClick neither
     * declares nor wraps them.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
