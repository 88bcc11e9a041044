/*
 * Shows one body record: its date, height, weight, eyesight, remark, sender, note, up to nine
 * photos, and below them a list of replies with a send box for new ones. onCreate reads the class
 * and post ids from the intent and inflates the record fields as a list header. It then wires the
 * reply adapter and SendView and calls loadReplies, which hands the request to GrowthController
 * with a callback that holds this activity. The static showDetail copies the detail field into the
 * header views. A local broadcast receiver for ACTION_EDIT_OK is registered in onCreate and
 * removed in onDestroy.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.GrowthController;
import com.belsatra.weixiao6351.model.jentity.BodyDetailEntity;
import com.belsatra.weixiao6351.model.jentity.PicEntity;
import com.belsatra.weixiao6351.model.jentity.SpaceReplyEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.SpaceReplyAdapter;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.SendView;

import java.util.ArrayList;

/**
 * 体检詳情頁面
 *
 */
public class BodyDetailActivity extends BaseActivity {

	TextView timeText;
	TextView heightText;
	TextView weightText;
	TextView leftEyeText;
	TextView rightEyeText;

	TextView remarkText;
	TextView senderText;
	TextView noteText;
	/**
	 * Fixed nine slots, filled from iv_photo_1 to iv_photo_9 in onCreate; showDetail walks exactly
	 * these nine.
	 */
	NetworkImageView[] picViews = new NetworkImageView[9];

	/**
	 * Null until a load fills it, and showDetail does nothing while it is null.
	 */
	BodyDetailEntity detail;

	RelativeLayout loadingLayout;

	private GrowthController bodyController;

	long classId;
	/**
	 * number is read from the intent only for the teacher role and otherwise stays 0. It is passed
	 * both to the detail request and to sendView.pendingId.
	 */
	private long postId, number;

	// 动态
	ListView listView;
	/**
	 * The adapter is built on this same list instance, so clearing it also empties what the
	 * adapter was given.
	 */
	public ArrayList<SpaceReplyEntity> replies = new ArrayList<SpaceReplyEntity>();
	SpaceReplyAdapter adapter;
	private SendView sendView;

	// 加载dialog
	Dialog loadingDialog;

	/**
	 * Clears the old replies first so that a reload does not stack onto the previous list, then
	 * requests the detail for the same class, post and number.
	 */
	final void loadReplies() {
		replies.clear();
		bodyController.loadGrowthDetail(classId, postId, number, new BodyDetailLoadCallback(this));
	}

	// 显示身体记录详情
	static void showDetail(BodyDetailActivity activity) {
		if (activity.detail != null) {
			// Teachers never see the right title-bar button, while other roles get it once a
			// detail has loaded; onCreate keeps it hidden until then.
			if (AppNavigator.isTeacherRole()) {
				activity.setRightTextTitleBarBtnVisable(View.INVISIBLE);
			} else {
				activity.setRightTextTitleBarBtnVisable(View.VISIBLE);
			}
			// dateline holds seconds. Multiplying by the long literal 1000L gives milliseconds in
			// long arithmetic, so a value such as 1500000000 becomes 1500000000000 without int
			// overflow.
			activity.timeText.setText(DateUtils.formatDate(activity.detail.dateline * 1000L));
			activity.heightText.setText(activity.detail.height);
			activity.weightText.setText(activity.detail.weight);
			// When there is no vision object, both eye fields are blanked, so no stale text stays
			// from an earlier load.
			if (activity.detail.vision != null) {
				activity.leftEyeText.setText(activity.detail.vision.left);
				activity.rightEyeText.setText(activity.detail.vision.right);
			} else {
				activity.leftEyeText.setText("");
				activity.rightEyeText.setText("");
			}
			activity.remarkText.setText(activity.detail.remark);
			activity.senderText.setText(activity.detail.username);
			activity.noteText.setText(activity.detail.note);

			// 图片
			ArrayList<PicEntity> pics = activity.detail.pics;
			int size;
			String[] bigPicUrls;
			// With no picture list, size is 0 and the loop below hides all nine views.
			if (pics != null) {
				size = pics.size();
				// Full-size URLs are collected for every picture and passed to each click listener
				// along with its index, while the thumbnail loads from the picture's url field.
				bigPicUrls = new String[size];
				for (int i = 0; i < size; i++) {
					bigPicUrls[i] = pics.get(i).getBigPic();
				}
			} else {
				size = 0;
				bigPicUrls = null;
			}
			// Only the first nine pictures get a view. With 3 pictures, views 0 to 2 show and
			// views 3 to 8 are GONE; with 12, bigPicUrls still holds all 12.
			for (int i = 0; i < 9; i++) {
				if (i < size) {
					activity.picViews[i].setVisibility(View.VISIBLE);
					activity.picViews[i].setDefaultImageResId(R.drawable.img_school_news);
					activity.picViews[i].setErrorImageResId(R.drawable.img_school_news);
					activity.picViews[i].setImageUrl(pics.get(i).url, MainApplication.getImageLoader(),
							new BodyDetailImageCallback(activity));
					activity.picViews[i].setOnClickListener(new ImageClickListener(activity, bigPicUrls, i));
				} else {
					activity.picViews[i].setVisibility(View.GONE);
				}
			}
			activity.adapter.setReplyList(activity.detail.comments);

			// 空间过期提示
			if (AppNavigator.isStudentRole() && activity.detail.status != 1 && activity.detail.status != 2) {
				Dialog dialog = CustomDialogs.createCommonDialog(activity,
						activity.getResources().getString(R.string.space_overdue), "确定", null,
						new BodyDetailFinishListener(activity));
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bodyController = new GrowthController();

		// A missing extra gives 0 for either id.
		classId = getIntent().getLongExtra("cid", 0);
		postId = getIntent().getLongExtra("pid", 0);
		if (AppNavigator.isTeacherRole())
			number = getIntent().getLongExtra("number", 0);
		setContentView(R.layout.activity_body_detail);

		listView = (ListView) findViewById(R.id.lv_list);
		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		// The loading overlay is shown before the first request is sent.
		loadingLayout.setVisibility(View.VISIBLE);

		// 设置header
		View header = LayoutInflater.from(this).inflate(R.layout.header_body_detail, null);

		timeText = (TextView) header.findViewById(R.id.tv_time);
		heightText = (TextView) header.findViewById(R.id.tv_cm);
		weightText = (TextView) header.findViewById(R.id.tv_kg);
		leftEyeText = (TextView) header.findViewById(R.id.tv_left_eye);
		rightEyeText = (TextView) header.findViewById(R.id.tv_right_eye);

		remarkText = (TextView) header.findViewById(R.id.tv_body);
		senderText = (TextView) header.findViewById(R.id.tv_sender);
		noteText = (TextView) header.findViewById(R.id.tv_note);

		picViews[0] = (NetworkImageView) header.findViewById(R.id.iv_photo_1);
		picViews[1] = (NetworkImageView) header.findViewById(R.id.iv_photo_2);
		picViews[2] = (NetworkImageView) header.findViewById(R.id.iv_photo_3);
		picViews[3] = (NetworkImageView) header.findViewById(R.id.iv_photo_4);
		picViews[4] = (NetworkImageView) header.findViewById(R.id.iv_photo_5);
		picViews[5] = (NetworkImageView) header.findViewById(R.id.iv_photo_6);
		picViews[6] = (NetworkImageView) header.findViewById(R.id.iv_photo_7);
		picViews[7] = (NetworkImageView) header.findViewById(R.id.iv_photo_8);
		picViews[8] = (NetworkImageView) header.findViewById(R.id.iv_photo_9);

		// The header is added before setAdapter runs further down, because older ListView versions
		// reject addHeaderView once an adapter is set.
		listView.addHeaderView(header);

		// 动态回复区初始化
		loadingDialog = CustomDialogs.createLoadingDialog(this);
		sendView = (SendView) findViewById(R.id.send_view);
		sendView.setVisibility(View.VISIBLE);
		sendView.setFid(postId);
		sendView.pendingId = number;
		// sendCallBack is set by a field initializer, which runs before onCreate, so it is already
		// non-null here.
		sendView.setCallBack(sendCallBack);
		sendView.init(this, classId, postId, loadingDialog, 8);
		sendView.setIconForCircle();
		sendView.setCircleDetail(true);
		sendView.updateButtons();

		// The adapter gets the shared replies list and the same SendView that posts replies.
		adapter = new SpaceReplyAdapter(this, null, sendView, replies);
		adapter.setLinkColor(R.color.text_growth_body);
		listView.setAdapter(adapter);
		listView.setOnTouchListener(new BodyDetailTouchListener(this));

		updateSubTitleTextBar("身体记录详情", this.getString(R.string.common_send_title), new BodyDetailEditClickListener(this));
		// Hidden until showDetail sets the visibility by role.
		setRightTextTitleBarBtnVisable(View.INVISIBLE);

		// Called only after every header view and the adapter exist, because showDetail writes to
		// all of them.
		loadReplies();

		// 注册通知
		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_EDIT_OK");

		receiver = new BodyDetailEditReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

		UsageReporter.getInstance().report(23015);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Guards against an onCreate that ended before the receiver was assigned.
		if (receiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		}
		bodyController = null;
		// Lets the SendView let go of what it holds once the screen is gone.
		if (sendView != null)
			sendView.release();
	}

	// 发送回复 的 回调函数
	private ResultCallback sendCallBack = new BodyDetailReplyCallback(this);

	private BodyDetailEditReceiver receiver;

}
