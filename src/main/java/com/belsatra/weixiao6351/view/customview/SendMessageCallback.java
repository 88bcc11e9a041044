/*
 * Adapts ItemSelectCallback to SendMessageView: each selected position goes unchanged to
 * selectFaceTab, which switches the tab.
 */
package com.belsatra.weixiao6351.view.customview;

final class SendMessageCallback implements ItemSelectCallback {

    final SendMessageView sendMessageView;

    SendMessageCallback(SendMessageView sendMessageView) {
        this.sendMessageView = sendMessageView;
    }

    @Override
    public final void onItemSelected(int position) {
        this.sendMessageView.selectFaceTab(position);
    }

}
