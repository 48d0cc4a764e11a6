/*
 * Carries the arguments of BookActivity.gototask through LoginAspect as an AspectJ AroundClosure;
 * run ignores its own args, unpacks the stored state (banner item, context, join point) into
 * gototask_aroundBody0, and returns null.
 */
package com.evlefen.activity;

import android.content.Context;

import com.evlefen.shoppingcart.bean.ShopBannerBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BookActivity$AjcClosure1 extends AroundClosure {
    public BookActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BookActivity.gototask_aroundBody0((ShopBannerBean.DataBean.DetailListBean) state[0], (Context) state[1], (JoinPoint) state[2]);
        return null;
    }
}
