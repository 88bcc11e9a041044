/*
 * Reacts to platform connectivity broadcasts for a BaseFragment. When the device is connected it
 * hides the fragment's network error banner and asks ClassDataLoader to refresh; otherwise it
 * shows the banner. It reads the fragment's rootView directly, so it does nothing until a view has
 * been set.
 */
package com.belsatra.weixiao6351.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.ClassDataLoader;

public class BaseFragment$ConnectionStateChangedReceiver extends BroadcastReceiver {

    final BaseFragment fragment;

    public BaseFragment$ConnectionStateChangedReceiver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (fragment.rootView != null) {
            // The extra is true when there is no connection. A broadcast without the extra counts
            // as connected, because the default is false.
            boolean connectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            LinearLayout networkErrorLayout = ((LinearLayout) fragment.rootView.findViewById(R.id.ll_network_error));
            if (!connectivity) {
                if (networkErrorLayout != null) {
                    networkErrorLayout.setVisibility(View.GONE);
                }
                ClassDataLoader.getInstance().refreshIfNeeded();
            } else {
                if (networkErrorLayout != null) {
                    networkErrorLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
