/*
 * Toggles a search result directly on the captured entity when it is enabled, redraws the search
 * list, then passes the member to the adapter's listener, if one is set.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ClassMemberEntity;

final class MemberSearchClickListener implements View.OnClickListener {
    final ClassMemberEntity member;
    final MemberSearchAdapter adapter;

    MemberSearchClickListener(MemberSearchAdapter adapter, ClassMemberEntity member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public final void onClick(View v) {
        if (member.enable) {
            member.isSelected = !member.isSelected;
            adapter.notifyDataSetChanged();
            if (adapter.listener != null) {
                adapter.listener.onResult(member);
            }
        }
    }
}
