package com.evlefen.bean;

/**
 * 机构搜索页的分类关键词（与机构首页的分类 tab 同一接口 institution/getInsTypeKeywordsList）
 */
public class InsHotKeywordBean extends MostTypeBean {
}
