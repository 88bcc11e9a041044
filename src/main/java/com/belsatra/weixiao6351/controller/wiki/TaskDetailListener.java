/*
 * Handles a task-detail reply. The raw body is cached under a kind chosen from cacheType. Then,
 * when ForumsController.isSuccess accepts it, the message is parsed into a TaskEntity, and the
 * entity or null goes to ForumsController.deliverResult with the stored callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.TaskEntity;

import org.json.JSONObject;

final class TaskDetailListener implements ResponseListener {
    final ForumsController controller;
    final ResultCallback callback;
    final int cacheType;
    final int taskId;

    TaskDetailListener(ForumsController forumsController, int i, int i2, ResultCallback resultCallback) {
        this.controller = forumsController;
        this.cacheType = i;
        this.taskId = i2;
        this.callback = resultCallback;
    }

    @Override
    public final void onResponse(Object json) {
        JSONObject jobject = (JSONObject) json;
        TaskEntity entity = null;
        if (jobject != null) {
            // Maps cacheType to a cache kind: 0 gives 6, 1 gives 12, 2 gives 13 and 3 gives 14.
            // Any other value, such as 4, keeps -1.
            int type = -1;
            if (this.cacheType == 0) {
                type = 6;
            } else if (this.cacheType == 1) {
                type = 12;
            } else if (this.cacheType == 2) {
                type = 13;
            } else if (this.cacheType == 3) {
                type = 14;
            }
            // Only the four known detail kinds are cached
            if (type != -1) {
                // The save runs before the success check, so rejected replies are cached too.
                CacheManager.getInstance().saveJson(jobject.toString(), type, this.taskId);
            }
            try {
                if (ForumsController.isSuccess(jobject.toString())) {
                    String message = jobject.getString("message");
                    // An empty message gives an empty TaskEntity rather than null. A missing
                    // message makes getString throw, which leaves entity null.
                    if (StringUtils.isEmpty(message)) {
                        entity = new TaskEntity();
                    } else {
                        entity = (TaskEntity) JsonUtils.fromJson(message, TaskEntity.class);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ForumsController.deliverResult(this.callback, entity);
    }
}
