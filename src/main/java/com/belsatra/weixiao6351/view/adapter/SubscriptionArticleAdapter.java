/*
 * Binds subscription articles to rows of R.layout.item_subscription_article_list. Each row shows
 * the title, the publish date, a read count capped at "10000+", and either a network picture or
 * the text content. Child views are cached in a SubscriptionArticleViewHolder stored as each row's
 * tag. The picture loads through the application's request queue, with img_school_news as the
 * placeholder and the error image.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.model.jentity.SubscriptionArticleEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class SubscriptionArticleAdapter extends BaseAdapter {
	private ArrayList<SubscriptionArticleEntity> articles;
	private LayoutInflater inflater;
	/**
	 * Overwritten with the row being bound on every getView call.
	 */
	private SubscriptionArticleEntity currentArticle;

	public SubscriptionArticleAdapter(Context context,
			ArrayList<SubscriptionArticleEntity> articles) {
		inflater = LayoutInflater.from(context);
		this.articles = articles;
	}

	/**
	 * Only stores the list, and the next getView pass uses it.
	 */
	public void setArticles(ArrayList articles) {
		this.articles = articles;
	}

	public int getCount() {
		return articles == null ? 0 : articles.size();
	}

	public Object getItem(int position) {
		return articles == null ? null : articles.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		SubscriptionArticleViewHolder holder;
		// A ViewHolder keeps references to children views to avoid unneccessary
		// calls
		// to findViewById() on each row.
		if (convertView == null) {
			holder = new SubscriptionArticleViewHolder(this);

			// Inflate a new view hierarchy from the specified xml resource
			convertView = inflater.inflate(
					R.layout.item_subscription_article_list, null);

			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.date = (TextView) convertView.findViewById(R.id.tv_date);
			holder.readNum = (TextView) convertView
					.findViewById(R.id.tv_read_num);
			holder.pic = (NetworkImageView) convertView
					.findViewById(R.id.iv_pic);
			holder.content = (TextView) convertView
					.findViewById(R.id.tv_content);

			// bind the ViewHolder object to convertView
			convertView.setTag(holder);
		} else {
			// get ViewHolder object from convertView
			holder = (SubscriptionArticleViewHolder) convertView.getTag();
		}

		// Bind the data efficiently with the holder.

		currentArticle = articles.get(position);

		holder.title.setText(currentArticle.title);

		// A new formatter is built for each row, and the date uses dateline seconds scaled to
		// milliseconds.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String date = sdf.format(new Date(currentArticle.dateline * 1000L));
		holder.date.setText(date);

		// Counts of 10000 and more show as "10000+", so 12345 becomes "10000+" while 9999 shows as
		// "9999".
		if (currentArticle.read_num >= 10000) {
			holder.readNum.setText(10000 + "+");
		} else {
			holder.readNum.setText(currentArticle.read_num + "");
		}

		// Both views are made visible first, because a recycled row may have hidden either one.
		holder.content.setVisibility(View.VISIBLE);
		holder.pic.setVisibility(View.VISIBLE);
		
		// An empty pic shows the text content instead of a picture. Otherwise the image is loaded
		// and the content text is hidden.
		if (StringUtils.isEmpty(currentArticle.pic)) {
			holder.content.setText(currentArticle.content);
			holder.pic.setVisibility(View.GONE);
		} else {
			holder.pic.setDefaultImageResId(R.drawable.img_school_news);
			holder.pic.setErrorImageResId(R.drawable.img_school_news);
			holder.pic.setImageUrl(currentArticle.pic,
					MainApplication.getRequestQueue(),
					new SubscriptionArticleImageListener(this));
			holder.content.setVisibility(View.GONE);
		}

		return convertView;
	}
}
