/*
 * Replacement for the city picker (com.lljjcoder, not served by any registry): what the province,
 * city and district the picker reports have in common, a name and its administrative code as id.
 */
package com.lljjcoder.bean;

class AreaBean {

    private final String id;
    private final String name;

    AreaBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
