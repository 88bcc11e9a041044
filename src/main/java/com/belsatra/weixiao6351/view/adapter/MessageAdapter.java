/*
 * Backs a chat list view with a list of TMsg in which entries of msgType -1 are time tips drawn as
 * date rows and all others are received or sent message bubbles. The add, update, resend and
 * delete methods change that list under the adapter lock, hand it to MessageController to insert
 * time tips or re-sort, then notify the view. getView picks one of three layouts, and bindMessage
 * fills it from the message's status and type and attaches listeners that hold the adapter. The
 * static helpers take the adapter as a parameter, and long-press menus are cached popups that act
 * on selectedMsg.
 */
package com.belsatra.weixiao6351.view.adapter;

import com.belsatra.weixiao6351.view.customview.SmileyManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.media.VoicePlayer;
import com.belsatra.weixiao6351.controller.message.DisplayUtil;
import com.belsatra.weixiao6351.controller.message.MessageController;
import com.belsatra.weixiao6351.controller.utils.VoiceDownloadTask;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.ImageLoader;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.TMsg;
import com.belsatra.weixiao6351.view.activity.contacts.MsgActivity;
import com.belsatra.weixiao6351.view.customview.SizedPopupWindow;
import com.belsatra.weixiao6351.view.customview.viewpager.MsgImagePagerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class MessageAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	
	Context context;
	
	/**
	 * Null until setMessages gets a non-null list or addMessage creates one. setMessages keeps the
	 * caller's reference and the mutators return it, so the list object is shared with callers.
	 */
	List<TMsg> messages;
	
	/**
	 * Passed to AppNavigator.loadAvatarWithClick for received messages; unset until setUserId is
	 * called.
	 */
	private String userId;
	
	public static void init() {
	}
	
	public MessageAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}
	
	public final void setUserId(String userId) {
		this.userId = userId;
	}
	
	/**
	 * A null argument keeps the current list but still refreshes the view.
	 */
	public final synchronized void setMessages(List<TMsg> messages) {
		if (messages != null) {
			this.messages = messages;
		}
		this.notifyDataSetChanged();
	}
	
	/**
	 * Linear scan comparing msgId; false when either the list or the message is null. Unlike the
	 * mutators, it does not take the adapter lock.
	 */
	public final boolean containsMessage(TMsg msg) {
		if (this.messages != null && msg != null) {
			for (TMsg existed: this.messages) {
				if (existed.msgId == msg.msgId) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Creates the list on first use and lets MessageController decide, against the latest existing
	 * tip, whether a new time tip goes in first. It then appends the message at the end without
	 * re-sorting.
	 */
	public final synchronized List<TMsg> addMessage(TMsg msg) {
		
		if (this.messages == null) {
			this.messages = new ArrayList<TMsg>();
		}
		
		TMsg timeTip = this.findLastTimeMessage();
		MessageController.getInstance().addTimeTipIfNeeded(msg, timeTip, this.messages);
		this.messages.add(msg);
		this.notifyDataSetChanged();
		
		return this.messages;
	}
	
	public final synchronized List<TMsg> updateMessage(TMsg msg) {
		if (this.messages != null && msg != null) {
			// Only the first entry with the same msgId is replaced; when none matches, the list is
			// still re-sorted and refreshed.
			for (int index = 0; index < this.messages.size(); index ++) {
				TMsg existed = this.messages.get(index);
				if (existed.msgId == msg.msgId) {
					this.messages.set(index, msg);
					break;
				}
			}
			// The field is replaced by the list sortAndAddTimeTips returns, and that list is what
			// this method returns.
			this.messages = MessageController.getInstance().sortAndAddTimeTips(this.messages);
			this.notifyDataSetChanged();
		}
		return this.messages;
	}
	
	/**
	 * Moves the message to the end: the old entry is removed along with a time tip it would
	 * orphan, the new object is appended after any needed tip, and the whole list is then
	 * re-sorted.
	 */
	public final synchronized void resendMessage(TMsg msg) {
		if (this.messages != null && msg != null) {
			for (TMsg existed: this.messages) {
				if (existed.msgId == msg.msgId) {
					this.removeMessage(existed);
					this.addMessage(msg);
					// Leaving the loop right after changing the list keeps the for-each iterator
					// from advancing over a modified list, which would throw
					// ConcurrentModificationException.
					break;
				}
			}
			this.messages = MessageController.getInstance().sortAndAddTimeTips(this.messages);
			this.notifyDataSetChanged();
		}
	}
	
	public final synchronized void deleteMessage(TMsg msg) {
		if (this.messages != null && msg != null) {
			for (TMsg existed: this.messages) {
				if (existed.msgId == msg.msgId) {
					this.removeMessage(existed);
					// Same early exit as in resendMessage, for the same reason.
					break;
				}
			}
			this.messages = MessageController.getInstance().sortAndAddTimeTips(this.messages);
			this.notifyDataSetChanged();
		}
	}
	
	@Override
	public final int getCount() {
		// A null list counts as empty.
		return this.messages != null ? this.messages.size(): 0;
	}

	@Override
	public final Object getItem(int position) {
		if (this.messages != null && position >= 0 && position < this.messages.size()) {
			return this.messages.get(position);
		}
		return null;
	}

	@Override
	public final long getItemId(int position) {
		// Positions double as ids, so an id does not follow a message when the list is reordered.
		return position;
	}
	
	@Override
	public final int getItemViewType(int position) {
		// 0 is a time tip row, 1 a received bubble, 2 a sent bubble. Positions past the end keep
		// -1, and getView then returns convertView unchanged.
		int itemViewType = -1;
		
		if (position < this.messages.size()) {
			TMsg msg = this.messages.get(position);
			if (msg.msgType == -1) {
				itemViewType = 0;
			} else {
				if (!msg.isSend()) {
					itemViewType = 1;
				} else {
					itemViewType = 2;
				}
			}
		}
		
		return itemViewType;
	}
	
	@Override
	public final int getViewTypeCount() {
		// Must match the three types above so the list recycles a convertView only into a row of
		// the same type, which is what makes the getTag casts in getView hold.
		return 3;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		TMsg msg = (TMsg) this.getItem(position);
		int itemViewType = this.getItemViewType(position);
		
		switch (itemViewType) {
		case 0:
			DateViewHolder dateHolder;
			if (convertView == null) {
				// Each layout is inflated once per recycled view, and its holder is stored as the
				// tag.
				convertView = this.inflater.inflate(R.layout.layout_message_item_title, null);
				dateHolder = new DateViewHolder(convertView);
				convertView.setTag(dateHolder);
			} else {
				dateHolder = (DateViewHolder) convertView.getTag();
			}
			// Time tip rows only show the message's preformatted time text.
			dateHolder.dateText.setText(msg.formateTime);
			break;
		case 1:
			MessageViewHolder2 incomingHolder;
			if (convertView == null) {
				convertView = this.inflater.inflate(R.layout.layout_message_item_body_incoming, null);
				incomingHolder = new MessageViewHolder2(convertView);
				convertView.setTag(incomingHolder);
			} else {
				incomingHolder = (MessageViewHolder2) convertView.getTag();
			}
			// Both bubble layouts use the same holder class, so one binder serves received and
			// sent rows.
			this.bindMessage(incomingHolder, msg);
			break;
		case 2:
			MessageViewHolder2 outgoingHolder;
			if (convertView == null) {
				convertView = this.inflater.inflate(R.layout.layout_message_item_body_outgoing, null);
				outgoingHolder = new MessageViewHolder2(convertView);
				convertView.setTag(outgoingHolder);
			} else {
				outgoingHolder = (MessageViewHolder2) convertView.getTag();
			}
			this.bindMessage(outgoingHolder, msg);
			break;
		default:
			break;
		}
		
		return convertView;
	}
	
	/**
	 * Binds in four steps: avatar by direction, progress and failure indicators by status, content
	 * by message type, then fresh listeners. The branches set the visibility of each part they own
	 * because the row view may last have shown a different message.
	 */
	private void bindMessage (MessageViewHolder2 holder, TMsg msg) {
		if (msg.isSend()) {
			NetworkImageView poster = holder.avatar;
			long uid = PreferenceStore.getInstance().getUidLong();
			// Sent messages show the default avatar only when a positive uid is stored, and their
			// avatar click is cleared.
			if (uid > 0) {
				AppNavigator.loadDefaultAvatar(poster);
			}
			holder.avatar.setOnClickListener(null);
		} else {
			AppNavigator.loadAvatarWithClick(holder.avatarIn, userId, msg.fromUserId);
		}
		
		// Statuses 0, 2 and 4 show no indicator, 1 and 5 show progress, and 3 shows the failed
		// icon and the failure background.
		switch (msg.status) {
		case 0:
		case 4:
			holder.progressCircular.setVisibility(View.INVISIBLE);
			holder.imageProgress.setVisibility(View.GONE);
			holder.photoMask.setVisibility(View.GONE);
			holder.sendFailedIcon.setVisibility(View.GONE);
			holder.voiceLengthLayout.setBackgroundResource(msg.isSend() ? R.drawable.bg_send_wl: R.drawable.bg_receive_wl);
			holder.textLayout.setBackgroundResource(msg.isSend() ? R.drawable.bg_send_wl: R.drawable.bg_receive_wl);
			break;
		case 1:
		case 5:
			
			// Each bind of a message in status 1 or 5 asks MessageController to check it for a
			// timeout.
			MessageController.getInstance().checkTimeout(msg);
			
			// Images show their own progress bar and a mask over the photo; other types show the
			// circular indicator instead.
			if (msg.msgType == 1) {
				holder.imageProgress.setVisibility(View.VISIBLE);
				holder.progressCircular.setVisibility(View.INVISIBLE);
				holder.photoMask.setVisibility(View.VISIBLE);
			} else {
				holder.imageProgress.setVisibility(View.GONE);
				holder.progressCircular.setVisibility(View.VISIBLE);
				holder.photoMask.setVisibility(View.GONE);
			}
			holder.sendFailedIcon.setVisibility(View.GONE);
			holder.textLayout.setBackgroundResource(msg.isSend() ? R.drawable.bg_send_wl: R.drawable.bg_receive_wl);
			holder.voiceLengthLayout.setBackgroundResource(msg.isSend() ? R.drawable.bg_send_wl: R.drawable.bg_receive_wl);
			break;
		case 2:
			holder.progressCircular.setVisibility(View.INVISIBLE);
			holder.imageProgress.setVisibility(View.GONE);
			holder.photoMask.setVisibility(View.GONE);
			holder.sendFailedIcon.setVisibility(View.GONE);
			holder.voiceLengthLayout.setBackgroundResource(msg.isSend() ? R.drawable.bg_send_wl: R.drawable.bg_receive_wl);
			holder.textLayout.setBackgroundResource(msg.isSend() ? R.drawable.bg_send_wl: R.drawable.bg_receive_wl);
			break;
		case 3:
			if (msg.msgType == 0) {
				holder.photoMask.setVisibility(View.GONE);
			} else if (msg.msgType == 1) {
				holder.photoMask.setVisibility(View.VISIBLE);
			}
			holder.progressCircular.setVisibility(View.INVISIBLE);
			holder.imageProgress.setVisibility(View.GONE);
			holder.sendFailedIcon.setVisibility(View.VISIBLE);
			holder.voiceLengthLayout.setBackgroundResource(R.drawable.bg_send_fail_wl);
			holder.textLayout.setBackgroundResource(R.drawable.bg_send_fail_wl);
			break;
		default:
			break;
		}
		
		// Hidden on every bind and shown again only for an unread voice message below, so a
		// recycled row does not keep the badge.
		if (holder.amrNewIcon != null) {
			holder.amrNewIcon.setVisibility(View.GONE);
		}
		
		// Type 0 is text with smileys applied, 1 is an image and 2 is a voice clip; other types
		// leave the content parts as they were.
		switch (msg.msgType) {
		case 0:
			holder.msgText.setText(msg.content);
			SmileyManager.getInstance().applySmileys(holder.msgText);
			if (msg.isSend()) {
				holder.msgText.setTextColor(context.getResources().getColor(R.color.white_6_ffffff));
			} else {
				holder.msgText.setTextColor(context.getResources().getColor(R.color.black));
			}
			holder.textLayout.setVisibility(View.VISIBLE);
			holder.msgText.setVisibility(View.VISIBLE);
			holder.photo.setVisibility(View.GONE);
			holder.shapeMask.setVisibility(View.GONE);
			holder.voiceLengthLayout.setVisibility(View.GONE);
			holder.eventText.setVisibility(View.GONE);
			holder.eventIcon.setVisibility(View.GONE);
			holder.voiceLengthText.setVisibility(View.GONE);
			break;
		case 1:
			holder.photo.setVisibility(View.VISIBLE);
			holder.shapeMask.setVisibility(View.VISIBLE);
			holder.textLayout.setVisibility(View.GONE);
			holder.msgText.setVisibility(View.GONE);
			holder.voiceLengthLayout.setVisibility(View.GONE);
			// Sent images load through getRequestQueue and received ones through getNetworkLoader.
			ImageLoader requestQueue = msg.isSend() ? MainApplication.getRequestQueue(): MainApplication.getNetworkLoader();
			// A local url is replaced by attPath and loaded with getTextLoader. This writes into
			// msg.url, so the message keeps that value afterwards.
			if (StringUtils.isLocalPath(msg.url)) {
				msg.url = msg.attPath;
				requestQueue = MainApplication.getTextLoader();
			}
			holder.photo.setNeedHoldWith(true);
			holder.photo.setDefaultImageResId(R.drawable.img_loading);
			holder.photo.setErrorImageResId(R.drawable.img_load_error);
			holder.photo.setImageUrl(msg.url, requestQueue, null);
			holder.eventText.setVisibility(View.GONE);
			holder.eventIcon.setVisibility(View.GONE);
			holder.voiceLengthText.setVisibility(View.GONE);
			break;
		case 2:
			holder.photo.setVisibility(View.GONE);
			holder.shapeMask.setVisibility(View.GONE);
			holder.textLayout.setVisibility(View.GONE);
			holder.msgText.setVisibility(View.GONE);
			holder.voiceLengthLayout.setVisibility(View.VISIBLE);
			// For a remote clip, attPath is set to its cache file path, the same path that
			// playVoice checks and downloads to.
			if (!StringUtils.isLocalPath(msg.url)) {
				msg.attPath = StorageFileUtils.getCacheFilePath(msg.url);
			}
			// Bubble width in dp grows 10 dp per second up to 10 seconds and 1 dp per second after
			// that: 5 s gives 50 + 100 * 5 / 10 = 100, 10 s gives 150, 30 s gives 150 + 50 * 20 /
			// 50 = 170. Float.valueOf keeps the division from truncating, and the width and the 42
			// dp height are scaled by the stored density.
			if (msg.size > 0) {
				holder.voiceLengthText.setText(msg.size + "\"");
				holder.voiceLengthText.setVisibility(View.VISIBLE);
				float width = 0.0f;
				if (msg.size <= 10) {
					width = 50 + 100 * Float.valueOf(msg.size) / 10;
				} else {
					width = 150 + 50 * (Float.valueOf(msg.size) - 10) / 50;
				}
				float density = PreferenceStore.getInstance().getDensity();
				holder.voiceLengthLayout.setLayoutParams(new LinearLayout.LayoutParams((int) (width * density), (int) (42 * density)));
			} else {
				// Without a stored length, the seconds are read from the local file when it
				// exists, and the bubble gets a fixed 70 by 42 dp size.
				holder.voiceLengthText.setText("");
				holder.voiceLengthText.setVisibility(View.GONE);
				if (!TextUtils.isEmpty(msg.attPath)) {
					File f = new File(msg.attPath);
					if (f.exists()) {
						int seconds = VoicePlayer.getAudioSeconds(msg.attPath);
						holder.voiceLengthText.setText(seconds + context.getString(R.string.media_ptt_time));
						holder.voiceLengthText.setVisibility(View.VISIBLE);
					}
				}
				int height = (int) (42 * PreferenceStore.getInstance().getDensity());
				int width = (int) (70 * PreferenceStore.getInstance().getDensity());
				holder.voiceLengthLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
			}
			if (holder.amrNewIcon != null) {
				if (msg.amrRead > 0) {
					holder.amrNewIcon.setVisibility(View.VISIBLE);
				}
			}
			break;
		default:
			break;
		}
		
		// New listeners on every bind capture the message and holder this row now shows, so a
		// recycled view acts on the right message.
		holder.sendFailedIcon.setOnClickListener(new MessageClickListener2(this, msg));
		holder.bodyLayout.setOnClickListener(new MessageClickListener3(this, msg, holder));
		holder.msgText.setOnLongClickListener(new MessageLongClickListener(this, holder, msg));
		holder.bodyLayout.setOnLongClickListener(new MessageBodyLongClickListener(this, holder, msg));
	}

	/**
	 * Scans from the end so the latest time tip is found; null when there is none or the list is
	 * null.
	 */
	private TMsg findLastTimeMessage() {
		if (this.messages != null) {
			int length = this.messages.size();
			for (int index = (length - 1); index >= 0; index --) {
				TMsg msg = this.messages.get(index);
				if (msg.msgType == -1) {
					return msg;
				}
			}
		}
		return null;
	}
	
	// Opens the image pager with all image messages, starting at the given one
	static void showImages(MessageAdapter adapter, TMsg msg) {
		// Does nothing for a message whose url is local. selectedIndex is the message's position
		// among image messages only: [text, image A, tip, image B] opened on B gives images [A, B]
		// and index 1. It stays 0 if the message is not found.
		if (msg != null && !StringUtils.isLocalPath(msg.url)) {
			Intent intent = new Intent(adapter.context, MsgImagePagerActivity.class);
			ArrayList<TMsg> images = new ArrayList<TMsg>();
			int imageIndex = -1;
			int selectedIndex = 0;
			for (TMsg existed: adapter.messages) {
				if (existed.msgType == 1) {
					images.add(existed);
					imageIndex ++;
					if (existed.msgId == msg.msgId) {
						selectedIndex = imageIndex;
					}
				}
			}
			intent.putExtra("image_urls", images);
			intent.putExtra("image_index", selectedIndex);
			adapter.context.startActivity(intent);
		}
	}
	
	// Plays or stops the voice message, downloading the file first if it is missing
	static void playVoice(MessageAdapter adapter, TMsg msg, MessageViewHolder2 holder) {
		// Marks an unread clip read before anything else; the badge is hidden only when markRead
		// reports success.
		if (msg.amrRead > 0 && MessageController.getInstance().markRead(msg) && holder.amrNewIcon != null) {
			holder.amrNewIcon.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(msg.url)) {
			ToastUtils.showToast("没有语音文件");
		} else {
			// Recomputes attPath the same way bindMessage does, so the existence check looks at
			// the cache file.
			if (!StringUtils.isLocalPath(msg.url)) {
				msg.attPath = StorageFileUtils.getCacheFilePath(msg.url);
			}
			if (!TextUtils.isEmpty(msg.attPath)) {
				if (new File(msg.attPath).exists()) {
					// A tap stops the player if it is playing, even when another message's clip is
					// playing, and otherwise starts this clip. Nothing happens while no player is
					// set.
					if (adapter.voicePlayer != null) {
						if (adapter.voicePlayer.isPlaying()) {
							adapter.voicePlayer.stop();
						} else {
							adapter.voicePlayer.play(msg.attPath, msg.isSend(), holder.voiceIcon);
						}
					}
				} else {
					// The file is downloaded to attPath first. MsgVoiceDownloadCallback receives the
					// same message and holder.
					new VoiceDownloadTask(msg.attPath, new MsgVoiceDownloadCallback(adapter, msg, holder))
							.execute(new String[]{msg.url});
				}
			}
		}
	}
	
	/**
	 * Closes each menu popup that has been created and is showing.
	 */
	static void dismissPopups(MessageAdapter adapter) {
		if (adapter.textPopup != null && adapter.textPopup.isShowing()) {
			adapter.textPopup.dismiss();
		}
		if (adapter.imagePopup != null && adapter.imagePopup.isShowing()) {
			adapter.imagePopup.dismiss();
		}
		if (adapter.downPopup != null && adapter.downPopup.isShowing()) {
			adapter.downPopup.dismiss();
		}
		if (adapter.deletePopup != null && adapter.deletePopup.isShowing()) {
			adapter.deletePopup.dismiss();
		}
	}
	
	/**
	 * Hands selectedMsg to MessageController.markSendFailed and clears the selection; no-op when
	 * nothing is selected.
	 */
	static void deleteSelectedMessage(MessageAdapter adapter) {
		if (adapter.selectedMsg != null) {
			MessageController.getInstance().markSendFailed(adapter.selectedMsg);
			adapter.selectedMsg = null;
		}
	}
	
	/**
	 * Retry action reached from the failed icon: text is resent, and images or voice clips are
	 * downloaded again, both for the conversation in MsgActivity.userId. Other types are ignored.
	 */
	public static void markRead(TMsg msg) {
		if (msg.msgType == 0) {
			MessageController.getInstance().resendMsg(msg.msgId, MsgActivity.userId);
		} else if (msg.msgType == 1 || msg.msgType == 2) {
			MessageController.getInstance().retryDownload(msg.msgId, MsgActivity.userId);
		}
	}
	
	// Removes the message, and its time tip too when no other message follows that tip
	private synchronized void removeMessage(TMsg msg) {
		if (this.messages != null && !this.messages.isEmpty() && msg != null) {
			// timeTip survives the scan only when the message directly follows a tip and is either
			// last or followed by another tip. Removing B from [T1, A, T2, B] also removes T2,
			// while removing A from [T1, A, B] keeps T1.
			TMsg timeTip = null;
			if (this.messages != null && msg != null) {
				for (int index = (this.messages.size() - 1); index >= 0; index --) {
					TMsg existed = this.messages.get(index);
					if (existed.msgId == msg.msgId) {
						if ((index - 1) >= 0) {
							timeTip = this.messages.get(index - 1);
							if (timeTip.msgType == -1) {
								if ((index + 1) < this.messages.size()) {
									if (this.messages.get(index + 1).msgType == -1) {
										break;
									}
								} else {
									break;
								}
							}
						}
						timeTip = null;
						break;
					}
				}
			}
			// List.remove matches by equals, so callers pass the entry taken from the list itself.
			this.messages.remove(msg);
			if (timeTip != null) {
				this.messages.remove(timeTip);
			}
		}
	}
	
	/**
	 * Built once per message type and reused; downPopup is rebuilt each time a menu has to open
	 * below its row.
	 */
	SizedPopupWindow textPopup;
	SizedPopupWindow imagePopup;
	SizedPopupWindow deletePopup;
	SizedPopupWindow downPopup;
	
	/**
	 * Stores the message for menuClickListener and lazily builds one popup per type: text (delete,
	 * forward, copy), image (delete, forward) or type 2 (delete only). Other types show nothing.
	 */
	public final void showMenu(View anchor, TMsg msg) {
		this.selectedMsg = msg;
		switch (this.selectedMsg.msgType) {
		case 0:
			if (textPopup == null) {
				View menuView = this.inflater.inflate(R.layout.layout_msg_pop_dialog, null);
				textPopup = new SizedPopupWindow(menuView, dpToPx(150), dpToPx(35));
				menuView.findViewById(R.id.tv_msg_pop_del).setOnClickListener(this.menuClickListener);
				menuView.findViewById(R.id.tv_msg_pop_forward).setOnClickListener(this.menuClickListener);
				menuView.findViewById(R.id.tv_msg_pop_copy).setOnClickListener(this.menuClickListener);
				textPopup.setFocusable(true);
				textPopup.setOutsideTouchable(false);
				textPopup.setBackgroundDrawable(new BitmapDrawable());
			}
			showPopup(anchor, textPopup, this.selectedMsg.msgType);
			break;
		case 1:
			if (imagePopup == null) {
				View menuView = this.inflater.inflate(R.layout.layout_msg_img_pop_dialog, null);
				imagePopup = new SizedPopupWindow(menuView, dpToPx(100), dpToPx(35));
				menuView.findViewById(R.id.tv_msg_image_pop_del).setOnClickListener(this.menuClickListener);
				menuView.findViewById(R.id.tv_msg_image_pop_forward).setOnClickListener(this.menuClickListener);
				imagePopup.setFocusable(true);
				imagePopup.setOutsideTouchable(false);
				imagePopup.setBackgroundDrawable(new BitmapDrawable());
			}
			showPopup(anchor, imagePopup, this.selectedMsg.msgType);
			break;
		case 2:
			if (deletePopup == null) {
				View menuView = this.inflater.inflate(R.layout.layout_msg_del_pop_dialog, null);
				deletePopup = new SizedPopupWindow(menuView, dpToPx(70), dpToPx(35));
				menuView.findViewById(R.id.tv_msg_pop_del).setOnClickListener(this.menuClickListener);
				deletePopup.setFocusable(true);
				deletePopup.setOutsideTouchable(false);
				deletePopup.setBackgroundDrawable(new BitmapDrawable());
			}
			showPopup(anchor, deletePopup, this.selectedMsg.msgType);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Centres the popup horizontally over the row's ll_msg_body and first places it above the
	 * anchor. If the space above is less than the popup height, it moves below the anchor. If that
	 * would run off the screen, it keeps the original popup at y = (visible bottom + anchor top) /
	 * 2. With height 70, anchor top 50 gives y = -20, so y becomes 50 plus the anchor height, and
	 * the down variant shows there if it fits.
	 */
	private void showPopup(View anchor, SizedPopupWindow popup, int msgType) {
		// 设置popuwindow显示位置
		int[] location = new int[2];
		View topView = anchor.findViewById(R.id.ll_msg_body);
		topView.getLocationOnScreen(location);
		// 获取需要在其上方显示的控件的位置信息
		int x = topView.getWidth() / 2 - popup.getWidth() / 2 + location[0];

		Rect r = new Rect();
		anchor.getLocalVisibleRect(r);
		int location1[] = new int[2];
		anchor.getLocationOnScreen(location1);

		// 获取自身的长宽高
		int height = popup.getHeight();
		int screenheight = DisplayUtil.getScreenHeight();
		int y = location1[1] - height;

		// popuwindow高度显示不够时，将popuwindow显示在下方
		if (y < height) {
			y = anchor.getHeight() + location1[1];
			if (y + height > screenheight) {
				y = (r.bottom + location1[1]) / 2;
			} else {
				// The down variants use the *_down layouts, with the same items as the matching
				// popup above.
				switch (msgType) {
				case 0:
					View menuView = this.inflater
							.inflate(R.layout.layout_msg_pop_dialog_down, null);
					downPopup = new SizedPopupWindow(menuView, dpToPx(150),
							dpToPx(35));
					menuView.findViewById(R.id.tv_msg_pop_del)
							.setOnClickListener(this.menuClickListener);
					menuView.findViewById(R.id.tv_msg_pop_forward)
							.setOnClickListener(this.menuClickListener);
					menuView.findViewById(R.id.tv_msg_pop_copy)
							.setOnClickListener(this.menuClickListener);
					downPopup.setFocusable(true);
					downPopup.setOutsideTouchable(false);
					downPopup.setBackgroundDrawable(new BitmapDrawable());
					break;
				case 1:
					View menuView1 = this.inflater
							.inflate(R.layout.layout_msg_img_pop_dialog_down, null);
					downPopup = new SizedPopupWindow(menuView1, dpToPx(100),
							dpToPx(35));
					menuView1.findViewById(R.id.tv_msg_image_pop_del)
							.setOnClickListener(this.menuClickListener);
					menuView1.findViewById(R.id.tv_msg_image_pop_forward)
							.setOnClickListener(this.menuClickListener);
					downPopup.setFocusable(true);
					downPopup.setOutsideTouchable(false);
					downPopup.setBackgroundDrawable(new BitmapDrawable());
					break;
				case 2:
					View menuView2 = this.inflater
							.inflate(R.layout.layout_msg_del_pop_dialog_down, null);
					downPopup = new SizedPopupWindow(menuView2, dpToPx(70),
							dpToPx(35));
					downPopup.setFocusable(true);
					downPopup.setOutsideTouchable(false);
					menuView2.findViewById(R.id.tv_msg_pop_del)
							.setOnClickListener(this.menuClickListener);
					downPopup.setBackgroundDrawable(new BitmapDrawable());
					break;
				default:
					break;
				}
				
				downPopup.setBackgroundDrawable(new BitmapDrawable());
				popup = downPopup;
			}
		}
		
		popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
	}

	/**
	 * Scales by densityDpi / 160, so 150 dp at 480 dpi gives 450 px; the result is truncated.
	 */
	private int dpToPx(float dp) {
		return (int) (dp * ((float) context.getResources().getDisplayMetrics().densityDpi / 160));
	}
	
	/**
	 * One listener, created with this adapter, serves every item in every popup.
	 */
	private View.OnClickListener menuClickListener = new MessagePopupClickListener(this);

	/**
	 * Set through setVoicePlayer; playVoice starts and stops clips only through it.
	 */
	VoicePlayer voicePlayer;
	TMsg selectedMsg;
	
	public final void setVoicePlayer(VoicePlayer voicePlayer) {
		this.voicePlayer = voicePlayer;
	}
}
