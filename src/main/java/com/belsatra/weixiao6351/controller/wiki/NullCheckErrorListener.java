/*
 * Failure handler that ignores the VolleyError and hands null to the callback via
 * ClassController.deliverResult. A null result therefore signals a failed request, and the
 * controller field is not used.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class NullCheckErrorListener
  implements ErrorListener
{
  final ClassController controller;
  final ResultCallback callback;

  NullCheckErrorListener(ClassController controller, ResultCallback callback)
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
