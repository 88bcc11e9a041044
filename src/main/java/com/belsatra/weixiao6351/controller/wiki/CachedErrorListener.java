package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ad;
import com.belsatra.weixiao6351.controller.volley.x;

/**
 * On a request error nothing is cached and the callback receives null. Any previously stored JSON
 * stays unchanged.
 */
final class CachedErrorListener
  implements x
{
  final ClassController controller;
  final ResultCallback callback;

  CachedErrorListener(ClassController controller, ResultCallback callback)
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
