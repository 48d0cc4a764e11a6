/*
 * Lets LoginAspect resume an intercepted enterDownload call: run takes the page and the join point
 * from state and calls enterDownload_aroundBody0, always returning null.
 */
package com.evlefen.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * state 依次为页面和连接点
 */
public class BookDetailActivity$AjcClosure1 extends AroundClosure {
    public BookDetailActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * LoginAspect 放行后执行 enterDownload 的正文
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((BookDetailActivity) state[0]).enterDownload_aroundBody0((JoinPoint) state[1]);
        return null;
    }
}
