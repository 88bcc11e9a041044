/*
 * Caches the text, icon and layout views of one privacy row; PrivacyFieldAdapter fills it on
 * inflation and reuses it through the row's tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class PrivacyItemHolder {
	TextView titleView, messageView;
	ImageView iconView;
	LinearLayout lineLayout, backgroundLayout, bottomLayout;
}
