/*
 * Holds the title, value, arrow, divider and background views of one profile row for reuse.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class UserProfileViewHolder {

    TextView title;

    TextView value;

    ImageView arrow;

    ImageView line;
    
    LinearLayout background;
    
}
