/*
 * Plain stand-in for Baidu's map SDK (com.baidu.mapapi; a map renderer and services that can't be
 * had here): a point, latitude first, in decimal degrees.
 */
package com.baidu.mapapi.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
