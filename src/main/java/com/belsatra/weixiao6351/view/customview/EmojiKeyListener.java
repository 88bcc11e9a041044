/*
 * Inserts the text of a tapped smiley key into SendView's input field at the cursor, looking the
 * text up by the key's view id.
 */
package com.belsatra.weixiao6351.view.customview;

import android.view.View;

final class EmojiKeyListener implements View.OnClickListener {
    final SendView sendView;

    EmojiKeyListener(SendView view) {
        this.sendView = view;
    }

    @Override
    public final void onClick(View v) {
        String emotionEmoji = SmileyManager.getInstance().getSmileyText(v.getId());
        // The "[删除]" key runs deleteOneChar instead of being inserted.
        if ("[删除]".equals(emotionEmoji)) {
            SendView.deleteOneChar(this.sendView);
        } else {
            // A view id with no smiley text yields null, and the click is then ignored.
            if (emotionEmoji != null) {
                int currentIndex = this.sendView.inputEdit.getSelectionStart();
                this.sendView.inputEdit.getText().insert(currentIndex, emotionEmoji);
                // This compares the expected end of the insert with the new text length; for
                // example, a 4-character smiley inserted at index 3 should end at 7. If the text
                // is shorter than that, the insert was cut short and everything from the cursor
                // onward is removed; otherwise the cursor moves to 7.
                if (emotionEmoji.length() + currentIndex > this.sendView.inputEdit.getText().length()) {
                    this.sendView.inputEdit.getText().delete(currentIndex, this.sendView.inputEdit.getText().length());
                } else {
                    this.sendView.inputEdit.setSelection(emotionEmoji.length() + currentIndex);
                }
            }
        }
    }
}
