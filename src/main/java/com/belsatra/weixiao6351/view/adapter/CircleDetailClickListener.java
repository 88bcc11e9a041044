/*
 * Opens CircleDetailActivity when a class-circle row is tapped and passes the entry's id under the
 * extra "tid". It uses the Context of the ClassCircleAdapter2 that created it.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ClassCircleItemEntity;
import com.belsatra.weixiao6351.view.activity.circle.CircleDetailActivity;

final class CircleDetailClickListener implements View.OnClickListener {
	
	final ClassCircleAdapter2 adapter;
	final ClassCircleItemEntity entity;
	
	CircleDetailClickListener(ClassCircleAdapter2 adapter, ClassCircleItemEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
    public void onClick(View v) {
		Intent intent = new Intent(adapter.context, CircleDetailActivity.class);
		intent.putExtra("tid", entity.id);
		adapter.context.startActivity(intent);
    }

}
