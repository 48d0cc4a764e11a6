/*
 * Invokes huiPinglun_aroundBody8 with the activity and join point kept in state. The argument
 * passed to run is ignored, and the result is always null.
 */
package com.evlefen.activity.circleandforum;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// LoginAspect 放行后执行 huiPinglun 的方法体
public class CommentDetailsActivity$AjcClosure9 extends AroundClosure {
    public CommentDetailsActivity$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommentDetailsActivity.huiPinglun_aroundBody8((CommentDetailsActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
