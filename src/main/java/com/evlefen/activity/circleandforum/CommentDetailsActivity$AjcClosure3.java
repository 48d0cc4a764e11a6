/*
 * Runs pinglun_aroundBody2 with the activity and join point saved in state at construction. run's
 * argument is unused, and the result is always null.
 */
package com.evlefen.activity.circleandforum;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// LoginAspect 放行后执行 pinglun 的方法体
public class CommentDetailsActivity$AjcClosure3 extends AroundClosure {
    public CommentDetailsActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommentDetailsActivity.pinglun_aroundBody2((CommentDetailsActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
