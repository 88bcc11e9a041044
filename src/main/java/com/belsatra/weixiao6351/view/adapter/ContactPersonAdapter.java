/*
 * Lists contacts with avatar and name and, when a shared add listener is set, an add-friend
 * control whose text and enabled state depend on the contact's friend and authority values. When
 * keyword is set, the first case-insensitive match in each name is colored. setPersons swaps the
 * list and refreshes at once. The catalog view is always hidden.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;

import java.util.List;

public final class ContactPersonAdapter extends BaseAdapter {

	private List<ContactPersonEntity> persons = null;
	private Context context;
	private View.OnClickListener clickListener;
	/**
	 * Public and read on every getView. null shows plain names, and a non-null value turns on
	 * highlighting. Callers set it directly and then refresh.
	 */
	public String keyword = null;

	public ContactPersonAdapter(Context context, List<ContactPersonEntity> persons) {
		super();
		this.context = context;
		this.persons = persons;
	}

	public final void setOnAddClickListener(View.OnClickListener l) {
		this.clickListener = l;
	}

	public final void setPersons(List<ContactPersonEntity> persons) {
		this.persons = persons;
		this.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return persons.size();
	}

	@Override
	public final Object getItem(int position) {
		return persons.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ContactViewHolder holder = null;
		if (convertView == null) {
			holder = new ContactViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_person, null);
			holder.avatarView = (NetworkImageView) convertView.findViewById(R.id.contact_icon);
			holder.addIcon = (ImageView) convertView.findViewById(R.id.iv_add);
			holder.nameView = (TextView) convertView.findViewById(R.id.contact_name);
			holder.addTextView = (TextView) convertView.findViewById(R.id.tv_add);
			holder.catalogView = (TextView) convertView.findViewById(R.id.catalog);
			holder.addLayout = (LinearLayout) convertView.findViewById(R.id.ll_add_friend);
			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder) convertView.getTag();
		}
		// Hidden on every bind, so no section header ever shows.
		holder.catalogView.setVisibility(View.GONE);

		ContactPersonEntity entity = persons.get(position);
		if (keyword == null) {
			holder.nameView.setText(entity.getName());
		} else {
			// highlight the matched keyword in the name
			SpannableString sp = new SpannableString(entity.getName());
			// Upper-casing both sides makes the match case-insensitive. With name "Alice" and
			// keyword "li", "ALICE".indexOf("LI") is 1, and the span covers positions 1 to 3,
			// which is "li".
			int start = entity.getName().toUpperCase().indexOf(keyword.toUpperCase());
			ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.sel_color_contact_add));
			sp.setSpan(span, start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.nameView.setText(sp);
		}
		// The avatar is loaded with a click target of this contact's uid.
		AppNavigator.loadAvatarWithClick(holder.avatarView, entity.getAvatar(),entity.getUid());

		// The row's entity rides on the add layout's tag, so the one shared listener can tell from
		// the clicked view which contact was tapped.
		holder.addLayout.setTag(entity);
		// Without a listener the add control stays hidden for every row.
		if(clickListener != null){
			holder.addLayout.setVisibility(View.VISIBLE);
			int friend = entity.getFriend();
			// The add action is live only when friend is 0 and authority is not 3. In that case
			// the shared listener is attached.
			if (friend == 0 && entity.getAuthority()!=3 ) {
				holder.addIcon.setVisibility(View.VISIBLE);
				holder.addTextView.setText("加好友");
				holder.addTextView.setEnabled(true);
				holder.addLayout.setEnabled(true);
				holder.addLayout.setOnClickListener(clickListener);
			} else if(friend == 1){
				holder.addIcon.setVisibility(View.GONE);
				holder.addTextView.setText("已添加");
				holder.addTextView.setEnabled(false);
				holder.addLayout.setEnabled(false);
				holder.addLayout.setOnClickListener(null);
			}else{
				holder.addTextView.setText("拒绝添加");
				holder.addIcon.setVisibility(View.GONE);
				holder.addTextView.setSelected(false);
				holder.addTextView.setEnabled(false);
				holder.addLayout.setEnabled(false);
				holder.addLayout.setOnClickListener(null);
			}
		}else{
			// The text is set even though the whole layout is hidden and the click is cleared.
			holder.addTextView.setText("拒绝添加");
			holder.addLayout.setVisibility(View.GONE);
			holder.addLayout.setOnClickListener(null);
		}

		return convertView;
	}

}
