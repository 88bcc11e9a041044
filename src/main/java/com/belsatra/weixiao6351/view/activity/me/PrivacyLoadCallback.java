/*
 * Turns the loaded privacy settings into the list shown on screen. It hides the loading layout,
 * then flattens every group's fields into one list on the activity. It then builds the adapter
 * from that list and attaches the item click listener. Each field is copied into a new entity that
 * also records its group's type as superType, so later edits change the copies and not the loaded
 * groups.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.UserProfileFieldEntity;
import com.belsatra.weixiao6351.model.jentity.UserProfileListEntity;
import com.belsatra.weixiao6351.view.adapter.PrivacyFieldAdapter;

import java.util.ArrayList;
import java.util.Iterator;

final class PrivacyLoadCallback implements ResultCallback {
    final MyPrivacySettingActivity activity;

    PrivacyLoadCallback(MyPrivacySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        activity.loadingLayout.setVisibility(View.GONE);
        if (result != null) {
            activity.profileLists = (ArrayList) result;
            // The field list is replaced rather than cleared, so anything still holding the old
            // list keeps the previous entries.
            activity.fields = new ArrayList();
            if (activity.profileLists != null) {
                Iterator listIterator = activity.profileLists.iterator();

                UserProfileListEntity listEntity;
                while (listIterator.hasNext()) {
                    listEntity = (UserProfileListEntity) listIterator.next();
                    // A group with a null field list adds nothing, and the loop moves on to the
                    // next group.
                    if (listEntity.fields != null) {
                        Iterator fieldIterator = listEntity.fields.iterator();

                        while (fieldIterator.hasNext()) {
                            UserProfileFieldEntity originalEntity = (UserProfileFieldEntity) fieldIterator.next();
                            UserProfileFieldEntity entity = new UserProfileFieldEntity();
                            entity.field = originalEntity.field;
                            entity.friend = originalEntity.friend;
                            entity.title = originalEntity.title;
                            entity.id = originalEntity.id;
                            // superType comes from the enclosing group rather than the field, so
                            // fields from the first group carry that group's type, then those of
                            // the second, in group order.
                            entity.superType = listEntity.type;
                            entity.type = originalEntity.type;
                            activity.fields.add(entity);
                        }
                    }
                }

                activity.adapter = new PrivacyFieldAdapter(activity.fields, activity);
                activity.settingList.setAdapter(activity.adapter);
                // The click listener is attached only after fields and the adapter exist, because
                // it looks rows up in fields by position.
                activity.settingList.setOnItemClickListener(activity.itemClickListener);
            } else {
                ToastUtils.showToast(R.string.network_or_server_error);
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }

    }
}
