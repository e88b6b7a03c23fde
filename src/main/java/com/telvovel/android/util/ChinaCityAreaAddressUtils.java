/*
 * Reads the city list JSON from the app's assets and parses it with Gson into a ChinaAddress. On
 * an IOException json stays null, and Gson then returns null.
 */
package com.telvovel.android.util;

import android.content.Context;

import com.google.gson.Gson;
import com.telvovel.android.entity.ChinaAddress;

import java.io.IOException;
import java.io.InputStream;

public class ChinaCityAreaAddressUtils {
	public static ChinaAddress readAssetsFileString(Context context) {
		InputStream is;
		String json = null;
		byte[] buffer;
		try {
			is = context.getAssets().open("city_json.txt");
			// The whole asset is read with a single read sized by available().
			int size = is.available();
			buffer = new byte[size];
			is.read(buffer);
			is.close();
			// Decoded with the platform default charset.
			json = new String(buffer);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new Gson().fromJson(json, ChinaAddress.class);
	}
}
