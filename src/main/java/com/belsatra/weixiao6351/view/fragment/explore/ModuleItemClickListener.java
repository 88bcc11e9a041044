/*
 * Handles taps on SchoolFragment's module list. It opens the tapped module and, 800 ms later,
 * posts message 101 with that module to the fragment's handler.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ModuleEntity;

final class ModuleItemClickListener implements AdapterView.OnItemClickListener {

	final SchoolFragment fragment;

	ModuleItemClickListener(SchoolFragment paramSchoolFragment) {
		this.fragment = paramSchoolFragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		// The item is looked up by the row id cast to int, not by the position.
		ModuleEntity localModuleEntity = (ModuleEntity) this.fragment.adapter
				.getItem((int) paramLong);
		// Tapping a type-25 module while its new flag is set clears the flag first, so the redraw
		// drops the marker.
		if ((PreferenceStore.getInstance().isShowMonitorNew())
				&& (localModuleEntity.type == 25)) {
			PreferenceStore.getInstance().hideMonitorNew();
			this.fragment.adapter.notifyDataSetChanged();
		}
		this.fragment.adapter.notifyDataSetChanged();
		this.fragment.openModule(localModuleEntity);
		this.fragment.handler.sendMessageDelayed(
				this.fragment.handler.obtainMessage(101, localModuleEntity), 800L);
	}
}
