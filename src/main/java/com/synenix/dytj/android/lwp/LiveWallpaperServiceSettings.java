/*
 * Shows the wallpaper's preference screen, stored in the same shared preferences file that
 * LiveWallpaperService listens to. When lwp/data.js declares no particle types, it removes the
 * amount, size and speed entries. An optional button launches the system wallpaper picker, or a
 * preview of this wallpaper, and then closes the screen.
 */
package com.synenix.dytj.android.lwp;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import com.synenix.dytj.android.html5.Utils;

import org.json.JSONObject;

public class LiveWallpaperServiceSettings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		String pkgName = getApplicationContext().getPackageName();
		Utils.init(this, pkgName);

		Utils.log("====== LWP Settings::onCreate ======");

		// Must match the service's file name, or its listener would never see these edits.
		getPreferenceManager().setSharedPreferencesName(LiveWallpaperService.SHARED_PREFS_NAME);
		// The layout is looked up by name through Utils rather than through a generated R field.
		addPreferencesFromResource(Utils.getResourceId("xml", "settings"));
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

		// Re-reads the service's config. Any failure, such as a missing asset or key, is logged
		// and leaves all preferences in place.
		try {
			String jsonStr = Utils.loadJSONFromAsset("lwp/data.js");
			JSONObject jObj = new JSONObject(jsonStr);
			int particleTypeNum = jObj.getInt("particleTypeNum");
			if (particleTypeNum <= 0) {
				// remove the particle related settings
				PreferenceScreen screen = this.getPreferenceScreen();
				screen.removePreference(getPreferenceManager().findPreference("amount"));
				screen.removePreference(getPreferenceManager().findPreference("size"));
				screen.removePreference(getPreferenceManager().findPreference("speed"));
			}
		} catch (Exception e) {
			Utils.log("Failed to parse JSON data to adjust particle preference itesms:" + e);
			e.printStackTrace();
		}

		// Null when the settings layout has no such entry, in which case no button is wired.
		Preference btnLwpChooserLauncher = getPreferenceManager().findPreference("lwpChooserLauncher");
		if (btnLwpChooserLauncher != null) {
			btnLwpChooserLauncher.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

				@Override
				public boolean onPreferenceClick(Preference preference) {
					// When we launch the system lwp settings, we finish current
					// activity.
					Intent intent = getSystemLwpSettingIntent();
					// This activity finishes right after starting the picker, so it does not wait
					// for a result.
					startActivityForResult(intent, 0);
					finish();

					return true;
				}
			});
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onDestroy() {
		// Unset the listener
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	/**
	 * Intentionally empty; the service reacts to the changes itself.
	 */
	@SuppressWarnings("deprecation")
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// do nothing
	}

	/**
	 * Static, so it needs no activity state; the click handler above builds its intent here.
	 */
	public static Intent getSystemLwpSettingIntent() {
		Intent intent = new Intent();
		// Above API 15, the intent opens a preview of this wallpaper directly through the
		// EXTRA_LIVE_WALLPAPER_COMPONENT extra. Older versions open only the generic live
		// wallpaper chooser.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			// The component's package is the app's, which R is generated in.
			String packageName = cn.cyvero.tbhru.qcgu.R.class.getPackage().getName();
			String className = LiveWallpaperService.class.getCanonicalName();
			// Points the preview at LiveWallpaperService inside the app's package.
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(packageName, className));
		} else {
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		}

		return intent;
	}
}
