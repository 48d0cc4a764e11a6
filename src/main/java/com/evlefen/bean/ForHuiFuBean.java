package com.evlefen.bean;

/**
 * 我的回复、我的发帖、我的收藏（HuaHuifuActivity）三个列表的返回：每行是一个帖子，
 * 和论坛首页的列表同样的字段，所以就是 ForumListBean（ForHuiFuBean.DataBean 即 ForumListBean.DataBean）
 */
public class ForHuiFuBean extends ForumListBean {
}
