/*
 * Scrolls the contacts list to the first row for the letter touched on the side bar.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import com.belsatra.weixiao6351.view.customview.sortlistview.OnTouchingLetterChangedListener;

final class SideBarSelectListener implements OnTouchingLetterChangedListener {

    final ContactsListActivity activity;

    SideBarSelectListener(ContactsListActivity act) {
        activity = act;
    }

    @Override
    public final void onTouchingLetterChanged(String s) {
        if (activity.members.size() != 0) {
            // Only the first character of s is used; a result of -1 means no section matches, and
            // the list stays where it is.
            int pos = activity.adapter.getPositionForSection(s.charAt(0));
            if (pos != -1) {
                activity.listView.setSelection(pos);
            }
        }
    }
}
