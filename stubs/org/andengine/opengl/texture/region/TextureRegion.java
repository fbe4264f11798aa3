// Stand-in for the AndEngine engine, which no registry here serves: only what the app calls.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

public class TextureRegion implements ITextureRegion {

	private final Texture mTexture;
	public final float mTextureX, mTextureY;

	public TextureRegion(Texture pTexture, float pTextureX, float pTextureY) {
		mTexture = pTexture;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
	}

	@Override
	public Texture getTexture() {
		return mTexture;
	}
}
