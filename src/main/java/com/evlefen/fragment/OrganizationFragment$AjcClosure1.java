/*
 * Lets the around advice resume addDuibi. Here the body is called as an instance method on the
 * fragment taken from state[0], and run always returns null whatever that body does.
 */
package com.evlefen.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * state carries the fragment, the institution id and the join point, in that order.
 */
public class OrganizationFragment$AjcClosure1 extends AroundClosure {
    public OrganizationFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * Runs addDuibi's body once LoginAspect proceeds.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((OrganizationFragment) state[0]).addDuibi_aroundBody0((String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
