/*
 * Builds the rows of a settings list from an array of setting names, choosing each row's icon,
 * dividers, badge and count by matching the name against fixed strings. Every bind first resets
 * the row's views to a default layout and then lets the matching name branch change them, with
 * rows recycled through a holder kept in the view's tag. The static hasHotItems combines flags
 * from PreferenceStore and SettingStore with the login and role checks in AppNavigator to tell
 * whether any setting has something new. The settings row's badge uses the same hasSettingBadge
 * test.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;

public final class MeSettingAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	@SuppressWarnings("unused")
	private boolean enabled = true;

	/**
	 * One row per entry in array order; the array must be non-null because getCount reads its
	 * length.
	 */
	private String[] settingNames;

	public MeSettingAdapter(Context context, String[] settingNames) {
		inflater = LayoutInflater.from(context);
		this.settingNames = settingNames;
	}

	/**
	 * Starts from the settings badge, adds job or subject news when logged in, and adds credit
	 * news only for a logged-in user without a school role; a logged-out user with none of the
	 * settings flags set gets false whatever the job flag holds.
	 */
	public static boolean hasHotItems() {
		boolean result = false;
		result = hasSettingBadge();
		if (AppNavigator.isLoggedIn()) {
			result = result || SettingStore.getInstance().isJobNew() || SettingStore.getInstance().isSubjectNew();
		}
		if (AppNavigator.isLoggedIn() && !AppNavigator.isSchoolRole()) {
			return result || PreferenceStore.getInstance().isShowCreditNew();
		}
		return result;
	}

	/**
	 * True when any of the feedback, new-version, contact-us or clear-cache flags is set.
	 */
	private static boolean hasSettingBadge() {
		return PreferenceStore.getInstance().isFeedbackNew() || PreferenceStore.getInstance().hasNewVersion()
		        || PreferenceStore.getInstance().isShowContactUs() || PreferenceStore.getInstance().isShowClearCacheNew();
	}

	@Override
	public int getCount() {
		return settingNames.length;
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end return null rather than throwing.
		if (position >= settingNames.length)
			return null;
		return settingNames[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder = null;
		if (convertView == null) {
			holder = new ItemHolder(this);
			convertView = inflater.inflate(R.layout.item_me_fragment, null);
			holder.title = (TextView) convertView.findViewById(R.id.txt_setting_name);
			holder.avatar = (ImageView) convertView.findViewById(R.id.iv_hot);
			holder.statusIcon = (ImageView) convertView.findViewById(R.id.iv_avatar);
			holder.playIcon = (ImageView) convertView.findViewById(R.id.iv_new);
			holder.loadingIcon = (ImageView) convertView.findViewById(R.id.iv_new_icon);
			holder.errorIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.resendIcon = (ImageView) convertView.findViewById(R.id.iv_line);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_new_count);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_content);
			holder.picture = (ImageView) convertView.findViewById(R.id.iv_right);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_setting);
			holder.loadingLayout = (LinearLayout) convertView.findViewById(R.id.ll_bottom);
			holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_bg);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}

		// Default state for every bind: picture and contentLayout visible and the other listed
		// views hidden, so the name branches below only change what differs from it.
		holder.avatar.setVisibility(View.GONE);
		holder.statusIcon.setVisibility(View.GONE);
		holder.checkBox.setVisibility(View.GONE);
		holder.nameText.setVisibility(View.GONE);
		holder.picture.setVisibility(View.VISIBLE);
		holder.playIcon.setVisibility(View.GONE);
		holder.loadingIcon.setVisibility(View.GONE);
		holder.resendIcon.setVisibility(View.GONE);
		holder.loadingLayout.setVisibility(View.GONE);
		holder.contentLayout.setVisibility(View.VISIBLE);
		final String name = settingNames[position];
		holder.title.setText(name);
		// Names are compared with equals against fixed strings, so a name that matches none falls
		// to the last branch and gets the default icon.
		if ("我的二维码".equals(name)) {
			holder.errorIcon.setBackgroundResource(R.drawable.icon_my_qrcode);
			holder.resendIcon.setVisibility(View.VISIBLE);
		}
		else if ("学校二维码".equals(name)) {
			holder.errorIcon.setBackgroundResource(R.drawable.icon_school_qrcode);
			holder.resendIcon.setVisibility(View.GONE);
			holder.loadingLayout.setVisibility(View.VISIBLE);
		}
		else if ("我的积分".equals(name)) {
			// This row hides its whole content layout.
			holder.contentLayout.setVisibility(View.GONE);
		} else if ("我的消息".equals(name)) {
			holder.errorIcon.setBackgroundResource(R.drawable.icon_wdxx);
			// The count text shows the number up to 9 and "9+" above it: 3 shows 3, 12 shows 9+,
			// and 0 or less hides it.
			int newCount = SettingStore.getInstance().getSystemMessageNewCount();
			if (newCount > 0) {
				holder.timeText.setVisibility(View.VISIBLE);
				if (newCount > 9) {
					holder.timeText.setText("9+");
				} else {
					holder.timeText.setText(newCount + "");
				}
			} else {
				holder.timeText.setVisibility(View.GONE);
			}
			if (AppNavigator.isLoggedIn()) {
				holder.resendIcon.setVisibility(View.VISIBLE);
			} else {
				holder.resendIcon.setVisibility(View.GONE);
				holder.loadingLayout.setVisibility(View.VISIBLE);
			}
			holder.contentLayout.setVisibility(View.GONE);
			holder.resendIcon.setVisibility(View.GONE);
			holder.loadingLayout.setVisibility(View.GONE);
		} else if ("我的动态".equals(name)) {
			// Student users get this row's content layout hidden; other roles get its icon and
			// bottom layout.
			if (AppNavigator.isStudentRole())
				holder.contentLayout.setVisibility(View.GONE);
			else {
				holder.errorIcon.setBackgroundResource(R.drawable.icon_wddt);
				holder.loadingLayout.setVisibility(View.VISIBLE);
			}
		} else if ("账号及隐私".equals(name)) {
			holder.resendIcon.setVisibility(View.VISIBLE);
			holder.errorIcon.setBackgroundResource(R.drawable.icon_zhjys);
		}  else if ("系统设置".equals(name)) {
			holder.errorIcon.setBackgroundResource(R.drawable.icon_sz);
			// Uses the same flags as the base of hasHotItems, so this row's badge agrees with the
			// settings part of the overall hot state.
			if (hasSettingBadge()) {
				holder.loadingIcon.setVisibility(View.VISIBLE);
			}
			holder.loadingLayout.setVisibility(View.VISIBLE);
		} else if ("用户帮助".equals(name)) {
			holder.loadingLayout.setVisibility(View.VISIBLE);
			holder.errorIcon.setBackgroundResource(R.drawable.icon_yhbz);
		} else {
			holder.errorIcon.setBackgroundResource(R.drawable.icon_zsk_d);
		}
		return convertView;
	}

}
