/*
 * Caches the name TextView of one tag row for CircleTagsAdapter2, which creates the holder and
 * fills its field.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.TextView;

final class CircleTagsViewHolder2 {
    TextView nameView;
    final CircleTagsAdapter2 adapter;

    CircleTagsViewHolder2(CircleTagsAdapter2 adapter) {
        this.adapter = adapter;
    }
}
