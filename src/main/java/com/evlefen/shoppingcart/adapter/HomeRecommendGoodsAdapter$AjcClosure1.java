/*
 * Holds the bean, context and join point for a task-banner tap so the login aspect's around advice
 * can run the task-opening body later; run unpacks them and returns null.
 */
package com.evlefen.shoppingcart.adapter;

import android.content.Context;

import com.evlefen.shoppingcart.bean.ShopBannerBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeRecommendGoodsAdapter$AjcClosure1 extends AroundClosure {
    public HomeRecommendGoodsAdapter$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override public Object run(Object[] args) {
        Object[] state = this.state;
        HomeRecommendGoodsAdapter.gototask_aroundBody0((ShopBannerBean.DataBean.DetailListBean) state[0], (Context) state[1], (JoinPoint) state[2]);
        return null;
    }
}
