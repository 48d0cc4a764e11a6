/*
 * Lets the user pick an address from the points of interest that PoiSearch finds near a stored
 * location, or type one in, and hands that choice back to the calling screen. createView builds
 * the list adapter and starts a first nearby search with a fixed keyword. After that, each text
 * edit runs a new search with the typed keyword, and one shared listener swaps each result list
 * into the adapter. Every exit path except back sets result code 200 with an "address" extra, then
 * finishes.
 */
package com.evlefen.activity.circleandforum;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.base.BaseRecyclerAdapter;
import com.evlefen.base.BaseRecyclerHolder;
import com.evlefen.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class MapPoiSearchActivity extends BaseActivity {
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created in createView and released in onDestroy, so it is only usable between those two
     * calls.
     */
    PoiSearch mPoiSearch;
    private List<PoiInfo> list;
    private BaseRecyclerAdapter<PoiInfo> adapter;
    /**
     * Kept as strings because SPUtil returns them that way; they are parsed again on every search,
     * so they must always hold numeric text.
     */
    String lat,lon;

    @Override
    protected void createView() {
        list=new ArrayList<PoiInfo>();
        // The adapter starts on an empty list, and each search result replaces its contents
        // through refresh; each row shows only the point's name.
        adapter=new BaseRecyclerAdapter<PoiInfo>(this,list,R.layout.item_map_poi) {
            @Override
            public void convert(BaseRecyclerHolder viewHolder, PoiInfo item, int position) {
                viewHolder.setText(R.id.tv_address,item.getName());

            }
        };
        // Reads from the list field, which onGetPoiResult reassigns, so position indexes the most
        // recent result set shown.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent=new Intent();
                intent.putExtra("address",list.get(position).getName());
                // Result code 200 with an "address" extra is the same contract used by the submit
                // and clear buttons in onViewClicked.
                setResult(200,intent);
                finish();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        mPoiSearch=PoiSearch.newInstance();
        // Final so the TextWatcher below can register the same listener for each keystroke search;
        // only onGetPoiResult does anything.
        final OnGetPoiSearchResultListener listener=new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                Log.e("ningning",(poiResult.getAllPoi()==null)+"");
                // A search with no matches leaves getAllPoi null; the old list then stays on
                // screen rather than being cleared.
                if (poiResult.getAllPoi()!=null) {
                    list=poiResult.getAllPoi();
                    adapter.refresh(list);
                    Log.e("ningning",poiResult.getAllPoi().size()+"");
                }
            }
            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }
            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
            }
            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }
        };
        // The casts require the stored values to be strings; a missing key yields "" through the
        // default argument.
        lon = (String) SPUtil.get(this,"longitude","");
        lat = (String) SPUtil.get(this,"latitude","");
        // An empty value, or exactly the string "4.9E-324", falls back to the fixed default
        // longitude; latitude is handled the same way just below.
        if(lon.equals("")||lon.equals("4.9E-324")){
            lon="125.14069";
        }
        if(lat.equals("")||lat.equals("4.9E-324")){
            lat="46.56777";
        }
        mPoiSearch.setOnGetPoiSearchResultListener(listener);
        // Initial search: within 1000 of the stored point, for a fixed keyword, page 1, so the
        // list is filled before the user types anything.
        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                .location(new LatLng(Double.parseDouble(lat),Double.parseDouble(lon)))   //离此范围内搜索 第一个是纬度，第二个是经度
                .radius(1000)   //范围
                .keyword("小区")
                .pageNum(1));
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change starts a fresh search with the trimmed text as keyword; the
                // result of whichever search answers replaces the list.
                mPoiSearch.setOnGetPoiSearchResultListener(listener);
                mPoiSearch.searchNearby(new PoiNearbySearchOption()
                        .location(new LatLng(Double.parseDouble(lat),Double.parseDouble(lon)))   //离此范围内搜索 第一个是纬度，第二个是经度
                        .radius(1000)   //范围
                        .keyword(edSearch.getText().toString().trim())
                        .pageNum(1));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.actvity_map_poi;
    }

    @OnClick({R.id.iv_back,R.id.tv_submit,R.id.tv_buxianshi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Returns an empty address, which lets the caller tell "show none" apart from the back
            // button, where no result is set.
            case R.id.tv_buxianshi:
                Intent intent=new Intent();
                intent.putExtra("address","");
                setResult(200,intent);
                finish();
                break;
            case R.id.tv_submit:
                Intent data=new Intent();
                // Submits the typed text as is, even if it matches no search result.
                data.putExtra("address",edSearch.getText().toString().trim());
                setResult(200,data);
                finish();
                break;
        }
    }
    @Override
        protected void onDestroy() {
            // Releases the search object before the base class tears down the activity.
            mPoiSearch.destroy();
            super.onDestroy();
        }
    }
