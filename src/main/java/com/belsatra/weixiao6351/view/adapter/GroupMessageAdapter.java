/*
 * Backs a ListView of group chat messages held in one shared list, where type -1 entries are time
 * dividers and types 0, 1 and 2 are bound as text, image and voice rows. addMessage, setMessages
 * and removeMessage change that list under the adapter lock and then notify the view. getView
 * binds every row through one recycled MessageViewHolder, pointing its generic fields at the
 * incoming or outgoing widgets before filling them in. A long press leads to showMenu, which
 * builds a popup above or below the bubble and records selectedMessage; deleteSelectedMessage
 * later acts on that record.
 */
package com.belsatra.weixiao6351.view.adapter;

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
import com.belsatra.weixiao6351.controller.utils.VoiceDownloadTask;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.ImageLoader;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.GroupChatManager;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.GroupMessageEntity;
import com.belsatra.weixiao6351.view.customview.SizedPopupWindow;
import com.belsatra.weixiao6351.view.customview.SmileyManager;
import com.belsatra.weixiao6351.view.customview.viewpager.ImagePagerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class GroupMessageAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	/**
	 * Stays null until setMessages or addMessage supplies a list; a divider entry sits ahead of
	 * the messages it dates.
	 */
	List<GroupMessageEntity> messages;

	/**
	 * Null until setAudioPlayer is called; while null, tapping an already cached voice file does
	 * nothing.
	 */
	VoicePlayer audioPlayer;
	/**
	 * Popup for the above-the-bubble position; it is rebuilt on every showMenu call.
	 */
	SizedPopupWindow menuPopup;
	/**
	 * Popup used instead of menuPopup when there is no room above the anchor; it is rebuilt in
	 * showPopup for that case.
	 */
	SizedPopupWindow menuPopupDown;
	/**
	 * Set by showMenu and cleared by deleteSelectedMessage, so it links a menu to the message it
	 * was opened for.
	 */
	GroupMessageEntity selectedMessage;

	/**
	 * One listener instance is shared by every menu item of every popup, so it must tell items
	 * apart by the clicked view.
	 */
	private View.OnClickListener menuClickListener = new MessageMenuClickListener(this);

	/**
	 * Scales by densityDpi/160 and truncates, e.g. at 480 dpi, 150 dp gives 3 × 150 = 450 px.
	 */
	private int dpToPx(float p) {
		return (int) (context.getResources().getDisplayMetrics().densityDpi / 160.0F * p);
	}

	public GroupMessageAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	/**
	 * get last time message in the list
	 *
	 * @return time message
	 */
	private GroupMessageEntity findLastTimeMessage() {
		GroupMessageEntity message;
		if (this.messages != null) {
			for (int i = messages.size() - 1; i >= 0; i--) {
				message = messages.get(i);

				if (message.type == -1) {
					return message;
				}
			}
		}
		return null;
	}

	// opens the image pager with all image messages, starting at the given one
	void showImagePreview(GroupMessageEntity message) {
		// Needs a url or path on the tapped message; otherwise no pager is opened.
		if (message != null && (!StringUtils.isEmpty(message.url) || !StringUtils.isEmpty(message.path))) {
			Intent intent = new Intent(context, ImagePagerActivity.class);
			ArrayList<String> urls = new ArrayList<>();
			// index counts only image messages. For [divider, text, image A, image B], tapping B
			// gives urls [A, B] and index 1; if no msgid matches, index stays 0.
			int index = 0;
			int imagePosition = -1;
			for (GroupMessageEntity msg : this.messages) {
				if (msg.type == 1) {
					// A local image that has no url yet is shown from its path instead.
					if (StringUtils.isEmpty(msg.url)) {
						urls.add(msg.path);
					} else {
						urls.add(msg.url);
					}
					imagePosition++;
					if (msg.msgid == message.msgid) {
						index = imagePosition;
					}
				}
			}
			int size = urls.size();
			String[] imageUrls = new String[size];
			for (int i = 0; i < size; i++) {
				imageUrls[i] = urls.get(i);
			}
			intent.putExtra("image_urls", imageUrls);
			intent.putExtra("image_index", index);
			context.startActivity(intent);
		}
	}

	// plays or stops a voice message, downloading the file first if needed
	void playVoice(GroupMessageEntity message, MessageViewHolder holder) {
		// The unread mark is hidden only when the message is unread and markMessageRead reports
		// success.
		if (message.amrRead > 0 && GroupChatManager.getInstance().markMessageRead(message) && holder.newVoiceInIcon != null) {
			holder.newVoiceInIcon.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(message.url)) {
			ToastUtils.showToast("\u6ca1\u6709\u8bed\u97f3\u6587\u4ef6");
		} else {
			if (!StringUtils.isEmpty(message.url)) {
				// Any earlier path is replaced by the cache location for the url, so playback and
				// download both use that file.
				message.path = StorageFileUtils.getCacheFilePath(message.url);
			}
			if (!TextUtils.isEmpty(message.path)) {
				if (new File(message.path).exists()) {
					if (audioPlayer != null) {
						// This stops whatever is playing. Tapping a second voice while one plays
						// stops the first instead of starting the second.
						if (audioPlayer.isPlaying()) {
							audioPlayer.stop();
						} else {
							audioPlayer.play(message.path, message.isSend(), holder.messageInIcon);
						}
					}
				} else {
					// The file is downloaded to the same cache path; the listener receives the
					// message and holder so it can continue once the file is there.
					new VoiceDownloadTask(message.path, new VoiceDownloadListener(this, message, holder))
							.execute(new String[]{message.url});
				}
			}
		}
	}

	/**
	 * Closes whichever of the two popups is currently showing.
	 */
	void dismissPopups() {
		if (menuPopupDown != null && menuPopupDown.isShowing()) {
			menuPopupDown.dismiss();
		}
		if (menuPopup != null && menuPopup.isShowing()) {
			menuPopup.dismiss();
		}
	}

	void deleteSelectedMessage() {
		if (selectedMessage != null) {
			// Removal has to happen before saveMessageAndChat, so getLastMessage reports the list's new
			// tail rather than the message being deleted.
			removeMessage(selectedMessage);
			// Invalidated rather than changed, so the list view rebuilds its rows after the
			// removal.
			notifyDataSetInvalidated();
			GroupChatManager.getInstance().saveMessageAndChat(selectedMessage, getLastMessage());
			// Cleared so a second delete click on the same menu does nothing.
			selectedMessage = null;
		}
	}

	/**
	 * May return a divider when the last message sits after one; it returns null for a null or
	 * empty list.
	 */
	final synchronized GroupMessageEntity getLastMessage() {
		return this.messages != null && !this.messages.isEmpty() ? this.messages.get(this.messages.size() - 1)
				: null;
	}

	/**
	 * The orphaned divider is found before removal, because getMessageTime reads neighbours by
	 * index and needs the message still in place.
	 */
	final synchronized void removeMessage(GroupMessageEntity message) {
		if (this.messages != null && !this.messages.isEmpty() && message != null) {
			GroupMessageEntity time = getMessageTime(message);
			this.messages.remove(message);
			if (time != null) {
				this.messages.remove(time);
			}
		}
	}

	/**
	 * Returns the time divider before the message if no other message would be left under it.
	 */
	private GroupMessageEntity getMessageTime(GroupMessageEntity message) {
		GroupMessageEntity result = null;

		if (this.messages != null && message != null) {
			// Example: for [T1, m1, T2, m2], removing m2 returns T2 because nothing follows it.
			// Removing m1 returns T1 because T2 comes next. For [T1, m1, m2], removing m1 returns
			// null.
			for (int i = this.messages.size() - 1; i >= 0; i--) {
				if (this.messages.get(i).msgid == message.msgid) {
					if (i - 1 >= 0) {
						GroupMessageEntity prev = this.messages.get(i - 1);

						if (prev.type == -1) {
							if (i + 1 >= this.messages.size() || this.messages.get(i + 1).type == -1) {
								result = prev;
							}
						}
					}
					// Stops at the newest entry with that msgid, whether or not a divider was
					// found.
					break;
				}
			}
		}
		return result;
	}

	/**
	 * find a message in the list
	 *
	 * @return index if -1 not exists
	 */
	private int indexOfMessage(GroupMessageEntity message) {
		int index = 0;

		if (this.messages != null && message != null) {
			for (GroupMessageEntity msg : this.messages) {
				if (message.msgid == msg.msgid) {
					return index;
				}
				index++;
			}
			return -1;
		}
		return -1;
	}

	/**
	 * Returns the live list rather than a copy.
	 */
	public final synchronized List<GroupMessageEntity> addMessage(GroupMessageEntity message) {
		if (this.messages == null) {
			this.messages = new ArrayList<>();
		}
		int index = indexOfMessage(message);

		// The divider step runs before the append, so anything the manager places in the list
		// lands ahead of the new message.
		if (index == -1) { // new message, add a time divider if needed
			GroupMessageEntity lastTime = findLastTimeMessage();
			GroupChatManager.getInstance().addTimeDivider(message, lastTime, messages);
			this.messages.add(message);
		} else { // not add repeat message
			// A duplicate replaces the old entry in place and gets no new divider.
			this.messages.set(index, message);
		}
		notifyDataSetChanged();
		return this.messages;
	}

	// 消息操作菜单
	public final void showMenu(View v, GroupMessageEntity message) {
		selectedMessage = message;
		View view;
		switch (selectedMessage.type) {
			case 0:
				if (message.gid == 0) {
					view = inflater.inflate(R.layout.layout_msg_pop_dialog, null);
					// Widths are 150, 100 or 70 dp to fit three, two or one item; every menu is 35
					// dp tall.
					menuPopup = new SizedPopupWindow(view, dpToPx(150f), dpToPx(35));
					view.findViewById(R.id.tv_msg_pop_del).setOnClickListener(menuClickListener);
					view.findViewById(R.id.tv_msg_pop_forward).setOnClickListener(menuClickListener);
					view.findViewById(R.id.tv_msg_pop_copy).setOnClickListener(menuClickListener);
					menuPopup.setFocusable(true);
					menuPopup.setOutsideTouchable(false);
					menuPopup.setBackgroundDrawable(new BitmapDrawable());
				} else {
					view = inflater.inflate(R.layout.layout_msg_group_pop_dialog, null);
					menuPopup = new SizedPopupWindow(view, dpToPx(150f), dpToPx(35));
					view.findViewById(R.id.tv_msg_pop_del).setOnClickListener(menuClickListener);
					view.findViewById(R.id.tv_msg_pop_copy).setOnClickListener(menuClickListener);
					menuPopup.setFocusable(true);
					menuPopup.setOutsideTouchable(false);
					menuPopup.setBackgroundDrawable(new BitmapDrawable());
				}
				showPopup(v, menuPopup, selectedMessage.type, selectedMessage.gid);
				break;
			case 1:
				if (message.gid == 0) {
					view = inflater.inflate(R.layout.layout_msg_img_pop_dialog, null);
					menuPopup = new SizedPopupWindow(view, dpToPx(100f), dpToPx(35));
					view.findViewById(R.id.tv_msg_image_pop_del).setOnClickListener(menuClickListener);
					view.findViewById(R.id.tv_msg_image_pop_forward).setOnClickListener(menuClickListener);
					menuPopup.setFocusable(true);
					menuPopup.setOutsideTouchable(false);
					menuPopup.setBackgroundDrawable(new BitmapDrawable());
				} else {
					view = inflater.inflate(R.layout.layout_msg_del_pop_dialog, null);
					menuPopup = new SizedPopupWindow(view, dpToPx(70f), dpToPx(35));
					view.findViewById(R.id.tv_msg_pop_del).setOnClickListener(menuClickListener);
					menuPopup.setFocusable(true);
					menuPopup.setOutsideTouchable(false);
					menuPopup.setBackgroundDrawable(new BitmapDrawable());
				}
				showPopup(v, menuPopup, selectedMessage.type, selectedMessage.gid);
				break;
			case 2:
				view = inflater.inflate(R.layout.layout_msg_del_pop_dialog, null);
				menuPopup = new SizedPopupWindow(view, dpToPx(70f), dpToPx(35));
				view.findViewById(R.id.tv_msg_pop_del).setOnClickListener(menuClickListener);
				menuPopup.setFocusable(true);
				menuPopup.setOutsideTouchable(false);
				menuPopup.setBackgroundDrawable(new BitmapDrawable());
				showPopup(v, menuPopup, selectedMessage.type, selectedMessage.gid);
				break;
			default:
				break;
		}
	}

	// 计算弹窗显示在上还是下
	private void showPopup(View v, SizedPopupWindow popup, int type, long id) {
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		// Centres the popup on the anchor. Example: an anchor 600 px wide at x 100 with a 450 px
		// popup gives 300 − 225 + 100 = 175.
		int xPos = v.getWidth() / 2 - popup.getWidth() / 2;
		xPos += location[0];
		int yPos = 0;
		Rect anchorRect = new Rect();
		v.getLocalVisibleRect(anchorRect);
		int[] location2 = new int[2];
		v.getLocationOnScreen(location2);
		int popupHeight = popup.getHeight();
		int screenHeight = DisplayUtil.getScreenHeight();
		// Tries above first. With an anchor top at y 300 and a popup 105 px tall, yPos is 195,
		// which is not below 105, so the popup stays above.
		yPos = location2[1] - popupHeight;
		// At an anchor top of 150, yPos would be 45 < 105, so the popup moves below the anchor.
		if (yPos < popupHeight) {
			View view;
			yPos = location2[1] + v.getHeight();
			if (yPos + popupHeight > screenHeight) {
				// If neither side fits, the upward popup is placed halfway between the anchor top
				// and the bottom of its visible part, overlapping the bubble.
				yPos = (anchorRect.bottom + location2[1]) / 2;
			} else {
				// The below-position layouts mirror the choices in showMenu, but they are built
				// here because a different layout is needed for that side.
				if (id == 0) {
					switch (type) {
						case 0:
							view = inflater.inflate(R.layout.layout_msg_pop_dialog_down, null);
							menuPopupDown = new SizedPopupWindow(view, dpToPx(150f), dpToPx(35));
							view.findViewById(R.id.tv_msg_pop_del).setOnClickListener(menuClickListener);
							view.findViewById(R.id.tv_msg_pop_forward).setOnClickListener(menuClickListener);
							view.findViewById(R.id.tv_msg_pop_copy).setOnClickListener(menuClickListener);
							menuPopupDown.setFocusable(true);
							menuPopupDown.setOutsideTouchable(false);
							menuPopupDown.setBackgroundDrawable(new BitmapDrawable());
							break;
						case 1:
							view = inflater.inflate(R.layout.layout_msg_img_pop_dialog_down, null);
							menuPopupDown = new SizedPopupWindow(view, dpToPx(100f), dpToPx(35));
							view.findViewById(R.id.tv_msg_image_pop_del).setOnClickListener(menuClickListener);
							view.findViewById(R.id.tv_msg_image_pop_forward).setOnClickListener(menuClickListener);
							menuPopupDown.setFocusable(true);
							menuPopupDown.setOutsideTouchable(false);
							menuPopupDown.setBackgroundDrawable(new BitmapDrawable());
							break;
						case 2:
							view = inflater.inflate(R.layout.layout_msg_del_pop_dialog_down, null);
							menuPopupDown = new SizedPopupWindow(view, dpToPx(70f), dpToPx(35));
							menuPopupDown.setFocusable(true);
							menuPopupDown.setOutsideTouchable(false);
							view.findViewById(R.id.tv_msg_pop_del).setOnClickListener(menuClickListener);
							menuPopupDown.setBackgroundDrawable(new BitmapDrawable());
							break;
					}
				} else {
					switch (type) {
						case 0:
							view = inflater.inflate(R.layout.layout_msg_group_pop_dialog_down, null);
							menuPopupDown = new SizedPopupWindow(view, dpToPx(150f), dpToPx(35));
							view.findViewById(R.id.tv_msg_pop_del).setOnClickListener(menuClickListener);
							view.findViewById(R.id.tv_msg_pop_copy).setOnClickListener(menuClickListener);
							menuPopupDown.setFocusable(true);
							menuPopupDown.setOutsideTouchable(false);
							menuPopupDown.setBackgroundDrawable(new BitmapDrawable());
							break;
						case 1:
						case 2:
							view = inflater.inflate(R.layout.layout_msg_del_pop_dialog_down, null);
							menuPopupDown = new SizedPopupWindow(view, dpToPx(70f), dpToPx(35));
							menuPopupDown.setFocusable(true);
							menuPopupDown.setOutsideTouchable(false);
							view.findViewById(R.id.tv_msg_pop_del).setOnClickListener(menuClickListener);
							menuPopupDown.setBackgroundDrawable(new BitmapDrawable());
							break;
					}
				}
				menuPopupDown.setBackgroundDrawable(new BitmapDrawable());
				// The downward popup is shown in place of the one passed in; menuPopup stays built
				// but is not displayed.
				popup = menuPopupDown;
			}
		}
		popup.showAtLocation(v, Gravity.NO_GRAVITY, xPos, yPos);
	}

	public final void setAudioPlayer(VoicePlayer player) {
		this.audioPlayer = player;
	}

	/**
	 * A null argument keeps the current list but still notifies. A non-null list is adopted by
	 * reference, so later add and remove calls change the caller's list.
	 */
	public final synchronized void setMessages(List<GroupMessageEntity> messages) {
		if (messages != null) {
			this.messages = messages;
		}
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		// A null list counts as empty.
		return this.messages != null ? this.messages.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return this.messages != null && position >= 0 && position < this.messages.size() ?
				this.messages.get(position) : null;
	}

	/**
	 * The id is the position, not the msgid, so it shifts when earlier rows are removed.
	 */
	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * Returns 0 for dividers and for types above 2, 1 for received bubbles and 2 for sent ones;
	 * these values drive the row switch in getView.
	 */
	@Override
	public final int getItemViewType(int position) {
		int type;
		// Reads messages without a null check; getCount returns 0 in that case, so no positions
		// are requested.
		if (position >= this.messages.size()) {
			return -1;
		}
		GroupMessageEntity message = this.messages.get(position);

		if (message.type != -1 && message.type <= 2) {
			type = message.isSend() ? 2 : 1;
		} else {
			type = 0;
		}
		return type;
	}

	@SuppressWarnings("deprecation")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		GroupMessageEntity message = (GroupMessageEntity) getItem(position);
		int type = getItemViewType(position);
		MessageViewHolder holder;
		boolean receive = !message.isSend();

		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.item_group_message, null);

			holder = new MessageViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}

		// The generic fields are redirected on every bind, because a recycled holder still points
		// at the previous row's side. nameText is set only on the received side, since only
		// received rows show a name.
		if (receive) {
			holder.messageInBubble = holder.messageInBodyLayout;
			holder.nameText = holder.nameInText;
			holder.textLayout = holder.textInLayout;
			holder.messageText = holder.messageInText;
			holder.eventIcon = holder.eventInIcon;
			holder.eventText = holder.eventInText;
			holder.photoView = holder.photoInView;
			holder.photoMaskIcon = holder.photoInMaskIcon;
			holder.shapeMaskIcon = holder.shapeMaskInIcon;
			holder.sendSuccessIcon = holder.sendSuccessInIcon;
			holder.sendFailedIcon = holder.sendFailedInIcon;
			holder.progressCircular = holder.progressInCircular;
			holder.imageProgressBar = holder.imageInProgressBar;
			holder.avatarFrame = holder.avatarInFrame;
			holder.avatarView = holder.avatarInView;
			holder.messageInIcon = holder.hornInIcon;
			holder.voiceLayout = holder.voiceInLayout;
			holder.voiceLengthText = holder.voiceInLengthText;
		} else {
			holder.messageInBubble = holder.messageBodyLayout;
			holder.textLayout = holder.textOutLayout;
			holder.messageText = holder.messageOutText;
			holder.eventIcon = holder.eventOutIcon;
			holder.eventText = holder.eventOutText;
			holder.photoView = holder.photoOutView;
			holder.photoMaskIcon = holder.photoOutMaskIcon;
			holder.shapeMaskIcon = holder.shapeMaskOutIcon;
			holder.sendSuccessIcon = holder.sendSuccessOutIcon;
			holder.sendFailedIcon = holder.sendFailedOutIcon;
			holder.progressCircular = holder.progressOutCircular;
			holder.imageProgressBar = holder.imageOutProgressBar;
			holder.avatarFrame = holder.avatarOutFrame;
			holder.avatarView = holder.avatarOutView;
			holder.messageInIcon = holder.hornOutIcon;
			holder.voiceLayout = holder.voiceOutLayout;
			holder.voiceLengthText = holder.voiceOutLengthText;
		}

		if (message.isSend()) {
			// Sent rows show the default avatar only when a positive uid is stored, and get no
			// click action.
			if (PreferenceStore.getInstance().getUidLong() > 0) {
				AppNavigator.loadDefaultAvatar(holder.avatarView);
			}
			holder.avatarView.setOnClickListener(null);
		} else {
			AppNavigator.loadAvatarWithClick(holder.avatarView, message.avatar, message.uid);
			holder.nameText.setText(message.name);
		}
		// Statuses 0, 4 and 2 give the same idle look. 1 and 5 show progress: a bar and mask on
		// images, a spinner otherwise. 3 shows the failed icon and the failed bubble background.
		// Any other status keeps the recycled row's previous state.
		switch (message.status) {
			case 0:
			case 4:
				holder.progressCircular.setVisibility(View.INVISIBLE);
				holder.imageProgressBar.setVisibility(View.GONE);
				holder.photoMaskIcon.setVisibility(View.GONE);
				holder.sendFailedIcon.setVisibility(View.GONE);
				holder.voiceLayout.setBackgroundResource(message.isSend() ? R.drawable.bg_send_wl : R.drawable.bg_receive_wl);
				holder.textLayout.setBackgroundResource(message.isSend() ? R.drawable.bg_send_wl : R.drawable.bg_receive_wl);
				break;
			case 1:
			case 5:
				GroupChatManager.getInstance().markMessageFailed(message);
				if (message.type == 1) {
					holder.imageProgressBar.setVisibility(View.VISIBLE);
					holder.progressCircular.setVisibility(View.INVISIBLE);
					holder.photoMaskIcon.setVisibility(View.VISIBLE);
				} else {
					holder.imageProgressBar.setVisibility(View.GONE);
					holder.progressCircular.setVisibility(View.VISIBLE);
					holder.photoMaskIcon.setVisibility(View.GONE);
				}
				holder.sendFailedIcon.setVisibility(View.GONE);
				holder.voiceLayout.setBackgroundResource(message.isSend() ? R.drawable.bg_send_wl : R.drawable.bg_receive_wl);
				holder.textLayout.setBackgroundResource(message.isSend() ? R.drawable.bg_send_wl : R.drawable.bg_receive_wl);
				break;
			case 2:
				holder.progressCircular.setVisibility(View.INVISIBLE);
				holder.imageProgressBar.setVisibility(View.GONE);
				holder.photoMaskIcon.setVisibility(View.GONE);
				holder.sendFailedIcon.setVisibility(View.GONE);
				holder.voiceLayout.setBackgroundResource(message.isSend() ? R.drawable.bg_send_wl : R.drawable.bg_receive_wl);
				holder.textLayout.setBackgroundResource(message.isSend() ? R.drawable.bg_send_wl : R.drawable.bg_receive_wl);
				break;
			case 3:
				if (message.type == 0) {
					holder.photoMaskIcon.setVisibility(View.GONE);
				} else if (message.type == 1) {
					holder.photoMaskIcon.setVisibility(View.VISIBLE);
				}
				holder.progressCircular.setVisibility(View.INVISIBLE);
				holder.imageProgressBar.setVisibility(View.GONE);
				holder.sendFailedIcon.setVisibility(View.VISIBLE);
				holder.voiceLayout.setBackgroundResource(R.drawable.bg_send_fail_wl);
				holder.textLayout.setBackgroundResource(R.drawable.bg_send_fail_wl);
				break;
			default:
				break;
		}

		// Reset before the type switch so a recycled row does not keep the unread mark; it is
		// shown again only for an unread received voice.
		if (holder.newVoiceInIcon != null) {
			holder.newVoiceInIcon.setVisibility(View.GONE);
		}

		switch (message.type) {
			case 0:
				holder.messageText.setText(message.message);
				SmileyManager.getInstance().applySmileys(holder.messageText);
				if (message.isSend()) {
					holder.messageText.setTextColor(context.getResources().getColor(R.color.white_6_ffffff));
				} else {
					holder.messageText.setTextColor(context.getResources().getColor(R.color.black));
				}

				holder.textLayout.setVisibility(View.VISIBLE);
				holder.messageText.setVisibility(View.VISIBLE);
				holder.photoView.setVisibility(View.GONE);
				holder.shapeMaskIcon.setVisibility(View.GONE);
				holder.voiceLayout.setVisibility(View.GONE);
				holder.eventIcon.setVisibility(View.GONE);
				holder.eventText.setVisibility(View.GONE);
				holder.voiceLengthText.setVisibility(View.GONE);
				break;
			case 1:
				holder.photoView.setVisibility(View.VISIBLE);
				holder.shapeMaskIcon.setVisibility(View.VISIBLE);

				holder.textLayout.setVisibility(View.GONE);
				holder.messageText.setVisibility(View.GONE);
				holder.voiceLayout.setVisibility(View.GONE);
				// Sent images use the image loader and received images the network loader. Without
				// a url, the local path is loaded through the text loader.
				ImageLoader imageLoader = message.isSend() ? MainApplication.getImageLoader() :
						MainApplication.getNetworkLoader();
				String imageUrl = message.url;

				if (StringUtils.isEmpty(imageUrl)) {
					imageUrl = message.path;
					imageLoader = MainApplication.getTextLoader();
				}
				holder.photoView.setNeedHoldWith(true);
				holder.photoView.setDefaultImageResId(R.drawable.img_loading);
				holder.photoView.setErrorImageResId(R.drawable.img_load_error);
				holder.photoView.setImageUrl(imageUrl, imageLoader, null);
				holder.eventIcon.setVisibility(View.GONE);
				holder.eventText.setVisibility(View.GONE);
				holder.voiceLengthText.setVisibility(View.GONE);
				break;
			case 2:
				holder.photoView.setVisibility(View.GONE);
				holder.shapeMaskIcon.setVisibility(View.GONE);
				holder.textLayout.setVisibility(View.GONE);
				holder.messageText.setVisibility(View.GONE);
				holder.voiceLayout.setVisibility(View.VISIBLE);

				if (!StringUtils.isEmpty(message.url)) {
					message.path = StorageFileUtils.getCacheFilePath(message.url);
				}

				// Bubble width grows 10 dp per second up to 10 s, then 1 dp per second: 4 s gives
				// 50 + 40 = 90 dp, and 30 s gives 150 + 20 = 170 dp. The result is scaled by the
				// stored density.
				if (message.size > 0) {
					holder.voiceLengthText.setText(message.size + "\"");
					holder.voiceLengthText.setVisibility(View.VISIBLE);
					float rawWidth;
					if (message.size <= 10) {
						rawWidth = 50.0F + 100.0F * Float.valueOf(message.size) / 10.0F;
					} else {
						rawWidth = 150.0F + 50.0F * (Float.valueOf(message.size) - 10.0F) / 50.0F;
					}

					float density = PreferenceStore.getInstance().getDensity();
					int width = (int) (rawWidth * density);
					int height = (int) (42 * density);
					holder.voiceLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
				} else {
					holder.voiceLengthText.setText("");
					holder.voiceLengthText.setVisibility(View.GONE);
					if (!StringUtils.isEmpty(message.path) && new File(message.path).exists()) {
						int seconds = VoicePlayer.getAudioSeconds(message.path);
						holder.voiceLengthText.setText(seconds + context.getString(R.string.media_ptt_time));
						holder.voiceLengthText.setVisibility(View.VISIBLE);
					}
					int height = (int) (42 * PreferenceStore.getInstance().getDensity());
					int width = (int) (70 * PreferenceStore.getInstance().getDensity());
					holder.voiceLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
				}

				if (holder.newVoiceInIcon != null) {
					if (!message.isSend() && message.amrRead > 0) {
						// ***如果还未浏览过，那么在语音上显示一个轮廓点，否则不显示
						holder.newVoiceInIcon.setVisibility(View.VISIBLE);
					}
				}
				break;
			default:
				break;
		}

		//重新尝试发送消息和重新发送点击监听器
		holder.sendFailedIcon.setOnClickListener(new MessageItemClickListener(this, message));
		// Listeners are recreated on each bind so they capture this row's message and holder, not
		// those of a recycled row.
		holder.messageInBubble.setOnClickListener(new MessageClickListener(this, message, holder));
		holder.messageText.setOnLongClickListener(new BubbleLongClickListener(this, holder, message));
		holder.messageInBubble.setOnLongClickListener(new AvatarLongClickListener(this, holder, message));
		switch (type) {
			case 0:
				// A divider shows its formatted time; any other type above 2 shows its message
				// text in the date line.
				if (message.type == -1) {
					holder.dateText.setText(message.formateTime);
				} else {
					holder.dateText.setText(message.message);
				}

				holder.dateLayout.setVisibility(View.VISIBLE);
				holder.messageInLayout.setVisibility(View.GONE);
				holder.messageOutLayout.setVisibility(View.GONE);
				break;

			case 1:
				holder.dateLayout.setVisibility(View.GONE);
				holder.messageInLayout.setVisibility(View.VISIBLE);
				holder.messageOutLayout.setVisibility(View.GONE);
				break;

			case 2:
				holder.dateLayout.setVisibility(View.GONE);
				holder.messageInLayout.setVisibility(View.GONE);
				holder.messageOutLayout.setVisibility(View.VISIBLE);
				break;

			default:
				break;
		}
		return convertView;
	}

	/**
	 * Must cover the three values getItemViewType returns for in-range positions, 0 to 2.
	 */
	@Override
	public final int getViewTypeCount() {
		return 3;
	}

}
