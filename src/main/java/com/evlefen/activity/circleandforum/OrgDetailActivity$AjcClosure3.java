/*
 * Packages a deferred call to shoucang_aroundBody2 as an AspectJ AroundClosure, which around
 * advice triggers through run.
 */
package com.evlefen.activity.circleandforum;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * state carries the owner, and the join point, in that order.
 */
public class OrgDetailActivity$AjcClosure3 extends AroundClosure {
    public OrgDetailActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    /**
     * Runs shoucang's body once LoginAspect proceeds.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((OrgDetailActivity) state[0]).shoucang_aroundBody2((JoinPoint) state[1]);
        // The run args are never read, so the body gets only the join point stored at
        // construction, and the result is always null.
        return null;
    }
}
