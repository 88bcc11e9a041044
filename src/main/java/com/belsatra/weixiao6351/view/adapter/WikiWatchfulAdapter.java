/*
 * Shows followed people with avatar, name and school, drawing divider lines only between rows. The
 * book button sends the person's uid to the owning WatchfulPeopleFragment through
 * WatchfulBookClickListener, which reads the package-private fragment field.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.WikiPeopleEntity;
import com.belsatra.weixiao6351.view.fragment.WatchfulPeopleFragment;

import java.util.ArrayList;
import java.util.List;

public final class WikiWatchfulAdapter extends BaseAdapter {

    private List<WikiPeopleEntity> people;
    private Context context;
    WatchfulPeopleFragment fragment;

    public WikiWatchfulAdapter(Context context,WatchfulPeopleFragment fragment) {
        this.context = context;
        // The list starts as a new empty list, so the adapter shows no rows until it holds
        // entries.
        people = new ArrayList<WikiPeopleEntity>();
        this.fragment=fragment;
    }

    @Override
    public int getCount() {
        return people != null ? people.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // An empty list gives null instead of an index error.
        return people != null && !people.isEmpty()? people.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        WatchfulHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_wiki_watchful_items, null);
            holder = new WatchfulHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (WatchfulHolder) convertView.getTag();
        }

        final WikiPeopleEntity entity = people.get(position);
        holder.name.setText(entity.getName());
        holder.school.setText(entity.getSchool());
        // Dividers depend on position: with three rows, row 0 has no top line, row 2 has no bottom
        // line and row 1 has both; a single row has neither.
        holder.topLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.bottomLine.setVisibility(position == (this.getCount() - 1) ? View.GONE : View.VISIBLE);

        AppNavigator.loadAvatar(holder.photo, entity.getAvatar());
        // Both listeners are rebuilt on each bind, so a recycled row's button acts on the person
        // it now shows.
        holder.bookButton.setOnClickListener(new WatchfulBookClickListener(this, entity));
        convertView.setOnClickListener(new WatchfulItemClickListener(this));
        return convertView;
    }

}
