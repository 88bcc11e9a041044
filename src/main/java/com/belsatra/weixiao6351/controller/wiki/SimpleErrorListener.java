/*
 * Failure handler that discards the VolleyError and reports null to the callback through
 * ClassController.deliverResult. Callers treat the null result as failure; the controller is kept
 * but not read.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class SimpleErrorListener
  implements ErrorListener
{
  final ClassController controller;
  final ResultCallback callback;

  SimpleErrorListener(ClassController controller, ResultCallback callback)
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
