/*
 * Chat input bar that switches between typing, a smiley panel, a second panel (ll_other) and
 * hold-to-talk voice recording, and sends text, image or voice messages. inputMode holds the
 * active state, and every layout change goes through updateInputLayout and updateSendButtons.
 * Helper listener and handler classes each receive this view as owner and read or write its
 * package-private fields, so those fields are shared state. init must run after inflation and
 * before anything else, since it finds the edit field and voice button and creates the recorder
 * and player. setVoiceWapper must run before a recording starts.
 */
package com.belsatra.weixiao6351.view.customview;

import java.util.List;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.media.PttAnimator;
import com.belsatra.weixiao6351.controller.media.PttRecorder;
import com.belsatra.weixiao6351.controller.media.RecordCallback;
import com.belsatra.weixiao6351.controller.media.VoicePlayer;
import com.belsatra.weixiao6351.controller.message.MessageController;
import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.utils.album.AlbumPhoto;
import com.belsatra.weixiao6351.controller.wiki.GroupChatManager;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.GroupMessageEntity;
import com.belsatra.weixiao6351.view.activity.contacts.MsgActivity;
import com.belsatra.weixiao6351.view.activity.other.ImageFolderActivity;

public class SendMessageView extends LinearLayout implements
		View.OnLongClickListener, View.OnTouchListener {
	TextView timeText;
	Context context;
	private ScrollLayout facePager;
	private GridView faceGrid;
	private ImageView faceButton1, faceButton2, faceButton3, faceButton4,
			faceButton5;
	EditText replyEdit;
	Activity activity;
	/**
	 * The modes are 0 text, 1 smiley panel, 2 voice and 3 ll_other panel, as read from
	 * updateInputLayout. collapsePanels and release both put it back to 0.
	 */
	int inputMode;
	long chatId, groupId;
	/**
	 * 0 sends through GroupChatManager with a GroupMessageEntity, and 1 through MessageController
	 * with MsgActivity's user name and avatar. Other values send nothing.
	 */
	int chatType;
	ResultCallback callback;
	Button voiceButton;
	private PttRecorder voiceRecorder;
	private PttAnimator playerListener;
	/**
	 * Path of the recording in progress or just finished. It is set on long press, cleared by
	 * discardVoice and also checked by sendTextMessage.
	 */
	String voicePath;
	/**
	 * Set either by openCamera or from the album selection, and read by sendImageMessage.
	 */
	String imagePath;
	/**
	 * Request code for the album picker; onActivityResult matches results against it.
	 */
	private final int albumRequestCode = 205;
	private VoicePlayer audioPlayer;
	private RelativeLayout voiceWrapper;
	ImageView voiceLevelImage;
	private long lastTimestamp = -1;

	public SendMessageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@SuppressLint("NewApi")
	public SendMessageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * Looks up the five indicator images again on every call and highlights the one at position. A
	 * position outside 0 to 4 leaves every indicator as it was.
	 */
	final void selectFaceTab(int position) {
		faceButton1 = (ImageView) findViewById(R.id.face_iamge_button1);
		faceButton2 = (ImageView) findViewById(R.id.face_iamge_button2);
		faceButton3 = (ImageView) findViewById(R.id.face_iamge_button3);
		faceButton4 = (ImageView) findViewById(R.id.face_iamge_button4);
		faceButton5 = (ImageView) findViewById(R.id.face_iamge_button5);
		switch (position) {
		case 0:
			updateFaceTabs(true, false, false, false, false);
			break;
		case 1:
			updateFaceTabs(false, true, false, false, false);
			break;
		case 2:
			updateFaceTabs(false, false, true, false, false);
			break;
		case 3:
			updateFaceTabs(false, false, false, true, false);
			break;
		case 4:
			updateFaceTabs(false, false, false, false, true);
			break;
		}
	}

	private void updateFaceTabs(boolean b1, boolean b2, boolean b3, boolean b4,
			boolean b5) {
		faceButton1
				.setBackgroundResource(b1 ? R.drawable.icon_pagenumber_press
						: R.drawable.icon_pagenumber_nor);
		faceButton2
				.setBackgroundResource(b2 ? R.drawable.icon_pagenumber_press
						: R.drawable.icon_pagenumber_nor);
		faceButton3
				.setBackgroundResource(b3 ? R.drawable.icon_pagenumber_press
						: R.drawable.icon_pagenumber_nor);
		faceButton4
				.setBackgroundResource(b4 ? R.drawable.icon_pagenumber_press
						: R.drawable.icon_pagenumber_nor);
		faceButton5
				.setBackgroundResource(b5 ? R.drawable.icon_pagenumber_press
						: R.drawable.icon_pagenumber_nor);
	}

	void notifyCallback() {
		if (callback != null) {
			// The callback receives null, so it serves only as a signal.
			callback.onResult(null);
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler sendHandler = new SendMessageInputHandler(this);

	final void postDefaultMessage() {
		// Posts what 0 carrying the edit field as obj, so it is handled later through the
		// handler's queue rather than inside this call.
		final Message message = sendHandler.obtainMessage(0, replyEdit);
		sendHandler.sendMessage(message);
	}

	// In text mode the input handler is notified, otherwise the soft keyboard is hidden
	void updateSoftInput() {
		if (inputMode == 0) {
			postDefaultMessage();
		} else {
			// Only reached outside text mode. It needs activity from init and does nothing when
			// the input method manager reports itself inactive.
			InputMethodManager inputManager = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (inputManager != null && inputManager.isActive()) {
				inputManager.hideSoftInputFromWindow(activity.getWindow()
						.peekDecorView().getWindowToken(), 0);
			}
		}
	}

	private void sendImageMessage() {
		// An empty path and a file no longer on disk both stop here with a toast, so nothing is
		// sent for an absent picture.
		if (StringUtils.isEmpty(imagePath) || !StorageFileUtils.fileExists(imagePath)) {
			ToastUtils.showToast("图片不存在了");
			return;
		}
		// In group chat the message id comes from the group id and the current time. Type 1 marks
		// the picture here, as 0 marks text in sendTextMessage and 2 marks voice in
		// VoiceMessageHandler.
		if (chatType == 0) {
			GroupMessageEntity imageMessageEntity = new GroupMessageEntity();
			imageMessageEntity.gid = groupId;
			imageMessageEntity.cid = chatId;
			imageMessageEntity.uid = PreferenceStore.getInstance()
					.getUidLong();
			imageMessageEntity.type = 1;
			imageMessageEntity.path = imagePath;
			imageMessageEntity.message = "";
			imageMessageEntity.msgid = MessageController.getInstance()
					.generateMsgId(groupId,
							System.currentTimeMillis());
			GroupChatManager.getInstance().sendMessage(
					imageMessageEntity);
		} else if (chatType == 1) {
			// For chatType 1 the same 1 is passed as the attachment kind, and a usage event is
			// reported after sending.
			MessageController.getInstance().sendAttachment(groupId,
					1, imagePath,
					MsgActivity.userName, MsgActivity.userAvatar);
			UsageReporter.getInstance()
					.report(9009);
		}
	}

	final void updateInputLayout() {
		// Button visibility is settled first, and everything after depends only on inputMode, so
		// this must be called after each mode change. For example, mode 3 shows the edit field,
		// the face button with its normal icon, btn_other with the keyboard icon and the ll_other
		// panel.
		updateSendButtons();
		if (inputMode == 2) {// 语音
			voiceButton.setText(R.string.media_record_press_to_talk);
			voiceButton.setVisibility(View.VISIBLE);
			replyEdit.setVisibility(View.GONE);
		} else {
			voiceButton.setVisibility(View.GONE);
			replyEdit.setVisibility(View.VISIBLE);
		}
		if (inputMode == 0) {
			replyEdit.setFocusable(true);
			replyEdit.setFocusableInTouchMode(true);
			// Focus is requested only in text mode; other modes leave focus where it is.
			replyEdit.requestFocus();
		}

		if (inputMode == 2) {// 语音
			findViewById(R.id.btn_face).setVisibility(View.GONE);
		} else {
			if (inputMode == 1) {// 表情
				findViewById(R.id.btn_face).setVisibility(View.VISIBLE);
				findViewById(R.id.btn_face).setBackgroundResource(
						R.drawable.sel_btn_send_keyboard);
			} else {
				findViewById(R.id.btn_face).setVisibility(View.VISIBLE);
				findViewById(R.id.btn_face).setBackgroundResource(
						R.drawable.sel_btn_send_face);
			}
		}

		if (inputMode == 2) {// 语音
			findViewById(R.id.btn_other).setVisibility(View.GONE);
		} else {
			if (inputMode == 3) {// 其他
				findViewById(R.id.btn_other).setVisibility(View.VISIBLE);
				findViewById(R.id.btn_other).setBackgroundResource(
						R.drawable.sel_btn_send_keyboard);
			} else {
				findViewById(R.id.btn_other).setVisibility(View.VISIBLE);
				findViewById(R.id.btn_other).setBackgroundResource(
						R.drawable.sel_btn_send_other);
			}
		}
		if (inputMode == 1) {
			findViewById(R.id.faceview).setVisibility(View.VISIBLE);
			findViewById(R.id.ll_other).setVisibility(View.GONE);
		} else if (inputMode == 3) {
			findViewById(R.id.faceview).setVisibility(View.GONE);
			findViewById(R.id.ll_other).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.faceview).setVisibility(View.GONE);
			findViewById(R.id.ll_other).setVisibility(View.GONE);
		}
	}

	void openAlbum() {
		// Single choice is switched on and earlier picks are cleared before the picker opens,
		// since onActivityResult takes only the first stored photo.
		AlbumManager2.setSingleChoice(true);
		AlbumManager2.clear();
		Intent intent = new Intent(activity, ImageFolderActivity.class);
		// The host activity has to forward its onActivityResult to this view for the album result
		// to be sent.
		activity.startActivityForResult(intent, albumRequestCode);
	}

	final void updateSendButtons() {
		// Afterwards exactly one of the send, mic and keyboard buttons is visible. INVISIBLE
		// rather than GONE keeps their slot, so the bar does not shift. Voice mode shows the
		// keyboard button, an empty field the mic and any text the send button.
		if (inputMode == 2) {// 语音
			findViewById(R.id.btn_send).setVisibility(View.INVISIBLE);
			findViewById(R.id.btn_mic).setVisibility(View.INVISIBLE);
			findViewById(R.id.btn_keyboard).setVisibility(View.VISIBLE);
		} else {
			if (0 == replyEdit.length()) {
				findViewById(R.id.btn_mic).setVisibility(View.VISIBLE);
				findViewById(R.id.btn_send).setVisibility(View.INVISIBLE);
				findViewById(R.id.btn_keyboard).setVisibility(View.INVISIBLE);
			} else {
				findViewById(R.id.btn_send).setVisibility(View.VISIBLE);
				findViewById(R.id.btn_mic).setVisibility(View.INVISIBLE);
				findViewById(R.id.btn_keyboard).setVisibility(View.INVISIBLE);
			}
		}
	}

	void openCamera() {
		// The returned path is kept so that a later onActivityResult with request code 1001 and
		// RESULT_OK sends that file.
		imagePath = ImageUtils.takePhoto(activity, 12);
	}

	private final int msgVoiceLevel = 110;
	private final int msgRecordDone = 111;
	private final int msgRecordCancel = 112;

	final void hideVoiceWrapper() {
		// Does nothing before setVoiceWapper has run or when the overlay is already hidden.
		if (voiceWrapper != null && voiceWrapper.getVisibility() == View.VISIBLE) {
			voiceWrapper.setVisibility(View.GONE);
		}
	}

	// Simulates a press of the delete key in the input field
	void deleteInputChar() {
		KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
		replyEdit.onKeyDown(KeyEvent.KEYCODE_DEL, event);
	}

	void discardVoice() {
		hideVoiceWrapper();
		// Clearing voicePath matters because sendTextMessage treats a non-empty voicePath as
		// content.
		StorageFileUtils.deleteFile(voicePath);
		voicePath = null;
	}

	/**
	 * Created in init, so it is null until then. It handles the codes 110 and 111 used by
	 * VoiceMessageHandler.
	 */
	@SuppressLint("HandlerLeak")
	Handler voiceHandler;

	/**
	 * Null until init has created it.
	 */
	public final VoicePlayer getAudioPlayer() {
		return audioPlayer;
	}

	private OnTouchListener editTouchListener = new SendMessageTouchListener(this);

	public final void onActivityResult(int requestCode, int resultCode) {
		// The album branch ignores resultCode and sends only when the picker left a selection. The
		// camera branch needs RESULT_OK and reuses the path stored by openCamera.
		if (requestCode == albumRequestCode) {
			if (!AlbumManager2.isEmpty()) {
				List<AlbumPhoto> photos = AlbumManager2.getPhotos();
				imagePath = photos.get(0).path;
				sendImageMessage();
			}
		} else if (requestCode == 1001
				&& resultCode == Activity.RESULT_OK) {
			sendImageMessage();
		}
	}

	public final void init(Activity activity, final long chatId,
			final long groupId, final int chatType) {
		this.chatType = chatType;
		this.chatId = chatId;
		this.groupId = groupId;
		this.activity = activity;
		// The edit field and its watcher are set up first, because updateSendButtons and the send
		// paths all read replyEdit.
		replyEdit = (EditText) findViewById(R.id.et_reply);
		replyEdit.addTextChangedListener(new InputTextWatcher(this));
		replyEdit.setOnTouchListener(editTouchListener);
		voiceHandler = new VoiceMessageHandler(this);
		voiceButton = (Button) findViewById(R.id.btn_media_voice);
		voiceButton.setOnTouchListener(this);
		voiceButton.setOnLongClickListener(this);
		voiceRecorder = new PttRecorder(context);
		audioPlayer = new VoicePlayer();
		playerListener = new PttAnimator();
		// The smiley pager is built only on the first call, so repeated init calls add no extra
		// pages. Its five grids match the page count of 5 and the five indicator images used by
		// selectFaceTab.
		if (facePager == null) {
			facePager = (ScrollLayout) findViewById(R.id.scr);
			facePager.setPageCount(5);

			if (faceGrid != null) {
				facePager.removeAllViews();
			}
			for (int i = 0; i < 5; i++) {
				faceGrid = new GridView(context);
				faceGrid.setHorizontalSpacing(8);
				faceGrid.setVerticalSpacing(8);
				facePager.addView(faceGrid);
			}
			selectFaceTab(0);

			facePager.setPageListener(new SendMessageCallback(this));
			// Only ids that resolve to an ImageView in this layout get the smiley click listener;
			// the others are skipped.
			for (int id : SmileyManager.smileyButtonIds) {
				View view = findViewById(id);
				if (view != null && view instanceof ImageView) {
					view.setOnClickListener(faceClickListener);
				}
			}
		}
		// The toolbar buttons are rewired on every call, all to one shared click listener.
		findViewById(R.id.btn_mic).setOnClickListener(clickListener);
		findViewById(R.id.btn_face).setOnClickListener(clickListener);
		findViewById(R.id.btn_keyboard).setOnClickListener(clickListener);
		findViewById(R.id.btn_send).setOnClickListener(clickListener);
		findViewById(R.id.btn_other).setOnClickListener(clickListener);
		findViewById(R.id.btn_photo).setOnClickListener(clickListener);
		findViewById(R.id.btn_camera).setOnClickListener(clickListener);
	}

	void sendTextMessage() {
		String text = replyEdit.getText().toString();
		// A send is refused only when both the whitespace-stripped text and voicePath are empty.
		// For example, "  " with no recording shows a tip, while " hi" is sent as typed, spaces
		// included.
		if (StringUtils.isEmpty(MsgActivity.removeWhitespace(text))
				&& StringUtils.isEmpty(voicePath)) {
			ToastUtils.showToast(context.getString(R.string.tip_please_input_reply));
		} else {
			if (chatType == 0) {
				GroupMessageEntity textMessageEntity = new GroupMessageEntity();
				textMessageEntity.gid = groupId;
				textMessageEntity.cid = chatId;
				textMessageEntity.uid = PreferenceStore.getInstance()
						.getUidLong();
				textMessageEntity.type = 0;
				textMessageEntity.message = text;
				textMessageEntity.msgid = MessageController.getInstance()
						.generateMsgId(groupId,
								System.currentTimeMillis());
				// Group text goes through submitMessage, whereas sendImageMessage uses
				// sendMessage.
				GroupChatManager.getInstance().submitMessage(
						textMessageEntity);
			} else if (chatType == 1) {
				MessageController.getInstance().sendText(text, groupId,
						MsgActivity.userName, MsgActivity.userAvatar);
				UsageReporter.getInstance()
						.report(9009);
			}
			// The field is cleared after every accepted attempt, and through the watcher this
			// switches the bar back to the mic button.
			replyEdit.setText("");
		}
	}

	private OnClickListener clickListener = new SendMessageClickListener(this);

	public void setCallback(ResultCallback callback) {
		this.callback = callback;
	}

	public final boolean collapsePanels() {
		// Returns true only when a smiley or ll_other panel was open and has been folded back into
		// text mode. This lets onBackPressed tell the host whether the back press was used.
		boolean result = false;
		if (inputMode == 1 || inputMode == 3) {
			inputMode = 0;
			updateInputLayout();
			result = true;
		}
		return result;
	}

	private OnClickListener faceClickListener = new FaceClickListener(this);

	public void setVoiceWapper(RelativeLayout voiceWrapper,
			ImageView voiceImage) {
		this.voiceWrapper = voiceWrapper;
		this.voiceLevelImage = voiceImage;
        // voiceWrapper must be non-null here and contain time_text, which VoiceMessageHandler
        // later writes into.
        timeText = (TextView) this.voiceWrapper.findViewById(R.id.time_text);
	}

	public final void registerPlayerListener() {
		audioPlayer.addListener(playerListener);
	}

	public final void release() {
		// Stops playback, cancels a running recording and detaches listeners before resetting to
		// text mode. It requires init to have run, since voiceRecorder is used without a null
		// check.
		if(audioPlayer != null && audioPlayer.isPlaying()) {
			audioPlayer.stop();
		}
		if (voiceRecorder.isRecording()) {
			voiceRecorder.cancel();
		}
		if (audioPlayer != null) {
			audioPlayer.removeListener(playerListener);
		}
		voiceRecorder.clearListener();
		inputMode = 0;
        updateInputLayout();
	}

	public final boolean onBackPressed() {
		return collapsePanels();
	}

	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
		case R.id.btn_media_voice: {
			// Starts recording into a fresh temporary path and keeps the screen on until the
			// finger lifts in onTouch. Both init and setVoiceWapper must have run.
			voiceWrapper.setVisibility(View.VISIBLE);
			voiceRecorder.setListener(recordListener);
			voicePath = StorageFileUtils.createTempPath();
			voiceRecorder.start(voicePath);
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			voiceButton.setText(R.string.media_record_up_over);
			LogUtils.d("robin", "[ start record ]");
			break;
		}
		default:
			break;
		}
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.btn_media_voice:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				break;
			case MotionEvent.ACTION_MOVE:
				// A negative y means the finger has moved above the button's top edge, which is
				// the cancel gesture.
				float moveY = event.getY();
				/* 如果手指上划表示取消录音 */
				if (moveY < 0) {
					voiceButton.setText("手指松开取消录音");
				} else {
					voiceButton.setText(R.string.media_record_up_over);
				}
				break;
			case MotionEvent.ACTION_UP:
				float upY = event.getY();
				activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				// Lifting above the button cancels; lifting anywhere else stops and sends. The
				// keep-screen-on flag is cleared in both cases.
				if (upY < 0) {
					voiceRecorder.cancel();
				} else {
					voiceRecorder.stopAndSend();
				}
				voiceRecorder.clearListener();
				hideVoiceWrapper();
				LogUtils.d("robin", "[ stop record ]");
				voiceButton.setText(R.string.media_record_press_to_talk);
				break;
			case MotionEvent.ACTION_CANCEL:
				// The system has taken the gesture away. The canceled label stays for 400 ms
				// before cancelHandler restores the press-to-talk text.
				voiceRecorder.cancel();
				voiceButton.setText("录音已取消");
				cancelHandler.sendEmptyMessageDelayed(0, 400);
				break;
			}
			break;
		default:
			break;
		}
		// Returning false lets the button's own touch handling continue, and that handling is what
		// detects the long press that starts recording.
		return false;
	}

	@SuppressLint("HandlerLeak")
	private Handler cancelHandler = new RecordResetHandler(this);

	/**
	 * Registered on the recorder at each long press and cleared when the gesture ends or in
	 * release.
	 */
	private RecordCallback recordListener = new SendMessageRecordCallback(this);
}
