/*
 * Holds one page of messages. Its DataBean is also the payload type of MessageDetailBean, so
 * changing a field here changes both the list row and the detail.
 */
package com.evlefen.mine.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 消息列表（分页）：每条消息的标题、内容、头像和时间，message_record_id 打开详情
 */
public class MessageBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String message_record_id;
        /**
         * Avatar image reference shown beside the message.
         */
        private String message_head;
        private String message_title;
        private String message_content;
        /**
         * The time is a preformatted string; nothing here parses it.
         */
        private String create_time;

        public String getMessage_record_id() {
            return message_record_id;
        }

        public String getMessage_head() {
            return message_head;
        }

        public String getMessage_title() {
            return message_title;
        }

        public String getMessage_content() {
            return message_content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
