// Stand-in for the Baidu location SDK: there is no locating service here. start() reports the
// position to the listeners, on the main thread, only when the system properties
// location.latitude and location.longitude give it; with none set it reports nothing. With a scan
// span of 1000 ms or more it reports again every span until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	public static final String LATITUDE = "location.latitude";
	public static final String LONGITUDE = "location.longitude";

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Runnable report;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		String lat = System.getProperty(LATITUDE);
		String lng = System.getProperty(LONGITUDE);
		if (lat == null || lng == null) {
			return;
		}
		final BDLocation location;
		try {
			location = new BDLocation(Double.parseDouble(lat.trim()), Double.parseDouble(lng.trim()));
		} catch (NumberFormatException e) {
			Log.w("LocationClient", "bad " + LATITUDE + "/" + LONGITUDE + ": " + lat + "," + lng);
			return;
		}
		stop();
		report = new Runnable() {
			@Override
			public void run() {
				for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
					l.onReceiveLocation(location);
				}
				if (option != null && option.scanSpan >= 1000) {
					handler.postDelayed(this, option.scanSpan);
				}
			}
		};
		handler.post(report);
	}

	public void stop() {
		if (report != null) {
			handler.removeCallbacks(report);
			report = null;
		}
	}
}
