/*
 * Finishes a hide animation on the headline list screen: when it ends, the list's load state
 * becomes 3 and the first-load progress bar is removed from layout. The start and repeat callbacks
 * do nothing.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.view.View;
import android.view.animation.Animation;

final class AnimationHideListener implements Animation.AnimationListener {
    final HeadlineListActivity activity;

    AnimationHideListener(HeadlineListActivity activity) {
        this.activity = activity;
    }

	@Override
    public final void onAnimationEnd(Animation arg0) {
        activity.loadState = 3;
        activity.firstLoadBar.setVisibility(View.GONE);
    }

	@Override
    public final void onAnimationRepeat(Animation animation) {
    }

	@Override
    public final void onAnimationStart(Animation animation) {
    }
}
