/*
 * Holds the topic list, each topic an id and a display name, both kept as text.
 */
package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 论坛话题列表：invitation/getInvitationTopicList 返回的话题（首页和提问弹窗里的 #话题 标签）
 */
public class HuatiBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both fields are strings with getters only; an absent one reads null.
         */
        private String invitation_topic_id;
        private String invitation_topic_name;

        public String getInvitation_topic_id() {
            return invitation_topic_id;
        }

        public String getInvitation_topic_name() {
            return invitation_topic_name;
        }
    }
}
