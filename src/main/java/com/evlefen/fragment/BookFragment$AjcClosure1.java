/*
 * Lets the around advice resume the guarded banner action. run unpacks the captured state and
 * calls BookFragment's static gototask_aroundBody0, then returns null.
 */
package com.evlefen.fragment;

import android.content.Context;

import com.evlefen.shoppingcart.bean.ShopBannerBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * state 依次为轮播项、context 和连接点
 */
public class BookFragment$AjcClosure1 extends AroundClosure {
    public BookFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts must follow the state order given above; a different order throws
        // ClassCastException here at run time.
        BookFragment.gototask_aroundBody0((ShopBannerBean.DataBean.DetailListBean) state[0], (Context) state[1], (JoinPoint) state[2]);
        return null;
    }
}
