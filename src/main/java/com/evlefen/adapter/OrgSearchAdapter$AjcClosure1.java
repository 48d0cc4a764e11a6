/*
 * Carries a pending call to OrgSearchAdapter.addDuibi, so that AspectJ around advice can later run
 * the advised method's own body through this AroundClosure.
 */
package com.evlefen.adapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * state carries the owner, the arguments, and the join point, in that order.
 */
public class OrgSearchAdapter$AjcClosure1 extends AroundClosure {
    public OrgSearchAdapter$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * Runs addDuibi's body once LoginAspect proceeds.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((OrgSearchAdapter) state[0]).addDuibi_aroundBody0((String) state[1], (JoinPoint) state[2]);
        // Whatever the body does, the closure hands back null.
        return null;
    }
}
