/*
 * Shows search results with title, like count, author and a formatted time. The comment button
 * opens the comment screen through SearchCommentClickListener, and the row opens the detail screen
 * through SearchItemClickListener, both launched from the package-private context.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.WikiSearchEntity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class WikiSearchAdapter extends BaseAdapter {

    private List<WikiSearchEntity> searchItems;
    Context context;
    private DateFormat dateFormat;

    public WikiSearchAdapter(Context mContext) {
        this.context = mContext;
        // One formatter per adapter, using the device locale. SimpleDateFormat is not thread-safe,
        // and this shared instance is used only from getView.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        searchItems = new ArrayList<WikiSearchEntity>();
    }

    @Override
    public int getCount() {
        return searchItems != null ? searchItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // The empty check returns null for any position on an empty list instead of throwing.
        return searchItems != null && !searchItems.isEmpty() ? searchItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_wiki_search_items, null);
            holder = new SearchHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SearchHolder) convertView.getTag();
        }

        // The time text multiplies dateline by 1000; e.g. "60" gives 60000 ms, shown as 1970-01-01
        // 00:01 on a device set to UTC. A non-numeric dateline throws NumberFormatException during
        // binding.
        final WikiSearchEntity entity = searchItems.get(position);
        holder.title.setText(entity.subject);
        holder.zanNum.setText(entity.likes);
        holder.name.setText(entity.name);
        // dateline is in seconds
        holder.time.setText(dateFormat.format(new Date(Long.parseLong(entity.dateline) * 1000L)));
        // Both listeners are rebuilt on each bind, so a recycled row acts on the entity it now
        // shows.
        holder.bookButton.setOnClickListener(new SearchCommentClickListener(this, entity));
        convertView.setOnClickListener(new SearchItemClickListener(this, entity));
        return convertView;
    }

}
