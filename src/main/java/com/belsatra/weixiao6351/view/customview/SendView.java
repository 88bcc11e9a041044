/*
 * A reply composer bar that lets the user write text with smileys, attach one album picture or
 * record a voice clip, then send the reply. init must run before anything else, because it looks
 * up the child views, installs the listeners and creates the handlers, recorder and player that
 * the other methods use. Clicks reach handleButtonClick through small listener objects that call
 * the static package-level bridges, and a send passes through ImageUploadManager to
 * SendViewDataCallback along with the text and the reply-target tag. Panel mode, paths and the
 * preview are saved to a Bundle and rebuilt by replaying the last button id, while fid picks
 * between the full and the send-only button layout.
 */
package com.belsatra.weixiao6351.view.customview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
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
import com.belsatra.weixiao6351.controller.media.PttAnimator;
import com.belsatra.weixiao6351.controller.media.PttRecorder;
import com.belsatra.weixiao6351.controller.media.RecordCallback;
import com.belsatra.weixiao6351.controller.media.VoicePlayer;
import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.ForumsController;
import com.belsatra.weixiao6351.controller.wiki.GrowthController;
import com.belsatra.weixiao6351.controller.wiki.ImageUploadManager;
import com.belsatra.weixiao6351.controller.wiki.NewsController;
import com.belsatra.weixiao6351.controller.wiki.SchoolCircleApi;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ForumsReplyEntity;
import com.belsatra.weixiao6351.model.jentity.NewsReplyItemEntity;
import com.belsatra.weixiao6351.view.activity.contacts.MsgActivity;
import com.belsatra.weixiao6351.view.activity.other.ImageFolderActivity;

import java.io.File;
import java.io.ByteArrayOutputStream;

public class SendView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener,
		View.OnTouchListener {

	long threadId;
	/**
	 * Set in init and saved under the "cid" key so restoreState can bring it back.
	 */
	long circleId;

	/**
	 * Values 7 to 9 get a role-based default hint in updateHint when no hint text is given; saved
	 * under "type".
	 */
	public int replyType;

	/**
	 * Found in init and capped at 500 characters; almost every method dereferences it, so init has
	 * to run first.
	 */
	EditText inputEdit;
	/***
	 * The media content we can send , including text , image and voice
	 */

	String picPath;
	/**
	 * Path of the recorded voice file, created in onLongClick; a non-empty value alone lets a send
	 * go through even with no text.
	 */
	String pttPath;

	/**
	 * Built lazily the first time the face panel opens; the null check keeps the five grid pages
	 * from being added twice.
	 */
	private ScrollLayout faceScroll;
	private GridView faceGrid;
	ImageView picView;
	ImageView deletePicView;
	LinearLayout voiceLayout;
	Button voiceButton;
	/**
	 * Recording overlay supplied by setVoiceWapper; onLongClick shows it without a null check, so
	 * setVoiceWapper must be called before the first long press.
	 */
	private RelativeLayout voiceWrapper;

	private ImageView hornIcon;
	ImageView deleteMediaButton;
	TextView pttLengthText;
	/***
	 * The last time you click current button
	 */
	private int lastButtonId;

	ResultCallback callBack;

	/**
	 * Created in init; restoreState posts msgRestoreFocus to it when a voice path survived the
	 * restore.
	 */
	Handler inputHandler;

	ForumsController dataController;

	SchoolCircleApi noticeController;

	NewsController voiceController;

	/**
	 * Supplied by init and shown as soon as a send begins, before the asynchronous upload.
	 */
	private Dialog sendDialog;

	TextView timeText;

	public long pendingId;

	public SendView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only the context is stored here; view lookups wait for init, because the children have
		// to be inflated before findViewById can find them.
		this.context = context;
	}

	@SuppressLint("NewApi")
	public SendView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * Null until init; hideKeyboard, the album launch and the screen-on flag handling all
	 * dereference it.
	 */
	Activity activity = null;

	Context context;

	/**
	 * Used both to launch the album activity and to pick the matching branch in onPhotoPicked.
	 */
	private final int albumRequestCode = 205;
	private Bitmap bitmap;
	/**
	 * Downscaled preview of the picked photo; this one, not the full bitmap, is put in the saved
	 * Bundle.
	 */
	private Bitmap bitmapLow;
	/**
	 * -1 selects the full button layout in updateButtons; any other value gives the send-only
	 * layout and makes a send hide the bar.
	 */
	long fid = -1;

	private OnTouchListener inputTouchListener = new SendViewTouchListener(this);

	// Hides the voice recording overlay and deletes the recorded file
	static void discardVoice(SendView view) {
		view.hideVoiceWrapper();
		StorageFileUtils.deleteFile(view.pttPath);
		view.pttPath = null;
	}

	/**
	 * Clears the voice path and always returns null.
	 */
	static String resetPttPath(SendView view) {
		view.pttPath = null;
		return null;
	}

	/**
	 * Does nothing when the input method service is missing or not active; otherwise hides the
	 * keyboard using the window token of the activity's decor view.
	 */
	private static void hideKeyboard(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			if (imm.isActive()) {
				// 隐藏输入法
				imm.hideSoftInputFromWindow(activity.getWindow().peekDecorView().getWindowToken(), 0);
			}
		}
	}

	/**
	 * Static bridge that lets the separate listener classes reach the private handleButtonClick.
	 */
	static void performButtonClick(SendView view, int id) {
		view.handleButtonClick(id);
	}

	// Converts smiley codes around the newly typed text into images
	static void convertSmileys(SendView view, CharSequence text, int start, int before, int count) {
		if (before == 0 && count > 0) {
			int end = start + count + 4 > text.length() ? text.length() : start + count + 4;
			int begin = start - 4 > 0 ? start - 4 : 0;
			SpannableStringBuilder builder = new SpannableStringBuilder();
			if (SmileyManager.getInstance().appendSmileys(text, builder, begin, end) > 0) {
				view.inputEdit.setText(builder);
				view.inputEdit.setSelection(start + count);
			}
		}
	}

	/**
	 * Each flag selects the pressed or the normal page-dot drawable for one of the five page
	 * indicators.
	 */
	private void setFaceButtonStates(boolean face_iamge_page1, boolean face_iamge_page2,
									 boolean face_iamge_page3, boolean face_iamge_page4, boolean face_iamge_page5) {
		faceButton1.setBackgroundResource(face_iamge_page1 ? R.drawable.icon_pagenumber_press : R.drawable.icon_pagenumber_nor);
		faceButton2.setBackgroundResource(face_iamge_page2 ? R.drawable.icon_pagenumber_press : R.drawable.icon_pagenumber_nor);
		faceButton3.setBackgroundResource(face_iamge_page3 ? R.drawable.icon_pagenumber_press : R.drawable.icon_pagenumber_nor);
		faceButton4.setBackgroundResource(face_iamge_page4 ? R.drawable.icon_pagenumber_press : R.drawable.icon_pagenumber_nor);
		faceButton5.setBackgroundResource(face_iamge_page5 ? R.drawable.icon_pagenumber_press : R.drawable.icon_pagenumber_nor);
	}

	private LinearLayout.OnClickListener clickListener = new SendViewIdClickListener(this);

	/**
	 * Central dispatcher for the bar's buttons; restoreState also calls it to replay the saved
	 * mode.
	 */
	private void handleButtonClick(int id) {
		switch (id) {
			case R.id.btn_face:
				// The face button toggles the panel: when it is open it closes and the keyboard
				// focus is requested again, otherwise the keyboard is hidden and the panel opens.
				if (findViewById(R.id.faceview).getVisibility() == View.VISIBLE) {
					hideFace();
					refreshFocus();
				} else {
					hideKeyboard(activity);
					findViewById(R.id.faceview).setVisibility(View.VISIBLE);

					inputEdit.setFocusable(true);
					inputEdit.setFocusableInTouchMode(true);
					inputEdit.requestFocus();
					// One-time build: five GridView pages, the page-0 indicator, a page-change
					// listener and click handlers on the smiley buttons.
					if (faceScroll == null) {
						faceScroll = (ScrollLayout) findViewById(R.id.scr);
						faceScroll.setPageCount(5);
						if (faceGrid != null) {
							faceScroll.removeAllViews();
						}
						for (int i = 0; i < 5; i++) {
							faceGrid = new GridView(context);
							faceGrid.setHorizontalSpacing(8);
							faceGrid.setVerticalSpacing(8);
							faceScroll.addView(faceGrid);
						}

						updateFacePage(0);

						faceScroll.setPageListener(new SendViewCountCallback(this));
						for (int i = 0; i < SmileyManager.smileyButtonIds.length; i++) {
							View btn = findViewById(SmileyManager.smileyButtonIds[i]);

							// Only views that exist and are ImageViews get the smiley click
							// listener; other ids in the table are skipped.
							if (btn != null
									&& btn instanceof ImageView) {

								btn.setOnClickListener(faceClickListener);
							}
						}
					}
				}
				// Whichever way the face panel went, the bar returns to text mode with the icon
				// panel closed and the buttons refreshed.
				hideIcons();
				showTextInput();
				updateButtons();
				break;
			case R.id.iv_pic_add:
				// The album selection is cleared and limited to one photo before launch; the
				// result is read in onPhotoPicked under the same request code.
				AlbumManager2.setSingleChoice(true);
				AlbumManager2.clear();
				Intent intent = new Intent(activity, ImageFolderActivity.class);
				activity.startActivityForResult(intent, albumRequestCode);
				updateButtons();
				break;
			case R.id.btn_mic:
				showVoiceInput();
				hideIcons();
				hideFace();
				break;
			case R.id.btn_keyboard:
				showTextInput();
				hideIcons();
				hideFace();
				updateButtons();
				refreshFocus();
				break;
			// Sends the reply, or shows a prompt when there is nothing to send.
			case R.id.btn_send:
				String content = inputEdit.getText().toString();
				// Sending is refused only when text (after removeWhitespace), voice and album selection
				// are all empty.
				if (StringUtils.isEmpty(MsgActivity.removeWhitespace(content)) && StringUtils.isEmpty(pttPath)
						&& AlbumManager2.isEmpty()) {
					ToastUtils.showToast(context.getString(R.string.tip_please_input_reply));
				} else {
					sendDialog.show();
					// Reply-target id set by setReplyTarget, replyToForum or replyToNews; it is
					// read here, before setReplyTarget below can clear it.
					String tag = (String) inputEdit.getTag();

					if (circleDetail) {
						// Resets the target to none in circle-detail mode; setReplyTarget skips
						// the reset when the current uid equals -1.
						setReplyTarget(-1, "", 0);
					} else if (fid != -1) {
						hide();
					}

					if (isFaceShowing()) {
						hideFace();
					}

					// picPath may be empty when only text or voice is sent; the upload result goes
					// to SendViewDataCallback together with the captured text and tag.
					ImageUploadManager.getInstance().loadAsync(picPath, new SendViewDataCallback(this, content, tag));
				}
				updateButtons();
				break;
			case R.id.btn_add:
				showIconPanel();
				updateButtons();

				focusPicView();
				break;
		}
		// The album and send ids are not recorded, so replaying lastButtonId in restoreState never
		// relaunches the album or sends again.
		if (id != R.id.iv_pic_add && id != R.id.btn_send) {
			lastButtonId = id;
		}

	}

	private LinearLayout.OnClickListener faceClickListener = new EmojiKeyListener(this);

	/**
	 * An explicit hint is used as given; for reply types 7 to 9 an empty hint is replaced with
	 * text that depends on the user's role.
	 */
	private void updateHint(String hintText) {
		if (StringUtils.isEmpty(hintText) && replyType >= 7 && replyType <= 9) {
			if (AppNavigator.isTeacherRole()) {
				hintText = "您可在这里与学生/家长留言互动哦！";
			} else {
				hintText = "您可在这里与班主任留言互动哦！";
			}
		}

		inputEdit.setHint(hintText);
	}

	private TextWatcher textWatcher = new InputTextWatcher2(this);

	private ImageView faceButton1;
	private ImageView faceButton2;
	private ImageView faceButton3;
	private ImageView faceButton4;
	private ImageView faceButton5;

	/**
	 * Fetches the five indicator views again on each call and highlights the given page; pages
	 * outside 0 to 4 leave the indicators as they are.
	 */
	final void updateFacePage(int page) {
		faceButton1 = (ImageView) findViewById(R.id.face_iamge_button1);
		faceButton2 = (ImageView) findViewById(R.id.face_iamge_button2);
		faceButton3 = (ImageView) findViewById(R.id.face_iamge_button3);
		faceButton4 = (ImageView) findViewById(R.id.face_iamge_button4);
		faceButton5 = (ImageView) findViewById(R.id.face_iamge_button5);
		switch (page) {
			case 0:
				setFaceButtonStates(true, false, false, false, false);
				break;
			case 1:
				setFaceButtonStates(false, true, false, false, false);
				break;
			case 2:
				setFaceButtonStates(false, false, true, false, false);
				break;
			case 3:
				setFaceButtonStates(false, false, false, true, false);
				break;
			case 4:
				setFaceButtonStates(false, false, false, false, true);
				break;
			default:
				break;
		}
	}

	// Simulates a press of the delete key in the input field
	static void deleteOneChar(SendView view) {
		KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
		view.inputEdit.onKeyDown(KeyEvent.KEYCODE_DEL, event);
	}

	/**
	 * Posts message what = 0 with the input field as obj to focusHandler, which brings focus back
	 * to the field.
	 */
	private void refreshFocus() {
		focusHandler.sendMessage(focusHandler.obtainMessage(0, inputEdit));
	}

	/**
	 * Message codes; restoreState posts msgRestoreFocus to inputHandler.
	 */
	private final int msgClearFocus = 110;
	private final int msgRestoreFocus = 111;
	private final int msgFocusRetry = 112;

	private Handler focusHandler = new ShowKeyboardHandler(this);

	Handler postHandler = new SendModeHandler(this);

	/**
	 * Swaps the text field for the press-to-talk button and shows only the keyboard toggle, hiding
	 * send, face and add.
	 */
	final void showVoiceInput() {
		voiceButton.setText(R.string.media_record_press_to_talk);
		voiceButton.setVisibility(View.VISIBLE);
		inputEdit.setVisibility(View.GONE);
		findViewById(R.id.ll_voice).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_send).setVisibility(View.INVISIBLE);
		findViewById(R.id.btn_keyboard).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_mic).setVisibility(View.INVISIBLE);
		findViewById(R.id.btn_face).setVisibility(View.GONE);
		findViewById(R.id.btn_add).setVisibility(View.GONE);
		hideKeyboard(activity);
	}

	/**
	 * Send is hidden here, so callers follow with updateButtons to decide whether it shows.
	 */
	final void showTextInput() {
		voiceButton.setVisibility(View.GONE);
		inputEdit.setVisibility(View.VISIBLE);
		inputEdit.setFocusable(true);
		inputEdit.setFocusableInTouchMode(true);
		inputEdit.requestFocus();

		findViewById(R.id.ll_voice).setVisibility(View.GONE);
		findViewById(R.id.btn_mic).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_send).setVisibility(View.INVISIBLE);
		findViewById(R.id.btn_keyboard).setVisibility(View.INVISIBLE);
		findViewById(R.id.btn_face).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_add).setVisibility(View.VISIBLE);
	}

	final void hideIcons() {
		findViewById(R.id.ll_icons).setVisibility(View.GONE);
		inputEdit.setFocusable(true);
		inputEdit.setFocusableInTouchMode(true);
		inputEdit.requestFocus();
	}

	/**
	 * With no picture the add-picture button takes focus; otherwise the preview and its delete
	 * icon are shown and the preview takes focus.
	 */
	final void focusPicView() {
		if (StringUtils.isEmpty(picPath)) {
			findViewById(R.id.iv_pic_add).setFocusable(true);
			findViewById(R.id.iv_pic_add).setFocusableInTouchMode(true);
			findViewById(R.id.iv_pic_add).requestFocus();
		} else {
			picView.setFocusable(true);
			picView.setFocusableInTouchMode(true);
			picView.requestFocus();
			picView.setVisibility(View.VISIBLE);
			deletePicView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Confirmation dialog for removing the picked photo; the result is handled by
	 * SendViewTextClearDialogListener.
	 */
	static void showDeletePhotoDialog(SendView view) {
		String hint = view.context.getString(R.string.tip_del_photo);
		String ok = view.context.getString(R.string.ok);
		String cancel = view.context.getString(R.string.cancel);
		CustomDialogs.createCommonDialog(view.context, hint, ok, cancel, new SendViewTextClearDialogListener(view)).show();
	}

	/***
	 * show icons such as image
	 */
	private void showIconPanel() {
		hideKeyboard(activity);
		findViewById(R.id.ll_icons).setVisibility(View.VISIBLE);

		hideFace();
		showTextInput();
	}

	final void hideVoiceWrapper() {
		if (voiceWrapper != null && voiceWrapper.getVisibility() == View.VISIBLE) {
			voiceWrapper.setVisibility(View.GONE);
		}
	}

	/**
	 * Makes the bar visible and queues a focus request on the input field.
	 */
	public final void show2() {
		setVisibility(VISIBLE);
		refreshFocus();
	}

	/**
	 * Takes the first selected photo, compresses it to PNG bytes and decodes a preview with target
	 * 200 for the thumbnail. If the album selection is empty, the previous bitmap is used. Any
	 * exception is logged and the panel is left unchanged.
	 */
	public final void onPhotoPicked(int requestCode) {
		switch (requestCode) {
			case albumRequestCode:
				try {
					if (!AlbumManager2.isEmpty()) {
						bitmap = AlbumManager2.getPhotos().get(0).getBitmap();
						picPath = AlbumManager2.getPhotos().get(0).path;
					}
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
					byte[] bs = out.toByteArray();
					try {
						out.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
					bitmapLow = ImageUtils.decodeScaledBitmap(bs, 200f);

					picView.setImageBitmap(bitmapLow);

					showIconPanel();
					updateButtons();
					focusPicView();
				} catch (Exception e) {
					LogUtils.d("Exception", e.toString());
				}
				break;
		}
	}

	/**
	 * Set through setCircleDetail; when true, every send clears the reply target.
	 */
	private boolean circleDetail = false;

	/***
	 * Set the reply target
	 *
	 * @param targetUid    target_uid
	 * @param name         target's name
	 * @param fathreadPid  id stored as the input's tag
	 */
	public final void setReplyTarget(long targetUid, String name, long fathreadPid) {
		if (PreferenceStore.getInstance().getUidLong() != targetUid) {
			if (targetUid >= 0) {
				updateHint(context.getString(R.string.reply) + " " + name);
				inputEdit.setTag(fathreadPid + "");
			} else {
				updateHint("");
				inputEdit.setTag("");
			}
			inputEdit.setText("");
			inputEdit.setFocusable(true);
			inputEdit.setFocusableInTouchMode(true);
			inputEdit.requestFocus();

			focusHandler.sendMessageDelayed(focusHandler.obtainMessage(0, inputEdit), 100);

		}
	}

	/***
	 * Initialize reply UI
	 */
	public final void init(Activity activity, long cid, long threadId, Dialog sendDialog, int replyType) {
		this.replyType = replyType;
		this.circleId = cid;
		this.sendDialog = sendDialog;

		// set params
		this.threadId = threadId;
		this.activity = activity;

		// set these buttons status
		inputEdit = (EditText) findViewById(R.id.et_reply);
		inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
		inputEdit.addTextChangedListener(textWatcher);
		inputEdit.setOnTouchListener(inputTouchListener);

		findViewById(R.id.btn_mic).setOnClickListener(clickListener);
		findViewById(R.id.btn_face).setOnClickListener(clickListener);
		findViewById(R.id.btn_keyboard).setOnClickListener(clickListener);

		updateHint("");

		findViewById(R.id.btn_add).setOnClickListener(clickListener);
		findViewById(R.id.btn_send).setOnClickListener(clickListener);

		findViewById(R.id.tv_face).setOnClickListener(clickListener);
		findViewById(R.id.iv_pic_add).setOnClickListener(clickListener);
		findViewById(R.id.tv_voice).setOnClickListener(clickListener);
		updateButtons();

		if (picView == null) {
			picView = (ImageView) findViewById(R.id.iv_pic);
			deletePicView = (ImageView) findViewById(R.id.iv_del);
			picView.setOnClickListener(new SendViewClickListener(this));
		}

		// Handlers, controllers, recorder, player and animator are created anew on each init.
		inputHandler = new RecordUiHandler(this);

		dataController = new ForumsController();

		noticeController = new SchoolCircleApi();
		voiceController = new NewsController();
		replyController = new GrowthController();

		hornIcon = (ImageView) findViewById(R.id.icon_recive_horn_nor);
		deleteMediaButton = (ImageView) findViewById(R.id.iv_delete_media);
		deleteMediaButton.setOnClickListener(this);
		pttLengthText = (TextView) findViewById(R.id.tv_ptt_length);
		voiceLayout = (LinearLayout) findViewById(R.id.rl_voice);
		voiceLayout.setOnClickListener(this);
		voiceButton = (Button) findViewById(R.id.btn_media_voice);
		voiceButton.setOnTouchListener(this);
		voiceButton.setOnLongClickListener(this);
		recorder = new PttRecorder(context);
		player = new VoicePlayer();
		playerListener = new PttAnimator();
	}

	/**
	 * Keys match those read in restoreState; lastButtonId is stored under "states" so the panel
	 * mode can be replayed.
	 */
	public final void saveState(Bundle state) {
		state.putLong("cid", circleId);
		state.putString("picPath", picPath);
		state.putString("ptt", pttPath);
		state.putInt("type", replyType);
		state.putInt("states", lastButtonId);
		state.putLong("fid", fid);
		state.putParcelable("bitmapLow", bitmapLow);
		state.putBoolean("isVISIBLE", (this.getVisibility() == View.VISIBLE));
	}

	/***
	 * Reply to the forum thread
	 */
	public final void replyToForum(ForumsReplyEntity entity) {
		if (PreferenceStore.getInstance().getUidLong() == entity.uid) {
			ToastUtils.showToast(context.getString(R.string.tip_cant_reply_yourself));
		} else {
			String reply = context.getString(R.string.reply);
			inputEdit.setTag("" + entity.pid);
			updateHint(reply + " " + entity.username);
			inputEdit.setFocusable(true);
			inputEdit.setFocusableInTouchMode(true);
			inputEdit.requestFocus();

			showTextInput();
			hideIcons();
			hideFace();
			updateButtons();
			refreshFocus();
		}
	}

	/***
	 * Reply to the news thread
	 */
	public final void replyToNews(NewsReplyItemEntity entity) {
		if (PreferenceStore.getInstance().getUidLong() == entity.uid) {
			ToastUtils.showToast(context.getString(R.string.tip_cant_reply_yourself));
		} else {
			String hint = context.getString(R.string.reply);
			inputEdit.setTag("" + entity.cid);
			updateHint(hint + " " + entity.name);

			inputEdit.setFocusable(true);
			inputEdit.setFocusableInTouchMode(true);
			inputEdit.requestFocus();

			hideFace();
			hideIcons();
			showTextInput();
			updateButtons();
			refreshFocus();
		}
	}

	/**
	 * Copies the picked file to the cache path for dstfile; does nothing when no picture is set.
	 */
	public final void saveImage(String dstfile) {
		if (!StringUtils.isEmpty(picPath)) {
			StorageFileUtils.copyFile(new File(picPath), new File(StorageFileUtils.getCacheFilePath(dstfile)));
			bitmap = null;
		}
	}

	public final void hide() {
		setVisibility(View.GONE);
		findViewById(R.id.faceview).setVisibility(View.GONE);
		hideKeyboard(activity);
	}

	/**
	 * Fields are restored before handleButtonClick and updateButtons, since both read fid, picPath
	 * and the panel state. The last recorded button is replayed to rebuild the panel mode; an id
	 * that matches no case only gets recorded as lastButtonId again.
	 */
	public final void restoreState(Bundle state) {
		//1. params
		circleId = state.getLong("cid");
		picPath = state.getString("picPath");
		pttPath = state.getString("ptt");
		int resumeModeId = state.getInt("states");
		replyType = state.getInt("type");
		fid = state.getLong("fid");

		bitmapLow = state.getParcelable("bitmapLow");

		if (state.getBoolean("isVISIBLE")) {
			setVisibility(View.VISIBLE);
		} else {
			setVisibility(View.GONE);
		}

		//2. UI
		if (bitmapLow != null)
			picView.setImageBitmap(bitmapLow);
		handleButtonClick(resumeModeId);

		if (!StringUtils.isEmpty(pttPath)) {
			Message msg = inputHandler.obtainMessage(msgRestoreFocus);
			inputHandler.sendMessage(msg);
		}

		updateButtons();
	}

	/**
	 * Drops the controller references; later code that uses them would find null.
	 */
	public final void release() {
		dataController = null;
		noticeController = null;
		voiceController = null;
		replyController = null;
	}

	/**
	 * Does nothing unless AppNavigator.hasPower() is true; otherwise it starts a top-level reply
	 * with an empty tag.
	 */
	public final void startReply() {
		if (AppNavigator.hasPower()) {
			updateHint("");
			inputEdit.setTag("");
			inputEdit.setFocusable(true);
			inputEdit.setFocusableInTouchMode(true);
			inputEdit.requestFocus();

			showTextInput();
			hideIcons();
			hideFace();
			updateButtons();
			refreshFocus();
		}
	}

	/**
	 * Paths become empty strings rather than null; the checks in this class use
	 * StringUtils.isEmpty on them.
	 */
	public final void clearInput() {
		inputEdit.setText("");
		updateHint("");
		inputEdit.setTag("");
		picPath = "";
		pttPath = "";
		picView.setVisibility(View.GONE);
		deletePicView.setVisibility(View.GONE);

		findViewById(R.id.btn_face).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_add).setVisibility(View.VISIBLE);

		updateButtons();
	}

	public final boolean isFaceShowing() {
		return findViewById(R.id.faceview).getVisibility() == View.VISIBLE;
	}

	public final void hideFace() {
		findViewById(R.id.faceview).setVisibility(View.GONE);
	}

	/**
	 * With fid -1, send shows only when there is text or a picture, and a recorded voice alone
	 * does not show it. The add-picture and has-picture icons switch on picPath. Any other fid
	 * gives a fixed send-only layout.
	 */
	public final void updateButtons() {
		if (fid == -1) {
			if (inputEdit.length() == 0 && StringUtils.isEmpty(picPath)) {
				findViewById(R.id.btn_mic).setVisibility(View.VISIBLE);
				findViewById(R.id.btn_send).setVisibility(View.INVISIBLE);
				findViewById(R.id.btn_keyboard).setVisibility(View.INVISIBLE);
			} else {
				findViewById(R.id.btn_send).setVisibility(View.VISIBLE);
				findViewById(R.id.btn_mic).setVisibility(View.INVISIBLE);
				findViewById(R.id.btn_keyboard).setVisibility(View.INVISIBLE);
			}
			if (StringUtils.isEmpty(picPath)) {
				findViewById(R.id.iv_have_pic).setVisibility(View.GONE);
				findViewById(R.id.iv_pic_add).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.iv_have_pic).setVisibility(View.VISIBLE);
				findViewById(R.id.iv_pic_add).setVisibility(View.GONE);
			}

		} else {
			findViewById(R.id.btn_send).setVisibility(View.VISIBLE);
			findViewById(R.id.btn_mic).setVisibility(View.GONE);
			findViewById(R.id.btn_keyboard).setVisibility(View.GONE);
			findViewById(R.id.btn_face).setVisibility(View.VISIBLE);
			findViewById(R.id.btn_add).setVisibility(View.GONE);
			findViewById(R.id.iv_have_pic).setVisibility(View.GONE);
		}
	}

	GrowthController replyController;

	public final String getVoicePath() {
		return pttPath;
	}

	/**
	 * Forgets the voice path and hides the playback row and its delete button; the file itself is
	 * not deleted here.
	 */
	public final void clearVoice() {
		pttPath = null;
		voiceLayout.setVisibility(View.GONE);
		deleteMediaButton.setVisibility(View.GONE);
	}

	public final VoicePlayer getPlayer() {
		return player;
	}

	/**
	 * Re-attaches the playback animator that stopVoice removed, then focuses the first visible one
	 * of the face panel, the picture preview and the add-picture button.
	 */
	public final void restoreFocus() {
		if (player != null) {
			player.addListener(playerListener);
		}

		if (findViewById(R.id.faceview) != null && findViewById(R.id.faceview).getVisibility() == VISIBLE) {
			findViewById(R.id.faceview).setFocusable(true);
			findViewById(R.id.faceview).setFocusableInTouchMode(true);
			findViewById(R.id.faceview).requestFocus();
		} else if (picView != null && picView.getVisibility() == VISIBLE) {
			picView.setFocusable(true);
			picView.setFocusableInTouchMode(true);
			picView.requestFocus();
			picView.setVisibility(View.VISIBLE);
			deletePicView.setVisibility(View.VISIBLE);
		} else if (findViewById(R.id.iv_pic_add) != null && findViewById(R.id.iv_pic_add).getVisibility() == VISIBLE) {
			findViewById(R.id.iv_pic_add).setFocusable(true);
			findViewById(R.id.iv_pic_add).setFocusableInTouchMode(true);
			findViewById(R.id.iv_pic_add).requestFocus();
		}
	}

	/**
	 * Stops playback and finishes a recording still in progress through stopAndSend, then detaches
	 * both listeners; restoreFocus attaches the player listener again.
	 */
	public final void stopVoice() {
		if (player != null && player.isPlaying()) {
			player.stop();
		}
		if (recorder.isRecording()) {
			recorder.stopAndSend();
		}
		if (player != null) {
			player.removeListener(playerListener);
		}
		recorder.clearListener();
	}
	
	
	/**
	 * Closes the topmost open panel and returns false; it returns true only when no panel was
	 * open, leaving the back press to the caller.
	 */
	public final boolean handleBack() {
		boolean result = false;
		
		if (findViewById(R.id.faceview).getVisibility() == VISIBLE) {
			hideFace();
		} else if (findViewById(R.id.ll_voice).getVisibility() == VISIBLE) {
			showTextInput();
		} else if (findViewById(R.id.ll_icons).getVisibility() == VISIBLE) {
			hideIcons();
		} else {
			result = true;
		}
		
		return result;
	}

	VoicePlayer player;

	ImageView voiceIcon;

	private PttRecorder recorder;
	private PttAnimator playerListener;

	/**
	 * Tapping the voice row toggles playback of pttPath with the horn icon; the delete button asks
	 * for confirmation first.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_voice:
				if (player.isPlaying()) {
					player.stop();
				} else {
					player.play(pttPath, false, hornIcon);
				}
				break;
			case R.id.iv_delete_media:
				String hint = context.getString(R.string.tip_del_amr);
				String ok = context.getString(R.string.ok);
				String cancel = context.getString(R.string.cancel);
				CustomDialogs.createCommonDialog(context, hint, ok, cancel, new SendViewVoiceDeleteDialogListener(this)).show();
				break;
		}

	}

	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
			case R.id.btn_media_voice:
				voiceWrapper.setVisibility(View.VISIBLE);
				recorder.setListener(recordCallback);
				pttPath = StorageFileUtils.createTempPath();
				recorder.start(pttPath);
				activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				voiceButton.setText(R.string.media_record_up_over);
				break;
		}
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
			case R.id.btn_media_voice:
				switch (event.getAction()) {
					case MotionEvent.ACTION_UP:
						activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
						if (event.getY() < 0) {
							recorder.cancel();
						} else {
							recorder.stopAndSend();
						}
						recorder.clearListener();
						hideVoiceWrapper();
						LogUtils.d("mira", "[ stop record ]");
						voiceButton.setText(R.string.media_record_press_to_talk);
						break;
					case MotionEvent.ACTION_MOVE:
						if (event.getY() < 0) {
							voiceButton.setText("手指松开取消录音");
						} else {
							voiceButton.setText(R.string.media_record_up_over);
						}
						break;
					case MotionEvent.ACTION_CANCEL:
						recorder.cancel();
						voiceButton.setText("录音已取消");
						voiceHandler.sendEmptyMessageDelayed(0, 400);
						break;
				}
				break;
		}
		return false;
	}

	private Handler voiceHandler = new PttHintHandler(this);


	/**
	 * Installed on the recorder when recording starts and cleared when the finger lifts.
	 */
	private RecordCallback recordCallback = new SendViewRecordCallback(this);

	public void setCallBack(ResultCallback callback) {
		this.callBack = callback;
	}

	public void setCircleDetail(boolean detail) {
		this.circleDetail = detail;
	}

	public void setFid(long fid) {
		this.fid = fid;
	}

	/**
	 * Circle mode hides the add button and the face, picture and voice entries, and binds the send
	 * button again.
	 */
	public void setIconForCircle() {
		findViewById(R.id.btn_add).setVisibility(View.GONE);
		findViewById(R.id.btn_send).setOnClickListener(clickListener);
		findViewById(R.id.tv_face).setVisibility(View.GONE);
		findViewById(R.id.iv_pic_add).setVisibility(View.GONE);
		findViewById(R.id.tv_voice).setVisibility(View.GONE);
	}

	/**
	 * Also looks up the timer text inside the overlay; this must be called before recording
	 * starts.
	 */
	public void setVoiceWapper(RelativeLayout voiceWrapper, ImageView voiceIcon) {
		this.voiceWrapper = voiceWrapper;
		this.voiceIcon = voiceIcon;
		timeText = (TextView) voiceWrapper.findViewById(R.id.time_text);
	}
}
