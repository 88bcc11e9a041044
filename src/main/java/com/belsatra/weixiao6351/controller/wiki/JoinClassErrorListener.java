package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ad;
import com.belsatra.weixiao6351.controller.volley.x;

/**
 * Network error for the class list request. The callback receives null rather than an empty list.
 */
final class JoinClassErrorListener
  implements x
{
  final ClassController controller;
  final ResultCallback callback;

  JoinClassErrorListener(ClassController controller, ResultCallback callback)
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
