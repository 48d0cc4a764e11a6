/*
 * Like button listener for a feed row, routed through the login aspect in the same way as the
 * share listener. onClick wraps the click in CircleFragment$4$3$AjcClosure1 and hands it to
 * LoginAspect.aroundLogin. When the closure runs, performClick refuses items still being published
 * and otherwise passes the item's current fabulous status and row position to the fragment's
 * dianzan.
 */
package com.evlefen.fragment;

import android.view.View;

import com.evlefen.bean.CircleBean;
import com.evlefen.utils.MyToast;
import com.jacksen.aspectj.annotation.Login;
import com.jacksen.aspectj.core.login.LoginAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CircleFragment$4$3 implements View.OnClickListener {
    CircleFragment$4$3(CircleFragment$4 outer, CircleBean.DataBean dataBean, int i) {
        this.outer = outer;
        this.item = dataBean;
        this.position = i;
    }

    final CircleFragment$4 outer;
    final CircleBean.DataBean item;
    /**
     * Row index passed to dianzan along with the item's current status.
     */
    final int position;


    @Override
    @Login
    public void onClick(View v) {
        // The click body is handed to the login aspect as a closure
        try {
            // onClickJoinPoint is set in the static initializer, so it is ready before any click
            // arrives.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            LoginAspect aspect = LoginAspect.aspectOf();
            // The order must match the indices CircleFragment$4$3$AjcClosure1 reads: listener,
            // view, join point.
            Object[] args = {this, v, joinPoint};
            aspect.aroundLogin(new CircleFragment$4$3$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow rethrows whatever aroundLogin throws unchanged, because onClick cannot
            // declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }
    static final void performClick(CircleFragment$4$3 __aspect, View v, JoinPoint joinPoint) {
        // An item still being published cannot be liked; the user gets a toast instead.
        if(__aspect.item.isPrew) {
            MyToast.show(__aspect.outer.fragment.context, "童圈正在发布,不能进行操作");
        } else {
            __aspect.outer.fragment.dianzan(__aspect.item.getFabulous_status(), __aspect.position);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CircleFragment.java", CircleFragment$4$3.class);
        onClickJoinPoint  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlefen.fragment.CircleFragment$4$3", "android.view.View", "view", "", "void"), 533);
    }

    static {
        // Builds onClickJoinPoint when the class loads, before the first onClick.
        ajc$preClinit();
    }

    private static JoinPoint.StaticPart onClickJoinPoint;
}
