/*
 * Shows one student's homework pictures in two thumbnail grids, one for first answers and one for
 * second answers. onCreate reads the student name and three ids from the intent and wires each
 * grid to its own click listener. It then shows the loading layout and asks
 * ClassController.loadScoreRecords for the content, passing a callback that holds this activity.
 * showAnswers fills both grids from homeworkContent and copies each picture url into
 * firstAnswerUrls and secondAnswerUrls, so homeworkContent must be set before it runs.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.ClassController;
import com.belsatra.weixiao6351.controller.wiki.GridViewHeightUtils;
import com.belsatra.weixiao6351.model.jentity.HomeworkContentEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.HomeworkThumbnailAdapter;

public class HomeworkThumbnailsActivity extends BaseActivity {

	HomeworkContentEntity homeworkContent;
	private long taskId;
	private long classId;
	private long homeworkNumber;
	
	String studentName;
	
	HomeworkThumbnailAdapter firstAnswerAdapter;
	HomeworkThumbnailAdapter secondAnswerAdapter;
	GridView firstAnswerGrid;
	LinearLayout firstAnswerLayout;
	GridView secondAnswerGrid;
	LinearLayout allRightLayout;
	RelativeLayout loadingLayout;
	
	String[] firstAnswerUrls;
	String[] secondAnswerUrls;
	
	/**
	 * Shows the loaded answer pictures and collects their urls.
	 */
	void showAnswers() {
		// Only state 2 changes the two result layouts. An empty second-answer list shows
		// allRightLayout, and any other list shows firstAnswerLayout. For every other state both
		// layouts are left as they are.
		if (homeworkContent.homework.state == 2) {
			if (homeworkContent.second_answers.pics.isEmpty()) {
				allRightLayout.setVisibility(View.VISIBLE);
			} else {
				firstAnswerLayout.setVisibility(View.VISIBLE);
			}
		}
		firstAnswerAdapter = new HomeworkThumbnailAdapter(this, homeworkContent.first_answers.pics);
		firstAnswerGrid.setAdapter(firstAnswerAdapter);
		GridViewHeightUtils.adjustHeightForFourColumns(firstAnswerGrid);
		secondAnswerAdapter = new HomeworkThumbnailAdapter(this, homeworkContent.second_answers.pics);
		secondAnswerGrid.setAdapter(secondAnswerAdapter);
		GridViewHeightUtils.adjustHeightForFourColumns(secondAnswerGrid);
		// Each array has one slot per picture, and index i holds the url of picture i. Three
		// pictures give a length-3 array, and an empty list gives a zero-length array.
		firstAnswerUrls = new String[homeworkContent.first_answers.pics.size()];
		for (int index = 0; index < homeworkContent.first_answers.pics.size(); index++) {
			firstAnswerUrls[index] = homeworkContent.first_answers.pics.get(index).url;
		}
		secondAnswerUrls = new String[homeworkContent.second_answers.pics.size()];
		for (int index = 0; index < homeworkContent.second_answers.pics.size(); index++) {
			secondAnswerUrls[index] = homeworkContent.second_answers.pics.get(index).url;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_homework_completion_thumbnails);
		Intent intent = getIntent();
		studentName = intent.getStringExtra("student_name");
		// When an extra is missing, these calls fall back to 0, 1 and 2 for the task, class and
		// number.
		taskId = intent.getLongExtra("tid", 0);
		classId = intent.getLongExtra("cid", 1);
		homeworkNumber = intent.getLongExtra("number", 2);
		updateSubTitleBar(studentName, -1, null);
		
		firstAnswerGrid = (GridView) findViewById(R.id.gv_homework_completion_thumbnails);
		firstAnswerLayout = (LinearLayout) findViewById(R.id.ll_correct_completion);
		secondAnswerGrid = (GridView) findViewById(R.id.gv_correct_completion);
		allRightLayout = (LinearLayout) findViewById(R.id.ll_all_right);
		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		
		firstAnswerGrid.setOnItemClickListener(new HomeworkThumbnailsItemClickListener(this));
		secondAnswerGrid.setOnItemClickListener(new HomeworkThumbnailsOtherClickListener(this));
		
		loadingLayout.setVisibility(View.VISIBLE);
		
		ClassController.getInstance().loadScoreRecords(taskId, classId, homeworkNumber, new HomeworkContentLoadCallback2(this));
	}

}
