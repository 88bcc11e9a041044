/*
 * Lists comments with a name, body, optional quoted reply, time and avatar; tapping the avatar
 * opens that commenter's profile. The comment list starts empty, is replaced by setComments or
 * shortened by removeComment, and both refresh the list. Each bind splits the raw message through
 * StringUtils into a body and a quote and turns each into a smiley spannable.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.WikiItemCommentEntity;
import com.belsatra.weixiao6351.view.customview.SmileyManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class WikiCommentAdapter extends BaseAdapter {

	private DateFormat dateFormat;
	private List<WikiItemCommentEntity> comments;

	Context context;

	public WikiCommentAdapter(Context context) {
		super();
		this.context = context;
		this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		comments = new ArrayList<WikiItemCommentEntity>();
	}

	/**
	 * Removes the first entry equal to the argument. An empty or null list is left as is, with no
	 * refresh.
	 */
	public synchronized void removeComment(WikiItemCommentEntity comment) {
		if (comments != null && !comments.isEmpty()) {
			comments.remove(comment);
			notifyDataSetChanged();
		}
	}

	/**
	 * Keeps the caller's list itself, so later changes the caller makes to it show after the next
	 * refresh.
	 */
	public void setComments(List<WikiItemCommentEntity> comments) {
		this.comments = comments;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return comments != null ? comments.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// On an empty list any position gives null, but on a non-empty one an out-of-range
		// position still throws.
		return comments != null && !comments.isEmpty() ? comments.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WikiCommentViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_wiki_comment_items, null);
			holder = new WikiCommentViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (WikiCommentViewHolder) convertView.getTag();
		}

		WikiItemCommentEntity entity = comments.get(position);
		holder.nameView.setText(entity.name);
		SpannableStringBuilder span = SmileyManager.getInstance().toSmileySpannable(StringUtils.stripQuote(entity.message));
		holder.messageView.setText(span);
		String replyMessage = StringUtils.getQuote(entity.message);
		// The reply view is hidden when getQuote yields nothing, so a recycled row drops a reply
		// shown earlier.
		if (StringUtils.isEmpty(replyMessage)) {
			holder.replyView.setVisibility(View.GONE);
		} else {
			holder.replyView.setVisibility(View.VISIBLE);
			span = SmileyManager.getInstance().toSmileySpannable(replyMessage);
			holder.replyView.setText(span);
		}
		// Seconds are converted to milliseconds (90 becomes 90000) and then formatted as
		// yyyy-MM-dd HH:mm.
		holder.timeView.setText(this.dateFormat.format(new Date(entity.dateline * 1000L)));

		long uid = entity.uid;
		AppNavigator.loadAvatar(holder.avatarView, entity.avatar);

		holder.avatarView.setOnClickListener(new WikiCommentUserClickListener(this, uid));

		return convertView;
	}

}
