// Stand-in for the Baidu map SDK's map controller.
package com.baidu.mapapi.map;

import android.view.View;

public class BaiduMap {
	private final View view;
	MapStatus status = new MapStatus.Builder().build();
	MyLocationData locationData;
	boolean myLocationEnabled;
	private OnMapStatusChangeListener listener;

	BaiduMap(View view) {
		this.view = view;
	}

	public void setMyLocationData(MyLocationData data) {
		locationData = data;
		view.invalidate();
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
		view.invalidate();
	}

	public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Jumps at once and fires start, change and finish together; the Baidu SDK animates over time.
	 */
	public void animateMapStatus(MapStatusUpdate update) {
		status = update.status;
		view.invalidate();
		if (listener != null) {
			listener.onMapStatusChangeStart(status);
			listener.onMapStatusChange(status);
			listener.onMapStatusChangeFinish(status);
		}
	}

	public interface OnMapStatusChangeListener {
		void onMapStatusChangeStart(MapStatus status);

		void onMapStatusChange(MapStatus status);

		void onMapStatusChangeFinish(MapStatus status);
	}
}
