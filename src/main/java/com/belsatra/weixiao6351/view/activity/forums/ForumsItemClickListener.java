/*
 * Opens ForumsDetailActivity for the tapped thread. It copies the thread's fields, plus the list
 * screen's title, subordinate flag and sid, into the intent extras, so the detail screen needs no
 * second lookup for them.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.jentity.ForumsListEntity;

final class ForumsItemClickListener implements AdapterView.OnItemClickListener {

    final ForumsListActivity activity;

    ForumsItemClickListener(ForumsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // The row id is used as the index into forumsList. A negative id, which list adapters give
        // to header and footer rows, is ignored.
        if (arg3 >= 0) {
            Intent intent = new Intent(activity, ForumsDetailActivity.class);
            ForumsListEntity forum = (ForumsListEntity) activity.forumsList.get((int) arg3);
            intent.putExtra("forumsId", forum.tid);
            intent.putExtra("uid", forum.uid);
            intent.putExtra("title", activity.title);
            intent.putExtra("subject", forum.subject);
            // dateline is turned into milliseconds before formatting, e.g. 1500000000 becomes
            // 1500000000000. The long literal keeps the product in long arithmetic.
            intent.putExtra("time", DateUtils.formatTime(forum.dateline * 1000L));
            String name = forum.name;
            // When the display name is empty, username is sent instead, so "name" is non-empty
            // whenever either field has text.
            if (StringUtils.isEmpty(name)) {
                name = forum.username;
            }
            intent.putExtra("name", name);
            intent.putExtra("replynum", forum.replynum);
            intent.putExtra("viewnum", forum.viewnum);
            intent.putExtra("authorAvatar", forum.avatar);
            intent.putExtra("isSubordinate", activity.subordinate);
            intent.putExtra("sid", activity.forumSid);
            activity.startActivity(intent);
        }
    }

}
