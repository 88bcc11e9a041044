/*
 * Renders each comment on a circle post as one styled, clickable line of text. The post's server
 * comments come first, followed by the locally added replies. getView builds the line from the
 * sender, an optional reply target and the message, then lays spans over it. The names open
 * profiles through AvatarClickListener, a tap on the message goes to ReplyClickListener, and a
 * long press goes to ReplyLongClickListener. Those listeners and ReplyDeleteCallback read this
 * adapter's context, sendView, api, item, localReplies and callback directly, so these fields are
 * shared state.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.SchoolCircleApi;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.jentity.ClassCircleItemEntity;
import com.belsatra.weixiao6351.model.jentity.ClassCircleReplyEntity;
import com.belsatra.weixiao6351.view.customview.ClickableLinkMovementMethod;
import com.belsatra.weixiao6351.view.customview.SendView;
import com.belsatra.weixiao6351.view.customview.SmileyManager;

import java.util.ArrayList;

public final class CircleDetailCommentAdapter extends BaseAdapter {

    Context context;
    SendView sendView;
    /**
     * Replies shown after the server comments. A row index past the server list maps here by
     * subtracting that list's size.
     */
    ArrayList<ClassCircleReplyEntity> localReplies;


    /**
     * Used by the delete menu listeners. release() sets it to null.
     */
    SchoolCircleApi api = new SchoolCircleApi();

    /**
     * Receives onResult(null) after a reply is deleted.
     */
    ResultCallback callback;
    ClassCircleItemEntity item;
    private LayoutInflater inflater;

    private View.OnClickListener avatarClickListener = new AvatarClickListener(this);

    public CircleDetailCommentAdapter(Context context, ClassCircleItemEntity item, SendView sendView, ArrayList<ClassCircleReplyEntity> localReplies, ResultCallback callback) {
        this.localReplies = localReplies;
        this.callback = callback;
        this.context = context;
        this.item = item;
        this.sendView = sendView;
        // The item must be non-null here, because its id is read. The send box gets the post id
        // and circle-detail mode before updateButtons runs.
        this.sendView.setFid(item.id);
        this.sendView.setCircleDetail(true);
        this.sendView.updateButtons();
        inflater = LayoutInflater.from(context);
    }

    public final void release() {
        api = null;
    }

    public final void setItem(ClassCircleItemEntity item) {
        this.item = item;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // Returns zero whenever item, its comments or their list is null, even if local replies
        // exist. Otherwise it returns server plus local, for example 3 + 2 = 5 rows.
        return item == null || item.comments == null || item.comments.list == null ? 0 : item.comments.list.size() + localReplies.size();
    }

    @Override
    public final Object getItem(int position) {
        // Rows read their data straight from item and localReplies, so no row object is exposed.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup paret) {
        ReplyViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_circle_detail, null);
            holder = new ReplyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ReplyViewHolder) convertView.getTag();
        }

        TextView replyText = holder.replyText;
        ClassCircleReplyEntity reply;


        // With 3 server comments, positions 0 to 2 come from the server list and position 4 maps
        // to localReplies index 1.
        if (position < item.comments.list.size()) {
            reply = item.comments.list.get(position);
        } else {
            reply = localReplies.get(position - item.comments.list.size());
        }

        replyText.setVisibility(View.VISIBLE);
        String replyString;
        String name = reply.name;
        // For the name "Ann" with no target, fromEnd is 3 and msgStart is 4, which skips the
        // colon.
        int fromStart = 0, fromLen = reply.name.length(), fromEnd = fromStart + fromLen, toStart = 0, toLen = 0, toEnd = 0, msgStart = fromEnd + 1;

        if (StringUtils.isEmpty(reply.toName)) {
            replyString = name + ":" + reply.message;
        } else {
            // toStart skips the two characters of the reply marker. For "Ann" replying to "Bo":
            // toStart = 5, toEnd = 7, msgStart = 8 (past the colon).
            toStart = fromEnd + 2;
            toLen = reply.toName.length();
            toEnd = toStart + toLen;
            msgStart = toEnd + 1;
            replyString = name + "回复" + reply.toName + ":" + reply.message;
        }
        int msgEnd = replyString.length();


        // The spans below are set on the builder returned here, using offsets computed on
        // replyString.
        SpannableStringBuilder builder = SmileyManager.getInstance().toSmileySpannable(replyString);

        ClassCircleReplyEntity finalReply = reply;

        ReplyLinkSpan replyLinkSpan0 = new ReplyLinkSpan(this, avatarClickListener, finalReply.uid);
        builder.setSpan(replyLinkSpan0, 0, fromEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // toStart stays 0 unless a reply target exists, so the second name span is added only for
        // replies to someone.
        if (toStart > 0) {
            ReplyLinkSpan replyLinkSpan1 = new ReplyLinkSpan(this, avatarClickListener, finalReply.toUid);
            builder.setSpan(replyLinkSpan1, toStart, toEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        ClassCircleReplyEntity finalReply1 = reply;

        View.OnClickListener listener = new ReplyClickListener(this, finalReply1, position);
        View.OnLongClickListener longListener = new ReplyLongClickListener(this, finalReply1, position);

        replyText.setOnLongClickListener(longListener);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.rgb(0x61, 0x61, 0x61));
        // This span wraps ReplyClickListener. That listener takes its reply from its own fields,
        // not from the uid tag this span sets.
        ReplyLinkSpan replyLinkSpan2 = new ReplyLinkSpan(this, listener, finalReply.toUid);
        builder.setSpan(replyLinkSpan2, msgStart, msgEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan, msgStart, msgEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        replyText.setText(builder);

        // Without a link movement method, taps on the ClickableSpans in the TextView would not be
        // dispatched.
        replyText.setMovementMethod(ClickableLinkMovementMethod.getInstance());

        return convertView;
    }


}
