/*
 * Holds a deferred call to OnLineKechengDetailActivity's tianjiashoucang body as an AspectJ
 * AroundClosure, so around advice decides whether the body runs.
 */
package com.evlefen.activity.circleandforum;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * state carries the owner, and the join point, in that order.
 */
public class OnLineKechengDetailActivity$AjcClosure1 extends AroundClosure {
    public OnLineKechengDetailActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * Runs tianjiashoucang's body once LoginAspect proceeds.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((OnLineKechengDetailActivity) state[0]).tianjiashoucang_aroundBody0((JoinPoint) state[1]);
        // The wrapped body returns nothing, so run always yields null.
        return null;
    }
}
