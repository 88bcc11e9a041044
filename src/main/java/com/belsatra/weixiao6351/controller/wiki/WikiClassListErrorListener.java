/*
 * Error callback for WikiController.getWikiClassSearch's CoreEngine.loadWikiItems request; each
 * reported error reaches the caller's ResultCallback as null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class WikiClassListErrorListener
  implements ErrorListener
{
  /**
   * Controller that built this listener; WikiController passes itself here.
   */
  final WikiController controller;
  final ResultCallback callback;

  WikiClassListErrorListener(WikiController wikicontroller, ResultCallback resultcallback)
  {
    this.controller = wikicontroller;
    this.callback = resultcallback;
  }

  @Override
  public final void onErrorResponse(VolleyError paramVolleyError)
  {
    // The VolleyError is not inspected, so callers cannot tell one failure cause from another.
    WikiController.deliverResult(this.callback, null);
  }
}
