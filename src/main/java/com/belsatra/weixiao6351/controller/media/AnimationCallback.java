/*
 * Callback through which playback tells a voice message view to start or stop its send or receive
 * animation.
 */
package com.belsatra.weixiao6351.controller.media;

import android.view.View;

public interface AnimationCallback {

	public void updateAnimation(boolean isSend, View anim, boolean stop);
}
