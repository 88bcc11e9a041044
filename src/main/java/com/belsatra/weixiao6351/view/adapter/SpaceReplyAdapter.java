/*
 * Lists replies under a growth-space post as one styled line each, taking rows first from
 * replyList.list and then from the separate replies list. getView builds the line
 * author[回复target]:message as a spannable with smileys, makes each name a link handled by
 * UserProfileClickListener2, and makes the message part open SpaceReplyClickListener. deleteReply
 * sends a delete request through GrowthController and hands the outcome to DeleteReplyCallback2.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.Dialog;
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
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.GrowthController;
import com.belsatra.weixiao6351.model.jentity.SpaceReplyEntity;
import com.belsatra.weixiao6351.model.jentity.SpaceReplyListEntity;
import com.belsatra.weixiao6351.view.customview.ClickableLinkMovementMethod;
import com.belsatra.weixiao6351.view.customview.SmileyManager;
import com.belsatra.weixiao6351.view.customview.SendView;

import java.util.ArrayList;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

public final class SpaceReplyAdapter extends BaseAdapter {

	/**
	 * Kept by reference, so entries the caller adds appear after notifyDataSetChanged; they are
	 * numbered after all replyList entries.
	 */
	ArrayList<SpaceReplyEntity>	replies;
    Context context;

	SpaceReplyListEntity	replyList;

	SendView				sendView;
    private LayoutInflater inflater;
    /**
     * A color resource id; 0, the default, leaves the TextView's link color unchanged.
     */
    private int linkColor;

	GrowthController replyManager = new GrowthController();

	/**
	 * One listener shared by every name link; each LinkClickSpan is built with it and the uid of
	 * the name it covers.
	 */
	private View.OnClickListener	replyClickListener	= new UserProfileClickListener2(this);

	public SpaceReplyAdapter(Context context, SpaceReplyListEntity replyList, SendView sendView, ArrayList<SpaceReplyEntity> replies) {
		this.replies = replies;
        this.context = context;
        this.replyList = replyList;
		this.sendView = sendView;
        this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Shows a loading dialog, then asks the controller to delete reply id under the send view's
	 * reply type (7, 8 or 9). The dialog, list and position are handed to the callback.
	 */
	static void deleteReply(SpaceReplyAdapter adapter, long id, ArrayList list, int position) {
		Dialog dialog = CustomDialogs.createLoadingDialog(adapter.context);
		dialog.show();
		adapter.replyManager.deleteComment(adapter.sendView.replyType, "" + id, new DeleteReplyCallback2(adapter, dialog, list, position));
	}

	public final void setLinkColor(int linkColor) {
		this.linkColor = linkColor;
	}

	public final void setReplyList(SpaceReplyListEntity replyList) {
		this.replyList = replyList;
        notifyDataSetChanged();
	}
    
    @Override
    public final int getCount() {
        // Example: 3 entries in replyList.list and 2 in replies give 5 rows; a missing replyList
        // or list counts as 0.
        return (replyList == null || replyList.list == null) ? replies.size() : replyList.list.size() + replies.size();
    }

    @Override
    public final Object getItem(int arg0) {
        return null;
    }

    @Override
    public final long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup arg2) {
    	ReplyViewHolder3 holder;

        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_space_reply, null);
            holder = new ReplyViewHolder3(convertView);
            convertView.setTag(holder);
		} else {
			holder = (ReplyViewHolder3) convertView.getTag();
		}

		TextView replyTv = holder.content;
		if (linkColor != 0) {
			replyTv.setLinkTextColor(context.getResources().getColor(linkColor));
		}

		// Positions below len read replyList.list, the rest read replies at position - len; with
		// len 3, position 4 reads replies.get(1).
		int len = (replyList == null || replyList.list == null) ? 0 : replyList.list.size();

		SpaceReplyEntity reply;
        if (position < len) {
        	reply = replyList.list.get(position);
        } else {
        	reply = replies.get(position - len);
        }
        replyTv.setVisibility(View.VISIBLE);

        String name = reply.name;
        // Offsets into finalMsg: start ends the author name, tv_label_s and tv_label_e bound the
        // target name, content_s is the first character after the colon.
        int tv_label_s = 0, tv_label_e = 0, content_s; // Textview label starting offset and ending offset
        int namel = reply.name.length();
        int start = namel + 0;
        content_s = start + 1;

        // Example with name Ann, toName Bo, message hi: finalMsg is Ann回复Bo:hi, start 3, label 5
        // to 7, content 8 to 10. Without toName, Ann:hi gives content_s 4 and tv_label_s stays 0,
        // so no second name link is added.
        if (!StringUtils.isEmpty(reply.toName)) {
        	tv_label_s = start + 2;
        	tv_label_e = tv_label_s + reply.toName.length();
            content_s = tv_label_e + 1;

            name = name + "回复" + reply.toName;
        }

        String finalMsg = name + ":" + reply.message;
        int final_end = finalMsg.length();
        SmileyManager sm = SmileyManager.getInstance();
        SpannableStringBuilder ssb = sm.toSmileySpannable(finalMsg);
        // The author name span covers 0 to start and links to reply.uid.
        ssb.setSpan(new LinkClickSpan(this, replyClickListener, reply.uid), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (tv_label_s > 0) {
        	ssb.setSpan(new LinkClickSpan(this, replyClickListener, reply.toUid), tv_label_s, tv_label_e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The message part gets its own click target and the whole TextView a long-click handler,
        // both given the reply and its row position.
        SpaceReplyClickListener replyClick = new SpaceReplyClickListener(this, reply, position);
        replyTv.setOnLongClickListener(new ReplyLongClickListener3(this, reply, position));

        // The message part is drawn grey (0x616161) and tapping it runs replyClick.
        ForegroundColorSpan span = new ForegroundColorSpan(Color.rgb(0x61, 0x61, 0x61));
        ssb.setSpan(new LinkClickSpan(this, replyClick, reply.toUid), content_s, final_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(span, content_s, final_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        replyTv.setText(ssb);
        // This movement method is set so taps on the spans are dispatched to them.
        replyTv.setMovementMethod(ClickableLinkMovementMethod.getInstance());

		// The divider is hidden only under the last row; every other row shows it again, which
		// also restores a recycled row that was last before.
		if (position == (getCount() - 1)) {
			holder.line.setVisibility(View.GONE);
		} else {
			holder.line.setVisibility(View.VISIBLE);
		}

        return convertView;
    }
}
