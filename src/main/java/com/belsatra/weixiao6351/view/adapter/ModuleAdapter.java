/*
 * Lists the home screen modules, each with a network icon, a name, a note and optional unread
 * markers. The module list is a static field, so setModules on any instance replaces it for every
 * instance and for the static hasUnread check, and it also notifies this adapter's list view. Chat
 * unread counts come from ChatManager and new-school flags from RedDotManager, both read at bind
 * time.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.message.ChatManager;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.model.jentity.ModuleEntity;

import java.util.List;

public final class ModuleAdapter extends BaseAdapter
{
    /**
     * Shared by all instances and null until setModules is first called.
     */
    private static List<ModuleEntity> modules = null;
    private LayoutInflater inflater;

    public ModuleAdapter(Context context)
    {
        inflater = LayoutInflater.from(context);
    }

    /**
     * False while no modules are set, even if chat has unread messages; otherwise true when the
     * chat unread total is positive or the school tab has news.
     */
    public static boolean hasUnread()
    {
        return modules != null && (ChatManager.getInstance().getUnreadTotal() > 0 || RedDotManager.getInstance().hasNewSchoolTab());
    }

    public final int getCount()
    {
        int i;
        if (modules == null)
            i = 0;
        else
            i = modules.size();
        return i;
    }

    public final Object getItem(int i)
    {
        // Expects modules to be set and the position to be in range, since no check is made here.
        return modules.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ModuleViewHolder moduleviewholder;
        if (view == null)
        {
            moduleviewholder = new ModuleViewHolder();
            view = inflater.inflate(R.layout.item_main, null);
            moduleviewholder.title = (TextView)view.findViewById(R.id.tv_title);
            moduleviewholder.message = (TextView)view.findViewById(R.id.tv_message);
            moduleviewholder.newCount = (TextView)view.findViewById(R.id.tv_main_new_count);
            moduleviewholder.icon = (NetworkImageView)view.findViewById(R.id.iv_icon);
            moduleviewholder.newFlag = (ImageView)view.findViewById(R.id.iv_main_new);
            moduleviewholder.newBadge = (ImageView)view.findViewById(R.id.iv_new);
            view.setTag(moduleviewholder);
        } else
        {
            moduleviewholder = (ModuleViewHolder)view.getTag();
        }
        ModuleEntity moduleentity = (ModuleEntity)modules.get(i);
        moduleviewholder.title.setText(moduleentity.name);
        moduleviewholder.icon.setDefaultImageResId(R.drawable.icon_xygg);
        moduleviewholder.icon.setErrorImageResId(R.drawable.icon_xygg);
        moduleviewholder.icon.setImageUrl(moduleentity.icon, MainApplication.getRequestQueue(), null);
        // An empty note falls back to the module name followed by a fixed suffix.
        if (!StringUtils.isEmpty(moduleentity.note))
            moduleviewholder.message.setText(moduleentity.note);
        else
            moduleviewholder.message.setText((new StringBuilder()).append(moduleentity.name).append("\u7B80\u4ECB").toString());
        // Visibility 4 is INVISIBLE, so both markers keep their space while hidden and are reset
        // before each bind.
        moduleviewholder.newCount.setVisibility(4);
        moduleviewholder.newFlag.setVisibility(4);
        // Type 10 shows the chat unread total, while types 28 and 21 show the new flag when
        // RedDotManager reports news for the module id; i is reused for the count, so the row
        // position is lost below this point.
        if (moduleentity.type == 10)
        {
            i = ChatManager.getInstance().getUnreadTotal();
            if (i > 0)
            {
                // Counts above 99 show a fixed placeholder instead of digits: 42 shows 42, 150
                // shows the placeholder.
                if (i > 99)
                    moduleviewholder.newCount.setText("\u00B7\u00B7\u00B7");
                else
                    moduleviewholder.newCount.setText((new StringBuilder()).append("").append(i).toString());
                moduleviewholder.newCount.setVisibility(0);
            }
        } else if ((moduleentity.type == 28 || moduleentity.type == 21) && RedDotManager.getInstance().hasNewSchool(moduleentity.id))
            moduleviewholder.newFlag.setVisibility(0);
        // The badge image is hidden on every bind.
        moduleviewholder.newBadge.setVisibility(8);
        return view;
    }

    public final void setModules(List<ModuleEntity> list)
    {
        // Replaces the shared static list for all instances, then redraws this adapter's list.
        modules = list;
        notifyDataSetChanged();
    }
}
