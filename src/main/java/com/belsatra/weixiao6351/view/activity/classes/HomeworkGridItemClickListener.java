/*
 * Opens the image pager for a tap in one of four picture grids on the homework content screen. The
 * grid's view id picks which pics list of activity.content is used; its URLs are copied in order
 * into an array, and the tapped position becomes the starting index.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.PicEntity;
import com.belsatra.weixiao6351.view.customview.viewpager.ImagePagerActivity;

import java.util.ArrayList;

final class HomeworkGridItemClickListener implements AdapterView.OnItemClickListener {

	final HomeworkContentActivity activity;

	HomeworkGridItemClickListener(HomeworkContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ArrayList<PicEntity> pics = null;

		int parentId = parent.getId();
		if (parentId == R.id.gv_questions) {
			pics = activity.content.questions.pics;
		} else if (parentId == R.id.gv_answers) {
			pics = activity.content.answers.pics;
		} else if (parentId == R.id.gv_first_answers) {
			pics = activity.content.first_answers.pics;
		} else if (parentId == R.id.gv_second_answers) {
			pics = activity.content.second_answers.pics;
		}

		// The array keeps list order, so position points at the same picture. For example, three
		// pics give a three-element array, and tapping position 2 opens the last one.
		String[] picUrls = new String[pics.size()];

		for (int i = 0; i < pics.size(); i++) {
			PicEntity entity = pics.get(i);
			picUrls[i] = entity.url;
		}

		Intent intent = new Intent(activity, ImagePagerActivity.class);
		intent.putExtra("image_index", position);
		intent.putExtra("image_urls", picUrls);
		activity.startActivity(intent);
	}
}
