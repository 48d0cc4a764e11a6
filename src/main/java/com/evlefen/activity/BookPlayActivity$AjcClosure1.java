/*
 * Lets LoginAspect resume an intercepted enterDetail call: run passes the join point from state to
 * enterDetail_aroundBody0 on the page and always returns null.
 */
package com.evlefen.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * state 依次为页面和连接点
 */
public class BookPlayActivity$AjcClosure1 extends AroundClosure {
    public BookPlayActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * LoginAspect 放行后执行 enterDetail 的正文
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((BookPlayActivity) state[0]).enterDetail_aroundBody0((JoinPoint) state[1]);
        return null;
    }
}
