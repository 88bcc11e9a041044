/*
 * Decides once, after the homework content has been laid out, whether to show a guide mask over
 * HomeworkContentActivity. The choice uses a flag from PreferenceStore that depends on the role or
 * the homework state.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.ViewTreeObserver;

import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

final class HomeworkContentLayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener
{
    final HomeworkContentActivity activity;

    HomeworkContentLayoutListener(HomeworkContentActivity paramHomeworkContentActivity)
    {
        this.activity = paramHomeworkContentActivity;
    }

    @Override
    public final void onGlobalLayout()
    {
        // Until content is loaded and the content view has a height, the listener stays registered
        // and checks again on the next layout pass.
        if ((this.activity.content != null) && (this.activity.contentView.getHeight() != 0))
        {
            // whether the guide mask for the current role/state should still be shown
            boolean bool = false;
            if (AppNavigator.isTeacherRole())
                bool = PreferenceStore.getInstance().isMaskHomeworkCompletion();
            else if (this.activity.content.homework.state == 3)
                bool = PreferenceStore.getInstance().isMaskHomeworkUpload();
            else if (this.activity.content.homework.state == 0)
                bool = PreferenceStore.getInstance().isMaskHomeworkCorrect();
            // The mask also needs the class space, whose bottom bar it points at.
            if ((bool) && (this.activity.spaceEnabled))
                HomeworkContentActivity.showMask(this.activity);
            // The listener removes itself here, so the check runs only once, whether or not the
            // mask was shown.
            this.activity.contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
