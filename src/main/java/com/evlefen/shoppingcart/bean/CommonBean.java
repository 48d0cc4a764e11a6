package com.evlefen.shoppingcart.bean;

import com.evlefen.base.Basebean;

/**
 * 只有 status 和 message 的通用返回（删除、确认收货、收藏、修改等操作的结果）
 */
public class CommonBean extends Basebean {
}
