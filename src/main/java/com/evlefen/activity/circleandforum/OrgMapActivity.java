/*
 * Shows one location on a Baidu map. The screen reads latitude and longitude strings from its
 * launch intent, centres the map on that point at zoom level 18 and places one marker there. The
 * MapView's lifecycle is driven from the activity's onResume, onPause and onDestroy, and the back
 * button closes the screen.
 */
package com.evlefen.activity.circleandforum;

import android.util.Log;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.evlefen.R;
import com.evlefen.base.BaseActivity;

public class OrgMapActivity extends BaseActivity {

    @BindView(R.id.bmapView)
    MapView bmapView;

    private String lat,lng;


    @Override
    protected void createView() {
        // Both extras are required: parseDouble below throws on a null or non-numeric string, so
        // the caller must pass decimal text for each.
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        Log.e("OrgLog",lat+"   "+lng);

        BaiduMap mBaiduMap = bmapView.getMap();
        LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(18)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.yishoucang2);
        // The marker uses the same LatLng as the camera target. It is half transparent (alpha
        // 0.5), lies flat on the map and can be dragged.
        OverlayOptions overlayOptions = new MarkerOptions()
                .position(latLng)
                .icon(bitmap)
                .draggable(true)
                .flat(true)
                .alpha(0.5f);
        mBaiduMap.addOverlay(overlayOptions);
    }



    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is paused and resumed together with the activity by forwarding these
        // callbacks after the activity's own handling.
        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // before super, which unbinds bmapView
        bmapView.onDestroy();
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_org_map;
    }
}
