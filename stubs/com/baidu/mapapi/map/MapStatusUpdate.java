/*
 * Plain stand-in for Baidu's map SDK (com.baidu.mapapi; a map renderer that can't be had here): a
 * change of the map's status, applied by BaiduMap.setMapStatus.
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
