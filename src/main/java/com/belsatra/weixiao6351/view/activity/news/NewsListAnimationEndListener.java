/*
 * Forwards the end of an animation to NewsListActivity's handler as message 3, which
 * NewsListHandler uses to advance loadState. The start and repeat events do nothing.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.view.animation.Animation;

final class NewsListAnimationEndListener implements Animation.AnimationListener {

    final NewsListActivity activity;

    NewsListAnimationEndListener(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.handler.sendEmptyMessage(3);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}
}
