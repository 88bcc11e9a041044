/*
 * Error listener for loadForumsPage: any request failure reaches the caller as a null result
 * through deliverResult, the same value ForumsReplyListSuccessListener delivers for a null
 * response.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class ForumsReplyListErrorCallback implements ErrorListener
{
    final ForumsController controller;
    final ResultCallback callback;

    ForumsReplyListErrorCallback(ForumsController controller, ResultCallback callback)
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
