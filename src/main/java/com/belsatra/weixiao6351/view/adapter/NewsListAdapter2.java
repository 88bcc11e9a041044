/*
 * Backs a news list view in which each row shows a news entry's title, summary, time, view count,
 * optional picture and top, essence and reply badges. Read state comes from ReadRecordController
 * for the list id given at construction, and rows whose newsid matches a stored record are drawn
 * in the read colour. reloadReadState refreshes those records in place, while setNewsList and
 * setShowSchoolCount only change what the next getView draws, since none of them calls
 * notifyDataSetChanged. Text colours are captured from freshly inflated rows so that unread rows
 * can be restored after a recycled view was tinted.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.ReadRecordController;
import com.belsatra.weixiao6351.model.jentity.NewsJEntity;
import com.belsatra.weixiao6351.model.jentity.ReadEntity;

import java.util.ArrayList;
import java.util.Iterator;

public final class NewsListAdapter2 extends BaseAdapter {
	private boolean showSchoolCount;
	/**
	 * Records fetched for listId; getView scans them linearly for every row, so the lookup cost
	 * grows with the number of records.
	 */
	private ArrayList<ReadEntity> readRecords;
	private LayoutInflater inflater;
	private Context context;
	private ArrayList<NewsJEntity> newsList;
	private long listId;
	private ReadRecordController readRecordController;
	/**
	 * Default colour lists of the row text views, copied from each freshly inflated row; they
	 * restore unread styling on recycled views that were last drawn as read.
	 */
	private ColorStateList titleColors;
	private ColorStateList contentColors;
	private ColorStateList timeColors;
	private ColorStateList viewCountColors;

	public NewsListAdapter2(ArrayList<NewsJEntity> newsList, Context context, long listId, ReadRecordController readRecordController) {
		this.showSchoolCount = false;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.newsList = newsList;
		this.readRecordController = readRecordController;
		this.listId = listId;
		// Loaded eagerly, so the controller must be non-null, and the read list is ready before
		// the first getView.
		this.readRecords = this.readRecordController.getReadRecords(this.listId);
	}

	public static void reset() {
	}

	public final int getCount() {
		return this.newsList.size();
	}

	/**
	 * Replaces the list reference only; the caller has to call notifyDataSetChanged for the list
	 * view to redraw.
	 */
	public final void setNewsList(ArrayList<NewsJEntity> newsList) {
		this.newsList = newsList;
	}

	public final Object getItem(int position) {
		if (position > this.newsList.size()) {
			return null;
		}
		return this.newsList.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	/**
	 * Refills the same list object fetched in the constructor with the controller's current
	 * records for listId; no redraw is triggered.
	 */
	public final void reloadReadState() {
		this.readRecords.clear();
		this.readRecords.addAll(this.readRecordController.getReadRecords(this.listId));
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		NewsItemHolder holder;

		// A new row inflates item_news_list and caches its child views in a NewsItemHolder stored
		// as the tag; recycled rows reuse that holder.
		if (convertView == null) {
			holder = new NewsItemHolder(this);
			convertView = this.inflater.inflate(R.layout.item_news_list, null);
			holder.titleView = ((TextView) convertView.findViewById(R.id.tv_title));
			holder.contentView = ((TextView) convertView.findViewById(R.id.tv_content));
			holder.timeView = ((TextView) convertView.findViewById(R.id.tv_time));
			holder.viewCountView = ((TextView) convertView.findViewById(R.id.tv_view_num));
			holder.picView = ((NetworkImageView) convertView.findViewById(R.id.iv_news_image));
			holder.topIcon = ((ImageView) convertView.findViewById(R.id.iv_top));
			holder.essenceIcon = ((ImageView) convertView.findViewById(R.id.iv_jing));
			holder.replyIcon = ((ImageView) convertView.findViewById(R.id.iv_reply));
			holder.schoolCountIcon = ((ImageView) convertView.findViewById(R.id.iv_school_count));
			// Captured before any read colour is applied, so they hold the layout's own colours;
			// each later inflation overwrites them with that row's values.
			this.titleColors = holder.titleView.getTextColors();
			this.contentColors = holder.contentView.getTextColors();
			this.timeColors = holder.timeView.getTextColors();
			this.viewCountColors = holder.viewCountView.getTextColors();
			convertView.setTag(holder);
		} else {
			holder = (NewsItemHolder) convertView.getTag();
		}
		NewsJEntity news = newsList.get(position);
		holder.titleView.setText(news.getTitle());
		long key = news.getNewsid();
		boolean read = false;
		// A row counts as read when any record's id equals the news id; the scan stops at the
		// first match, and a null or empty list leaves every row unread.
		if ((this.readRecords != null) && (!this.readRecords.isEmpty())) {
			Iterator<ReadEntity> iterator = this.readRecords.iterator();
			while (iterator.hasNext()) {
				if (key == iterator.next().id) {
					read = true;
					break;
				}
			}
		}
		// Both branches set all four colours, because a recycled view may still carry the colours
		// of the other state.
		if (read) {
			int color = this.context.getResources().getColor(R.color.text_read);
			holder.titleView.setTextColor(color);
			holder.contentView.setTextColor(color);
			holder.timeView.setTextColor(color);
			holder.viewCountView.setTextColor(color);
		} else {
			holder.titleView.setTextColor(this.titleColors);
			holder.contentView.setTextColor(this.contentColors);
			holder.timeView.setTextColor(this.timeColors);
			holder.viewCountView.setTextColor(this.viewCountColors);
		}
		holder.contentView.setText(news.getSmessage());
		holder.timeView.setText(news.getTime());
		// An empty view number hides the count with INVISIBLE, which keeps its layout space; a
		// value of 12 is shown as "浏览 12 次".
		if (StringUtils.isEmpty(news.getViewnum())) {
			holder.viewCountView.setVisibility(View.INVISIBLE);
		} else {
			holder.viewCountView.setVisibility(View.VISIBLE);
			holder.viewCountView.setText("浏览 " + news.getViewnum() + " 次");
		}
		// With school counts enabled, the view count is removed with GONE whatever the branch
		// above set, and the school icon appears only for a positive schoolCount.
		if (showSchoolCount) {
			holder.viewCountView.setVisibility(View.GONE);
			if (news.schoolCount > 0) {
				holder.schoolCountIcon.setVisibility(View.VISIBLE);
			} else {
				holder.schoolCountIcon.setVisibility(View.GONE);
			}
		} else {
			holder.schoolCountIcon.setVisibility(View.GONE);
		}
		// A missing picture removes the image view; otherwise img_school_news serves as both
		// placeholder and error image, and the URL is loaded through the shared request queue.
		if (StringUtils.isEmpty(news.getPic())) {
			holder.picView.setVisibility(View.GONE);
		} else {
			holder.picView.setVisibility(View.VISIBLE);
			String picUrl = news.getPic();
			holder.picView.setDefaultImageResId(R.drawable.img_school_news);
			holder.picView.setErrorImageResId(R.drawable.img_school_news);
			// A new NewsImageListener is created on each bind.
			holder.picView.setImageUrl(picUrl, MainApplication.getRequestQueue(), new NewsImageListener(this));
		}
		// Each badge is set to VISIBLE or GONE explicitly so that recycled rows do not keep a
		// previous item's badges.
		if (news.isTop()) {
			holder.topIcon.setVisibility(View.VISIBLE);
		} else {
			holder.topIcon.setVisibility(View.GONE);
		}
		if (news.isJing()) {
			holder.essenceIcon.setVisibility(View.VISIBLE);
		} else {
			holder.essenceIcon.setVisibility(View.GONE);
		}
		if (news.isReply()) {
			holder.replyIcon.setVisibility(View.VISIBLE);
		} else {
			holder.replyIcon.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Read only in getView, so the change shows on the next redraw.
	 */
	public final void setShowSchoolCount(boolean showSchoolCount) {
		this.showSchoolCount = showSchoolCount;
	}
}
