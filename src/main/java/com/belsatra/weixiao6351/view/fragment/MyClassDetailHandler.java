/*
 * Reloads a MyClassDetailView's data on message codes 101 and 103 before normal Handler dispatch;
 * other codes get only normal dispatch.
 */
package com.belsatra.weixiao6351.view.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class MyClassDetailHandler extends Handler {

    final MyClassDetailView view;

    MyClassDetailHandler(MyClassDetailView view) {
        this.view = view;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 101:
                view.loadData(false);
                break;
            case 103:
                view.loadData(false);
                // loadData(false) first shows the loading layout, so for 103 it is hidden again
                // right away.
                view.loadingLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        super.dispatchMessage(msg);
    }
}
