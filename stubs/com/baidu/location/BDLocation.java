/*
 * Plain stand-in for Baidu's location SDK (com.baidu.location; a device service that can't be had
 * here): one location report. A failed report (no location set, see LocationClient) has the failure
 * type, Double.MIN_VALUE as latitude and longitude, and no address.
 */
package com.baidu.location;

public class BDLocation {

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String addrStr;
    private final String province;
    private final String city;
    private final String district;

    BDLocation(int locType, double latitude, double longitude, String addrStr, String province, String city,
               String district) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    /** LocationClient.LOCATED or LocationClient.NOT_LOCATED. */
    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres: a location given by the setting is exact, so 0. */
    public float getRadius() {
        return 0f;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
