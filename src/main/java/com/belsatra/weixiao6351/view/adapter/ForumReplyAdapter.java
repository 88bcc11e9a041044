/*
 * Shows a forum thread's replies as one list built from two lists, the regular replies and the
 * host replies, with a flag deciding which comes first. Each row splits the message into its own
 * text and an optional quoted part and renders both with smileys. A row shows an image or a voice
 * clip, depending on whether the attachment path ends in .amr. Taps go to small listener classes
 * that read context and mediaPlayer from this adapter. The setters only replace references, so
 * callers must call notifyDataSetChanged themselves, while removeReply refreshes on its own.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.text.SpannableStringBuilder;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.media.VoicePlayer;
import com.belsatra.weixiao6351.model.jentity.ForumsReplyEntity;
import com.belsatra.weixiao6351.model.jentity.ForumsTopEntity;
import com.belsatra.weixiao6351.view.customview.SmileyManager;

import java.io.File;
import java.util.ArrayList;

public final class ForumReplyAdapter extends BaseAdapter {
	Context context;
	private ForumsTopEntity topEntity;
	private ArrayList<ForumsReplyEntity> replies;
	private ArrayList<ForumsReplyEntity> hostReplies;
	private boolean hostRepliesFirst;
	private int forumId;
	private LayoutInflater inflater;
	public long selectedId;
	private final String charset = "utf-8";
	
	/**
	 * Shared player for all voice rows; while it is null, a tap on an already cached clip does
	 * nothing.
	 */
	VoicePlayer mediaPlayer;

	public ForumReplyAdapter(ArrayList<ForumsReplyEntity> replies,
			int forumId, ForumsTopEntity topEntity, Context context) {
		this.inflater = LayoutInflater.from(context);
		this.replies = replies;
		this.forumId = forumId;
		this.topEntity = topEntity;
		this.context = context;
	}

	// host replies are listed either before or after the other replies
	private ForumsReplyEntity getReplyAt(int position) {
		// Example with 5 replies and 2 host replies: if host replies come first, position 1 maps
		// to hostReplies[1] and position 3 to replies[1]; otherwise position 6 maps to
		// hostReplies[1]. With hostReplies null the host count is 0 and positions map straight to
		// replies.
		int replyNum = replies.size();
		int hostReplyNum = hostReplies == null ? 0 : hostReplies.size();
		if (hostRepliesFirst)
			return (position < hostReplyNum && hostReplies != null) ? hostReplies
					.get(position) : replies.get(position - hostReplyNum);
		else
			return (position >= replyNum && hostReplies != null) ? hostReplies
					.get(position - replyNum) : replies.get(position);
	}

	/**
	 * Removes the first reply whose pid matches, searching host replies before regular ones, and
	 * refreshes the list. Returning right after the removal stops the loop before it moves on over
	 * the changed list. An unknown id changes nothing.
	 */
	public final void removeReply(long id) {
		if (hostReplies != null) {
			for (ForumsReplyEntity reply : hostReplies) {
				if (reply.pid == id) {
					hostReplies.remove(reply);
					notifyDataSetChanged();
					return;
				}
			}
		}
		if (replies != null) {
			for (ForumsReplyEntity reply : replies) {
				if (reply.pid == id) {
					replies.remove(reply);
					notifyDataSetChanged();
					return;
				}
			}
		}
	}

	public final void setMediaPlayer(VoicePlayer mediaPlayer) {
		this.mediaPlayer = mediaPlayer;
	}
	
	public final void setTopEntity(ForumsTopEntity topEntity) {
		this.topEntity = topEntity;
	}

	public final void setReplies(ArrayList<ForumsReplyEntity> replies) {
		this.replies = replies;
	}

	public final void setHostRepliesFirst(boolean hostRepliesFirst) {
		this.hostRepliesFirst = hostRepliesFirst;
	}

	public final void setHostReplies(ArrayList<ForumsReplyEntity> hostReplies) {
		this.hostReplies = hostReplies;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be shown before either list is set.
		return (replies != null ? replies.size() : 0)
				+ (hostReplies != null ? hostReplies.size() : 0);
	}

	@Override
	public Object getItem(int position) {
		return getReplyAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReplyViewHolder2 holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_forum_detail, null);
			holder = new ReplyViewHolder2(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ReplyViewHolder2) convertView.getTag();
		}

		holder.bottomLayout.setVisibility(View.VISIBLE);
		final ForumsReplyEntity reply = getReplyAt(position);
		if (reply != null) {
			holder.nameText.setText(reply.username + "");
			// The timestamp is multiplied by 1000 as a long before it is formatted.
			holder.timeText.setText(DateUtils.formatTime(reply.dateline * (long) 1000));

			String noTagMes = StringUtils.stripQuote(reply.message);
			SpannableStringBuilder spannableStringNoTag = SmileyManager.getInstance().toSmileySpannable(
					noTagMes);
			holder.replyText.setText(spannableStringNoTag);

			// The quote container is shown only when the message has a quoted part; otherwise it
			// is set back to GONE because the row may be recycled.
			String noTagContent = StringUtils.getQuote(reply.message);

			if (StringUtils.isEmpty(noTagContent)) {
				holder.replyContainer.setVisibility(View.GONE);
			} else {
				holder.replyContainer.setVisibility(View.VISIBLE);

				String name = StringUtils.getQuoteName(reply.message);
				SpannableStringBuilder spannableStringName = SmileyManager.getInstance()
						.toSmileySpannable(name);
				holder.replyNameText.setText(spannableStringName);

				String content = StringUtils.getQuoteContent(reply.message);
				SpannableStringBuilder spannableString = SmileyManager.getInstance().toSmileySpannable(content);
				holder.replyContentText.setText(spannableString);
			}

			// Only a non-empty own text gets a copy control, and the copied text leaves out the
			// quote.
			if (StringUtils.isEmpty(noTagMes)) {
				holder.copyText.setVisibility(View.GONE);
			} else {
				holder.copyText.setVisibility(View.VISIBLE);
				holder.copyText.setOnClickListener(new CopyReplyClickListener(this, noTagMes));
			}

			holder.replyText.setVisibility(View.VISIBLE);

			if (reply.num != null)
				holder.floorText.setText(reply.num);
			else
				holder.floorText.setText("");

			// A non-empty path that does not end in .amr is treated as an image, while .amr paths
			// are handled as voice below, so a row never shows both.
			if (!StringUtils.isEmpty(reply.pic) && !reply.pic.endsWith(".amr")) {
				holder.picImage.setVisibility(View.VISIBLE);
				holder.picImage.setDefaultImageResId(R.drawable.img_school_news);
				holder.picImage.setErrorImageResId(R.drawable.img_school_news);
				holder.picImage.setImageUrl(reply.pic,
						MainApplication.getNetworkLoader(), null);
				holder.picImage.setOnClickListener(new ReplyImageClickListener(this, reply));
			} else {
				holder.picImage.setVisibility(View.GONE);
			}

			AppNavigator.loadAvatar(holder.avatarImage, reply.avatar);
			final long uid = reply.uid;
			holder.avatarImage.setOnClickListener(new ReplyAvatarClickListener(this, uid));

			if (!TextUtils.isEmpty(reply.pic) && reply.pic.endsWith(".amr")) {
				holder.voiceLayout.setVisibility(View.VISIBLE);

				// The clip is cached under a path derived from its URL. Its length is shown only
				// when that file already exists; otherwise VoiceClickListener downloads it on tap.
				final String voicePath = StorageFileUtils.getCacheFilePath(reply.pic);
				final File voiceFile = new File(voicePath);
				if (voiceFile.exists()) {
					int voiceLength = VoicePlayer.getAudioSeconds(voicePath);
					holder.pttLengthText.setText(voiceLength + context.getString(R.string.media_ptt_time));
				}
				// The tag lets VoiceDownloadCallback check that this row still shows the same clip
				// when a download finishes.
				holder.voiceLayout.setTag(voicePath);
				holder.voiceLayout.setOnClickListener(new VoiceClickListener(this, voiceFile, voicePath, holder, reply));
			} else {
				holder.voiceLayout.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
}
