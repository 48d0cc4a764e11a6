/*
 * Calls dianzan_aroundBody4 with the activity, two ints unboxed from state slots 1 and 2 by
 * Conversions.intValue, and the join point in slot 3. It always returns null.
 */
package com.evlefen.activity.circleandforum;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// LoginAspect 放行后执行 dianzan 的方法体
public class CommentDetailsActivity$AjcClosure5 extends AroundClosure {
    public CommentDetailsActivity$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommentDetailsActivity.dianzan_aroundBody4((CommentDetailsActivity) state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
