// Stand-in for the Baidu location SDK's location fix.
package com.baidu.location;

/**
 * Package-private here; the SDK's BDLocation has a public constructor and setters.
 */
public class BDLocation {
	private final double latitude;
	private final double longitude;
	private final float radius;
	private final String city;
	private final String describe;

	BDLocation(double latitude, double longitude, float radius, String city, String describe) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
		this.city = city;
		this.describe = describe;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	public String getCity() {
		return city;
	}

	public String getLocationDescribe() {
		return describe;
	}
}
