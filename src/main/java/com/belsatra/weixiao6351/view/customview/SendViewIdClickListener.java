package com.belsatra.weixiao6351.view.customview;

import android.view.View;

final class SendViewIdClickListener implements View.OnClickListener {
    final SendView sendView;

    SendViewIdClickListener(SendView view) {
        this.sendView = view;
    }

    @Override
    public final void onClick(View v) {
        // One listener serves several views; performButtonClick receives the clicked view's id.
        int id = v.getId();
        SendView.performButtonClick(this.sendView, id);
    }
}
