/*
 * Plain stand-in for Baidu's map SDK (com.baidu.mapapi; a map renderer that can't be had here): a
 * marker's picture; nothing is drawn, so it holds nothing.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
}
