/*
 * Wraps one named SharedPreferences file chosen by the caller and reads and writes fixed keys in
 * it. The constructor opens the file and creates a single Editor that every setter reuses; each
 * setter puts one value and commits synchronously. Getters read straight from the file with fixed
 * defaults. cart_id and chain_id are plain fields that live only in this object and are never
 * written to the file.
 */
package com.evlefen.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharePreferences工具
 */

public class SharedPreferenceutils {
    /**
     * Held in memory only: the value is lost with this instance and is not shared with other
     * instances.
     */
    private String cart_id = "";
    private String chain_id;
    private SharedPreferences sp;
    /**
     * One editor is created once and shared by all setters; every commit writes whatever this
     * editor holds pending.
     */
    private SharedPreferences.Editor editor;

    public String getChain_id() {
        return chain_id;
    }

    public void setChain_id(String chain_id) {
        this.chain_id = chain_id;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    /**
     * The name picks the file, so two instances built with the same name read and write the same
     * data.
     */
    public SharedPreferenceutils(Context c, String name) {
        sp = c.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    // 是否是第一次启动
    public void setIsFirstType(boolean type) {
        editor.putBoolean("isFirst", type);
        // commit writes synchronously on the calling thread, and its success result is ignored.
        editor.commit();
    }

    public boolean getisFirstType() {
        // Defaults to true, so it reads true on a fresh install until setIsFirstType(false) is
        // called.
        return sp.getBoolean("isFirst", true);

    }

    // 是否是第一次启动
    public void setIsFirstTypenew(boolean type) {
        editor.putBoolean("isFirstnew", type);
        editor.commit();
    }

    public boolean getisFirstTypenew() {
        // Stored under its own key, independent of isFirst, and also true until explicitly set.
        return sp.getBoolean("isFirstnew", true);

    }

    public void setKey(String key) {
        editor.putString("key", key);
        editor.commit();
    }

    public String getKey() {
        // Returns "" when no key has been saved.
        return sp.getString("key", "");
    }


    public void setStore_id(String store_id) {
        editor.putString("store_id", store_id);
        editor.commit();
    }

    public String getStore_id() {
        return sp.getString("store_id", "");
    }


    public void setRenameStr(String renameStr) {
        editor.putString("renameStr", renameStr);
        editor.commit();
    }

    public String getRenameStr() {
        return sp.getString("renameStr", "");
    }


    //用户名
    public void setMemberTruename(String membertruename) {
        editor.putString("membertruename", membertruename);
        editor.commit();
    }

    public void setYxToken(String yxtoken) {
        editor.putString("yxtoken", yxtoken);
        editor.commit();
    }

    public void setYxAccid(String yxcaid) {
        editor.putString("yxaccid", yxcaid);
        editor.commit();
    }

    public String getYxToken() {
        return sp.getString("yxtoken", "");
    }
    public String getYxAccid() {
        return sp.getString("yxaccid", "");
    }

    public String getMemberTruename() {
        return sp.getString("membertruename", "");
    }


    /**
     * Stores the argument as the boolean under "is_dis"; getIs_dis reads false until it is set.
     */
    public void setIs_dis(boolean membertruename) {
        editor.putBoolean("is_dis", membertruename);
        editor.commit();
    }

    public boolean getIs_dis() {
        return sp.getBoolean("is_dis", false);
    }

    public void setDis_State(String membertruename) {
        // Saved under "dis_state" and read back by getDis_State with a default of "".
        editor.putString("dis_state", membertruename);
        editor.commit();
    }

    public String getDis_State() {
        return sp.getString("dis_state", "");
    }
}
