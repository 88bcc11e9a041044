/*
 * Keeps the user circle list in step with broadcasts. A new post reloads the list from offset 0
 * with the loading layout shown. A removed post is taken out of the list, and a changed post
 * replaces each stored copy with the same id. The adapter is notified only when the list actually
 * changed. Unknown actions, missing extras and missing data leave everything as it is.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ClassCircleItemEntity;

final class CircleUserBroadcastReceiver extends BroadcastReceiver {
   final CircleUserActivity activity;

   CircleUserBroadcastReceiver(CircleUserActivity activity) {
      this.activity = activity;
   }

   public final void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if ("new_circle".equals(action)) {
         activity.loadingLayout.setVisibility(View.VISIBLE);
         activity.loadCircle(0);
      } else if ("remove_circle".equals(action)) {
         ClassCircleItemEntity entity = (ClassCircleItemEntity)
               intent.getSerializableExtra("entity");
         ClassCircleItemEntity remove = null;
         // The search does not stop at a match, so with duplicate ids the last matching item is
         // the one chosen. At most one item is removed per broadcast.
         if (entity != null && activity.entity != null && activity.entity.list != null)
            for (ClassCircleItemEntity e : activity.entity.list)
               if (entity.id == e.id)
                  remove = e;
         if (remove != null) {
            activity.entity.list.remove(remove);
            activity.adapter.notifyDataSetChanged();
         }
      } else if ("circle_changed".equals(action)) {
         ClassCircleItemEntity entity = (ClassCircleItemEntity)
               intent.getSerializableExtra("entity");
         boolean isChanged = false;
         if (entity != null && activity.entity != null && activity.entity.list != null) {
            int length = activity.entity.list.size();
            // Every matching position is overwritten. For example, ids [4, 9, 4] and a received
            // entity with id 4 replace positions 0 and 2, followed by one redraw.
            for (int i = 0; i < length; i++) {
               ClassCircleItemEntity item = activity.entity.list.get(i);
               if (entity.id == item.id) {
                  activity.entity.list.set(i, entity);
                  isChanged = true;
               }
            }
         }
         if (isChanged)
            activity.adapter.notifyDataSetChanged();
      }
   }
}
