/*
 * Receives raw accelerometer readings; AccelerometerHelper's listener calls it with the three axis
 * values.
 */
package com.game.edstudio.santapilot;

public interface SensorCallback {
	void onAccelerationChanged(float x, float y, float z);
}
