/*
 * Local-broadcast receiver for "FavoriteChanged" that reloads the school contact list whenever a
 * favorite is added or removed on the school news screen.
 */
package com.belsatra.weixiao6351.view.activity.school2school;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FavoriteChangedReceiver extends BroadcastReceiver {
    final SchoolContactListActivity activity;

    FavoriteChangedReceiver(SchoolContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null != intent) {
            activity.loadSchools();
        }
    }
}
