/*
 * Shows five contact entries: phone, email and three more numbers. All five TextViews send their
 * clicks to one shared ContactUsClickListener, which receives the tapped view. Opening the screen
 * logs usage event 11023, and the title comes from the intent's "title" extra.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

public class ContactUsActivity extends BaseActivity {

	private TextView phoneView, emailView, qq1View, qq2View, qq3View;

	private View.OnClickListener clickListener = new ContactUsClickListener(this);

	/**
	 * Package-private, so classes in the same package can reach it.
	 */
	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UsageReporter.getInstance();
		UsageReporter.report(11023);
		setContentView(R.layout.activity_contact_us);
		phoneView = (TextView) findViewById(R.id.tv_phone);
		emailView = (TextView) findViewById(R.id.tv_email);
		qq1View = (TextView) findViewById(R.id.tv_qq1);
		qq2View = (TextView) findViewById(R.id.tv_qq2);
		qq3View = (TextView) findViewById(R.id.tv_qq3);
		phoneView.setOnClickListener(clickListener);
		emailView.setOnClickListener(clickListener);
		qq1View.setOnClickListener(clickListener);
		qq2View.setOnClickListener(clickListener);
		qq3View.setOnClickListener(clickListener);
		updateSubTitleBar(getIntent().getStringExtra("title"), -1, null);
	}
}
