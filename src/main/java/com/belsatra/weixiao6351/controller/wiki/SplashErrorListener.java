/*
 * When the splash request fails, falls back to the splash entry saved by SplashDao and delivers
 * it. The wrapping SplashCallback still drops it if its time window has passed or it is null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.model.dao.SplashDao;
import com.belsatra.weixiao6351.model.jentity.SplashEntity;

final class SplashErrorListener
    implements ErrorListener
{

    final SplashManager manager;
    final ResultCallback callback;

    SplashErrorListener(SplashManager splashmanager, ResultCallback resultcallback)
    {
        this.manager = splashmanager;
        this.callback = resultcallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyerror)
    {
        new SplashDao();
        SplashEntity entity = SplashDao.loadSplash();
        SplashManager.deliverResult(callback, entity);
    }
}
