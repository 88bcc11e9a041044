/*
 * Turns the string answer of updateForums into a result for the caller: a successful answer
 * becomes a ForumsReplyEntity parsed from its message part, a failed one a ResultEntity parsed
 * from the whole text, and a null answer null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.StringCallback;
import com.belsatra.weixiao6351.model.jentity.ForumsReplyEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ForumsReplyTextCallback implements StringCallback
{
    final ForumsController controller;
    final ResultCallback callback;

    ForumsReplyTextCallback(ForumsController controller, ResultCallback callback)
    {
        this.controller = controller;
        this.callback = callback;
    }

    /**
     * Nothing is done when the request starts.
     */
    @Override
    public final void onStart()
    {
    }

    @Override
    public final void onResult(String result)
    {
        if (result == null) {
            ForumsController.deliverResult(callback, null);
        }
        else {
            // Both branches deliver, so the callback gets either a ForumsReplyEntity or a
            // ResultEntity and must tell them apart by type.
            if (ForumsController.isSuccess(result)) {
                ForumsReplyEntity entity = JsonUtils.fromJson(ForumsController.getMessage(result), ForumsReplyEntity.class);
                ForumsController.deliverResult(callback, entity);
            }
            else {
                ResultEntity entity = JsonUtils.fromJson(result, ResultEntity.class);
                ForumsController.deliverResult(callback, entity);
            }
        }
    }
}
