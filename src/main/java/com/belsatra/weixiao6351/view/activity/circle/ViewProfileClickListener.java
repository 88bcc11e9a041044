/*
 * Opens the author's profile when the name view is clicked; clicks on any other view do nothing.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.me.UserProfileActivity;

final class ViewProfileClickListener implements View.OnClickListener {

    final CircleDetailActivity activity;
    ViewProfileClickListener(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_name) {
            Intent intent = new Intent(activity, UserProfileActivity.class);
            // New-task plus clear-top means that a profile screen already in the task comes to the
            // front, with the activities above it closed, instead of another one being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("extra_uid_prifile", activity.item.uid);
            activity.startActivity(intent);
        }
    }
}
