/*
 * Lists credit rules, showing each rule's name, today's reward count and credit per action through
 * formatted string resources. It starts empty until setRules supplies a list and refreshes. Null
 * entries take up a position but render as a hidden row.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.CreditRulesEntity;

import java.util.ArrayList;

public final class CreditRuleAdapter extends BaseAdapter {

	private ArrayList<CreditRulesEntity> rules;
	private Context context;

	public CreditRuleAdapter(Context context) {
		super();
		this.context = context;
	}

	public final void setRules(ArrayList<CreditRulesEntity> rules) {
		this.rules = rules;
		this.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		// Before setRules is called, rules is null and the list shows 0 rows.
		return rules == null ? 0 : rules.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.rules.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		CreditRuleViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_credit_rule, null);
			holder = new CreditRuleViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (CreditRuleViewHolder) convertView.getTag();
		}

		// Reset to visible because a recycled view may have been hidden for a null entry earlier.
		holder.layout.setVisibility(View.VISIBLE);
		CreditRulesEntity entity = this.rules.get(position);
		if (entity != null) {
			holder.ruleView.setText(entity.rulename);
			// rewardnum and credit fill the format arguments of the two string resources.
			holder.timesView.setText(context.getString(R.string.today_credit_time, entity.rewardnum));
			holder.creditView.setText(context.getString(R.string.credit_one_time, entity.credit));
		} else {
			// A null entry keeps its position but its row is hidden.
			holder.layout.setVisibility(View.GONE);
		}

		return convertView;
	}

}
