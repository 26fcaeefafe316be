// Stand-in for the Baidu location SDK's client: fixes come from stub_location.properties on the classpath.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class LocationClient {
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	/**
	 * The context is ignored, unlike in the Baidu SDK.
	 */
	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public boolean isStarted() {
		return started;
	}

	/**
	 * Unlike the Baidu SDK's start, nothing is located here; listeners get a fix only from
	 * requestLocation.
	 */
	public void start() {
		started = true;
	}

	public int requestLocation() {
		if (!started) {
			return 1;
		}
		final BDLocation location = read();
		final List<BDLocationListener> targets = new ArrayList<BDLocationListener>(listeners);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (BDLocationListener listener : targets) {
					listener.onReceiveLocation(location);
				}
			}
		});
		return 0;
	}

	private static BDLocation read() {
		Properties p = new Properties();
		try (InputStream in = LocationClient.class.getResourceAsStream("/stub_location.properties")) {
			p.load(new InputStreamReader(in, "UTF-8"));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return new BDLocation(Double.parseDouble(p.getProperty("latitude")), Double.parseDouble(p.getProperty("longitude")),
				Float.parseFloat(p.getProperty("radius")), p.getProperty("city"), p.getProperty("describe", ""));
	}
}
