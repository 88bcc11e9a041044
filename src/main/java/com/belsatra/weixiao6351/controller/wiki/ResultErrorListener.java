/*
 * Failure handler that drops the VolleyError and passes null to the callback via
 * ClassController.deliverResult. A failed request thus arrives as null, and the controller field
 * is unused.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class ResultErrorListener
  implements ErrorListener
{
  final ClassController controller;
  final ResultCallback callback;

  ResultErrorListener(ClassController controller, ResultCallback callback)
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
