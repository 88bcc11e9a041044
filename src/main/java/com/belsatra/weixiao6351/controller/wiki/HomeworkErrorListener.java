/*
 * Failure handler for homework requests. It ignores the VolleyError and passes null to the
 * callback through ClassController.deliverResult; the stored controller is not read.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class HomeworkErrorListener
  implements ErrorListener
{
  final ClassController controller;
  final ResultCallback callback;

  HomeworkErrorListener(ClassController controller, ResultCallback callback)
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
