/*
 * Replacement for Baidu's POI search (com.baidu.mapapi.search; a server that can't be had here):
 * the answer type of a search the app never makes (only the nearby search is asked), named by
 * OnGetPoiSearchResultListener; never produced.
 */
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
