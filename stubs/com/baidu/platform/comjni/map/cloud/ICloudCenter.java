/*
 * Stand-in for part of Baidu's map SDK (com.baidu.platform.comjni.map.cloud; its cloud services
 * can't be had here): what the first commit's cloud centre (class a) implements: the listener,
 * then cloud search, detail search and reverse geocoding, each sent from a request URL; each
 * returns whether the request was sent.
 */
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.cloud.CloudListener;

public interface ICloudCenter {

    void a(CloudListener listener);

    boolean a(String url);

    boolean b(String url);

    boolean c(String url);
}
