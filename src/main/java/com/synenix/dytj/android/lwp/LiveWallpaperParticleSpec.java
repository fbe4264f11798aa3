/*
 * Holds the tuning values for one kind of wallpaper particle: velocity ranges, emission rate
 * bounds, rotation and scale ranges, a particle count, a lifetime and an emit side.
 * LiveWallpaperService builds one spec per particle type from the lwp/data.js asset, using the
 * no-arg constructor and the setters, and falls back to DEFAULT when that fails. It then reads the
 * values through the getters as it assembles each particle system, applying the user's amount,
 * speed and size multipliers on top. The class does no validation, and all of its fields are
 * public and mutable.
 */
package com.synenix.dytj.android.lwp;

public class LiveWallpaperParticleSpec {
	/**
	 * Fallback spec for every particle type when the config yields no usable specs. By constructor
	 * order it sets horizontal velocity -100..100, vertical velocity 20..200, rate 0..360,
	 * rotation 1..2, 20 particles, life 20, emit direction 0 (from top) and scale 0.3..1.0. The
	 * field is static and not final, so a setter called on it changes the fallback for every type.
	 */
	public static LiveWallpaperParticleSpec DEFAULT = new LiveWallpaperParticleSpec(-100, 100, 20, 200, 0, 360, 1, 2,
			20, 20, 0, 0.3f, 1.0f);

	/**
	 * The service multiplies both velocity ranges by the speed preference. For bottom-up emission
	 * it also negates the vertical pair, so 20..200 becomes -20..-200 at speed 1.
	 */
	public float velocityHorizontalMin;
	public float velocityHorizontalMax;

	public float velocityVerticalMin;
	public float velocityVerticalMax;

	public int particleMinRate;
	public int particleMaxRate;

	public int particleRotationFrom;
	public int particleRotationTo;
	/**
	 * particleNumber is scaled by the amount preference and truncated to an int, so 20 at 1.5
	 * gives 30. particleLife is both the expiry time and the span over which rotation and scale
	 * are applied.
	 */
	public int particleNumber;
	public int particleLife;

	/**
	 * 0: from top, 1:from bottom
	 */
	public int particleEmitDirection;
	/**
	 * Both scale ends are multiplied by the size preference, so 0.3..1.0 at size 2 becomes
	 * 0.6..2.0.
	 */
	public float particleScaleFrom;
	public float particleScaleTo;

	/**
	 * Leaves every field at zero until loadConfig fills each one through the setters. The service
	 * compares particleEmitDirection only against 0, so any nonzero value acts as from bottom.
	 */
	public LiveWallpaperParticleSpec() {
	}

	/**
	 * Takes the values in field order; DEFAULT is built with it.
	 */
	public LiveWallpaperParticleSpec(float velocityHorizontalMin, float velocityHorizontalMax,
			float velocityVerticalMin, float velocityVerticalMax, int particleMinRate, int particleMaxRate,
			int particleRotationFrom, int particleRotationTo, int particleNumber, int particleLife,
			int particleEmitDirection, float particleScaleFrom, float particleScaleTo) {
		this.velocityHorizontalMin = velocityHorizontalMin;
		this.velocityHorizontalMax = velocityHorizontalMax;
		this.velocityVerticalMin = velocityVerticalMin;
		this.velocityVerticalMax = velocityVerticalMax;
		this.particleMinRate = particleMinRate;
		this.particleMaxRate = particleMaxRate;
		this.particleRotationFrom = particleRotationFrom;
		this.particleRotationTo = particleRotationTo;
		this.particleNumber = particleNumber;
		this.particleLife = particleLife;
		this.particleEmitDirection = particleEmitDirection;
		this.particleScaleFrom = particleScaleFrom;
		this.particleScaleTo = particleScaleTo;
	}

	public float getVelocityHorizontalMin() {
		return velocityHorizontalMin;
	}

	public void setVelocityHorizontalMin(float velocityHorizontalMin) {
		this.velocityHorizontalMin = velocityHorizontalMin;
	}

	public float getVelocityHorizontalMax() {
		return velocityHorizontalMax;
	}

	public void setVelocityHorizontalMax(float velocityHorizontalMax) {
		this.velocityHorizontalMax = velocityHorizontalMax;
	}

	public float getVelocityVerticalMin() {
		return velocityVerticalMin;
	}

	public void setVelocityVerticalMin(float velocityVerticalMin) {
		this.velocityVerticalMin = velocityVerticalMin;
	}

	public float getVelocityVerticalMax() {
		return velocityVerticalMax;
	}

	public void setVelocityVerticalMax(float velocityVerticalMax) {
		this.velocityVerticalMax = velocityVerticalMax;
	}

	public int getParticleMinRate() {
		return particleMinRate;
	}

	public float getParticleScaleFrom() {
		return particleScaleFrom;
	}

	public void setParticleScaleFrom(float particleScaleFrom) {
		this.particleScaleFrom = particleScaleFrom;
	}

	public float getParticleScaleTo() {
		return particleScaleTo;
	}

	public void setParticleScaleTo(float particleScaleTo) {
		this.particleScaleTo = particleScaleTo;
	}

	public void setParticleMinRate(int particleMinRate) {
		this.particleMinRate = particleMinRate;
	}

	public int getParticleMaxRate() {
		return particleMaxRate;
	}

	public void setParticleMaxRate(int particleMaxRate) {
		this.particleMaxRate = particleMaxRate;
	}

	public int getParticleRotationFrom() {
		return particleRotationFrom;
	}

	public void setParticleRotationFrom(int particleRotationFrom) {
		this.particleRotationFrom = particleRotationFrom;
	}

	public int getParticleRotationTo() {
		return particleRotationTo;
	}

	public void setParticleRotationTo(int particleRotationTo) {
		this.particleRotationTo = particleRotationTo;
	}

	public int getParticleNumber() {
		return particleNumber;
	}

	public void setParticleNumber(int particleNumber) {
		this.particleNumber = particleNumber;
	}

	public int getParticleLife() {
		return particleLife;
	}

	public void setParticleLife(int particleLife) {
		this.particleLife = particleLife;
	}

	public int getParticleEmitDirection() {
		return particleEmitDirection;
	}

	public void setParticleEmitDirection(int particleEmitDirection) {
		this.particleEmitDirection = particleEmitDirection;
	}
}
