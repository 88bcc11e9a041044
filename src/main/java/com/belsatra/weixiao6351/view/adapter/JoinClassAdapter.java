/*
 * Lists classes a user can join, showing name, introduction, avatar and a status tip. The tip
 * depends first on the stored user type and then on the class's joined and applied flags. The list
 * must be non-null since getCount reads its size directly. Rows are recycled through a holder in
 * the view's tag, and every branch sets the tip's visibility so a reused row never keeps an old
 * tip.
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
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.JoinClassEntity;

import java.util.List;

public final class JoinClassAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    private List<JoinClassEntity> joinClasses;

    public JoinClassAdapter(List<JoinClassEntity> list, Context context)
    {
        inflater = LayoutInflater.from(context);
        joinClasses = list;
    }

    public final int getCount()
    {
        return joinClasses.size();
    }

    public final Object getItem(int i)
    {
        Object obj;
        // Positions at or past the end return null rather than throwing.
        if (i >= joinClasses.size())
            obj = null;
        else
            obj = joinClasses.get(i);
        return obj;
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        JoinClassViewHolder joinclassviewholder;
        if (view == null)
        {
            joinclassviewholder = new JoinClassViewHolder(this);
            view = inflater.inflate(R.layout.item_join_class, null);
            joinclassviewholder.avatar = (NetworkImageView)view.findViewById(R.id.iv_avatar);
            joinclassviewholder.joinTip = (TextView)view.findViewById(R.id.tv_join_tip);
            joinclassviewholder.name = (TextView)view.findViewById(R.id.tv_name);
            joinclassviewholder.intro = (TextView)view.findViewById(R.id.tv_intro);
            view.setTag(joinclassviewholder);
        } else
        {
            joinclassviewholder = (JoinClassViewHolder)view.getTag();
        }
        JoinClassEntity joinclassentity = (JoinClassEntity)joinClasses.get(i);
        // User types 0 and 6 never see a tip; for other users joined wins over applied, so joined
        // = 1 with applied = 1 shows the joined_class text, and joined = 0 with applied = 0 hides
        // the tip.
        if (PreferenceStore.getInstance().getUserType() == 0 || PreferenceStore.getInstance().getUserType() == 6)
            joinclassviewholder.joinTip.setVisibility(8);
        else
        if (joinclassentity.joined == 1)
        {
            joinclassviewholder.joinTip.setVisibility(0);
            joinclassviewholder.joinTip.setText(R.string.joined_class);
        } else
        if (joinclassentity.applied == 1)
        {
            joinclassviewholder.joinTip.setVisibility(0);
            // Reached only for a pending application, when joined is not 1 and applied is 1.
            joinclassviewholder.joinTip.setText("\u7533\u8BF7\u4E2D");
        } else
        {
            joinclassviewholder.joinTip.setVisibility(8);
        }
        joinclassviewholder.name.setText(joinclassentity.tagname);
        joinclassviewholder.intro.setText(joinclassentity.intro);
        // The avatar is loaded through AppNavigator from the class's pic field.
        AppNavigator.loadClassAvatar(joinclassviewholder.avatar, joinclassentity.pic);
        return view;
    }

    /**
     * Swaps the reference only; the list view refreshes once the caller notifies it.
     */
    public final void setJoinClasses(List<JoinClassEntity> list)
    {
        joinClasses = list;
    }
}
