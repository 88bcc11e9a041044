/*
 * Turns the end of an animation into handler message 3. HeadlineListHandler uses that message to
 * move the headline list's load state forward.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.view.animation.Animation;

final class AnimationMessageListener implements Animation.AnimationListener {
    final HeadlineListActivity activity;

    AnimationMessageListener(HeadlineListActivity activity) {
        this.activity = activity;
    }

	@Override
    public final void onAnimationEnd(Animation arg0) {
        activity.handler.sendEmptyMessage(3);
    }

	@Override
    public final void onAnimationRepeat(Animation animation) {
    }

	@Override
    public final void onAnimationStart(Animation animation) {
    }
}
