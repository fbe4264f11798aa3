package org.andengine.extension.ui.livewallpaper;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
