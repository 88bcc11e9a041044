/*
 * Filters a splash result by its time window before passing it on. The caller gets picUrl only
 * when the result is a SplashEntity whose window covers the current time, and null otherwise.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.SplashEntity;

final class SplashCallback implements ResultCallback
{

    final SplashManager manager;
    final ResultCallback callback;

    SplashCallback(SplashManager splashmanager, ResultCallback resultcallback)
    {
        this.manager = splashmanager;
        this.callback = resultcallback;
    }

    @Override
    public final void onResult(Object obj)
    {
        if (obj instanceof SplashEntity)
        {
            obj = (SplashEntity)obj;
            if (obj != null)
            {
                // Times are compared in whole seconds and both ends count. For example, with
                // startTime 1000 and endTime 2000, now 1500 or 2000 gives picUrl, while 2001 gives
                // null.
                long l = System.currentTimeMillis() / 1000L;
                if (l >= ((SplashEntity) (obj)).startTime && l <= ((SplashEntity) (obj)).endTime)
                {
                    obj = ((SplashEntity) (obj)).picUrl;
                } else
                {
                    obj = null;
                }
                SplashManager.deliverResult(callback, obj);
                return;
            }
        }
        SplashManager.deliverResult(callback, null);
    }
}
