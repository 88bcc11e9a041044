/*
 * When the animation ends, sets the news list's loadState to 3 and removes the first-load bar from
 * layout. This is the same end state that NewsListHandler reaches on message 5.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.view.View;
import android.view.animation.Animation;

final class NewsListHideAnimationListener implements Animation.AnimationListener {

    final NewsListActivity activity;

    NewsListHideAnimationListener(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation arg0) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.loadState = 3;
        activity.firstLoadBar.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation arg0) {}
}
