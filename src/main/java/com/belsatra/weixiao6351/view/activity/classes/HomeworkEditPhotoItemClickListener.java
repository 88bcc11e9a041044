/*
 * Handles taps in the question photo grid: it focuses that grid, turns off AlbumManager2's answer
 * mode, then passes the position to the activity's onPhotoGridClick.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;

final class HomeworkEditPhotoItemClickListener implements AdapterView.OnItemClickListener {

	final HomeworkEditActivity activity;

	HomeworkEditPhotoItemClickListener(HomeworkEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.questionGrid.requestFocus();
		// Cleared here because the static flag stays true after any answer-grid tap.
		AlbumManager2.isAnswerMode = false;
		activity.onPhotoGridClick(position);
	}
}
