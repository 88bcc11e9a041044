/*
 * Title-bar button listener that passes every click to MyClassDetailView.showPopupMenu, ignoring
 * which view was clicked.
 */
package com.belsatra.weixiao6351.view.fragment;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {

	final MyClassDetailView	fragment;

	ReloadClickListener(MyClassDetailView fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// Opens the title-bar menu.
		MyClassDetailView.showPopupMenu(fragment);
	}

}
