/*
 * Inserts the face text for a tapped smiley into the status input at the cursor, or removes a
 * character when the tapped cell maps to the delete entry.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;

import com.belsatra.weixiao6351.view.customview.SmileyManager;

final class EmojiClickListener implements View.OnClickListener {

    private final CircleUpdateStatusActivity activity;

    EmojiClickListener(CircleUpdateStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SmileyManager smileyManager = SmileyManager.getInstance();
        // The clicked view's id selects the smiley. A null text means the id has no mapping, and
        // the tap is ignored.
        String faceString = smileyManager.getSmileyText(view.getId());

        if ("[删除]".equals(faceString)) {
            CircleUpdateStatusActivity.deleteInputChar(activity);
        } else if (faceString != null) {
            int index = activity.statusInput.getSelectionStart();
            activity.statusInput.getText().insert(index, faceString);
            // If the editable did not keep the whole insertion, for example because a length limit
            // cut it, everything from the cursor onward is deleted. Example: index 3, face length
            // 4, field length 5 gives 7 > 5, so characters 3 to 5 are removed.
            if (faceString.length() + index > activity.statusInput.getText().length()) {
                activity.statusInput.getText().delete(index, activity.statusInput.getText().length());
            } else {
                activity.statusInput.setSelection(faceString.length() + index);
            }
        }
    }
}
