/*
 * Holds no data of its own; it only nests DataBean.ReplyListBean, which extends OrgCommentBean's
 * reply type by one int id.
 */
package com.evlefen.bean;

/**
 * 帖子评论下的回复（ForumDetailListBean 的 reply_list 用它）：机构评论的回复，以 invitation_comment_id 为编号
 */
public class InsCommentBean {

    public static class DataBean {

        public static class ReplyListBean extends OrgCommentBean.DataBean.ReplyListBean {

            /**
             * Reads 0 when the response omits the id.
             */
            private int invitation_comment_id;

            public int getInvitation_comment_id() {
                return invitation_comment_id;
            }
        }
    }
}
