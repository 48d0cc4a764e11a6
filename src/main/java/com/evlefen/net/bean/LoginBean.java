/*
 * Holds the login response: a single data object with the member's profile and memberToken. Every
 * field is a plain String with a getter and setter and no checks. A value missing from the
 * response stays null, and nothing here converts dates, types or flags, so callers that need
 * numbers or dates must parse the text themselves.
 */
package com.evlefen.net.bean;

import com.evlefen.base.Basebean;

/**
 * 登录返回：会员资料和 memberToken
 */
public class LoginBean extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole profile object in one step; fields are not merged with the previous one.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is mutable, so a caller can change one value, such as the nickname, without
     * rebuilding the object.
     */
    public static class DataBean {
        private String member_id;
        /**
         * Membership end as raw text; this class never compares it with the current time.
         */
        private String vip_end;
        private String member_nick;
        /**
         * Member type kept as text, so callers must compare it as a string, not as a number.
         */
        private String member_type;
        /**
         * Token from login, stored alongside the profile. setMemberToken lets a caller swap in a
         * new token while keeping the other fields.
         */
        private String memberToken;
        private String birthday;
        private String educational;
        private String idcard;
        private String info;
        private String phone;
        private String speciality;
        /**
         * Start time as raw text with no format check.
         */
        private String startime;
        private String workunit;
        private String member_head;
        private String name;
        /**
         * Sex as raw text; no fixed set of values is enforced.
         */
        private String sex;

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getVip_end() {
            return vip_end;
        }

        public void setVip_end(String vip_end) {
            this.vip_end = vip_end;
        }

        public String getMember_nick() {
            return member_nick;
        }

        public void setMember_nick(String member_nick) {
            this.member_nick = member_nick;
        }

        public String getMember_type() {
            return member_type;
        }

        public void setMember_type(String member_type) {
            this.member_type = member_type;
        }

        public String getMemberToken() {
            return memberToken;
        }

        public void setMemberToken(String memberToken) {
            this.memberToken = memberToken;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getEducational() {
            return educational;
        }

        public void setEducational(String educational) {
            this.educational = educational;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSpeciality() {
            return speciality;
        }

        public void setSpeciality(String speciality) {
            this.speciality = speciality;
        }

        public String getStartime() {
            return startime;
        }

        public void setStartime(String startime) {
            this.startime = startime;
        }

        public String getWorkunit() {
            return workunit;
        }

        public void setWorkunit(String workunit) {
            this.workunit = workunit;
        }

        public String getMember_head() {
            return member_head;
        }

        public void setMember_head(String member_head) {
            this.member_head = member_head;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
