/*
 * Plain stand-in for Baidu's map SDK (com.baidu.mapapi; a map renderer that can't be had here): the
 * map of a MapView. It records the status set and the overlays added; nothing is rendered.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public final class BaiduMap {

    private MapStatus status = new MapStatus.Builder().build();
    private final List<OverlayOptions> overlays = new ArrayList<>();

    BaiduMap() {
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.status;
    }

    /** The status last set (centre and zoom). */
    public MapStatus getMapStatus() {
        return status;
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }
}
