/*
 * Opens the screen that fits a tapped system message and marks that message read. The message is
 * looked up in messageList.list by its row id. Unprocessed messages are routed by action_command,
 * and "forward" messages are routed further by action_source, to a detail, web view, forum, news,
 * inspector, class or growth-space activity. Ids from action_message go along as extras. The
 * chosen activity is started for a result, with the row id as the request code.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.SystemMessageController;
import com.belsatra.weixiao6351.model.jentity.SystemMessageEntity;
import com.belsatra.weixiao6351.view.activity.classes.ClassForumDetailActivity;
import com.belsatra.weixiao6351.view.activity.classes.ClassMasterActivity;
import com.belsatra.weixiao6351.view.activity.eduin.EduinQuestionAnswerActivity;
import com.belsatra.weixiao6351.view.activity.eduin.EduinQuestionDetailActivity;
import com.belsatra.weixiao6351.view.activity.forums.ForumsDetailActivity;
import com.belsatra.weixiao6351.view.activity.growthspace.BodyDetailActivity;
import com.belsatra.weixiao6351.view.activity.growthspace.PhysicalDetailActivity;
import com.belsatra.weixiao6351.view.activity.growthspace.TotalScoreDetailActivity;
import com.belsatra.weixiao6351.view.activity.news.NewsReplyActivity;
import com.belsatra.weixiao6351.view.activity.other.WebViewActivity;

/**
 * Description: 消息列表项点击事件
 */
final class MessageItemClickListener implements AdapterView.OnItemClickListener {

    final SystemMessageActivity activity;

    MessageItemClickListener(SystemMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Event 11005 is reported first, for every item click.
        UsageReporter.getInstance().report(11005);
        // The row id, cast to int, is the index into messageList.list, so the adapter must report
        // each row's list index as its id.
        SystemMessageEntity entity = activity.messageList.list.get((int) id);
        SystemMessageController.getInstance();
        // The intent stays null when proc_flag is above 0, when action_command is "none", or when
        // no branch matches. In those cases no screen opens.
        Intent intent = null;
        // 已处理的消息或无操作的消息不跳转
        if (entity.proc_flag <= 0L && !"none".equals(entity.action_command)) {
            // "open" shows the message itself in SystemMessageDetailActivity and passes the whole
            // entity as the "entity" extra.
            if ("open".equals(entity.action_command)) {
                intent = new Intent(activity, SystemMessageDetailActivity.class);
                intent.putExtra("entity", entity);
            } else if ("webview".equals(entity.action_command)) {
                intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("title", entity.subject);
                intent.putExtra("url", entity.action_message.url);
            } else if ("forward".equals(entity.action_command)) {
                // School forum replies pass the thread id tid as forumsId and the app code as sid.
                if ("school_thread_reply".equals(entity.action_source)) {
                    intent = new Intent(activity, ForumsDetailActivity.class);
                    intent.putExtra("title", entity.action_message.title);
                    intent.putExtra("forumsId", entity.action_message.tid);
                    intent.putExtra("sid", AppConfig.appCode);
                } else if ("class_homework_reply".equals(entity.action_source)) {
                    intent = new Intent(activity, ClassForumDetailActivity.class);
                    intent.putExtra("title", entity.action_message.title);
                    intent.putExtra("forumsId", entity.action_message.tid);
                    intent.putExtra("cid", entity.action_message.cid);
                    intent.putExtra("type", 2);
                } else if ("class_thread_reply".equals(entity.action_source)) {
                    intent = new Intent(activity, ClassForumDetailActivity.class);
                    intent.putExtra("title", entity.action_message.title);
                    intent.putExtra("forumsId", entity.action_message.tid);
                    intent.putExtra("cid", entity.action_message.cid);
                    intent.putExtra("type", 3);
                } else if ("class_forum_reply".equals(entity.action_source)) {
                    intent = new Intent(activity, ClassForumDetailActivity.class);
                    intent.putExtra("title", entity.action_message.title);
                    intent.putExtra("forumsId", entity.action_message.tid);
                    intent.putExtra("cid", entity.action_message.cid);
                    intent.putExtra("type", 3);
                } else if ("school_news_reply".equals(entity.action_source)) {
                    intent = new Intent(activity, NewsReplyActivity.class);
                    intent.putExtra("nid", entity.action_message.tid);
                    intent.putExtra("sid", AppConfig.appCode);
                } else if ("inspector_question".equals(entity.action_source)) {
                    intent = new Intent(activity, EduinQuestionAnswerActivity.class);
                    intent.putExtra("rid", entity.action_message.rid);
                } else if ("inspector_answer".equals(entity.action_source)) {
                    intent = new Intent(activity, EduinQuestionDetailActivity.class);
                    intent.putExtra("rid", entity.action_message.rid);
                } else if ("admin_class_charge".equals(entity.action_source)) {
                    intent = new Intent(activity, ClassMasterActivity.class);
                    intent.putExtra("cid", entity.action_message.cid);
                } else if ("ss_exm_sco_msg".equals(entity.action_source)) {
                    intent = new Intent(activity, TotalScoreDetailActivity.class);
                    intent.putExtra("cid", entity.action_message.cid);
                    intent.putExtra("examID", entity.action_message.tid);
                    intent.putExtra("number", entity.action_message.number);
                } else if ("ss_phy_con_msg".equals(entity.action_source)) {
                    intent = new Intent(activity, BodyDetailActivity.class);
                    intent.putExtra("cid", entity.action_message.cid);
                    intent.putExtra("pid", entity.action_message.tid);
                    intent.putExtra("number", entity.action_message.number);
                } else if ("ss_phy_rep_msg".equals(entity.action_source)) {
                    intent = new Intent(activity, PhysicalDetailActivity.class);
                    intent.putExtra("cid", entity.action_message.cid);
                    intent.putExtra("pid", entity.action_message.tid);
                    intent.putExtra("number", entity.action_message.number);
                }
            }
        }
        if (intent != null) {
            // The row id is used as the request code, so a result returned to the activity carries
            // this message's list index.
            activity.startActivityForResult(intent, (int) id);
        }
        // The message is marked read on every click, including clicks that open nothing. Its mid
        // is read again from the list at the same index.
        activity.presenter.markRead(activity.userId, activity.messageList.list.get((int) id).mid);
        // The adapter is refreshed and redrawn, so the tapped row is drawn again after being
        // marked read.
        activity.messageAdapter.refresh();
        activity.messageAdapter.notifyDataSetChanged();
    }
}
