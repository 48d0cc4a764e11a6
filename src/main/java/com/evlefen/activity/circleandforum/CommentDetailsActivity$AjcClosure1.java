/*
 * Holds the activity and join point in state and, when run, calls the static fenxiang_aroundBody0
 * with them. The args passed to run are ignored and null is returned.
 */
package com.evlefen.activity.circleandforum;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// LoginAspect 放行后执行 fenxiang 的方法体
public class CommentDetailsActivity$AjcClosure1 extends AroundClosure {
    public CommentDetailsActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommentDetailsActivity.fenxiang_aroundBody0((CommentDetailsActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
