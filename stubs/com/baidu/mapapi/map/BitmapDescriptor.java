/*
 * Plain stand-in for Baidu's map SDK (com.baidu.mapapi; a map renderer that can't be had here): a
 * marker's picture, kept as the drawable resource it names (nothing is drawn).
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
