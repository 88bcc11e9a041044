/*
 * Shows a list of other schools; each row has a name, an introduction and a logo loaded through
 * AppNavigator. setEntities replaces the list and refreshes the view. Rows reuse holders stored in
 * their tags.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.OtherSchoolEntity;

import java.util.ArrayList;

public final class WikiSchoolAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<OtherSchoolEntity> entities;

    public WikiSchoolAdapter(Context context, ArrayList<OtherSchoolEntity> entities) {
        inflater = LayoutInflater.from(context);
        this.entities = entities;
    }

    public final void setEntities(ArrayList<OtherSchoolEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // A null list counts as empty.
        return entities != null ? entities.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        // Returns null for a null list; otherwise the position must lie within the list.
        return entities != null ? entities.get(position) : null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        WikiSchoolHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_wiki_school, null);
            holder = new WikiSchoolHolder(view);
            view.setTag(holder);
        } else {
            holder = (WikiSchoolHolder) view.getTag();
        }
        OtherSchoolEntity entity = this.entities.get(position);
        holder.nameView.setText(entity.name);
        holder.noteView.setText(entity.intro);
        // The logo load is requested on every bind because the avatar view may belong to a
        // recycled row.
        AppNavigator.loadSchoolAvatar(holder.avatarView, entity.logo);
        return view;
    }

}
