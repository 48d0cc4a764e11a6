/*
 * Holds one VIP row per child of the member. Each row pairs a child_id with that child's end time
 * as an unparsed string, so matching rows to children is left to callers.
 */
package com.evlefen.mine.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 会员名下每个孩子的 VIP 信息：child_id 和到期时间 vip_end（空为不是 VIP）
 */
public class MemberVipListBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String child_id;
        private String vip_end;

        public String getChild_id() {
            return child_id;
        }

        public String getVip_end() {
            return vip_end;
        }
    }
}
