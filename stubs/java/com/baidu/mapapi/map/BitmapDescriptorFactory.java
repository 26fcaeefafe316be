// Stand-in for the Baidu map SDK's marker image factory (keeps the resource id; nothing is decoded).
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
	public static BitmapDescriptor fromResource(int resId) {
		return new BitmapDescriptor(resId);
	}
}
