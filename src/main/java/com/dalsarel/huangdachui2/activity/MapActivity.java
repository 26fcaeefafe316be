/*
 * Lets the user pick a place from map search results and passes the chosen PoiInfo back through
 * eventBus. The inherited locationClient reports the device position, which updates the
 * my-location marker, sets city and centers the map once. Each time the map stops moving, a nearby
 * search around its center refills list. Typing in etInfo runs a search within city instead, and
 * because isTextSearch is then set, the result handler also moves the map to the first hit. The
 * MapView follows the activity's resume, pause and destroy callbacks.
 */
package com.dalsarel.huangdachui2.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.adapter.MapAdapter;
import com.dalsarel.library.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseActivity{

	MapAdapter adapter;
	
	@BindView(R.id.bmapView)MapView bmapView;
	@BindView(R.id.listview)ListView listview;
	@BindView(R.id.et_info)EditText etInfo;
	@BindView(R.id.iv_back)ImageView ivBack;
	@BindView(R.id.layout_map)RelativeLayout layoutMap;
	BaiduMap mBaiduMap;

	PoiSearch poiSearch;
	/**
	 * Backing list for MapAdapter; each successful search refills it in place, so the positions
	 * given to onClickPoi index the current results.
	 */
	List<PoiInfo> list;
	
	BitmapDescriptor bitmap;
	
	@OnClick(R.id.iv_back)
	void back(){
		finish();
	}
	
	/**
	 * Guards the one-time camera move to the first location fix; later fixes only update the
	 * marker.
	 */
	boolean isFirstLocation = true;
	/**
	 * Tells the shared search callback which kind of search produced a result: set after typing,
	 * cleared by each nearby search.
	 */
	boolean isTextSearch = false;
	/**
	 * Filled by the location listener; until a fix arrives, text searches are sent with an empty
	 * city.
	 */
	String city = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		ButterKnife.bind(this);
		final View decorView = getWindow().getDecorView();
		decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			
			@Override
			public void onGlobalLayout() {
				Rect rect = new Rect();
				decorView.getWindowVisibleDisplayFrame(rect);
				int displayHeight = rect.bottom - rect.top;  
	            int height = decorView.getHeight();  
	  
	            //判断窗口可见区域大小  
	            boolean keyboardShown = ((double) displayHeight / height < 0.8);
	            
	            // A visible frame under 80% of the decor height is taken as the soft keyboard
	            // being open: 1100 px visible of 1920 px gives 0.57, so the map is hidden.
	            if (keyboardShown) {
	            	layoutMap.setVisibility(View.GONE);
				}else{
					layoutMap.setVisibility(View.VISIBLE);
				}
			}
		});
		list = new ArrayList<PoiInfo>();
		adapter = new MapAdapter(this, list);
		listview.setAdapter(adapter);
		bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_fabuyonggong_1);
		mBaiduMap = bmapView.getMap();
		
		locationClient.registerLocationListener(new BDLocationListener() {
			
			@Override
			public void onReceiveLocation(BDLocation bdLocation) {
				// A null fix is ignored, and city and the marker stay as they were.
				if (bdLocation == null) {
					return;
				}
				Log.d("获取位置", bdLocation.getLocationDescribe());
				city = bdLocation.getCity();
				MyLocationData locData = new MyLocationData.Builder()
				        .accuracy(bdLocation.getRadius())
						.direction(100)
						.latitude(bdLocation.getLatitude())
						.longitude(bdLocation.getLongitude())
						.build();
				mBaiduMap.setMyLocationData(locData);
				if(isFirstLocation){
					isFirstLocation = false;
					LatLng ll = new LatLng(bdLocation.getLatitude(),
							bdLocation.getLongitude());
					MapStatus.Builder builder = new MapStatus.Builder();
					builder.target(ll).zoom(18.0f);
					mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
				}
			}
		});
		// start is called only when the client is not running yet; requestLocation then asks for a
		// fix so the listener above is called.
		if (!locationClient.isStarted()) {
			locationClient.start();
		}
		locationClient.requestLocation();
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
			
			@Override
			public void onGetPoiResult(PoiResult poiResult) {
				Log.d("poiSearchResultListener", "onGetPoiResult");
				// Null or not-found results return early and keep the previous list; other error
				// codes also leave it unchanged, since only NO_ERROR is handled.
				if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
					Log.d("poiSearchResultListener", "poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND");
					return;
				}
				if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
					list.clear();
					list.addAll(poiResult.getAllPoi());
					adapter.notifyDataSetChanged();
					// New results are shown from the top even if the user had scrolled the old
					// list.
					if (listview.getFirstVisiblePosition() > 0) {
						listview.setSelection(0);
					}
					// Only typed searches move the map, and only when the first hit has a
					// location. If that move ends in onMapStatusChangeFinish, that handler clears
					// isTextSearch and starts a nearby search around the new center.
					if (isTextSearch) {
						if (list.size() > 0) {
							if (list.get(0).location != null) {
								MapStatus.Builder builder = new MapStatus.Builder();
								builder.target(list.get(0).location).zoom(18.0f);
								mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
							}
						}
					}	
				}
			}
			
			@Override
			public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
				Log.d("poiSearchResultListener", "onGetPoiIndoorResult");
			}

			@Override
			public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
				Log.d("poiSearchResultListener", "onGetPoiDetailResult");
			}
		});
		
		mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
			
			@Override
			public void onMapStatusChangeStart(MapStatus mapStatus) {
				Log.d("OnMapStatusChange", "onMapStatusChangeStart");
			}
			
			@Override
			public void onMapStatusChange(MapStatus mapStatus) {
				Log.d("OnMapStatusChange", "onMapStatusChange");
			}
			
			@Override
			public void onMapStatusChangeFinish(MapStatus mapStatus) {
				Log.d("OnMapStatusChange", "onMapStatusChangeFinish");
				// Each finished pan or zoom searches within 200 m of the new center for the fixed
				// keyword, at most 20 results, nearest first. The boolean only reports whether the
				// request was sent; results arrive later in onGetPoiResult.
				if (mapStatus.target != null) {
					isTextSearch = false;
					boolean sousuo = poiSearch.searchNearby(new PoiNearbySearchOption().location(mapStatus.target)
							.keyword("公司")
							.radius(200)
							.pageCapacity(20)
							.sortType(PoiSortType.distance_from_near_to_far));
					if (sousuo) {
						Log.d("OnMapStatusChange", "开始检索");
					}else{
						Log.d("OnMapStatusChange", "开始检索失败");
					}
				}
			}
		});
	}
	
	@OnTextChanged(value = R.id.et_info,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	void searchCity(Editable editable){
		String key = editable.toString().trim();
		// Blank or whitespace-only text starts no search, so the list keeps its last results.
		if (!TextUtils.isEmpty(key)) {
			isTextSearch = true;
			poiSearch.searchInCity((new PoiCitySearchOption())
					.city(city)
					.keyword(key)
					.pageCapacity(20));
		}
	}
	
	@OnItemClick(R.id.listview)
	void onClickPoi(int position){
		// The picked PoiInfo object itself is posted, and finish then also releases poiSearch.
		eventBus.post(list.get(position));
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		bmapView.onDestroy();
		// finish() has already destroyed it; a destroy without finish (e.g. rotation) must too
		if (!isFinishing()) {
			poiSearch.destroy();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// onResume and onPause mirror each other: the map view and its my-location layer run while
		// the screen is visible and stop when it is paused.
		bmapView.onResume();
		mBaiduMap.setMyLocationEnabled(true);
	}
	
	@Override
	public void finish() {
		super.finish();
		poiSearch.destroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mBaiduMap.setMyLocationEnabled(false);
		bmapView.onPause();
	}
}
