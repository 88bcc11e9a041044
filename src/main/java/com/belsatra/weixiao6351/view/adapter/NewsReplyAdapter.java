/*
 * Adapts a list of news replies plus an optional list of pinned replies into a single list view.
 * Position lookup in a places the pinned replies before or after the normal replies depending on
 * setPrepended, and getCount adds both sizes. Each row shows the name, time, message with smileys,
 * an optional quoted reply and a copy button; for admins, when deletion is enabled, it also shows
 * a delete button whose click reports the reply cid through the ResultCallback. removeReply and
 * setReplies redraw, but setPinnedReplies and setPrepended do not.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.NewsReplyItemEntity;
import com.belsatra.weixiao6351.view.customview.SmileyManager;

import java.util.ArrayList;

public final class NewsReplyAdapter extends BaseAdapter {
	/**
	 * Package-visible so that DeleteReplyListener reads it at click time; while it is null, delete
	 * clicks do nothing.
	 */
	ResultCallback replyListener;
	/**
	 * Also read by OpenProfileListener to start the profile activity.
	 */
	Context context;
	private boolean prependPinned;
	private ArrayList<NewsReplyItemEntity> replies;
	private ArrayList<NewsReplyItemEntity> pinnedReplies;
	private boolean canDelete = true;
	private LayoutInflater inflater;

	public NewsReplyAdapter(ArrayList<NewsReplyItemEntity> replies, Context context) {
		this.inflater = LayoutInflater.from(context);
		this.replies = replies;
		this.context = context;
	}

	/**
	 * Maps a list position to an entry. With 2 pinned and 5 normal replies: when prepended,
	 * positions 0–1 are pinned and 3 maps to replies[1]; when appended, 0–4 are replies and 6 maps
	 * to pinned[1].
	 */
	private NewsReplyItemEntity a(int position) {
		// Reads replies.size() unconditionally, so replies must be non-null here, even though
		// getCount accepts null.
		int i = this.replies.size();
		int j = 0;
		if (this.pinnedReplies != null) {
			j = this.pinnedReplies.size();
		}
		if (prependPinned) {
			if ((position < j) && (pinnedReplies != null))
				return this.pinnedReplies.get(position);
			return this.replies.get(position - j);
		}
		if ((position < i) || (pinnedReplies == null))
			return this.replies.get(position);
		return this.pinnedReplies.get(position - i);
	}

	/**
	 * Either list may be null and then counts as empty.
	 */
	public final int getCount() {
		int i = 0;
		if (this.pinnedReplies != null) {
			i = 0 + this.pinnedReplies.size();
		}
		if (this.replies != null) {
			i += this.replies.size();
		}
		return i;
	}

	public final Object getItem(int position) {
		return a(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	/**
	 * Pinned replies are searched first, and only the first match across both lists is removed;
	 * returning right after remove keeps the for-each iterator from advancing over the modified
	 * list, which would throw ConcurrentModificationException.
	 */
	public final void removeReply(long id) {
		if (this.pinnedReplies != null) {
			for (NewsReplyItemEntity reply : this.pinnedReplies) {
				if (reply.cid == id) {
					this.pinnedReplies.remove(reply);
					notifyDataSetChanged();
					return;
				}
			}
		}
		if (replies != null) {
			for (NewsReplyItemEntity reply : this.replies) {
				if (reply.cid == id) {
					this.replies.remove(reply);
					notifyDataSetChanged();
					return;
				}
			}
		}
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ReplyItemHolder holder;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.item_news_reply, null);
			holder = new ReplyItemHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ReplyItemHolder) convertView.getTag();
		}
		// Forced visible on every bind, regardless of the reply.
		holder.bottomLayout.setVisibility(View.VISIBLE);
		NewsReplyItemEntity reply = a(position);
		// If a returns null, the recycled row keeps whatever content it last showed.
		if (reply != null) {
			holder.nameView.setText("" + reply.name);
			// dateline is scaled by 1000 before formatting; the 1000L literal makes the
			// multiplication long, so it cannot overflow int.
			String timeStr = DateUtils.formatTime(reply.dateline * 1000L);
			holder.timeView.setText(timeStr);
			// The main text shows the message with its quote stripped; the quote, if present, is
			// shown separately in replyLayout.
			String message = StringUtils.stripQuote(reply.message);
			holder.replyView.setText(SmileyManager.getInstance().toSmileySpannable(message));
			if (StringUtils.isEmpty(StringUtils.getQuote(reply.message))) {
				holder.replyLayout.setVisibility(View.GONE);
			} else {
				holder.replyLayout.setVisibility(View.VISIBLE);
				String replyName = StringUtils.getQuoteName(reply.message);
				holder.replyNameView.setText(SmileyManager.getInstance().toSmileySpannable(replyName));
				String replyTitle = StringUtils.getQuoteContent(reply.message);
				holder.replyContentView.setText(SmileyManager.getInstance().toSmileySpannable(replyTitle));
			}
			// Copy is offered only when the stripped text is non-empty, and the listener copies
			// that stripped text rather than the raw message.
			if (StringUtils.isEmpty(message)) {
				holder.copyView.setVisibility(View.GONE);
			} else {
				holder.copyView.setVisibility(View.VISIBLE);
				holder.copyView.setOnClickListener(new CopyReplyListener(this, message));
			}
			holder.replyView.setVisibility(View.VISIBLE);
			// Delete appears only for an admin role, and only while setCanDelete has not turned it
			// off; it is on by default.
			if (AppNavigator.isAdminRole() && canDelete) {
				holder.deleteView.setVisibility(View.VISIBLE);
				holder.deleteView.setOnClickListener(new DeleteReplyListener(this, reply));
			} else {
				holder.deleteView.setVisibility(View.GONE);
			}
			AppNavigator.loadAvatar(holder.avatarView, reply.avatar);
				
			// OpenProfileListener ignores uids of zero or below, so clicking the avatar does
			// nothing for them.
			long sourceUid = reply.uid;
			holder.avatarView.setOnClickListener(new OpenProfileListener(this, sourceUid));
		}
		return convertView;
	}

	public final void setReplyListener(ResultCallback replyListener) {
		this.replyListener = replyListener;
	}

	/**
	 * Unlike setPinnedReplies, this redraws immediately.
	 */
	public final void setReplies(ArrayList<NewsReplyItemEntity> replies) {
		this.replies = replies;
		notifyDataSetChanged();
	}

	/**
	 * Changes where a places pinned replies; no redraw is triggered, so set it before the list is
	 * shown or call notifyDataSetChanged afterwards.
	 */
	public final void setPrepended(boolean prependPinned) {
		this.prependPinned = prependPinned;
	}

	public final void setPinnedReplies(ArrayList<NewsReplyItemEntity> pinnedReplies) {
		this.pinnedReplies = pinnedReplies;
	}

	public final void setCanDelete(boolean canDelete) {
		this.canDelete = canDelete;
	}
}
