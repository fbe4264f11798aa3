// Stand-in for the AndEngine engine, which no registry here serves: only what the app calls.
package org.andengine.entity.particle.modifier;

public interface IParticleModifier<T> {
}
