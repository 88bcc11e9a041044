/*
 * Opens the image pager on the second-answer pictures, starting at the tapped position, with the
 * student's name as the title.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.view.customview.viewpager.ImagePagerActivity;

final class HomeworkThumbnailsOtherClickListener implements AdapterView.OnItemClickListener {

	final HomeworkThumbnailsActivity activity;

	HomeworkThumbnailsOtherClickListener(HomeworkThumbnailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, ImagePagerActivity.class);
		intent.putExtra("image_index", position);
		// position is used directly as the index into secondAnswerUrls, so that array must list
		// the pictures in the grid's order.
		intent.putExtra("image_urls", activity.secondAnswerUrls);
		intent.putExtra("title", activity.studentName);
		activity.startActivity(intent);
	}
}
