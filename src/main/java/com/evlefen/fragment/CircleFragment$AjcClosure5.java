/*
 * AspectJ around closure that passes its stored fragment, two ints and JoinPoint on to
 * CircleFragment.shoucang_aroundBody4.
 */
package com.evlefen.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

//收藏
public class CircleFragment$AjcClosure5 extends AroundClosure {
    public CircleFragment$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Conversions.intValue unboxes the two int slots, which state holds as objects, and run
        // always returns null.
        CircleFragment.shoucang_aroundBody4((CircleFragment) state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
