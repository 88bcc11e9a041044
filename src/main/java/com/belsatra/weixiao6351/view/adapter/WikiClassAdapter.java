/*
 * Binds class entities to rows with a title, name, time, pay label and optional avatar. Row clicks
 * go to WikiClassClickListener, and long clicks go to WikiClassLongClickListener when enabled. The
 * long-click path leads through a confirmation dialog to WikiClassDeleteCallback, which removes
 * the row from classList, so classList, context and loadingDialog are package-visible. The
 * constructor also registers one static PaidClassReceiver with the local broadcast manager.
 * enableLongClick and hideAvatars only change flags that later getView calls read.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.WikiClassEntity;

import java.util.List;

public final class WikiClassAdapter extends BaseAdapter {

	Context context;
	List<WikiClassEntity> classList;
	/**
	 * Created lazily by WikiClassDeleteDialogListener and dismissed by WikiClassDeleteCallback.
	 */
	Dialog loadingDialog;

	private boolean longClickEnabled = false;
	private boolean avatarVisible = true;
	private LayoutInflater inflater;
	/**
	 * Static, so it holds whichever adapter instance was constructed first.
	 */
	private static PaidClassReceiver receiver;

	public WikiClassAdapter(Context context, List<WikiClassEntity> classRequestArrayList) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.classList = classRequestArrayList;

		// The receiver is shared by all adapter instances and registered only once
		if (receiver == null) {
			IntentFilter filter = new IntentFilter();
			filter.addAction("paid_class");
			receiver = new PaidClassReceiver(this);
			LocalBroadcastManager.getInstance(MainApplication.getAppContext()).registerReceiver(receiver, filter);
		}
	}

	public final void enableLongClick() {
		this.longClickEnabled = true;
	}

	public final void hideAvatars() {
		this.avatarVisible = false;
	}

	@Override
	public int getCount() {
		return classList == null ? 0 : classList.size();
	}

	@Override
	public Object getItem(int position) {
		// Both a null list and a position at or past the end return null.
		if (classList == null || position >= classList.size()) {
			return null;
		} else {
			return classList.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WikiClassViewHolder holder;
		if (convertView == null) {
			holder = new WikiClassViewHolder(this);
			convertView = inflater.inflate(R.layout.item_wiki_class, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.messageView = (TextView) convertView.findViewById(R.id.tv_message);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.avatarView = (NetworkImageView) convertView.findViewById(R.id.iv_avatar);
			holder.payView = (TextView) convertView.findViewById(R.id.tv_pay);
			holder.container = (LinearLayout) convertView.findViewById(R.id.ll_wiki_class);
			convertView.setTag(holder);
		} else {
			holder = (WikiClassViewHolder) convertView.getTag();
		}
		final WikiClassEntity entity = classList.get(position);
		holder.titleView.setText(entity.title);
		holder.messageView.setText(entity.name);
		// dateline is in seconds, and multiplying by 1000 gives the milliseconds that
		// DateUtils.formatTime receives; for example, 90 becomes 90000.
		holder.timeView.setText(DateUtils.formatTime(entity.dateline * 1000L));

		// A new listener is made on each bind, so a recycled row always opens the entity it now
		// shows.
		holder.container.setOnClickListener(new WikiClassClickListener(this, entity));

		if (this.longClickEnabled) {
			holder.container.setOnLongClickListener(new WikiClassLongClickListener(this, position));
		}

		// Paid classes show the pay label, and the payment text is written only when StringUtils
		// reports it non-empty.
		if (!entity.free) {
			holder.payView.setVisibility(View.VISIBLE);
			String payment = entity.payment;
			if (!StringUtils.isEmpty(payment)) {
				holder.payView.setText(payment);
			}
		} else {
			holder.payView.setVisibility(View.GONE);
		}
		if (this.avatarVisible) {
			holder.avatarView.setVisibility(View.VISIBLE);
			AppNavigator.loadAvatar(holder.avatarView, entity.avatar);
		} else {
			holder.avatarView.setVisibility(View.GONE);
		}

		return convertView;
	}

}
