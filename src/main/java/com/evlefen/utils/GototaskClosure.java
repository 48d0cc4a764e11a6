/*
 * Carries the arguments of one BannerUtils.gototask call and, when run, passes them to
 * gototaskBody. The state array must hold the detail bean, the Context and the JoinPoint at
 * indices 0, 1 and 2, matching the order gototask builds. The args passed to run are ignored, and
 * run always returns null.
 */
package com.evlefen.utils;

import android.content.Context;

import com.evlefen.shoppingcart.bean.ShopBannerBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GototaskClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BannerUtils.gototaskBody((ShopBannerBean.DataBean.DetailListBean) state[0], (Context) state[1], (JoinPoint) state[2]);
        return null;
    }

    public GototaskClosure(Object[] args) {
        super(args);
    }
}
