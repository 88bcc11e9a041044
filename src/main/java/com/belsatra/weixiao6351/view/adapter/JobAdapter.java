/*
 * Shows a selectable list of job titles, marking selected ones with a tick and separating rows
 * with a line that the last row omits. Titles are null until setTitles is called, and getCount
 * treats that as an empty list. Each bind first resets the tick and line to their defaults and
 * then applies the entity's state, so recycled rows do not carry marks from an earlier title.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.TitleEntity;

import java.util.ArrayList;

public final class JobAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    private ArrayList<TitleEntity> titles;

    public JobAdapter(Context context)
    {
        inflater = LayoutInflater.from(context);
    }

    public final int getCount()
    {
        int i;
        if (titles == null)
            i = 0;
        else
            i = titles.size();
        return i;
    }

    public final Object getItem(int i)
    {
        return null;
    }

    public final long getItemId(int i)
    {
        return 0L;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        JobViewHolder jobviewholder;
        if (view == null)
        {
            jobviewholder = new JobViewHolder(this);
            view = inflater.inflate(R.layout.item_select_job, null);
            jobviewholder.title = (TextView)view.findViewById(R.id.tv_job);
            jobviewholder.tick = (ImageView)view.findViewById(R.id.iv_tick);
            jobviewholder.line = (ImageView)view.findViewById(R.id.iv_line);
            view.setTag(jobviewholder);
        } else
        {
            jobviewholder = (JobViewHolder)view.getTag();
        }
        // Visibility 8 is GONE and 0 is VISIBLE; resetting both here is what keeps a reused row's
        // tick and divider correct.
        jobviewholder.tick.setVisibility(8);
        jobviewholder.line.setVisibility(0);
        TitleEntity titleentity = (TitleEntity)titles.get(i);
        jobviewholder.title.setText(titleentity.title);
        if (titleentity.selected)
            jobviewholder.tick.setVisibility(0);
        // With three titles only position 2 hides its divider.
        if (i == getCount() - 1)
            jobviewholder.line.setVisibility(8);
        return view;
    }

    /**
     * Replaces the reference without notifying the list view, so the caller must trigger a
     * refresh.
     */
    public final void setTitles(ArrayList<TitleEntity> arraylist)
    {
        titles = arraylist;
    }
}
