/*
 * Handler for ImageDetailFragment: what 0 shows msg.obj as text in a non-cancelable dialog whose
 * button finishes the activity, and what 1 hides the progress bar and refreshes the zoom attacher.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class ImageDetailHandler extends Handler {
	final ImageDetailFragment detailFragment;

	ImageDetailHandler(ImageDetailFragment host) {
		detailFragment = host;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// The default dispatch runs first, before the switch on msg.what.
		super.dispatchMessage(msg);
		switch (msg.what) {
		// 0: show the error text in a dialog
		case 0:
			// Any exception while building or showing the dialog is swallowed, so such a failure
			// simply leaves no dialog.
			try {
				String text = (String) msg.obj;
				Dialog dialog = CustomDialogs.createCommonDialog(detailFragment.getActivity(),
						text, detailFragment.getString(R.string.ok), null,  new ImageDetailDialogClickListener(this));
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			} catch (Exception e) {
			}
			break;
		// 1: image is shown, hide the progress bar
		case 1:
			detailFragment.progressBar.setVisibility(View.GONE);
			detailFragment.photoViewAttacher.update();
			break;

		default:
			break;
		}
	}
}
