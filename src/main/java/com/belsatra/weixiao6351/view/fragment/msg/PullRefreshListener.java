/*
 * Connects the list's pull gestures to the fragment: a pull-down reloads the contacts, while the
 * load-more gesture does nothing and is disabled in onCreateView.
 */
package com.belsatra.weixiao6351.view.fragment.msg;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class PullRefreshListener  implements PullToRefreshListener {
    final MsgContactsFragment fragment;

    PullRefreshListener(MsgContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadContacts();
    }

    @Override
    public void onLoadMore() {
    }
}
