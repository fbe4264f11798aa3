package com.synenix.dytj.android.html5.app;

import android.app.Activity;

/**
 * The app's launcher activity. isRunning is true from its start to its stop, so the wallpaper
 * does not bring it up again while it runs.
 */
public class BaseMainActivity extends Activity {

	public static boolean isRunning = false;

	@Override
	protected void onStart() {
		super.onStart();
		isRunning = true;
	}

	@Override
	protected void onStop() {
		isRunning = false;
		super.onStop();
	}
}
