/*
 * Lists schools with avatar, name and introduction, binding each row from the school entity at
 * that position. The list is held by reference, must be non-null because getCount calls size on it
 * directly, and can be swapped through setSchools. Rows are recycled through a holder kept in the
 * view's tag, and the join tip is hidden on every bind.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.OverturnSchoolEntity;

import java.util.List;

public final class InvertedSchoolAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    private List<OverturnSchoolEntity> schools;

    public InvertedSchoolAdapter(List<OverturnSchoolEntity> list, Context context)
    {
        inflater = LayoutInflater.from(context);
        schools = list;
    }

    public final int getCount()
    {
        return schools.size();
    }

    public final Object getItem(int i)
    {
        Object obj;
        // Positions at or past the end give null instead of throwing.
        if (i >= schools.size())
            obj = null;
        else
            obj = schools.get(i);
        return obj;
    }

    public final long getItemId(int i)
    {
        // The position doubles as the row id, so ids do not follow an entity when the list
        // changes.
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        InvertedSchoolViewHolder invertedschoolviewholder;
        if (view == null)
        {
            invertedschoolviewholder = new InvertedSchoolViewHolder(this);
            view = inflater.inflate(R.layout.item_join_inverted_school, null);
            invertedschoolviewholder.avatar = (NetworkImageView)view.findViewById(R.id.iv_avatar);
            invertedschoolviewholder.joinTip = (TextView)view.findViewById(R.id.tv_join_tip);
            invertedschoolviewholder.name = (TextView)view.findViewById(R.id.tv_name);
            invertedschoolviewholder.intro = (TextView)view.findViewById(R.id.tv_intro);
            invertedschoolviewholder.count = (TextView)view.findViewById(R.id.tv_count);
            view.setTag(invertedschoolviewholder);
        } else
        {
            invertedschoolviewholder = (InvertedSchoolViewHolder)view.getTag();
        }
        OverturnSchoolEntity overturnschoolentity = (OverturnSchoolEntity)schools.get(i);
        // Visibility 8 is View.GONE, so the join tip never shows in this list and takes no space.
        invertedschoolviewholder.joinTip.setVisibility(8);
        invertedschoolviewholder.name.setText(overturnschoolentity.name);
        invertedschoolviewholder.intro.setText(overturnschoolentity.intro);
        // The avatar is loaded through AppNavigator from the school's logo field.
        AppNavigator.loadSchoolAvatar(invertedschoolviewholder.avatar, ((OverturnSchoolEntity)schools.get(i)).logo);
        return view;
    }

    /**
     * Only swaps the reference; callers must call notifyDataSetChanged for the list view to pick
     * up the new rows.
     */
    public final void setSchools(List<OverturnSchoolEntity> list)
    {
        schools = list;
    }
}
