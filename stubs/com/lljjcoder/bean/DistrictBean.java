/*
 * Replacement for the city picker (com.lljjcoder, not served by any registry): a district (county)
 * of a city as the picker reports it, with its administrative code as id.
 */
package com.lljjcoder.bean;

public class DistrictBean extends AreaBean {

    public DistrictBean(String id, String name) {
        super(id, name);
    }
}
