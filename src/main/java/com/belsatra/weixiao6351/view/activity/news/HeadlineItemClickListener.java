/*
 * Opens HeadlineDetailActivity for a tapped headline. The launch intent carries the headline's id,
 * update time, view count and school name, plus the list's title and the app code as sid.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.model.jentity.NewsJEntity;

final class HeadlineItemClickListener implements AdapterView.OnItemClickListener {

    final HeadlineListActivity activity;

    HeadlineItemClickListener(HeadlineListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, HeadlineDetailActivity.class);
        // The adapter row id, not the position, indexes headlineList.list, so ids must equal list
        // indexes; for example, id 3 reads the fourth headline.
        NewsJEntity headline = activity.headlineList.list.get((int)id);
        intent.putExtra("newsId", headline.getNewsid());
        intent.putExtra("lastTime", headline.getUpdatetime());
        intent.putExtra("title", activity.title);
        intent.putExtra("sid", AppConfig.appCode);
        intent.putExtra("num", headline.getViewnum());
        intent.putExtra("schoolname", headline.schoolName);
        activity.startActivity(intent);
    }
}
