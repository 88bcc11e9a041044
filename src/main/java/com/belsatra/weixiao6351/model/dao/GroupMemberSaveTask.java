/*
 * Wraps a member list and a group id in the ResultCallback shape so the save loop can be passed to
 * a transaction runner.
 */
package com.belsatra.weixiao6351.model.dao;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.GroupChatMemberEntity;

import java.util.ArrayList;
import java.util.Iterator;

// Inserts every member of a group; run inside a database transaction.
final class GroupMemberSaveTask implements ResultCallback {
    final GroupChatMemberDao dao;
    final ArrayList members;
    final long groupId;

    GroupMemberSaveTask(GroupChatMemberDao groupChatMemberDao, ArrayList memberList, long gid) {
        this.dao = groupChatMemberDao;
        this.members = memberList;
        this.groupId = gid;
    }

    @Override
    public final void onResult(Object obj) {
        // The callback argument is ignored. Each member is inserted in list order, and an element
        // that is not a GroupChatMemberEntity throws ClassCastException.
        Iterator it = this.members.iterator();
        while (it.hasNext()) {
            this.dao.insert((GroupChatMemberEntity) it.next(), this.groupId);
        }
    }
}
