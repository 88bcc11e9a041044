/*
 * Marks a sent feedback message as failed: on a request error it sets the entity's status to 3,
 * saves it through updateEntity and notifies listeners, as FeedbackSuccessListener does with
 * status 2.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.model.jentity.FeedbackEntity;

final class FeedbackErrorListener implements ErrorListener
{
    final FeedbackController controller;
    final FeedbackEntity entity;

    FeedbackErrorListener(FeedbackController controller, FeedbackEntity entity)
    {
        this.controller = controller;
        this.entity = entity;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        entity.status = 3;
        controller.updateEntity(entity);
        controller.notifyListeners(entity);
    }
}
