/*
 * Click handler for a teacher row's action area. It opens WikiShopTeacherActivity for that
 * teacher, sending the teacher's uid under the "tid" key.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.model.jentity.WikiTeacherItemEntity;
import com.belsatra.weixiao6351.view.activity.wiki.WikiShopTeacherActivity;

final class ShopTeacherClickListener implements View.OnClickListener {

    final TeacherListAdapter adapter;
    final WikiTeacherItemEntity entity;

    ShopTeacherClickListener(TeacherListAdapter adapter, WikiTeacherItemEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context must be an Activity, because the launch casts it and calls
        // startActivityForResult with request code 0, so the result returns to that activity.
        Intent intent = new Intent(adapter.context, WikiShopTeacherActivity.class);
        intent.putExtra("tid", entity.uid);
        ((Activity) adapter.context).startActivityForResult(intent, 0);
    }

}
