/*
 * Replacement for Baidu's POI search (com.baidu.mapapi.search; a server that can't be had here):
 * the places a search found, nearest first; getAllPoi() is null when none was found or the search
 * failed.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiResult {

    private final List<PoiInfo> allPoi;

    PoiResult(List<PoiInfo> allPoi) {
        this.allPoi = allPoi == null || allPoi.isEmpty() ? null : allPoi;
    }

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
