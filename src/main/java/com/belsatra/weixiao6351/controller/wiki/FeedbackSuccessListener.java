/*
 * On a successful send it sets the status of the entity made by sendFeedback to 2, saves it and
 * notifies listeners; the response body is never read.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.FeedbackEntity;

final class FeedbackSuccessListener implements ResponseListener
{
    final FeedbackController controller;
    final FeedbackEntity entity;

    FeedbackSuccessListener(FeedbackController controller, FeedbackEntity entity)
    {
        this.controller = controller;
        this.entity = entity;
    }

    @Override
    public final void onResponse(Object response)
    {
        entity.status = 2;
        controller.updateEntity(entity);
        controller.notifyListeners(entity);
    }
}
