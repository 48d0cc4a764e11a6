/*
 * Handles a tap on a feed post's collect button. A post still being published (isPrew) only gets a
 * MyToast message. Any other post has the owning fragment's shoucang called with the post's
 * current collection status and its list position. onClick does not run that body directly: it
 * builds a join point from the class-wide static part and gives LoginAspect.aroundLogin a closure,
 * so the body runs only if the aspect proceeds.
 */
package com.evlefen.fragment;

import android.view.View;

import com.evlefen.bean.CircleBean;
import com.evlefen.utils.MyToast;
import com.jacksen.aspectj.annotation.Login;
import com.jacksen.aspectj.core.login.LoginAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CircleFragment$4$4 implements View.OnClickListener {
    final CircleFragment$4 outer;
    final CircleBean.DataBean item;
    final int position;


    CircleFragment$4$4(CircleFragment$4 this$1, CircleBean.DataBean item, int position) {
        this.outer = this$1;
        this.item = item;
        this.position = position;
    }
    static final void onClick_aroundBody0(CircleFragment$4$4 object, View v, JoinPoint thisJoinPoint) {

        // An isPrew post sends no request and gets only the message.
        if (object.item.isPrew) {
            MyToast.show(object.outer.fragment.context, "童圈正在发布,不能进行操作");
        } else {
            // The status is passed exactly as it was bound into the row's icon, together with the
            // row position, so the fragment acts on this post and this row.
            object.outer.fragment.shoucang(object.item.getCollection_status(),object.position);

        }
    }

    // Woven by AspectJ: the click body runs through LoginAspect.aroundLogin.
    @Override
    @Login
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LoginAspect aspect = LoginAspect.aspectOf();
            aspect.aroundLogin(new CircleFragment$4$4$AjcClosure1(new Object[] { this, v,
                    joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the aspect or the body throws leaves unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked throwables pass through
     * unwrapped and no throws clause is needed.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The static part must exist before any onClick builds a join point from it.
        ajc$preClinit();
    }


    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("CircleFragment.java", CircleFragment$4$4.class);
        ajc$tjp_0 =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig("1",
                                "onClick",
                                "com.evlefen.fragment.CircleFragment$4$4",
                                "android.view.View", "view",
                                "",
                                "void"),
                        552);
    }
    /**
     * Shared by every instance and set once, when the class is initialised.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;
}
