/*
 * Describes one module item and can render a list of NoteEntity labels into a TextView as styled
 * text. setText asks getStringBuilder to join every label into one string. getStringBuilder then
 * walks the items a second time and puts spans over each label's character range, in list order.
 * When there is nothing to show, the view is hidden instead of being given text.
 */
package com.belsatra.weixiao6351.model.jentity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;

import java.util.ArrayList;

public class MyClassDetailItemEntity {
	public String icon;
	public long id;
	public ArrayList<String> list;
	public String module;
	public String name;
	public ArrayList<NoteEntity> extra;
	public ArrayList<NoteEntity> note;
	public ArrayList<Announcement> announcements;
	public int type;
	public String url;
	public SpaceStatusEntity space;
	
	/**
	 * When no text is built, the view is set to GONE rather than cleared; nothing here makes it
	 * visible again, so a reused view stays hidden.
	 */
	public void setText(TextView view, ArrayList<NoteEntity> items, boolean isColor) {
		SpannableStringBuilder builder = getStringBuilder(items, isColor);
		if (builder == null) {
			view.setVisibility(View.GONE);
		} else {
			view.setText(builder);
		}
	}
	private SpannableStringBuilder getStringBuilder(ArrayList<NoteEntity> items, boolean isColor) {
		if (items == null) {
			return null;
		}
		// Labels are joined first so the spans below can index into one combined text.
		String result = "";
		for (NoteEntity item : items) {
			result = result + item.label;
		}
		// A null list, or labels that join to empty text, yields null, and setText then hides the
		// view.
		if (StringUtils.isEmpty(result)) {
			return null;
		}
		SpannableStringBuilder stringBuilder = new SpannableStringBuilder(result);
		// current is the start offset of the present label; for example, labels "ab" and "cde" get
		// the ranges 0–2 and 2–5.
		int current = 0; 
		for (NoteEntity item : items) {
			int length = item.label.length();
			// With isColor set, a color other than red, blue or black leaves that label unstyled;
			// without it, every label takes the note color.
			if (isColor) {
				// red labels are also shown enlarged
				if ("red".equals(item.color)) {
					stringBuilder.setSpan(new RelativeSizeSpan(1.3f), current, current + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					stringBuilder.setSpan(new ForegroundColorSpan(Color.RED),current, length + current, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else if ("blue".equals(item.color)) {
					stringBuilder.setSpan(new ForegroundColorSpan(MainApplication.getAppContext().getResources().getColor(R.color.blue_common)),current, length + current, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else if ("black".equals(item.color)) {
					stringBuilder.setSpan(new ForegroundColorSpan(MainApplication.getAppContext().getResources().getColor(R.color.text_second_color)),current, length + current, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			} else {
				stringBuilder.setSpan(new ForegroundColorSpan(MainApplication.getAppContext().getResources().getColor(R.color.text_note_color)),current, length + current, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			// Advancing by each label's length keeps the ranges contiguous and lined up with the
			// joined string.
			current = current + length;
		}
		return stringBuilder;
	}

	public class Announcement {
		public String dateline;
		public String subject;
		public long tid;
	}

	/**
	 * A label fragment with a color key; color is package-private and picks the span above.
	 */
	public class NoteEntity {
		String color;
		public String label;
	}
}
