/*
 * Reports whether the GPS location provider is enabled.
 */
package com.telvovel.android.util;

import android.content.Context;
import android.location.LocationManager;

public class GPSUtils {

	public static final int GPS_SETTING_FLAG = 10333;

	public static final boolean isOPen(final Context context) {
		final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

		boolean gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);

		boolean network = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);

		// The result depends only on the GPS provider; a network provider that is enabled on its
		// own still yields false.
		if (gps) {
			return true;
		}

		return false;
	}
}
