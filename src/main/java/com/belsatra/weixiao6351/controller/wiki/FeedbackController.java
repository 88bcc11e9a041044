/*
 * Keeps the local feedback conversation of the logged-in user. sendFeedback stores an outgoing
 * message and sends it, then FeedbackSuccessListener or FeedbackErrorListener updates its status.
 * receiveFeedback stores replies that arrive as JSON. Each stored or updated entity goes to every
 * registered FeedbackListener through tasks posted on handler. getFeedbackList reads the stored
 * rows for the current uid, puts a default message first and interleaves time-label entries;
 * outgoing messages go from status 1 to 2 or 3, and incoming replies get 0 or 4.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.AppInfo;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.model.dao.FeedbackDao;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.FeedbackEntity;
import com.belsatra.weixiao6351.model.jentity.JFeedback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import org.json.JSONObject;

// 留言的Controller, 新增/获取/发送
public final class FeedbackController extends BaseController
{
    private static FeedbackController instance;

    private FeedbackDao feedbackDao = new FeedbackDao();

    private FeedbackController()
    {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static FeedbackController getInstance()
    {
        if (instance == null) {
            instance = new FeedbackController();
        }

        return instance;
    }

    // 时间标签
    private static FeedbackEntity newTimeLabel(String format, long createTime)
    {
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        FeedbackEntity timeLabel = new FeedbackEntity();
        // Label rows carry type -1, status 4 and no message text; formateTime holds the formatted
        // time and createTime the raw millis.
        timeLabel.type = -1;
        timeLabel.status = 4;
        timeLabel.formateTime = formatter.format(new Date(createTime));
        timeLabel.createTime = createTime;

        return timeLabel;
    }

    /**
     * Adds a label before msg when there is no previous message or msg came more than 120000 ms
     * after last, with a pattern chosen by msg's day; e.g. messages today at 10:00:00, 10:01:30
     * and 10:04:00 get a label before the first (last is null) and the third (150000 ms gap) but
     * not the second (90000 ms); if none of the three day checks matches, no label is added
     * whatever the gap.
     */
    public static void addTimeLabel(FeedbackEntity msg, FeedbackEntity last, List<FeedbackEntity> list)
    {
        Date date = new Date(msg.updateTime);

        if (DateUtils.isToday(date)) {
            if (last == null || (msg.updateTime - last.updateTime) > 120000L) {
                list.add(newTimeLabel("HH:mm", msg.updateTime));
            }
        }
        else if (DateUtils.isYesterday(date)) {
            if (last == null || (msg.updateTime - last.updateTime) > 120000L) {
                list.add(newTimeLabel("昨天 HH:mm", msg.updateTime));
            }
        }
        else if (DateUtils.isBeforeYesterday(date)) {
            if (last == null || (msg.updateTime - last.updateTime) > 120000L) {
                list.add(newTimeLabel("yy年MM月dd日 HH:mm", msg.updateTime));
            }
        }
    }

    /**
     * Returns null when fromJson throws, so receiveFeedback drops an unparsable reply without any
     * notice.
     */
    private static JFeedback parseFeedback(JSONObject json)
    {
        JFeedback entity = null;
        try {
            entity = JsonUtils.fromJson(json.toString(), JFeedback.class);
        }
        catch (Exception e) {}

        return entity;
    }

    /**
     * Both callers store the returned value as entity.id.
     */
    private long insertEntity(FeedbackEntity entity)
    {
        return feedbackDao.insert(entity);
    }

    /**
     * Called by FeedbackSuccessListener and FeedbackErrorListener to save the new status of an
     * entity that sendFeedback already inserted.
     */
    public final int updateEntity(FeedbackEntity entity)
    {
        return feedbackDao.update(entity);
    }

    /**
     * Created on the first addListener; removeListener and notifyListeners do nothing while it is
     * null.
     */
    private Vector<FeedbackListener> listeners; // 聊天监听器

    public final void addListener(FeedbackListener listener)
    {
        if (this.listeners == null) {
            this.listeners = new Vector<FeedbackListener>();
        }

        // A listener added twice is stored twice and then notified twice for each change.
        this.listeners.addElement(listener);
    }

    /**
     * Stores each reply id at most once: a null json, an unparsable one, or an id that
     * feedbackDao.findById already finds is ignored.
     */
    public final void receiveFeedback(JSONObject json)
    {
        if (json == null) {
            return;
        }

        JFeedback jfeedback = parseFeedback(json);
        if (jfeedback == null) {
            return;
        }

        long id = jfeedback.getId();
        boolean exist = feedbackDao.findById(id) != null;

        if (!exist) {
            // The reply is stored as sent from 123456L, the id sendFeedback uses as recipient, to
            // the current uid.
            long myUid = PreferenceStore.getInstance().getUidLong();

            FeedbackEntity entity = new FeedbackEntity();
            entity.myUid = myUid; // 和哪个uid的聊天记录
            entity.message = jfeedback.getDescription();
            // Both times come from the local clock at receipt, not from the JSON.
            entity.createTime = System.currentTimeMillis();
            entity.updateTime = System.currentTimeMillis();
            entity.toId = myUid;
            entity.fromId = 123456L; // 标记是回复消息
            entity.type = 0;

            // When the feedback screen is in front, the reply is stored with status 4. Otherwise it
            // gets status 0 and the new-feedback flag is raised.
            if (AppInfo.isAppForeground(MainApplication.getAppContext().getPackageName())
                && AppInfo.isTopActivity("com.belsatra.weixiao6351.view.activity.other.FeedbackActivity")) {
                entity.status = 4;
            }
            else {
                entity.status = 0;
                PreferenceStore.getInstance().setFeedbackNew(true);
            }

            // Inserting before notifying means listeners receive the entity with its id already
            // set.
            entity.id = insertEntity(entity);

            notifyListeners(entity);
            String message = entity.message;
        }
    }

    public final List<FeedbackEntity> getFeedbackList()
    {
        long myUid = PreferenceStore.getInstance().getUidLong();
        List<FeedbackEntity> list = feedbackDao.findByUid(myUid);

        // The default message is built anew on each call and never inserted through feedbackDao;
        // it is shown as coming from 123456L to the user.
        FeedbackEntity msg = new FeedbackEntity();
        msg.message = MainApplication.getAppContext().getString(R.string.feedback_default_send);
        msg.toId = myUid;
        msg.fromId = 123456L;
        msg.type = 0;

        // -1 means no time was stored yet; the first call saves the current time so the default
        // message keeps the same timestamp on later calls instead of moving to now.
        long time = PreferenceStore.getInstance().getFeedbackDefaultMsgTime();
        if (time == -1) {
            time = System.currentTimeMillis();
            PreferenceStore.getInstance().setFeedbackDefaultMsgTime(time);
        }

        msg.createTime = time;
        msg.updateTime = time;

        // Inserting at index 0 changes the list that findByUid returned and makes the default
        // message the one that meets last == null in addTimeLabel.
        list.add(0, msg); // 添加一条默认消息

        FeedbackEntity last = null;

        // 转换成包含时间的消息
        List<FeedbackEntity> msgList = new ArrayList<FeedbackEntity>();
        // last is the previous message, not the previous label, so the two-minute gap is measured
        // between neighbouring messages.
        for (FeedbackEntity m : list) {
            addTimeLabel(m, last, msgList);
            msgList.add(m);
            last = m;
        }

        return msgList;
    }

    public final void removeListener(FeedbackListener listener)
    {
        if (this.listeners != null) {
            this.listeners.remove(listener);
        }
    }

    /**
     * Each listener gets its own FeedbackNotifyTask posted to handler, so onFeedbackChanged runs
     * when handler processes it, not inside this call.
     */
    public final void notifyListeners(FeedbackEntity entity)
    {
        if (this.listeners != null) {
            for (int i = 0; i < this.listeners.size(); i++) {
                FeedbackListener listener = this.listeners.elementAt(i);
                handler.post(new FeedbackNotifyTask(this, listener, entity));
            }
        }
    }

    // 发送反馈
    public final void sendFeedback(String msg)
    {
        long myUid = PreferenceStore.getInstance().getUidLong();

        final FeedbackEntity entity = new FeedbackEntity();
        entity.myUid = myUid;
        entity.createTime = System.currentTimeMillis();
        entity.updateTime = System.currentTimeMillis();
        entity.toId = 123456L;
        entity.fromId = myUid;
        entity.type = 0;
        // Status 1 is set before the request; FeedbackSuccessListener changes it to 2 and
        // FeedbackErrorListener to 3 on this same object.
        entity.status = 1;
        entity.message = msg;
        entity.id = insertEntity(entity);

        // Listeners get the new message with status 1 before any answer from the request arrives.
        notifyListeners(entity);

        // Both listeners hold this entity and change its status in place before saving it again.
        api.sendFeedback("Feedback", "admin", AppConfig.appCode, myUid, entity.message,
            new FeedbackSuccessListener(this, entity), new FeedbackErrorListener(this, entity));
    }

}
