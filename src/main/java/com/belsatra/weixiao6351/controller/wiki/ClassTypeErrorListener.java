/*
 * Failure handler that drops the VolleyError and gives the callback null through
 * ClassController.deliverResult. Callers read null as a failed request; the controller field is
 * kept but not used.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class ClassTypeErrorListener
  implements ErrorListener
{
  final ClassController controller;
  final ResultCallback callback;

  ClassTypeErrorListener(ClassController controller, ResultCallback callback)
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
