/*
 * Replacement for Baidu's POI search (com.baidu.mapapi.search; a server that can't be had here):
 * one place found, as the stand-in server's place search answers it.
 */
package com.baidu.mapapi.search.core;

public class PoiInfo {

    private final String name;

    public PoiInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
