/*
 * Failure handler that discards the VolleyError and delivers null to the callback through
 * ClassController.deliverResult. Callers see a failed request as a null result; the controller
 * field is unused here.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class JoinClassErrorListener
  implements ErrorListener
{
  final ClassController controller;
  final ResultCallback callback;

  JoinClassErrorListener(ClassController controller, ResultCallback callback)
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
