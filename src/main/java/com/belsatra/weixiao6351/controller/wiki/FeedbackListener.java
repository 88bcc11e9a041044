/*
 * Receives each stored, updated or incoming feedback entity from
 * FeedbackController.notifyListeners.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.model.jentity.FeedbackEntity;

public interface FeedbackListener
{
    void onFeedbackChanged(FeedbackEntity entity);
}
