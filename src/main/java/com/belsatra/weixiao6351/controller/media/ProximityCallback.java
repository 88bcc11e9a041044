/*
 * Receives proximity updates from ProximityListener, which only ever passes 0 for near or 1 for
 * far.
 */
package com.belsatra.weixiao6351.controller.media;

public interface ProximityCallback {

	public void onDistanceChanged(float distance);
}
