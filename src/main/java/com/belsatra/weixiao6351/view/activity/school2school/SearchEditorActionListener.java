/*
 * Lets the keyboard's search action start a school search and ignores every other editor action.
 */
package com.belsatra.weixiao6351.view.activity.school2school;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final SchoolContactSearchActivity activity;

	SearchEditorActionListener(SchoolContactSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
		// Returning false for other actions leaves them to the default editor handling.
		if (actionId != EditorInfo.IME_ACTION_SEARCH)
			return false;
		// The search only runs when the input method manager reports itself active, yet the search
		// action is still reported as consumed.
		if (((InputMethodManager) activity.getSystemService("input_method")).isActive())
			activity.search();
		return true;
	}
}
