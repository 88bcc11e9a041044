/*
 * Binds each post of the circle into a recycled item_circle row and routes every row action back
 * into this adapter. getView sets or resets every optional part on each bind, because a reused row
 * still carries the last post's views. The small listener and callback classes hold this adapter
 * plus a position or item. Each action method shows a loading dialog and passes it to
 * circleService with the callback that receives it. The space flow keeps a pending position across
 * the space screens and resumes it through refreshProfile.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.GrowthController;
import com.belsatra.weixiao6351.controller.wiki.SchoolCircleApi;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.BrowseRecordEntity;
import com.belsatra.weixiao6351.model.jentity.CircleTagsItemEntity;
import com.belsatra.weixiao6351.model.jentity.ClassCircleEntity;
import com.belsatra.weixiao6351.model.jentity.ClassCircleItemEntity;
import com.belsatra.weixiao6351.model.jentity.ClassCirclePicEntity;
import com.belsatra.weixiao6351.model.jentity.ClassCircleReplyEntity;
import com.belsatra.weixiao6351.model.jentity.ClassCircleReplyListEntity;
import com.belsatra.weixiao6351.model.jentity.SpaceProfileEntity;
import com.belsatra.weixiao6351.view.customview.ClickableLinkMovementMethod;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.SendView;
import com.belsatra.weixiao6351.view.customview.SmileyManager;

import java.util.ArrayList;

/**
 * The circle feed: one row per ClassCircleItemEntity of circle.list, with the author, text
 * (cut to three lines until "全文"), up to nine pictures, the share link, the likes and the first
 * three replies. Like, comment, delete (own posts), block (admins) and "add to space" act on the
 * row; replies and comments go through the screen's SendView.
 */
public final class ClassCircleAdapter extends BaseAdapter {

	/**
	 * Activity from the constructor; the loading dialogs, bindLikes' colours and addToSpace's
	 * Activity cast read it, and release sets it to null.
	 */
	Context context;
	SendView sendView;
	/**
	 * Replaced by setCircle; a null circle or null list gives zero rows.
	 */
	ClassCircleEntity circle;
	/**
	 * Sent with every space save and passed to each space screen.
	 */
	private final long circleId;
	/**
	 * Null until setSpaceProfile is called; while it is null no row shows the add-to-space text,
	 * so addToSpace is only reached after it has been set.
	 */
	private SpaceProfileEntity spaceProfile;
	/** The row whose "add to space" waits for the space screens (see refreshProfile), or -1. */
	private int pendingPosition = -1;
	private final LayoutInflater inflater;
	/**
	 * One service instance shared by all of this adapter's requests.
	 */
	private final SchoolCircleApi circleService = new SchoolCircleApi();
	/**
	 * One listener shared by every row's name; the name view carries the poster's uid as its tag.
	 */
	private final View.OnClickListener userClickListener = new UserProfileClickListener(this);

	public ClassCircleAdapter(Activity activity, ClassCircleEntity circle, SendView sendView, long circleId) {
		this.context = activity;
		this.circle = circle;
		this.sendView = sendView;
		this.circleId = circleId;
		this.inflater = LayoutInflater.from(activity);
	}

	/**
	 * Keeps the caller's entity itself, not a copy, and redraws every row.
	 */
	public final void setCircle(ClassCircleEntity circle) {
		this.circle = circle;
		notifyDataSetChanged();
	}

	/** Decides what "add to space" on a growth-path post does (see addToSpace). */
	public final void setSpaceProfile(SpaceProfileEntity profile) {
		this.spaceProfile = profile;
		notifyDataSetChanged();
	}

	/** Drops the screen's views when it closes; replies still arriving only redraw the list. */
	public final void release() {
		sendView = null;
		context = null;
	}

	@Override
	public int getCount() {
		return (circle == null || circle.list == null) ? 0 : circle.list.size();
	}

	@Override
	public Object getItem(int position) {
		return circle.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ForumTopViewHolder holder;
		// A new row builds its holder and keeps it in the tag; a reused row takes the holder back
		// from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_circle, null);
			holder = new ForumTopViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ForumTopViewHolder) convertView.getTag();
		}
		ClassCircleItemEntity item = circle.list.get(position);
		// Compared with item.uid below to decide whether the viewer may delete the post.
		long myUid = PreferenceStore.getInstance().getUidLong();

		// The top divider is hidden only above the first post.
		holder.lineTopView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
		AppNavigator.loadAvatarWithClick(holder.avatarImage, item.avatar, item.uid);
		holder.nameText.setText(item.name);
		holder.nameText.setTag(item.uid);
		holder.nameText.setOnClickListener(userClickListener);
		// dateline is scaled by 1000 in long arithmetic before it is formatted.
		holder.timeText.setText(DateUtils.formatTime(item.dateline * 1000L));

		// 专题: the first tag's picture
		CircleTagsItemEntity tag = (item.tags != null && !item.tags.isEmpty()) ? item.tags.get(0) : null;
		// The row is hidden when the post has no tags or the first tag has no picture; later tags
		// are never shown.
		if (tag == null || StringUtils.isEmpty(tag.pic)) {
			holder.tagImage.setVisibility(View.GONE);
		} else {
			holder.tagImage.setVisibility(View.VISIBLE);
			// The same placeholder serves as default and as error image, so a failed load still
			// shows img_school_news.
			holder.tagImage.setDefaultImageResId(R.drawable.img_school_news);
			holder.tagImage.setErrorImageResId(R.drawable.img_school_news);
			holder.tagImage.setImageUrl(tag.pic, MainApplication.getRequestQueue(), new ImageLoadErrorListener(this));
		}

		// The author may delete, an admin may block a post not yet blocked.
		if (item.uid == myUid) {
			holder.delText.setVisibility(View.VISIBLE);
			holder.delText.setText("删除");
			holder.delText.setOnClickListener(new DeleteClickListener2(this, position));
		} else if (AppNavigator.isAdminRole() && !item.isBlock()) {
			holder.delText.setVisibility(View.VISIBLE);
			holder.delText.setText("屏蔽");
			holder.delText.setOnClickListener(new BlockClickListener(this, item, position));
		} else {
			holder.delText.setVisibility(View.GONE);
		}

		// An empty message hides both the text and the toggle, and the listeners below are not
		// attached.
		if (StringUtils.isEmpty(item.message)) {
			holder.messageText.setVisibility(View.GONE);
			holder.seeMoreText.setVisibility(View.GONE);
		} else {
			holder.messageText.setVisibility(View.VISIBLE);
			holder.messageText.setText(item.message);
			SmileyManager.getInstance().applySmileys(holder.messageText);
			// Posted so it runs after this bind, once the TextView has laid out the text; the
			// branches below read item.lineCount and item.seeMore.
			holder.messageText.post(new LineCountRunnable(this, holder, position));
			holder.messageText.setOnLongClickListener(new ContentLongClickListener(this, position));
			holder.seeMoreText.setOnClickListener(new SeeMoreClickListener(this, position));
			holder.seeMoreText.setText("全文");
			// Example: seeMore true shows every line with 收起; lineCount 5 shows three lines with
			// 全文; lineCount 2 shows every line and hides the toggle. The 1000 cap also replaces a
			// 3 left behind by a recycled row.
			if (item.seeMore) {
				holder.messageText.setMaxLines(1000);
				holder.seeMoreText.setVisibility(View.VISIBLE);
				holder.seeMoreText.setText("收起");
			} else if (item.lineCount > 3) {
				holder.messageText.setMaxLines(3);
				holder.seeMoreText.setVisibility(View.VISIBLE);
			} else {
				holder.messageText.setMaxLines(1000);
				holder.seeMoreText.setVisibility(View.GONE);
			}
		}

		// Thumbnails load pic; the pager gets the big pictures.
		ArrayList<ClassCirclePicEntity> pics = item.pics;
		// photoUrls has one entry per picture, even past the nine thumbnail views, and every
		// thumbnail passes the whole array together with its own index i.
		int count = pics == null ? 0 : pics.size();
		String[] photoUrls = new String[count];
		for (int i = 0; i < count; i++) {
			photoUrls[i] = pics.get(i).getBigPic();
		}
		// Nine views: the first count views are filled and the rest are hidden, so a recycled row
		// does not keep old pictures.
		for (int i = 0; i < 9; i++) {
			if (i < count) {
				holder.photoViews[i].setVisibility(View.VISIBLE);
				holder.photoViews[i].setDefaultImageResId(R.drawable.img_school_news);
				holder.photoViews[i].setErrorImageResId(R.drawable.img_school_news);
				holder.photoViews[i].setImageUrl(pics.get(i).pic, MainApplication.getRequestQueue(), new ImageLoadErrorListener(this));
				holder.photoViews[i].setOnClickListener(new ImageClickListener(this, photoUrls, i));
			} else {
				holder.photoViews[i].setVisibility(View.GONE);
			}
		}

		// 分享
		if (StringUtils.isEmpty(item.shareUrl) || item.isBlock()) {
			holder.shareLayout.setVisibility(View.GONE);
		} else {
			holder.shareLayout.setVisibility(View.VISIBLE);
			holder.shareText.setText(item.shareContent);
			// The link icon serves as both default and error image for the snapshot.
			holder.shareImage.setDefaultImageResId(R.drawable.icon_link);
			holder.shareImage.setErrorImageResId(R.drawable.icon_link);
			holder.shareImage.setImageUrl(item.shareSnapshot, MainApplication.getRequestQueue(), new AvatarLoadListener(this));
			holder.shareLayout.setOnClickListener(new ShareClickListener(this, item));
		}

		// 加入成长空间: growth-path posts of a school with growth space
		if (item.growpath != null && spaceProfile != null && spaceProfile.school && !item.isBlock()) {
			holder.addToSpaceText.setVisibility(View.VISIBLE);
			// A saved post shows the saved text and its listener is cleared, so a recycled row
			// cannot keep an earlier row's add listener.
			if (item.growpath.save) {
				holder.addToSpaceText.setText("已加入成长空间");
				holder.addToSpaceText.setOnClickListener(null);
			} else {
				holder.addToSpaceText.setText("加入成长空间");
				holder.addToSpaceText.setOnClickListener(new AddToSpaceClickListener(this, position));
			}
		} else {
			holder.addToSpaceText.setVisibility(View.GONE);
		}

		bindLikes(holder, item);
		bindReplies(holder, item);

		// The comment listener is set even on blocked posts, but the view is then hidden, so it
		// cannot be tapped.
		holder.replyText.setOnClickListener(new CommentClickListener(this, item));
		// A blocked post cannot be liked or commented on.
		if (item.isBlock()) {
			holder.likeText.setVisibility(View.GONE);
			holder.replyText.setVisibility(View.GONE);
		} else {
			holder.likeText.setVisibility(View.VISIBLE);
			holder.replyText.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	/**
	 * Colours the like text and icon from item.loved, attaches the like listener and shows up to
	 * four liker avatars with the total.
	 */
	private void bindLikes(ForumTopViewHolder holder, ClassCircleItemEntity item) {
		Drawable drawable;
		if (item.loved) {
			holder.likeText.setTextColor(context.getResources().getColor(R.color.text_circle_like));
			drawable = context.getResources().getDrawable(R.drawable.icon_like_blue);
		} else {
			holder.likeText.setTextColor(context.getResources().getColor(R.color.text_note_color));
			drawable = context.getResources().getDrawable(R.drawable.icon_like_gray);
		}
		// setCompoundDrawables draws with the drawable's own bounds, so without setBounds the icon
		// would have zero size.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		holder.likeText.setCompoundDrawables(drawable, null, null, null);
		holder.likeText.setCompoundDrawablePadding(6);
		holder.likeText.setOnClickListener(new LoveClickListener(this, item));

		ArrayList<BrowseRecordEntity> loves = item.loves;
		int size = loves == null ? 0 : loves.size();
		if (size > 0) {
			// There are four avatar slots at most, and the count text uses item.like, so 10 likes
			// with 4 avatars reads 等10人喜欢.
			for (int i = 0; i < 4; i++) {
				if (i < size) {
					holder.avatarViews[i].setVisibility(View.VISIBLE);
					AppNavigator.loadAvatar(holder.avatarViews[i], loves.get(i).avatar);
				} else {
					holder.avatarViews[i].setVisibility(View.GONE);
				}
			}
			holder.likeCountText.setText("等" + item.like + "人喜欢");
			holder.likesLayout.setVisibility(View.VISIBLE);
			holder.likesContainer.setOnClickListener(new LoveListClickListener(this, item));
		} else {
			// With no likers the whole block is hidden, avatars and count alike.
			holder.likesLayout.setVisibility(View.GONE);
		}
	}

	/** The first three replies; "查看全部" opens the detail when there are more. */
	private void bindReplies(ForumTopViewHolder holder, ClassCircleItemEntity item) {
		ClassCircleReplyListEntity replyList = item.comments;
		// A null comments object or a null list counts as zero replies.
		int size = (replyList == null || replyList.list == null) ? 0 : replyList.list.size();
		TextView[] replyViews = { holder.reply1Text, holder.reply2Text, holder.reply3Text };
		for (int i = 0; i < 3; i++) {
			if (i < size) {
				replyViews[i].setVisibility(View.VISIBLE);
				bindReply(replyViews[i], replyList.list.get(i), replyList, i, item.id);
			} else {
				replyViews[i].setVisibility(View.GONE);
			}
		}
		// The dividers sit between replies: the first shows once there are 2 replies, the second
		// once there are 3.
		holder.lineReply1.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
		holder.lineReply2.setVisibility(size > 2 ? View.VISIBLE : View.GONE);
		// The shaded box also holds the likes, so it shows when there are replies or likers.
		holder.repliesBackground.setVisibility(size > 0 || (item.loves != null && !item.loves.isEmpty()) ? View.VISIBLE : View.GONE);
		// replyList.count, not the loaded list size, decides the link: a count of 7 with 3 loaded
		// shows 查看全部7条评论.
		if (replyList != null && replyList.count > 3) {
			holder.seeDetailText.setVisibility(View.VISIBLE);
			holder.seeDetailText.setText("查看全部" + replyList.count + "条评论");
			holder.seeDetailText.setOnClickListener(new DetailClickListener(this, item));
		} else {
			holder.seeDetailText.setVisibility(View.GONE);
		}
	}

	/** name[回复toName]:message, the names open the profiles and the message replies. */
	private void bindReply(TextView replyText, ClassCircleReplyEntity reply, ClassCircleReplyListEntity replyList, int position, long itemId) {
		String name = reply.name == null ? "" : reply.name;
		int fromEnd = name.length();
		int toStart = 0, toEnd = 0;
		String replyString;
		if (StringUtils.isEmpty(reply.toName)) {
			replyString = name + ":" + reply.message;
		} else {
			// The 2 skips 回复. Example: name Li, toName Wang and message hi give Li回复Wang:hi, with
			// the from span at 0 to 2, the to span at 4 to 8 and the message at 9 to 11; without
			// toName, Li:hi puts the message at 3.
			toStart = fromEnd + 2;
			toEnd = toStart + reply.toName.length();
			replyString = name + "回复" + reply.toName + ":" + reply.message;
		}
		// toStart stays 0 only when there is no toName, because the name comes first; the +1 skips
		// the colon.
		int msgStart = (toStart > 0 ? toEnd : fromEnd) + 1;
		int msgEnd = replyString.length();

		SpannableStringBuilder builder = SmileyManager.getInstance().toSmileySpannable(replyString);
		// Each name span opens that user's profile through the shared listener.
		builder.setSpan(new ClickableLinkSpan(this, userClickListener, reply.uid), 0, fromEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (toStart > 0) {
			builder.setSpan(new ClickableLinkSpan(this, userClickListener, reply.toUid), toStart, toEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		View.OnClickListener listener = new ReplyClickListener2(this, reply, replyList, position, itemId);
		// The message span replies through ReplyClickListener2, and the next span greys it.
		builder.setSpan(new ClickableLinkSpan(this, listener, reply.toUid), msgStart, msgEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new ForegroundColorSpan(Color.rgb(0x61, 0x61, 0x61)), msgStart, msgEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		replyText.setText(builder);
		replyText.setOnLongClickListener(new ReplyLongClickListener2(this, reply, replyList, position));
		// The movement method passes taps on the text to the clickable spans set above.
		replyText.setMovementMethod(ClickableLinkMovementMethod.getInstance());
	}

	/**
	 * Shows a loading dialog, then calls circleService.deleteItem with item.id; LikeCallback
	 * receives the item and that same dialog.
	 */
	final void like(ClassCircleAdapter adapter, ClassCircleItemEntity item) {
		Dialog dialog = CustomDialogs.createLoadingDialog(adapter.context);
		dialog.show();
		adapter.circleService.deleteItem(item.id, new LikeCallback(adapter, item, dialog));
	}

	/**
	 * Same pattern as like, using loadCount and UnlikeCallback.
	 */
	final void unlike(ClassCircleAdapter adapter, ClassCircleItemEntity item) {
		Dialog dialog = CustomDialogs.createLoadingDialog(adapter.context);
		dialog.show();
		adapter.circleService.loadCount(item.id, new UnlikeCallback(adapter, item, dialog));
	}

	/**
	 * The post id at position is sent as a string; DeleteItemCallback keeps the position that was
	 * current when the request started.
	 */
	final void deleteItem(ClassCircleAdapter adapter, int position) {
		Dialog dialog = CustomDialogs.createLoadingDialog(adapter.context);
		dialog.show();
		adapter.circleService.searchByName(adapter.circle.list.get(position).id + "", new DeleteItemCallback(adapter, dialog, position));
	}

	/**
	 * Saves the post at position to the growth space once the space can take it: without a bound
	 * number the student join screen opens, a space not open (0, 3, 4) opens the status or growth
	 * screen; each returns to the screen with the position (requests 500001 to 500003), which then
	 * calls refreshProfile.
	 */
	final void addToSpace(int position) {
		// The branches are tried in order. Example: number 88, space 0 and trial 1 open the growth
		// screen; space 0 with trial 0 opens the status screen with trial 0; space 2 saves at
		// once.
		Activity activity = (Activity) context;
		if (spaceProfile.number == 0L) {
			// Storing the position lets refreshProfile resume only a save that was started here.
			pendingPosition = position;
			GrowthController.openStudentJoinClass(activity, circleId, position);
		} else if (spaceProfile.space == 1 || spaceProfile.space == 2) {
			save(position);
		} else if (spaceProfile.space == 0 && spaceProfile.trial != 0) {
			pendingPosition = position;
			GrowthController.openGrowthMain(activity, circleId, position);
		} else {
			pendingPosition = position;
			GrowthController.openSpaceStatus(activity, circleId, position, spaceProfile.trial);
		}
	}

	/**
	 * Back from the space screens with the space profile reloaded: the save this adapter left
	 * pending goes on (the screen's other tab has none).
	 */
	public final void refreshProfile(int position, Dialog dialog) {
		// The range check covers a feed that changed while the space screens were open;
		// pendingPosition is cleared before saving, so a repeated call for the same position does
		// not save twice.
		if (position == pendingPosition && position >= 0 && position < getCount()) {
			pendingPosition = -1;
			save(position);
		}
	}

	/**
	 * Sends circleId with the post's id; SaveCallback keeps the position and the dialog.
	 */
	private void save(int position) {
		Dialog dialog = CustomDialogs.createLoadingDialog(context);
		dialog.show();
		circleService.removeItem(circleId, circle.list.get(position).id, new SaveCallback(this, position, dialog));
	}

	/**
	 * pid is sent as a string; DeleteReplyCallback keeps the reply list and the reply's position
	 * within it.
	 */
	static void deleteReply(ClassCircleAdapter adapter, long pid, ClassCircleReplyListEntity replyList, int position) {
		Dialog dialog = CustomDialogs.createLoadingDialog(adapter.context);
		dialog.show();
		adapter.circleService.loadByName(pid + "", new DeleteReplyCallback(adapter, dialog, replyList, position));
	}

	/** Blocks the post (BlockConfirmListener); BlockCallback turns the row into the block notice. */
	static void deleteCircle(ClassCircleAdapter adapter, String id, int position) {
		Dialog dialog = CustomDialogs.createLoadingDialog(adapter.context);
		dialog.show();
		adapter.circleService.loadByCode(id, new BlockCallback(adapter, dialog, position));
	}
}
