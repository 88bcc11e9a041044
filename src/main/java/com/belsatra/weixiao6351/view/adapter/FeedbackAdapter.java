/*
 * Shows a feedback conversation as one flat list of date labels and message bubbles. An entity
 * with type -1 is a label; any other entity is a message drawn as sent or received according to
 * isSend. getItemViewType picks one of three row layouts, and getView inflates the matching layout
 * once per row and fills message bodies through bindBody. addFeedback passes the message, the last
 * label and the list to FeedbackController.addTimeLabel before appending. refreshFeedback moves a
 * message to the end by removing it, plus a label it alone used, then adding it again. The public
 * mutators are synchronized on the adapter and notify the list after changing data.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.FeedbackController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.FeedbackEntity;

import java.util.ArrayList;
import java.util.List;

public final class FeedbackAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * Null until setFeedbacks or addFeedback supplies a list; it mixes labels and messages, and
     * list positions index it directly.
     */
    private List<FeedbackEntity> feedbacks;

    /**
     * Built once in the constructor and shown for every received message.
     */
    private Bitmap defaultAvatar;
    private Context context;

    public FeedbackAdapter(Context mContext) {
        this.context = mContext;

        inflater = LayoutInflater.from(context);

        // The field is decoded first, then replaced by the result of rounding it.
        defaultAvatar = ImageUtils.decodeDefaultAvatar(mContext.getResources());
        defaultAvatar = ImageUtils.toRoundBitmap(defaultAvatar);
    }

    /**
     * 从后向前查找最后的时间标签
     * 
     * @return 时间标签或者null
     */
    private FeedbackEntity findLastTitle() {
        if (feedbacks != null) {
            int size = feedbacks.size();
            for (int i = size - 1; i >= 0; i--) {
                FeedbackEntity feedback = feedbacks.get(i);
                if (feedback.type == -1) {
                    return feedback;
                }
            }
        }
        return null;
    }

    /**
     * 绑定消息体
     * 
     * @param holder
     * @param feedback
     */
    private void bindBody(FeedbackBodyViewHolder holder, FeedbackEntity feedback) {
        // For sent messages, the avatar is loaded through AppNavigator only while a stored user id
        // above 0 exists. Received messages always show the round default bitmap.
        if (feedback.isSend()) {
            NetworkImageView avatarView = holder.avatarView;
            long uid = PreferenceStore.getInstance().getUidLong();
            if (uid > 0) {
                AppNavigator.loadDefaultAvatar(avatarView);
            }
        }
        else {
            holder.avatarInView.setImageBitmap(defaultAvatar);
        }

        // Status 1 and 5 show the spinner, status 3 shows the failure icon, and status 0, 2 and 4
        // show neither. Any other status leaves both views as the recycled row had them.
        switch (feedback.status) {
            case 0:
            case 4:

                holder.progressView.setVisibility(View.GONE);
                holder.failedView.setVisibility(View.GONE);

                break;
            case 1:
            case 5: {
                holder.progressView.setVisibility(View.VISIBLE);
                holder.failedView.setVisibility(View.GONE);
                break;
            }
            case 2:
                holder.progressView.setVisibility(View.GONE);
                holder.failedView.setVisibility(View.GONE);
                break;
            case 3: {// 发送失败
                holder.progressView.setVisibility(View.GONE);
                holder.failedView.setVisibility(View.VISIBLE);
                break;
            }
        }

        // 显示内容
        switch (feedback.type) {
            // Only type 0 gets its text, color and visibility set: white text for sent bubbles and
            // black for received ones.
            case 0: {// 文本信息
                holder.messageView.setText(feedback.message);
                if (feedback.isSend()) {
                    holder.messageView.setTextColor(context.getResources()
                            .getColor(R.color.white_6_ffffff));
                }
                else {
                    holder.messageView.setTextColor(context.getResources().getColor(R.color.black));
                }
                holder.messageView.setVisibility(View.VISIBLE);
                break;
            }
        }
        holder.failedView.setOnClickListener(new FeedbackEmptyClickListener(this));
    }

    /**
     * 从消息队列中删除对应的消息和时间标签
     * 
     * @param feedback
     */
    private synchronized void removeWithTitle(FeedbackEntity feedback) {
        if (feedbacks == null || feedbacks.isEmpty()) {
            return;
        }
        if (feedback == null) {
            return;
        }

        // 只有当该消息是时间标签下唯一的消息时才删除标签
        FeedbackEntity title = null;
        // Scans from the end for the entry with the same id. The label just before it is chosen
        // only if the entry after it is also a label or it is the last entry. Example: in [L1, A,
        // L2, B], removing A also removes L1; in [L1, A, C], removing A keeps L1.
        for (int i = feedbacks.size() - 1; i >= 0; i--) {
            if (feedbacks.get(i).id == feedback.id) {
                if (i - 1 >= 0) {
                    FeedbackEntity previous = feedbacks.get(i - 1);
                    if (previous.type == -1
                            && (i + 1 >= feedbacks.size() || feedbacks.get(i + 1).type == -1)) {
                        title = previous;
                    }
                }
                break;
            }
        }

        // 删除消息
        feedbacks.remove(feedback);

        // 删除标签消息
        if (title != null) {
            feedbacks.remove(title);
        }
    }

    /**
     * 添加消息
     * 
     * @param feedback
     */
    public final synchronized void addFeedback(FeedbackEntity feedback) {
        // Created lazily so messages can be added before any list was set.
        if (feedbacks == null) {
            feedbacks = new ArrayList<FeedbackEntity>();
        }

        // 查找最后的时间标签
        FeedbackEntity lastTitle = findLastTitle();

        // Called before the append, so both the list it sees and the last label predate the new
        // message.
        FeedbackController.getInstance().addTimeLabel(feedback, lastTitle, feedbacks);

        // 增加当前消息
        feedbacks.add(feedback);

        notifyDataSetChanged();
    }

    /**
     * 设置消息列表
     * 
     * @param feedbacks
     */
    public final synchronized void setFeedbacks(List<FeedbackEntity> feedbacks) {
        // A null argument keeps the current list but still notifies.
        if (feedbacks != null) {
            // The caller's list is kept by reference, so later changes to it show up here.
            this.feedbacks = feedbacks;
        }
        notifyDataSetChanged();
    }

    /**
     * 更新消息
     * 
     * @param feedback 新消息对应的结构
     */
    public final synchronized void updateFeedback(FeedbackEntity feedback) {
        if (feedbacks == null || feedback == null) {
            return;
        }

        boolean flag = false;
        // The first entry with a matching id is replaced in place and keeps its position. With no
        // match, the message is appended with no time label work.
        for (int i = 0, size = feedbacks.size(); i < size; i++) {
            FeedbackEntity item = feedbacks.get(i);
            if (item.id == feedback.id) {// 替换原始的信息
                feedbacks.set(i, feedback);
                flag = true;
                break;
            }
        }

        if (!flag) {// 增加一条消息
            feedbacks.add(feedback);
        }
        notifyDataSetChanged();
    }

    /**
     * 更新消息
     * 
     * @param feedback 新消息对应的结构
     */
    public final synchronized void refreshFeedback(FeedbackEntity feedback) {
        if (feedbacks == null || feedback == null) {
            return;
        }

        // 移动到最后增加
        for (FeedbackEntity item : feedbacks) {
            if (item.id == feedback.id) {// 找到对应的,同时删除时间标签
                // An id not present in the list leaves everything unchanged and sends no
                // notification.
                removeWithTitle(item);
                // 增加一条信息
                addFeedback(feedback);
                return;
            }
        }
    }

    @Override
    public final int getCount() {
        return feedbacks != null ? feedbacks.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        // Out-of-range positions and a missing list give null.
        return feedbacks != null && position >= 0 && position < feedbacks.size() ? feedbacks
                .get(position) : null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getViewTypeCount() {
        // The three view types are the label (0), received body (1) and sent body (2).
        return 3;
    }

    @Override
    public final int getItemViewType(int position) { 
        // The list calls this only for positions below getCount, which is 0 while feedbacks is
        // null.
        if (position < feedbacks.size()) {
            FeedbackEntity feedback = feedbacks.get(position);

            return feedback.type == -1 ? 0 : feedback.isSend() ? 2 : 1;
        }
        return -1;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The entity is read once and shared by whichever branch matches the view type.
        FeedbackEntity feedback = (FeedbackEntity) getItem(position);

        switch (getItemViewType(position)) {
            case 0: {// 时间标签
                FeedbackTitleViewHolder holder;
                // Rows are recycled only within the same view type, so the tag cast matches the
                // layout inflated for it.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.layout_message_item_title, null);
                    holder = new FeedbackTitleViewHolder(convertView);
                    convertView.setTag(holder);
                }
                else {
                    holder = (FeedbackTitleViewHolder) convertView.getTag();
                }

                // formateTime is used as given as the label text.
                holder.dateView.setText(feedback.formateTime);
                break;
            }
            case 1: {// 收到的消息
                FeedbackBodyViewHolder holder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.layout_feedback_item_body_incoming,
                            null);
                    holder = new FeedbackBodyViewHolder(convertView);
                    convertView.setTag(holder);
                }
                else {
                    holder = (FeedbackBodyViewHolder) convertView.getTag();
                }

                // 绑定长按事件，复制
                convertView.findViewById(R.id.ll_msg_body).setOnLongClickListener(
                        new IncomingMessageLongClickListener(this, feedback));

                // 绑定数据
                bindBody(holder, feedback);
                break;
            }
            case 2: {// 发出的消息
                FeedbackBodyViewHolder holder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.layout_feedback_item_body_outgoing,
                            null);
                    holder = new FeedbackBodyViewHolder(convertView);
                    convertView.setTag(holder);
                }
                else {
                    holder = (FeedbackBodyViewHolder) convertView.getTag();
                }

                // 绑定长按事件，复制
                convertView.findViewById(R.id.ll_msg_body).setOnLongClickListener(
                        new OutgoingMessageLongClickListener(this, feedback));

                // 绑定数据
                bindBody(holder, feedback);
                break;
            }
        }
        return convertView;
    }
}
