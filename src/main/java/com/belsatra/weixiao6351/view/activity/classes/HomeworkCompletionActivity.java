/*
 * Lists the homework entries of one task in one class, filtered by a completion state. The state
 * comes from the "state" extra and also picks the title. onCreate shows the loading layout and
 * asks ClassController for the records, passing a callback and an item click listener that both
 * hold this activity.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.ClassController;
import com.belsatra.weixiao6351.model.jentity.HomeworkCompletionEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.HomeworkCompletionAdapter;

import java.util.ArrayList;

public class HomeworkCompletionActivity extends BaseActivity {

	ListView listView;
	int state;
	long classId;
	private long taskId;
	HomeworkCompletionAdapter adapter;
	HomeworkCompletionEntity selectedEntity;
	ArrayList<HomeworkCompletionEntity> completions;
	RelativeLayout loadingLayout;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_completion);

        Intent intent = getIntent();
        classId = intent.getLongExtra("cid", 0);
        // Missing extras fall back to 0 for the class, 1 for the task and 2 for the state, so a
        // missing state uses the state-2 title.
        taskId = intent.getLongExtra("tid", 1);
        state = intent.getIntExtra("state", 2);
        // Only states 3, 0 and 2 set a title; any other state, such as 1, leaves the title bar
        // untouched.
        if(state == 3){
        	updateSubTitleBar("未完成", -1, null);
        }else if(state == 0){
        	updateSubTitleBar("未批改", -1, null);
        }else if(state == 2){
        	updateSubTitleBar("已完成", -1, null);
        }
        listView = (ListView) findViewById(R.id.lv_homework_completion);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        listView.setOnItemClickListener(new HomeworkCompletionItemClickListener(this));
        // The loading layout is shown before the request is sent.
        loadingLayout.setVisibility(View.VISIBLE);
	    ClassController.getInstance().loadRecordsPaged(taskId, classId, state, new HomeworkCompletionLoadCallback(this));
    }

}
