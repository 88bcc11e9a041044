/*
 * Handles push events one at a time on the looper it is given: msg.what is the numeric event code
 * chosen by PushController.dispatchMessage, and msg.obj carries the push JSON. Each code triggers
 * some mix of system notifications through RadioNotificationManager, local broadcasts, counters
 * kept in SettingStore, hand-off to another controller, or a red-dot reload. The static listeners
 * on PushController are read here when the message is handled, so a listener cleared before then
 * is not called. Unknown codes reach the default branch and do nothing beyond the base Handler
 * call.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.controller.message.MessageController;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.SpaceNotificationEntity;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;

import org.json.JSONException;
import org.json.JSONObject;

final class MessageHandler extends Handler {
    /**
     * The looper decides the thread; PushController passes the looper of its own HandlerThread, so
     * this work runs off the caller's thread.
     */
    public MessageHandler(Looper looper) {
        super(looper);
    }
    
    @Override
    public final void handleMessage(Message msg) {
        // The cast is unchecked; dispatchMessage only posts non-null JSONObjects, so data is
        // non-null for messages sent that way.
        JSONObject data = (JSONObject) msg.obj;
        switch (msg.what) {
        // The notification text starts as the prefix 您有新的 plus the title and is replaced by
        // description when present; a missing title, tid, mid or schoolCount throws, which skips
        // the notification but still reaches the red-dot reload.
        case 1001://通知公告
            // The returned instance is discarded; the call only creates the ReminderState
            // singleton if it does not exist yet.
            ReminderState.getInstance();
            try {
                String title = data.getString("title");
                String notifyMsg = "您有新的" + title;
                if (data.has("description")) {
                    notifyMsg = data.getString("description");
                }
                long tid = data.getLong("tid");
                long mid = data.getLong("mid");
                int schoolCount = data.getInt("schoolCount");
                RadioNotificationManager.getInstance().showNewsNotification(notifyMsg, title, tid, mid, schoolCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            RedDotManager.getInstance().loadRedDot();
            break;
        case 1002://家庭作业
            // The JSON is not read here; the local broadcast lets in-app receivers refresh before
            // the red dots reload.
            Intent spaceIntent = new Intent("ACTION_SPACE_STATUS_CHANGE");
            LocalBroadcastManager.getInstance(MainApplication.getAppContext()).sendBroadcast(spaceIntent);
            RedDotManager.getInstance().loadRedDot();
            break;
        case 1004://校园新闻
            RedDotManager.getInstance().loadRedDot();
            break;
        case 1005://论坛
            ReminderState.getInstance();
            // A notification is shown only when AppNavigator.hasPower() is true; any parse
            // failure, such as a missing cid, is swallowed silently, and the red-dot reload runs
            // either way.
            if (AppNavigator.hasPower()) {
                try {
                    String title = data.getString("title");
                    String cid = data.getString("cid");
                    String notifyMsg = "您有新的" + title;
                    if (data.has("description")) {
                        notifyMsg = data.getString("description");
                    }
                    long tid = data.getLong("tid");
                    long mid = data.getLong("mid");
                    RadioNotificationManager.getInstance().showForumNotification(notifyMsg, title, cid, tid, mid);
                } catch (Exception e) {
                    
                }
            }
            RedDotManager.getInstance().loadRedDot();
            break;
        case 1008: {// 收到新消息
            // The whole JSON goes to MessageController, which then runs on this handler's thread.
            MessageController.getInstance().onPushMessage(data);
        }
            break;
        case 1009://添加好友
            // The new-friend flag is set before ACTION_ACCEPT is broadcast, so receivers that read
            // the flag already see it set.
            SettingStore.getInstance().markFriendNew();
            
            Intent intent = new Intent();
            intent.setAction("ACTION_ACCEPT");
            MainApplication.getBroadcastManager().sendBroadcast(intent);
            break;
        case 1010://异地登录
            try {
                // The server's description becomes the logout message when present; otherwise the
                // fixed default text is passed to AppNavigator.logout.
                String exceptionInfo = data.has("description") ? data.getString("description")
                        : "您的账号在其他设备登录，有问题请与管理员联系。";
                AppNavigator.logout(exceptionInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case 1011://反馈
            FeedbackController.getInstance().receiveFeedback(data);
            break;
        case 1016:// 消息提示中心
        {
            //消息提示数加1
            int count = SettingStore.getInstance().getSystemMessageNewCount();
            // Messages are handled one at a time on this looper, so two 1016 events in a row raise
            // a stored count of 4 to 6.
            SettingStore.getInstance().setSystemMessageNewCount(count + 1);
            if (PushController.noticeListener != null) {
                PushController.noticeListener.onResult(data);
            }
        }
            break;
        // Join requests, class forum posts and new topics share one action, which is only a
        // red-dot reload.
        case 1003:// 申请加入班级
        case 1017:// 班级论坛新帖
        case 1018:// 新建话题
            RedDotManager.getInstance().loadRedDot();
            break;
        case 1019:// 话题新回复
            // Only when hasPower() is true is the circle counter raised by one, after which the
            // message and space listeners each receive the same JSON object.
            if (AppNavigator.hasPower()) {
                try {
                    int count = SettingStore.getInstance().getCircleMessageNew();
                    SettingStore.getInstance().setCircleMessageNew(count + 1);
                    
                    if (PushController.messageListener != null) {
                        PushController.messageListener.onResult(data);
                    }
                    if (PushController.spaceListener != null) {
                        PushController.spaceListener.onResult(data);
                    }
                } catch (Exception e) {
                    
                }
            }
            // 继续执行下面的红点刷新
        case 1027:// 公共号订阅
            // Reached directly for school subscriptions and also from 1019, so both end with a
            // red-dot reload.
            RedDotManager.getInstance().loadRedDot();
            break;
        case 1020:// 加入班级审核通过  	班级群信息变动
            // The profile reload gets a null callback, so CLASS_CHANGED is broadcast without
            // waiting on any result.
            AccountController.getInstance().loadProfile((ResultCallback) null);
            Intent applyIntent = new Intent("CLASS_CHANGED");
            MainApplication.getBroadcastManager().sendBroadcast(applyIntent);
            break;
        case 1021:// 成为老师审核通过
            // TeacherApplyListener runs when the profile load reports back, broadcasting
            // teacher_apply_result and refreshing modules.
            AccountController.getInstance().loadProfile(new TeacherApplyListener());
            break;
        case 1022://群聊消息
            GroupChatManager.getInstance().pollNewMessages();
            break;
        case 1024:// 成绩通知
            // The new GrowthController is not stored anywhere.
            new GrowthController();
            try {
                String jsonStr = data.toString();
                // The JSON is turned back into text and parsed into SpaceNotificationEntity; a
                // null entity skips the notification, while the red-dot reload still runs.
                SpaceNotificationEntity entity = (SpaceNotificationEntity) JsonUtils.fromJson(jsonStr,
                        SpaceNotificationEntity.class);
                if (entity != null) {
                    RadioNotificationManager.getInstance().showScoreNotification(entity.description, entity.title,
                            entity.pid, entity.cid, entity.number, entity.mid);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            RedDotManager.getInstance().loadRedDot();
            break;
        case 1025:// 体质通知
            // Same path as 1024, but the entity's fields go to showPhysicalNotification.
            new GrowthController();
            try {
                String jsonStr = data.toString();
                SpaceNotificationEntity entity = (SpaceNotificationEntity) JsonUtils.fromJson(jsonStr,
                        SpaceNotificationEntity.class);
                if (entity != null) {
                    RadioNotificationManager.getInstance().showPhysicalNotification(entity.description, entity.title,
                            entity.pid, entity.cid, entity.number, entity.mid);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            RedDotManager.getInstance().loadRedDot();
            break;
        case 1026://离开班级
            // Red dots reload before the payload is read, so they refresh even when data is null
            // or a field is missing.
            RedDotManager.getInstance().loadRedDot();
            if (data != null) {
                try {
                    String title = data.getString("title");
                    long cid = data.getLong("cid");
                    long mid = data.getLong("mid");
                    long tid = data.getLong("tid");
                    // The link is the server url plus "&", the API params, uid, sid from appCode,
                    // cid and grade from the user type, e.g. url x?a=1 with cid 7 gives
                    // x?a=1&<params>&uid=<uid>&sid=<appCode>&cid=7&grade=<type>.
                    String url = data.getString("url") + "&" + AppConfig.buildApiParams() + "&uid="
                            + PreferenceStore.getInstance().getUidLong() + "&sid=" + AppConfig.appCode + "&cid=" + cid
                            + "&grade=" + PreferenceStore.getInstance().getUserType();
                    RadioNotificationManager.getInstance().showWebNotification(title, url, cid, mid, tid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
        default:
            break;
        }
        
        // The base handler runs after every branch, including unknown codes.
        super.handleMessage(msg);
        
    }
}
