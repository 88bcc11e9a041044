/*
 * Routes local broadcasts to an ExploreFragment. The action "EXPLORE_TAB_NEW" sends message 0 to
 * its loadHandler. Any other action is read as a group-chat change, and its "entity" extra decides
 * whether loadGroupChats runs.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belsatra.weixiao6351.model.jentity.GroupChatEntity;

/**
 * 发现模块的广播接收器
 */
final class ExploreTabReceiver extends BroadcastReceiver {
    /**
     * Fragment
     */
    final ExploreFragment exploreFragment;

    /**
     * 监听器
     *
     * @param ef Fragment
     */
    private ExploreTabReceiver(final ExploreFragment ef) {
        super();
        this.exploreFragment = ef;
    }

    ExploreTabReceiver(final ExploreFragment ef, final byte unused) {
        this(ef);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent != null) {
            if ("EXPLORE_TAB_NEW".equals(intent.getAction())) {
                exploreFragment.loadHandler.sendEmptyMessage(0);
            } else {
                GroupChatEntity entity = (GroupChatEntity) intent.getSerializableExtra("entity");
                // Group chats are reloaded only when the entity is present and its cid is 0; a
                // missing extra changes nothing.
                if (entity != null && entity.cid == 0) {
                    exploreFragment.loadGroupChats();
                }
            }
        }
    }
}
