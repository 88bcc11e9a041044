/*
 * Gives callers one shared entry point for system-message requests. Each method hands its
 * arguments to a CoreEngine request, together with a paired response listener and error listener
 * that both report to the same ResultCallback. The listeners send results back through
 * SystemMessageController.deliverResult, so results arrive through the callback rather than as
 * return values.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.params.CoreEngine;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;

import java.util.HashMap;

public final class SystemMessageController extends BaseController {
    private static SystemMessageController instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static SystemMessageController getInstance() {
        if (instance == null) {
            instance = new SystemMessageController();
        }

        return instance;
    }

    public final void loadMessageList(int page, int size, ResultCallback callback) {
        CoreEngine.getInstance()
                .loadSystemMessages(page, size, new MessageListResponseListener(this, callback),
                        new MessageListErrorListener(this, callback));
    }

    public final void loadNewMessage(long id, ResultCallback callback) {
        CoreEngine.getInstance()
                .loadSystemMessagesNew(id, new MessageNewResponseListener(this, callback),
                        new MessageNewErrorListener(this, callback));
    }

    public final void queryMessages(HashMap<String, String> params, ResultCallback callback) {
        CoreEngine.getInstance()
                .requestWithParams(params, new MessageMapResponseListener(this, callback),
                        new MessageMapErrorListener(this, callback));
    }

    /**
     * Sends the id through CoreEngine.requestDelSystemMessage; a reply is parsed whole as a
     * ResultEntity and a failure gives null.
     */
    public final void markMessageRead(long id, ResultCallback callback) {
        CoreEngine.getInstance()
                .requestDelSystemMessage(id, new MessageMarkResponseListener(this, callback),
                        new MessageMarkErrorListener(this, callback));
    }

    /**
     * Passes the id to CoreEngine.deleteAllSystemMessages; a reply arrives as a ResultEntity and a
     * failure as null.
     */
    public final void deleteMessage(long id, ResultCallback callback) {
        CoreEngine.getInstance()
                .deleteAllSystemMessages(id, new MessageDeleteResponseListener(this, callback),
                        new MessageDeleteErrorListener(this, callback));
    }
}
