/*
 * Binds ForumsListEntity posts to item_forums_list rows. Each row shows the subject, a time from
 * DateUtils, the author name, view and reply counts, sticky and digest icons, and the author's
 * avatar. Rows are reused through a ForumsViewHolder in the view tag. A positive uid attaches a
 * ForumsUserClickListener to the avatar, which reads this adapter's package-visible context to
 * open the author's profile.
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
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.ForumsListEntity;

import java.util.ArrayList;

/**
 * 论坛列表 Adapter
 *
 */
public final class ForumsListAdapter extends BaseAdapter {

    private ArrayList<ForumsListEntity> forums;
    private LayoutInflater inflater;
    /**
     * Package-visible because ForumsUserClickListener starts activities from it.
     */
    Context context;

    public ForumsListAdapter(ArrayList<ForumsListEntity> forums, Context context) {
        inflater = LayoutInflater.from(context);
        this.forums = forums;
        this.context = context;
    }

    /**
     * The setter does not notify the list, so callers must call notifyDataSetChanged afterwards.
     */
    public void setForums(ArrayList<ForumsListEntity> forums) {
        this.forums = forums;
    }

    @Override
    public int getCount() {
        return (forums == null) ? 0 : forums.size();
    }

    @Override
    public Object getItem(int i) {
        return (i > forums.size()) ? null : forums.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ForumsViewHolder holder;
        if (convertView == null) {
            holder = new ForumsViewHolder(this);
            convertView = inflater.inflate(R.layout.item_forums_list, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.avatarView = (NetworkImageView) convertView.findViewById(R.id.iv_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.viewCountView = (TextView) convertView.findViewById(R.id.tv_liu_lan_count);
            holder.replyCountView = (TextView) convertView.findViewById(R.id.tv_ping_lun_count);
            holder.topIcon = (ImageView) convertView.findViewById(R.id.iv_top);
            holder.digestIcon = (ImageView) convertView.findViewById(R.id.iv_jing);
            holder.bgLayout = (LinearLayout) convertView.findViewById(R.id.ll_bg);
            convertView.setTag(holder);
        } else {
            holder = (ForumsViewHolder) convertView.getTag();
        }

        ForumsListEntity entity = forums.get(position);
        //标题
        holder.titleView.setText(entity.subject);
        //时间
        holder.timeView.setText(DateUtils.formatTime(entity.dateline * 1000L));
        //用户名
        holder.nameView.setText(entity.username);
        //浏览数
        holder.viewCountView.setText(entity.viewnum);
        //回复数
        holder.replyCountView.setText(entity.replynum);
        //置顶
        if (StringUtils.isEmpty(entity.stick) || "0".equals(entity.stick)) {
            holder.topIcon.setVisibility(View.GONE);
        } else {
            holder.topIcon.setVisibility(View.VISIBLE);
        }
        //精华
        if (StringUtils.isEmpty(entity.digest) || "0".equals(entity.digest)) {
            holder.digestIcon.setVisibility(View.GONE);
        } else {
            holder.digestIcon.setVisibility(View.VISIBLE);
        }

        //头像
        long uid = entity.uid;
        AppNavigator.loadAvatar(holder.avatarView, entity.avatar);
        // A uid of 0 or below gets no profile listener on the avatar.
        if (uid > 0) {
            holder.avatarView.setOnClickListener(new ForumsUserClickListener(this, uid));
        }

        return convertView;
    }

}
