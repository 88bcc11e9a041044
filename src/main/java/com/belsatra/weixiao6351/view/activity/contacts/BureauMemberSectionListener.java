/*
 * Scrolls the member list to the first row of the section for the letter touched on the index bar.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import com.belsatra.weixiao6351.view.customview.sortlistview.OnTouchingLetterChangedListener;

final class BureauMemberSectionListener implements OnTouchingLetterChangedListener {
    private final BureauMemberActivity activity;

    BureauMemberSectionListener(BureauMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTouchingLetterChanged(String s) {
        // An empty member list is skipped, so no section lookup is made.
        if (activity.members.size() != 0) {
            int position = activity.adapter.getPositionForSection(s.charAt(0));
            // -1 means no section exists for that letter, and the list is then left where it is.
            if (position != -1) {
                activity.listView.setSelection(position);
            }
        }
    }
}
