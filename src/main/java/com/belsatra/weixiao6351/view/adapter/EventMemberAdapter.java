/*
 * Binds a list of event members to list rows that show each member's name, note, a sex icon and a
 * network-loaded avatar. getView reuses rows by storing an EventMemberViewHolder as each row's
 * tag. For members with a positive uid, it attaches an EventMemberClickListener that opens a
 * profile screen. The list is held by reference, and setMembers does not notify, so callers must
 * refresh the list view themselves after swapping it.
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
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.EventMemberEntity;

import java.util.ArrayList;

public final class EventMemberAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<EventMemberEntity> members;
	/**
	 * Package-private so EventMemberClickListener can start activities with it.
	 */
	Context context;

	public EventMemberAdapter(ArrayList<EventMemberEntity> members, Context mContext) {
		inflater = LayoutInflater.from(mContext);
		this.members = members;
		this.context = mContext;
	}

	/**
	 * Replaces the backing list without calling notifyDataSetChanged.
	 */
	public final void setMembers(ArrayList<EventMemberEntity> members) {
		this.members = members;
	}

	@Override
	public final int getCount() {
		return members.size();
	}

	@Override
	public final Object getItem(int position) {
        return position > members.size() ? null : members.get(position);
	}

	@Override
	public final long getItemId(int position) {
        // The member's uid serves as the row id, not the position.
        return position > members.size() ? 0 : members.get(position).uid;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
        EventMemberViewHolder holder ;
		// Child views are looked up only when a row is first inflated; a recycled row already
		// carries its holder as the tag.
		if (convertView == null) {
            holder = new EventMemberViewHolder(this) ;
			convertView = inflater.inflate(R.layout.item_event_member, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.whatsUpView = (TextView) convertView.findViewById(R.id.tv_whatsup);
            holder.sexView = (ImageView) convertView.findViewById(R.id.iv_sex);
            holder.avatarView = (NetworkImageView) convertView.findViewById(R.id.iv_avatar);
			convertView.setTag(holder);
		} else{
            holder = (EventMemberViewHolder) convertView.getTag() ;
        }
		
		EventMemberEntity member = members.get(position);
        holder.nameView.setText(member.username);

		holder.whatsUpView.setText(member.note);

		// Any sex value other than 1 shows the female icon.
		if (member.sex == 1)
            holder.sexView.setBackgroundResource(R.drawable.icon_male);
		else
            holder.sexView.setBackgroundResource(R.drawable.icon_female);

		final long uid = member.uid;
		AppNavigator.loadAvatar(holder.avatarView, member.avatar);
		// Members with a uid of 0 or below get no click listener set on their avatar here.
		if(uid > 0){
            holder.avatarView.setOnClickListener(new EventMemberClickListener(this ,uid));
		}
		
		return convertView;
	}
}
