// Stand-in for the AndEngine engine, which no registry here serves: only what the app calls.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	public final float mRatio;

	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
		mRatio = pWidthRatio / pHeightRatio;
	}
}
