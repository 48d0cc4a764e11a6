/*
 * AspectJ around closure that replays the task-list click by passing its stored bean, Context and
 * JoinPoint to CircleFragment.gototask_aroundBody0.
 */
package com.evlefen.fragment;

import android.content.Context;

import com.evlefen.shoppingcart.bean.ShopBannerBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//任务列表的点击事件
public class CircleFragment$AjcClosure1 extends AroundClosure {
    public CircleFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args parameter is ignored, so the state array must hold exactly these three types in
        // this order.
        CircleFragment.gototask_aroundBody0((ShopBannerBean.DataBean.DetailListBean) state[0], (Context) state[1], (JoinPoint) state[2]);
        return null;
    }
}
