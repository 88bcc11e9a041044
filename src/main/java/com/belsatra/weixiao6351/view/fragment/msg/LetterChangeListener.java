package com.belsatra.weixiao6351.view.fragment.msg;

import com.belsatra.weixiao6351.view.customview.sortlistview.OnTouchingLetterChangedListener;

final class LetterChangeListener implements OnTouchingLetterChangedListener {
    final MsgContactsFragment fragment;

    LetterChangeListener(MsgContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Before the first load the list is empty and adapter is still null, so this guard also
        // avoids touching a null adapter.
        if(MsgContactsFragment.contacts.size() != 0) {
            int i = fragment.adapter.getPositionForSection(s.charAt(0));
            // -1 means no row starts with that letter; the list is left where it is.
            if (i != -1) {
                fragment.listView.setSelection(i);
            }
        }
    }
}
