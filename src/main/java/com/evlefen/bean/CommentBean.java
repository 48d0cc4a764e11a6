/*
 * Reuses CircleBean's comment type, so a fetched page and the comment_list inside a post share one
 * element type and can go into one list.
 */
package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 童圈动态的评论列表（circle/getDynamicCommentList，每页 10 条），每条评论与动态里的 comment_list 同一结构
 */
public class CommentBean extends Basebean {

    private List<CircleBean.DataBean.CommentListBean> data;

    public List<CircleBean.DataBean.CommentListBean> getData() {
        return data;
    }
}
