/*
 * Carries addDuibi's body as an around-advice closure: run reads activity, institution id and join
 * point from state in that order and calls addDuibi_aroundBody0, returning null.
 */
package com.evlefen.activity.circleandforum;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrgFenleiActivity$AjcClosure1 extends AroundClosure {
    public OrgFenleiActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OrgFenleiActivity.addDuibi_aroundBody0((OrgFenleiActivity) state[0],(String)state[1], (JoinPoint) state[2]);
        return null;
    }
}
