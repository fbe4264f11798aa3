/*
 * Plays the system's part for a live wallpaper under Robolectric. startWallpaper creates the
 * service, its wallpaper engine and its surface, then shows it. Tests read the resulting AndEngine
 * scene through scene, backgroundSource and particles. advance moves the main looper's clock,
 * which is the only thing that runs engine ticks, and nextStartedActivity reads what the app
 * started meanwhile. The start test prints the same walk-through and ends with a click on the
 * settings screen's set-up entry.
 */
package com.synenix.dytj.android.lwp;

import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.service.wallpaper.WallpaperService;

import java.time.Duration;
import java.util.Arrays;

import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.SpanParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric is the host, and this plays only the system's part. It binds the wallpaper
 * service, creates its wallpaper engine and surface, shows it and lets engine time pass, then opens
 * the wallpaper's settings screen as the picker does and clicks its set-up entry. The tests start
 * the wallpaper the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperHost {

	LiveWallpaperService service;
	WallpaperService.Engine engine;

	static WallpaperHost startWallpaper() {
		WallpaperHost host = new WallpaperHost();
		// setupService creates the service and calls onCreate, which makes the AndEngine engine
		// from the engine options.
		host.service = Robolectric.setupService(LiveWallpaperService.class);
		host.engine = host.service.onCreateEngine();
		// The surface comes before visibility: the surface callback builds the resources and the
		// scene, and showing the wallpaper starts the tick loop, which would otherwise tick with
		// no scene to update.
		host.engine.onSurfaceCreated(host.engine.getSurfaceHolder());
		host.engine.onVisibilityChanged(true);
		return host;
	}

	Scene scene() {
		// The AndEngine engine's scene, not the Android wallpaper engine held in engine; both
		// classes are named Engine.
		return service.getEngine().getScene();
	}

	/**
	 * The asset paths that the background's atlas holds now.
	 */
	String backgroundSource() {
		return String.join(",",
				((BitmapTextureAtlas) scene().getBackground().mSprite.mTextureRegion.getTexture()).mSources);
	}

	/**
	 * Count, emitter y, velocities and scale bounds of particle system i.
	 */
	String particles(int i) {
		// Assumes the service added the velocity initializer first and the scale modifier second;
		// any other order makes these casts fail.
		SpriteParticleSystem system = (SpriteParticleSystem) scene().mChildren.get(i);
		VelocityParticleInitializer<?> velocity = (VelocityParticleInitializer<?>) system.mParticleInitializers.get(0);
		SpanParticleModifier<?> scale = (SpanParticleModifier<?>) system.mParticleModifiers.get(1);
		return system.mParticlesMaximum + " y=" + ((PointParticleEmitter) system.mParticleEmitter).mCenterY + " vx="
				+ velocity.mMinVelocityX + ".." + velocity.mMaxVelocityX + " vy=" + velocity.mMinVelocityY + ".."
				+ velocity.mMaxVelocityY + " scale=" + scale.mFromValue + ".." + scale.mToValue;
	}

	static void advance(int seconds) {
		// Moves the looper clock forward and runs every post that is due by then; at 1000 / 60 =
		// 16 ms per tick, one second gives about 62 ticks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	static Intent nextStartedActivity() {
		// Removes and returns the oldest started intent, or null when none is queued.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void start() {
		WallpaperHost host = startWallpaper();
		System.out.println("scene: background " + host.backgroundSource());
		for (int i = 0; i < host.scene().mChildren.size(); i++)
			System.out.println("  particle system: " + host.particles(i));
		int elapsed = 0;
		// Checks after 11, 16 and 21 s: past the first background switch, past the 15 s prompt,
		// and past the wrap back to bg0.
		for (int second : new int[] { 11, 16, 21 }) {
			// advance takes a span, so only the difference from the last check is passed: 11, then
			// 5, then 5.
			advance(second - elapsed);
			elapsed = second;
			Intent started = nextStartedActivity();
			System.out.println("after " + second + " s of engine time: background " + host.backgroundSource()
					+ (started == null ? "" : ", started " + started.getComponent().getClassName()));
		}

		LiveWallpaperServiceSettings settings = Robolectric.setupActivity(LiveWallpaperServiceSettings.class);
		PreferenceScreen screen = settings.getPreferenceScreen();
		System.out.println("settings screen:");
		for (int i = 0; i < screen.getPreferenceCount(); i++) {
			Preference preference = screen.getPreference(i);
			System.out.println("  " + preference.getKey() + ": " + preference.getTitle()
					+ (preference instanceof ListPreference ? " " + Arrays.toString(((ListPreference) preference)
							.getEntries()) + " = " + ((ListPreference) preference).getValue() : ""));
		}
		screen.findPreference("lwpChooserLauncher").performClick(screen);
		Intent preview = nextStartedActivity();
		System.out.println("set-up entry started " + preview.getAction() + " of "
				+ preview.getExtras().get(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT) + ", settings finished: "
				+ settings.isFinishing());
	}
}
