/*
 * Handles a click on a member row. Disabled members are ignored; otherwise the member at the
 * stored position is toggled through the adapter, and the entity captured at bind time goes to the
 * listener, if one is set.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ClassMemberEntity;

final class MemberClickListener implements View.OnClickListener {
    final ClassMemberEntity member;
    final ClassMemberSelectAdapter adapter;
    final int position;

    MemberClickListener(ClassMemberSelectAdapter adapter, ClassMemberEntity member, int position) {
        this.adapter = adapter;
        this.member = member;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (member.enable) {
            adapter.toggleMember(position);
            if (adapter.listener != null) {
                adapter.listener.onResult(member);
            }
        }
    }
}
