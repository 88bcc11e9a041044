/*
 * Routes taps on PrivacySettingActivity's settings list by row position. Rows 1 to 4 each open a
 * sub-screen, row 5 shows the quit-school dialog, and row 0 or any higher row does nothing. The
 * titles for rows 1 and 4 come from the activity's settingItems array at the same index, so that
 * array needs at least five entries.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.circle.CircleSettingActivity;
import com.belsatra.weixiao6351.view.activity.login.ResetPasswordActivity;

final class PrivacySettingItemClickListener implements AdapterView.OnItemClickListener {
    final PrivacySettingActivity activity;

    PrivacySettingItemClickListener(PrivacySettingActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int position, long paramLong) {
        if (position == 0) {
            return;
        }
        if (position == 1) {
            Intent intent = new Intent(this.activity, ResetPasswordActivity.class);
            intent.putExtra("title", this.activity.settingItems[position]);
            this.activity.startActivity(intent);
        } else if (position == 2) {
            // Row 2 passes the stored user authority as addFriendType and waits for a result under
            // request code 0; SetAddFriendCallback sets RESULT_OK after a successful save.
            Intent intentToAddFriend = new Intent(this.activity, SetAddFriendActivity.class);
            intentToAddFriend.putExtra("title", "加好友设置");
            intentToAddFriend.putExtra("addFriendType", PreferenceStore.getInstance().getUserAuthority());
            this.activity.startActivityForResult(intentToAddFriend, 0);
        } else if (position == 3) {
            Intent intent = new Intent(this.activity, MyPrivacySettingActivity.class);
            this.activity.startActivity(intent);
        } else if (position == 4) {
            // Row 4 refreshes the list and marks this screen's result as RESULT_OK before it opens
            // the circle settings under request code 1 with KEY_FROM set to 2.
            this.activity.adapter.notifyDataSetChanged();
            this.activity.setResult(Activity.RESULT_OK);
            Intent intent = new Intent(this.activity, CircleSettingActivity.class);
            intent.putExtra("KEY_FROM", 2);
            intent.putExtra("title", this.activity.settingItems[position]);
            this.activity.startActivityForResult(intent, 1);
        } else if (position == 5) {
            PrivacySettingActivity.showQuitSchoolDialog(this.activity);
        }
    }

}
