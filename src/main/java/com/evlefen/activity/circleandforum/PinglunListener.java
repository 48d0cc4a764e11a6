package com.evlefen.activity.circleandforum;

/**
 * 童圈评论列表的回调：点别人的评论时回复，点自己的评论时删除
 */
public interface PinglunListener {
    /**
     * @param circle_id         评论所在的动态
     * @param circle_comment_id 被回复的评论
     * @param pos               动态在列表中的位置
     */
    void onSendClickListener(String person, int circle_id, String circle_comment_id, int pos, String parentMemberId, String parentMemberNick);

    /**
     * @param cirInlistpos 动态在列表中的位置
     * @param pos          评论在该动态评论列表中的位置
     */
    void onLongDelete(String circle_comment_id, int cirInlistpos, int pos);
}
