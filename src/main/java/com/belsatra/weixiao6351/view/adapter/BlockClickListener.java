/*
 * Opens a confirm dialog when a post's block control is tapped, keeping the adapter, post and list
 * index so that BlockConfirmListener can act on them once the user confirms.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ClassCircleItemEntity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

/**
 * 屏蔽
 */
final class BlockClickListener implements View.OnClickListener {

	final ClassCircleAdapter adapter;
	final ClassCircleItemEntity item;
	final int position;

	BlockClickListener(ClassCircleAdapter adapter, ClassCircleItemEntity item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		CustomDialogs.createCommonDialog(adapter.context, "屏蔽这条动态?", "屏蔽", "取消", new BlockConfirmListener(this)).show();
	}
}
