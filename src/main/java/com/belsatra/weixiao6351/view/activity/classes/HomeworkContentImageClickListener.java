/*
 * Opens the full-screen image pager from a photo grid. The starting index is the tapped picture's
 * place in the activity's pics list, not its grid position, and the pager gets activity.picUrls.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.PicEntity;
import com.belsatra.weixiao6351.view.adapter.PhotoGridAdapter2;
import com.belsatra.weixiao6351.view.customview.viewpager.ImagePagerActivity;

final class HomeworkContentImageClickListener implements AdapterView.OnItemClickListener {

	final HomeworkContentActivity activity;

	HomeworkContentImageClickListener(HomeworkContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PhotoGridAdapter2 adapter = (PhotoGridAdapter2) parent.getAdapter();
		PicEntity entity = (PicEntity) adapter.getItem(position);
		// indexOf matches by equals in activity.pics, so an entity missing from that list sends -1
		// as the starting index.
		int index = activity.pics.indexOf(entity);
		Intent intent = new Intent(activity, ImagePagerActivity.class);
		intent.putExtra("image_index", index);
		intent.putExtra("image_urls", activity.picUrls);
		activity.startActivity(intent);
	}
}
