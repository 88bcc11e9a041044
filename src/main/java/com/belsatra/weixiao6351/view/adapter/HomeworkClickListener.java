/*
 * Handles a tap on a homework row by opening a screen chosen by the homework's version. Version 1
 * opens ClassForumDetailActivity with type 2, and version 5 opens HomeworkContentActivity. Both
 * receive the class id and title from the adapter. Any other version does nothing.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.model.jentity.HomeworkContentEntity;
import com.belsatra.weixiao6351.view.activity.classes.ClassForumDetailActivity;
import com.belsatra.weixiao6351.view.activity.classes.HomeworkContentActivity;

final class HomeworkClickListener implements View.OnClickListener {
	final HomeworkAdapter adapter;
	final HomeworkContentEntity homework;

	HomeworkClickListener(HomeworkAdapter adapter,
			HomeworkContentEntity homework) {
		this.adapter = adapter;
		this.homework = homework;
	}

	@Override
	public void onClick(View v) {
		if (homework.version == 1) {
			Intent intent = new Intent(adapter.context,
					ClassForumDetailActivity.class);
			// For version 1, the homework's tid is passed under the "forumsId" key.
			intent.putExtra("forumsId", homework.tid);
			intent.putExtra("type", 2);
			intent.putExtra("cid", adapter.classId);
			intent.putExtra("title", adapter.title);
			adapter.context.startActivity(intent);
		} else if (homework.version == 5) {
			Intent intent = new Intent(adapter.context,
					HomeworkContentActivity.class);
			intent.putExtra("cid", adapter.classId);
			intent.putExtra("tid", homework.tid);
			intent.putExtra("title", adapter.title);
			// Only the version 5 screen receives the adapter's spaceEnabled flag.
			intent.putExtra("space", adapter.spaceEnabled);
			adapter.context.startActivity(intent);
		}
	}
}
