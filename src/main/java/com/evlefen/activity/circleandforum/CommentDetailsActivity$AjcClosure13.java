/*
 * Calls the static addPinglun_aroundBody12 with the activity from state slot 0 and the join point
 * from slot 1. It ignores run's own argument and returns null.
 */
package com.evlefen.activity.circleandforum;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// LoginAspect 放行后执行 addPinglun 的方法体
public class CommentDetailsActivity$AjcClosure13 extends AroundClosure {
    public CommentDetailsActivity$AjcClosure13(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommentDetailsActivity.addPinglun_aroundBody12((CommentDetailsActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
