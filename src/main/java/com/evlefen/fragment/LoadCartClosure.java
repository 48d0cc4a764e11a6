/*
 * Lets the login aspect run the cart-opening step later: state holds the fragment and its join
 * point, and run passes both to load2CartBody and returns null.
 */
package com.evlefen.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoadCartClosure extends AroundClosure {
    public LoadCartClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SoppingFragment target = (SoppingFragment)  state[0] ;
        JoinPoint joinPoint = (JoinPoint)state[1];
        SoppingFragment.load2CartBody(target, joinPoint);
        return null;
    }
}
