/*
 * Lets LoginAspect resume an intercepted initDownLoad call: run calls initDownLoad_aroundBody6
 * with the stored page and join point and always returns null.
 */
package com.evlefen.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * state 依次为页面和连接点
 */
public class BookPlayActivity$AjcClosure7 extends AroundClosure {
    public BookPlayActivity$AjcClosure7(Object[] args) {
        super(args);
    }

    /**
     * LoginAspect 放行后执行 initDownLoad 的正文
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((BookPlayActivity) state[0]).initDownLoad_aroundBody6((JoinPoint) state[1]);
        return null;
    }
}
