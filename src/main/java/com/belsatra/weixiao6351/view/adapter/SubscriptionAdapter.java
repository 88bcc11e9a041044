/*
 * Lists subscriptions with the name, the latest article's title and time, an unread badge and a
 * picture loaded over the network. setSubscriptions swaps the list and refreshes the view itself.
 * A null list shows no rows. Each row's views are looked up once by SubscriptionViewHolder and
 * reused through the row's tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.model.jentity.SubscriptionItemEntity;

import java.util.ArrayList;

public final class SubscriptionAdapter extends BaseAdapter {
	
	private Context context;
	
	private ArrayList<SubscriptionItemEntity> subscriptions;
	
	public SubscriptionAdapter(Context context) {
		this.context = context;
	}
	
	public final void setSubscriptions(ArrayList<SubscriptionItemEntity> subscriptions) {
		this.subscriptions = subscriptions;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return subscriptions == null ? 0 : subscriptions.size();
	}

	@Override
	public final Object getItem(int position) {
		// A null list gives null. With a list, a position out of range is passed straight to get.
		return subscriptions == null ? null : subscriptions.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SubscriptionViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_subscription, null);
			holder = new SubscriptionViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (SubscriptionViewHolder) convertView.getTag();
		}
		
		SubscriptionItemEntity subscription = subscriptions.get(position);
		holder.nameView.setText(subscription.name);
		holder.contentView.setText(subscription.article.title);
		
		// The badge shows only for a positive count and is capped in text, so 3 shows "3" and 12
		// shows "9+". A count of 0 or less hides it.
		if (subscription.article.count > 0) {
			holder.newBadgeView.setVisibility(View.VISIBLE);
			if (subscription.article.count > 9) {
				holder.newBadgeView.setText("9+");
			} else {
				holder.newBadgeView.setText(String.valueOf(subscription.article.count));
			}
		} else {
			holder.newBadgeView.setVisibility(View.GONE);
		}
		// dateline is in seconds. The long 1000L makes the product long milliseconds before it is
		// formatted.
		holder.timeView.setText(DateUtils.formatTime(subscription.article.dateline * 1000L));
		// The same drawable serves as the placeholder while loading and after a failure. A new
		// listener object is created on every bind.
		holder.picView.setDefaultImageResId(R.drawable.icon_subscription_d);
		holder.picView.setErrorImageResId(R.drawable.icon_subscription_d);
		holder.picView.setImageUrl(subscription.pic, MainApplication.getRequestQueue(), new SubscriptionImageListener(this));
		
		return convertView;
	}
	
}
