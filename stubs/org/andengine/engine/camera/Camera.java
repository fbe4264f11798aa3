// Stand-in for the AndEngine engine, which no registry here serves: only what the app calls.
package org.andengine.engine.camera;

public class Camera {

	public final float mX, mY, mWidth, mHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}
}
