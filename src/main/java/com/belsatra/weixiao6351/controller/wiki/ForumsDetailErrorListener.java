/*
 * Error half of a forum deletion for ForumsController: the failure's detail is dropped and the
 * callback gets null from the static deliverResult. That is the same value ForumsDetailListener
 * passes when no body arrives.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

/**
 * A failed forum deletion reaches the callback as null.
 */
final class ForumsDetailErrorListener implements ErrorListener
{
    final ForumsController controller;
    final ResultCallback callback;

    ForumsDetailErrorListener(ForumsController controller, ResultCallback callback)
    {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        ForumsController.deliverResult(callback, null);
    }
}
