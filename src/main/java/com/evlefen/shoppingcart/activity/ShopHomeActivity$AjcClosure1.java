/*
 * Carries a ShopHomeActivity and its join point in state; when run, it ignores args, calls the
 * static body that opens the cart screen and returns null.
 */
package com.evlefen.shoppingcart.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShopHomeActivity$AjcClosure1 extends AroundClosure {
    public ShopHomeActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShopHomeActivity.load2Cart_aroundBody0((ShopHomeActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
