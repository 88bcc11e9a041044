/*
 * Caches one homework row's child views, looked up once when HomeworkAdapter inflates the row and
 * reused on every later bind of that view.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class HomeworkViewHolder {
	final HomeworkAdapter adapter;
	TextView title;
	TextView topTime;
	TextView bottomTime;
	TextView sender;
	ImageView answerIcon;
	TextView see;
	TextView reply;
	ImageView stateIcon;
	LinearLayout timeLayout;
	LinearLayout topLayout;
	LinearLayout bottomLayout;
	LinearLayout expectLayout;
	LinearLayout allLayout;
	TextView expectText;
	TextView complete;

	HomeworkViewHolder(final HomeworkAdapter adapter) {
		this.adapter = adapter;
	}
}
