/*
 * Error callback that WikiController.checkWikiOrder pairs with CheckOrderListener; every reported
 * error reaches the caller's ResultCallback as null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class WikiResultErrorListener
  implements ErrorListener
{
  /**
   * Controller that built this listener; WikiController passes itself here.
   */
  final WikiController controller;
  final ResultCallback callback;

  WikiResultErrorListener(WikiController wikicontroller, ResultCallback resultcallback)
  {
    this.controller = wikicontroller;
    this.callback = resultcallback;
  }

  @Override
  public final void onErrorResponse(VolleyError paramVolleyError)
  {
    // The VolleyError is not inspected, so all failures look the same to the caller.
    WikiController.deliverResult(this.callback, null);
  }
}
