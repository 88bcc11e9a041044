/*
 * Shows search results as member rows. It reuses the member row layout with the group title hidden
 * and colors the part of each name that matches keyword. Selection is the isSelected flag on each
 * entity, flipped by MemberSearchClickListener, which then redraws this list.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.ClassMemberEntity;

import java.util.ArrayList;

public final class MemberSearchAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ClassMemberEntity> members;
    ResultCallback listener;
    /**
     * Must be set before any row is drawn, since getView calls equals on it.
     */
    public String keyword;

    public MemberSearchAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    public void setMembers(ArrayList<ClassMemberEntity> members) {
        this.members = members;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return members == null ? 0 : members.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberSearchHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_class_group_member, null);
            holder = new MemberSearchHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (MemberSearchHolder) convertView.getTag();
        }
        ClassMemberEntity member = members.get(position);
        holder.titleLayout.setVisibility(View.GONE);
        // Finds the first case-insensitive match of keyword in the name and colors that many
        // characters from there; for name "Anna" and keyword "nn", start is 1 and the span covers
        // 1 to 3.
        if (!keyword.equals("")) {
            SpannableString s = new SpannableString(member.name);
            int start = member.name.toUpperCase().indexOf(keyword.toUpperCase());
            s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.sel_color_contact_add)), start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameText.setText(s);
        }
        AppNavigator.loadAvatarWithClick(holder.avatar, member.avatar, member.uid);
        // Disabled comes before selected, so a disabled member never shows the selected icon.
        if (!member.enable) {
            holder.checkIcon.setBackgroundResource(R.drawable.rb_gander_big_e);
        } else if (member.isSelected) {
            holder.checkIcon.setBackgroundResource(R.drawable.rb_gander_big_p);
        } else {
            holder.checkIcon.setBackgroundResource(R.drawable.rb_gander_big_d);
        }

        // The listener captures the entity itself, not the position, so a click acts on the member
        // this row showed.
        holder.memberLayout.setOnClickListener(new MemberSearchClickListener(this, member));

        return convertView;
    }

}
