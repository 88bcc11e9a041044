/*
 * Row click handler that opens WikiTeacherSpaceActivity for one teacher, passing the teacher's uid
 * under "tid", the same key ShopTeacherClickListener uses for the shop screen.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.model.jentity.WikiTeacherItemEntity;
import com.belsatra.weixiao6351.view.activity.wiki.WikiTeacherSpaceActivity;

final class TeacherSpaceClickListener implements View.OnClickListener {

    final TeacherListAdapter adapter;
    final WikiTeacherItemEntity entity;

    TeacherSpaceClickListener(TeacherListAdapter adapter, WikiTeacherItemEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, WikiTeacherSpaceActivity.class);
        intent.putExtra("tid", entity.uid);
        // This is a plain startActivity, so unlike the shop launch any Context works here and no
        // result comes back.
        adapter.context.startActivity(intent);
    }

}
