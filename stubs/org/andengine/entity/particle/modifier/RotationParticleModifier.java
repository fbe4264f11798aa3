// Stand-in for the AndEngine engine, which no registry here serves: only what the app calls.
package org.andengine.entity.particle.modifier;

public class RotationParticleModifier<T> extends SpanParticleModifier<T> {

	public RotationParticleModifier(float pFromTime, float pToTime, float pFromRotation, float pToRotation) {
		super(pFromTime, pToTime, pFromRotation, pToRotation);
	}
}
