/*
 * AspectJ around closure that passes its stored fragment, two ints and JoinPoint on to
 * CircleFragment.dianzan_aroundBody2.
 */
package com.evlefen.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

//点赞
public class CircleFragment$AjcClosure3 extends AroundClosure {
    public CircleFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Conversions.intValue unboxes the two int slots, which state holds as objects, and run
        // always returns null.
        CircleFragment.dianzan_aroundBody2((CircleFragment) state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
