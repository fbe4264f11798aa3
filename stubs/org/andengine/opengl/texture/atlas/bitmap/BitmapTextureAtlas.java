// Stand-in for the AndEngine engine, which no registry here serves: only what the app calls.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/**
 * Knows the asset paths of the sources it holds now.
 */
public class BitmapTextureAtlas extends Texture {

	public final int mWidth, mHeight;
	public final TextureOptions mTextureOptions;
	public final List<String> mSources = new ArrayList<String>();

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
			TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
		mTextureOptions = pTextureOptions;
	}

	public void clearTextureAtlasSources() {
		mSources.clear();
	}
}
