/*
 * A screen for writing a new thread: a title field plus a PostView that handles text, voice
 * recording, a face box and picked images. Sending starts from ForumsSendClickListener2 on the
 * title bar. getInputText, getMediaPath and isPostEmpty expose what the PostView holds, and
 * ForumsSendHandler is built holding this activity. A static isSavedState flag tells a recreated
 * instance and onDestroy whether a state save happened, so the shared AlbumManager2 selection is
 * cleared only on a real exit.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.wiki.ForumsController;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.PostView;

public class ForumsSendActivity extends BaseActivity {
	
	/**
	 * Static, so it outlives one instance: it is set true in onSaveInstanceState and false in
	 * onResume. A destroy right after a save keeps the image selection, and the next instance
	 * passes the flag to initViews.
	 */
	private static boolean isSavedState;
	
	EditText titleEdit;
	PostView postView;

	Dialog dialog;
	
	ForumsController forumsApi;
	
	/**
	 * 帖子标题
	 */
	String subject;

	/**
	 * 发帖的handler
	 */
	Handler handler = new ForumsSendHandler(this);

	String getInputText() {
		return postView.getThreadText();
	}

	/**
	 * 文字、媒体和已选图片都为空时返回true
	 */
	boolean isPostEmpty() {
		// True only when all three are empty; a picked image alone makes the post non-empty.
		return StringUtils.isEmpty(postView.getThreadText()) && StringUtils.isEmpty(postView.getVoicePath())
				&& AlbumManager2.isEmpty();
	}

	String getMediaPath() {
		return postView.getVoicePath();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		postView.refreshAdapter(requestCode);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onBackPressed() {
		// Statuses 1 to 3 return PostView to idle instead of closing; any other status leaves the
		// screen.
		switch (postView.getStatus()) {
		case 1:
		case 2:
		case 3:{
			postView.resetToIdle();
		}break;
		default:{
			super.onBackPressed();
		}break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		View contentView = LayoutInflater.from(this).inflate(R.layout.activity_forums_send, null);
		
		this.forumsApi = new ForumsController();
		setContentView(contentView);
		updateSubTitleTextBar(getString(R.string.common_send_title), getString(R.string.common_send_title_right), new ForumsSendClickListener2(this));
		titleEdit = (EditText) findViewById(R.id.et_title);
	
		dialog = CustomDialogs.createLoadingDialog(this);
		
		// 显示界面
		postView = (PostView)findViewById(R.id.post_view);
		postView.initViews(this, isSavedState);
		
		// 点击输入框，切换到输入模式
		titleEdit.setOnTouchListener(postView.getInputTouchListener());
		
		// 1. 语音录入
		Button voiceBtn = (Button) findViewById(R.id.btn_media_voice);
		postView.setVoiceWapper(voiceBtn);
		
		// 2. 表情BOX
		LinearLayout faceView = (LinearLayout)findViewById(R.id.faceview);
		faceView.setVisibility(View.GONE);
		postView.setFaceView(faceView);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared only when no save preceded this destroy, so a recreated screen keeps its picked
		// images.
		if(!isSavedState) {
			AlbumManager2.clear(); // 清空选择列表
		}
		
		this.forumsApi = null;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops media playback whenever the screen leaves the foreground.
		postView.stopMedia();
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		
		// 恢复输入状态
		postView.restoreState(savedInstanceState);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// 设置默认焦点
		postView.focusCurrentMode();
		
		// Once resumed, any saved state has been used, so a later destroy clears the album
		// selection.
		isSavedState = false;
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		postView.saveState(outState);
		isSavedState = true;
	}
	
}
