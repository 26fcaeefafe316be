// Stand-in for the Baidu search SDK's place search: searches stub_places.json on the classpath.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
	private OnGetPoiSearchResultListener listener;

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	public boolean searchNearby(PoiNearbySearchOption o) {
		final LatLng c = o.location;
		List<PoiInfo> found = new ArrayList<PoiInfo>();
		for (PoiInfo p : places()) {
			if (p.name.contains(o.keyword) && distance(c, p.location) <= o.radius) {
				found.add(p);
			}
		}
		// The comprehensive order is just the file's order here; the Baidu service ranks such
		// results itself.
		if (o.sortType == PoiSortType.distance_from_near_to_far) {
			Collections.sort(found, new Comparator<PoiInfo>() {
				@Override
				public int compare(PoiInfo a, PoiInfo b) {
					return Double.compare(distance(c, a.location), distance(c, b.location));
				}
			});
		}
		deliver(found, o.pageCapacity);
		return true;
	}

	public boolean searchInCity(PoiCitySearchOption o) {
		List<PoiInfo> found = new ArrayList<PoiInfo>();
		for (PoiInfo p : places()) {
			if ((p.city.contains(o.city) || o.city.contains(p.city)) && p.name.contains(o.keyword)) {
				found.add(p);
			}
		}
		deliver(found, o.pageCapacity);
		return true;
	}

	public void destroy() {
		listener = null;
	}

	/**
	 * Only the first pageCapacity matches are ever delivered, on the main looper after the search
	 * returns; the Baidu service pages its results.
	 */
	private void deliver(List<PoiInfo> found, int pageCapacity) {
		final PoiResult result = new PoiResult(new ArrayList<PoiInfo>(found.subList(0, Math.min(pageCapacity, found.size()))));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetPoiResult(result);
				}
			}
		});
	}

	/** Great-circle distance in metres. */
	static double distance(LatLng a, LatLng b) {
		double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
		double h = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}

	private static List<PoiInfo> places() {
		Row[] rows;
		try (InputStream in = PoiSearch.class.getResourceAsStream("/stub_places.json")) {
			rows = new Gson().fromJson(new InputStreamReader(in, "UTF-8"), Row[].class);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		List<PoiInfo> list = new ArrayList<PoiInfo>();
		for (Row r : rows) {
			PoiInfo p = new PoiInfo();
			p.name = r.name;
			p.address = r.address;
			p.city = r.city;
			p.location = new LatLng(r.latitude, r.longitude);
			list.add(p);
		}
		return list;
	}

	private static class Row {
		String name, address, city;
		double latitude, longitude;
	}
}
