/*
 * AspectJ around closure that passes its eight stored values on to
 * CircleFragment.onSendClickListener_aroundBody8.
 */
package com.evlefen.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

//留言 回复
public class CircleFragment$AjcClosure9 extends AroundClosure {
    public CircleFragment$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots must be, in order: fragment, String, int, String, int, String, String,
        // JoinPoint; the two ints are unboxed by Conversions.intValue.
        CircleFragment.onSendClickListener_aroundBody8((CircleFragment) state[0], (String) state[1], Conversions.intValue(state[2]), (String) state[3], Conversions.intValue(state[4]), (String) state[5], (String) state[6], (JoinPoint) state[7]);
        return null;
    }
}
