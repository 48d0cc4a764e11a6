/*
 * Handles the forum and daily-task shortcuts, passing each click through LoginAspect like the post
 * buttons, so an activity opens only if the aspect proceeds the closure. The key TookForum opens
 * ForumActivity and DailyTasks opens MyTaskActivity; other keys do nothing.
 */
package com.evlefen.fragment;

import android.view.View;

import com.evlefen.activity.circleandforum.ForumActivity;
import com.evlefen.activity.circleandforum.MyTaskActivity;
import com.jacksen.aspectj.annotation.Login;
import com.jacksen.aspectj.core.login.LoginAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CircleFragment$7$2 implements View.OnClickListener {
    final CircleFragment$7 outer;
    final String dictKey;


    CircleFragment$7$2(CircleFragment$7 this$1, String dictKey) {
        this.outer = this$1;
        this.dictKey = dictKey;
    }
    static final void onClick_aroundBody0(CircleFragment$7$2 object, View v, JoinPoint thisJoinPoint) {

        if ("TookForum".equals(object.dictKey)) {
            object.outer.this$0.newActivity(ForumActivity.class);
        }
        // These are separate ifs rather than else-if, but one key cannot equal both constants, so
        // at most one activity starts.
        if ("DailyTasks".equals(object.dictKey)) {
            object.outer.this$0.newActivity(MyTaskActivity.class);
        }
    }

    // Woven by AspectJ: the click body runs through LoginAspect.aroundLogin.
    @Override
    @Login
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LoginAspect aspect = LoginAspect.aspectOf();
            aspect.aroundLogin(new CircleFragment$7$2$AjcClosure1(new Object[] { this, v,
                    joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves unwrapped through rethrow.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the inferred RuntimeException lets checked throwables pass without a throws
        // clause.
        throw (T) thrown;
    }

    static {
        // Sets up the static part before the first click builds a join point.
        ajc$preClinit();
    }


    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("CircleFragment.java", CircleFragment$7$2.class);
        ajc$tjp_0 =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig("1",
                                "onClick",
                                "com.evlefen.fragment.CircleFragment$7$2",
                                "android.view.View", "v",
                                "",
                                "void"),
                        1276);
    }
    /**
     * One static part serves every instance, describing onClick(View) on this class.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;
}
