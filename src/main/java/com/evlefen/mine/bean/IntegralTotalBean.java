/*
 * Wraps the member's points total. Unlike most beans here, sum is an int, so if it is never set it
 * keeps Java's default of 0.
 */
package com.evlefen.mine.bean;

import com.evlefen.base.Basebean;

/**
 * 会员当前积分：task/getMemberIntegralSum 返回的 data.sum
 */
public class IntegralTotalBean extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int sum;

        public int getSum() {
            return sum;
        }
    }
}
