/*
 * Stand-in for part of Baidu's map SDK (com.baidu.mapapi.cloud; its cloud services can't be had
 * here): receives the results of cloud search, detail search and reverse geocoding with their
 * status code: the answer's "status", or -3 (no network), -4 (not authorised), 1 (another failure).
 */
package com.baidu.mapapi.cloud;

public interface CloudListener {

    void onGetSearchResult(CloudSearchResult result, int status);

    void onGetDetailSearchResult(DetailSearchResult result, int status);

    void onGetCloudRgcResult(CloudRgcResult result, int status);
}
