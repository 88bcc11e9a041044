/*
 * Opens the circle message list and clears the unread count in each place it is kept: the loaded
 * profile, the new-message icon, SettingStore, and, through a broadcast, the explore tab.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.dao.SettingStore;

final class CircleUserMessageClickListener implements View.OnClickListener {
   final CircleUserActivity activity;

   CircleUserMessageClickListener(CircleUserActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View v) {
      Intent intent = new Intent(activity, CircleMessageListActivity.class);
      intent.putExtra("title", activity.getString(R.string.circle_messages));
      activity.startActivity(intent);

      // 更新消息未读数量
      activity.entity.profile.messageCount = 0;
      activity.setIconNewVisible(View.GONE);
      SettingStore.getInstance().setCircleMessageNew(0);
      activity.sendExploreTabBroadcast();
   }
}
