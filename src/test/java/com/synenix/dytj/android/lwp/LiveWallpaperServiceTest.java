/*
 * Starts the live wallpaper through WallpaperHost and checks the scene built from lwp/data.js and
 * the stored settings, background cycling, settings changed before a resume, and when
 * BaseMainActivity is brought up. Time passes only when a test calls advance.
 */
package com.synenix.dytj.android.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.synenix.dytj.android.html5.app.BaseMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.andengine.entity.particle.SpriteParticleSystem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {

	/**
	 * The test application's shared preferences, the same store that the wallpaper and settings
	 * screen open by name.
	 */
	private static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	@Test
	public void buildsSceneFromDataAndSettings() {
		// Committed before the start, so the values are in place when the surface is created and
		// the scene is built.
		prefs("MyPrefs").edit().putString("amount", "2").putString("speed", "0.5").putString("size", "1.5").commit();
		WallpaperHost host = WallpaperHost.startWallpaper();

		assertEquals("lwp/bg0.jpg", host.backgroundSource());
		assertEquals(2, host.scene().mChildren.size());
		assertEquals("60 y=0.0 vx=-20.0..20.0 vy=15.0..60.0 scale=0.6..1.5", host.particles(0));
		assertEquals("30 y=470.0 vx=-10.0..10.0 vy=-25.0..-75.0 scale=0.75..2.25", host.particles(1));
	}

	/**
	 * The app whose lwp/data.js gives one spec for two particle types.
	 */
	public static class OneSpecForTwoTypes extends Application {
		@Override
		public AssetManager getAssets() {
			try {
				File apk = File.createTempFile("data", ".zip");
				try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
					zip.putNextEntry(new ZipEntry("assets/lwp/data.js"));
					zip.write("{\"particleTypeNum\": 2, \"bg_num\": 2, \"particleSpecs\": [{}]}".getBytes());
				}
				AssetManager assets = new AssetManager();
				assets.addAssetPath(apk.getPath());
				return assets;
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	@Test
	@Config(application = OneSpecForTwoTypes.class)
	public void usesDefaultSpecWhenSpecCountDiffers() {
		// With one spec for two types, the second system is expected to take the default values
		// rather than reuse the first spec.
		WallpaperHost host = WallpaperHost.startWallpaper();
		assertEquals("20 y=0.0 vx=-100.0..100.0 vy=20.0..200.0 scale=0.3..1.0", host.particles(1));
	}

	@Test
	public void cyclesBackgroundsAndWraps() {
		WallpaperHost host = WallpaperHost.startWallpaper();
		// The checks at 9 and 11 s fall on either side of the 10 s default interval, which leaves
		// room for 16 ms ticks; at 21 s the second switch wraps from bg1 back to bg0.
		WallpaperHost.advance(9);
		assertEquals("lwp/bg0.jpg", host.backgroundSource());
		WallpaperHost.advance(2);
		assertEquals("lwp/bg1.jpg", host.backgroundSource());
		WallpaperHost.advance(10);
		assertEquals("lwp/bg0.jpg", host.backgroundSource());
	}

	@Test
	public void appliesChangedSettingsOnNextResume() {
		WallpaperHost host = WallpaperHost.startWallpaper();
		prefs("MyPrefs").edit().putString("amount", "2").putString("bgSwitchInterval", "5").commit();
		// Hiding and then showing the wallpaper pauses and resumes the service, which is when the
		// changed settings are expected to take effect.
		host.engine.onVisibilityChanged(false);
		host.engine.onVisibilityChanged(true);
		WallpaperHost.advance(1);

		assertEquals(2, host.scene().mChildren.size());
		assertEquals(60, ((SpriteParticleSystem) host.scene().mChildren.get(0)).mParticlesMaximum);
		assertEquals(2, host.scene().mUpdateHandlers.size());
		// 1 + 6 = 7 s since the resume is past the new 5 s interval but short of the old 10 s, so
		// bg1 shows that the new interval is in use.
		WallpaperHost.advance(6);
		assertEquals("lwp/bg1.jpg", host.backgroundSource());
	}

	@Test
	public void bringsUpMainActivityAfterFifteenSeconds() {
		WallpaperHost.startWallpaper();
		WallpaperHost.advance(14);
		assertNull(WallpaperHost.nextStartedActivity());
		WallpaperHost.advance(2);
		assertEquals(BaseMainActivity.class.getName(),
				WallpaperHost.nextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void noPromptWhileMainActivityRuns() {
		ActivityController<BaseMainActivity> main = Robolectric.buildActivity(BaseMainActivity.class).setup();
		WallpaperHost.startWallpaper();
		WallpaperHost.advance(16);
		assertNull(WallpaperHost.nextStartedActivity());
		// Stopping the activity clears the static flag, so it is not left true for tests that run
		// later.
		main.pause().stop();
	}

	@Test
	public void noPromptOnceActivated() {
		WallpaperHost before = WallpaperHost.startWallpaper();
		WallpaperHost.advance(1);
		prefs("html5").edit().putBoolean("activated", true).commit();
		WallpaperHost after = WallpaperHost.startWallpaper();
		// One handler, where an unactivated start that has just resumed has two.
		assertEquals(1, after.scene().mUpdateHandlers.size());

		WallpaperHost.advance(16);
		assertNull(WallpaperHost.nextStartedActivity());
		// before was started while not activated, yet the test expects it to start nothing as well
		// and to drop to one handler, so the flag set after its start still counts.
		assertEquals(1, before.scene().mUpdateHandlers.size());
	}
}
