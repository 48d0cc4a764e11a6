/*
 * Plain stand-in for Baidu's location SDK (com.baidu.location; a device service that can't be had
 * here): how LocationClient reports. setIsNeedAddress and setScanSpan take effect; the rest concern
 * how a real device finds its position (GPS, cached fixes, coordinate system, its service process)
 * and have no effect on a location given by a setting, which is reported as given.
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    boolean needAddress;
    int scanSpan;

    public void setIsNeedAddress(boolean isNeedAddress) {
        needAddress = isNeedAddress;
    }

    /** 0: one report per start(); 1000 ms or more: a report every scanSpan ms until stop(). */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setLocationNotify(boolean locationNotify) {
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
    }
}
