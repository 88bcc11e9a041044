package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ad;
import com.belsatra.weixiao6351.controller.volley.x;

/**
 * Error listener for ResultEntity requests. The error detail is dropped and the callback gets
 * null, so null means failure.
 */
final class ResultErrorListener
  implements x
{
  final ClassController controller;
  final ResultCallback callback;

  ResultErrorListener(ClassController controller, ResultCallback callback)
  {
    this.controller = controller;
    this.callback = callback;
  }

  @Override
  public final void a(ad error)
  {
    ClassController.deliverResult(this.callback, null);
  }
}
