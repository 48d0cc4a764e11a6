/*
 * Holds the parsed list of family members linked to a child. Each DataBean carries one member's
 * id, nickname, avatar, mobile number and parent-role name, all as raw strings with no conversion
 * or checks here.
 */
package com.evlefen.mine.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 孩子的家庭成员列表：会员、昵称、头像、手机号和家长角色
 */
public class FamilyListBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String member_id;
        private String member_nick;
        private String member_head;
        private String member_mobile;
        private String parent_role_name;

        public String getMember_id() {
            return member_id;
        }

        public String getMember_nick() {
            return member_nick;
        }

        public String getMember_head() {
            return member_head;
        }

        public String getMember_mobile() {
            return member_mobile;
        }

        public String getParent_role_name() {
            return parent_role_name;
        }
    }
}
