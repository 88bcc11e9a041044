/*
 * Watches the reply field of a SendMessageView. After each pure insertion it rescans a few
 * characters around the new text for smileys; if any are found, it rewrites the field and restores
 * the cursor. It then refreshes the send buttons.
 */
package com.belsatra.weixiao6351.view.customview;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;

final class InputTextWatcher implements TextWatcher {
	final SendMessageView owner;
	
	InputTextWatcher(SendMessageView owner) {
		this.owner = owner;
	}
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		if (0 == before && count > 0) {
			// The scan window reaches four characters past each side of the insertion, clamped to
			// the text. Inserting 1 character at 10, giving 21 characters, yields begin 6 and end
			// 15.
			int end = start + count + 4;
			end = end > s.length() ? s.length() : end;
			int begin = start - 4;
			begin = begin > 0 ? begin : 0;
			SmileyManager smileyManager = SmileyManager.getInstance();
			SpannableStringBuilder spannable = new SpannableStringBuilder();
			int smileyNumber = smileyManager.appendSmileys(s, spannable, begin, end);
			if (smileyNumber > 0) {
				// setText re-enters this watcher with before equal to the old, non-zero length, so
				// the smiley branch is not taken again.
				owner.replyEdit.setText(spannable);
				owner.replyEdit.setSelection(start + count);
			}
		}
		// Runs on every change, deletions included, so the mic/send button swap follows the
		// field's length.
		owner.updateSendButtons();
	}
	
	@Override
	public final void afterTextChanged(Editable s) {
		
	}
}
