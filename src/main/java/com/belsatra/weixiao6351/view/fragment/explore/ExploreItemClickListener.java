/*
 * Item click handler for the explore module list. It maps the clicked row to its
 * ExploreModuleEntity and lets the fragment open it.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.ExploreModuleEntity;

final class ExploreItemClickListener implements AdapterView.OnItemClickListener {
	final ExploreFragment fragment;

	ExploreItemClickListener(ExploreFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The id is the adapter position without the list's pull header, as in SchoolFragment.
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ExploreModuleEntity entity = (ExploreModuleEntity) fragment.moduleAdapter.getItem((int) id);
		// Rows for which the adapter returns null are ignored, so a click on such a row does
		// nothing.
		if (entity != null) {
			ExploreFragment.openModule(fragment, entity);
		}
	}
}
