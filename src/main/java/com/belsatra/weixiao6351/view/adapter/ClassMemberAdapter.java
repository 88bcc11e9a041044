/*
 * Shows the members of the class identified by classId, filling each recycled row with the
 * member's avatar, name and role. When the role passed to the constructor is 1, name and role
 * share one text view and a kick-out icon appears on every row except the logged-in user's own.
 * Tapping that icon goes through KickOutClickListener, KickOutDialogListener and
 * KickOutResultCallback. On success those classes remove the member from members and set
 * kickedOut. The members list, classId, context and kickedOut are package-visible because those
 * helper classes read or change them directly.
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
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ClassMemberManagementEntity;

import java.util.List;

public final class ClassMemberAdapter extends BaseAdapter {

	List<ClassMemberManagementEntity> members;
	long classId;
	Context context;
	private LayoutInflater inflater;
	/**
	 * Starts false and is set true by KickOutResultCallback after a successful removal, so a
	 * screen can ask isKickedOut whether the list changed.
	 */
	boolean kickedOut = false;
	/**
	 * Holds the constructor's type argument; getView compares it only against 1.
	 */
	private int role;

	public ClassMemberAdapter(List<ClassMemberManagementEntity> members, long classId, int type, Context context) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.members = members;
		this.classId = classId;
		this.context = context;
		this.role = type;
	}

	public final void setMembers(List<ClassMemberManagementEntity> members) {
		this.members = members;
	}

	public final boolean isKickedOut() {
		return kickedOut;
	}

	@Override
	public final int getCount() {
		return members.size();
	}

	@Override
	public final Object getItem(int position) {
		// A position past the end returns null instead of throwing, for example position 5 with 5
		// members.
		return position >= members.size() ? null : members.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ClassMemberViewHolder holder = null;
		if (convertView == null) {
			holder = new ClassMemberViewHolder(this);
			convertView = inflater.inflate(R.layout.item_class_member_management, null);
			holder.avatarView = (NetworkImageView) convertView.findViewById(R.id.iv_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.kickOutView = (ImageView) convertView.findViewById(R.id.iv_kick_out);
			holder.roleView = (TextView) convertView.findViewById(R.id.tv_role);
			convertView.setTag(holder);
		} else {
			holder = (ClassMemberViewHolder) convertView.getTag();
		}

		ClassMemberManagementEntity entity = members.get(position);
		AppNavigator.loadAvatarWithClick(holder.avatarView, entity.avatar, entity.uid);

		// With role 1 the separate role view is hidden and the role is appended to the name, for
		// example "Li | teacher".
		if (role == 1) {
			holder.nameView.setText(entity.name + " | " + entity.role);
			holder.roleView.setVisibility(View.GONE);
			// The logged-in user's row hides the icon, so nobody can kick out themselves.
			if (entity.uid == PreferenceStore.getInstance().getUidLong()) {
				holder.kickOutView.setVisibility(View.GONE);
			} else {
				holder.kickOutView.setVisibility(View.VISIBLE);
			}
			// A new listener is built on every bind, so it always carries the entity and position
			// of the row being shown rather than those of the row this recycled view held before.
			holder.kickOutView.setOnClickListener(new KickOutClickListener(this, holder, entity, position));
		} else {
			holder.roleView.setVisibility(View.VISIBLE);
			holder.nameView.setText(entity.name);
			holder.roleView.setText(entity.role);
			// Outside role 1 the icon is hidden, so no kick-out can be started.
			holder.kickOutView.setVisibility(View.GONE);
		}
		return convertView;
	}
}
