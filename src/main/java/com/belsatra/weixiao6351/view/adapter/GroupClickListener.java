/*
 * Handles a click on a group title: toggles the whole group at the stored position, then hands
 * that group to the adapter's listener, if one is set.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ClassGroupMembersEntity;

final class GroupClickListener implements View.OnClickListener {
    final ClassMemberSelectAdapter adapter;
    final int position;

    GroupClickListener(ClassMemberSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.toggleGroup(position);
        ClassGroupMembersEntity group = adapter.getGroupAt(position);
        if (adapter.listener != null) {
            adapter.listener.onResult(group);
        }
    }
}
