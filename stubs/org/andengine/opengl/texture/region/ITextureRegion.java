// Stand-in for the AndEngine engine, which no registry here serves: only what the app calls.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

public interface ITextureRegion {

	Texture getTexture();
}
