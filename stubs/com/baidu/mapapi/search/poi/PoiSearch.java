/*
 * Replacement for Baidu's POI search (com.baidu.mapapi.search; a server that can't be had here):
 * searchNearby asks the stand-in server, at the address in the "tongban.server" system property
 * (the setting HttpUtils uses), with a GET of poi/searchNearby?keyword=&latitude=&longitude=&radius=
 * &pageNo= on OkHttp. The server answers {"status":200,"data":[{"name",...}]}; the places reach the
 * listener's onGetPoiResult on the main thread. Without the setting, or when the search fails, the
 * result holds no places. After destroy() no answer is delivered.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PoiSearch {

    /** The system property holding the stand-in server's address, e.g. http://127.0.0.1:8080. */
    private static final String SERVER = "tongban.server";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Sends the search; false when it can't be sent (no server address or no location). */
    public boolean searchNearby(PoiNearbySearchOption option) {
        String server = System.getProperty(SERVER);
        HttpUrl base = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (base == null || option.location == null) {
            deliver(null);
            return false;
        }
        HttpUrl url = base.newBuilder()
                .encodedPath("/poi/searchNearby")
                .addQueryParameter("keyword", option.keyword == null ? "" : option.keyword)
                .addQueryParameter("latitude", String.valueOf(option.location.latitude))
                .addQueryParameter("longitude", String.valueOf(option.location.longitude))
                .addQueryParameter("radius", String.valueOf(option.radius))
                .addQueryParameter("pageNo", String.valueOf(option.pageNum))
                .build();
        CLIENT.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                List<PoiInfo> places = null;
                try {
                    JSONObject answer = new JSONObject(response.body().string());
                    if (answer.optInt("status") == 200) {
                        JSONArray data = answer.getJSONArray("data");
                        places = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {
                            places.add(new PoiInfo(data.getJSONObject(i).optString("name")));
                        }
                    }
                } catch (IOException | JSONException e) {
                    places = null;
                } finally {
                    response.close();
                }
                deliver(places);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private void deliver(final List<PoiInfo> places) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiResult(new PoiResult(places));
                }
            }
        });
    }
}
