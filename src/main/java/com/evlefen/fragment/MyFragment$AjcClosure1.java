/*
 * Holds the fragment, the clicked view and the join point for onViewClicked, and when the login
 * advice runs it, forwards them to MyFragment.onViewClickedBody and returns null.
 */
package com.evlefen.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyFragment$AjcClosure1 extends AroundClosure {
    public MyFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        MyFragment.onViewClickedBody((MyFragment) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
