/*
 * Error half of the article detail request: any failure, whatever its cause, reaches the callback
 * as null through LastReadManager.deliverResult. Callers therefore cannot tell a timeout from a
 * parse error.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

/**
 * 加载文章详细信息失败时返回空结果的监听者
 */
final class ArticleDetailErrorListener implements ErrorListener {
    final LastReadManager repository;
    final ResultCallback callback;

    ArticleDetailErrorListener(LastReadManager receiver, ResultCallback callback) {
        this.repository = receiver;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        LastReadManager.deliverResult(this.callback, null);
    }
}
