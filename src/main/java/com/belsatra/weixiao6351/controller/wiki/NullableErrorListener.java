/*
 * Failure handler that drops the VolleyError and reports null to the callback through
 * ClassController.deliverResult. Callers must treat a null result as failure; the controller is
 * stored but never read here.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class NullableErrorListener
  implements ErrorListener
{
  final ClassController controller;
  final ResultCallback callback;

  NullableErrorListener(ClassController controller, ResultCallback callback)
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
