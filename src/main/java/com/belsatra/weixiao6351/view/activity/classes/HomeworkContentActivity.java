/*
 * Shows one homework thread in a reply list whose header carries the question, reference answers,
 * the student's submissions and the browse records, with a bottom bar that depends on role and
 * homework state. onCreate binds views and listeners and inflates the header, then loadData asks
 * ForumsController for the thread summary. showContent fills the header, bottom bar and replies
 * from the loaded content, and updateHomeworkState requests the digest again with a loading
 * overlay shown. Listener and callback objects are separate classes handed this activity, so they
 * work through its package-private fields. showMask reads measured view heights, so it belongs
 * after layout, and onStart registers a global layout listener for that stage.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.app.Dialog;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.ForumsController;
import com.belsatra.weixiao6351.controller.wiki.GridViewHeightUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ForumsReplyEntity;
import com.belsatra.weixiao6351.model.jentity.HomeworkContentEntity;
import com.belsatra.weixiao6351.model.jentity.PicEntity;
import com.belsatra.weixiao6351.view.adapter.PhotoGridAdapter2;
import com.belsatra.weixiao6351.view.adapter.ReplyListAdapter;
import com.belsatra.weixiao6351.view.adapter.BrowseRecordAdapter2;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.SendView;

import java.util.ArrayList;
import java.util.List;

public class HomeworkContentActivity extends BaseActivity {
	/**
	 * Thread id from the "tid" extra, 0 when absent; used for both controller loads and passed to
	 * sendView as both thread id and fid.
	 */
	long threadId;
	long classId;
	ForumsController homeworkController;
	HomeworkContentEntity content;
	/**
	 * Filled by showContent in the order question, reference answer, first submission, second
	 * submission; picUrls is rebuilt from it, so index i in one matches index i in the other.
	 */
	List<PicEntity> pics;
	String[] picUrls;

	/**
	 * Set once in onCreate; showMask asks AppNavigator directly instead of reading this field.
	 */
	boolean isTeacher;

	LinearLayout maskLayout;
	LinearLayout maskTopLayout;

	ImageView maskCenterImage;
	ImageView tipImage;

	private ImageView knowImage;

	ReplyListAdapter replyAdapter;
	ListView repliesList;
	LinearLayout teacherBottomLayout;
	LinearLayout firstBottomLayout;
	LinearLayout secondBottomLayout;

	SendView sendView;
	Dialog loadingDialog;
	/**
	 * From the "space" extra, true when absent; when false, showContent hides the whole bottom bar
	 * whatever the role or state.
	 */
	boolean spaceEnabled;
	private HomeworkContentChangeReceiver changeReceiver;
	RelativeLayout loadingLayout;

	/**
	 * Handed to ReplyListAdapter together with the loaded comments each time showContent builds a
	 * new adapter.
	 */
	public ArrayList<ForumsReplyEntity> replies = new ArrayList<ForumsReplyEntity>();
	
	NetworkImageView avatarView;
	TextView titleView;
	TextView timeView;
	TextView contentView;
	TextView nameView;
	TextView useTimeView;
	TextView answerTitleView;
	TextView answerView;
	TextView allRightView;
	TextView unfinishView;
	TextView uncorrectView;
	TextView finishView;
	private TextView firstUploadView;
	private TextView secondUploadView;
	private TextView setRightView;
	TextView browseCountView;

	GridView questionsGrid;
	GridView answersGrid;
	GridView firstAnswersGrid;
	GridView secondAnswersGrid;
	GridView viewersGrid;
	
	LinearLayout firstAnswerLayout;
	LinearLayout secondAnswerLayout;
	LinearLayout bottomBgLayout;
	LinearLayout browseList;
	ImageView answerLine;
	
	/**
	 * These five listeners are built in the constructor, which runs before onCreate, so they
	 * already exist when onCreate attaches them to views.
	 */
	private ResultCallback sendCallback = null;
	private View.OnClickListener bottomClickListener;
	private AdapterView.OnItemClickListener listItemClickListener;
	private AdapterView.OnItemClickListener gridItemClickListener;
	private View.OnClickListener uploadClickListener;
	
	/**
	 * Each listener and callback receives this activity so it can reach the views and fields
	 * declared above.
	 */
	public HomeworkContentActivity() {
		sendCallback = new HomeworkContentReplyCallback(this);
		bottomClickListener = new HomeworkContentStateClickListener(this);
		listItemClickListener = new HomeworkContentImageClickListener(this);
		gridItemClickListener = new HomeworkGridItemClickListener(this);
		uploadClickListener = new HomeworkContentClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UsageReporter.getInstance();
		UsageReporter.report(8024);
		setContentView(R.layout.activity_homework_content);
		String title = getIntent().getStringExtra("title");
		// The title bar's right text "修改" gets an edit listener carrying the thread title, but it
		// is hidden on the next line until showContent finds the current user is the author.
		updateSubTitleTextBar(title, "修改", new HomeworkEditClickListener(this, title));
		setRightTextTitleBarBtnVisable(View.INVISIBLE);
		
		homeworkController = new ForumsController();
		isTeacher = AppNavigator.isTeacherRole();
		// Missing id extras fall back to 0 and are still sent to the controller and sendView.
		classId = getIntent().getLongExtra("cid", 0);
		threadId = getIntent().getLongExtra("tid", 0);
		spaceEnabled = getIntent().getBooleanExtra("space", true);
		
		loadingLayout = (RelativeLayout) this.findViewById(R.id.rl_loading);
		
		bottomBgLayout = (LinearLayout) this.findViewById(R.id.ll_bg_bottom);
		teacherBottomLayout = (LinearLayout) this.findViewById(R.id.ll_bottom_teacher);
		firstBottomLayout = (LinearLayout) this.findViewById(R.id.ll_bottom_first);
		secondBottomLayout = (LinearLayout) this.findViewById(R.id.ll_bottom_second);
		unfinishView = (TextView) this.findViewById(R.id.tv_unfinish);
		// One listener serves the three teacher counters, the mask layout and the know image, so
		// it has to tell them apart by the clicked view.
		unfinishView.setOnClickListener(bottomClickListener);
		uncorrectView = (TextView) this.findViewById(R.id.tv_uncorrect);
		uncorrectView.setOnClickListener(bottomClickListener);
		finishView = (TextView) this.findViewById(R.id.tv_finish);
		finishView.setOnClickListener(bottomClickListener);
		firstUploadView = (TextView) this.findViewById(R.id.tv_first_upload);
		// The two upload views and the set-right view share one listener in the same way.
		firstUploadView.setOnClickListener(uploadClickListener);
		secondUploadView = (TextView) this.findViewById(R.id.tv_second_upload);
		secondUploadView.setOnClickListener(uploadClickListener);
		setRightView = (TextView) this.findViewById(R.id.tv_set_right);
		setRightView.setOnClickListener(uploadClickListener);
		maskLayout = (LinearLayout) this.findViewById(R.id.ll_mask);
		maskTopLayout = (LinearLayout) this.findViewById(R.id.ll_mask_top);
		maskCenterImage = (ImageView) this.findViewById(R.id.iv_mask_center);
		tipImage = (ImageView) this.findViewById(R.id.iv_tip);
		knowImage = (ImageView) this.findViewById(R.id.iv_know);
		maskLayout.setOnClickListener(bottomClickListener);
		knowImage.setOnClickListener(bottomClickListener);
		loadingDialog = CustomDialogs.createLoadingDialog(this);
		
		repliesList = (ListView) this.findViewById(R.id.lv_replies);
		sendView = (SendView) findViewById(R.id.send_view);
		sendView.init(this, classId, threadId, loadingDialog, 10);
		sendView.setFid(threadId);
		sendView.setCallBack(sendCallback);
		sendView.setIconForCircle();
		sendView.setCircleDetail(true);
		sendView.updateButtons();

		repliesList.setOnTouchListener(new HomeworkContentTouchListener(
				HomeworkContentActivity.this));

		// The header is inflated without a parent and added to the reply list at the end of
		// onCreate, so it scrolls with the replies.
		View head = (View) LayoutInflater.from(this).inflate(R.layout.header_homework_content, null);
		
		// 头部控件
		avatarView = (NetworkImageView) head.findViewById(R.id.iv_avatar_top);
		titleView = (TextView) head.findViewById(R.id.tv_title);
		timeView = (TextView) head.findViewById(R.id.tv_time_top);
		contentView = (TextView) head.findViewById(R.id.tv_content);
		nameView = (TextView) head.findViewById(R.id.tv_name_top);
		useTimeView = (TextView) head.findViewById(R.id.tv_use_time_top);
		
		firstAnswerLayout = (LinearLayout) head.findViewById(R.id.ll_first_answer);
		secondAnswerLayout = (LinearLayout) head.findViewById(R.id.ll_second_answer);
		
		// 题目列表
		questionsGrid = (GridView) head.findViewById(R.id.gv_questions);
		// Each header grid is made non-focusable and shares one item listener with the other three
		// grids.
		questionsGrid.setFocusable(false);
        questionsGrid.setOnItemClickListener(gridItemClickListener);
		// 答案列表
		answersGrid = (GridView) head.findViewById(R.id.gv_answers);
		answersGrid.setFocusable(false);
        answersGrid.setOnItemClickListener(gridItemClickListener);
		firstAnswersGrid = (GridView) head.findViewById(R.id.gv_first_answers);
		firstAnswersGrid.setFocusable(false);
        firstAnswersGrid.setOnItemClickListener(gridItemClickListener);
		secondAnswersGrid = (GridView) head.findViewById(R.id.gv_second_answers);
		secondAnswersGrid.setFocusable(false);
        secondAnswersGrid.setOnItemClickListener(gridItemClickListener);
		
		answerLine = (ImageView) head.findViewById(R.id.iv_line_answer);
		answerTitleView = (TextView) head.findViewById(R.id.tv_answer_title);
		answerView = (TextView) head.findViewById(R.id.tv_answer);
		allRightView = (TextView) head.findViewById(R.id.tv_all_right);
		
		browseCountView = (TextView) head.findViewById(R.id.tv_browse_count);
		viewersGrid = (GridView) head.findViewById(R.id.gv_viewers);
		browseList = (LinearLayout) head.findViewById(R.id.ll_browse_list); 
		
		// The header is added here, before showContent gives the list its adapter; older ListView
		// versions accept addHeaderView only before setAdapter.
		repliesList.addHeaderView(head);
		
		// The load is asynchronous; content stays null until its callback stores a result.
		loadData();
		
		// Both actions go to one local receiver, and onDestroy unregisters it with the same
		// LocalBroadcastManager.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ACTION_HOMEWORK_CHANGED");
		intentFilter.addAction("ACTION_HOMEWORK_DELETED");
		changeReceiver = new HomeworkContentChangeReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(changeReceiver, intentFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// loadData and updateHomeworkState dereference homeworkController, so neither may run once
		// this has been cleared.
		homeworkController = null;
		LocalBroadcastManager.getInstance(this).unregisterReceiver(changeReceiver);
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		// A new global layout listener is added on every onStart, so each return to the foreground
		// registers another one.
		ViewTreeObserver tbo = titleView.getViewTreeObserver();
		tbo.addOnGlobalLayoutListener(new HomeworkContentLayoutListener(this));
	}

	final void loadData() {
		homeworkController.loadForumsSummary(classId, threadId, new HomeworkContentLoadCallback(this));
	}

	// 根据作业内容、角色和作业状态填充头部与底部栏
	static void showContent(HomeworkContentActivity activity) {
		// The null check guards only the author test; every later line dereferences content, so
		// the caller must have loaded it first.
		if (activity.content != null && activity.content.homework.uid == PreferenceStore.getInstance().getUidLong()) {
			activity.setRightTextTitleBarBtnVisable(View.VISIBLE);
		}
		activity.titleView.setText(activity.content.homework.title);
		AppNavigator.loadAvatar(activity.avatarView, activity.content.homework.avatar);
		activity.nameView.setText(activity.content.homework.name);
		// dateline is in seconds; multiplying by 1000L does the arithmetic in long, so
		// 1,500,000,000 seconds becomes 1,500,000,000,000 ms without int overflow.
		activity.timeView.setText(DateUtils.formatTime(activity.content.homework.dateline * 1000L));
		activity.useTimeView.setText(activity.content.homework.times + "分钟");
		// A fresh list each call keeps repeated loads from adding the same pictures twice.
		activity.pics = new ArrayList<PicEntity>();
		if (TextUtils.isEmpty(activity.content.questions.content)) {
			activity.contentView.setVisibility(View.GONE);
		} else {
			activity.contentView.setVisibility(View.VISIBLE);
			activity.contentView.setText(activity.content.questions.content);
		}
		if (activity.content.questions.pics.isEmpty()) {
			activity.questionsGrid.setVisibility(View.GONE);
		} else {
			activity.questionsGrid.setVisibility(View.VISIBLE);
			PhotoGridAdapter2 adapter = new PhotoGridAdapter2(activity, activity.content.questions.pics);
			activity.questionsGrid.setAdapter(adapter);
			GridViewHeightUtils.adjustHeightForFourColumns(activity.questionsGrid);
			activity.pics.addAll(activity.content.questions.pics);
		}
		// The answer section starts visible and is hidden as a whole in the else branch.
		activity.answerTitleView.setVisibility(View.VISIBLE);
		activity.answerView.setVisibility(View.VISIBLE);
		activity.answersGrid.setVisibility(View.VISIBLE);
		// Because && binds tighter than ||, the middle test reads teacher OR (student AND state is
		// 0 or 2); the answer must also have text or pictures, and the three inner branches show
		// pictures only, text only, or both.
		if (activity.content.homework.answer == 1
				&& (activity.isTeacher || !activity.isTeacher
						&& (activity.content.homework.state == 0 || activity.content.homework.state == 2))
				&& (!TextUtils.isEmpty(activity.content.answers.content) || !activity.content.answers.pics.isEmpty())) {
			if (TextUtils.isEmpty(activity.content.answers.content)) {
				activity.answerView.setVisibility(View.GONE);
				PhotoGridAdapter2 adapter = new PhotoGridAdapter2(activity, activity.content.answers.pics);
				activity.answersGrid.setAdapter(adapter);
				GridViewHeightUtils.adjustHeightForFourColumns(activity.answersGrid);
				activity.pics.addAll(activity.content.answers.pics);
			} else if (activity.content.answers.pics.isEmpty()) {
				activity.answerView.setText(activity.content.answers.content);
				activity.answersGrid.setVisibility(View.GONE);
			} else {
				activity.answerView.setText(activity.content.answers.content);
				PhotoGridAdapter2 adapter = new PhotoGridAdapter2(activity, activity.content.answers.pics);
				activity.answersGrid.setAdapter(adapter);
				GridViewHeightUtils.adjustHeightForFourColumns(activity.answersGrid);
				activity.pics.addAll(activity.content.answers.pics);
			}
		} else {
			activity.answerTitleView.setVisibility(View.GONE);
			activity.answerView.setVisibility(View.GONE);
			activity.answersGrid.setVisibility(View.GONE);
		}
		// Both submission sections start hidden and are shown only for a student on a homework
		// with answer == 1.
		activity.answerLine.setVisibility(View.VISIBLE);
		activity.firstAnswerLayout.setVisibility(View.GONE);
		activity.secondAnswerLayout.setVisibility(View.GONE);
		// State 0 or 2 shows the first submission; state 2 also shows the second, or the all-right
		// label when the second has no pictures.
		if (activity.content.homework.answer == 1 && !activity.isTeacher) {
			if (activity.content.homework.state == 0 || activity.content.homework.state == 2) {
				activity.answerLine.setVisibility(View.VISIBLE);
				activity.firstAnswerLayout.setVisibility(View.VISIBLE);
				PhotoGridAdapter2 adapter = new PhotoGridAdapter2(activity, activity.content.first_answers.pics);
				activity.firstAnswersGrid.setAdapter(adapter);
				GridViewHeightUtils.adjustHeightForFourColumns(activity.firstAnswersGrid);
				activity.pics.addAll(activity.content.first_answers.pics);
			}
			if (activity.content.homework.state == 2) {
				activity.secondAnswerLayout.setVisibility(View.VISIBLE);
				if (activity.content.second_answers.pics.isEmpty()) {
					activity.allRightView.setVisibility(View.VISIBLE);
				} else {
					activity.allRightView.setVisibility(View.GONE);
					PhotoGridAdapter2 adapter = new PhotoGridAdapter2(activity, activity.content.second_answers.pics);
					activity.secondAnswersGrid.setAdapter(adapter);
					GridViewHeightUtils.adjustHeightForFourColumns(activity.secondAnswersGrid);
					activity.pics.addAll(activity.content.second_answers.pics);
				}
			}
		}
		// The bar starts visible with all three sub-layouts hidden; a student in a state other
		// than 0, 2 or 3 keeps that empty bar.
		activity.bottomBgLayout.setVisibility(View.VISIBLE);
		activity.teacherBottomLayout.setVisibility(View.GONE);
		activity.firstBottomLayout.setVisibility(View.GONE);
		activity.secondBottomLayout.setVisibility(View.GONE);
		// Teachers see three counters; students see nothing when number is 0, the first-upload bar
		// in state 3, the second bar in state 0, and no bar in state 2.
		if (activity.content.homework.answer == 1) {
			if (activity.isTeacher) {
				activity.teacherBottomLayout.setVisibility(View.VISIBLE);
				SpannableString unfinishText = new SpannableString("未完成 " + activity.content.statistics.state3
						+ "人");
				// The span runs from index 4, just past the three-character label and its space,
				// to length-1, just before "人"; for a count of 12, "未完成 12人" has length 7 and the
				// colour covers indices 4 to 5, the digits.
				unfinishText.setSpan(new ForegroundColorSpan(Color.rgb(236, 80, 81)), 4, unfinishText.length() - 1,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				activity.unfinishView.setText(unfinishText);
				SpannableString uncorrectText = new SpannableString("未批改 " + activity.content.statistics.state0
						+ "人");
				uncorrectText.setSpan(new ForegroundColorSpan(Color.rgb(255, 138, 67)), 4, uncorrectText.length() - 1,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				activity.uncorrectView.setText(uncorrectText);
				SpannableString finishText = new SpannableString("已完成 " + activity.content.statistics.state2
						+ "人");
				finishText.setSpan(new ForegroundColorSpan(Color.rgb(76, 175, 130)), 4, finishText.length() - 1,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				activity.finishView.setText(finishText);
			} else if (activity.content.number == 0) {
				activity.bottomBgLayout.setVisibility(View.GONE);
			} else if (activity.content.homework.state == 3) {
				activity.firstBottomLayout.setVisibility(View.VISIBLE);
			} else if (activity.content.homework.state == 0) {
				activity.secondBottomLayout.setVisibility(View.VISIBLE);
			} else if (activity.content.homework.state == 2) {
				activity.bottomBgLayout.setVisibility(View.GONE);
			}
		} else {
			activity.bottomBgLayout.setVisibility(View.GONE);
		}
		// Checked last, so it overrides every bar choice made above.
		if (!activity.spaceEnabled) {
			activity.bottomBgLayout.setVisibility(View.GONE);
		}
		// Sized from pics after all sections have added theirs, so an empty pics list gives an
		// empty array.
		activity.picUrls = new String[activity.pics.size()];
		for (int i = 0; i < activity.pics.size(); i++) {
			activity.picUrls[i] = activity.pics.get(i).url;
		}
		BrowseRecordAdapter2 viewerAdapter = new BrowseRecordAdapter2(activity, activity.content.history);
		activity.viewersGrid.setAdapter(viewerAdapter);
		activity.browseList.setOnClickListener(new HomeworkContentBrowseClickListener(activity));
		activity.browseCountView.setText(activity.content.history.count);
		// A new adapter is built on every call and receives sendView together with the shared
		// replies list.
		activity.replyAdapter = new ReplyListAdapter(activity, activity.content.comments, activity.sendView,
				activity.replies);
		activity.repliesList.setAdapter(activity.replyAdapter);
	}

	/**
	 * Shows the loading overlay, then requests the digest, not the full summary, for the same
	 * class and thread.
	 */
	static void updateHomeworkState(HomeworkContentActivity activity) {
		activity.loadingLayout.setVisibility(View.VISIBLE);
		activity.homeworkController.loadForumsDigest(activity.classId, activity.threadId,
				new HomeworkContentReadCallback(activity));
	}

	// 根据角色和作业状态显示引导遮罩
	static void showMask(HomeworkContentActivity activity) {
		// Teachers get the completion guide whatever the state; a student gets the upload guide in
		// state 3, the correct guide in state 0, and no mask in any other state.
		if (AppNavigator.isTeacherRole()) {
			activity.tipImage.setBackgroundResource(R.drawable.bg_mask_homework_completion);
		} else if (activity.content.homework.state == 3) {
			activity.tipImage.setBackgroundResource(R.drawable.bg_mask_homework_upload);
		} else {
			if (activity.content.homework.state != 0) {
				return;
			}
			activity.tipImage.setBackgroundResource(R.drawable.bg_mask_homework_correct);
		}
		// getHeight returns 0 before the views are laid out, so this only lines up with the title
		// bar once layout has run.
		LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				activity.findViewById(R.id.rl_title_parent).getHeight());
		activity.maskTopLayout.setLayoutParams(topParams);
		LinearLayout.LayoutParams centerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				activity.bottomBgLayout.getHeight() + 5);
		activity.maskCenterImage.setLayoutParams(centerParams);
		activity.maskLayout.setVisibility(View.VISIBLE);
	}
}
