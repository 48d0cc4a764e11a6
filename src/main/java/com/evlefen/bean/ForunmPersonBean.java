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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * 游客没有昵称，为 null 时显示“论坛游客模式”
         */
        private String member_nick;
        private String member_head;
        private String institution_name;
        private String class_name;
        /**
         * 鲜花值，可能没有
         */
        private String flower_value;
        private String invitation_count;            //发帖数
        private String invitation_comment_count;    //回复数
        private String collection_count;            //关注数

        public String getMember_nick() {
            return member_nick;
        }

        public void setMember_nick(String member_nick) {
            this.member_nick = member_nick;
        }

        public String getMember_head() {
            return member_head;
        }

        public void setMember_head(String member_head) {
            this.member_head = member_head;
        }

        public String getInstitution_name() {
            return institution_name;
        }

        public void setInstitution_name(String institution_name) {
            this.institution_name = institution_name;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getFlower_value() {
            return flower_value;
        }

        public void setFlower_value(String flower_value) {
            this.flower_value = flower_value;
        }

        public String getInvitation_count() {
            return invitation_count;
        }

        public void setInvitation_count(String invitation_count) {
            this.invitation_count = invitation_count;
        }

        public String getInvitation_comment_count() {
            return invitation_comment_count;
        }

        public void setInvitation_comment_count(String invitation_comment_count) {
            this.invitation_comment_count = invitation_comment_count;
        }

        public String getCollection_count() {
            return collection_count;
        }

        public void setCollection_count(String collection_count) {
            this.collection_count = collection_count;
        }
    }
}
