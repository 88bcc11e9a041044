/*
 * Switches VoicePlayer's audio routing on proximity changes. A distance of 0 (near) routes to the
 * earpiece when proximity handling is enabled; any other distance, or a disabled flag, routes to
 * the speaker.
 */
package com.belsatra.weixiao6351.controller.media;

final class PlaybackProximityCallback implements ProximityCallback {

	final VoicePlayer player;

	PlaybackProximityCallback(VoicePlayer player) {
		this.player = player;
	}

	@Override
	public final void onDistanceChanged(float distance) {
		if (distance == 0.0F) {
			if (player.proximityEnabled) {
				player.useEarpiece();
			} else {
				player.useSpeaker();
			}
		} else {
			player.useSpeaker();
		}
	}
}
