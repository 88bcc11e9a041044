/*
 * Handles a tap on a smiley key. The tapped view's id is looked up in SmileyManager. The text it
 * maps to is either inserted at the cursor of SendMessageView's reply box or, for the delete key,
 * passed on as one deleteInputChar call. The listener reads replyEdit directly, so it depends on
 * that field being set before any tap.
 */
package com.belsatra.weixiao6351.view.customview;

import android.text.Editable;
import android.view.View;

final class FaceClickListener implements View.OnClickListener {

    final SendMessageView sendMessageView;

    FaceClickListener(SendMessageView sendMessageView) {
        this.sendMessageView = sendMessageView;
    }

    @Override
    public final void onClick(View view) {
        // A null text, meaning an id with no smiley, makes the tap do nothing.
        String text = SmileyManager.getInstance().getSmileyText(view.getId());
        // "[删除]" is the delete key, not text to insert.
        if ("[删除]".equals(text)) {
            this.sendMessageView.deleteInputChar();
        } else if (text != null) {
            // Inserts the smiley at the cursor.
            int index = this.sendMessageView.replyEdit.getSelectionStart();
            // Inserting at the selection start leaves any selected text in place rather than
            // replacing it.
            Editable editable = this.sendMessageView.replyEdit.getText();
            editable.insert(index, text);
            // The length falls short of index + text length only when the edit did not keep the
            // whole insert. Then everything from index to the end is deleted; otherwise the cursor
            // moves past the smiley.
            if ((text.length() + index) > this.sendMessageView.replyEdit.getText().length()) {
                this.sendMessageView.replyEdit.getText().delete(index, this.sendMessageView.replyEdit.getText().length());
            } else {
                // For a cursor at 5 and a 4-character smiley, the cursor moves to 9.
                this.sendMessageView.replyEdit.setSelection(text.length() + index);
            }
        }
    }

}
