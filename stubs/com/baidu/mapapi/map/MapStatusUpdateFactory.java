/*
 * Plain stand-in for Baidu's map SDK (com.baidu.mapapi; a map renderer that can't be had here).
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {

    /** An update that sets the whole status. */
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
