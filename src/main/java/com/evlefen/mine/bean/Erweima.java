/*
 * Holds three strings, t_child_name, t_file_head and t_child_guid, with a no-argument constructor,
 * an all-fields constructor, and getters and setters.
 */
package com.evlefen.mine.bean;

public class Erweima {
    /**
     * Each field starts as an empty string, so the no-argument constructor yields no nulls. The
     * three-argument constructor and the setters store whatever is passed, null included.
     */
    private String t_child_name = "";
    private String t_file_head = "";
    private String t_child_guid = "";

    public Erweima() {
    }

    public Erweima(String t_child_name, String t_file_head, String t_child_guid) {
        this.t_child_name = t_child_name;
        this.t_file_head = t_file_head;
        this.t_child_guid = t_child_guid;
    }

    public String getT_child_name() {
        return t_child_name;
    }

    public void setT_child_name(String t_child_name) {
        this.t_child_name = t_child_name;
    }

    public String getT_file_head() {
        return t_file_head;
    }

    public void setT_file_head(String t_file_head) {
        this.t_file_head = t_file_head;
    }

    public String getT_child_guid() {
        return t_child_guid;
    }

    public void setT_child_guid(String t_child_guid) {
        this.t_child_guid = t_child_guid;
    }
}
