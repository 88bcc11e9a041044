/*
 * Handles taps in the answer photo grid: it focuses that grid, switches AlbumManager2 to answer
 * mode, then passes the position to the activity's onPhotoGridClick.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;

final class HomeworkEditFolderItemClickListener implements AdapterView.OnItemClickListener {

	final HomeworkEditActivity activity;

	HomeworkEditFolderItemClickListener(HomeworkEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.answerGrid.requestFocus();
		// A static flag shared with HomeworkEditPhotoItemClickListener, which clears it, so it has
		// to be set again before each onPhotoGridClick call.
		AlbumManager2.isAnswerMode = true;
		activity.onPhotoGridClick(position);
	}
}
