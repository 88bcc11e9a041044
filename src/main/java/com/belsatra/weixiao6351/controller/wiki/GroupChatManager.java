/*
 * Keeps the local group, member and message tables, reached through three DAOs, in step with the
 * server, and announces changes to in-process receivers with local broadcasts. Before an outgoing
 * message goes out, it is stamped pending (status 1) and saved on a single-thread executor by
 * SaveMessageTask; the upload callbacks then set status 2 or 3. Incoming messages arrive by
 * polling: pollNewMessages starts a request, and MessageListParser stores the result on the same
 * executor and schedules the next poll through PollHandler. Because of this, background saves and
 * parsed poll batches run one after another. Each remote operation pairs a response listener with
 * an error listener that reports back through a ResultCallback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.controller.params.CoreEngine;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.dao.GroupChatDao;
import com.belsatra.weixiao6351.model.dao.GroupChatMemberDao;
import com.belsatra.weixiao6351.model.dao.GroupMessageDao;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.GroupChatEntity;
import com.belsatra.weixiao6351.model.jentity.GroupMessageEntity;
import com.belsatra.weixiao6351.model.jentity.GroupMsgNotificationEntity;
import com.belsatra.weixiao6351.view.activity.groupchat.GroupMsgActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GroupChatManager extends BaseController {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static GroupChatManager instance = null;
    /**
     * Wall-clock millis of the last notification shown with sound; notifyNewMessage compares
     * against it to mute bursts.
     */
    private long lastNotifyTime = 0;
    GroupMessageDao messageStore;
    GroupChatDao chatStore;
    GroupChatMemberDao memberStore;
    /**
     * Consecutive empty polls, read and changed by MessageListParser to stretch the next poll
     * delay; reset to zero when a batch brings messages.
     */
    int retryCount;
    /**
     * Handler on the groupChatThread looper, created lazily by MessageListParser or
     * PollErrorListener; its delayed messages trigger the next poll in PollHandler.
     */
    Handler pollHandler;
    /**
     * One worker thread, so SaveMessageTask and MessageListParser jobs run strictly in submission
     * order.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Millis of the last poll started by PollHandler, used to keep polls at least 5 seconds apart.
     */
    long lastSyncTime;

    private GroupChatManager() {
        messageStore = new GroupMessageDao();
        chatStore = new GroupChatDao();
        memberStore = new GroupChatMemberDao();
    }

    public static GroupChatManager getInstance() {
        if (instance == null) {
            instance = new GroupChatManager();
        }
        return instance;
    }

    /**
     * Loads the chats of one cid and fills each chat's members with a separate memberStore query
     * per group.
     */
    public final ArrayList<GroupChatEntity> getChatList(long schoolId) {
        ArrayList<GroupChatEntity> list = chatStore.findByCid(schoolId);
        for (GroupChatEntity chat : list) {
            chat.members = memberStore.findByGid(chat.gid);
        }
        return list;
    }


    /**
     * The unread total across all chats of one cid, summed by chatStore.
     */
    public final int getUnreadCount(long cid) {
        return chatStore.sumUnreadByCid(cid);
    }

    /**
     * Returns one page of stored messages with divider entries placed in front of them.
     */
    public final ArrayList<GroupMessageEntity> loadMessages(long gid,
                                                            long fromMsgId, int limit) {
        List<GroupMessageEntity> list = messageStore.page(gid, fromMsgId, limit);
        ArrayList<GroupMessageEntity> result = new ArrayList<GroupMessageEntity>();
        GroupMessageEntity lastMessage = null;
        // With messages of today at t, t+100 and t+130 seconds, a divider goes before t; t+100 is
        // within 120 s of that divider, so none; t+130 is 130 s after it, so a new divider goes
        // before it.
        for (GroupMessageEntity msg : list) {
            GroupMessageEntity divider = addTimeDivider(msg, lastMessage, result);
            result.add(msg);
            // Later messages are compared against the last inserted time divider
            if (divider != null) {
                lastMessage = divider;
            }
        }
        return result;
    }

    /**
     * Appends a divider to result, before the caller adds msg, when lastMsg is null or msg is more
     * than 120 seconds later, and returns it or null. dateline is in seconds, hence the factor of
     * 1000 for Date. The label pattern depends on whether the day is today, yesterday or earlier;
     * a date that passes none of the three DateUtils checks gets no divider.
     */
    public static GroupMessageEntity addTimeDivider(GroupMessageEntity msg, GroupMessageEntity lastMsg, List<GroupMessageEntity> result) {
        GroupMessageEntity divider = null;
        Date date = new Date(msg.dateline * 1000L);
        if (DateUtils.isToday(date)) {
            if (lastMsg == null
                    || (msg.dateline - lastMsg.dateline) > 120) {
                divider = createTimeEntity("HH:mm", msg.dateline);
                result.add(divider);
            }
        } else if (DateUtils.isYesterday(date)) {
            if (lastMsg == null
                    || (msg.dateline - lastMsg.dateline) > 120) {
                divider = createTimeEntity("昨天 HH:mm",
                        msg.dateline);
                result.add(divider);
            }
        } else if (DateUtils.isBeforeYesterday(date)) {
            if (lastMsg == null
                    || (msg.dateline - lastMsg.dateline) > 120) {
                divider = createTimeEntity("yy年MM月dd日 HH:mm",
                        msg.dateline);
                result.add(divider);
            }
        }
        return divider;
    }

    /**
     * Clears amrRead, which MessageListParser sets to 1 for incoming type 2 messages, and returns
     * true only if the update touched at least one row.
     */
    public final boolean markMessageRead(GroupMessageEntity message) {
        message.amrRead = 0;
        return messageStore.update(message) > 0;
    }

    /**
     * Builds a pseudo-message that only carries a time label. type -1 and status 4 set it apart
     * from real messages, and formateTime holds the label in the device locale. dateline keeps the
     * seconds so addTimeDivider can measure the next gap from the divider.
     */
    private static GroupMessageEntity createTimeEntity(String format, long dateline) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                format, Locale.getDefault());
        GroupMessageEntity entity = new GroupMessageEntity();
        entity.type = -1;
        entity.status = 4;
        entity.formateTime = sdf.format(new Date(
                dateline * 1000L));
        entity.dateline = dateline;
        return entity;
    }

    /**
     * True only for an existing file longer than 50 bytes; any exception, for example from a null
     * path, yields false.
     */
    public static boolean isFileValid(String path) {
        try {
            File file = new File(path);
            return file.exists() && file.length() > 50;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Deletes the group's stored messages and broadcasts the entity so chat lists refresh.
     */
    public final void deleteChat(GroupChatEntity result) {
        chatStore.existsByGid(result);
        messageStore.deleteByGroup(result.gid);
        broadcastChatChanged(result);
    }

    /**
     * Goes through CoreEngine instead of the api field; both listeners report through callback.
     */
    public final void fetchChatByName(String query, ResultCallback callback) {
        ClassAllMembersListener listener = new ClassAllMembersListener(this,
                callback);
        ErrorListener errorListener = new ClassAllMembersErrorListener(this, callback);
        CoreEngine.getInstance().loadAllClassMembers(query, listener,
                errorListener);
    }

    public final void fetchGroupList(ResultCallback callback) {
        ClassAllMembersAltListener listener = new ClassAllMembersAltListener(
                this, callback);
        ErrorListener errorListener = new ClassAllMembersAltErrorListener(this, callback);
        CoreEngine.getInstance().loadAllTeachers(listener, errorListener);
    }

    public final void createGroupRemote(String cids, String numbers,
                                        ResultCallback callback) {
        SetupGroupChatListener listener = new SetupGroupChatListener(this,
                callback);
        ErrorListener errorListener = new SetupGroupChatErrorListener(this, callback);
        api.setupGroupChat(cids, numbers, listener, errorListener);
    }

    /**
     * Sends gid and name through api.requestGroupChatInvite; GroupChangeListener is also given
     * gid.
     */
    public final void renameGroupRemote(long gid, String name,
                                        ResultCallback callback) {
        GroupChangeListener listener = new GroupChangeListener(this,
                callback, gid);
        GroupChangeErrorListener errorListener = new GroupChangeErrorListener(
                this, callback);
        api.requestGroupChatInvite(gid, name, listener, errorListener);
    }

    /**
     * Sends gid and msgid through api.requestRemoveFromGroupChat, with gid also given to the
     * response listener.
     */
    public final void fetchMessagesRemote(long gid, long msgid,
                                          ResultCallback callback) {
        GroupChangeRetryListener listener = new GroupChangeRetryListener(this,
                callback, gid);
        GroupChangeRetryErrorListener errorListener = new GroupChangeRetryErrorListener(
                this, callback);
        api.requestRemoveFromGroupChat(gid, msgid, listener, errorListener);
    }

    public final void fetchGroupInfo(long gid, ResultCallback callback) {
        FetchGroupListener listener = new FetchGroupListener(this, callback);
        FetchErrorListener errorListener = new FetchErrorListener(this, callback);
        api.loadCheckInGroup(gid, listener, errorListener);
    }

    public final void updateGroupName(long gid, String name,
                                      ResultCallback callback) {
        GroupNameUpdateListener listener = new GroupNameUpdateListener(this,
                callback, gid);
        GroupNameUpdateErrorListener errorListener = new GroupNameUpdateErrorListener(
                this, callback);
        api.setGroupName(gid, name, listener, errorListener);
    }

    /**
     * Refreshes the chat row for msg.gid from the newest stored message of that group, so
     * messageStore must already hold one for it. The unread count added is msg's own, copied onto
     * that row. A group seen for the first time gets a placeholder chat row and a profile fetch,
     * and its listener notifies later. An existing group gets its status, preview and unread total
     * updated, is broadcast, and notifies right away.
     */
    public final void updateChatFromMessage(GroupMessageEntity msg) {
        if (msg != null) {
            GroupMessageEntity oldMsg = messageStore
                    .findLatest(msg.gid);
            oldMsg.unreadCount = msg.unreadCount;
            GroupChatEntity old = chatStore.findByGid(msg.gid);
            if (old == null) {
                old = createChatFromMessage(oldMsg);
                chatStore.insert(old);
                fetchGroupProfile(old.gid, msg);
            } else {
                old.status = oldMsg.status;
                old.lastMessage = oldMsg.getLastMessage();
                // Adds instead of replacing: two polled messages that each carry unreadCount 1
                // raise the total by 2.
                old.unReadCount += oldMsg.unreadCount;
                old.updateTime = System.currentTimeMillis();
                chatStore.update(old);
                broadcastChatChanged(old);
                getInstance().notifyNewMessage(old, msg);
            }
        }
    }

    /**
     * Builds a chat row from a message with a fixed placeholder name, which GroupProfileListener
     * overwrites when a profile fetch follows.
     */
    private static GroupChatEntity createChatFromMessage(GroupMessageEntity oldMsg) {
        GroupChatEntity old;
        old = new GroupChatEntity();
        old.status = oldMsg.status;
        old.gid = oldMsg.gid;
        old.cid = oldMsg.cid;
        old.name = "群聊";
        old.updateTime = System.currentTimeMillis();
        old.lastMessage = oldMsg.getLastMessage();
        old.unReadCount = oldMsg.unreadCount;
        return old;
    }

    /**
     * Fetches the profile through api.loadGroupAvatar; the listener gets gid and msg to update the
     * row and then notify, and errors are ignored.
     */
    public final void fetchGroupProfile(long gid, GroupMessageEntity msg) {
        ResponseListener listener = new GroupProfileListener(this, gid, msg);
        ErrorListener errorListener = new GroupProfileErrorListener(this);
        api.loadGroupAvatar(gid, listener, errorListener);
    }

    public final void fetchMemberList(long gid, ResultCallback callback) {
        GroupChatProfileListener listener = new GroupChatProfileListener(this,
                callback);
        GroupChatProfileErrorListener errorListener = new GroupChatProfileErrorListener(
                this, callback);
        api.requestGroupChatProfile(gid, listener, errorListener);
    }

    /**
     * Persists only when the alert value changes. name is blanked after chatStore.update, so the
     * broadcast entity carries an empty name.
     */
    public final void setAlertLocal(long gid, int alert) {
        GroupChatEntity entity = chatStore.findByGid(gid);
        if (entity != null && entity.alert != alert) {
            entity.alert = alert;
            chatStore.update(entity);
            entity.name = "";
            broadcastChatChanged(entity);
        }
    }

    public final void setAlertRemote(long gid, int alert,
                                     ResultCallback callback) {
        ResponseListener listener = new GroupMemberResultListener(this, gid,
                alert, callback);
        ErrorListener errorListener = new GroupMemberErrorListener(this, callback);
        api.setGroupAlert(gid, alert, listener, errorListener);
    }

    /**
     * The save is queued on the executor while the upload starts at once, so the two run
     * independently.
     */
    public final void submitMessage(GroupMessageEntity message) {
        message.status = 1;
        message.dateline = System.currentTimeMillis() / 1000L;
        saveMessageInBackground(message);
        api.uploadGroupMessage(message.gid, message.msgid, message.type,
                message.message, message.path, new MessageDownloadCallback(this,
                        message));
    }

    /**
     * Same pending stamp and background save as submitMessage, but message.path goes to
     * ImageUploadManager.deleteAsync instead of an upload.
     */
    public final void sendMessage(GroupMessageEntity message) {
        message.status = 1;
        message.dateline = System.currentTimeMillis() / 1000L;
        saveMessageInBackground(message);
        ImageUploadManager.getInstance().deleteAsync(message.path,
                new MessagePathCallback(this, message));
    }

    /**
     * Returns the message to pending and saves it synchronously, keeping its original dateline;
     * SendMessageCallback then sets status 2 or 3.
     */
    public final void retryMessage(GroupMessageEntity message) {
        message.status = 1;
        saveAndNotify(message);
        api.uploadGroupMessage(message.gid, message.msgid, message.type,
                message.message, message.path, new SendMessageCallback(this,
                        message));
    }

    /**
     * Updates rather than inserts, then broadcasts the message.
     */
    final void saveAndNotify(GroupMessageEntity msg) {
        messageStore.update(msg);
        broadcastMessageChanged(msg);
    }

    /**
     * Removes msg's row by msgid and points the group's chat preview at message, creating the chat
     * row if missing; nothing happens unless both are non-null.
     */
    public final void saveMessageAndChat(GroupMessageEntity msg,
                                         GroupMessageEntity message) {
        if (msg != null && message != null) {
            messageStore.deleteByMsgId(msg);
            GroupChatEntity chat = chatStore.findByGid(msg.gid);
            if (chat == null) {
                chat = createChatFromMessage(message);
                chatStore.insert(chat);
            } else {
                chat.lastMessage = message.getLastMessage();
                chatStore.update(chat);
            }
            broadcastChatChanged(chat);
        }
    }

    /**
     * Example: a message with status 1 stamped at 1000 is only failed once the current time in
     * seconds exceeds 1060.
     */
    public final void markMessageFailed(GroupMessageEntity message) {
        // Messages still pending after 60 seconds are marked as failed
        if ((message.status == 1
                || message.status == 5)
                && message.dateline + 60 < System.currentTimeMillis() / 1000) {
            message.status = 3;
            saveAndNotify(message);
            broadcastMessageChanged(message);
            GroupChatEntity entity = chatStore.findByGid(message.gid);
            if (entity != null) {
                entity.status = 3;
                chatStore.update(entity);
                broadcastChatChanged(entity);
            }
        }
    }

    /**
     * Sends gid and msgid through api.readGroupMessage; success and failure are both ignored.
     */
    void requestMessages(long gid, long msgid) {
        NoopSuccessListener listener = new NoopSuccessListener(this);
        NoopErrorListener errorListener = new NoopErrorListener(this);
        api.readGroupMessage(gid, msgid, listener, errorListener);
    }

    /**
     * Needs a positive uid and AppNavigator.hasPower; when either check fails no request is made,
     * so neither poll listener schedules the next poll.
     */
    public final void pollNewMessages() {
        if (PreferenceStore.getInstance().getUidLong() > 0 && AppNavigator.hasPower()) {
            PollSuccessListener listener = new PollSuccessListener(this);
            ErrorListener errorListener = new PollErrorListener(this);
            api.receiveGroupChat(listener, errorListener);
        }
    }

    /**
     * Calls api.quitGroup with gid only; mid reaches GroupChatSaveListener but not the request.
     */
    public final void fetchNewerMessages(long gid, long mid,
                                         ResultCallback callback) {
        GroupChatSaveListener listener = new GroupChatSaveListener(this,
                callback, gid, mid);
        GroupChatSaveErrorListener errorListener = new GroupChatSaveErrorListener(
                this, callback);
        api.quitGroup(gid, listener, errorListener);
    }

    /**
     * isSend messages get unreadCount 0, so saving them adds nothing to the chat's unread total in
     * updateChatFromMessage.
     */
    final void saveMessageInBackground(GroupMessageEntity message) {
        if (message != null) {
            if (message.isSend()) {
                message.unreadCount = 0;
            }
            // The Thread is only used as a Runnable; the executor calls its run on the single
            // worker thread.
            Thread thread = new Thread(new SaveMessageTask(this, message));
            executor.execute(thread);
        }
    }

    /**
     * Clears the unread total and broadcasts the chat, if the chat row exists.
     */
    public final void markChatRead(long gid) {
        GroupChatEntity chat = chatStore.findByGid(gid);
        if (chat != null) {
            chat.unReadCount = 0;
            chatStore.update(chat);
            broadcastChatChanged(chat);
        }
    }

    /**
     * Sent only within the process through LocalBroadcastManager, with the chat under the extra
     * entity.
     */
    static void broadcastChatChanged(GroupChatEntity chat) {
        Intent intent = new Intent("ACTION_GROUP_CHAT_CHANGED");
        intent.putExtra("entity", chat);
        LocalBroadcastManager.getInstance(MainApplication.getAppContext())
                .sendBroadcast(intent);
    }

    static void broadcastMessageChanged(GroupMessageEntity message) {
        Intent intent = new Intent("ACTION_GROUP_MESSAGE_CHANGED");
        intent.putExtra("entity", message);
        LocalBroadcastManager.getInstance(MainApplication.getAppContext())
                .sendBroadcast(intent);
    }

    /**
     * Stays quiet when either argument is null, when the group is the one shown in
     * GroupMsgActivity, or when the sender is the current user.
     */
    public final void notifyNewMessage(GroupChatEntity result,
                                       GroupMessageEntity entity) {
        if (entity == null || result == null
                || GroupMsgActivity.visibleGroupId == result.gid
                || entity.uid == PreferenceStore.getInstance().getUidLong()) {
            return;
        }
        // Any nonzero alert suppresses the notification; only alert 0 lets it through.
        if (result.alert != 0) {
            return;
        }
        // Type 0 shows name: plus the text, types 2 and 1 show name: plus a bracketed tag, and any
        // other type shows only message, without the sender.
        String message = entity.name + ":";
        if (entity.type == 0) {
            message += entity.message;
        } else if (entity.type == 2) {
            message += "【语音】";
        } else if (entity.type == 1) {
            message += "【图片】";
        } else {
            message = entity.message;
        }
        GroupMsgNotificationEntity title = new GroupMsgNotificationEntity();
        title.title = message;
        title.groupChatEntity = result;
        // Notifications within one second of the last one are shown without sound
        if (System.currentTimeMillis() - lastNotifyTime < 1000) {
            RadioNotificationManager.getInstance().showGroupChatNotification(
                    title.title, title.groupChatEntity, false);
        } else {
            RadioNotificationManager.getInstance().showGroupChatNotification(
                    title.title, title.groupChatEntity, true);
            // Muted notifications do not move lastNotifyTime: with messages 0.8 s apart, those at
            // 0 s and 1.6 s sound and the one at 0.8 s does not.
            lastNotifyTime = System.currentTimeMillis();
        }
    }
}
