/*
 * Plain stand-in for Baidu's map SDK (com.baidu.mapapi; a map renderer that can't be had here): what
 * is added on top of the map (BaiduMap.addOverlay); not drawn.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
