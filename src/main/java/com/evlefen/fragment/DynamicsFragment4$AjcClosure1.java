/*
 * run rebuilds the guarded call from the captured state. state[0] is the fragment and state[1] the
 * join point, and both go to the static shoucang_aroundBody0.
 */
package com.evlefen.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// LoginAspect 放行后执行 shoucang 的方法体
public class DynamicsFragment4$AjcClosure1 extends AroundClosure {
    public DynamicsFragment4$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DynamicsFragment4.shoucang_aroundBody0((DynamicsFragment4) state[0], (JoinPoint) state[1]);
        return null;
    }
}
