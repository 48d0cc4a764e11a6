/*
 * Holds one member's forum card. Every count is a String, so the server's text can be shown
 * directly, but any arithmetic needs parsing first.
 */
package com.evlefen.bean;

import com.evlefen.base.Basebean;

/**
 * 论坛首页的个人卡片：invitation/getInvitationMemberInfo 返回的会员信息和发帖、回复、关注数
 */
public class ForunmPersonBean extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 游客没有昵称，为 null 时显示“论坛游客模式”
         */
        private String member_nick;
        /**
         * Head image address; like the other fields it has no setter.
         */
        private String member_head;
        private String institution_name;
        private String class_name;
        /**
         * 鲜花值，可能没有
         */
        private String flower_value;
        /**
         * The counts are text, so an absent one reads null rather than 0.
         */
        private String invitation_count;            //发帖数
        private String invitation_comment_count;    //回复数
        private String collection_count;            //关注数

        public String getMember_nick() {
            return member_nick;
        }

        public String getMember_head() {
            return member_head;
        }

        public String getInstitution_name() {
            return institution_name;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getFlower_value() {
            return flower_value;
        }

        public String getInvitation_count() {
            return invitation_count;
        }

        public String getInvitation_comment_count() {
            return invitation_comment_count;
        }

        public String getCollection_count() {
            return collection_count;
        }
    }
}
