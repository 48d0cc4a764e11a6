package com.evlefen.bean;

import com.evlefen.base.Basebean;

/**
 * 只有 status 和 message 的返回（提交、删除、收藏等操作的结果）
 */
public class PbBean extends Basebean {
}
