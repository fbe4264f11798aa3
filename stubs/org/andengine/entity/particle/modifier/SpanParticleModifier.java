// Stand-in for the AndEngine engine, which no registry here serves: only what the app calls.
package org.andengine.entity.particle.modifier;

/**
 * A value that goes from one bound to the other between two points of a particle's life.
 */
public class SpanParticleModifier<T> implements IParticleModifier<T> {

	public final float mFromTime, mToTime, mFromValue, mToValue;

	public SpanParticleModifier(float pFromTime, float pToTime, float pFromValue, float pToValue) {
		mFromTime = pFromTime;
		mToTime = pToTime;
		mFromValue = pFromValue;
		mToValue = pToValue;
	}
}
