/*
 * Plain stand-in for Baidu's map SDK (com.baidu.mapapi; a map renderer that can't be had here): the
 * map of a MapView. It records the status set; nothing is rendered, so overlays are not kept.
 */
package com.baidu.mapapi.map;

public final class BaiduMap {

    private MapStatus status = new MapStatus.Builder().build();

    BaiduMap() {
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.status;
    }

    /** The status last set. */
    public MapStatus getMapStatus() {
        return status;
    }

    /**
     * Draws nothing and returns void; the real addOverlay returns the Overlay it adds.
     */
    public void addOverlay(OverlayOptions options) {
    }
}
