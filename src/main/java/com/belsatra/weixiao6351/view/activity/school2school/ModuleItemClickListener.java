/*
 * Opens the screen for a tapped module on OtherSchoolNewsActivity. It looks up the target activity
 * class by the module's type in AppConfig.activityClassMap and passes along the title, the
 * school's sid and the subordinate flag. A type with no mapped class only shows a "please wait"
 * toast.
 */
package com.belsatra.weixiao6351.view.activity.school2school;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ModuleEntity;

final class ModuleItemClickListener implements AdapterView.OnItemClickListener {
	final OtherSchoolNewsActivity activity;

	ModuleItemClickListener(OtherSchoolNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the adapter directly, since this list has no header row.
		ModuleEntity item = (ModuleEntity) activity.adapter.getItem(position);
		Class<?> activityClass = AppConfig.activityClassMap.get(item.type);
		if (activityClass != null) {
			Intent intent = new Intent(activity, (Class<?>) activityClass);
			intent.putExtra("title", item.name);
			intent.putExtra("sid", activity.sid);
			intent.putExtra("isSubordinate", activity.isSubordinate);
			// Only modules of type 23 also carry the item's url extra.
			if (item.type == 23) {
				intent.putExtra("url", item.url);
			}
			activity.startActivity(intent);
		} else {
			ToastUtils.showToast(activity.getString(R.string.please_wait));
		}
	}
}
