package com.synenix.dytj.android.html5.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own stored state. Whether the app is activated is read from the "html5" preferences;
 * nothing in the app writes that flag.
 */
public class PreferenceManager {

	private static SharedPreferences sPrefs;

	public static void init(Context context) {
		sPrefs = context.getSharedPreferences("html5", Context.MODE_PRIVATE);
	}

	public static boolean isActivated() {
		return sPrefs.getBoolean("activated", false);
	}
}
