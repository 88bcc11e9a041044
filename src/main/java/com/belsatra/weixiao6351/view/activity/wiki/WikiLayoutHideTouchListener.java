/*
 * Hides the given layout on any touch on the view this listener is attached to.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class WikiLayoutHideTouchListener
  implements View.OnTouchListener
{
  final WikiActivity activity;
  final LinearLayout layout;
  
  WikiLayoutHideTouchListener(WikiActivity activity, LinearLayout layout)
  {
    this.activity = activity;
    this.layout = layout;
  }
  
  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    this.layout.setVisibility(View.GONE);
    // Returning true consumes the touch, so the view's own touch handling does not run for it.
    return true;
  }
}
