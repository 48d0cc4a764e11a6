package com.evlefen.activity.circleandforum;

/**
 * Callbacks from a comment input and its delete action to the screen that owns them.
 */
public interface InsPinglunListener {
    /**
     * @param type    0回复评论 1回复回复
     */
    void onSendClickListener(int type, String content, int pid_uid, String member_nick, String reply_id);

    /**
     * @param type       0评论 1回复
     */
    void onDeleteClickListenr(int reply_id, int pid_uid, int type);
}
