/*
 * Shows one exam's results: the total score, the class and school rank, average and highest score,
 * and a three-column grid of per-course scores. onCreate reads the "cid", "mid" and "number"
 * extras, binds the views and wires the grid adapter and click listeners. It then shows the
 * loading view and asks GrowthController for data, passing a ScoreMainLoadCallback built on this
 * activity. showExam fills every view from an ExamEntity and resizes the grid to fit all its rows;
 * showMaskTip places a tip overlay over the grid's first row. The views are package-private fields
 * and both helpers are static methods that take the activity, so other classes in this package can
 * reach them.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.utils.NumberUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.GrowthController;
import com.belsatra.weixiao6351.controller.wiki.RadioNotificationManager;
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ExamEntity;
import com.belsatra.weixiao6351.model.jentity.GrowthMainEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.ScoreGridAdapter;

public class ScoreMainActivity extends BaseActivity {
	/**
	 * Read from the "cid" extra, default 0; it is sent as a string in the load request and also
	 * passed to RedDotManager.clearSpace.
	 */
	long courseId;
	long examNumber;
	private long memberId;
	ScoreGridAdapter scoreAdapter;
	private GrowthController growthService;
	RelativeLayout loadingView;

	TextView totalScoreText;
	TextView examTitleText;
	TextView dateText;

	TextView classRankText;
	TextView classAvgText;
	TextView classHighestText;

	TextView schoolRankText;
	TextView schoolAvgText;
	TextView schoolHighestText;

	ImageView classRankIcon;
	ImageView schoolRankIcon;

	GridView scoreGrid;

	RelativeLayout tipLayout;
	LinearLayout maskTopLayout;
	LinearLayout maskCenterLayout;
	ImageView maskCenterImage;
	private ImageView knowButton;

	GrowthMainEntity growthMain;

	/**
	 * Shared by the total and chart rows and by the tip overlay and its button, so the listener
	 * must tell them apart by view.
	 */
	private View.OnClickListener clickListener = new ScoreMainClickListener(this);

	private AdapterView.OnItemClickListener itemClickListener = new ScoreMainItemClickListener(this);

	static void showExam(ScoreMainActivity activity, ExamEntity entity) {
		// Without a profile only the tip view is shown, and every other text and icon keeps its
		// previous content.
		if (entity.profile == null) {
			activity.showTipsView(false, true, "暂无相关数据");
		} else {
			activity.totalScoreText.setText(NumberUtils.format(entity.profile.score));
			activity.examTitleText.setText(entity.profile.name);
			// dateline is in seconds; the long literal 1000L makes the product long milliseconds,
			// as formatDateTime expects.
			activity.dateText.setText("更新时间:" + DateUtils.formatDateTime(entity.profile.dateline * 1000L));
			activity.classRankText.setText(NumberUtils.format(entity.clazz.rank.val));
			activity.classAvgText.setText(NumberUtils.format(entity.clazz.avg));
			activity.classHighestText.setText(NumberUtils.format(entity.clazz.max));
			// The literal is compared first, so a null ord falls through to the last branch and
			// hides the icon instead of throwing.
			if ("gt".equals(entity.clazz.rank.ord)) {
				activity.classRankIcon.setBackgroundResource(R.drawable.icon_rise);
			} else if ("lt".equals(entity.clazz.rank.ord)) {
				activity.classRankIcon.setBackgroundResource(R.drawable.icon_decline);
			} else if ("eq".equals(entity.clazz.rank.ord)) {
				activity.classRankIcon.setBackgroundResource(R.drawable.icon_equal);
			} else {
				activity.classRankIcon.setVisibility(View.GONE);
			}

			// a school rank of 0 means there is no school-wide ranking
			if (entity.school.rank.val == 0.0F) {
				activity.schoolRankText.setText("——");
				activity.schoolRankIcon.setVisibility(View.INVISIBLE);
				activity.schoolAvgText.setText("——");
				activity.schoolHighestText.setText("——");
			} else {
				activity.schoolRankText.setText(NumberUtils.format(entity.school.rank.val));
				// Made visible again because a rank of 0 hides it, and the same views are reused
				// for each call.
				activity.schoolRankIcon.setVisibility(View.VISIBLE);
				if ("gt".equals(entity.school.rank.ord)) {
					activity.schoolRankIcon.setBackgroundResource(R.drawable.icon_rise);
				} else if ("lt".equals(entity.school.rank.ord)) {
					activity.schoolRankIcon.setBackgroundResource(R.drawable.icon_decline);
				} else if ("eq".equals(entity.school.rank.ord)) {
					activity.schoolRankIcon.setBackgroundResource(R.drawable.icon_equal);
				} else {
					activity.schoolRankIcon.setVisibility(View.GONE);
				}
				activity.schoolAvgText.setText(NumberUtils.format(entity.school.avg));
				activity.schoolHighestText.setText(NumberUtils.format(entity.school.max));
			}

			activity.scoreAdapter.setScores(entity.courses);

			// size the three-column grid so that every row is shown
			GridView grid = activity.scoreGrid;
			ListAdapter adapter = grid.getAdapter();
			if (adapter != null && adapter.getCount() != 0) {
				int count = grid.getCount();
				// Rows are rounded up: 7 courses give 7 / 3 = 2 with remainder 1, so 3 rows.
				int rows = count / 3;
				if (count % 3 > 0) {
					rows++;
				}
				// Only the first item is measured, so the computed height assumes every cell is as
				// tall as that one; measure(0, 0) passes UNSPECIFIED specs, which yields the
				// item's natural height.
				View itemView = adapter.getView(0, null, grid);
				int rowsHeight;
				if (itemView != null) {
					itemView.measure(0, 0);
					// Adds one pixel per row and then removes the last one, leaving one pixel
					// between rows: items 50 px tall in 3 rows give 3 * 51 - 1 = 152.
					rowsHeight = rows * (itemView.getMeasuredHeight() + 1) - 1;
				} else {
					rowsHeight = 0;
				}
				int paddingBottom = grid.getPaddingBottom();
				int paddingTop = grid.getPaddingTop();
				ViewGroup.LayoutParams layoutParams = grid.getLayoutParams();
				// Padding is added on top so that the grid's exact height holds all rows and it
				// does not scroll on its own.
				layoutParams.height = rowsHeight + paddingBottom + paddingTop;
				grid.setLayoutParams(layoutParams);
			}
		}
	}

	static void showMaskTip(ScoreMainActivity activity) {
		// getTop, getHeight and getWidth are 0 until the grid has been laid out, so this only
		// gives useful sizes after a layout pass; the top mask spans everything above the grid.
		int top = activity.scoreGrid.getTop();
		RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, top);
		activity.maskTopLayout.setLayoutParams(topParams);

		// the center mask covers one row of the grid
		int rows = Math.max(1, (activity.scoreGrid.getCount() + 2) / 3);
		RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				activity.scoreGrid.getHeight() / rows);
		centerParams.setMargins(0, top, 0, 0);
		activity.maskCenterLayout.setLayoutParams(centerParams);

		// One column's width, a third of the grid, minus 20 pixels.
		LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(activity.scoreGrid.getWidth() / 3 - 20,
				ViewGroup.LayoutParams.MATCH_PARENT);
		activity.maskCenterImage.setLayoutParams(imageParams);
		activity.tipLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_score_main);
		courseId = getIntent().getLongExtra("cid", 0);
		memberId = getIntent().getLongExtra("mid", 0);
		examNumber = getIntent().getLongExtra("number", 0);
		updateSubTitleBar("成绩主页", -1, null);

		loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
		totalScoreText = (TextView) findViewById(R.id.tv_total_score);
		examTitleText = (TextView) findViewById(R.id.tv_exam_title);
		dateText = (TextView) findViewById(R.id.tv_date);

		classRankText = (TextView) findViewById(R.id.tv_class_rank);
		classAvgText = (TextView) findViewById(R.id.tv_class_avg);
		classHighestText = (TextView) findViewById(R.id.tv_class_highest);

		schoolRankText = (TextView) findViewById(R.id.tv_school_rank);
		schoolAvgText = (TextView) findViewById(R.id.tv_school_avg);
		schoolHighestText = (TextView) findViewById(R.id.tv_school_highest);

		classRankIcon = (ImageView) findViewById(R.id.iv_class_rank);
		schoolRankIcon = (ImageView) findViewById(R.id.iv_school_rank);

		scoreGrid = (GridView) findViewById(R.id.gv_scores);
		scoreAdapter = new ScoreGridAdapter(this);
		// The adapter must be attached here, because showExam reads it back through
		// grid.getAdapter() to size the grid.
		scoreGrid.setAdapter(scoreAdapter);
		scoreGrid.setOnItemClickListener(itemClickListener);

		findViewById(R.id.ll_total).setOnClickListener(clickListener);
		findViewById(R.id.ll_chart).setOnClickListener(clickListener);

		growthService = new GrowthController();
		RadioNotificationManager.getInstance().cancelNotifications(5);

		tipLayout = (RelativeLayout) findViewById(R.id.rl_tip);
		maskTopLayout = (LinearLayout) findViewById(R.id.ll_mask_top);
		maskCenterLayout = (LinearLayout) findViewById(R.id.ll_mask_center);
		maskCenterImage = (ImageView) findViewById(R.id.iv_mask_center);
		knowButton = (ImageView) findViewById(R.id.iv_know);
		tipLayout.setOnClickListener(clickListener);
		knowButton.setOnClickListener(clickListener);

		String cid = courseId + "";
		// The loading view is made visible before the request starts.
		loadingView.setVisibility(View.VISIBLE);
		growthService.loadGrowthMainList(cid, 0, 0, 10, new ScoreMainLoadCallback(this));

		UsageReporter.getInstance();
		UsageReporter.report(23008);
		RedDotManager.getInstance().clearSpace(memberId, courseId);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The mask tip is only set up for students and only while the stored preference asks for
		// it.
		if (AppNavigator.isStudentRole()) {
			if (PreferenceStore.getInstance().isMaskScoreMain()) {
				scoreGrid.getViewTreeObserver().addOnGlobalLayoutListener(new ScoreMainLayoutListener(this));
			}
		}
	}

}
