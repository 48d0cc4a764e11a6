/*
 * Packages a deferred call to showPop_aroundBody4 as an AspectJ AroundClosure, which around advice
 * triggers through run.
 */
package com.evlefen.activity.circleandforum;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * state carries the owner, and the join point, in that order.
 */
public class OrgDetailActivity$AjcClosure5 extends AroundClosure {
    public OrgDetailActivity$AjcClosure5(Object[] args) {
        super(args);
    }

    /**
     * Runs showPop's body once LoginAspect proceeds.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((OrgDetailActivity) state[0]).showPop_aroundBody4((JoinPoint) state[1]);
        // The run args are never read, so the body gets only the join point stored at
        // construction, and the result is always null.
        return null;
    }
}
