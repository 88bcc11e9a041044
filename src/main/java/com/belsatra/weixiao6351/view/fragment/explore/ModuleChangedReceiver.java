/*
 * Keeps SchoolFragment's module list current. ACTION_MODULE_CHANGED carries a new list to install,
 * and any other action only redraws. A null intent is ignored.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

final class ModuleChangedReceiver extends BroadcastReceiver {

	final SchoolFragment fragment;

	ModuleChangedReceiver(SchoolFragment paramSchoolFragment) {
		this.fragment = paramSchoolFragment;
	}

	@Override
	public final void onReceive(Context paramContext, Intent paramIntent) {
		if (paramIntent != null) {
			if ("ACTION_MODULE_CHANGED".equals(paramIntent.getAction())) {
				// The list extra is read as a serializable ArrayList and given straight to the
				// adapter. It is null if the sender left it out.
				ArrayList localArrayList = (ArrayList) paramIntent
						.getSerializableExtra("list");
				if (this.fragment.adapter != null) {
					this.fragment.adapter.setModules(localArrayList);
					SchoolFragment.onDataChanged(this.fragment);
				}
				// refreshList runs even when the adapter is null, so both branches refresh the
				// list. Only a module change hides the loading layout.
				this.fragment.refreshList();
				this.fragment.loadingLayout.setVisibility(8);
			} else {
				if (this.fragment.adapter != null) {
					this.fragment.adapter.notifyDataSetChanged();
					SchoolFragment.onDataChanged(this.fragment);
				}
				this.fragment.refreshList();
			}
		}
	}
}
