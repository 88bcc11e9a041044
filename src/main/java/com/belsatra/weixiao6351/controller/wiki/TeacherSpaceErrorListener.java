/*
 * Error callback for WikiController.getTeacherSpace's CoreEngine.loadTeacher request; every
 * reported error reaches the caller's ResultCallback as null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class TeacherSpaceErrorListener
  implements ErrorListener
{
  /**
   * Controller that built this listener; WikiController passes itself here.
   */
  final WikiController controller;
  final ResultCallback callback;

  TeacherSpaceErrorListener(WikiController wikicontroller, ResultCallback resultcallback)
  {
    this.controller = wikicontroller;
    this.callback = resultcallback;
  }

  @Override
  public final void onErrorResponse(VolleyError paramVolleyError)
  {
    // The VolleyError is dropped, so only the fact of failure is passed on.
    WikiController.deliverResult(this.callback, null);
  }
}
