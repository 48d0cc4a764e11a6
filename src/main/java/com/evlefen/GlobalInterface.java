/*
 * Shared constants: the platform type string and the member role codes, which are stored as
 * strings.
 */
package com.evlefen;

public interface GlobalInterface {
    String PHPONE_TYPE = "android";

    interface MemberType {
        //角色为老师
        String TEACHER = "1";
        //角色为家长
        String PARENT = "2";
        //角色为机构身份
        String JIGOU = "3";
        //角色为游客
        String VISTITER = "4";

    }
}
