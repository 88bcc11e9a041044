/*
 * Handles the contacts popup menu. Each option opens a screen: friend search, group send with send
 * type 1, user search to add a friend, or the QR scanner with type 1. The delete option instead
 * broadcasts a delete-chats action and switches the contacts screen into delete mode.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.sydelor.Zxing.CaptureActivity;

final class ContactsMenuClickListener implements View.OnClickListener {
    private final ContactsActivity activity;

    ContactsMenuClickListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_find_friend) {
            //查找好友
            Intent intent = new Intent(activity, SearchFriendActivity.class);
            intent.putExtra("title", activity.getString(R.string.find_friend));
            activity.startActivity(intent);
        } else if (id == R.id.ll_group_send) {
            Intent intent;
            //发群发
            intent = new Intent(activity, MultiMsgActivity.class);
            intent.putExtra("extra_send_type", 1);
            activity.startActivity(intent);
        } else if (id == R.id.ll_add_friend) {
            //添加好友
            Intent intent = new Intent(activity, SearchUserActivity.class);
            intent.putExtra("title", activity.getString(R.string.add_friend));
            activity.startActivity(intent);
        } else if (id == R.id.ll_scan) {
            //扫一扫
            Intent intent = new Intent(activity, CaptureActivity.class);
            intent.putExtra("title", "扫一扫");
            intent.putExtra("type", 1);
            activity.startActivity(intent);
        } else if (id == R.id.ll_delete) {
            // The broadcast is local to the app, so only receivers registered with
            // LocalBroadcastManager for this action react.
            Intent intent = new Intent("ACTION_DELETE_CHATS");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            // Delete mode is set only after the broadcast has been sent.
            ContactsActivity.setDeleteMode(activity, true);
        }
        // The popup is closed after every click, including an id that matches no option.
        activity.popupWindow.dismiss();
    }
}
