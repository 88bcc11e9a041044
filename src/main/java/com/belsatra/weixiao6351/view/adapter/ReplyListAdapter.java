/*
 * Renders forum replies as single text rows, joining the adapter's own replies and the post's
 * reply list into one sequence. A row reads "name：message", or "name回复target：message" when the
 * message quotes someone. The names are colored blue, and emoticons are turned into images through
 * SmileyManager. Tapping a row sets the send view's reply target to that author. The divider line
 * is hidden on the last row.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.GrowthController;
import com.belsatra.weixiao6351.model.jentity.ForumsPostsEntity;
import com.belsatra.weixiao6351.model.jentity.ForumsReplyEntity;
import com.belsatra.weixiao6351.view.customview.ClickableLinkMovementMethod;
import com.belsatra.weixiao6351.view.customview.SendView;
import com.belsatra.weixiao6351.view.customview.SmileyManager;

import java.util.ArrayList;

public final class ReplyListAdapter extends BaseAdapter {

    /**
     * Listed before post.list: positions below this list's size index here.
     */
    private ArrayList<ForumsReplyEntity> replies;

    private GrowthController             growthController = new GrowthController();

    SendView                             sendView;

    Context                              context;

    private int                          linkColor;

    private LayoutInflater               inflater;

    /**
     * May be null or have a null list; then only replies is shown.
     */
    private ForumsPostsEntity            post;

    public ReplyListAdapter(Context context, ForumsPostsEntity post, SendView sendView,
                            ArrayList<ForumsReplyEntity> replies) {
        super();

        this.replies = replies;
        this.context = context;
        this.post = post;

        this.sendView = sendView;

        inflater = LayoutInflater.from(context);
    }

    public final int getCount() {

        // The count is replies plus post.list, so 3 own replies and 5 in the post give 8 rows.
        if (post == null || post.list == null) {
            return replies.size();
        }

        return replies.size() + post.list.size();

    }

    public final Object getItem(int position) {
        return null;
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {

        ReplyViewHolder4 holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_space_reply, null);
            holder = new ReplyViewHolder4(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ReplyViewHolder4) convertView.getTag();
        }

        TextView replyText = holder.replyText;
        // linkColor is read as a color resource id; zero leaves the TextView's link color
        // unchanged.
        if (linkColor != 0) {
            replyText.setLinkTextColor(context.getResources().getColor(linkColor));
        }

        int size = replies.size();

        ForumsReplyEntity entity;

        // Positions past replies map into post.list, so with 3 replies position 4 reads post.list
        // index 1. When post or its list is null, getCount keeps every position below replies'
        // size, so the else branch is never reached then.
        if (position < size) {
            entity = replies.get(position);
        } else {
            entity = post.list.get(position - size);
        }

        // Made visible on every bind.
        replyText.setVisibility(View.VISIBLE);

        // An empty quote means the message replies to no one in particular.
        if (StringUtils.isEmpty(StringUtils.getQuote(entity.message))) {
            // 没有回复对象，只给用户名着色
            String tem = new StringBuilder(entity.username + "：" + StringUtils.stripQuote(entity.message)).toString();
            SpannableString spnnable = new SpannableString(tem);
            // The span covers the first username.length() characters, which is exactly the
            // author's name at the start of the text.
            spnnable.setSpan(new ForegroundColorSpan(Color.rgb(51, 153, 255)), 0, entity.username.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 修改span表达式，将文本中的表情根据相应数据转成图片
            Spannable spannable = SmileyManager.getInstance().toSmileySpannable(spnnable);
            replyText.setText(spannable);
        } else {
            // 有回复对象，回复对象的名字也需要着色
            String str = StringUtils.getQuoteName(entity.message);
            // For example, username "A", quoted name "B" and stripped text "hi" give "A回复B：hi".
            String tem = new StringBuilder(entity.username + "回复" + str + "：" + StringUtils.stripQuote(entity.message))
                    .toString();
            SpannableString spnnable = new SpannableString(tem);
            spnnable.setSpan(new ForegroundColorSpan(Color.rgb(51, 153, 255)), 0, entity.username.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The quoted name is found by its first occurrence in the built text.
            spnnable.setSpan(new ForegroundColorSpan(Color.rgb(51, 153, 255)), tem.indexOf(str),
                    tem.indexOf(str) + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 修改span表达式，将文本中的表情根据相应数据转成图片
            Spannable spannable = SmileyManager.getInstance().toSmileySpannable(spnnable);
            replyText.setText(spannable);
        }

        // A new listener is created on each bind and holds this row's entity, so a tap on a
        // recycled view acts on the reply now shown.
        replyText.setOnClickListener(new ReplyClickListener3(this, entity));
        // This movement method lets clickable spans in the text receive taps.
        replyText.setMovementMethod(ClickableLinkMovementMethod.getInstance());

        // Only the final row hides the divider. Other rows set it visible again, because their
        // view may be recycled from the last position.
        if (position == getCount() - 1) {
            holder.replyLine.setVisibility(View.GONE);
        } else {
            holder.replyLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    private View.OnClickListener clickListener = new UserProfileClickListener3(this);

}
