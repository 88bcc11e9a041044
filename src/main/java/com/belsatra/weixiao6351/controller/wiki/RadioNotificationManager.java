/*
 * Shows and clears the app's system notifications from one lazily created instance. Each show
 * method for messages, group chat, news, web pages, scores, forum posts and physical results runs
 * only when SettingStore allows system notifications. Each one takes a fresh id from a counter
 * starting at 100001, records it under a numeric type code, and opens its activity with
 * EXTRA_FROM_NOTIFICATION set; cancelNotifications and cancelAll use those records. The running
 * and radio notifications use fixed ids 1 and 2 and replace themselves on each call. The
 * constructor registers a NotificationActionReceiver that calls back into showRadioNotification
 * and cancelRadioNotification when radio broadcasts arrive.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.RemoteViews;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.model.jentity.GroupChatEntity;
import com.belsatra.weixiao6351.model.jentity.SchoolRadioEntity;
import com.belsatra.weixiao6351.view.activity.SplashScreenActivity;
import com.belsatra.weixiao6351.view.activity.classes.ClassForumDetailActivity;
import com.belsatra.weixiao6351.view.activity.contacts.MsgActivity;
import com.belsatra.weixiao6351.view.activity.groupchat.GroupMsgActivity;
import com.belsatra.weixiao6351.view.activity.growthspace.PhysicalDetailActivity;
import com.belsatra.weixiao6351.view.activity.growthspace.TotalScoreDetailActivity;
import com.belsatra.weixiao6351.view.activity.news.NewsDetailActivity;
import com.belsatra.weixiao6351.view.activity.other.WebViewActivity;
import com.belsatra.weixiao6351.view.activity.radio.SchoolRadioActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class RadioNotificationManager extends BaseController {

    private static RadioNotificationManager instance = null;
    private static byte lock[] = new byte[0];

    /**
     * Maps a type code (1 news, 2 forum, 3 message, 4 group chat, 5 score, 6 physical, 7 web) to
     * the ids shown under it, so cancelNotifications can clear one kind at a time.
     */
    private HashMap<Integer, ArrayList<Integer>> notificationIds = new HashMap();
    /**
     * Counter behind nextNotificationId; cancelLatest relies on it still holding the value used
     * for the last shown id.
     */
    private int notificationId;
    private Context context;
    private NotificationManager notificationManager;
    private NotificationActionReceiver receiver;
    /**
     * Set true once showRadioNotification has run; the receiver reads it to decide whether a
     * station change should redraw the notification.
     */
    boolean radioShowing;

    private RadioNotificationManager() {
        radioShowing = false;
        context = MainApplication.getAppContext();
        // The receiver keeps a reference to this manager, so its callbacks act on the same
        // instance.
        receiver = new NotificationActionReceiver(this, (byte) 0);
        notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("INIT_RADIO_OVER");
        intentFilter.addAction("PLAY_RADIO");
        intentFilter.addAction("PAUSE_RADIO");
        intentFilter.addAction("PLAYING_RADIO");
        intentFilter.addAction("SEEKBAR_RADIO");
        intentFilter.addAction("RESET_RADIO");
        intentFilter.addAction("CHANGE_RADIO");
        intentFilter.addAction("CANCEL_RADIO_NOTIFICATION");
        // Actions in this filter are heard only when sent through LocalBroadcastManager; the
        // system-broadcast registration below covers just CHANGE and CANCEL_RADIO_NOTIFICATION.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
        // The radio notification's buttons send system broadcasts, so the receiver hears those
        // as well.
        IntentFilter buttonFilter = new IntentFilter();
        buttonFilter.addAction("CHANGE");
        buttonFilter.addAction("CANCEL_RADIO_NOTIFICATION");
        context.registerReceiver(receiver, buttonFilter);
    }

    /**
     * Appends id to the list for type, creating the list on first use; put is simply repeated when
     * the list already existed.
     */
    private void addNotificationId(int type, int id) {
        ArrayList idList = notificationIds.get(type);
        if (idList == null) {
            idList = new ArrayList();
        }
        idList.add(id);
        notificationIds.put(type, idList);
    }

    /**
     * Synchronized so that two threads calling at once cannot each build a manager and register
     * the receiver twice.
     */
    public static synchronized RadioNotificationManager getInstance() {
        if (instance == null) {
            instance = new RadioNotificationManager();
        }
        return instance;
    }

    /**
     * Pre-increments, so the first id is 100001, then 100002; these ids lie above the fixed ids 1
     * and 2 while the counter stays positive.
     */
    private int nextNotificationId() {
        notificationId ++;
        return 100000 + notificationId;
    }

    /**
     * Cancels every id recorded for type and empties its list, leaving the empty list in the map;
     * an unknown type does nothing.
     */
    public void cancelNotifications(int type) {
        ArrayList<Integer> idList = notificationIds.get(type);
        if (idList != null) {
            for (int i : idList) {
                if (notificationManager != null)
                    notificationManager.cancel(i);
            }
            idList.clear();
        }
    }

    /**
     * Notification for a direct message: it opens MsgActivity with the sender's id, name and
     * avatar and is recorded under type 3. Nothing happens when system notifications are off in
     * SettingStore.
     */
    public void showMessageNotification(String tickerText, long uid, String name, String avatar) {
        if (SettingStore.getInstance().isSysNotify()) {
            int id = nextNotificationId();
            Notification.Builder builder = new Notification.Builder(context);
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(AppConfig.iconResId);
            builder.setAutoCancel(true);
            builder.setDefaults(Notification.DEFAULT_SOUND);
            // Text longer than 41 characters is cut to its first 40, so a 50-character text shows
            // 40 characters while a 41-character text stays whole.
            if (tickerText.length() > 41)
                tickerText = tickerText.substring(0, 40);
            builder.setTicker(tickerText);
            Intent intent = new Intent(context, MsgActivity.class);
            // NEW_TASK is needed to start an activity from outside an activity. CLEAR_TOP with
            // SINGLE_TOP reuses a MsgActivity already in the task, which then receives the new
            // intent instead of being stacked again.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("extra_user_id", uid);
            intent.putExtra("extra_user_avatar", avatar);
            intent.putExtra("extra_user_name", name);
            intent.putExtra("EXTRA_FROM_NOTIFICATION", true);
            intent.putExtra("EXTRA_NOTIFICATION_TYPE", 3);
            addNotificationId(3, id);
            // Using the current time as the request code makes each PendingIntent distinct; with a
            // shared code, FLAG_UPDATE_CURRENT would overwrite the extras of earlier notifications
            // that target the same activity.
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    (int)System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
            builder.setContentTitle(AppConfig.appName).setContentText(tickerText);
            notificationManager.notify(id, builder.build());
        }
    }

    /**
     * Group-chat notification recorded under type 4. Sound plays only when alertTone is true, and
     * the GroupChatEntity itself travels as the intent extra.
     */
    public void showGroupChatNotification(String tickerText, GroupChatEntity entity, boolean alertTone) {
        if (SettingStore.getInstance().isSysNotify()) {
            int id = nextNotificationId();
            Notification.Builder builder = new Notification.Builder(context);
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(AppConfig.iconResId);
            builder.setAutoCancel(true);
            if (alertTone)
                builder.setDefaults(Notification.DEFAULT_SOUND);
            if (tickerText.length() > 41)
                tickerText = tickerText.substring(0, 40);
            builder.setTicker(tickerText);
            Intent intent = new Intent(context, GroupMsgActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("entity", entity);
            intent.putExtra("EXTRA_FROM_NOTIFICATION", true);
            intent.putExtra("EXTRA_NOTIFICATION_TYPE", 4);
            addNotificationId(4, id);
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    (int)System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
            // The title is the group name with the app name in brackets, e.g. "Class 3(AppName)";
            // an empty name leaves just the app name.
            String tId = entity.name;
            if (StringUtils.isEmpty(tId))
                tId = AppConfig.appName;
            else
                tId = tId + "(" + AppConfig.appName + ")";
            builder.setContentTitle(tId).setContentText(tickerText);
            notificationManager.notify(id, builder.build());
        }
    }

    /**
     * News notification recorded under type 1. It opens NewsDetailActivity with the news id,
     * title, class id (as mid) and count, under the title "title(appName)". Unlike the chat
     * methods, it does not shorten the ticker.
     */
    public void showNewsNotification(String tickerText, String title, long newsId, long classId, int count) {
        if (SettingStore.getInstance().isSysNotify()) {
            int id = nextNotificationId();
            Notification.Builder builder = new Notification.Builder(context);
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(AppConfig.iconResId);
            builder.setAutoCancel(true);
            builder.setDefaults(Notification.DEFAULT_SOUND);
            builder.setTicker(tickerText);
            Intent intent = new Intent(context, NewsDetailActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("newsId", newsId);
            intent.putExtra("mid", classId);
            intent.putExtra("schoolCount", count);
            intent.putExtra("EXTRA_FROM_NOTIFICATION", true);
            intent.putExtra("EXTRA_NOTIFICATION_TYPE", 1);
            addNotificationId(1, id);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    (int)System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
            String tId = title + "(" + AppConfig.appName + ")";
            builder.setContentTitle(tId).setContentText(tickerText);
            notificationManager.notify(id, builder.build());
        }
    }

    /**
     * Web notification recorded under type 7. It opens WebViewActivity with type 8 and the given
     * url and ids, titled with the app name alone.
     */
    public void showWebNotification(String tickerText, String url, long cid, long mid, long tid) {
        if (SettingStore.getInstance().isSysNotify()) {
            int id = nextNotificationId();
            Notification.Builder builder = new Notification.Builder(context);
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(AppConfig.iconResId);
            builder.setAutoCancel(true);
            builder.setDefaults(Notification.DEFAULT_SOUND);
            builder.setTicker(tickerText);
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("type", 8);
            intent.putExtra("url", url);
            intent.putExtra("cid", cid);
            intent.putExtra("mid", mid);
            intent.putExtra("tid", tid);
            intent.putExtra("EXTRA_FROM_NOTIFICATION", true);
            intent.putExtra("EXTRA_NOTIFICATION_TYPE", 7);
            addNotificationId(7, id);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    (int)System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
            builder.setContentTitle(AppConfig.appName).setContentText(tickerText);
            notificationManager.notify(id, builder.build());
        }
    }

    /**
     * Score notification recorded under type 5; subjectId is passed to TotalScoreDetailActivity
     * under the key number.
     */
    public void showScoreNotification(String tickerText, String title, long examId, long cid, long subjectId, long mid) {
        if (SettingStore.getInstance().isSysNotify()) {
            int id = nextNotificationId();
            Notification.Builder builder = new Notification.Builder(context);
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(AppConfig.iconResId);
            builder.setAutoCancel(true);
            builder.setDefaults(Notification.DEFAULT_SOUND);
            builder.setTicker(tickerText);
            Intent intent = new Intent(context, TotalScoreDetailActivity.class);
            intent.putExtra("examID", examId);
            intent.putExtra("cid", cid);
            intent.putExtra("number", subjectId);
            intent.putExtra("mid", mid);
            intent.putExtra("EXTRA_FROM_NOTIFICATION", true);
            intent.putExtra("EXTRA_NOTIFICATION_TYPE", 5);
            addNotificationId(5, id);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    (int)System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
            String tId = title + "(" + AppConfig.appName + ")";
            builder.setContentTitle(tId).setContentText(tickerText);
            notificationManager.notify(id, builder.build());
        }
    }

    /**
     * Forum notification recorded under type 2; it opens ClassForumDetailActivity with forum type
     * 0.
     */
    public void showForumNotification(String tickerText, String title, String cid, long id, long mid) {
        if (SettingStore.getInstance().isSysNotify()) {
            int nId = nextNotificationId();
            Notification.Builder builder = new Notification.Builder(context);
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(AppConfig.iconResId);
            builder.setAutoCancel(true);
            builder.setDefaults(Notification.DEFAULT_SOUND);
            builder.setTicker(tickerText);
            Intent intent = new Intent(context, ClassForumDetailActivity.class);
            intent.putExtra("title", title);
            // cid arrives as text and is parsed here; a non-numeric value throws
            // NumberFormatException after an id was taken but before it is recorded or shown.
            intent.putExtra("cid", Long.valueOf(cid));
            intent.putExtra("forumsId", id);
            intent.putExtra("mid", mid);
            intent.putExtra("type", 0);
            intent.putExtra("EXTRA_FROM_NOTIFICATION", true);
            intent.putExtra("EXTRA_NOTIFICATION_TYPE", 2);
            addNotificationId(2, nId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    (int)System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
            String tId = title + "(" + AppConfig.appName + ")";
            builder.setContentTitle(tId).setContentText(tickerText);
            notificationManager.notify(nId, builder.build());
        }
    }

    /**
     * Clears every notification of this app and restarts generated ids at 100001. The per-type
     * lists are emptied as well.
     */
    public void cancelAll() {
        // With no NotificationManager, nothing is cleared and the counter and lists are left as
        // they are.
        if (notificationManager != null) {
            notificationManager.cancelAll();
            notificationId = 0;
            notificationIds.clear();
        }
    }

    /**
     * Physical-result notification recorded under type 6; id goes out as pid and subjectId as
     * number.
     */
    public void showPhysicalNotification(String tickerText, String title, long id, long cid, long subjectId, long mid) {
        if (SettingStore.getInstance().isSysNotify()) {
            int nId = nextNotificationId();
            Notification.Builder builder = new Notification.Builder(context);
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(AppConfig.iconResId);
            builder.setAutoCancel(true);
            builder.setDefaults(Notification.DEFAULT_SOUND);
            builder.setTicker(tickerText);
            Intent intent = new Intent(context, PhysicalDetailActivity.class);
            intent.putExtra("pid", id);
            intent.putExtra("cid", cid);
            intent.putExtra("number", subjectId);
            intent.putExtra("mid", mid);
            intent.putExtra("EXTRA_FROM_NOTIFICATION", true);
            intent.putExtra("EXTRA_NOTIFICATION_TYPE", 6);
            addNotificationId(6, nId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    (int)System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
            String tId = title + "(" + AppConfig.appName + ")";
            builder.setContentTitle(tId).setContentText(tickerText);
            notificationManager.notify(nId, builder.build());
        }
    }

    /**
     * Persistent, low-priority notification under fixed id 1, so repeated calls replace it. It
     * ignores the SettingStore switch and is not tracked by type, though cancelAll still clears
     * it.
     */
    public void showRunningNotification() {
        Notification.Builder builder = new Notification.Builder(context);
        builder.setWhen(System.currentTimeMillis());
        builder.setOngoing(true);
        builder.setSmallIcon(AppConfig.iconResId);
        builder.setPriority(Notification.PRIORITY_MIN);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClass(context, SplashScreenActivity.class);
        // The launcher action and category with RESET_TASK_IF_NEEDED open the app the same way the
        // home-screen launcher does.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                1, intent, 0);
        builder.setContentIntent(pendingIntent);
        builder.setContentTitle(AppConfig.appName).setContentText("正在运行中(保证消息及时送达)");
        notificationManager.notify(1, builder.build());
    }

    /**
     * Targets the most recently issued id, 100000 plus the counter. After cancelAll the counter is
     * 0, so the target is 100000, an id never issued, and nothing is removed.
     */
    public void cancelLatest() {
        if (notificationManager != null)
            notificationManager.cancel(100000 + notificationId);
    }

    /**
     * for radio
     */
    public void showRadioNotification() {
        // Reads the title and broadcaster from RadioPlayer's current entity, so a station must be
        // loaded before this runs.
        SchoolRadioEntity entity = RadioPlayer.getInstance().getRadioEntity();
        Notification.Builder builder = new Notification.Builder(context);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(AppConfig.iconResId);
        builder.setOngoing(true);
        // No sound, since every playback state change redraws this notification.
        builder.setSound(null);
        builder.setTicker(entity.title);
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.layout_radio_bar);
        contentView.setTextViewText(R.id.tv_name, entity.title);
        contentView.setTextViewText(R.id.tv_content, entity.broadcaster);
        contentView.setImageViewResource(R.id.iv_avatar, AppConfig.iconResId);
        // The button shows pause while playing and play while stopped, matching what a tap will do
        // through CHANGE.
        if (RadioPlayer.getInstance().isPlaying()) {
            contentView.setImageViewResource(R.id.iv_play, R.drawable.icon_radio_pause);
        } else {
            contentView.setImageViewResource(R.id.iv_play, R.drawable.icon_radio_play);
        }
        // Below API level 11 the play and close buttons are hidden, leaving only the text and
        // icon.
        if (Build.VERSION.SDK_INT < 11) {
            contentView.setViewVisibility(R.id.iv_play, View.GONE);
            contentView.setViewVisibility(R.id.iv_cancel, View.GONE);
        }
        // The two button intents share request code 0 but differ in action, so the system keeps
        // them as separate PendingIntents.
        Intent intentPrevious = new Intent("CHANGE");
        PendingIntent pendIntentPrevious = PendingIntent.getBroadcast(context, 0, intentPrevious, PendingIntent.FLAG_UPDATE_CURRENT);
        contentView.setOnClickPendingIntent(R.id.iv_play, pendIntentPrevious);
        Intent intentClose = new Intent("CANCEL_RADIO_NOTIFICATION");
        PendingIntent pendIntentClose = PendingIntent.getBroadcast(context, 0, intentClose, PendingIntent.FLAG_UPDATE_CURRENT);
        contentView.setOnClickPendingIntent(R.id.iv_cancel, pendIntentClose);
        builder.setContent(contentView);
        Intent intent = new Intent(context, SchoolRadioActivity.class);
        intent.putExtra("EXTRA_FROM_NOTIFICATION", true);
        intent.putExtra("title", RadioPlayer.getInstance().getRadioName());
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                (int)System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        // Fixed id 2 makes every call replace the same notification, which is how play, pause and
        // station changes update it in place.
        notificationManager.notify(2, builder.build());
        radioShowing = true;
    }

    /**
     * Removes only the radio notification under id 2; other notifications stay.
     */
    public void cancelRadioNotification() {
        if (notificationManager != null)
            notificationManager.cancel(2);
    }
}
