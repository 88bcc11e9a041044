/*
 * Binds ForumsListEntity posts to item_forums_list_my rows. The content matches the forum list
 * adapter, plus alternating row backgrounds, a display name that falls back to the username, and a
 * showName switch for that name. Rows are reused through a ChatItemHolder stored in the view tag.
 * For a positive uid, MyForumsUserClickListener reads this adapter's package-visible context to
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
public final class MyForumsAdapter extends BaseAdapter {

    private ArrayList<ForumsListEntity> forums;
    private LayoutInflater inflater;
    /**
     * Fixed at construction; decides for every row whether the author name is shown.
     */
    private boolean showName = false;
    Context context;

    public MyForumsAdapter(ArrayList<ForumsListEntity> forums, Context context, boolean showName) {
        inflater = LayoutInflater.from(context);
        this.forums = forums;
        this.showName = showName;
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
        ChatItemHolder holder;
        if (convertView == null) {
            holder = new ChatItemHolder(this);
            convertView = inflater.inflate(R.layout.item_forums_list_my, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            // The holder's field names do not match what they hold: subtitle gets the time view
            // and time gets the name view. Likewise, count gets the view-count text and content
            // gets the reply-count text, and getView below relies on this mapping.
            holder.subtitle = (TextView) convertView.findViewById(R.id.tv_time);
            holder.avatar = (NetworkImageView) convertView.findViewById(R.id.iv_avatar);
            holder.time = (TextView) convertView.findViewById(R.id.tv_name);
            holder.count = (TextView) convertView.findViewById(R.id.tv_liu_lan_count);
            holder.content = (TextView) convertView.findViewById(R.id.tv_ping_lun_count);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_top);
            holder.flag = (ImageView) convertView.findViewById(R.id.iv_jing);
            holder.wrapper = (LinearLayout) convertView.findViewById(R.id.ll_bg);
            holder.line = (LinearLayout) convertView.findViewById(R.id.ll_bg_all);
            convertView.setTag(holder);
        } else {
            holder = (ChatItemHolder) convertView.getTag();
        }

        ForumsListEntity entity = forums.get(position);
        //标题
        holder.title.setText(entity.subject);
        //时间
        holder.subtitle.setText(DateUtils.formatTime(entity.dateline * 1000L));
        //用户名
        String name = entity.name;
        // A null or empty name falls back to username. A name of "" with username "abc" shows
        // "abc".
        if (StringUtils.isEmpty(name)) {
            name = entity.username;
        }
        holder.time.setText(name);
        //浏览数
        holder.count.setText(entity.viewnum);
        //回复数
        holder.content.setText(entity.replynum);
        //颜色
        if ((position % 2) == 0) {
            holder.line.setBackgroundResource(R.drawable.sel_bg_gary);
        } else {
            holder.line.setBackgroundResource(R.drawable.sel_bg_gary_1);
        }
        //是否显示用户名
        if (showName) {
            holder.time.setVisibility(View.VISIBLE);
        } else {
            holder.time.setVisibility(View.GONE);
        }
        //置顶
        if (StringUtils.isEmpty(entity.stick) || "0".equals(entity.stick)) {
            holder.icon.setVisibility(View.GONE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
        }
        //精华
        if (StringUtils.isEmpty(entity.digest) || "0".equals(entity.digest)) {
            holder.flag.setVisibility(View.GONE);
        } else {
            holder.flag.setVisibility(View.VISIBLE);
        }

        //头像
        long uid = entity.uid;
        AppNavigator.loadAvatar(holder.avatar, entity.avatar);
        // A uid of 0 or below gets no profile listener on the avatar.
        if (uid > 0) {
            holder.avatar.setOnClickListener(new MyForumsUserClickListener(this, uid));
        }

        return convertView;
    }

}
