package com.belsatra.weixiao6351.view.fragment.msg;

import com.belsatra.weixiao6351.view.customview.sortlistview.OnTouchingLetterChangedListener;

final class LetterChangeListener implements OnTouchingLetterChangedListener {
    final MsgContactsFragment fragment;

    LetterChangeListener(MsgContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // The adapter stays null until this screen's first load answers with a list, while the
        // shared list may still hold an earlier screen's contacts, so it is checked here as well.
        if(MsgContactsFragment.contacts.size() != 0 && fragment.adapter != null) {
            int i = fragment.adapter.getPositionForSection(s.charAt(0));
            // -1 means no row starts with that letter; the list is left where it is.
            if (i != -1) {
                fragment.listView.setSelection(i);
            }
        }
    }
}
