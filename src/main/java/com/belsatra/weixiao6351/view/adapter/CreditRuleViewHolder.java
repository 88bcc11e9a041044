/*
 * Looks up and keeps a credit-rule row's background layout and three text views from the inflated
 * view, so CreditRuleAdapter finds them once per inflated row rather than on every bind.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;

final class CreditRuleViewHolder {
	final CreditRuleAdapter adapter;
	LinearLayout layout;
	TextView ruleView;
	TextView timesView;
	TextView creditView;

	public CreditRuleViewHolder(CreditRuleAdapter adapter, View convertView) {
		super();
		this.adapter = adapter;
		this.layout = (LinearLayout) convertView.findViewById(R.id.ll_bg);
		this.ruleView = (TextView) convertView.findViewById(R.id.tv_rule);
		this.timesView = (TextView) convertView.findViewById(R.id.tv_times);
		this.creditView = (TextView) convertView.findViewById(R.id.tv_credit);
	}

}
