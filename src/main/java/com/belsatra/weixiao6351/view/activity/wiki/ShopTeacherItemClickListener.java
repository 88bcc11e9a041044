/*
 * Opens an order for a tapped teacher item: the item's iid and the teacher id go to
 * WikiShopOrderActivity, started for a result with request code 0.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ShopTeacherItemClickListener implements AdapterView.OnItemClickListener {
	final WikiShopTeacherActivity activity;
	ShopTeacherItemClickListener(WikiShopTeacherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header and footer rows report a negative id and are skipped; the id, not the position,
        // indexes items.
        if (id >= 0) {
			Intent intent = new Intent(activity, WikiShopOrderActivity.class);
			intent.putExtra("iid", activity.teacherEntity.items.get((int) id).iid);
			intent.putExtra("tid", activity.teacherId);
			activity.startActivityForResult(intent, 0);
		}
	}
}
