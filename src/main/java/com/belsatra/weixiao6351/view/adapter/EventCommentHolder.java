/*
 * Keeps a comment row's author and message TextViews, plus the adapter that created it.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.TextView;

final class EventCommentHolder {
    final EventCommentAdapter adapter;

    TextView authorView;
    TextView messageView;

    EventCommentHolder(EventCommentAdapter adapter) {
        this.adapter = adapter;
    }
}
