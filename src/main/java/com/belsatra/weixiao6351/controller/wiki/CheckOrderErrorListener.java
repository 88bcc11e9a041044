/*
 * Error callback used by WikiController.getWikiTags for its CoreEngine.requestRegions call;
 * whatever error the engine reports, the caller's ResultCallback receives null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class CheckOrderErrorListener
  implements ErrorListener
{
  /**
   * Controller that built this listener; WikiController passes itself here.
   */
  final WikiController controller;
  final ResultCallback callback;

  CheckOrderErrorListener(WikiController wikicontroller, ResultCallback resultcallback)
  {
    this.controller = wikicontroller;
    this.callback = resultcallback;
  }

  @Override
  public final void onErrorResponse(VolleyError paramVolleyError)
  {
    // The VolleyError is ignored, so callers learn only that the request failed, not why.
    WikiController.deliverResult(this.callback, null);
  }
}
