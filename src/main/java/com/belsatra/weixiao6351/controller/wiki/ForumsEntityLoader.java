/*
 * On a network error for a forums page, falls back to the cached JSON for that page. The key picks
 * the cache type through ForumsController.getForumsType, and the page index is page divided by
 * pageSize. A cache hit is parsed with ForumsController.parseForums before it goes to
 * ForumsController.deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.model.jentity.ForumsEntity;

import org.json.JSONObject;

final class ForumsEntityLoader implements ErrorListener {
    final ForumsController controller;
    final ResultCallback callback;
    final String key;
    final int page;
    final int pageSize;

    ForumsEntityLoader(ForumsController forumsController, String str, int i, int i2, ResultCallback resultCallback) {
        this.controller = forumsController;
        this.key = str;
        this.page = i;
        this.pageSize = i2;
        this.callback = resultCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ForumsEntity entity = null;
        int cacheType = ForumsController.getForumsType(this.key);
        // Integer division gives the page index: for example, page 40 with pageSize 20 loads slot
        // 2. pageSize must not be zero.
        String jsonStr = CacheManager.getInstance().loadJson(this.page / this.pageSize, cacheType);
        if (!StringUtils.isEmpty(jsonStr)) {
            try {
                entity = ForumsController.parseForums(new JSONObject(jsonStr));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A cache hit whose JSON fails to parse is still delivered, with entity null.
            ForumsController.deliverResult(this.callback, entity);
            return;
        }
        ForumsController.deliverResult(this.callback, null);
    }
}
