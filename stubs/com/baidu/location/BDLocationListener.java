/*
 * Plain stand-in for Baidu's location SDK (com.baidu.location; a device service that can't be had
 * here): receives each location LocationClient reports, on the main thread.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
