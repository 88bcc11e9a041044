/*
 * Wraps the school and class circle requests. Each public method hands its arguments to one
 * CoreEngine call (fetchWithCache only when the network is up), or for loadByKey, loadPair and
 * postCircle to the inherited api object. The calls carry listener objects built from this
 * controller and the caller's ResultCallback, which receive the outcome. parseCircleResponse is
 * the shared decoder, turning a response into a ClassCircleEntity, a ResultEntity or null. Only
 * fetchWithCache chooses between network and cache itself, reading a cached page when no network
 * is available.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.content.Context;

import com.belsatra.weixiao6351.controller.params.CoreEngine;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.NetworkUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.jentity.ClassCircleEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

/**
 * 学校圈相关API
 */
public final class SchoolCircleApi extends BaseController {

    /**
     * Makes one deliverResult call per branch. It passes the getMessage part parsed as
     * ClassCircleEntity when isSuccess accepts the text, the whole text as ResultEntity otherwise,
     * or null for a null response.
     */
    static void parseCircleResponse(JSONObject response, ResultCallback callback) {
        if (response != null) {
            if (isSuccess(response.toString())) {
                ClassCircleEntity entity = JsonUtils.fromJson(getMessage(response.toString()), ClassCircleEntity.class);
                deliverResult(callback, entity);
            } else {
                ResultEntity entity = JsonUtils.fromJson(response.toString(), ResultEntity.class);
                deliverResult(callback, entity);
            }
        } else {
            deliverResult(callback, null);
        }
    }

    public void loadListByType(final int type, int page, final int pageSize, final ResultCallback callback) {
        // Any type other than 0 selects classes. The cache action is 22 for school and 20000 for
        // classes, and both listeners receive it with the page index; the error listener also gets
        // the page size.
        String s = (type == 0) ? "school" : "classes";
        // 缓存类型
        final int action = (type == 0) ? 22 : 20000;
        final int pageIndex = page;
        CoreEngine.getInstance().loadTeacherCircle(s, page, pageSize, new CacheSaveResponseListener(this, action, pageIndex, callback), new CachedPageErrorListener(this, pageIndex, pageSize, action, callback));
    }

    public void loadBoard(int type, int page, final ResultCallback callback) {
        CoreEngine.getInstance().loadCircleMessages(type, page, new CircleMessageResponseListener(this, callback), new ClearResultOnErrorListener(this, callback));
    }

    public void loadStreamList(int type, long targetUid, int pageIndex, int pageSize, final ResultCallback callback) {
        // Type 0 maps to school and any other value to streams. loadPagedStreams uses the same
        // mapping but calls loadStudentCircle with its B listener pair.
        String s = (type == 0) ? "school" : "streams";
        CoreEngine.getInstance().loadParentCircle(s, targetUid, pageIndex, pageSize, new CacheSaveTimedResponseListener(this, targetUid, pageIndex, callback), new CachedTimedErrorListener(this, pageIndex, pageSize, targetUid, callback));
    }

    public void loadItem(int userId, final ResultCallback callback) {
        CoreEngine.getInstance().setBrowserPrivilege(userId, new TrackedResultListener12009(this, callback), new ClearResultOnErrorListenerB(this, callback));
    }

    public void loadCircleItems(long page, int pageIndex, int pageSize, final ResultCallback callback) {
        CoreEngine.getInstance().loadCircleDetail(page, pageIndex, pageSize, new ClassCircleItemListener(this, pageIndex, page, callback), new CachedClassCircleItemListener(this, pageIndex, pageSize, page, callback));
    }

    public void sendCircleComment(long circleId, int type, String content, final ResultCallback callback1) {
        CoreEngine.getInstance().setCirclePrivilege(circleId, type, content, new StatsResultResponseListener(this, callback1), new ClearResultOnErrorListenerF(this, callback1));
    }

    public void loadReplies(long parentId, long replyId, final ResultCallback callback) {
        CoreEngine.getInstance().loadCircleTags(parentId, replyId, new CircleTagsResponseListener(this, callback), new ClearOnVolleyErrorListener(this, callback));
    }

    public void loadDetail(long tagId, final ResultCallback callback) {
        CoreEngine.getInstance().requestDelCircleMessage(tagId, new ResultEntityListener(this, callback), new ClearOnErrorListener(this, callback));
    }

    public void updateTitle(long message, String inst, String offset, final ResultCallback callback) {
        CoreEngine.getInstance().sendClassCircleReply(message, inst, offset, new ClassCircleReplyListener(this, callback), new ClearOnServerErrorListener(this, callback));
    }

    public void fetchWithCache(Context cxt, String classid, int pageIndex, int pageSize, final ResultCallback callback) {
        // Integer.valueOf throws NumberFormatException for a null or non-numeric classid before
        // the network check, so neither branch runs and the callback is not called.
        int cid = Integer.valueOf(classid);
        if (NetworkUtils.isNetworkAvailable(cxt)) {
            // Online, the class id goes on as the original string, while the parsed cid goes to
            // the listener.
            CoreEngine.getInstance().loadClassCircle(classid, pageIndex, pageSize, new CacheStoringListener(this, cid, pageIndex, callback), new ClearOnConnectErrorListener(this, callback));
        } else {
            // 无网络时读取缓存
            String response = CacheManager.getInstance().loadJson(pageIndex / pageSize, cid + 20000);
            // A missing or empty cache entry gives the callback null, as does an entry that fails
            // to parse below.
            if (StringUtils.isEmpty(response)) {
                deliverResult(callback, null);
            } else {
                try {
                    parseCircleResponse(new JSONObject(response), callback);
                } catch (Exception e) {
                    deliverResult(callback, null);
                }
            }
        }
    }

    public void loadHome(final ResultCallback callback) {
        CoreEngine.getInstance().loadBrowserPrivilege(new BrowserPrivilegeResponseListener(this, callback), new ClearResultOnErrorListenerG(this, callback));
    }

    public void loadByKey(String schoolID, final ResultCallback callback) {
        // Unlike most methods here, this uses the inherited api field and a single result
        // listener, with no separate error listener.
        api.loadUserBackground(schoolID, new StringResultListener(this, callback));
    }

    public void loadPair(String schoolIDcircle, String startTimes, final ResultCallback callback) {
        api.uploadClassBackground(schoolIDcircle, startTimes, new StatsResultStringListener(this, callback));
    }

    public void postCircle(boolean studentSign, long classid, int type, String tags, String[] inst, String express, String link, String item, final ResultCallback callback) {
        // studentSign true selects CircleStudent and false selects CircleTeacher; the other
        // arguments pass to api.uploadCircle unchanged.
        String expType = !studentSign ? "CircleTeacher" : "CircleStudent";
        api.uploadCircle(expType, classid, type, tags, inst, express, link, item, new ResultStringListener(this, callback));
    }

    public void loadPagedStreams(int type, long targetUid, int pageIndex, int pageSize, final ResultCallback callback) {
        String s = (type == 0) ? "school" : "streams";
        CoreEngine.getInstance().loadStudentCircle(s, targetUid, pageIndex, pageSize, new CacheSaveTimedResponseListenerB(this, targetUid, pageIndex, callback), new CachedTimedErrorListenerB(this, pageIndex, pageSize, targetUid, callback));
    }

    public void loadStatus(long id, final ResultCallback callback) {
        CoreEngine.getInstance().clearCircleMessages(id, new TrackedResultListener12003(this, callback), new ClearOnFaultListener(this, callback));
    }

    public void loadPage(long targetUid, int pageIndex, int pageSize, final ResultCallback callback) {
        // pageIndex and targetUid go to the success listener, and pageSize also goes to the error
        // listener, as in loadCircleItems.
        CoreEngine.getInstance().loadUserCircle(targetUid, pageIndex, pageSize, new ClassCircleListener(this, pageIndex, targetUid, callback), new CachedClassCircleListener(this, pageIndex, pageSize, targetUid, callback));
    }

    public void removeItem(long classid, long itemid, final ResultCallback callback) {
        CoreEngine.getInstance().addToFootprint(classid, itemid, new ResultResponseListener(this, callback), new ClearResultOnErrorListenerD(this, callback));
    }

    public void loadByName(String items, final ResultCallback callback) {
        CoreEngine.getInstance().requestDelReply(items, new PlainResultListener(this, callback), new ClearOnFailureListener(this, callback));
    }

    public void deleteItem(long messageId, final ResultCallback callback) {
        CoreEngine.getInstance().loveClassCircle(messageId, new TrackedResultListener12011(this, callback), new ClearOnFaultListenerB(this, callback));
    }

    public void markRead(long targetUid, long uid, final ResultCallback callback) {
        CoreEngine.getInstance().removeFromFootprint(targetUid, uid, new ResultResponseListenerB(this, callback), new ClearResultOnErrorListenerE(this, callback));
    }

    public void searchByName(String query, final ResultCallback callback) {
        CoreEngine.getInstance().deletePost(query, new DeletePostResultListener(this, callback), new ClearOnTimeoutListener(this, callback));
    }

    public void loadCount(long classid, final ResultCallback callback) {
        CoreEngine.getInstance().cancelLove(classid, new NullableResultListener(this, callback), new ClearResultOnErrorListenerC(this, callback));
    }

    public void loadByCode(String tagId, final ResultCallback callback) {
        CoreEngine.getInstance().blockPost(tagId, new TrackedResultListener12010(this, callback), new ClearOnRequestErrorListener(this, callback));
    }

    public void loadSummary(long targetUid, final ResultCallback callback) {
        CoreEngine.getInstance().loadLoveTimeLine(targetUid, new CircleLoveListResponseListener(this, callback), new ClearResultOnErrorListenerH(this, callback));
    }

}
