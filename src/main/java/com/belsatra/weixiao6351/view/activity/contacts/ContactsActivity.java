/*
 * Hosts the contacts screen with a title-bar popup menu and a delete mode. showPopupMenu builds
 * the popup once, wires its five entries to menuClickListener, and shows or hides the delete entry
 * by ContactBarFragment.tabIndex each time it opens. setDeleteMode switches the title bar between
 * the menu icon and a cancel button. The static isActive flag and a local receiver for the two
 * delete-chat actions both last from onCreate to onDestroy. onCreate also asks MessageController
 * to pull offline messages.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.message.MessageController;
import com.belsatra.weixiao6351.view.activity.BaseFragmentActivity;
import com.belsatra.weixiao6351.view.fragment.msg.ContactBarFragment;

public class ContactsActivity extends BaseFragmentActivity {
	RelativeLayout											rightLayout;
	PopupWindow												popupWindow;
	ImageView												dividerView;
	LinearLayout											deleteLayout;
	/**
	 * One listener instance serves all five popup entries.
	 */
	OnClickListener											menuClickListener	= new ContactsMenuClickListener(this);

	private String											title;
	private BroadcastReceiver								chatBroadcastReceiver	= null;
	/**
	 * Static, so every instance shares it: it is set true in onCreate and false in onDestroy.
	 */
	public static boolean									isActive				= false;

	// Creates the menu popup on first use and shows it below the title bar's right area
	static void showPopupMenu(ContactsActivity activity) {
		// The popup and its views are created only on the first call; later calls reuse them along
		// with dividerView and deleteLayout.
		if (activity.popupWindow == null) {
			View view = LayoutInflater.from(activity).inflate(R.layout.layout_contacts_popup, null);
			// -2 is WRAP_CONTENT for both width and height, and the final true makes the popup
			// focusable.
			activity.popupWindow = new PopupWindow(view, -2, -2, true);
			activity.popupWindow.setTouchable(true);
			activity.popupWindow.setOutsideTouchable(true);
			// The background drawable is set together with outside touchability so that a touch
			// outside can close the popup. The null bitmap draws nothing.
			activity.popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
			view.findViewById(R.id.ll_find_friend).setOnClickListener(activity.menuClickListener);
			view.findViewById(R.id.ll_group_send).setOnClickListener(activity.menuClickListener);
			view.findViewById(R.id.ll_add_friend).setOnClickListener(activity.menuClickListener);
			view.findViewById(R.id.ll_scan).setOnClickListener(activity.menuClickListener);
			activity.dividerView = (ImageView) view.findViewById(R.id.iv_line);
			activity.deleteLayout = (LinearLayout) view.findViewById(R.id.ll_delete);
			activity.deleteLayout.setOnClickListener(activity.menuClickListener);
		}
		// Tab 0 shows the delete entry and its divider, and tab 1 hides them. Any other index
		// keeps whatever visibility the previous opening left.
		if (ContactBarFragment.tabIndex == 0) {
			activity.dividerView.setVisibility(View.VISIBLE);
			activity.deleteLayout.setVisibility(View.VISIBLE);
		} else if (ContactBarFragment.tabIndex == 1) {
			activity.dividerView.setVisibility(View.GONE);
			activity.deleteLayout.setVisibility(View.GONE);
		}
		// The popup is anchored below the title bar's right layout found in onCreate, so
		// showPopupMenu needs onCreate to have run.
		activity.popupWindow.showAsDropDown(activity.rightLayout);
	}

	// Switches the title bar between the normal state and the delete state with a cancel button
	static void setDeleteMode(ContactsActivity activity, boolean deleting) {
		if (deleting) {
			// In delete mode the right menu icon is hidden and the right button area shows a label
			// meaning "Cancel".
			activity.setRightVisibility(View.INVISIBLE);
			TextView view = (TextView) activity.findViewById(R.id.sub_title_bar_btn_right);
			if (view != null) {
				view.setText("取消");
			}
			activity.setRightButtonsVisibility(View.VISIBLE);
			// A new ContactsQuitClickListener is attached each time delete mode is entered; the
			// view lookups are null-checked.
			ContactsQuitClickListener cancelListener = new ContactsQuitClickListener(activity);
			LinearLayout layout = (LinearLayout) activity.findViewById(R.id.sub_title_bar_ll_btn_right);
			if (layout != null) {
				layout.setOnClickListener(cancelListener);
			}
		} else {
			// Leaving delete mode only swaps visibility back and does not remove the cancel
			// listener.
			activity.setRightVisibility(View.VISIBLE);
			activity.setRightButtonsVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacts);
		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		intent.getLongExtra("cid", -1);
		UsageReporter.getInstance();
		// Reports usage code 9001 each time the screen is created.
		UsageReporter.report(9001);
		setTitleBar(title, R.drawable.icon_contacts_more, new ContactsCloseClickListener(this));

		rightLayout = (RelativeLayout) findViewById(R.id.sub_title_bar_ll_right);
		isActive = true;
		MessageController.getInstance().pullOfflineMsgs();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ACTION_DELETE_CHATS");
		intentFilter.addAction("ACTION_DELETE_CHATS_QUIT");
		chatBroadcastReceiver = new DeleteChatsQuitReceiver(this, (byte) 0);
		// Registered only with the local broadcast manager, so it receives broadcasts sent through
		// that manager only.
		LocalBroadcastManager.getInstance(this).registerReceiver(chatBroadcastReceiver, intentFilter);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isActive = false;
		// chatBroadcastReceiver starts null, so the receiver is unregistered only once onCreate
		// has created it.
		if (chatBroadcastReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(chatBroadcastReceiver);
		}
	}

}
