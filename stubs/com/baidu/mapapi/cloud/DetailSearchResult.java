/*
 * Stand-in for part of Baidu's map SDK (com.baidu.mapapi.cloud; its cloud services can't be had
 * here): the result of a detail search, read from the JSON answer by parseFromJSON; status is the
 * answer's "status" (0 until parsed).
 */
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailSearchResult {

    public int status;

    public void parseFromJSON(JSONObject json) throws JSONException {
        // Only status is read; the real class also parses the found record.
        status = json.getInt("status");
    }
}
