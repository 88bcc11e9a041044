/*
 * Binds a list of class members to rows that show the name, a role label, the avatar and add or
 * remove buttons. Which button shows depends on the current user's type and the member's grade. A
 * button click goes through MasterAddClickListener or MasterDelClickListener to a confirmation
 * dialog, then to a dialog listener that shows this adapter's shared loading dialog and sends the
 * role request. MasterRoleCallback then updates the member's grade, sets roleChanged and refreshes
 * the list, which callers can check through isRoleChanged.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.Dialog;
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
import com.belsatra.weixiao6351.model.jentity.ClassMasterEntity;

import java.util.List;

public final class ClassMasterAdapter extends BaseAdapter {
	private List<ClassMasterEntity> masters;
	/**
	 * Class id sent with every role request the dialog listeners make.
	 */
	long classId;
	private LayoutInflater inflater;
	Context context;
	/**
	 * Loading dialog, created lazily by the dialog listeners on the first confirm and reused
	 * afterwards; MasterRoleCallback dismisses it.
	 */
	Dialog dialog;
	/**
	 * Set to true by MasterRoleCallback after a successful change and never reset here.
	 */
	boolean roleChanged = false;

	public ClassMasterAdapter(List<ClassMasterEntity> masters, long classId,
			Context context) {
		inflater = (LayoutInflater) LayoutInflater.from(context);
		this.masters = masters;
		this.classId = classId;
		this.context = context;
	}

	public final void setMasters(List<ClassMasterEntity> masters) {
		this.masters = masters;
	}
	
	public final boolean isRoleChanged() {
		return roleChanged;
	}

	@Override
	public int getCount() {
		return masters.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions past the end yield null instead of throwing.
		return position >= masters.size() ? null : masters.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MasterViewHolder holder;
		
		if (convertView == null) {
			holder = new MasterViewHolder(this);
			convertView = inflater.inflate(R.layout.item_class_master, null);
			
			holder.avatarImage = (NetworkImageView) convertView.findViewById(R.id.iv_avatar);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			holder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
			holder.addButton = (TextView) convertView.findViewById(R.id.btn_add_master);
			holder.delButton = (TextView) convertView.findViewById(R.id.btn_del_master);
			convertView.setTag(holder);
		} else {
			holder = (MasterViewHolder) convertView.getTag();
		}
		
		ClassMasterEntity entity = masters.get(position);
		holder.nameText.setText(entity.name);
		
		// Grade 9 is labelled as administrator, grade 0 as member, and any other grade as not
		// joined.
		if (entity.grade == 9) {
			holder.typeText.setText("管理员");
		} else if (entity.grade == 0){
			holder.typeText.setText("成员");
		} else {
			holder.typeText.setText("未加入");
		}
		
		AppNavigator.loadAvatar(holder.avatarImage, entity.avatar);
		
		// only administrators may change roles
		if (PreferenceStore.getInstance().getUserType() != 9) {
			holder.addButton.setVisibility(View.GONE);
			holder.delButton.setVisibility(View.GONE);
		} else {
			// For an administrator, a grade 9 member shows only the remove button, and any other
			// grade, for example 1, shows only the add button.
			if (entity.grade == 9) {
				holder.addButton.setVisibility(View.GONE);
				holder.delButton.setVisibility(View.VISIBLE);
			} else {
				holder.addButton.setVisibility(View.VISIBLE);
				holder.delButton.setVisibility(View.GONE);
			}
		}
		
		// This runs after the role check and overrides it, so the current user's own row never
		// shows either button, even for an administrator.
		if (entity.uid == PreferenceStore.getInstance().getUidLong()) {
			holder.addButton.setVisibility(View.GONE);
			holder.delButton.setVisibility(View.GONE);
		}
		
		// Listeners are rebuilt on every bind because a recycled row may now show a different
		// member.
		holder.addButton.setOnClickListener(new MasterAddClickListener(this, entity, holder));
		holder.delButton.setOnClickListener(new MasterDelClickListener(this, entity, holder));
		
		return convertView;
	}
}
