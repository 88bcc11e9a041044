/*
 * Shows a pull-to-refresh list of one subject's exam scores, loaded page by page. onCreate reads
 * the "cid", "course" and "name" extras, titles the screen with the subject name and starts
 * loading from 0. loadScores passes the same num both to the controller and to a
 * SingleScoreLoadCallback, so the result can tell a reload from a further page. The static helpers
 * showScoreList and stopLoading act on the activity passed to them.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.GrowthController;
import com.belsatra.weixiao6351.model.jentity.ExamScoreListEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.ExamScoreAdapter;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SingleScoreActivity extends BaseActivity {
	private long classId;
	private long subjectId;
	private String subjectName;
	ExamScoreAdapter scoreAdapter;
	private GrowthController growthService;
	ExamScoreListEntity scoreList;
	RelativeLayout loadingView;
	XListView listView;
	private PullToRefreshListener refreshListener = new SingleScoreRefreshListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_single_score_list);

		classId = getIntent().getLongExtra("cid", 0);
		subjectId = getIntent().getLongExtra("course", 0);
		// If the extra is missing, the concatenation below yields the title "null成绩".
		subjectName = getIntent().getStringExtra("name");
		updateSubTitleBar(subjectName + "成绩", -1, null);

		loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
		listView = (XListView) findViewById(R.id.lv_list);

		// Load-more starts enabled; showScoreList later turns it on or off from hasNext.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(refreshListener);
		listView.setHeaderBackgroundResource(R.drawable.bg_main_common);

		scoreAdapter = new ExamScoreAdapter(this);
		listView.setAdapter(scoreAdapter);

		growthService = new GrowthController();
		loadScores(0);

		UsageReporter.getInstance();
		UsageReporter.report(23009);
	}

	final void loadScores(int num) {
		// classId goes out as a string and subjectId as a long; num is also kept in the callback
		// for showScoreList.
		growthService.loadExamScoreList(classId + "", subjectId, num, new SingleScoreLoadCallback(this, num));
	}

	static void showScoreList(SingleScoreActivity activity, int num) {
		// A null scoreList leaves the list and its load-more state untouched.
		if (activity.scoreList != null) {
			// a request from the start replaces the list, later pages were appended
			if (num == 0) {
				activity.scoreAdapter.setExams(activity.scoreList.list);
			} else {
				activity.scoreAdapter.notifyDataSetChanged();
			}
			// When hasNext is false, pulling up no longer asks for another page.
			activity.listView.setPullLoadEnable(activity.scoreList.hasNext);
		}
	}

	static void stopLoading(SingleScoreActivity activity) {
		// Both pull states are ended, whichever one started the request.
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		// The refresh time uses the device's default time zone in the "MM-dd HH:mm" form.
		String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
		activity.listView.setRefreshTime(time);
	}

}
