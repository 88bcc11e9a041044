/*
 * Hosts the composer for a new class thread. A PostView collects the title, body, voice and emoji
 * input, and the title-bar submit button goes to a listener that receives this activity. The
 * package-visible getters and isPostEmpty let that listener and the handler read the draft. The
 * static instanceSaved flag links the lifecycle methods. onSaveInstanceState sets it, onResume
 * clears it, onCreate passes it to PostView, and onDestroy keeps the AlbumManager2 pictures only
 * while it is true.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.wiki.ForumsController;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.PostView;

public class ClassThreadSendActivity extends BaseActivity {
	/**
	 * The flag is static, so one destroyed after a state save and its re-created instance share
	 * it. That is how the re-created instance learns it is a restore.
	 */
	private static boolean instanceSaved = false;
	Dialog progressDialog;
	PostView postView;

	long classId;
	String subject;

	ForumsController forumsController;

	String getPostVoicePath() {
		return postView.getVoicePath();
	}

	String getPostContent() {
		return postView.getThreadText();
	}

	// 文字均为空且相册中无内容时返回true
	boolean isPostEmpty() {
		// True only if the body, the title and the album are all empty. Any picture in the album
		// makes it false.
		return StringUtils.isEmpty(postView.getThreadText())
				&& StringUtils.isEmpty(postView.getTitleText())
				&& AlbumManager2.isEmpty();
	}

	String getPostSubject() {
		return postView.getTitleText();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutInflater.from(this).inflate(
				R.layout.activity_class_thread_send, null));
		forumsController = new ForumsController();
		Intent i = getIntent();
		classId = i.getLongExtra("cid", 0);

		updateSubTitleTextBar(getString(R.string.common_send_title),
				getString(R.string.common_send_title_right),
				new ClassThreadSubmitListener(this));
		progressDialog = CustomDialogs.createLoadingDialog(this);
		postView = (PostView) findViewById(R.id.post_view);
		// instanceSaved is true here only after a state save, because onResume resets it each time
		// the screen returns.
		postView.initViews(this, instanceSaved);

		Button voiceWapper = (Button) findViewById(R.id.btn_media_voice);
		postView.setVoiceWapper(voiceWapper);

		LinearLayout faceView = (LinearLayout) findViewById(R.id.faceview);
		faceView.setVisibility(View.GONE);

		postView.setFaceView(faceView);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (!instanceSaved) {
			AlbumManager2.clear();
		}
		forumsController = null;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Playback or recording is stopped whenever the screen leaves the foreground.
		postView.stopMedia();
	}

	@Override
	protected void onResume() {
		super.onResume();

		postView.focusCurrentMode();

		instanceSaved = false;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		postView.saveState(outState);
		instanceSaved = true;
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		postView.restoreState(savedInstanceState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		postView.refreshAdapter(requestCode);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Statuses 1 to 3 return the composer to idle instead of closing. Every other status
		// closes through the default back handling.
		switch (postView.getStatus()) {
			case 1:
			case 2:
			case 3:
				postView.resetToIdle();
				break;
			default:
				super.onBackPressed();
				break;
		}
	}

	Handler handler = new ClassThreadSendHandler(this);
}
