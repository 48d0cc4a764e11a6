/*
 * Handles a tap on a post's comment button and is gated through LoginAspect in the same way as the
 * collect button. A post still being published only shows a message. A user whose stored ids fail
 * the check is refused with a message. Otherwise the list scrolls to the row, the fragment's
 * circleId, pinglunpos and flag are set, and only then is showAddpop called.
 */
package com.evlefen.fragment;

import android.view.View;

import com.evlefen.bean.CircleBean;
import com.evlefen.utils.MyToast;
import com.evlefen.utils.SPUtil;
import com.jacksen.aspectj.annotation.Login;
import com.jacksen.aspectj.core.login.LoginAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CircleFragment$4$5 implements View.OnClickListener {
    final CircleFragment$4 outer;
    final CircleBean.DataBean item;
    final int position;


    CircleFragment$4$5(CircleFragment$4 this$1, CircleBean.DataBean item, int position) {
        this.outer = this$1;
        this.item = item;
        this.position = position;
    }
    static final void onClick_aroundBody0(CircleFragment$4$5 object, View v, JoinPoint thisJoinPoint) {

        if (object.item.isPrew) {
            MyToast.show(object.outer.fragment.context, "童圈正在发布,不能进行操作");
        } else {
            // With no child id stored, or a class or institution id at SPUtil's "-1" (never
            // stored), the user is not treated as a kindergarten user and cannot comment.
            if (SPUtil.getChildId(object.outer.fragment.getContext()).equals("") || SPUtil.getClassId(object.outer.fragment.getContext()).equals("-1") || SPUtil.getInstitutionId(object.outer.fragment.getContext()).equals("-1")) {
                MyToast.show(object.outer.fragment.context, "非幼儿园用户,不能评论此动态");
                // Returning here leaves circleId and pinglunpos as they were from any earlier tap.
                return;
            }
            // The scroll is only requested; the popup below opens without waiting for it to
            // finish.
            object.outer.fragment.recyclerView.smoothScrollToPosition(object.position);
            object.outer.fragment.circleId = object.item.getCircle_id();
            object.outer.fragment.pinglunpos = object.position;
            object.outer.fragment.flag = 1;
            // All three fragment fields are assigned before the popup is shown.
            object.outer.fragment.showAddpop();
        }
    }

    // Woven by AspectJ: the click body runs through LoginAspect.aroundLogin.
    @Override
    @Login
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LoginAspect aspect = LoginAspect.aspectOf();
            aspect.aroundLogin(new CircleFragment$4$5$AjcClosure1(new Object[] { this, v,
                    joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked and unchecked throwables from the aspect both propagate unwrapped through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the inferred RuntimeException lets any Throwable leave without a
        // throws clause.
        throw (T) thrown;
    }

    static {
        // Builds the static part before the first click can need it.
        ajc$preClinit();
    }


    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("CircleFragment.java", CircleFragment$4$5.class);
        ajc$tjp_0 =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig("1",
                                "onClick",
                                "com.evlefen.fragment.CircleFragment$4$5",
                                "android.view.View", "view",
                                "",
                                "void"),
                        572);
    }
    /**
     * One static part serves every instance of this listener.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;
}
