/*
 * Passes the activity, the boxed ints in state slots 1 and 2 (unwrapped by Conversions.intValue)
 * and the join point from slot 3 to shoucang_aroundBody6. It always returns null.
 */
package com.evlefen.activity.circleandforum;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// LoginAspect 放行后执行 shoucang 的方法体
public class CommentDetailsActivity$AjcClosure7 extends AroundClosure {
    public CommentDetailsActivity$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommentDetailsActivity.shoucang_aroundBody6((CommentDetailsActivity) state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
