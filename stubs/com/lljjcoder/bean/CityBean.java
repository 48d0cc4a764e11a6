/*
 * Replacement for the city picker (com.lljjcoder, not served by any registry): a city (prefecture) as the
 * picker reports it, with its administrative code as id.
 */
package com.lljjcoder.bean;

public class CityBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
