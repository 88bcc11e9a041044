/*
 * Handles taps on bottom-bar items, whose tag holds the selected member. The tag is cleared when
 * the fade-out starts, so repeat taps then do nothing.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ClassMemberEntity;

final class MemberClickListener implements View.OnClickListener {
	private final SetupGroupActivity activity;

	MemberClickListener(SetupGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		ClassMemberEntity member = (ClassMemberEntity) v.getTag();
		if (member != null) {
			activity.removeSelectedMember(member, v);
		}
	}
}
