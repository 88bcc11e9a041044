/*
 * Lists region names as rows in either a normal or a small text style. The adapter reads the
 * caller's list in place, and a call to resetDisplay switches every row bound after it to the
 * small style.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;

import java.util.ArrayList;

public final class RegionAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<String> items;
    private boolean showSmall;

    public RegionAdapter(Context mContext, ArrayList<String> items) {
        inflater = LayoutInflater.from(mContext);
        this.context = mContext;
        this.items = items;
    }

    /**
     * Only sets the flag and does not call notifyDataSetChanged, so rows already on screen keep
     * their style until they are bound again; nothing here sets it back to false.
     */
    public void resetDisplay() {
        this.showSmall = true;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row while items is null.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RegionHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wiki_regions, null);
            holder = new RegionHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RegionHolder) convertView.getTag();
        }

        String name = items.get(position);
        // Both branches set the visibility of both views because a recycled row may arrive in the
        // other style.
        if(showSmall) {
            holder.name.setVisibility(View.GONE);
            holder.smallName.setVisibility(View.VISIBLE);
            holder.smallName.setText(name);
        }else {
            holder.name.setText(name);
            holder.name.setVisibility(View.VISIBLE);
            holder.smallName.setVisibility(View.GONE);
        }

        return convertView;
    }

}
