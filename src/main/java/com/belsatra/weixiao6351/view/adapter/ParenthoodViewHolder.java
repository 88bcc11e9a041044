/*
 * Keeps the name text and separator image of one ParenthoodAdapter2 row, stored as the row's tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ParenthoodViewHolder {
    TextView nameView;
    ImageView lineView;
}
