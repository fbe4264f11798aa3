// Stand-in for the AndEngine engine, which no registry here serves: only what the app calls.
package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * The game's life as a wallpaper service: engine options when the service is created; resources,
 * scene and populate when the wallpaper's surface is created; resume and pause as it is shown and
 * hidden. Nothing is drawn.
 */
public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface {

	protected org.andengine.engine.Engine mEngine;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();

	@Override
	public void onCreate() {
		super.onCreate();
		mEngine = new org.andengine.engine.Engine(onCreateEngineOptions());
	}

	@Override
	public Engine onCreateEngine() {
		return new GameWallpaperEngine();
	}

	public org.andengine.engine.Engine getEngine() {
		return mEngine;
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	/**
	 * The engine's update loop runs again.
	 */
	public void onResume() {
		mEngine.start();
	}

	/**
	 * Tells the game it is resumed; the update loop already runs after onResume.
	 */
	public void onResumeGame() {
	}

	public void onPause() {
		mEngine.stop();
	}

	private class GameWallpaperEngine extends Engine {

		@Override
		public void onSurfaceCreated(SurfaceHolder pSurfaceHolder) {
			super.onSurfaceCreated(pSurfaceHolder);
			try {
				onCreateResources(() -> {
				});
				onCreateScene(mEngine::setScene);
				onPopulateScene(mEngine.getScene(), () -> {
				});
			} catch (Exception e) {
				throw new IllegalStateException("Failed to create the game", e);
			}
		}

		@Override
		public void onVisibilityChanged(boolean pVisible) {
			if (pVisible)
				onResume();
			else
				onPause();
		}
	}
}
