/*
 * Starts and stops listening to the device's default proximity sensor on behalf of one
 * ProximityCallback. start looks up the sensor, caps its range at 10 and registers the shared
 * ProximityListener at UI rate; stop unregisters it. On a device without a proximity sensor, start
 * registers nothing and stop does nothing.
 */
package com.belsatra.weixiao6351.controller.media;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class ProximitySensorManager {
	public static boolean ignoreSensor = false;
	SensorEventListener listener;
	float maxRange;
	boolean near;

	ProximityCallback callback;
	private Context context;
	private Sensor sensor;
	private SensorManager sensorManager;

	public ProximitySensorManager(Context context, ProximityCallback callback) {
		listener = new ProximityListener(this);
		this.callback = callback;
		this.context = context;
	}

	public final void start() {
		near = false;
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		if (sensor != null) {
			maxRange = sensor.getMaximumRange();
			// The cap feeds the listener's near test: a sensor reporting a maximum of 100 treats
			// readings under 10 as near.
			if (maxRange > 10) {
				maxRange = 10;
			}

			sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
		}
	}

	public final void stop() {
		if (sensor != null) {
			sensorManager.unregisterListener(listener);
			// Clearing the sensor makes a second stop a no-op.
			sensor = null;
		}
	}
}
