/*
 * Drives the wallpaper's settings screen: the preferences it shows, where a choice is stored, and
 * what its set-up entry starts. Each test builds the activity through create, start and resume
 * with setupActivity.
 */
package com.synenix.dytj.android.lwp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.PreferenceScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceSettingsTest {

	@Test
	public void showsSettingsAndStoresChoiceInMyPrefs() {
		LiveWallpaperServiceSettings settings = Robolectric.setupActivity(LiveWallpaperServiceSettings.class);
		PreferenceScreen screen = settings.getPreferenceScreen();
		assertEquals(5, screen.getPreferenceCount());
		assertEquals("Set up the wallpaper", screen.findPreference("lwpChooserLauncher").getTitle());
		ListPreference amount = (ListPreference) screen.findPreference("amount");
		assertEquals("Amount", amount.getTitle());
		assertArrayEquals(new CharSequence[] { "Few", "Normal", "Many" }, amount.getEntries());

		// ListPreference.setValue persists the value at once to the preference's shared
		// preferences, which the next lines read back.
		amount.setValue("2");
		SharedPreferences prefs = settings.getSharedPreferences(LiveWallpaperService.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		assertEquals("2", prefs.getString("amount", null));
		// The test never sets bgSwitchInterval, so "10" must be a default that the screen wrote
		// when it was built.
		assertEquals("10", prefs.getString("bgSwitchInterval", null));
	}

	@Test
	public void setUpEntryStartsPreviewAndFinishes() {
		LiveWallpaperServiceSettings settings = Robolectric.setupActivity(LiveWallpaperServiceSettings.class);
		PreferenceScreen screen = settings.getPreferenceScreen();
		screen.findPreference("lwpChooserLauncher").performClick(screen);

		// Takes the first intent started since the application was set up, or null if the click
		// started nothing.
		Intent preview = WallpaperHost.nextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
		assertEquals(new ComponentName(settings, LiveWallpaperService.class), preview.getParcelableExtra(
				WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName.class));
		// True only once finish has been called, so the screen closes after handing over to the
		// wallpaper preview.
		assertTrue(settings.isFinishing());
	}
}
