/*
 * Keeps the settings-button listener, the clicked view and the join point, and when run calls
 * MyFragment$1.onClickBody with them and returns null.
 */
package com.evlefen.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyFragment$1$AjcClosure1 extends AroundClosure {
    public MyFragment$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        MyFragment$1.onClickBody((MyFragment$1) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
