/*
 * Keeps the add-child listener, the clicked view and the join point, and when run passes them to
 * MyFragment$2.onClickBody and returns null.
 */
package com.evlefen.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyFragment$2$AjcClosure1 extends AroundClosure {
    public MyFragment$2$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        MyFragment$2.onClickBody((MyFragment$2) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
