/*
 * Wraps the response that holds one family's invitation code as a single string inside data.
 */
package com.evlefen.mine.bean;

import com.evlefen.base.Basebean;

/**
 * 孩子家庭的邀请码
 */
public class FamilyInvitationBean extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String invitation_code;

        public String getInvitation_code() {
            return invitation_code;
        }
    }
}
