// Stand-in for the AndEngine engine, which no registry here serves: only what the app calls.
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the set of loaded textures; nothing is uploaded without GL.
 */
public class TextureManager {

	public final Set<Texture> mTexturesLoaded = new HashSet<Texture>();

	public void loadTexture(Texture pTexture) {
		mTexturesLoaded.add(pTexture);
	}
}
