/*
 * Failure handler that ignores the VolleyError and gives the callback null through
 * ClassController.deliverResult. Callers see a failed request as null, and the controller field is
 * not read.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class PlainErrorListener
  implements ErrorListener
{
  final ClassController controller;
  final ResultCallback callback;

  PlainErrorListener(ClassController controller, ResultCallback callback)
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
