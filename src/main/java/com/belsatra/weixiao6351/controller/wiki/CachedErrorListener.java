/*
 * Failure handler for a request: it ignores the VolleyError and reports null to the callback
 * through ClassController.deliverResult. The stored controller is not read here, so callers treat
 * null as failure.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class CachedErrorListener
  implements ErrorListener
{
  final ClassController controller;
  final ResultCallback callback;

  CachedErrorListener(ClassController controller, ResultCallback callback)
  {
    this.controller = controller;
    this.callback = callback;
  }

  @Override
  public final void onErrorResponse(VolleyError error)
  {
    ClassController.deliverResult(this.callback, null);
  }
}
