package com.belsatra.weixiao6351.view.activity.groupchat;

import android.view.animation.Animation;

import com.belsatra.weixiao6351.model.jentity.ClassMemberEntity;

final class RemoveMemberAnimationListener implements Animation.AnimationListener {

	final SetupGroupActivity activity;
	final ClassMemberEntity member;

	RemoveMemberAnimationListener(SetupGroupActivity activity, ClassMemberEntity member) {
		this.activity = activity;
		this.member = member;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// The member and its view are removed only once the animation ends; a member no longer in
		// the adapter (index -1) removes nothing.
		int position = activity.selectedAdapter.removeMember(member);
		if (position >= 0) {
			activity.selectedContainer.removeViewAt(position);
		}
		// The flag is cleared even when no view was removed.
		member.isSelected = false;
		activity.membersAdapter.notifyDataSetChanged();
		SetupGroupActivity.updateDoneButton(activity);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
