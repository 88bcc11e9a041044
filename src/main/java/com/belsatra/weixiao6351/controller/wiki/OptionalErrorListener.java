/*
 * Failure handler that discards the VolleyError and passes null to the callback via
 * ClassController.deliverResult. A failed request thus reaches callers as a null result; the
 * controller field stays unused.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class OptionalErrorListener
  implements ErrorListener
{
  final ClassController controller;
  final ResultCallback callback;

  OptionalErrorListener(ClassController controller, ResultCallback callback)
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
