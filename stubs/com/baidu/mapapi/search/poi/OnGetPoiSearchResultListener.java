/*
 * Replacement for Baidu's POI search (com.baidu.mapapi.search; a server that can't be had here):
 * receives search answers on the main thread. Only onGetPoiResult is ever called: the app asks
 * only for nearby searches.
 */
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {

    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiDetailResult(PoiDetailSearchResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
