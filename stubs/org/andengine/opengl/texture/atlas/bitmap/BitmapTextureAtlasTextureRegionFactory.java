// Stand-in for the AndEngine engine, which no registry here serves: only what the app calls.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.IOException;

import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	/**
	 * Opens the asset, so a missing one fails here, and adds it to the atlas's sources.
	 */
	public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext,
			String pAssetPath, int pTextureX, int pTextureY) {
		try {
			pContext.getAssets().open(pAssetPath).close();
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed to load asset: " + pAssetPath, e);
		}
		pBitmapTextureAtlas.mSources.add(pAssetPath);
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY);
	}
}
