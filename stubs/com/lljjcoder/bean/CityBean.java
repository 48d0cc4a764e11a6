/*
 * Replacement for the city picker (com.lljjcoder, not served by any registry): a city (prefecture) as
 * the picker reports it, with its administrative code as id.
 */
package com.lljjcoder.bean;

public class CityBean extends AreaBean {

    public CityBean(String id, String name) {
        super(id, name);
    }
}
