package com.synenix.dytj.android.html5;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shared helpers: the app's log, and the assets and resources of the package given to init.
 */
public class Utils {

	private static Context sContext;
	private static String sPkgName;

	public static void init(Context context, String pkgName) {
		sContext = context.getApplicationContext();
		sPkgName = pkgName;
	}

	public static void log(String msg) {
		Log.d(sPkgName, msg);
	}

	/**
	 * The whole asset as UTF-8 text, or null when it cannot be read.
	 */
	public static String loadJSONFromAsset(String assetPath) {
		try (InputStream in = sContext.getAssets().open(assetPath)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;)
				out.write(buffer, 0, n);
			return out.toString("UTF-8");
		} catch (IOException e) {
			log("Failed to read asset " + assetPath + ": " + e);
			return null;
		}
	}

	public static int getResourceId(String type, String name) {
		return sContext.getResources().getIdentifier(name, type, sPkgName);
	}
}
