/*
 * Flips the expanded flag of one class-circle entry when its toggle is tapped and rebinds the
 * list, so getView switches between three lines and the full text.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

final class SeeMoreClickListener2 implements View.OnClickListener {
	
	final ClassCircleAdapter2 adapter;
	final int position;
	
	SeeMoreClickListener2(ClassCircleAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
    public void onClick(View v) {
        adapter.circleEntity.list.get(position).seeMore = !adapter.circleEntity.list.get(position).seeMore;
        adapter.notifyDataSetChanged();
    }
	
}
