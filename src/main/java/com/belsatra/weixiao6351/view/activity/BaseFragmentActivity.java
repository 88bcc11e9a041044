/*
 * A base activity that gives subclasses slide transitions on open and close, a shared title-bar
 * setup, and soft-keyboard hiding. In onCreate it checks login first: if the user is logged out it
 * calls AppNavigator.relogin and registers nothing. Otherwise it registers a local receiver for
 * "FINISH_ALL", which onDestroy unregisters. The title-bar helpers look up views by id and skip
 * any the current layout lacks, so subclasses can use layouts without a title bar.
 */
package com.belsatra.weixiao6351.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;

public class BaseFragmentActivity extends FragmentActivity {


	private FragmentFinishReceiver finishReceiver = null;


	/**
	 * 隐藏软键盘
	 * 
	 * @param context
	 */
	public static void hideSoftInput(Activity context) {
		// The hide runs only when the input method manager exists and reports itself active, and
		// it uses the decor view's window token with no extra flags.
		InputMethodManager im = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
		if (im != null && im.isActive()) {
			im.hideSoftInputFromWindow(context.getWindow().peekDecorView().getWindowToken(), 0);
		}
	}


	public final void setRightVisibility(int visibility) {
		RelativeLayout rightBtn = (RelativeLayout) findViewById(R.id.sub_title_bar_ll_right);
		if (rightBtn != null) {
			rightBtn.setVisibility(visibility);
		}
	}


	public final void setRightButtonsVisibility(int visibility) {
		LinearLayout rightBtns = (LinearLayout) findViewById(R.id.sub_title_bar_ll_btn_right);
		if (rightBtns != null) {
			rightBtns.setVisibility(visibility);
		}
	}


	protected final void setTitleBar(String titleStr, int imgId, View.OnClickListener listener) {
		TextView title = (TextView) findViewById(R.id.sub_title_bar_tv_title);
		if (title != null) {
			// Titles longer than 12 characters are shrunk to 16.7sp, so a 13-character title gets
			// the smaller size. Titles of 12 or fewer characters keep the layout's size.
			if (titleStr != null && titleStr.length() > 12) {
				float size = 16.7f;
				title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
			}
			title.setText(titleStr);
		}

		RelativeLayout leftBtn = (RelativeLayout) findViewById(R.id.sub_title_bar_ll_left);
		RelativeLayout rightBtn = (RelativeLayout) findViewById(R.id.sub_title_bar_ll_right);
		ImageView rightImg = ((ImageView) findViewById(R.id.sub_title_bar_img_right));
		if (rightImg != null) {
			// An imgId of -1 means no right button. INVISIBLE hides the button but keeps its
			// space, so the title stays where it is.
			if (imgId != -1) {
				rightImg.setBackgroundResource(imgId);
				rightBtn.setVisibility(View.VISIBLE);
			} else {
				if (rightBtn != null) {
					rightBtn.setVisibility(View.INVISIBLE);
				}
			}
		}

		if (leftBtn != null) {
			// The left button is always wired to the shared back listener for this activity,
			// whatever listener the caller passes.
			View.OnClickListener leftListener = new BaseFragmentBackClickListener(this);
			leftBtn.setOnClickListener(leftListener);
		}
		if (rightBtn != null) {
			rightBtn.setOnClickListener(listener);
		}

		LinearLayout layout = (LinearLayout) findViewById(R.id.ll_title_bar_top);
		if (layout != null) {
			// The top strip of the title bar is shown only on API 19 and above and is removed from
			// layout on older versions.
			if (Build.VERSION.SDK_INT >= 19) {
				layout.setVisibility(View.VISIBLE);
			} else {
				layout.setVisibility(View.GONE);
			}
		}
	}


	@Override
	public void finish() {
		super.finish();
		// The exit animation is set right after finish so that it replaces the default close
		// transition.
		overridePendingTransition(R.anim.anim_activity_left_in_slow, R.anim.anim_activity_right_out);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The entry animation is set before super.onCreate, so subclasses that call
		// overridePendingTransition after super.onCreate replace it.
		overridePendingTransition(R.anim.anim_activity_right_in, R.anim.anim_activity_left_out_slow);
		super.onCreate(savedInstanceState);
		
		if (!AppNavigator.isLoggedIn()) {
			// On this branch finishReceiver stays null, and the null check in onDestroy relies on
			// that.
			AppNavigator.relogin();
		} else {
			IntentFilter broadcastFilter = new IntentFilter();
			broadcastFilter.addAction("FINISH_ALL");
			finishReceiver = new FragmentFinishReceiver(this);
			LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, broadcastFilter);

			int ver = android.os.Build.VERSION.SDK_INT;
		}

	}


	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The keyboard is hidden when the activity is torn down, so it does not stay open over the
		// next screen.
		hideSoftInput(this);

		if (finishReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
		}
	}


	// 回到桌面后，隐藏软键盘
	@Override
	protected void onUserLeaveHint() {
		// This runs when the user leaves, for example by pressing Home.
		hideSoftInput(this);
		super.onUserLeaveHint();
	}


}
