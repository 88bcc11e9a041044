/*
 * Runs when the long-click confirmation dialog is answered. It shows the shared loading dialog and
 * sends the request whose reply WikiClassDeleteCallback handles.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.wiki.WikiController;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class WikiClassDeleteDialogListener implements DialogInterface.OnClickListener {
	final WikiClassAdapter adapter;
	final int position;

	WikiClassDeleteDialogListener(WikiClassAdapter wikiClassAdapter, int i) {
		this.adapter = wikiClassAdapter;
		this.position = i;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Only the button value 12345 starts the request; any other value just dismisses the
		// dialog below.
		if (which == 12345) {
			if (this.adapter.loadingDialog == null) {
				this.adapter.loadingDialog = CustomDialogs.createLoadingDialog(this.adapter.context);
			}
			this.adapter.loadingDialog.show();
			if (this.adapter.classList != null) {
				// The kid of the class at the stored position is sent as a string.
				WikiController.getInstance().getWikiByTitle(this.adapter.classList.get(this.position).kid + "", new WikiClassDeleteCallback(this.adapter, this.position));
			}
		}
		dialog.dismiss();
	}

}
