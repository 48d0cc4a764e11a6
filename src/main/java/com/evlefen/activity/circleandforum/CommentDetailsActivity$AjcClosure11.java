/*
 * Replays onSendClickListener_aroundBody10 from eight stored slots: the activity, then strings and
 * ints interleaved, then the join point in slot 7. Slots 2 and 4 hold boxed ints unwrapped by
 * Conversions.intValue, so the order in state must match the method's parameters.
 */
package com.evlefen.activity.circleandforum;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// LoginAspect 放行后执行 onSendClickListener 的方法体
public class CommentDetailsActivity$AjcClosure11 extends AroundClosure {
    public CommentDetailsActivity$AjcClosure11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommentDetailsActivity.onSendClickListener_aroundBody10((CommentDetailsActivity) state[0], (String) state[1], Conversions.intValue(state[2]), (String) state[3], Conversions.intValue(state[4]), (String) state[5], (String) state[6], (JoinPoint) state[7]);
        return null;
    }
}
