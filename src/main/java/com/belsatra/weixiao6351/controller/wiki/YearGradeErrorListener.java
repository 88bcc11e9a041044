/*
 * Failure handler for year and grade requests. It ignores the VolleyError and delivers null to the
 * callback through ClassController.deliverResult; the controller field is not used.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class YearGradeErrorListener
  implements ErrorListener
{
  final ClassController controller;
  final ResultCallback callback;

  YearGradeErrorListener(ClassController controller, ResultCallback callback)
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
