/*
 * Checks that the package's launch intent opens BaseMainActivity and that its static isRunning
 * flag follows the activity from setup to stop.
 */
package com.synenix.dytj.android.html5.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseMainActivityTest {

	@Test
	public void launchIntentOpensMainActivityThatKeepsIsRunning() {
		Application app = RuntimeEnvironment.getApplication();
		// Robolectric resolves this from the manifest's launcher entry; with none, launch is null
		// and the next line throws.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(BaseMainActivity.class.getName(), launch.getComponent().getClassName());

		ActivityController<BaseMainActivity> main = Robolectric.buildActivity(BaseMainActivity.class, launch).setup();
		assertTrue(BaseMainActivity.isRunning);
		// Pause comes before stop as in a real lifecycle, and onStop is where the flag is cleared.
		main.pause().stop();
		assertFalse(BaseMainActivity.isRunning);
	}
}
