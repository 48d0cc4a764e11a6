/*
 * Holds one intercepted shortcut click for LoginAspect. The state array holds the listener, the
 * View and the join point, in that order.
 */
package com.evlefen.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure handed to LoginAspect; proceeding runs the original onClick body.
public class CircleFragment$7$2$AjcClosure1 extends AroundClosure {
    public CircleFragment$7$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts follow the order in which onClick packs the array. Returning null fits the
        // void body.
        CircleFragment$7$2.onClick_aroundBody0((CircleFragment$7$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
