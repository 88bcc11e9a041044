/*
 * Action the class controller runs to reload the contacts list and show the loading overlay until
 * the reply hides it.
 */
package com.belsatra.weixiao6351.view.fragment.msg;

import com.belsatra.weixiao6351.controller.wiki.Action;

final class ReloadListener implements Action {
    final MsgContactsFragment fragment;

    ReloadListener(MsgContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        fragment.loadContacts();
        // 0 is View.VISIBLE.
        fragment.loadingLayout.setVisibility(0);
    }
}
