/*
 * Backs the wiki home menu, with one row per string in items, each getting a fixed icon and
 * divider setup chosen by its position. Positions 0 to 4 have their own icons, and every later
 * position shares one default icon. The MyWikiHomeEntity supplies the badge on row 0 and the count
 * on row 3; when it is null, those rows show no number.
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
import com.belsatra.weixiao6351.model.jentity.MyWikiHomeEntity;

public final class WikiHomeAdapter extends BaseAdapter{
	/**
	 * Row titles in display order; the position-based styling in getView depends on this order.
	 */
	private String[] items;
	private LayoutInflater inflater;
	private MyWikiHomeEntity wikiHome;

	public WikiHomeAdapter(Context context, String[] items, MyWikiHomeEntity wikiHome){
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.wikiHome = wikiHome;
	}

	@Override
	public int getCount(){
		return this.items.length;
	}

	@Override
	public Object getItem(int index){
		if (index > this.items.length) {
			return null;
		}
		return items[index];
	}

	@Override
	public long getItemId(int position){
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		WikiItemHolder holder;
		if (convertView == null){
			holder = new WikiItemHolder(this);
			convertView = this.inflater.inflate(R.layout.item_my_wiki, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.txt_setting_name);
			holder.hotIcon = (ImageView) convertView.findViewById(R.id.iv_hot);
			holder.avatarIcon = (ImageView) convertView.findViewById(R.id.iv_avatar);
			holder.newIcon = (ImageView) convertView.findViewById(R.id.iv_new);
			holder.itemIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.newCountView = (TextView) convertView.findViewById(R.id.tv_new_count);
			holder.countView = (TextView) convertView.findViewById(R.id.tv_count);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_setting);
			holder.lineView = (ImageView) convertView.findViewById(R.id.iv_line);
			holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.ll_bottom);
			convertView.setTag(holder);
		}else{
			holder = (WikiItemHolder)convertView.getTag();
		}

		// Reset on every bind so a recycled row does not keep badges from another position; the
		// hot icon, avatar and checkbox stay hidden for all rows.
		holder.hotIcon.setVisibility(View.GONE);
		holder.avatarIcon.setVisibility(View.GONE);
		holder.checkBox.setVisibility(View.GONE);
		holder.countView.setVisibility(View.GONE);
		holder.newIcon.setVisibility(View.GONE);
		String item = items[position];
		holder.titleView.setText(item);
		if (position == 0) {
			holder.itemIcon.setBackgroundResource(R.drawable.icon_wdydwz);
			holder.lineView.setVisibility(View.VISIBLE);
			holder.bottomLayout.setVisibility(View.GONE);
			holder.newCountView.setVisibility(View.GONE);
			holder.countView.setVisibility(View.GONE);
			// subscribedWikiCount appears as a badge only when it is positive, so 3 shows "3" and
			// zero leaves the badge hidden.
			if ((this.wikiHome != null) && (this.wikiHome.subscribedWikiCount > 0)) {
				holder.newCountView.setVisibility(View.VISIBLE);
				int count = this.wikiHome.subscribedWikiCount;
				holder.newCountView.setText("" + count);
			}
		}else if (position == 1){
			holder.itemIcon.setBackgroundResource(R.drawable.icon_wscdwz);
			holder.lineView.setVisibility(View.GONE);
			holder.bottomLayout.setVisibility(View.VISIBLE);
			holder.newCountView.setVisibility(View.GONE);
			holder.countView.setVisibility(View.GONE);
		}else if (position == 2){
			holder.itemIcon.setBackgroundResource(R.drawable.icon_wdydjs);
			holder.bottomLayout.setVisibility(View.GONE);
			// Row 2 shows its line only when a row 3 follows, that is, when items has more than
			// three entries.
			if (this.items.length > 3) {
				holder.lineView.setVisibility(View.VISIBLE);
			}else{
				holder.lineView.setVisibility(View.GONE);
			}
			holder.newCountView.setVisibility(View.GONE);
			holder.countView.setVisibility(View.GONE);
		} else if (position == 3){
			holder.itemIcon.setBackgroundResource(R.drawable.icon_dywdr);
			holder.lineView.setVisibility(View.GONE);
			holder.bottomLayout.setVisibility(View.VISIBLE);
			holder.newCountView.setVisibility(View.GONE);
			holder.countView.setVisibility(View.GONE);
			// subscriberCount is shown whenever the entity exists, including a count of zero.
			if (this.wikiHome != null) {
				holder.countView.setVisibility(View.VISIBLE);
				int count = this.wikiHome.subscriberCount;
				holder.countView.setText("" + count);
			}
		} else if (position == 4){
			holder.itemIcon.setBackgroundResource(R.drawable.icon_wdkc);
			holder.lineView.setVisibility(View.GONE);
			holder.bottomLayout.setVisibility(View.GONE);
			holder.newCountView.setVisibility(View.GONE);
			holder.countView.setVisibility(View.GONE);
		} else {
			holder.itemIcon.setBackgroundResource(R.drawable.icon_zsk_d);
			holder.lineView.setVisibility(View.GONE);
			holder.bottomLayout.setVisibility(View.GONE);
			holder.newCountView.setVisibility(View.GONE);
			holder.countView.setVisibility(View.GONE);
		}
		return convertView;
	}
}
