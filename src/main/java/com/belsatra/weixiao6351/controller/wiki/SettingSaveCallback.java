/*
 * Takes an API key as its result and, when it is non-empty and differs from the key in
 * PreferenceStore, saves it and starts push with it.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

final class SettingSaveCallback implements ResultCallback
{
    final ClassDataLoader loader;

    SettingSaveCallback(ClassDataLoader loader)
    {
        this.loader = loader;
    }

    @Override
    public final void onResult(Object result)
    {
        // The result has to be a String; any other type throws ClassCastException.
        String apiKey = (String)result;
        String appId = PreferenceStore.getInstance().getBaiduApiKey();

        // An empty key or the key already stored returns early, so startPush is not called again
        // for an unchanged key.
        if (StringUtils.isEmpty(apiKey) || apiKey.equals(appId)) {
            return;
        }

        // The key is saved before startPush, so a later result with the same key returns early.
        PreferenceStore.getInstance().setBaiduApiKey(apiKey);
        PushController.getInstance().startPush(apiKey);
    }
}
