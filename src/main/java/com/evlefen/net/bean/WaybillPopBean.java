/*
 * Holds a title, an optional string id and a check flag. Equality and hashing are based on the
 * title alone, while ordering is based on the id. compareTo places beans without an id first and
 * orders the rest by the numeric value of the id, so ids must be decimal integer strings whenever
 * both sides have one.
 */
package com.evlefen.net.bean;

import java.io.Serializable;

public class WaybillPopBean implements Serializable, Comparable<WaybillPopBean> {
    private String title;
    private String id;
    /**
     * A mutable flag; changing it never affects equals, hashCode or compareTo.
     */
    private boolean isCheck;

    /**
     * Leaves id null; compareTo puts an instance built this way before those with an id.
     */
    public WaybillPopBean(String title, boolean isCheck) {
        this.title = title;
        this.isCheck = isCheck;
    }

    public WaybillPopBean(String title,String id, boolean isCheck) {
        this.title = title;
        this.id = id;
        this.isCheck = isCheck;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Two beans with the same title are equal regardless of id or isCheck, while compareTo looks
     * only at id, so the two can disagree.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if ((obj instanceof WaybillPopBean)) {
            String emp = ((WaybillPopBean) obj).getTitle();
            return emp.equals(title);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the title only, which matches equals; a null title hashes to 0.
        return title == null ? 0 : title.hashCode();
    }

    @Override
    public String toString() {
        return "WaybillPopBean{" +
                "title='" + title + '\'' +
                ", id='" + id + '\'' +
                ", isCheck=" + isCheck +
                '}';
    }

    @Override
    public int compareTo(WaybillPopBean o) {
        // Example: if this has no id and o has id "5", the result is 0 - 1 = -1, so this sorts
        // first; if both lack an id, the result is 0.
        if (o.getId() == null || this.getId() == null) {
            // 没有 id 的排在前面
            return (this.getId() == null ? 0 : 1) - (o.getId() == null ? 0 : 1);
        }
        // Example: with this id "7" and o id "3", 3 < 7, so the method returns 7 - 3 = 4 and this
        // sorts after o; Integer.parseInt throws NumberFormatException on a non-numeric id.
        if (Integer.parseInt(o.getId()) < Integer.parseInt(this.getId())) {
            // 对方 id 较小，返回正数
            return Integer.parseInt(this.getId()) - Integer.parseInt(o.getId());
        } else if (Integer.parseInt(o.getId()) > Integer.parseInt(this.getId())) {
            // 对方 id 较大，返回负数
            return Integer.parseInt(this.getId()) - Integer.parseInt(o.getId());
        } else {
            // id 相同，返回0
            return 0;
        }

    }
}
