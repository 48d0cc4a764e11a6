/*
 * Drives the new post's place line into the place picker and checks which stored places it lists
 * by radius, query and distance, and which address comes back to the post screen. It then calls
 * the map library's cloud object with nearby, detail and geocoding addresses and checks the code
 * each callback reports. data() adds four places that share one longitude and differ only in
 * latitude, so latitude alone sets each distance from the fallback position. Screens are opened
 * through OrgsTest.show, and the @After hook destroys them through the same shared list.
 */
package com.evlefen;

import static com.evlefen.OrgsTest.clickRow;
import static com.evlefen.OrgsTest.settle;
import static com.evlefen.OrgsTest.show;
import static com.evlefen.OrgsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.platform.comjni.map.cloud.a;
import com.evlefen.activity.circleandforum.CircleSubmitActivity;
import com.evlefen.activity.circleandforum.MapPoiSearchActivity;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Picking a place near the stored position for a new post, and the map library's cloud search.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgsPlacesTest extends AppTestBase {

    /** Around the app's fallback position 46.56777 / 125.14069. */
    @Override
    protected String data() {
        // Keeps everything in the base data and adds a places array. At about 111.2 km per degree
        // of latitude, the distances from 46.56777 come out near 304 m, 804 m, 4.7 km and 203 m.
        // Within 1000 m, that leaves places 1 and 2 for the 小区 query and place 4 for 超市.
        JsonObject data = JsonParser.parseString(super.data()).getAsJsonObject();
        JsonArray places = new JsonArray();
        places.add(place("1", "阳光小区", 46.5705));
        places.add(place("2", "世纪花园小区", 46.5750));
        places.add(place("3", "远方小区", 46.6100));
        places.add(place("4", "龙凤超市", 46.5696));
        data.add("places", places);
        return data.toString();
    }

    /**
     * Every place gets the same district address and the fallback longitude, so only the latitude
     * argument tells their distances apart.
     */
    private static JsonObject place(String uid, String name, double latitude) {
        JsonObject p = new JsonObject();
        p.addProperty("uid", uid);
        p.addProperty("name", name);
        p.addProperty("address", "大庆市龙凤区");
        p.addProperty("latitude", latitude);
        p.addProperty("longitude", 125.14069);
        return p;
    }


    /**
     * Runs OrgsTest's teardown, which empties the static list of opened screens that show fills.
     */
    @After
    public void closeScreens() {
        OrgsTest.closeAll();
    }

    /** The new post's place line opens the place picker for a result. */
    private static ShadowActivity.IntentForResult placeLine(CircleSubmitActivity submit) {
        click(submit, R.id.rel_address);
        // The click must have started an activity for result. Request code 600 is checked here,
        // and the same request intent is passed to receiveResult later so the answer is matched to
        // it.
        ShadowActivity.IntentForResult pick = shadowOf(submit).getNextStartedActivityForResult();
        assertEquals(600, pick.requestCode);
        return pick;
    }

    // ---- a place near by ----

    @Test
    public void placeNearTheStoredPositionGoesBackAsTheAddress() {
        CircleSubmitActivity submit = show(CircleSubmitActivity.class, null);
        ShadowActivity.IntentForResult request = placeLine(submit);
        // Robolectric only queues a started activity, so the picker is created by hand from the
        // captured intent.
        MapPoiSearchActivity pick = show(MapPoiSearchActivity.class, request.intent);
        RecyclerView places = pick.findViewById(R.id.recycler_view);
        // "小区" within 1000 m, nearest first
        waitFor(() -> places.getAdapter().getItemCount() == 2);
        assertEquals("阳光小区", text(places, 0, R.id.tv_address));
        assertEquals("世纪花园小区", text(places, 1, R.id.tv_address));

        ((EditText) pick.findViewById(R.id.ed_search)).setText("超市");
        // Setting the text alone must start a new search. The wait checks both the count and the
        // name because the previous list still has rows until the answer comes.
        waitFor(() -> places.getAdapter().getItemCount() == 1 && "龙凤超市".equals(text(places, 0, R.id.tv_address)));
        // Position 0 with id 0 clicks the whole first row.
        clickRow(places, 0, 0);
        assertTrue(pick.isFinishing());
        assertEquals(200, shadowOf(pick).getResultCode());
        // Hands the picker's result back to the post screen as Android would, keyed by the
        // original request intent and result code 200.
        shadowOf(submit).receiveResult(request.intent, 200, shadowOf(pick).getResultIntent());
        assertEquals("龙凤超市", ((TextView) submit.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void nothingWithinTheRadiusAndDontShow() {
        // far from every place
        SPUtil.put(RuntimeEnvironment.getApplication(), SPUtil.LATITUDE, "45.75");
        SPUtil.put(RuntimeEnvironment.getApplication(), SPUtil.LONGITUDE, "126.63");
        // The stored position is written before the post screen opens. 45.75 / 126.63 lies well
        // over 100 km from every place, so no place can fall inside the radius.
        CircleSubmitActivity submit = show(CircleSubmitActivity.class, null);
        MapPoiSearchActivity pick = show(MapPoiSearchActivity.class, placeLine(submit).intent);
        // Uses a fixed second of real time instead of waitFor, because the expected state, an
        // empty list, is also the initial state and cannot show that the answer has arrived.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            settle();
            SystemClock.sleep(20);
        }
        assertEquals(0, ((RecyclerView) pick.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // tv_buxianshi must finish the picker with result 200 and an empty address extra.
        click(pick, R.id.tv_buxianshi);
        assertTrue(pick.isFinishing());
        assertEquals(200, shadowOf(pick).getResultCode());
        assertEquals("", shadowOf(pick).getResultIntent().getStringExtra("address"));
    }

    // ---- the cloud search ----

    @Test
    public void cloudSearchDetailAndGeocodingAnswerOnTheMainThreadAndANetworkFailureReportsMinus3() {
        // Single-element arrays let the anonymous listener write values that the test reads back
        // after each wait.
        int[] status = new int[1];
        boolean[] onMainThread = new boolean[1];
        a cloud = new a();
        // Each callback stores its code in status[0]. The test resets it to 0 before every call
        // and waits for a nonzero value, so each checked call must report a code other than 0.
        cloud.a(new CloudListener() {
            @Override
            public void onGetSearchResult(CloudSearchResult result, int code) {
                status[0] = code;
                // Only the search callback records its thread, and the test requires it to be the
                // main looper.
                onMainThread[0] = Looper.myLooper() == Looper.getMainLooper();
            }

            @Override
            public void onGetDetailSearchResult(DetailSearchResult result, int code) {
                status[0] = code;
            }

            @Override
            public void onGetCloudRgcResult(CloudRgcResult result, int code) {
                status[0] = code;
            }
        });
        String nearby = "http://api.map.example/geosearch/v3/nearby?location=125.14069,46.56777&radius=1000&q=小区";
        assertTrue(cloud.a(nearby));
        waitFor(() -> status[0] != 0);
        assertEquals(200, status[0]);
        assertTrue(onMainThread[0]);

        status[0] = 0;
        assertTrue(cloud.b("http://api.map.example/geosearch/v3/detail/2?geotable_id=1"));
        waitFor(() -> status[0] != 0);
        assertEquals(200, status[0]);
        status[0] = 0;
        // Detail 9 matches none of the place uids, which run from 1 to 4, so 404 is expected.
        cloud.b("http://api.map.example/geosearch/v3/detail/9?geotable_id=1");
        waitFor(() -> status[0] != 0);
        assertEquals(404, status[0]);

        status[0] = 0;
        assertTrue(cloud.c("http://api.map.example/cloudrgc/v1?location=46.56777,125.14069"));
        waitFor(() -> status[0] != 0);
        assertEquals(200, status[0]);

        // nothing listens there
        System.setProperty(HttpUtils.SERVER, "http://127.0.0.1:1");
        // The property is set only after the successful calls, so just this last request goes to
        // an address with no listener. The same call must then report -3 instead of an HTTP code.
        status[0] = 0;
        cloud.a(nearby);
        waitFor(() -> status[0] != 0);
        assertEquals(-3, status[0]);
    }
}
