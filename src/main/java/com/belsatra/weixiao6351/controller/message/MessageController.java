/*
 * Coordinates one-to-one chat messages on the device. Outgoing text and attachments are saved
 * locally, shown through listeners and sent through the inherited api; callbacks such as
 * SendSuccessListener, SendErrorListener and UploadListener then write the final status back
 * through updateMsg and notifyListeners. Incoming messages, whether pushed or pulled as unread,
 * pass through handleIncomingMsg, which drops duplicates, sets status and unread counts, and
 * updates the conversation in ChatManager. Each peer has its own message table, named by
 * getTableName and created by saveChat when a conversation first appears. One shared instance owns
 * a background handler thread and a single-thread executor that processes sync results in
 * submission order.
 */
package com.belsatra.weixiao6351.controller.message;

import android.os.Handler;
import android.os.HandlerThread;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.controller.media.VoicePlayer;
import com.belsatra.weixiao6351.controller.utils.AppInfo;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.BaseController;
import com.belsatra.weixiao6351.controller.wiki.ContactsController;
import com.belsatra.weixiao6351.controller.wiki.ImageUploadManager;
import com.belsatra.weixiao6351.controller.wiki.ModuleManager;
import com.belsatra.weixiao6351.controller.wiki.RadioNotificationManager;
import com.belsatra.weixiao6351.model.dao.MessageDao;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.model.jentity.ContactEntity;
import com.belsatra.weixiao6351.model.jentity.JMsg;
import com.belsatra.weixiao6351.model.jentity.MsgNotificationEntity;
import com.belsatra.weixiao6351.model.jentity.TChat;
import com.belsatra.weixiao6351.model.jentity.TMsg;
import com.belsatra.weixiao6351.view.activity.contacts.ContactsActivity;
import com.belsatra.weixiao6351.view.activity.contacts.MsgActivity;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageController extends BaseController {

    /**
     * Peer whose conversation is open; notifications from this peer are suppressed and incoming
     * messages from it get status 4 while MsgActivity is on top.
     */
    private long currentUserId;

    /**
     * Last value returned by generateMsgId, kept so that a repeated call with the same inputs
     * yields a different id.
     */
    public long lastMsgId = 0;
    private MessageDao msgDao;
    private Vector<MessageListener> listeners;

    /**
     * Newest notification held back by the one-second throttle in showNotification; while it is
     * non-null, later entities only replace it.
     */
    MsgNotificationEntity pendingNotification;
    private long lastNotifyTime = 0;

    ExecutorService executor;
    /**
     * Backoff factor used by shouldPoll, reset to 1 on a normal poll and capped at 12 after
     * failures.
     */
    int retryMultiplier;
    long pollInterval;
    Handler handler3;
    long lastAttemptTime;
    long lastFailureTime;

    /**
     * Construction starts the "msgThreadIM" thread and posts the first message to MsgHandler after
     * pollInterval, which is 5000 ms.
     */
    private MessageController() {
        executor = Executors.newSingleThreadExecutor();
        retryMultiplier = 1;
        pollInterval = 5000L;
        msgDao = new MessageDao();

        HandlerThread msgThread = new HandlerThread("msgThreadIM");
        msgThread.start();
        handler3 = new MsgHandler(this, msgThread.getLooper());
        handler3.sendEmptyMessageDelayed(0, pollInterval);
    }

    private static MessageController instance;

    /**
     * Created lazily on first call, so the polling thread starts the first time any caller needs
     * the controller.
     */
    public static MessageController getInstance() {
        if (instance == null)
            instance = new MessageController();
        return instance;
    }

    /**
     * Returns null when the peer's table has never been created, rather than querying a missing
     * table.
     */
    private TMsg findMsg(long mid, String userKey) {
        if (!this.isTableExist(userKey)) {
            return null;
        }
        return this.msgDao.findByMsgId(mid, userKey);
    }

    /**
     * Adds a time tip to dstList before the caller adds item, but only when there is no previous
     * reference time or the gap from it exceeds 120 seconds. Today's messages get "HH:mm",
     * yesterday's get a yesterday-prefixed time, and older ones get the full year-month-day form.
     * For example, with last at 10:00:00, an item at 10:01:30 (gap of 90 s) gets no tip, while one
     * at 10:03:00 gets the tip "10:03".
     */
    public static TMsg addTimeTipIfNeeded(TMsg item, TMsg last, List<TMsg> dstList) {
        TMsg tip = null;
        Date date = new Date(item.createTime);
        if (DateUtils.isToday(date)) {
            if (last == null || (item.createTime - last.createTime) > (120 * 1000)) {
                tip = createTimeTip("HH:mm", item.createTime);
                dstList.add(tip);
            }
        } else if (DateUtils.isYesterday(date)) {
            if (last == null || (item.createTime - last.createTime) > (120 * 1000)) {
                tip = createTimeTip("昨天 HH:mm", item.createTime);
                dstList.add(tip);
            }
        } else if (DateUtils.isBeforeYesterday(date)) {
            if (last == null || (item.createTime - last.createTime) > (120 * 1000)) {
                tip = createTimeTip("yy年MM月dd日 HH:mm", item.createTime);
                dstList.add(tip);
            }
        }
        return tip;
    }

    /**
     * Tips are marked msgType -1, which sortAndAddTimeTips filters out, and carry status 4 plus
     * the formatted text in formateTime.
     */
    private static TMsg createTimeTip(String pattern, long time) {
        SimpleDateFormat dateFmt = new SimpleDateFormat(pattern, Locale.getDefault());

        TMsg tip = new TMsg();
        tip.msgType = -1;
        tip.status = 4;
        tip.formateTime = dateFmt.format(new Date(time));
        tip.createTime = time;
        return tip;
    }

    /**
     * Produces "toUserId:msgId" pairs joined by commas, for example "5:100,7:101"; a null or empty
     * list gives "".
     */
    static String joinMsgIds(ArrayList<TMsg> list) {
        String ids;
        if (list == null) {
            ids = "";
        } else {
            ids = "";
            int size = list.size();
            for (int i = 0; i < size; i++) {
                TMsg msg = list.get(i);
                ids = ids + msg.toUserId + ":" + msg.msgId;
                if (i != size - 1) {
                    ids = ids + ",";
                }
            }
        }
        return ids;
    }

    /**
     * ProfileFillCallback receives the status, text and notify flag, so the chat can be completed
     * once the profile has loaded.
     */
    private void fetchUserInfo(long uid, short msgStatus, String msg, boolean notify) {
        ContactsController.getInstance().loadProfile((int) uid, new ProfileFillCallback(this, uid, msgStatus, notify, msg));
    }

    /**
     * Writes status 3 to each message in its peer table and notifies listeners one message at a
     * time.
     */
    void markAllFailed(ArrayList<TMsg> list) {
        for (TMsg msg : list) {
            String userKey = getTableName(msg.toUserId);
            msg.status = 3;
            updateMsg(msg, userKey);
            this.notifyListeners(msg);
        }
    }

    /**
     * A createTime of 0 keeps each message's local time; otherwise the given time replaces it
     * before the rows are saved with status 2.
     */
    void markAllSent(ArrayList<TMsg> list, long createTime) {
        for (TMsg msg : list) {
            if (createTime != 0L) {
                msg.createTime = createTime;
            }
            msg.status = 2;
            updateMsg(msg, getTableName(msg.toUserId));
            this.notifyListeners(msg);
        }
    }

    void processSyncResult(JSONObject result, long lastServerMsgId) {
        if (result != null) {
            // The Thread is only used as a Runnable; the single-thread executor runs sync results
            // one at a time, in the order they arrive.
            Thread thread = new Thread(new SyncResultTask(this, result, lastServerMsgId));
            executor.execute(thread);
        }
    }

    /**
     * Throttles system notifications to at most one per second. For example, if one is shown at
     * t=0 and another arrives at t=300 ms, the second becomes pending and NotifyReloadTask is
     * scheduled 700 ms later; any further arrivals only overwrite the pending entity.
     */
    void showNotification(MsgNotificationEntity entity) {
        if (!SettingStore.getInstance().isSysNotify()) {
            return;
        }

        if (entity != null && currentUserId != entity.fromUsrId) {
            long now = System.currentTimeMillis();
            long elapsed = now - lastNotifyTime;

            if (pendingNotification != null) {
                pendingNotification = entity;
            } else if (elapsed < 1000) {
                pendingNotification = entity;
                handler.postDelayed(new NotifyReloadTask(this), 1000 - elapsed);
            } else {
                RadioNotificationManager.getInstance().showMessageNotification(entity.msg, entity.fromUsrId,
                        entity.name, entity.avatar);
                lastNotifyTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Saves an outgoing message locally and refreshes its conversation. For images (type 1) and
     * voice (type 2) the chat preview shows a bracketed placeholder instead of the content.
     */
    void saveChat(TMsg tMsg, String name, String avatar) {
        TChat oldChat = ChatManager.getInstance().getChat(tMsg.toUserId);
        long now = System.currentTimeMillis();
        long myId = PreferenceStore.getInstance().getUidLong();
        String userKey = getTableName(tMsg.toUserId);
        String chatMsg = tMsg.content;

        if (tMsg.msgType == 1) {
            chatMsg = "[ 图片 ]";
        } else if (tMsg.msgType == 2) {
            chatMsg = "[ 语音 ]";
        }

        // A first message to this peer creates the conversation row and the peer's message table;
        // this must happen before saveMsg, which checks that the table exists.
        if (oldChat == null) {
            oldChat = new TChat(tMsg.toUserId, String.valueOf(myId), userKey, tMsg.msgType,
                    chatMsg, 0, now, name, avatar, now, myId);

            ChatManager.getInstance().saveChat(oldChat);
            this.msgDao.createTable(userKey);
        } else {
            oldChat.latestMsgType = tMsg.msgType;
            oldChat.latestMsg = tMsg.content;
            oldChat.updateTime = now;

            oldChat.latestMsg = chatMsg;
            oldChat.name = name;
            oldChat.avatar = avatar;
            ChatManager.getInstance().updateChat(oldChat);
        }
        // saveMsg inserts or updates the row by msgId, so saving the same message again does not
        // add a second row.
        tMsg.id = saveMsg(tMsg, userKey);
        this.notifyListeners(tMsg);
        ChatManager.getInstance().notifyListeners(tMsg.status, oldChat);
    }

    /**
     * Moves the file at src to the cache path for url, falling back to a copy when the rename
     * fails; nothing happens if either string is empty.
     */
    static void copyImageCache(String src, String url) {
        if (!StringUtils.isEmpty(src) && !StringUtils.isEmpty(url)) {
            String filename = StorageFileUtils.getCacheFilePath(url);
            if (!StorageFileUtils.renameFile(src, filename)) {
                StorageFileUtils.copyFile(new File(src), new File(filename));
            }
        }
    }

    // Polls at the base interval while a chat screen is open, otherwise backs off after failures.
    boolean shouldPoll() {
        // With pollInterval at 5000 ms, the first backoff after a failure is 1*3*5000 = 15000 ms
        // and grows by 15 s with each retry, up to 12*3*5000 = 180000 ms.
        long now = System.currentTimeMillis();
        if (now - lastAttemptTime >= pollInterval) {
            if (ContactsActivity.isActive || MsgActivity.isActive) {
                retryMultiplier = 1;
                return true;
            }
            // An attempt newer than the last failure means polling is healthy, so the base
            // interval applies and the backoff resets.
            if (lastAttemptTime > lastFailureTime) {
                if (now - lastAttemptTime >= pollInterval) {
                    retryMultiplier = 1;
                    return true;
                }
            } else {
                long backoff = retryMultiplier * 3 * pollInterval;
                if (now - lastFailureTime >= backoff) {
                    retryMultiplier++;
                    if (retryMultiplier > 12) {
                        retryMultiplier = 12;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null instead of throwing when the JSON does not map to JMsg.
     */
    private static JMsg parseJMsg(JSONObject jsonObj) {
        JMsg msg = null;
        try {
            msg = JsonUtils.fromJson(jsonObj.toString(), JMsg.class);
        } catch (Exception e) {
        }
        return msg;
    }

    /**
     * The same msg and userKey are handed to both callbacks, so whichever one fires updates the
     * same row.
     */
    private void sendToServer(final TMsg msg, final String userKey) {
        this.api.sendMessage(msg.fromUserId, msg.toUserId, msg.msgType, msg.msgId, msg.content,
                new SendSuccessListener(this, msg, userKey), new SendErrorListener(this, msg, userKey));
    }

    private String getTableName(long userId) {
        return this.msgDao.tableNameFor(userId);
    }

    /**
     * The reference time for the next gap check moves only when a tip is added. For messages at
     * 10:00, 10:01:30 and 10:03, the first gets a tip, the second does not (90 s after the tip),
     * and the third does (180 s after the tip).
     */
    private static List<TMsg> buildWithTimeTips(List<TMsg> inputList) {
        ArrayList<TMsg> list = new ArrayList<TMsg>();
        if (inputList != null) {
            TMsg last = null;
            for (TMsg item : inputList) {
                TMsg tip = addTimeTipIfNeeded(item, last, list);
                list.add(item);
                if (tip != null)
                    last = tip;
            }
        }
        return list;
    }

    /**
     * Returns an empty list, never null, when the response is not a success or its "message" array
     * fails to parse.
     */
    List<JMsg> parseJMsgList(JSONObject result) {
        List<JMsg> list = new ArrayList<JMsg>();
        Type typeToken = new JMsgListToken(this).getType();
        if (this.isSuccess(result.toString())) {
            try {
                list.addAll(JsonUtils.fromJsonList(result.getJSONArray("message").toString(), typeToken));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Looks for the attachment's cache file keyed by its url. If the file is missing, it shows a
     * hint matched to voice or image and removes the message through markSendFailed; otherwise it
     * uploads the file through api.uploadFile, with ImageSendCallback handling the result.
     */
    void downloadAttachment(final TMsg tMsg, final String userKey) {
        String filename = StorageFileUtils.getCacheFilePath(tMsg.url);
        if (!StorageFileUtils.fileExists(filename)) {
            String hint = tMsg.msgType == 2 ? "文件已损坏，请重新录音后发送" : "文件已损坏，请重新选择/拍摄一张图片后发送";
            ToastUtils.showToast(hint);
            markSendFailed(tMsg);
            return;
        }

        this.api.uploadFile(tMsg.fromUserId, tMsg.toUserId, tMsg.msgType, tMsg.msgId,
                filename, new ImageSendCallback(this, tMsg, filename, userKey));
    }

    private long insertMsg(TMsg tMsg, String userKey) {
        return this.msgDao.insert(tMsg, userKey);
    }

    private long saveMsg(TMsg tMsg, String userKey) {
        TMsg oldMsg = this.findMsg(tMsg.msgId, userKey);
        if (oldMsg == null) {
            return insertMsg(tMsg, userKey);
        } else {
            return updateMsg(tMsg, userKey);
        }
    }

    /**
     * Converts the server's seconds to milliseconds, so 1500 becomes 1500000. A missing or
     * malformed value yields 0, which callers treat as "keep the local time".
     */
    static long parseTimestamp(String result) {
        long dt = 0L;
        try {
            JSONObject jsonObj = new JSONObject(result).getJSONObject("message");
            if (jsonObj != null && jsonObj.has("timestamp")) {
                dt = jsonObj.getLong("timestamp") * 1000L;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dt;
    }

    /**
     * Returns "" when the response has no "message" object or no "url" field.
     */
    static String parseUrl(String result) {
        String url = "";
        try {
            JSONObject jsonObj = new JSONObject(result).getJSONObject("message");
            if (jsonObj != null && jsonObj.has("url")) {
                url = jsonObj.getString("url");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    private boolean isTableExist(String userKey) {
        return this.msgDao.tableExists(userKey);
    }

    public final int updateMsg(TMsg tMsg, String userKey) {
        return this.msgDao.update(tMsg, userKey);
    }

    /**
     * Returns null when the peer has no table, which is distinct from an empty page; a returned
     * page includes time tips.
     */
    public final List<TMsg> loadMessages(long userId, long beginId, int paging) {
        String userKey = getTableName(userId);
        if (!this.isTableExist(userKey)) {
            return null;
        }
        List<TMsg> rawList = msgDao.page(userKey, beginId, paging);
        return buildWithTimeTips(rawList);
    }

    /**
     * Drops existing tips (msgType -1) before sorting, so rebuilding does not duplicate them.
     */
    public final List<TMsg> sortAndAddTimeTips(List<TMsg> inputList) {
        List<TMsg> list = new ArrayList<TMsg>();
        for (TMsg msg : inputList) {
            if (msg.msgType != -1) {
                list.add(msg);
            }
        }
        Collections.sort(list, new MsgTimeComparator(this));
        return buildWithTimeTips(list);
    }

    public final void setCurrentUserId(long currentUserId) {
        this.currentUserId = currentUserId;
    }

    /**
     * Records the attachment locally first, then hands it to ImageUploadManager; UploadListener
     * continues with the upload.
     */
    public final void sendAttachment(final long toUserId, int type, String tempFilePath, String name, String avatar) {
        long msgId = this.generateMsgId(toUserId, System.currentTimeMillis());
        long dt = System.currentTimeMillis();
        long uid = PreferenceStore.getInstance().getUidLong();

        TMsg msg = new TMsg(msgId, uid, 0, type, (short) 1, "", tempFilePath, "", dt);
        if (msg.msgType == 2) {
            // For voice messages (type 2), size holds the clip length in seconds, read from the
            // recorded file.
            msg.size = VoicePlayer.getAudioSeconds(msg.attPath);
        }
        // The constructor receives 0 for the recipient, so toUserId must be set here, before
        // saveChat uses it to find the conversation and the table.
        msg.toUserId = toUserId;

        saveChat(msg, name, avatar);

        String userKey = getTableName(toUserId);
        ImageUploadManager.getInstance().deleteAsync(msg.attPath, new UploadListener(this, msg, userKey));
    }

    /**
     * Status 5 is saved and shown before the request goes out, so the row shows the retry state
     * until a send callback replaces it.
     */
    public final void resendMsg(long msgId, long toUserId) {
        String userKey = getTableName(toUserId);
        TMsg msg = findMsg(msgId, userKey);
        msg.status = 5;
        saveMsg(msg, userKey);
        this.notifyListeners(msg);
        sendToServer(msg, userKey);
    }

    public final void addListener(MessageListener listener) {
        if (this.listeners == null)
            this.listeners = new Vector<MessageListener>();
        this.listeners.addElement(listener);
    }

    /**
     * Stores a server message once. Messages that involve neither side as the current user, or
     * whose msgid is already stored, are ignored. The peer is the other party: for an echo of our
     * own message (uid == fuid), the peer is the recipient.
     */
    public final void handleIncomingMsg(JMsg jMsg, long flag) {
        if (jMsg == null)
            return;

        long uid = PreferenceStore.getInstance().getUidLong();
        if (uid != jMsg.fuid && uid != jMsg.uid)
            return;

        long target = 0;
        if (uid == jMsg.fuid) {
            target = jMsg.uid;
        } else if (uid == jMsg.uid) {
            target = jMsg.fuid;
        }

        if (target == 0)
            return;

        String userKey = getTableName(target);

        TMsg oldTMsg = this.msgDao.findByMsgId(jMsg.msgid, getTableName(target));
        if (oldTMsg != null) {
            return;
        }

        // A zero flag stores the message as status 4 with amrRead 0; a non-zero flag makes it
        // status 0 with amrRead 1, and only status 0 counts as unread.
        if (flag == 0L) {
            jMsg.status = 4;
            jMsg.amrRead = 0;
        } else {
            jMsg.status = 0;
            jMsg.amrRead = 1;
        }

        // Our own messages are stored as status 2. An incoming message is stored as status 4 when
        // its conversation is open in the foreground MsgActivity, so it does not raise the unread
        // count.
        if (uid == jMsg.uid) {
            jMsg.status = 2;
        } else {
            boolean appInForeground = AppInfo.isAppForeground(MainApplication.getAppContext().getPackageName())
                    && AppInfo.isTopActivity("com.belsatra.weixiao6351.view.activity.contacts.MsgActivity");

            if (appInForeground && currentUserId == target) {
                jMsg.status = 4;
            }
        }

        TChat oldTChat = ChatManager.getInstance().getChat(target);
        String chatMsg = "";
        if (jMsg.type == 0) {
            chatMsg = jMsg.description;
        } else if (jMsg.type == 1) {
            chatMsg = "[ 图片 ]";
        } else if (jMsg.type == 2) {
            chatMsg = "[ 语音 ]";
        }

        long serverTime = jMsg.timestamp * 1000L;

        // A new conversation has no name or avatar yet, so fetchUserInfo loads the profile without
        // showing a notification.
        if (oldTChat == null) {
            oldTChat = new TChat(target, String.valueOf(uid), userKey,
                    jMsg.type, chatMsg, 0, serverTime, null, null, serverTime, uid);

            if (jMsg.status == 0) {
                oldTChat.unReadCount++;
            }
            ChatManager.getInstance().saveChat(oldTChat);
            fetchUserInfo(target, jMsg.status, jMsg.title, false);
        } else {
            // For an existing conversation, the unread count is recounted from storage and then
            // incremented for this message, rather than added to the cached count.
            int unReadCount = ChatManager.getInstance().countByTable(userKey);
            if (jMsg.status == 0) {
                unReadCount++;
            }

            oldTChat.latestMsgType = jMsg.type;
            oldTChat.latestMsg = chatMsg;
            oldTChat.updateTime = serverTime;
            oldTChat.unReadCount = unReadCount;

            ChatManager.getInstance().updateChat(oldTChat);
        }

        TMsg ntMsg = new TMsg(jMsg);
        insertMsg(ntMsg, userKey);

        this.notifyListeners(ntMsg);
        ChatManager.getInstance().notifyListeners(jMsg.status, oldTChat);

        // Broadcasts a change only for an unread message delivered with a non-zero flag.
        if (jMsg.status == 0 && flag != 0L) {
            ModuleManager.getInstance().broadcastChatChanged();
        }
    }

    public final void shareToContacts(TMsg msg, List<ContactEntity> contacts) {
        new Thread(new ContactBroadcastTask(this, contacts, msg)).start();
    }

    /**
     * The message is saved with status 1 and shown before sending, and the send callbacks later
     * update the same row.
     */
    public final void sendText(final String text, final long toUserId, String name, String avatar) {
        long msgId = this.generateMsgId(toUserId, System.currentTimeMillis());
        long dt = System.currentTimeMillis();
        long uid = PreferenceStore.getInstance().getUidLong();

        TMsg msg = new TMsg(msgId, uid, toUserId, 0, (short) 1, text, "", "", dt);
        String userKey = getTableName(toUserId);

        saveChat(msg, name, avatar);
        sendToServer(msg, userKey);
    }

    /**
     * Pulls pending messages from the server and separately notifies using the pushed payload. A
     * known peer uses the stored name and avatar; an unknown peer triggers a profile fetch with
     * notify set.
     */
    public final void onPushMessage(JSONObject msgChatJson) {
        if (msgChatJson == null) {
            return;
        }

        pullOfflineMsgs();

        JMsg msg = parseJMsg(msgChatJson);
        TChat chat = ChatManager.getInstance().getChat(msg.fuid);
        if (chat != null) {
            MsgNotificationEntity entity = new MsgNotificationEntity();
            entity.msg = msg.title;
            entity.fromUsrId = msg.fuid;
            entity.avatar = chat.avatar;
            entity.name = chat.name;
            showNotification(entity);
        } else {
            fetchUserInfo(msg.fuid, msg.status, msg.title, true);
        }
    }

    /**
     * Clears amrRead and returns true only if a row was updated.
     */
    public final boolean markRead(TMsg msg) {
        msg.amrRead = 0;
        return this.msgDao.update(msg, msgDao.tableNameFor(msg.fromUserId)) > 0;
    }

    public final List<TMsg> getMessagesByUser(long userId) {
        String userKey = getTableName(userId);
        if (!this.isTableExist(userKey)) {
            return null;
        }
        List<TMsg> rawList = msgDao.listAll(userKey);
        return buildWithTimeTips(rawList);
    }

    /**
     * Does nothing until a user id above 0 is stored. The request asks for messages after the
     * stored last server id, and failures go to MarkErrorTimeListener.
     */
    public final void pullOfflineMsgs() {
        if (PreferenceStore.getInstance().getUidLong() <= 0)
            return;

        long lastServerMsgId = SettingStore.getInstance().getLastMsgId();
        this.api.loadMsgUnread(lastServerMsgId, new SyncMsgListener(this, lastServerMsgId), new MarkErrorTimeListener(this));
    }

    /**
     * Status 5 is saved and shown before downloadAttachment runs its cache check and upload again.
     */
    public final void retryDownload(long msgId, long toUserId) {
        String userKey = getTableName(toUserId);
        TMsg msg = findMsg(msgId, userKey);
        msg.status = 5;
        saveMsg(msg, userKey);
        this.notifyListeners(msg);
        downloadAttachment(msg, userKey);
    }

    public final void removeListener(MessageListener listener) {
        if (this.listeners != null)
            this.listeners.remove(listener);
    }

    /**
     * Deletes the message, notifies listeners with status 6, and then rebuilds the chat preview
     * from the newest remaining message. A one-item page from loadMessages contains a tip followed
     * by the message, so a size of 2 means a message remains at index 1; otherwise the preview is
     * cleared.
     */
    public final void markSendFailed(TMsg msg) {
        if (msg != null) {
            TMsg failedMsg = null;

            long receiver = 0;
            String userKey = getTableName(msg.isSend() ? msg.toUserId : msg.fromUserId);
            boolean result = this.msgDao.delete(msg, userKey);
            if (result) {
                receiver = msg.isSend() ? msg.toUserId : msg.fromUserId;
                msg.status = 6;
                this.notifyListeners(msg);

                TChat oldTChat = ChatManager.getInstance().getChat(receiver);
                if (oldTChat != null) {

                    List<TMsg> rawList = loadMessages(receiver, 0L, 1);
                    if (rawList != null && rawList.size() == 2) {
                        failedMsg = rawList.get(1);
                    }

                    if (failedMsg != null) {
                        if (failedMsg.msgType == 1) {
                            oldTChat.latestMsg = "[ 图片 ]";
                        } else if (failedMsg.msgType == 2) {
                            oldTChat.latestMsg = "[ 语音 ]";
                        } else {
                            oldTChat.latestMsg = failedMsg.content;
                        }
                    } else {
                        oldTChat.latestMsg = "";
                    }

                    ChatManager.getInstance().updateChat(oldTChat);
                    ChatManager.getInstance().notifyListeners((short) 4, oldTChat);
                }
            }
        }
    }

    public final void uploadPendingAttachments(List<TMsg> history) {
        if (history != null) {
            for (TMsg msg : history) {
                if (StringUtils.isEmpty(msg.attPath))
                    continue;

                if (StringUtils.isEmpty(msg.url))
                    msg.url = "http://" + msg.msgId;

                String filename = StorageFileUtils.getCacheFilePath(msg.url);
                boolean renameFlag = StorageFileUtils.renameFile(msg.attPath, filename);
                if (!renameFlag) {
                    StorageFileUtils.copyFile(new File(msg.attPath), new File(filename));
                }
                msg.attPath = null;
                updateMsg(msg, getTableName(msg.isSend() ? msg.toUserId : msg.fromUserId));
            }
        }
    }

    // Builds an id from the recipient's low 32 bits and 24 bits of the time; the low byte counts ids made at the same moment.
    public final synchronized long generateMsgId(long toUserId, long currentTime) {
        // Example: toUserId 0x12345678 with currentTime ending in 0xABCDEF gives
        // 0x12345678ABCDEF00, and an immediately repeated call with the same inputs returns
        // 0x12345678ABCDEF01.
        long msgId = 0L;
        msgId |= (long) ((toUserId >>> 24) & 0xFF) << 56;
        msgId |= (long) ((toUserId >>> 16) & 0xFF) << 48;
        msgId |= (long) ((toUserId >>> 8) & 0xFF) << 40;
        msgId |= (long) ((toUserId) & 0xFF) << 32;

        msgId |= (currentTime >>> 16 & 0xFF) << 24;
        msgId |= (currentTime >>> 8 & 0xFF) << 16;
        msgId |= (currentTime & 0xFF) << 8;

        if (lastMsgId == msgId) {
            long c = msgId & 0xFF;
            if (c >= 255) {
                return generateMsgId(toUserId, currentTime + 1);
            }
            msgId &= ~0xFF;
            msgId |= (c + 1);
        }
        lastMsgId = msgId;
        return msgId;
    }

    public final void syncAll() {
        this.api.loadUnreadMsgCount(new UnreadCountListener(this), new NoopErrorListener(this));
    }

    /**
     * Each listener gets its own SendMsgTask posted to handler, so listeners run on that handler's
     * thread rather than the caller's.
     */
    public final void notifyListeners(TMsg msg) {
        if (this.listeners != null)
            for (int i = 0; i < this.listeners.size(); i++) {
                MessageListener listener = this.listeners.elementAt(i);
                handler.post(new SendMsgTask(this, listener, msg));
            }
    }

    public final void loadHistory(long startTime, long lastMsgId) {
        this.api.updateUnreadMsgCount(startTime, lastMsgId, new NoopResponseListener(this), new NoopErrorListener(this));
    }

    /**
     * A message still at status 1 or 5 after 60 seconds is stored as status 3 and listeners are
     * told.
     */
    public final void checkTimeout(TMsg msg) {
        if (msg.status == 1 || msg.status == 5) {
            if ((msg.createTime + (60 * 1000)) < System.currentTimeMillis()) {
                msg.status = 3;
                updateMsg(msg, getTableName(msg.toUserId));
                this.notifyListeners(msg);
            }
        }
    }
}
