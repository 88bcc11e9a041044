/*
 * Singleton entry point for the splash image. loadSplash wraps the caller's callback in
 * SplashCallback and gives that wrapper to both the response and the error listener, so every
 * outcome passes through the same time-window check.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.params.CoreEngine;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;

public final class SplashManager extends BaseController
{

    private static SplashManager instance = null;

    private SplashManager()
    {
    }

    public static synchronized SplashManager getInstance()
    {
        if (instance == null)
        {
            instance = new SplashManager();
        }
        return instance;
    }

    public final void loadSplash(ResultCallback resultcallback)
    {
        resultcallback = new SplashCallback(this, resultcallback);
        CoreEngine.getInstance().loadSplash(new SplashResponseListener(this, resultcallback), new SplashErrorListener(this, resultcallback));
    }
}
