// Stand-in for the Baidu map SDK's map view: a flat background with the my-location dot at the centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
	private final BaiduMap map = new BaiduMap(this);
	private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean paused;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.rgb(0xE8, 0xEF, 0xE0));
		dot.setColor(Color.rgb(0x33, 0x77, 0xFF));
	}

	public BaiduMap getMap() {
		return map;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!paused && map.myLocationEnabled && map.locationData != null) {
			canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 8 * getResources().getDisplayMetrics().density, dot);
		}
	}

	public void onResume() {
		paused = false;
		invalidate();
	}

	public void onPause() {
		paused = true;
	}

	/**
	 * Only drops the status listener; the Baidu view frees its map resources here.
	 */
	public void onDestroy() {
		map.setOnMapStatusChangeListener(null);
	}
}
