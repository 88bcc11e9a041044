/*
 * Connects the Baidu push service to the app. It starts and stops the service, stores bind results
 * in PreferenceStore, registers the push ids with the app server and reports device details, then
 * filters incoming push payloads and routes them by their method field. Routed payloads are
 * posted, keyed by the numeric codes MessageHandler switches on, to a handler running on a
 * HandlerThread started by the private constructor. Three static ResultCallback listeners are set
 * and cleared from outside and read by MessageHandler on that thread. Push start, server binding
 * and payload handling all require a stored user id above zero.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.os.Build;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.baidu.android.pushservice.PushManager;
import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.controller.params.CoreEngine;
import com.belsatra.weixiao6351.controller.message.MessageController;
import com.belsatra.weixiao6351.controller.utils.AppInfo;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushController extends BaseController {
    public static final String TAG = PushController.class.getSimpleName();
    
    /**
     * Created on the first getInstance call and kept from then on.
     */
    private static PushController instance;
    /**
     * Same object as ClassDataLoader.getInstance(); startPushWork uses it to load data when no API
     * key is stored.
     */
    private ClassDataLoader pushManager;
    /**
     * Bound to the msgThread looper; dispatchMessage posts to it.
     */
    private MessageHandler handler2;
    
    /**
     * MessageHandler reads messageListener and spaceListener for code 1019 and noticeListener for
     * 1016; each setter just assigns, so a new listener replaces the previous one.
     */
    static ResultCallback messageListener;
    static ResultCallback spaceListener;
    static ResultCallback noticeListener;
    
    public static void setMessageListener(ResultCallback listener) {
        messageListener = listener;
    }
    
    public static void clearMessageListener() {
        messageListener = null;
    }
    
    public static void setSpaceListener(ResultCallback listener) {
        spaceListener = listener;
    }
    
    public static void clearSpaceListener() {
        spaceListener = null;
    }
    
    public static void setNoticeListener(ResultCallback listener) {
        noticeListener = listener;
    }
    
    public static void clearNoticeListener() {
        noticeListener = null;
    }
    
    private PushController() {
        // HandlerThread.getLooper waits until the thread's looper is ready, so handler2 can take
        // messages as soon as the constructor returns.
        HandlerThread thread = new HandlerThread("msgThread");
        thread.start();
        handler2 = new MessageHandler(thread.getLooper());
        pushManager = ClassDataLoader.getInstance();
    }
    
    public static PushController getInstance() {
        if (instance == null) {
            instance = new PushController();
        }
        return instance;
    }
    
    public static void startPush(String api_key) {
        // The service is started only for a stored user id above zero, but the log line is written
        // either way, so a logged start does not show that the service started.
        if (PreferenceStore.getInstance().getUidLong() > 0) {
            PushManager.startWork(MainApplication.getAppContext(), 0, api_key);
        }
        LogUtils.d(TAG, " [ start badu work uid=" + PreferenceStore.getInstance().getUidLong() + " ]");
    }
    
    public static void stopPush() {
        PushManager.stopWork(MainApplication.getAppContext());
        LogUtils.d(TAG, " [ stop badu work ] ");
    }
    
    /**
     * 百度推送绑定回调，errorCode 为 0 表示绑定成功
     */
    public final void onBind(int errorCode, String appid, String userId, String channelId, String requestId) {
        // On success the bind flag and the four ids are saved first; then, only for a logged-in
        // user, a bind status report is sent and the ids are registered with the server.
        if (errorCode == 0) {
            PreferenceStore.getInstance().setBdBindFlag(true);
            PreferenceStore.getInstance().savePushInfo(appid, userId, channelId, requestId);
            if (PreferenceStore.getInstance().getUidLong() > 0) {
                LogUtils.d(TAG, "[ start bind2Server ]");
                // The ids are read back from PreferenceStore rather than taken from the
                // parameters, so the server receives what savePushInfo stored.
                String pushUserId = PreferenceStore.getInstance().getPushUserId();
                String pushChannelId = PreferenceStore.getInstance().getPushChannelId();
                reportStatus("bind");
                api.bindToServer(pushUserId, pushChannelId, new BindSuccessListener(this), new BindErrorListener(this));
            }
            LogUtils.d(TAG, "[ baidu service bind success ] ");
        } else {
            LogUtils.d(TAG, "[ baidu service bind error ] ");
        }
    }
    
    public static void onUnbind(int errorCode) {
        // Only the local bind flag changes; the server-side unbind is a separate call through
        // unbindServer.
        if (errorCode == 0) {
            PreferenceStore.getInstance().setBdBindFlag(false);
            LogUtils.d(TAG, "[ push service unbind success ] ");
        } else {
            LogUtils.d(TAG, "[ push service unbind error ] ");
        }
    }
    
    /**
     * 上报设备状态，各字段以 | 分隔
     * 
     * @param action 状态，如 bind
     */
    public final void reportStatus(String action) {
        // The record is pipe-separated with no field names, so its meaning rests on position
        // alone: 10, action, app code, user id, 3, device id, Android id, brand, model, Android,
        // OS release, app list digest; for bind it begins 10|bind| followed by the app code.
        StringBuilder sb = new StringBuilder();
        sb.append("10|").append(action);
        sb.append("|").append(AppConfig.appCode);
        sb.append("|").append(PreferenceStore.getInstance().getUidLong());
        sb.append("|").append(3);
        sb.append("|").append(AppInfo.getDeviceId());
        sb.append("|").append(AppInfo.getAndroidId());
        sb.append("|").append(Build.BRAND);
        sb.append("|").append(Build.MODEL);
        sb.append("|").append("Android"); // OS
        sb.append("|").append(Build.VERSION.RELEASE);
        sb.append("|").append(AppInfo.getAppListDigest());
        
        // Both report callbacks do nothing, so a failed report is neither logged nor retried.
        CoreEngine.getInstance().reportApp(sb.toString(), new ReportSuccessListener(this),
                new ReportErrorListener(this));
    }
    
    public final void startPushWork() {
        String api_key = PreferenceStore.getInstance().getBaiduApiKey();
        // With no stored API key the loader fetches data instead of starting push; with a key,
        // push starts and the loader reloads.
        if (StringUtils.isEmpty(api_key)) {
            pushManager.loadData();
        } else {
            startPush(api_key);
            ClassDataLoader.getInstance().reloadData();
        }
        
        // These pulls run in both branches, whether or not push was started.
        MessageController.getInstance().pullOfflineMsgs();
        GroupChatManager.getInstance().pollNewMessages();
        
        LogUtils.d(TAG, " [ start badu work api_key=" + api_key + " ]");
    }
    
    private void dispatchMessage(int flag, JSONObject json) {
        // Drops the payload if the handler or json is null; otherwise what holds the flag and obj
        // holds the json, matching MessageHandler's cast.
        if (handler2 != null && json != null) {
            handler2.obtainMessage(flag, json).sendToTarget();
        }
    }
    
    public final void unbindServer() {
        // Both callbacks only write a debug line.
        api.unbindFromServer(new UnbindSuccessListener(this), new UnbindErrorListener(this));
    }
    
    public static void noop() {
        
    }
    
    public final void onPushMessage(String msg) {
        AppConfig.buildApiParams();
        // A payload is processed only when it is non-empty and a user id above zero is stored;
        // malformed JSON or a missing method field throws JSONException, which is printed and the
        // payload dropped.
        if (!TextUtils.isEmpty(msg)) {
            if (PreferenceStore.getInstance().getUidLong() > 0) {
                try {
                    JSONObject json = new JSONObject(msg);
                    // A payload carrying sid must match AppConfig.appCode, and one carrying uid
                    // must match the stored user id; payloads without these fields pass, while uid
                    // 42 against a stored id of 57 is dropped.
                    if (json.has("sid")) {
                        String sid = json.getString("sid");
                        if (!AppConfig.appCode.equals(sid)) {
                            // 忽略其他应用的push信息
                            return;
                        }
                    }
                    if (json.has("uid")) {
                        if (json.getLong("uid") != PreferenceStore.getInstance().getUidLong()) {
                            // 忽略其他用户的push信息
                            return;
                        }
                    }
                    
                    // Each method name maps to one MessageHandler code; methods not listed are
                    // ignored.
                    String explain = json.getString("method");
                    if (PreferenceStore.getInstance().getUidLong() > 0) {
                        if ("school_announce".equals(explain)) { // 学校公告
                            dispatchMessage(1001, json);
                        } else if ("school_news".equals(explain)) { // 学校新闻
                            dispatchMessage(1004, json);
                        } else if ("homework".equals(explain)) {
                            dispatchMessage(1002, json);
                        } else if ("score.new".equals(explain)) {
                            dispatchMessage(1024, json);
                        } else if ("physical.new".equals(explain)) {
                            dispatchMessage(1025, json);
                        } else if ("joinclass".equals(explain)) {
                            dispatchMessage(1003, json);
                        } else if ("announcement".equals(explain)) {
                            dispatchMessage(1005, json);
                        } else if ("InstanceMessage".equals(explain)) {
                            dispatchMessage(1008, json);
                        } else if ("group_chat_message".equals(explain)) {
                            // Group chat is polled right here on the calling thread instead of
                            // being queued to msgThread.
                            GroupChatManager.getInstance().pollNewMessages();
                        } else if ("friend.new".equals(explain)) {
                            dispatchMessage(1009, json);
                        } else if ("feedback_admin".equals(explain)) {
                            dispatchMessage(1011, json);
                        } else if ("login_on_other_device".equals(explain)) {
                            dispatchMessage(1010, json);
                        } else if ("message_center_new".equals(explain)) {
                            dispatchMessage(1016, json);
                        } else if ("class_forum_post".equals(explain)) {
                            dispatchMessage(1017, json);
                        } else if ("circle_new_thread".equals(explain)) {
                            dispatchMessage(1018, json);
                        } else if ("circle_new_message".equals(explain)) {
                            dispatchMessage(1019, json);
                        } else if ("classapply_yes".equals(explain) || "class_remove_member".equals(explain)) {
                            // Class approval and member removal share code 1020.
                            dispatchMessage(1020, json);
                        } else if ("teacher_apply_result".equals(explain)) {
                            dispatchMessage(1021, json);
                        } else if ("class_leave".equals(explain)) {
                            dispatchMessage(1026, json);
                        } else if ("school_subscribe".equals(explain)) {
                            dispatchMessage(1027, json);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
