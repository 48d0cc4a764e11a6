/*
 * AspectJ around closure that passes its stored fragment, the clicked View and JoinPoint on to
 * CircleFragment.onViewClicked_aroundBody6.
 */
package com.evlefen.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// 点击事件
public class CircleFragment$AjcClosure7 extends AroundClosure {
    public CircleFragment$AjcClosure7(Object[] args) {

        super(args);

    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads only this.state, never the args parameter, and always returns null.
        CircleFragment.onViewClicked_aroundBody6((CircleFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;

    }

}
