/*
 * Opens NewsDetailActivity for a tapped news row. It passes the item's id, update time and view
 * count, plus the list's title, sid, mid and other-school flag. It then records the item as read
 * under mid and redraws the list.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.NewsJEntity;

final class NewsListItemClickListener implements AdapterView.OnItemClickListener {

    final NewsListActivity activity;

    NewsListItemClickListener(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        // The adapter row id, not the position, indexes newsList, so ids must equal list indexes;
        // for example, id 0 opens the first item.
        NewsJEntity newsJEntity = (NewsJEntity) activity.newsList.getList().get((int) id);
        intent.putExtra("newsId", newsJEntity.getNewsid());
        intent.putExtra("lastTime", newsJEntity.getUpdatetime());
        intent.putExtra("title", activity.title);
        intent.putExtra("sid", activity.sid);
        intent.putExtra("mid", activity.mid);
        intent.putExtra("num", newsJEntity.getViewnum());
        intent.putExtra("fromOtherSchool", activity.otherSchool);
        // Only lists of type 28 also carry the item's schoolCount to the detail page.
        if (activity.type == 28) {
            intent.putExtra("schoolCount", newsJEntity.schoolCount);
        }
        activity.startActivity(intent);

        // reloadReadState must run before notifyDataSetChanged, so the redrawn row already shows
        // as read when the user returns.
        activity.readController.markRead(activity.mid, newsJEntity.getNewsid());
        activity.newsAdapter.reloadReadState();
        activity.newsAdapter.notifyDataSetChanged();
    }
}
