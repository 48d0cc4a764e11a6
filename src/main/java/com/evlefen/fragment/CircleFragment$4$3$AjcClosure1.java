/*
 * Closure handed to the login aspect for the like listener: when run, it unpacks its state array
 * in the order listener, view, join point, calls CircleFragment$4$3.performClick with them, and
 * returns null.
 */
package com.evlefen.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class  CircleFragment$4$3$AjcClosure1 extends AroundClosure {
    public CircleFragment$4$3$AjcClosure1(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        CircleFragment$4$3.performClick((CircleFragment$4$3)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
