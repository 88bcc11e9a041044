package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ad;
import com.belsatra.weixiao6351.controller.volley.x;

/**
 * On error the callback always receives null. It cannot tell an error response from a network
 * failure.
 */
final class SimpleErrorListener
  implements x
{
  final ClassController controller;
  final ResultCallback callback;

  SimpleErrorListener(ClassController controller, ResultCallback callback)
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
