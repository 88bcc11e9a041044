/*
 * Opens WebViewActivity from a class-circle share card, passing the entry's share URL, snapshot
 * and text under the extras url, shareSnapshot and shareContent.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ClassCircleItemEntity;
import com.belsatra.weixiao6351.view.activity.other.WebViewActivity;

final class ShareClickListener2 implements View.OnClickListener {
	
	final ClassCircleAdapter2 adapter;
	final ClassCircleItemEntity entity;
	
	ShareClickListener2(ClassCircleAdapter2 adapter, ClassCircleItemEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, WebViewActivity.class);
		// The adapter attaches this listener only when shareUrl is non-empty and the entry is not
		// blocked.
		intent.putExtra("url", entity.shareUrl);
		intent.putExtra("shareSnapshot", entity.shareSnapshot);
		intent.putExtra("shareContent", entity.shareContent);
		adapter.context.startActivity(intent);
	}
	
}
