/*
 * Binds reply entries to rows of a discussion list. Each row shows the reply text with smileys, an
 * optional quoted reply, a floor number, an avatar, and either a picture or a voice clip. Rows
 * come from the main replies followed by an optional extra list. Picture, avatar and voice clicks
 * go to small listener objects that read this adapter's context and player fields. Neither setter
 * refreshes the list, so callers must call notifyDataSetChanged after replacing data.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.media.VoicePlayer;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.ReplyEntity;
import com.belsatra.weixiao6351.view.customview.SmileyManager;

import java.io.File;
import java.util.ArrayList;

public final class ReplyAdapter extends BaseAdapter {

    private final String encoding = "utf-8";
    private LayoutInflater inflater;
    private ArrayList<ReplyEntity> replies;
    private ArrayList<ReplyEntity> extraReplies;
    /**
     * Shared by the voice click listeners to play or stop clips. While it is null, clicking a
     * downloaded clip does nothing.
     */
    VoicePlayer mediaPlayer;
    /**
     * Package-private so the click listeners can start activities and read strings through it.
     */
    Context context;

    public ReplyAdapter(ArrayList<ReplyEntity> replies, Context context) {
        inflater = LayoutInflater.from(context);
        this.replies = replies;
        this.context = context;
    }

    public final void setReplies(ArrayList<ReplyEntity> replies) {
        this.replies = replies;
    }

    public final void setMoreReplies(ArrayList<ReplyEntity> replies) {
        this.extraReplies = replies;
    }

    @Override
    public final int getCount() {
        // Without a main list the count is zero, even if extra replies were set.
        if (replies == null) {
            return 0;
        }
        int count = extraReplies == null ? 0 : extraReplies.size();
        return replies.size() + count;
    }

    @Override
    public final Object getItem(int position) {
        // Only main-list positions yield an item; positions in the extra list and out-of-range
        // positions return null.
        if (replies == null || position < 0 || position >= replies.size()) {
            return null;
        }
        return replies.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ReplyHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_overturn_reply, null);
            holder = new ReplyHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ReplyHolder) convertView.getTag();
        }
        // Every row shows the bottom reply section and hides the top section of the shared layout.
        holder.topLayout.setVisibility(View.GONE);
        holder.bottomLayout.setVisibility(View.VISIBLE);

        // Positions past the main list index into the extra replies.
        int len = replies.size();
        ReplyEntity entity;
        // For example, with 3 main replies and 2 extra replies, position 4 reads extra index 1.
        if (position < len) {
            entity = replies.get(position);
        } else {
            entity = this.extraReplies.get(position - len);
        }

        holder.nameView.setText("" + entity.username);
        holder.timeView.setText(entity.getTime());
        holder.replyView.setText(SmileyManager.getInstance().toSmileySpannable(entity.getReply()));

        if (StringUtils.isEmpty(entity.getReplyReply())) {
            holder.replyReplyView.setVisibility(View.GONE);
        } else {
            holder.replyReplyView.setVisibility(View.VISIBLE);
            holder.replyReplyView.setText(SmileyManager.getInstance().toSmileySpannable(entity.getReplyReply()));
        }

        holder.replyView.setVisibility(View.VISIBLE);

        // The divider line is hidden above the first row only.
        if (position == 0) {
            holder.lineView.setVisibility(View.INVISIBLE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        // The top and bottom connector images depend on the row's place: a single row shows
        // neither, the first row shows only the bottom, the last row only the top, and middle rows
        // show both.
        if (position == 0 && position == getCount() - 1) {
            holder.bottomView.setVisibility(View.GONE);
            holder.topView.setVisibility(View.GONE);
        } else if (position == 0) {
            holder.bottomView.setVisibility(View.VISIBLE);
            holder.topView.setVisibility(View.GONE);
        } else if (position == getCount() - 1) {
            holder.topView.setVisibility(View.VISIBLE);
            holder.bottomView.setVisibility(View.GONE);
        } else {
            holder.topView.setVisibility(View.VISIBLE);
            holder.bottomView.setVisibility(View.VISIBLE);
        }
        // A floor number of zero or less leaves the label blank, which also clears text left over
        // from a recycled row.
        if (entity.num > 0) {
            holder.louView.setText("" + entity.num);
        } else {
            holder.louView.setText("");
        }

        // pic holds either an image URL or, when it ends in .amr, a voice clip. This branch
        // handles only the image case.
        if (!StringUtils.isEmpty(entity.pic) && !entity.pic.endsWith(".amr")) {
            holder.picView.setVisibility(View.VISIBLE);
            holder.picView.setDefaultImageResId(R.drawable.img_school_news);
            holder.picView.setErrorImageResId(R.drawable.img_school_news);
            holder.picView.setImageUrl(entity.pic, MainApplication.getRequestQueue(), new ReplyIconListener(this));
            holder.picView.setOnClickListener(new ReplyPicClickListener(this, entity));
        } else {
            holder.picView.setVisibility(View.GONE);
        }

        AppNavigator.loadAvatar(holder.avatarView, entity.avatar);
        holder.avatarView.setOnClickListener(new ReplyAvatarClickListener2(this, entity));

        // Voice clips are cached under a path derived from pic. The length label is filled only
        // when that file already exists.
        if (!TextUtils.isEmpty(entity.pic) && entity.pic.endsWith(".amr")) {
            holder.voiceLayout.setVisibility(View.VISIBLE);
            String voicePath = StorageFileUtils.getCacheFilePath(entity.pic);
            File voiceFile = new File(voicePath);
            if (voiceFile.exists()) {
                int len1 = VoicePlayer.getAudioSeconds(voicePath);
                holder.pttLengthView.setText(len1 + context.getString(R.string.media_ptt_time));
            }
            // The path tag lets VoiceDownloadCallback2 check, when a download finishes, that this
            // row still shows the same clip.
            holder.voiceLayout.setTag(voicePath);
            holder.voiceLayout.setOnClickListener(new ReplyVoiceClickListener(this, voiceFile, voicePath, holder, entity));
        } else {
            holder.voiceLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

}
