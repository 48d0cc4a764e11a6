/*
 * Lets LoginAspect resume an intercepted enterShear call on BookDetailActivity: run takes the page
 * and the join point from state and always returns null.
 */
package com.evlefen.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * state 依次为页面和连接点
 */
public class BookDetailActivity$AjcClosure3 extends AroundClosure {
    public BookDetailActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    /**
     * LoginAspect 放行后执行 enterShear 的正文
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((BookDetailActivity) state[0]).enterShear_aroundBody2((JoinPoint) state[1]);
        return null;
    }
}
