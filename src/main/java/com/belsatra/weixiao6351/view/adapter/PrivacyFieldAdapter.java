/*
 * Lists a user's profile fields, each with its privacy level, using item_my_privacy rows. Rows are
 * grouped by superType: the field that closes a group, and the last field, show the bottom block
 * instead of the divider line. getItem and getItemId return fixed placeholders, so callers work
 * from the list they passed in.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.UserProfileFieldEntity;

import java.util.List;

public final class PrivacyFieldAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<UserProfileFieldEntity> fields;
	private Context context;

	public PrivacyFieldAdapter(List<UserProfileFieldEntity> fields, Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.fields = fields;
	}

	public final int getCount() {
		if (this.fields == null) {
			return 0;
		}
		return this.fields.size();
	}

	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return 0L;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		PrivacyItemHolder holder;
		if (convertView == null) {
			holder = new PrivacyItemHolder();
			convertView = this.inflater.inflate(R.layout.item_my_privacy, null);
			holder.titleView = ((TextView) convertView.findViewById(R.id.tv_title));
			holder.messageView = ((TextView) convertView.findViewById(R.id.tv_message));
			holder.iconView = ((ImageView) convertView.findViewById(R.id.iv_right));
			holder.lineLayout = ((LinearLayout) convertView.findViewById(R.id.ll_line));
			holder.backgroundLayout = ((LinearLayout) convertView.findViewById(R.id.ll_bg));
			holder.bottomLayout = ((LinearLayout) convertView.findViewById(R.id.ll_bottom));
			convertView.setTag(holder);
		} else {
			holder = (PrivacyItemHolder) convertView.getTag();
		}
		UserProfileFieldEntity field = this.fields.get(position);
		holder.titleView.setText(field.title);
		// friend values 0, 1 and 3 map to privacy_1, privacy_2 and privacy_3; any other value,
		// such as 2, leaves the message empty.
		String text = "";
		if (field.friend == 0) {
			text = this.context.getString(R.string.privacy_1);
		} else if (field.friend == 1) {
			text = this.context.getString(R.string.privacy_2);
		} else if (field.friend == 3) {
			text = this.context.getString(R.string.privacy_3);
		}
		holder.messageView.setText(text);
		// The first row always shows the line. With superTypes A, A, B: row 0 gets the line, row 1
		// ends group A and gets the bottom block, and row 2 is last and gets it too.
		if (position != 0) {
			if (position == getCount() - 1) {
				// Raw 8 and 0 are View.GONE and View.VISIBLE.
				holder.lineLayout.setVisibility(8);
				holder.bottomLayout.setVisibility(0);
				return convertView;
			}
			// Reading position + 1 stays in range because the last row returned above; a null
			// superType never ends a group, so such a field falls through to the line.
			if ((field.superType != null) && (!field.superType.equals(this.fields.get(position + 1).superType))) {
				holder.lineLayout.setVisibility(8);
				holder.bottomLayout.setVisibility(0);
				return convertView;
			}
			if (field.superType != null) {
				// result is not used
				field.superType.equals(this.fields.get(position - 1).superType);
			}
		}
		// Default for the first row and for fields inside a group.
		holder.lineLayout.setVisibility(0);
		holder.bottomLayout.setVisibility(8);
		return convertView;
	}
}
