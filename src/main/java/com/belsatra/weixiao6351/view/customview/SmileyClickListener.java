/*
 * Click listener for smiley buttons in PostView. It looks up the button's text in SmileyManager,
 * then either deletes the last character for the "[删除]" text or inserts the text at the cursor.
 */
package com.belsatra.weixiao6351.view.customview;

import android.text.Editable;
import android.view.View;

final class SmileyClickListener implements View.OnClickListener {

    final PostView postView;

    SmileyClickListener(PostView postView) {
        this.postView = postView;
    }

    @Override
    public final void onClick(View view) {
        String text = SmileyManager.getInstance().getSmileyText(view.getId());
        if ("[删除]".equals(text)) {
            this.postView.deleteLastChar();
        } else if (text != null) {
            int index = this.postView.threadEdit.getSelectionStart();
            Editable editable = this.postView.threadEdit.getText();
            editable.insert(index, text);
            // After the insert, the length is normally at least index plus the text length. It
            // falls short only if an input filter trimmed the insertion, and then everything from
            // the cursor onward is removed.
            if ((text.length() + index) > this.postView.threadEdit.getText().length()) {
                this.postView.threadEdit.getText().delete(index, this.postView.threadEdit.getText().length());
            } else {
                this.postView.threadEdit.setSelection(text.length() + index);
            }
        }
    }

}
