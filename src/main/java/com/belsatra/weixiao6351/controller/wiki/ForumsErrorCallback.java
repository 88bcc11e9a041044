/*
 * Error listener for loadClassForumsList: any request failure is reported to the caller as a null
 * result through deliverResult, the value ClassForumsSuccessListener also delivers for a null
 * response.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class ForumsErrorCallback implements ErrorListener
{
    final ForumsController controller;
    final ResultCallback callback;

    ForumsErrorCallback(ForumsController controller, ResultCallback callback)
    {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        ForumsController.deliverResult(callback, null);
    }
}
