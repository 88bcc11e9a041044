/*
 * Opens the module for a tapped row, using the adapter's row id narrowed to int rather than the
 * row position.
 */
package com.belsatra.weixiao6351.view.fragment;

import android.view.View;
import android.widget.AdapterView;

final class MemberItemClickListener implements AdapterView.OnItemClickListener {

	final MyClassDetailView	fragment;

	MemberItemClickListener(MyClassDetailView fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MyClassDetailView.openModule(fragment, (int) id);
	}

}
