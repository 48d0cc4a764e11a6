/*
 * Lets the around advice resume a comment reply click. run casts state[0] to the nested listener
 * and calls its onClick_aroundBody0 instance method with the view and the join point. Any other
 * order in state fails with ClassCastException.
 */
package com.evlefen.fragment.circleandforum;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * state carries the listener, the clicked view and the join point, in that order.
 */
public class OrgFragment4$CommentReplyClickListener$AjcClosure1 extends AroundClosure {
    public OrgFragment4$CommentReplyClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * Runs the reply click's body once LoginAspect proceeds.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((OrgFragment4.CommentReplyClickListener) state[0]).onClick_aroundBody0((View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
