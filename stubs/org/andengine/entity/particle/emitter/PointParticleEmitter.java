// Stand-in for the AndEngine engine, which no registry here serves: only what the app calls.
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter implements IParticleEmitter {

	public final float mCenterX, mCenterY;

	public PointParticleEmitter(float pCenterX, float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}
}
