/*
 * Plain stand-in for Baidu's location SDK (com.baidu.location; a device service that can't be had
 * here): the device's position is given by system properties, read at each report:
 *   tongban.location.latitude, tongban.location.longitude (decimal degrees; both needed),
 *   tongban.location.address, tongban.location.province, tongban.location.city,
 *   tongban.location.district (the address parts, reported when the option asks for the address).
 * Without latitude and longitude each report is a failure (type NOT_LOCATED). start() reports to
 * the registered listeners on the main thread: once, or every scanSpan ms until stop().
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {

    /** The location type of a report carrying the set position. */
    static final int LOCATED = 61;
    /** The location type of a failed report: no position is set. */
    static final int NOT_LOCATED = 62;

    private static final String SETTING = "tongban.location.";
    private static final int MIN_SCAN_SPAN = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= MIN_SCAN_SPAN) {
                handler.postDelayed(this, option.scanSpan);
            } else {
                started = false;
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private BDLocation locate() {
        String latitude = System.getProperty(SETTING + "latitude");
        String longitude = System.getProperty(SETTING + "longitude");
        if (latitude == null || longitude == null) {
            return new BDLocation(NOT_LOCATED, Double.MIN_VALUE, Double.MIN_VALUE, null, null, null, null);
        }
        boolean address = option.needAddress;
        return new BDLocation(LOCATED, Double.parseDouble(latitude), Double.parseDouble(longitude),
                address ? System.getProperty(SETTING + "address") : null,
                address ? System.getProperty(SETTING + "province") : null,
                address ? System.getProperty(SETTING + "city") : null,
                address ? System.getProperty(SETTING + "district") : null);
    }
}
