package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ad;
import com.belsatra.weixiao6351.controller.volley.x;

/**
 * The error detail is not forwarded. The callback receives null, the same as a null success
 * response.
 */
final class NullableErrorListener
  implements x
{
  final ClassController controller;
  final ResultCallback callback;

  NullableErrorListener(ClassController controller, ResultCallback callback)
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
