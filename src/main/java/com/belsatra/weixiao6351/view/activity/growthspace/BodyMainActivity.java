/*
 * The physical assessment home screen for a class shows the latest body record and the latest
 * fitness test score, plus entries for adding records, history, chart and comparison. onCreate
 * binds the views, shows or hides a tip by a stored preference, and points every clickable view at
 * one shared listener. It then calls loadData, which asks GrowthController for the data with a
 * callback holding this activity. The static showData fills both panels from mainEntity. A local
 * receiver for add and edit actions is registered alongside, and opening the screen clears the
 * space's red dot.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.wiki.GrowthController;
import com.belsatra.weixiao6351.controller.wiki.ReadRecordController;
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.BodyMainEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

/**
 * 体检首页
 * 
 * 
 */
public class BodyMainActivity extends BaseActivity {

	// 进度框
	RelativeLayout loadingLayout;

	// 体检信息
	TextView noDataText;
	LinearLayout dataLayout;
	LinearLayout bodyLayout;
	TextView dateText;
	TextView heightText;
	TextView weightText;
	TextView leftEyeText;
	TextView rightEyeText;

	// 按钮
	private Button addButton;
	private LinearLayout historyLayout;
	private LinearLayout chartLayout;
	private LinearLayout compareLayout;

	// 体侧信息
	LinearLayout physicalLayout;
	private LinearLayout physicalHistoryLayout;
	TextView physicalNoDataText;
	LinearLayout physicalDataLayout;
	TextView physicalTitleText;
	TextView physicalDateText;
	TextView gradeRankText;
	TextView physicalScoreText;

	// 提示tip
	LinearLayout tipLayout;
	private ImageView knowImage;

	// 数据处理
	private GrowthController bodyController;
	ReadRecordController physicalController;
	/**
	 * entityId comes from the "mid" extra and is used here only to clear the red dot.
	 */
	long classId, entityId;
	BodyMainEntity mainEntity;

	// 数据加载
	final void loadData() {
		// Only classId goes into the request; the result reaches the activity through
		// BodyMainCallback.
		bodyController.requestHideSpace(classId, new BodyMainCallback(this));
	}

	// 显示体检和体测数据
	static void showData(BodyMainActivity activity) {
		// mainEntity, its condition and score, and score.rank must all be non-null, since nothing
		// here checks them. The date is written even when there is no record.
		activity.dateText.setText(DateUtils.formatDate(activity.mainEntity.condition.dateline * 1000L));
		// A pid of 0 means there is no body record. The no-data text shows, the data block goes
		// INVISIBLE so the layout keeps its size, and the panel is disabled.
		if (activity.mainEntity.condition.pid == 0L) {
			activity.noDataText.setVisibility(View.VISIBLE);
			activity.dataLayout.setVisibility(View.INVISIBLE);
			activity.bodyLayout.setEnabled(false);
		} else {
			activity.noDataText.setVisibility(View.GONE);
			activity.dataLayout.setVisibility(View.VISIBLE);
			activity.bodyLayout.setEnabled(true);
			// A null or empty height or weight shows as "--" instead of a blank.
			activity.heightText.setText(TextUtils.isEmpty(activity.mainEntity.condition.height) ? "--"
					: activity.mainEntity.condition.height);
			activity.weightText.setText(TextUtils.isEmpty(activity.mainEntity.condition.weight) ? "--"
					: activity.mainEntity.condition.weight);
			// A missing vision object shows "--" for both eyes.
			if (activity.mainEntity.condition.vision == null) {
				activity.leftEyeText.setText("--");
				activity.rightEyeText.setText("--");
			} else {
				activity.leftEyeText.setText(activity.mainEntity.condition.vision.left);
				activity.rightEyeText.setText(activity.mainEntity.condition.vision.right);
			}
		}
		// A score pid of 0 means there is no fitness test, handled the same way as the body panel.
		if (activity.mainEntity.score.pid == 0L) {
			activity.physicalNoDataText.setVisibility(View.VISIBLE);
			activity.physicalDataLayout.setVisibility(View.INVISIBLE);
			activity.physicalLayout.setEnabled(false);
		} else {
			activity.physicalNoDataText.setVisibility(View.GONE);
			activity.physicalDataLayout.setVisibility(View.VISIBLE);
			activity.physicalTitleText.setText(activity.mainEntity.score.title);
			activity.physicalDateText.setText("更新时间："
					+ DateUtils.formatDateTime(activity.mainEntity.score.dateline * 1000L));
			// Grade 0 means no rank, which shows as a dash in the growth text colour.
			if (activity.mainEntity.score.rank.grade == 0) {
				activity.gradeRankText.setText("——");
				activity.gradeRankText.setTextColor(activity.getResources().getColor(R.color.text_growth_body));
			} else {
				// 名次数字高亮
				SpannableString string = new SpannableString("第" + activity.mainEntity.score.rank.grade + "名");
				// The span runs from index 1 to length minus 1, so only the digits get coloured:
				// for "第12名", length 4, it covers indexes 1 to 3, which is "12".
				string.setSpan(new ForegroundColorSpan(Color.rgb(54, 182, 169)), 1, string.length() - 1, 33);
				activity.gradeRankText.setText(string);
			}
			// The score is turned into a String first, since setText with a bare int would be read
			// as a resource id.
			activity.physicalScoreText.setText("" + activity.mainEntity.score.score);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_body_main);
		updateSubTitleBar("体育评测", -1, null);

		// 初始化
		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);

		noDataText = (TextView) findViewById(R.id.tv_body_nodata);
		dataLayout = (LinearLayout) findViewById(R.id.ll_body_data);
		bodyLayout = (LinearLayout) findViewById(R.id.ll_bg_body);
		dateText = (TextView) findViewById(R.id.tv_body_date);
		heightText = (TextView) findViewById(R.id.tv_height);
		weightText = (TextView) findViewById(R.id.tv_weight);
		leftEyeText = (TextView) findViewById(R.id.tv_left_eye);
		rightEyeText = (TextView) findViewById(R.id.tv_right_eye);

		addButton = (Button) findViewById(R.id.btn_add);
		historyLayout = (LinearLayout) findViewById(R.id.ll_body_history);
		chartLayout = (LinearLayout) findViewById(R.id.ll_body_chart);
		compareLayout = (LinearLayout) findViewById(R.id.ll_body_compare);

		physicalLayout = (LinearLayout) findViewById(R.id.ll_bg_physical);
		physicalHistoryLayout = (LinearLayout) findViewById(R.id.ll_physical_history);
		physicalNoDataText = (TextView) findViewById(R.id.tv_physical_nodata);
		physicalDataLayout = (LinearLayout) findViewById(R.id.ll_physical_data);
		physicalTitleText = (TextView) findViewById(R.id.tv_physical_title);
		physicalDateText = (TextView) findViewById(R.id.tv_physical_date);
		gradeRankText = (TextView) findViewById(R.id.tv_grade_rank);
		physicalScoreText = (TextView) findViewById(R.id.tv_physical_score);

		tipLayout = (LinearLayout) findViewById(R.id.ll_tip);
		knowImage = (ImageView) findViewById(R.id.iv_know);

		// 根据隐藏提示的标记，初始化
		if (PreferenceStore.getInstance().isMaskBody()) {
			tipLayout.setVisibility(View.VISIBLE);
		} else {
			tipLayout.setVisibility(View.GONE);
		}

		// 点击事件注册
		tipLayout.setOnClickListener(clickListener);
		knowImage.setOnClickListener(clickListener);

		addButton.setOnClickListener(clickListener);
		bodyLayout.setOnClickListener(clickListener);
		historyLayout.setOnClickListener(clickListener);
		chartLayout.setOnClickListener(clickListener);
		compareLayout.setOnClickListener(clickListener);
		physicalLayout.setOnClickListener(clickListener);
		physicalHistoryLayout.setOnClickListener(clickListener);

		// 数据初始化
		bodyController = new GrowthController();
		physicalController = new ReadRecordController();
		classId = getIntent().getLongExtra("cid", 0);
		entityId = getIntent().getLongExtra("mid", 0);
		// Runs only after both controllers and classId are set, because the request needs them.
		loadData();

		// 注册通知
		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_ADD_OK");
		filter.addAction("ACTION_EDIT_OK");

		receiver = new BodyMainReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

		UsageReporter.getInstance().report(23014);

		// Clears the unread marker for this space, keyed by entity and class.
		RedDotManager.getInstance().clearSpace(entityId, classId);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		bodyController = null;
		physicalController = null;
		// This pairs with the registration in onCreate; receiver has no null check here.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
	}

	private BodyMainReceiver receiver;

	// 点击事件监听
	private View.OnClickListener clickListener = new BodyMainClickListener(this);

}
