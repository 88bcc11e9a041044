/*
 * Shows the verification profile of one subscription account, identified by the number extra.
 * onCreate binds the views, shows the loading overlay and starts the fetch through
 * LastReadManager.fetchLatest with a ProfileDataCallback. showProfile then hides the overlay and
 * either shows an error tip or fills the page from a SubscriptionProfileEntity: avatar, name, type
 * icon, company, note, verification date and description.
 */
package com.belsatra.weixiao6351.view.activity.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.LastReadManager;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SubscriptionProfileEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SubscriptionProfileActivity extends BaseActivity {
	NetworkImageView avatarView;
	TextView nameView;
	ImageView iconView;
	TextView instNameView;
	TextView profileView;
	TextView dateView;
	TextView introView;
	RelativeLayout loadingView;
	private long number;

	private Intent intent;

	SubscriptionProfileEntity entity;
	private LastReadManager controller;

	/**
	 * Accepts whatever object the request produced. A ResultEntity carries a server message, and a
	 * SubscriptionProfileEntity fills the page. Anything else, null included, gives the generic
	 * network or server error.
	 */
	void showProfile(Object obj) {
		// iconRes stays 0 for any account type outside 1 to 5.
		int iconRes = 0;
		loadingView.setVisibility(View.GONE);
		if (obj instanceof ResultEntity) {
			showTipsView(false, true, ((ResultEntity) obj).getMessage());
		} else if (obj instanceof SubscriptionProfileEntity) {
			entity = (SubscriptionProfileEntity) obj;
			// The subscription placeholder is shown both while the avatar loads and if loading
			// fails.
			avatarView.setDefaultImageResId(R.drawable.icon_subscription_d);
			avatarView.setErrorImageResId(R.drawable.icon_subscription_d);
			avatarView.setImageUrl(entity.pic, MainApplication.getImageLoader(), new ProfileImageListener(this));
			nameView.setText(entity.name);
			// institution icon by account type
			if (entity.type == 1) {
				iconRes = R.drawable.icon_subscription_inst_zf;
			} else if (entity.type == 2) {
				iconRes = R.drawable.icon_subscription_inst_qy;
			} else if (entity.type == 3) {
				iconRes = R.drawable.icon_subscription_inst_mt;
			} else if (entity.type == 4) {
				iconRes = R.drawable.icon_subscription_inst_qt;
			} else if (entity.type == 5) {
				iconRes = R.drawable.icon_subscription_inst_gr;
			}
			iconView.setImageResource(iconRes);
			// An empty company or note leaves whatever text the view already holds.
			if (!StringUtils.isEmpty(entity.company)) {
				instNameView.setText(entity.company);
			}
			if (!StringUtils.isEmpty(entity.note)) {
				profileView.setText(entity.note);
			}
			// auth_dateline is treated as seconds and multiplied by 1000L, so the arithmetic is
			// done in long milliseconds. For example, 1,500,000,000 becomes 1,500,000,000,000,
			// which is then shown as year-month-day.
			String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(entity.auth_dateline * 1000L));
			dateView.setText(date);
			introView.setText(entity.auth_desc);
		} else {
			showTipsView(false, true, getResources().getString(R.string.network_or_server_error));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subscription_profile);

		avatarView = (NetworkImageView)this.findViewById(R.id.iv_avatar);
		nameView = (TextView)this.findViewById(R.id.tv_name);
		iconView = (ImageView)this.findViewById(R.id.iv_inst_icon);
		instNameView = (TextView)this.findViewById(R.id.tv_inst_name);
		profileView = (TextView)this.findViewById(R.id.tv_profile_content);
		dateView = (TextView)this.findViewById(R.id.tv_date_content);
		introView = (TextView)this.findViewById(R.id.tv_intro_content);
		loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
		controller = new LastReadManager();
		loadingView.setVisibility(View.VISIBLE);

		intent = getIntent();
		// A missing number extra falls back to 0, and that value is still sent to the fetch.
		number = intent.getLongExtra("number", 0);

		updateSubTitleBar("认证详情", -1, null);
		controller.fetchLatest(number, new ProfileDataCallback(this));

		UsageReporter.getInstance(); UsageReporter.report(15004);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		controller = null;
	}
}
