/*
 * Shows the feedback conversation screen and sends new messages through the shared
 * FeedbackController. On creation it clears the new-feedback preference flag and binds the input,
 * send button and list to a FeedbackAdapter. It then registers itself as a controller listener and
 * loads the message list on a background thread. Controller callbacks are handed to
 * feedbackHandler as messages rather than touching views directly. The listener registration is
 * undone in onDestroy.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.FeedbackController;
import com.belsatra.weixiao6351.controller.wiki.FeedbackListener;
import com.belsatra.weixiao6351.controller.wiki.RadioNotificationManager;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.FeedbackEntity;
import com.belsatra.weixiao6351.view.adapter.FeedbackAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener, FeedbackListener {
	/**
	 * Resolved once, when the class loads, from the application context; element 0 is the title
	 * used both on creation and on a new intent.
	 */
	public static String[] bottomTitles = MainApplication.getAppContext().getResources().getStringArray(R.array.setting_list_bottom);

	Button sendButton;
	ListView msgList;
	private EditText msgInput;
	FeedbackController feedbackController;
	FeedbackAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_feedback);

		// Opening this screen counts as reading the feedback, so the new-feedback flag is cleared
		// first.
		PreferenceStore.getInstance().setFeedbackNew(false);

		updateSubTitleBar(bottomTitles[0], -1, null);

		sendButton = (Button) findViewById(R.id.btn_send);
		sendButton.setOnClickListener(this);
		sendButton.setEnabled(false);
		msgList = (ListView) findViewById(R.id.list_msg);
		msgInput = (EditText) findViewById(R.id.et_msg);

		msgInput.addTextChangedListener(new FeedbackTextWatcher(this));

		msgList.setOnTouchListener(new FeedbackTouchListener(this));

		RadioNotificationManager.getInstance().cancelNotifications(8);
		feedbackController = FeedbackController.getInstance();
		// Registered before the background load starts, so changes made during loading still
		// arrive; onDestroy must remove it, or the singleton controller keeps a reference to this
		// destroyed activity.
		feedbackController.addListener(this);
		adapter = new FeedbackAdapter(this);

		msgList.setAdapter(adapter);

		// The ongoing notification is posted again in its plain running state.
		RadioNotificationManager.getInstance().showRunningNotification();
		
		// Loading runs off the main thread; the task receives this activity to deliver its result.
		new Thread(new LoadMessageListTask(this), "loadMsgThread").start();

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new intent only refreshes the title; the list is not reloaded.
		updateSubTitleBar(bottomTitles[0], -1, null);
	}

	@Override
	public final void onFeedbackChanged(FeedbackEntity feedback) {
		// The callback may arrive on any thread, so the entity is posted as message 0 with the
		// entity as obj and handled by feedbackHandler.
		feedbackHandler.sendMessage(feedbackHandler.obtainMessage(0, feedback));
	}

	@Override
	protected void onDestroy() {
		if (feedbackController != null) {
			feedbackController.removeListener(this);
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_send:
				String msg = msgInput.getText().toString();
				// Empty text is not sent, but the input is cleared in both cases.
				if (!StringUtils.isEmpty(msg)) {
					feedbackController.sendFeedback(msg);
				}
				if (msgInput != null) {
					msgInput.setText("");
				}
				break;
			default:
				break;
		}
	}

	Handler messageHandler = new FeedbackHandler(this);

	Handler feedbackHandler = new FeedbackMessageHandler(this);
}
