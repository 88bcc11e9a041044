/*
 * Gives plain screens a shared lifecycle and a title-bar toolkit. onCreate plays the opening slide
 * and reads the notification flag. It then sends a logged-out user to relogin unless
 * setNeedCheckLogin(false) ran first, and registers the FINISH_ALL receiver. onDestroy hides the
 * keyboard and unregisters that receiver and the optional action receiver. Each update* method
 * must run after setContentView and ends by wiring the back button through setupLeftAndTop, which
 * relies on isFromNotification set in onCreate. Static helpers handle the soft keyboard and the
 * clipboard, and handleJson turns a server reply into a boolean plus a toast.
 */
package com.belsatra.weixiao6351.view.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for plain screens. It plays slide transitions on open and close, closes itself on the
 * local "FINISH_ALL" broadcast, relogins a logged-out user unless the screen turned the check
 * off, and hides the soft keyboard when leaving. It also fills the shared title bar and the tips
 * strip, and forwards one local broadcast action to a handler (registerBaseReceivers).
 */
public class BaseActivity extends Activity {

	/** True when the screen was opened from a notification (extra "EXTRA_FROM_NOTIFICATION"). */
	boolean isFromNotification = false;
	/** The action forwarded by ActionMessageReceiver, and the handler it goes to. */
	String baseAction;
	Handler basehHandler;

	/**
	 * Defaults to true, so every subclass gets the login check unless it opts out.
	 */
	private boolean needCheckLogin = true;
	/**
	 * Created in onCreate and unregistered in onDestroy.
	 */
	private FinishActivityReceiver finishReceiver = null;
	/**
	 * Created by the first registerBaseReceivers call; it stays null for screens that never call
	 * it, and onDestroy checks for that.
	 */
	private ActionMessageReceiver actionReceiver = null;


	/**
	 * 隐藏软键盘
	 */
	public static void hideSoftKeyBoard(Activity context) {
		// The service and the decor view can each be missing, for example before the window is
		// built, so both are null-checked before hiding.
		InputMethodManager im = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
		View decor = context.getWindow().peekDecorView();
		if (im != null && im.isActive() && decor != null) {
			// Flag 0 hides the keyboard however it was shown.
			im.hideSoftInputFromWindow(decor.getWindowToken(), 0);
		}
	}


	/**
	 * 显示软键盘
	 */
	public static void showSoftKeyBoard(Activity context) {
		InputMethodManager im = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
		if (im != null) {
			// With a focused view the keyboard is requested for that view. Without focus the IME
			// is toggled with SHOW_FORCED so it still appears.
			View focus = context.getCurrentFocus();
			if (focus != null) {
				im.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
			} else {
				im.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
			}
		}
	}


	/**
	 * 复制到剪贴板
	 */
	public static void setClipboard(String text) {
		// Uses the application context, so the helper needs no activity. The clip label is null
		// and only the text is stored.
		ClipboardManager cm = (ClipboardManager) MainApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setPrimaryClip(ClipData.newPlainText(null, text));
	}


	/** Called before super.onCreate; false lets the screen open without a session. */
	public final void setNeedCheckLogin(boolean needCheckLogin) {
		this.needCheckLogin = needCheckLogin;
	}


	/**
	 * Forwards the local broadcast "action" to handler: extras what, state and json become
	 * what, arg1 and obj of the message.
	 */
	public final void registerBaseReceivers(String action, Handler handler) {
		// The action and handler are replaced on every call, but the receiver and its filter are
		// built only on the first call.
		baseAction = action;
		basehHandler = handler;
		if (actionReceiver == null) {
			actionReceiver = new ActionMessageReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction(action);
			// Registered with the local manager, so only broadcasts sent inside the app reach it;
			// onDestroy removes it.
			LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, filter);
		}
	}


	/**
	 * True when the reply carries "result": true. Otherwise its "message" is shown as a toast,
	 * or the network error when the text is empty or not JSON.
	 */
	public final boolean handleJson(String json) {
		// A null or empty reply counts as a network failure before any parsing.
		if (TextUtils.isEmpty(json)) {
			ToastUtils.showToast(R.string.network_or_server_error);
			return false;
		}
		try {
			// Example: {"result":true} returns true with no toast.
			// {"result":false,"message":"Busy"} toasts "Busy" and returns false.
			JSONObject obj = new JSONObject(json);
			// optBoolean yields false when result is missing, so such replies fall through to the
			// message check.
			if (obj.optBoolean("result")) {
				return true;
			}
			String message = obj.optString("message");
			// A false result with no message returns false without any toast.
			if (!TextUtils.isEmpty(message)) {
				ToastUtils.showToast(message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showToast(R.string.network_or_server_error);
		}
		return false;
	}


	/**
	 * Shared by every title-bar builder. A layout without the title view is skipped rather than
	 * crashing.
	 */
	private void setTitleText(String titleStr) {
		TextView title = (TextView) findViewById(R.id.sub_title_bar_tv_title);
		if (title != null) {
			// Titles longer than 12 characters drop to 16.7sp.
			if (titleStr != null && titleStr.length() > 12) {
				// The size is only ever reduced here and never restored, so a later short title on
				// the same view keeps 16.7sp.
				title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.7f);
			}
			title.setText(titleStr);
		}
	}


	/** The back button hides the keyboard and finishes; from a notification it may open the main tab. */
	private void setupLeftAndTop() {
		// Rebinds the back listener on every call, so the last update* call decides what back
		// does.
		RelativeLayout leftBtn = (RelativeLayout) findViewById(R.id.sub_title_bar_ll_left);
		if (leftBtn != null) {
			// isFromNotification is read in onCreate, so an update* call made before
			// super.onCreate always takes the plain finish path.
			if (isFromNotification) {
				leftBtn.setOnClickListener(new NotificationBackClickListener(this));
			} else {
				leftBtn.setOnClickListener(new HideKeyboardFinishListener(this));
			}
		}

		LinearLayout layout = (LinearLayout) findViewById(R.id.ll_title_bar_top);
		if (layout != null) {
			// The top strip is shown only on API 19 and above.
			if (Build.VERSION.SDK_INT >= 19) {
				layout.setVisibility(View.VISIBLE);
			} else {
				layout.setVisibility(View.GONE);
			}
		}
	}


	/**
	 * Title bar with a right image button; an imgId of -1 leaves the right button invisible.
	 */
	public final void updateSubTitleBar(String titleStr, int imgId, View.OnClickListener listener) {
		// Sets the title first, then the right button, then the left button and the top strip.
		setTitleText(titleStr);

		RelativeLayout rightBtn = (RelativeLayout) findViewById(R.id.sub_title_bar_ll_right);
		ImageView rightImg = (ImageView) findViewById(R.id.sub_title_bar_img_right);
		if (rightBtn != null) {
			// A real drawable id sets the image and shows the button. -1 makes the button
			// INVISIBLE rather than GONE, so it keeps its width in the bar.
			if (imgId != -1) {
				if (rightImg != null) {
					rightImg.setBackgroundResource(imgId);
				}
				rightBtn.setVisibility(View.VISIBLE);
			} else {
				rightBtn.setVisibility(View.INVISIBLE);
			}
			// A null listener clears any listener set by an earlier call.
			rightBtn.setOnClickListener(listener);
		}
		setupLeftAndTop();
	}


	/**
	 * Title bar with a right text button instead of an image.
	 */
	public final void updateSubTitleTextBar(String titleStr, String rightText, View.OnClickListener listener) {
		setTitleText(titleStr);

		RelativeLayout rightBtn = (RelativeLayout) findViewById(R.id.sub_title_bar_ll_right);
		if (rightBtn != null) {
			// The image button is GONE here, so only the text button takes the right side.
			rightBtn.setVisibility(View.GONE);
		}
		LinearLayout rightTextLayout = (LinearLayout) findViewById(R.id.sub_title_bar_ll_btn_right);
		TextView rightTextView = (TextView) findViewById(R.id.sub_title_bar_btn_right);
		if (rightTextView != null) {
			rightTextView.setText(rightText);
		}
		if (rightTextLayout != null) {
			// A null or empty text keeps the text button's space but hides it.
			rightTextLayout.setVisibility(TextUtils.isEmpty(rightText) ? View.INVISIBLE : View.VISIBLE);
			rightTextLayout.setOnClickListener(listener);
		}
		setupLeftAndTop();
	}


	/**
	 * Title bar with texts on both sides and no title: the left text closes the screen.
	 */
	public final void updateLeftAndRightText(String leftText, String rightText, View.OnClickListener listener) {
		// Reuses the text-bar setup with an empty title, so the back listener set there is what
		// closes the screen when the left text is tapped.
		updateSubTitleTextBar("", rightText, listener);
		ImageView leftImg = (ImageView) findViewById(R.id.sub_title_bar_img_left);
		if (leftImg != null) {
			// Hiding the arrow image lets the left text stand in its place inside the same back
			// button.
			leftImg.setVisibility(View.GONE);
		}
		TextView leftTextView = (TextView) findViewById(R.id.sub_title_bar_tv_left);
		if (leftTextView != null) {
			leftTextView.setText(leftText);
			leftTextView.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Public route to the private setter, with the same 12-character size rule.
	 */
	public final void updateTitleText(String titleStr) {
		setTitleText(titleStr);
	}


	/** Enables or disables the right text button. */
	public final void updateRightTextBtn(boolean enabled) {
		// Both the container and the text are toggled, so the click target and the text's enabled
		// look stay in step.
		LinearLayout rightTextLayout = (LinearLayout) findViewById(R.id.sub_title_bar_ll_btn_right);
		if (rightTextLayout != null) {
			rightTextLayout.setEnabled(enabled);
		}
		TextView rightTextView = (TextView) findViewById(R.id.sub_title_bar_btn_right);
		if (rightTextView != null) {
			rightTextView.setEnabled(enabled);
		}
	}


	public final void updateRightTextColor(int colorRes) {
		TextView rightTextView = (TextView) findViewById(R.id.sub_title_bar_btn_right);
		if (rightTextView != null) {
			// colorRes is a color resource id, not a color value; getColor resolves it first.
			rightTextView.setTextColor(getResources().getColor(colorRes));
		}
	}


	/**
	 * Takes View.VISIBLE, INVISIBLE or GONE.
	 */
	public final void setRightTitleBarBtnVisable(int visibility) {
		RelativeLayout rightBtn = (RelativeLayout) findViewById(R.id.sub_title_bar_ll_right);
		if (rightBtn != null) {
			rightBtn.setVisibility(visibility);
		}
	}


	public final void setRightTextTitleBarBtnVisable(int visibility) {
		LinearLayout rightTextLayout = (LinearLayout) findViewById(R.id.sub_title_bar_ll_btn_right);
		if (rightTextLayout != null) {
			rightTextLayout.setVisibility(visibility);
		}
	}


	public final void setleftTitleBarBtnVisable(int visibility) {
		RelativeLayout leftBtn = (RelativeLayout) findViewById(R.id.sub_title_bar_ll_left);
		if (leftBtn != null) {
			leftBtn.setVisibility(visibility);
		}
	}


	/** The "new" mark on the right button. */
	public final void setIconNewVisible(int visibility) {
		ImageView newIcon = (ImageView) findViewById(R.id.sub_title_bar_img_new);
		if (newIcon != null) {
			newIcon.setVisibility(visibility);
		}
	}


	/**
	 * Shows the tips strip (rl_tips) with text. showIcon shows iv_tips_icon; the first flag asks
	 * for the loading look, which hides the icon too.
	 */
	public final void showTipsView(boolean loading, boolean showIcon, String text) {
		// Does nothing when the layout has no tips strip.
		View tipsLayout = findViewById(R.id.rl_tips);
		if (tipsLayout != null) {
			tipsLayout.setVisibility(View.VISIBLE);
			View icon = findViewById(R.id.iv_tips_icon);
			if (icon != null) {
				icon.setVisibility(showIcon && !loading ? View.VISIBLE : View.GONE);
			}
			TextView tipsTextView = (TextView) findViewById(R.id.tv_tips_text);
			if (tipsTextView != null) {
				// The text is set in the loading look too; no progress view is touched here.
				tipsTextView.setText(text);
			}
		}
	}


	public final void hideTipsView() {
		View tipsLayout = findViewById(R.id.rl_tips);
		if (tipsLayout != null) {
			tipsLayout.setVisibility(View.GONE);
		}
	}


	/**
	 * Changes only the icon image; its visibility stays under showTipsView's control.
	 */
	public final void setTipsIcon(int resId) {
		ImageView icon = (ImageView) findViewById(R.id.iv_tips_icon);
		if (icon != null) {
			icon.setImageResource(resId);
		}
	}


	@Override
	public void finish() {
		// The reverse slide plays on close; a subclass overriding finish replaces it.
		super.finish();
		// Called right after super.finish so this pair replaces the default exit animation.
		overridePendingTransition(R.anim.anim_activity_left_in_slow, R.anim.anim_activity_right_out);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the slide-in replaces the default enter animation.
		overridePendingTransition(R.anim.anim_activity_right_in, R.anim.anim_activity_left_out_slow);
		super.onCreate(savedInstanceState);

		isFromNotification = getIntent().getBooleanExtra("EXTRA_FROM_NOTIFICATION", false);

		// relogin is started but onCreate carries on, so the rest of the setup still runs for this
		// screen.
		if (needCheckLogin && !AppNavigator.isLoggedIn()) {
			AppNavigator.relogin();
		}

		// Registered also when logged out: register and login success close splash and login
		// with FINISH_ALL.
		IntentFilter broadcastFilter = new IntentFilter();
		broadcastFilter.addAction("FINISH_ALL");
		// Kept in a field so onDestroy can unregister this same instance.
		finishReceiver = new FinishActivityReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, broadcastFilter);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Runs on every destroy, including a close through FINISH_ALL, so the keyboard does not
		// outlive the screen.
		hideSoftKeyBoard(this);

		if (finishReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
		}
		// Null when registerBaseReceivers was never called, so there is nothing to unregister.
		if (actionReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver);
		}
	}


	// 回到桌面后，隐藏软键盘
	@Override
	protected void onUserLeaveHint() {
		// Runs when the user leaves by Home or a similar action, before onPause.
		hideSoftKeyBoard(this);
		super.onUserLeaveHint();
	}


}
