/*
 * Entry point for parent-child binding. Each public method issues one request through the
 * inherited api and gives it a fresh pair of listeners built around the caller's callback, so
 * every call reports only to its own callback. The singleton is created on the first getInstance
 * call.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

/**
 * Singleton for binding parent and child: looks a user up by the code of their QR card, and binds
 * to them (Parenthood pair). A found user reaches the callback as UserProfileEntity, a bind's
 * answer as ResultEntity, a failure as null.
 */
public final class ParenthoodController extends BaseController {

    private static ParenthoodController instance;

    public static ParenthoodController getInstance() {
        if (instance == null) {
            instance = new ParenthoodController();
        }
        return instance;
    }

    public final void queryUserByQRCode(String code, ResultCallback callback) {
        api.loadProfileByQRCode(code, new QRCodeProfileListener(this, callback), new ParenthoodErrorListener(this, callback));
    }

    /**
     * Sends the card code to bind; the outcome arrives through ParenthoodBindListener or
     * ParenthoodErrorListener.
     */
    public final void bindParenthood(String code, ResultCallback callback) {
        api.bindAccount(code, new ParenthoodBindListener(this, callback), new ParenthoodErrorListener(this, callback));
    }
}
