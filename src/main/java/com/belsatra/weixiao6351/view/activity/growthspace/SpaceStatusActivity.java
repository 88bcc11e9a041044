/*
 * Shows whether a growth space is open, when it expires and which paid options are offered, and
 * leads to payment. onCreate reads the extras, binds the views and calls loadStatus, whose
 * SpaceStatusLoadCallback fills statusEntity. showStatus compares each new result with the status
 * saved from the first one. It can show a payment-success dialog, or broadcast the change and jump
 * into GrowthMainActivity, or just redraw the status and the options. The pay page opens for a
 * result, and onActivityResult reloads the status and broadcasts ACTION_SPACE_STATUS_CHANGE on
 * return.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.GrowthController;
import com.belsatra.weixiao6351.model.jentity.SpaceStatusNewEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.activity.other.WebViewActivity;
import com.belsatra.weixiao6351.view.adapter.PayAdapter;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

public class SpaceStatusActivity extends BaseActivity {
	TextView statusText;
	ImageView statusImage;
	TextView deadlineText;
	TextView titleText;
	TextView discountText;
	private TextView tipText;
	private TextView rulesText;
	private LinearLayout itemsContainer;
	Button payButton;
	/**
	 * From the "cid" extra, default -1; it is sent to loadSpaceStatus and passed on as "cid" to
	 * GrowthMainActivity.
	 */
	long spaceId;
	String nextTitle;
	RelativeLayout loadingView;
	/**
	 * From the "trial" extra, default 0; the success dialog and the auto-open only react to a
	 * status of 0 when this is 0.
	 */
	int trialFlag;
	private GrowthController growthService;
	private View.OnClickListener clickListener = new SpaceStatusButtonClickListener(this);

	/**
	 * The most recent loaded result; it is null until the first load arrives.
	 */
	SpaceStatusNewEntity statusEntity;
	/**
	 * The status seen in the first result; -1 means no result has arrived yet. It is never
	 * overwritten afterwards, so each reload is compared with the starting status.
	 */
	int status;
	/**
	 * Index into statusEntity.items; showStatus resets it to 0 when it is out of range.
	 */
	int selectedIndex;
	/**
	 * Pay URL of the selected item, used by openPayPage.
	 */
	String url;
	boolean fromPayment;
	int position;

	/**
	 * The result is handled by SpaceStatusLoadCallback.
	 */
	private void loadStatus() {
		growthService.loadSpaceStatus(spaceId, new SpaceStatusLoadCallback(this));
	}

	final void refreshItems() {
		// With no items the method returns before removeAllViews, so views from an earlier call
		// stay on screen.
		if (statusEntity.items == null || statusEntity.items.isEmpty()) {
			return;
		}

		// 更新Items
		PayAdapter itemAdapter = new PayAdapter(statusEntity.items, this);
		// Old rows are removed first so that repeated refreshes do not stack duplicates.
		itemsContainer.removeAllViews();

		int count = statusEntity.items.size();
		View itemView = null;
		for (int i = 0; i < count; i++) {
			// Each row is a new view (no convertView, no parent), and its click listener carries
			// the row index i.
			itemView = itemAdapter.getView(i, null, null);
			itemView.setOnClickListener(new SpaceStatusItemClickListener(this, i));
			itemsContainer.addView(itemView);
		}
	}

	static void showStatus(SpaceStatusActivity activity) {
		if (activity.statusEntity != null) {
			// the first result only records the status the space started with
			if (activity.status == -1) {
				activity.status = activity.statusEntity.status;
			} else if (activity.fromPayment) {
				if ((activity.trialFlag == 0 && activity.status == 0 || activity.status == 3 || activity.status == 4)
						&& activity.statusEntity.status == 1) {
					Dialog dialog = CustomDialogs.createCommonDialogWithTitle(activity, "提示", "支付成功", "确定", null,
							new SpaceStatusDialogClickListener(activity));
					// The dialog can only be closed through its button, handled by
					// SpaceStatusDialogClickListener.
					dialog.setCancelable(false);
					dialog.setCanceledOnTouchOutside(false);
					dialog.show();
				}
			} else if (activity.trialFlag == 0 && activity.status == 0 && activity.statusEntity.status == 1) {
				// the space has just been opened: go straight into it
				Intent intent = new Intent("ACTION_SPACE_STATUS_CHANGE");
				LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
				Intent mainIntent = new Intent(activity, GrowthMainActivity.class);
				// Falls back to a fixed title when the "title" extra was missing or empty.
				if (StringUtils.isEmpty(activity.nextTitle)) {
					activity.nextTitle = "成长空间";
				}
				mainIntent.putExtra("title", activity.nextTitle);
				mainIntent.putExtra("cid", activity.spaceId);
				activity.startActivity(mainIntent);
				activity.finish();
				// Returns early because the activity is finishing, so the views are not filled.
				return;
			}

			// Status 0 is drawn as disabled, 1 and 2 as normal, 3 and 4 as disabled with a
			// deadline; any other value leaves the image and the deadline as they were.
			if (activity.statusEntity.status == 0) {
				activity.statusImage.setImageResource(R.drawable.bg_status_disable);
				activity.deadlineText.setVisibility(View.INVISIBLE);
			} else if (activity.statusEntity.status != 1 && activity.statusEntity.status != 2) {
				if (activity.statusEntity.status == 3 || activity.statusEntity.status == 4) {
					activity.statusImage.setImageResource(R.drawable.bg_status_disable);
					activity.deadlineText.setVisibility(View.VISIBLE);
				}
			} else {
				activity.statusImage.setImageResource(R.drawable.bg_status_normal);
				activity.deadlineText.setVisibility(View.VISIBLE);
			}
			activity.statusText.setText(activity.statusEntity.content);
			// For status 0, GONE overrides the INVISIBLE set above; otherwise expired is in
			// seconds and is scaled to milliseconds.
			if (activity.statusEntity.status == 0) {
				activity.deadlineText.setVisibility(View.GONE);
			} else {
				activity.deadlineText.setText("有效期至"
						+ DateUtils.formatDate(activity.statusEntity.dateline.expired * 1000L));
			}
			activity.titleText.setText(activity.statusEntity.space.title);
			if (StringUtils.isEmpty(activity.statusEntity.space.discount)) {
				activity.discountText.setVisibility(View.GONE);
			} else {
				activity.discountText.setVisibility(View.VISIBLE);
				activity.discountText.setText(activity.statusEntity.space.discount);
			}
			if (activity.statusEntity.items != null && !activity.statusEntity.items.isEmpty()) {
				// Other items' selected flags are not cleared here; only the item at selectedIndex
				// is marked.
				if (activity.selectedIndex < 0 || activity.selectedIndex >= activity.statusEntity.items.size()) {
					activity.selectedIndex = 0;
				}
				activity.url = activity.statusEntity.items.get(activity.selectedIndex).url;
				activity.statusEntity.items.get(activity.selectedIndex).selected = true;
			}
			// Called after the selected flag is set, so the rows are built with that state.
			activity.refreshItems();
		}
	}

	static void openPayPage(SpaceStatusActivity activity) {
		// Nothing happens until an item has supplied a URL.
		if (!StringUtils.isEmpty(activity.url)) {
			UsageReporter.getInstance();
			UsageReporter.report(23007);
			Intent intent = new Intent(activity, WebViewActivity.class);
			intent.putExtra("url", activity.url);
			intent.putExtra("hiderightbutton", true);
			// Opened for a result so that onActivityResult reloads the status when the user
			// returns.
			activity.startActivityForResult(intent, 0);
		}
	}

	static void openDiscountPage(SpaceStatusActivity activity) {
		// Each link in the chain is checked, so a missing entity, url or discount address does
		// nothing.
		if (activity.statusEntity != null && activity.statusEntity.url != null
				&& !StringUtils.isEmpty(activity.statusEntity.url.discount)) {
			UsageReporter.getInstance();
			UsageReporter.report(23006);
			Intent intent = new Intent(activity, WebViewActivity.class);
			intent.putExtra("url", activity.statusEntity.url.discount);
			intent.putExtra("hiderightbutton", true);
			activity.startActivity(intent);
		}
	}

	static void openHelpPage(SpaceStatusActivity activity) {
		if (activity.statusEntity != null && activity.statusEntity.url != null
				&& !StringUtils.isEmpty(activity.statusEntity.url.help)) {
			UsageReporter.getInstance();
			UsageReporter.report(23006);
			Intent intent = new Intent(activity, WebViewActivity.class);
			intent.putExtra("url", activity.statusEntity.url.help);
			intent.putExtra("hiderightbutton", true);
			activity.startActivity(intent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Runs for every request and result code, including a cancelled payment.
		loadStatus();
		Intent intent = new Intent("ACTION_SPACE_STATUS_CHANGE");
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		nextTitle = getIntent().getStringExtra("title");
		spaceId = getIntent().getLongExtra("cid", -1);
		trialFlag = getIntent().getIntExtra("trial", 0);
		fromPayment = getIntent().getBooleanExtra("from", false);
		position = getIntent().getIntExtra("position", 0);
		// The sentinel makes the first showStatus only record the starting status.
		status = -1;
		growthService = new GrowthController();

		setContentView(R.layout.activity_space_status);
		updateSubTitleBar("开通状态", -1, null);

		loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
		loadingView.setVisibility(View.VISIBLE);

		statusText = (TextView) findViewById(R.id.tv_space_status);
		statusImage = (ImageView) findViewById(R.id.iv_status);
		deadlineText = (TextView) findViewById(R.id.tv_deadline);
		titleText = (TextView) findViewById(R.id.tv_title);
		discountText = (TextView) findViewById(R.id.tv_discount);
		tipText = (TextView) findViewById(R.id.tv_tip);
		rulesText = (TextView) findViewById(R.id.tv_rules);
		// setFlags replaces all paint flags, so anti-aliasing has to be turned back on on the next
		// line.
		rulesText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		rulesText.getPaint().setAntiAlias(true);
		itemsContainer = (LinearLayout) findViewById(R.id.ll_items);
		payButton = (Button) findViewById(R.id.btn_pay);

		tipText.setOnClickListener(clickListener);
		rulesText.setOnClickListener(clickListener);
		payButton.setOnClickListener(clickListener);
		((CheckBox) findViewById(R.id.cb_agree)).setOnCheckedChangeListener(new SpaceStatusCheckListener(this));

		// Called after every view is bound, because showStatus writes to them.
		loadStatus();
	}

}
