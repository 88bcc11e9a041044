/*
 * Turns raw proximity sensor events into the near/far state of its ProximitySensorManager and
 * forwards them to the manager's callback as 0 or 1. While the static ignoreSensor flag is set,
 * every event is dropped.
 */
package com.belsatra.weixiao6351.controller.media;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class ProximityListener implements SensorEventListener {
	final ProximitySensorManager manager;

	ProximityListener(ProximitySensorManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		if (!ProximitySensorManager.ignoreSensor) {
			// A reading below the capped range counts as near. For example, with maxRange 5, a
			// reading of 0 is near and a reading of 5 is far.
			if (event.values[0] < manager.maxRange) {
				manager.near = true;
				manager.callback.onDistanceChanged(0.0F);
			} else {
				manager.near = false;
				manager.callback.onDistanceChanged(1.0F);
			}
		}
	}
}
