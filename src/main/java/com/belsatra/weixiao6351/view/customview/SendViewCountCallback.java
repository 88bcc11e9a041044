/*
 * Passes each selected page id straight to SendView.updateFacePage, without checking its range.
 */
package com.belsatra.weixiao6351.view.customview;

final class SendViewCountCallback implements ItemSelectCallback {
    final SendView sendView;

    SendViewCountCallback(SendView view) {
        this.sendView = view;
    }

    @Override
    public final void onItemSelected(int pageID) {
        this.sendView.updateFacePage(pageID);
    }
}
