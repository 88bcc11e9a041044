/*
 * Caches the title, tick and divider views of one job row for reuse.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class JobViewHolder
{
    ImageView line;
    TextView title;
    ImageView tick;

    JobViewHolder(JobAdapter jobadapter)
    {
    }
}
