/*
 * Builds the homework form and starts sending it. onCreate sets a title bar whose send button
 * leads to sendTask and prepares PostView for text, photos and a voice note. sendTask validates
 * the form, stores the voice path in sendType and hands the album photos to ImageUploadManager.
 * The photo selection lives in the shared AlbumManager2, which onDestroy empties. The cid, sender
 * and handler fields are read by the upload callback and TaskSendHandler, which finish the send.
 */
package com.belsatra.weixiao6351.view.activity.classes;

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
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.wiki.ForumsController;
import com.belsatra.weixiao6351.controller.wiki.ImageUploadManager;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.PostView;

/**
 * Posts homework to a class without a growth space (extras cid and title): a title, text, photos
 * and a voice note. The photos upload first; TaskSendHandler then sends the homework.
 */
public class TaskSendActivity extends BaseActivity {

	/**
	 * Set to null in onDestroy, so it is only available while the screen is alive.
	 */
	ForumsController sender;

	/**
	 * 0 when the caller gave no cid.
	 */
	long cid;

	/**
	 * The recorded voice file sent with the homework (empty for none).
	 */
	String sendType;

	Dialog loadingDialog;

	EditText titleEdit;

	PostView postView;

	Handler handler = new TaskSendHandler(this);

	/**
	 * Checks the title and the text, then uploads the picked photos. The homework is sent from
	 * TaskSendUploadCallback with the uploaded files.
	 */
	final void sendTask() {
		String title = titleEdit.getText().toString();
		String content = postView.getThreadText();
		// The title is required, and the body needs either text or at least one picked photo.
		if (StringUtils.isEmpty(title)) {
			ToastUtils.showToast(R.string.tip_please_input_title);
		} else if (StringUtils.isEmpty(content) && AlbumManager2.isEmpty()) {
			ToastUtils.showToast(R.string.tip_please_input_homework);
		} else {
			sendType = postView.getVoicePath();
			// The homework's time is the moment it is sent, in seconds.
			String time = "" + System.currentTimeMillis() / 1000;
			loadingDialog.show();
			ImageUploadManager.getInstance().uploadAlbumAsync(AlbumManager2.getPhotos(),
					new TaskSendUploadCallback(this, title, content, time));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutInflater.from(this).inflate(R.layout.activity_task_send, null));
		sender = new ForumsController();
		Intent intent = getIntent();
		cid = intent.getLongExtra("cid", 0);
		String title = intent.getStringExtra("title");
		// A missing or empty title extra falls back to the default send title.
		if (StringUtils.isEmpty(title)) {
			title = getString(R.string.common_send_title);
		}
		updateSubTitleTextBar(title, getString(R.string.common_send_title_right), new TaskSendClickListener(this));
		loadingDialog = CustomDialogs.createLoadingDialog(this);

		titleEdit = (EditText) findViewById(R.id.et_title);
		// The title of the last homework sent is offered again.
		String lastTitle = SettingStore.getInstance().getLastHomeworkTitle();
		if (!StringUtils.isEmpty(lastTitle)) {
			titleEdit.setText(lastTitle);
			// The cursor goes to the end of the prefilled title, so typing adds to it.
			titleEdit.setSelection(lastTitle.length());
		}

		postView = (PostView) findViewById(R.id.post_view);
		postView.initViews(this, false);
		postView.setVoiceWapper((Button) findViewById(R.id.btn_media_voice));
		LinearLayout faceView = (LinearLayout) findViewById(R.id.faceview);
		// The face panel starts hidden; PostView is given the reference so it can toggle the panel
		// later.
		faceView.setVisibility(View.GONE);
		postView.setFaceView(faceView);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// PostView's media is stopped whenever the screen leaves the foreground.
		postView.stopMedia();
	}

	@Override
	protected void onResume() {
		super.onResume();
		postView.focusCurrentMode();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// PostView refreshes for any request code, and the base class handles the result
		// afterwards.
		postView.refreshAdapter(requestCode);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Statuses 1 to 3 make back return PostView to idle; only another status leaves the
		// screen.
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Emptying the shared album selection keeps the next screen that uses it from inheriting
		// these photos.
		AlbumManager2.clear();
		sender = null;
	}
}
