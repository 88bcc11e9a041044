/*
 * Runnable that FeedbackController.notifyListeners posts to handler, one per listener, so
 * onFeedbackChanged is called when the handler runs the task rather than during notifyListeners.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.model.jentity.FeedbackEntity;

final class FeedbackNotifyTask implements Runnable
{
    final FeedbackController controller;
    final FeedbackListener listener;
    final FeedbackEntity entity;

    FeedbackNotifyTask(FeedbackController controller, FeedbackListener listener,
        FeedbackEntity entity)
    {
        this.controller = controller;
        this.listener = listener;
        this.entity = entity;
    }

    @Override
    public final void run()
    {
        listener.onFeedbackChanged(entity);
    }
}
