/*
 * Drives the horn animation on a voice message view. It sets the send or receive animation as the
 * view's background, then either starts it, or stops it and replaces it with a still send or
 * receive icon. A null view is ignored.
 */
package com.belsatra.weixiao6351.controller.media;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.belsatra.weixiao6351.R;

public final class PttAnimator implements AnimationCallback {

	@Override
	public final void updateAnimation(boolean isSend, View anim, boolean stop) {
		if (anim == null) {
			return;
		}

		if (isSend) {
			anim.setBackgroundResource(R.anim.animation_ptt_send);
		} else {
			anim.setBackgroundResource(R.anim.animation_ptt_recive);
		}
		// The drawable is read after the resource is set, so it is the animation that was just
		// applied.
		AnimationDrawable drawable = (AnimationDrawable) anim.getBackground();

		// Stopping swaps in a static icon, so the view does not freeze on an arbitrary animation
		// frame.
		if (stop) {
			if (drawable != null) {
				drawable.stop();
			}
			if (isSend) {
				anim.setBackgroundResource(R.drawable.icon_send_horn03);
			} else {
				anim.setBackgroundResource(R.drawable.icon_recive_horn_nor);
			}
		} else {
			if (drawable != null) {
				drawable.start();
			}
		}
	}

}
