/*
 * Replacement for the city picker (com.lljjcoder, not served by any registry): a province as
 * the picker reports it, with its administrative code as id.
 */
package com.lljjcoder.bean;

public class ProvinceBean extends AreaBean {

    public ProvinceBean(String id, String name) {
        super(id, name);
    }
}
