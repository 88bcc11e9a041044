/*
 * Handles a splash HTTP response. When the body reports success, its message part is parsed into a
 * SplashEntity and delivered; a null body or a failure status delivers null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.SplashEntity;

import org.json.JSONObject;

final class SplashResponseListener
    implements ResponseListener
{

    final SplashManager manager;
    final ResultCallback callback;

    SplashResponseListener(SplashManager splashmanager, ResultCallback resultcallback)
    {
        this.manager = splashmanager;
        this.callback = resultcallback;
    }

    @Override
    public final void onResponse(Object obj)
    {
        obj = (JSONObject)obj;
        if (obj != null && SplashManager.isSuccess(((JSONObject) (obj)).toString()))
        {
            // The delivered value goes to SplashCallback, which still applies the time-window
            // check before the caller sees it.
            obj = (SplashEntity)JsonUtils.fromJson(SplashManager.getMessage(((JSONObject) (obj)).toString()), SplashEntity.class);
            SplashManager.deliverResult(callback, obj);
            return;
        } else
        {
            SplashManager.deliverResult(callback, null);
            return;
        }
    }
}
