/*
 * Gives the app one shared entry point for talking to its backend. Each public method asks
 * ApiParams for request parameters, then takes one of two paths. Either it wraps them in a
 * JsonRequest to AppConfig.apiUrl and adds that to a lazily created Volley queue, or it wraps a
 * MultipartEntity in an UploadTask that posts to the same URL outside that queue. JSON calls
 * answer through the caller's ResponseListener and ErrorListener, while uploads hand a
 * StringCallback to the task. The single instance, its ApiParams builder and its queue are shared
 * by every caller, and queued requests can later be cancelled by tag through cancelRequests.
 */
package com.belsatra.weixiao6351.controller.params;

import android.text.TextUtils;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.controller.utils.StringCallback;
import com.belsatra.weixiao6351.controller.utils.UploadTask;
import com.android.volley.DefaultRetryPolicy;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.JsonRequest;
import com.android.volley.RequestQueue;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.android.volley.Request;
import com.belsatra.weixiao6351.controller.volley.VolleyLog;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;

import org.apache.http.entity.mime.MultipartEntity;
import org.json.JSONObject;

/**
 * Final with only a private constructor, so getInstance is the only way to obtain an engine and no
 * subclass can create a second one alongside it.
 */
public final class CoreEngine {

    /**
     * Default tag put on every queued request unless addFriend supplies a non-empty tag of its
     * own. Passing this same string to cancelRequests cancels all default-tagged requests at once,
     * whichever helper queued them.
     */
    private static final String TAG = "CoreEngine";

    /**
     * Created once in the constructor and never replaced, so every request method in this class
     * builds its parameters through the same ApiParams object for the life of the process.
     */
    private ApiParams paramsBuilder;
    /**
     * Stays null until getRequestQueue first runs; cancelRequests relies on that null to do
     * nothing when no JSON request has been made yet.
     */
    private RequestQueue requestQueue;

    /**
     * Only StateHolder calls this. It builds the params builder but leaves the queue for
     * getRequestQueue to create on demand, so constructing the engine needs no Context.
     */
    private CoreEngine() {
        paramsBuilder = new ApiParams();
    }

    /**
     * Returns the one engine. The first call loads StateHolder, and Java's class-initialisation
     * rules make the constructor run exactly once even if several threads reach this method
     * together.
     */
    public static CoreEngine getInstance() {
        return StateHolder.instance;
    }

    /**
     * Initialization-on-demand holder: the instance is built when this nested class is first
     * touched by getInstance, not when CoreEngine itself is loaded.
     */
    private static class StateHolder {
        /**
         * Static final, so any thread that reads it after class initialisation sees the fully
         * constructed engine without extra locking.
         */
        static final CoreEngine instance = new CoreEngine();
    }


    /**
     * Queues a request under the fixed TAG and writes no log line. The tag a request ends up with
     * is the same as executeTaggedRequest(req, null), so cancelRequests(TAG) reaches requests from
     * both helpers alike.
     */
    private <T> void executeRequest(Request<T> req) {
        req.setTag(TAG);
        // getRequestQueue builds the queue on first use, so this add may be the call that creates
        // and starts Volley.
        getRequestQueue().add(req);
    }

    /**
     * Like executeRequest, but accepts a caller tag and logs the URL first. A null or empty tag
     * falls back to TAG: addFriend called with "" and every method passing null both end up tagged
     * "CoreEngine".
     */
    private <T> void executeTaggedRequest(Request<T> req, String tag) {
        // TextUtils.isEmpty is true for both null and "", so neither ever becomes the tag; a
        // single space " " is not empty and is kept as the tag unchanged.
        tag = TextUtils.isEmpty(tag) ? TAG : tag;
        req.setTag(tag);
        // The %s is filled with the request's URL before queueing, so even a request that later
        // fails leaves a debug trace of its target; executeRequest has no such step.
        VolleyLog.debug("Adding request to queue: %s", req.getUrl());

        getRequestQueue().add(req);
    }

    /**
     * Returns the shared queue, creating it on the first call with the context from
     * MainApplication.getAppContext() rather than any screen's context. Later calls reuse that one
     * queue, so all JSON requests from this engine share the same Volley dispatchers and cache.
     */
    private RequestQueue getRequestQueue() {
        if ( requestQueue == null ) {
            // Volley.newRequestQueue both builds and starts the queue, so requests added right
            // after this line begin dispatching without a separate start call.
            requestQueue = Volley.newRequestQueue(MainApplication.getAppContext());
        }

        return requestQueue;
    }

    /**
     * Cancels every request in this queue whose tag matches, e.g. cancelRequests("CoreEngine") for
     * all default-tagged ones or the custom tag given to addFriend. Uploads never enter this queue
     * and are not affected by it.
     */
    public void cancelRequests(Object tag) {
        // Reads the field instead of calling getRequestQueue so a cancel before any request does
        // not create a queue just to find it empty.
        if (requestQueue != null) {
            // Volley's RequestQueue.cancelAll(Object) rejects a null tag with
            // IllegalArgumentException, so callers need to pass an actual tag object; cancelled
            // requests no longer reach their listeners.
            requestQueue.cancelAll(tag);
        }
    }

    /**
     * Sends a caller-built parameter map as is, skipping ApiParams entirely, so whatever ApiParams
     * adds to other calls is absent here unless the caller puts it in the map. The map is handed
     * to JsonRequest, the project's own class from its volley package.
     */
    public void requestWithParams(HashMap<String, String> params, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // A new JsonRequest is built on every call; a Volley request object is queued once, so it
        // is never kept and resent by this class.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, params, listener, errorListener);
        // DefaultRetryPolicy(30000, 1, 1.0F): the first attempt waits up to 30000 ms; on timeout
        // Volley grows the timeout by timeout × 1.0, giving 60000 ms for the single retry, so the
        // error listener fires after about 90 s at worst.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        // Null tag, so executeTaggedRequest swaps in TAG and logs the URL.
        executeTaggedRequest(request, null);
    }

    // The request is queued under the given tag so that it can be cancelled by it
    public void addFriend(long uid, String tag, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Uses the one-argument getAddFriendParams(uid) overload; requestAddFriend and
        // addFriendByType reach different overloads through their (long, String) and (int, long)
        // argument types, picked at compile time.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getAddFriendParams(uid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        // Forwards the caller's tag, so a screen can cancel just its own add-friend request with
        // cancelRequests(tag) without touching other traffic; a null or empty tag still falls back
        // to TAG.
        executeTaggedRequest(request, tag);
    }

    // 课程主页
    public void requestCoursesMain(long sid, long uid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Course-page parameters come from sid and uid together; both are passed through without
        // checks in this class.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getCoursesParams(sid, uid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        // Queued through executeRequest, so it carries TAG like the null-tag calls but writes no
        // debug log line.
        executeRequest(request);
    }
    /**
     * Nothing is stored in this engine; assetId only travels inside the parameters from
     * ApiParams.setCourse, and the outcome comes back through the listener pair.
     */
    public void setCourse(String assetId, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.setCourse(assetId), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    /**
     * uid and classType are forwarded to ApiParams.setClassType as given; this class does no range
     * check on classType, so any int reaches the parameter builder.
     */
    public void setClassType(long uid, int classType, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        JsonRequest request = new JsonRequest(AppConfig.apiUrl,paramsBuilder.setClassType(uid, classType), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    // 设置家长圈背景
    public void uploadClassBackground(String cid, String bg, StringCallback callback) {
        // Upload path: ApiParams turns cid and the bg value into a MultipartEntity, and an
        // UploadTask posts it, reporting through callback instead of a listener pair.
        MultipartEntity entity = paramsBuilder.setClassBGParams(cid, bg);
        UploadTask task = new UploadTask(entity, callback);
        // The URL is supplied at execute time, not at construction. The task bypasses the Volley
        // queue, so the 30000 ms retry policy used elsewhere does not apply and cancelRequests
        // cannot stop it.
        task.execute(AppConfig.apiUrl);
    }
    // 班级家长圈类型
    public void loadClassTypes(long sid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Only sid is sent; the class-type list arrives as a JSONObject in the listener, which
        // then has to read it from the response.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getClassTypes(sid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    /**
     * ApiParams.setTitle(sid) supplies the parameters; as with the other set-style calls, no local
     * state changes until the caller reacts in its listener.
     */
    public void setTitle(long sid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.setTitle(sid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
     // 删除科目
    public void requestDelSubject(long sid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Deletion request for sid. It is queued with the default tag, so a cancelRequests(TAG)
        // issued before dispatch would drop it along with every other default-tagged request.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.delSubjectParams(sid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void loadRegions(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Takes no arguments; ApiParams.getRegions supplies everything. requestRegions further
        // down uses a different builder, getRegionsParams, so the two are not interchangeable.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getRegions(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadContactsList(String keyword, String type, String cursor, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // keyword, type and cursor pass through as strings unchanged; cursor lets the caller page
        // the list by sending back a position it received earlier.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getContactsListParams(keyword, type, cursor), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadClasses(String num, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // num is a string and count an int, both forwarded to ApiParams.getClasses; count is not
        // clamped here, so zero or negative values reach the builder as given.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getClasses(num, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadMonitorList(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Parameterless list request; everything it sends comes from
        // ApiParams.getMonitorListParams.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getMonitorListParams(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadStudentCircle(String lastId, long uid, int status, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Paged student-circle list: lastId, uid, status and count are forwarded in that order to
        // ApiParams.getStudentCircle.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getStudentCircle(lastId, uid, status, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadTeacherCircle(String lastId, int status, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Reuses the circle parameter shape with uid fixed at 0L, so callers cannot choose a user
        // here, unlike loadStudentCircle and loadParentCircle.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getTeacherCircle(lastId, 0L, status, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void setClassIntro(long classId, long sid, String intro, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // classId, sid and intro go to ApiParams together; intro is a free-text string and is not
        // trimmed or checked for null in this class.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getSetClassIntroParams(classId, sid, intro), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        // Queued via executeRequest, tagged TAG without logging.
        executeRequest(request);
    }
    // 设置班级形象照
    public void uploadClassAvatar(long classId, long sid, String avatarUrl, StringCallback callback) {
        // ApiParams builds the multipart body from classId, sid and avatarUrl; the avatarUrl
        // string is handed over unchanged, and UploadTask does the posting.
        MultipartEntity entity = paramsBuilder.getSetClassAvatarParams(classId, sid, avatarUrl);
        UploadTask task = new UploadTask(entity, callback);
        // Runs outside the Volley queue, so completion or failure is reported only through
        // callback.
        task.execute(AppConfig.apiUrl);
    }
    public void loadAllClassMembers(String cid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Takes cid as a String, while loadClassMembers takes sid, cid and type as numbers; the
        // two go through different ApiParams builders.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getAllClassMembersParams(cid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    // 设置用户背景图片
    public void loadUserBackground(String avatarUrl, StringCallback callback) {
        // Despite the load prefix, this uploads: ApiParams.setUserBGParams wraps avatarUrl in a
        // MultipartEntity and UploadTask posts it.
        MultipartEntity entity = paramsBuilder.setUserBGParams(avatarUrl);
        UploadTask task = new UploadTask(entity, callback);
        task.execute(AppConfig.apiUrl);
    }

    public void uploadFile(long sid, long id, int type, long pid, String file, StringCallback callback) {
        // Generic file upload: sid, id, type, pid and the file string are folded into one entity
        // by getUploadEntity, then posted by UploadTask.
        MultipartEntity entity = paramsBuilder.getUploadEntity(sid, id, type, pid, file);
        UploadTask task = new UploadTask(entity, callback);
        task.execute(AppConfig.apiUrl);
    }

    public void setClassName(long sid, String name, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // sid and the new name go to ApiParams.setClassName; the name is forwarded as given.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.setClassName(sid, name), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void setClassYear(long sid, String year, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // year is passed as a String, not a number, so callers supply it already formatted for
        // ApiParams.setClassYear.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.setClassYear(sid, year), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadClassMembers(long sid, long cid, int type, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // sid, cid and type select the members to fetch; queued via executeRequest under TAG.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getClassMembersParams(sid, cid, type), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadClassThreadDetail(long uid, long id, int offset, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // offset and count page the thread detail for uid and id; queued without a debug log line.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getClassThreadDetailParams(uid, id, offset, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadClassNewsDetail(long sid, long msgid, int type, int offset, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Five values select and page the news detail: sid, msgid, type, offset and count,
        // forwarded in that order.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getClassNewsDetailParams(sid, msgid, type, offset, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadPhysicalList(long last, int type, int count, long cid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // last, type, count and cid are forwarded in that order; last is a long here, whereas the
        // circle lists use a String cursor.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getPhysicalListParams(last, type, count, cid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    // 家长圈列表
    public void loadClassCircle(String last, int type, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Paged circle list where last is a String cursor; type and count pass through unchanged.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getClassCircleParams(last, type, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadClassThreads(String ts, int type, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // ts, type and count build the thread list parameters; queued via executeRequest.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getClassThreadsParams(ts, type, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }
    public void loadOverturnClassList(long subject, long time, long cid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // subject, time and cid are all longs forwarded unchanged to the overturn-class list
        // builder.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getOverturnClassListParams(subject, time, cid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    // 赞班级微生活
    public void loveClassCircle(long id, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Pairs with cancelLove: both take the same id and differ only in the ApiParams builder
        // used, so a toggle in the UI picks one or the other.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.loveClassCircleParams(id), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    // 取消赞班级微生活
    public void cancelLove(long id, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Reverse of loveClassCircle for the same id; both are queued the same way, so the server
        // response decides which state ends up in effect.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.cancelLove(id), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void loadOverturnClassDetail(long csid, int num, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // csid and num select the detail; num is an int forwarded without range checks.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getOverturnClassDetailParams(csid, num), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    // 加入班级
    public void joinClass(long sid, String code, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // sid plus a code string; queued through executeRequest, so no debug log line records the
        // attempt.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getJoinClassParams(sid, code), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }
    // 攒分统计数据
    public void loadScoreChart(String last, long csid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // last is a String cursor and csid a long; both go straight to ApiParams.getScoreChart.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getScoreChart(last, csid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    // 攒分详情
    public void loadScoresDetail(String lastid, long aid, long uid, int type, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // ApiParams.getScoresDetail takes five values; this wrapper fixes the fourth at 0, so
        // callers only choose lastid, aid, uid and type.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getScoresDetail(lastid, aid, uid, 0, type), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
     // 搜索用户
    public void searchUser(String keyword, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // keyword is forwarded unchanged; an empty keyword still produces a request, as no check
        // happens here.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getSearchUserParams(keyword), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    // 群发消息
    public void uploadGroupMessage(long sid, long classId, int group, String content, String time, StringCallback callback) {
        // Multipart upload built from sid, classId, group, content and time; UploadTask posts it
        // and reports through callback.
        MultipartEntity entity = paramsBuilder.getSendGroupMessageEntity(sid, classId, group, content, time);
        UploadTask task = new UploadTask(entity, callback);
        task.execute(AppConfig.apiUrl);
    }

    //发动态
    public void uploadClassThread(String id, String cids, String ts, String text, String[] images, StringCallback callback) {
        // images is an array of strings handed to ApiParams with id, cids, ts and text; how each
        // entry becomes a part is left to getSendClassThreadParams.
        MultipartEntity entity = paramsBuilder.getSendClassThreadParams(id, cids, ts, text, images);
        UploadTask task = new UploadTask(entity, callback);
        task.execute(AppConfig.apiUrl);
    }
    // 发布
    public void uploadClassNews(String id, String sid, String ts, String text, String[] images, StringCallback callback) {
        // Same argument shape as uploadClassThread, but sid replaces cids and a different builder,
        // getSendClassNewsParams, produces the entity.
        MultipartEntity entity = paramsBuilder.getSendClassNewsParams(id, sid, ts, text, images);
        UploadTask task = new UploadTask(entity, callback);
        task.execute(AppConfig.apiUrl);
    }
    
    // 布置作业
    public void uploadHomework(long sid, String ts, String content, String time, String item, String[] attachfileids, String[] classes, StringCallback callback) {
        // sid+"" turns the long into its decimal string, e.g. 1024 becomes "1024", because
        // getSendHomeworkParams takes a String in that position.
        MultipartEntity entity = paramsBuilder.getSendHomeworkParams(sid+"", ts, content, time, item, attachfileids, classes);
        UploadTask task = new UploadTask(entity, callback);
        task.execute(AppConfig.apiUrl);
    }

    //编辑作业
    public void uploadEditHomework(long sid, long id, String ts, String item, String content, String time, String[] attachfileid, String[] classids, String audio, String audioLength, StringCallback callback) {
        // sid and id are both converted with +"" (e.g. 7 and 35 become "7" and "35") before
        // reaching getEditHomeworkParams along with the audio fields.
        MultipartEntity entity = paramsBuilder.getEditHomeworkParams(sid+"", id+"", ts, item, content, time, attachfileid, classids, audio, audioLength);
        UploadTask task = new UploadTask(entity, callback);
        task.execute(AppConfig.apiUrl);
    }

    // 发作业答案
    public void uploadHomeworkAnswer(long sid, long id, String[] attachIds, StringCallback callback) {
        // sid + "" and id + "" produce decimal strings; attachIds is passed through as the array
        // the caller built.
        MultipartEntity entity = paramsBuilder.getSendHomeworkAnswerParams(sid + "", id + "", attachIds);
        UploadTask task = new UploadTask(entity, callback);
        task.execute(AppConfig.apiUrl);
    }

    // 发表身体数据
    public void uploadBody(long sid, String ts, String evendate, String time, String item, String value, String[] attachfileids, StringCallback callback) {
        // evendate, time, item and value are strings forwarded with sid and ts; attachfileids is
        // passed as an array to getAddBodyParams.
        MultipartEntity entity = paramsBuilder.getAddBodyParams(sid, ts, evendate, time, item, value, attachfileids);
        UploadTask task = new UploadTask(entity, callback);
        task.execute(AppConfig.apiUrl);
    }

    // 发表编辑身体数据
    public void uploadEditBody(long sid, long uid, String ts, String evendate, String time, String item, String value, String[] attachfileids, String id, StringCallback callback) {
        // Edit variant of uploadBody: adds uid and id to the same fields and uses
        // getEditBodyParams instead.
        MultipartEntity entity = paramsBuilder.getEditBodyParams(sid, uid, ts, evendate, time, item, value, attachfileids, id);
        UploadTask task = new UploadTask(entity, callback);
        task.execute(AppConfig.apiUrl);
    }

    // 发送消息
    public void sendMessage(long sid, long ts, int type, long id, String content, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // With one retry allowed, a first attempt that times out is sent again with identical
        // parameters, including the same ts value.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getMsgParams(sid, ts, type, id, content), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }
    /**
     * sid, ts and cid go to sendClassCircleReplyParams; the reply arrives in the listener as a
     * JSONObject.
     */
    public void sendClassCircleReply(long sid, String ts, String cid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.sendClassCircleReplyParams(sid, ts, cid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    // 发学校通知
    public void sendSchoolNews(String sid, String content, String[] images, String lastId, int type, StringCallback callback){
        // School-news upload: sid, content, images, lastId and type are packed into one entity;
        // type is an int forwarded unchanged.
        MultipartEntity entity = paramsBuilder.sendSchoolNews(sid, content, images, lastId, type);
        UploadTask task = new UploadTask(entity, callback);
        task.execute(AppConfig.apiUrl);
    }

    public void uploadCircle(String last, long ts, int visibible, String content, String[] images, String type, String mentione, String sid, StringCallback callback) {
        // ApiParams.updateCircle takes all eight values in this order, including the visibility
        // int and the mentione string, and returns the entity.
        MultipartEntity entity = paramsBuilder.updateCircle(last, ts, visibible, content, images, type, mentione, sid);
        UploadTask task = new UploadTask(entity, callback);
        task.execute(AppConfig.apiUrl);
    }

    public void uploadForumsReply(String last, String eelectivesid, long sid, String touser, String content, String eid, StringCallback callback) {
        // Reply upload built from six values; sid is the only long among them, the rest are
        // strings.
        MultipartEntity entity = paramsBuilder.getReplyForumsParams(last, eelectivesid, sid, touser, content, eid);
        UploadTask task = new UploadTask(entity, callback);
        task.execute(AppConfig.apiUrl);
    }

    public void deleteAllSystemMessages(long last, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // last is a long forwarded to delAllSystemMessageParams; the whole deletion is one request
        // with the default tag.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.delAllSystemMessageParams(last), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void uploadClassNewsReply(String ts, String title, long cid, String sid, String eid, String content, StringCallback callback) {
        // ts, title, cid, sid, eid and content go to getReplyClassNewsParams; only cid is a long.
        MultipartEntity entity = paramsBuilder.getReplyClassNewsParams(ts, title, cid, sid, eid, content);
        UploadTask task = new UploadTask(entity, callback);
        task.execute(AppConfig.apiUrl);
    }

    public void sendSpaceReply(String last, String pirvilegesid, long sid, long replied, long touser, String content, String eid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Seven values including three longs (sid, replied, touser) are forwarded; the JSON path
        // lets the reply be cancelled by tag while still queued.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.sendSpaceReplyParams(last, pirvilegesid, sid, replied, touser, content, eid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void setPrivacy(String last, String pirvilegesid, int mask, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // mask is an int forwarded as is; combining any bits into it is up to the caller.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.setPrivacyParams(last, pirvilegesid, mask), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void sendPostNewsReply(String last, String accountid, long referentid, String content, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // referentid is a long, accountid a String; both go to getPostNewsReplyParams with last
        // and content.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getPostNewsReplyParams(last, accountid, referentid, content), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void deleteSpaceReply(String last, String id, String replyid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Deletion keyed by id and replyid strings, forwarded with last.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.delSpaceReplyParams(last, id, replyid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void replyHomework(long sid, long accounsid, String strt, String content, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // accounsid and sid are longs, strt and content strings; forwarded in that order to
        // getHomeworkReplyParams.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getHomeworkReplyParams(sid, accounsid, strt, content), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void readGroupMessage(long sid, long lastId, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Sends sid with lastId to readGroupMessageParams, letting the listener learn the result
        // for messages up to that id.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.readGroupMessageParams(sid, lastId), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    // 获得作业内容
    public void loadHomeworkContent(long subject, long user, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Only subject and user vary; the builder's remaining three slots are fixed at
        // Integer.MAX_VALUE, 0 and 0L for every call from here.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getHomeworkContent(subject, user, Integer.MAX_VALUE, 0, 0L), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadHomeworkThumbnails(long time, long student, long subject, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // time, student and subject are all longs forwarded unchanged to homeworkThumbnailsParams.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.homeworkThumbnailsParams(time, student, subject), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void loadHomeworkCompletion(long uid, long sid, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // uid, sid and count select the completion data; count is not bounded here.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.homeworkCompletionParams(uid, sid, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    // 题目回答
    public void submitAnswer(long uid, long sid, long qid, String option, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // option is the chosen answer string; it is sent with uid, sid and qid through
        // executeRequest.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getAnswerParams(uid, sid, qid, option), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    // 题目内容
    public void loadQuestion(long sid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Only sid is sent; the question content comes back in the listener.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getQuestionParams(sid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void commitEduin(String strt, String uid, String value, int rxontend, long eid, String note, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // getEduinCommitParams takes seven values; this wrapper fixes the sixth at 0 and passes
        // the rest from the caller.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getEduinCommitParams(strt, uid, value, rxontend, eid, 0, note), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadBodyDetail(long last, long id, long sid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // last, id and sid are longs forwarded to getBodyDetailParams; loadPhysicalDetail sends
        // the same three values through a different builder.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getBodyDetailParams(last, id, sid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void loadBodyMain(long sid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Single sid parameter; the main body-data page comes back as one JSONObject.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getBodyMain(sid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void loadBodyList(long last, int from, int count, long sid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Paged list: last, from, count and sid are forwarded in that order.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getBodyList(last, from, count, sid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void loadBodyChart(long sid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Chart data for sid via getBodyChart.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getBodyChart(sid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void loadBodyCompareChart(long sid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Comparison chart for sid; uses getBodyCompareChart, not getBodyChart.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getBodyCompareChart(sid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void requestDelCircleMessage(long id, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Deletes by numeric id; queued with the default tag.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.delCircleMessageParams(id), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void requestDelWikiComment(long id, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Wiki comment deletion by numeric id.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getDelWikiCommentParams(id), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void requestDelClassForum(String id, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Takes id as a String, unlike requestDelForum, which takes a long and uses a different
        // builder.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.delClassForumParams(id), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void requestDelForum(long id, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Queued through executeRequest, so no debug log line is written for this deletion.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.delForumParams(id), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void requestDelFriend(long id, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Numeric id passed to getDelFriendParams.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getDelFriendParams(id), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void requestDelReply(String id, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Reply deletion by String id; deleteReply further down takes strt, id and replyId and
        // uses getDelReplyParams instead.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.delReplyParams(id), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    // 删除系统消息
    public void requestDelSystemMessage(long id, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Removes one system message by id; deleteAllSystemMessages is the bulk counterpart.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.delSystemMessageParams(id), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void requestDelForumReply(long id, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Forum-reply deletion by numeric id through getDelForumReply.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getDelForumReply(id), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    // 提交反馈
    public void sendFeedback(String strt, String userId, String nickName, long datetime, String content, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // datetime is a long supplied by the caller; this class does not fill in the current time.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getFeedbackParams(strt, userId, nickName, datetime, content), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    // 提交评论
    public void sendComment(String userId, String nickName, String content, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // userId, nickName and content are forwarded unchanged to getCommentParams.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getCommentParams(userId, nickName, content), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    // 登陆
    public void login(String deviceId, String code, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Uses the getLoginParamsV2 builder with deviceId and code; the response, including any
        // session data, reaches only the listener.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getLoginParamsV2(deviceId, code), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void register(String mobile, String deviceId, String code, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // mobile, deviceId and code go to getRegisterParams; queued via executeRequest.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getRegisterParams(mobile, deviceId, code), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    // 初始化换绑手机号
    public void initPhoneNumber(String userId, String deviceId, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // First step of the phone change; resetPhoneNumber sends the new number and its verify
        // code afterwards, and this class does not check that order.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.initPhoneNum(userId, deviceId), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    // 换绑手机号
    public void resetPhoneNumber(String userId, String newPhoneNumber, String newPhoneNumberVerifyCode, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // userId, the new number and its verify code are sent together; a retry after timeout
        // resends the same code.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.resetPhoneNum(userId, newPhoneNumber, newPhoneNumberVerifyCode), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void deleteTask(String epid, String picid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // epid and picid strings select what to delete; queued via executeRequest.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getDelTaskParams(epid, picid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }
    public void deletePost(String picid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Post deletion by picid; blockPost below takes the same argument but uses
        // blockPostParams.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.delPostParams(picid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void blockPost(String picid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Same argument as deletePost, different builder, so the action sent is decided entirely
        // by ApiParams.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.blockPostParams(picid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void setCirclePrivilege(long sid, int accountid, String uids, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // accountid is an int here while sid is a long; uids is one string, so the caller joins
        // several ids into it beforehand.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.setCirclePrivilegeParams(sid, accountid, uids), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void setGroupAlert(long sid, int type, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // sid and type go to setGroupAlert; type is forwarded without a range check.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.setGroupAlert(sid, type), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void requestWikiMain(long uid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Wiki main page for uid.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getWikiMainParams(uid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void requestMyWikiHome(long uid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Wiki home for uid through a separate builder, getMyWikiHomeParams.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getMyWikiHomeParams(uid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void quitClass(long cid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Single cid; queued through executeRequest.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getQuitClassParams(cid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    // 我的班级
    public void loadMyClassList(long sid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // List for sid; queued through executeRequest.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getMyClassListParams(sid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    // 我的班级详情
    public void loadMyClassDetail(long cid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Detail for one cid.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getMyClassDetailParams(cid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    // 我的学校
    public void loadSchools(int currentgroup, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // currentgroup is an int forwarded to getSchoolsParams.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getSchoolsParams(currentgroup), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void bindAccount(String mobile, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Only mobile is sent; queued through executeRequest.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getBindParams(mobile), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void checkLoginAllowed(String strt, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // strt goes to checkIsAllowedLogin; the allow or deny answer is read from the JSONObject
        // in the listener.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.checkIsAllowedLogin(strt), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadHeadlines(long sid, int offset, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // sid, offset and count page the headlines.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getHeadlinesParams(sid, offset, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadForumDetail(long epid, String cid, int offset, int count, int type, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // epid, cid, offset, count and type, forwarded in that order.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getForumsDetailParams(epid, cid, offset, count, type), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadForums(String last, String ts, int offset, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // last and ts with offset and count page the forum list.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getForumsParams(last, ts, offset, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadProfile(String last, String token, long ts, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Three-argument overload; loadProfile with only listeners uses getProfileParams() with no
        // arguments.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getProfileParams(last, token, ts), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    // 获取TAB信息
    public void loadTabNames(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments; tab names come back in the JSON response.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getTabNamesParams(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void uploadTeacherProfile(int role, int gender, String name, String idnumber, String mobile, String weixin, StringCallback callback) {
        // Only role, gender and the four strings vary; the builder's three int slots after gender
        // are fixed at 1900, 1 and 1 for every call.
        MultipartEntity entity = paramsBuilder.getSetupProfileTeacherEntity(role, gender, 1900, 1, 1, name, idnumber, mobile, weixin);
        UploadTask task = new UploadTask(entity, callback);
        // Runs outside the Volley queue, so no 30000 ms retry policy applies here.
        task.execute(AppConfig.apiUrl);
    }

    public void loadTasks(int type, long timeStamp, int offset, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // type, timeStamp, offset and count page the task list.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getTasksParams(type, timeStamp, offset, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadInnerLinkModule(String last, String moduleid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // last and moduleid select the module.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getInnerLinkModuleParams(last, moduleid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadSubscritionProfile(long uid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Profile lookup by uid.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getSubscritionProfile(uid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadSplash(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments; the splash data arrives in the listener.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getSplashFromNetParams(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadOtherSchools(String strt, int offset, int count, int mode, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // strt with offset, count and mode; mode is forwarded unchanged.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getOtherSchools(strt, offset, count, mode), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadOtherSchoolNews(String strt, int id, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // strt plus an int id select the news.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getOtherSchoolNewsParams(strt, id), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void addOtherSchoolFavorite(String strt, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Adds the school identified by strt; removeOtherSchoolFavorite is the reverse.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getAddOtherSchoolFavorite(strt), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void removeOtherSchoolFavorite(String strt, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Same argument as addOtherSchoolFavorite, different builder.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getRemoveOtherSchoolFavorite(strt), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void loadFavoriteSchool(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments; returns the favourite list.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getFavoriteSchool(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadNewsCount(String strt, long accountid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // strt and accountid select the count; queued via executeRequest.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getNewsCountParams(strt, accountid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadFootprints(long id, int mine, int type, long sid, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Five values including mine as an int; all forwarded in order to getFootprintsParams.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getFootprintsParams(id, mine, type, sid, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void loadCheckInGroup(long sid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Single sid.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getCheckInGroupParams(sid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadFavoriteWiki(int type, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // type and count page the favourite list; loadSubscribedWiki and loadPublishedWiki take
        // the same shape with their own builders.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getFavoriteWikiParams(type, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadSubscribedWiki(int type, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Same argument shape as loadFavoriteWiki, different builder.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getSubscribedWikiParams(type, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadPublishedWiki(int type, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Same argument shape as loadFavoriteWiki, different builder.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getPublishedWikiParams(type, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadWikiItem(String strt, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // One item by strt.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getWikiItemParams(strt), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadWikiItemComments(int offset, String itemid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // offset pages the comments of itemid; count is not a parameter here, so page size is left
        // to ApiParams.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getWikiItemCommentsParams(offset, itemid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadWikiItems(int offset, int count, String strt, String region, String subject, String studyyear, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Six filter and paging values forwarded in order; empty strings are passed through as is.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getWikiItemsParams(offset, count, strt, region, subject, studyyear), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    // 加入收藏
    public void addFavoriteWiki(String strt, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Adds strt to favourites; deleteFavoriteWiki is the reverse call with the same argument.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getAddFavoriteWikiParams(strt), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    // 删除收藏
    public void deleteFavoriteWiki(String strt, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Removes strt from favourites via getDelFavoriteWikiParams.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getDelFavoriteWikiParams(strt), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    // 攒分列表
    public void loadSingleScoreList(String last, long cid, int type, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Page size is fixed at 10 here, while loadTotalScoreList lets the caller pass count.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getSingleScoreList(last, cid, type, 10), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void loadTotalScoreList(String last, int type, int count, long cid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // last, type, count and cid, with count chosen by the caller.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getTotalScoreList(last, type, count, cid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void loadUnAnsweredQuestions(long uid, int offset, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // uid, offset and count page the unanswered list; queued via executeRequest.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getUnansweredQuestionsParams(uid, offset, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }
    public void requestGroupChatInvite(long sid, String uids, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // uids is one string carrying every invited id; sid selects the chat.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.inviteToGroupChat(sid, uids), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void requestRemoveFromGroupChat(long sid, long uid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Removes a single uid from the chat sid.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.removeFromGroupChat(sid, uid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void requestGroupChatProfile(long sid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Single sid.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getGroupChatProfile(sid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void requestAddFriend(long sid, String reason, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Two-argument overload taking (long, String); unlike addFriend it has no caller tag and
        // always uses TAG.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getAddFriendParams(sid, reason), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void setupGroupChat(String strt, String userids, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // strt and userids, the latter one string holding all member ids.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getSetupGroupChatParams(strt, userids), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void quitGroup(long lastid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // lastid is the only value sent; it goes to quitGroup in ApiParams.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.quitGroup(lastid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    // 修改头像
    public void uploadAvatar(String avatarUrl, StringCallback callback) {
        // Multipart body from avatarUrl; UploadTask posts it and reports through callback.
        MultipartEntity entity = paramsBuilder.getSetAvatarParams(avatarUrl);
        UploadTask task = new UploadTask(entity, callback);
        task.execute(AppConfig.apiUrl);
    }

    public void parseQRCode(String last, String token, long id, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // last, token and id go to parseQRCode in ApiParams; the parsed result comes from the
        // server response, not from local decoding.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.parseQRCode(last, token, id), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);

    }

    public void loadUnreadMsgCount(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getUnreadMsgCountParams(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void loadGroupAvatar(long sid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Avatar data for sid.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getGroupAvatarParams(sid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void loadCircleMessages(int last, int type, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // last is an int here, unlike the long cursors elsewhere; type is forwarded unchanged.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getCircleMessagesParams(last, type), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadThreadHistory(long last, long mid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // last and mid are longs.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getThreadHistoryParams(last, mid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }
    public void loadEventList(int type, int count, int libno, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // type, count and libno select the events.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getEventListParams(type, count, libno), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void updateProfile(int type, int count, int libno, String cid, String birthday, String idnumber, String mobile, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // The twelve-slot getUpdateProfileParams gets -1 first, null in slots two, three, eleven
        // and twelve, and the caller's seven values in between.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getUpdateProfileParams(-1, null, null, type, count, libno, cid, birthday, idnumber, mobile, null, null), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }
    public void updateProfileBasic(String moduleid, String users, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Two-string overload of getUpdateProfileParams with moduleid and users, distinct from the
        // twelve-slot one above.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getUpdateProfileParams(moduleid, users), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadSystemMessagesNew(long sid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Single sid.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getSystemMessageNewParams(sid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void loadSystemMessages(int offset, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // offset and count page the system messages.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getSystemMessageParams(offset, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void uploadTaskReply(String strt, String content, long sid, String picids, String atids, String classids, StringCallback callback) {
        // picids, atids and classids are each one string holding several ids; sid is the only
        // long.
        MultipartEntity entity = paramsBuilder.getReplyTaskParams(strt, content, sid, picids, atids, classids);
        UploadTask task = new UploadTask(entity, callback);
        task.execute(AppConfig.apiUrl);
    }

    public void resetPassword(String strt, String deviceid, String code, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // strt, deviceid and code sent together; a timed-out attempt is retried once with the same
        // code.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getResetPasswordParams(strt, deviceid, code),
                listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void setPassword(String strt, String deviceid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getSetPasswordParams(strt, deviceid),
                listener, errorListener);
        // The only policy that differs: 60000 ms and zero retries, so the request is sent once and
        // the error listener fires after at most about 60 s.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0F));
        executeRequest(request);
    }
    public void requestResetPasswordCode(String strt, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Requests a code for strt; the code itself reaches the user outside this engine.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getResetPasswordCodeParams(strt),
                listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
    public void loadVerifyCode(String strt, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Single strt; queued via executeRequest.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getVerifyCodeParams(strt),
                listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadProfile(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No-argument builder, unlike the three-argument loadProfile overload.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getProfileParams(),
                listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void reportApp(String msg, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // msg is forwarded unchanged to getAppReportParams.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getAppReportParams(msg), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void getParenthoodList(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments; queued via executeRequest.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getParenthoodListParams(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }
    public void getClassTable(String mymon, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // mymon is a string forwarded as is.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getClassTableParams(mymon), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadMyCredit(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getMyCredit(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadBureauDepartments(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments; department ids in the response feed loadBureauMember.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getBureauDepartmentsList(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadBureauMember(long departmentId, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // departmentId selects the members.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getBureauMember(departmentId), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadContactGroupsForBureau(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getContactGroupsForBureau(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadSchoolQRCode(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments; the QR data comes back as JSON, not as an image.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getSchoolQRCode(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadRedDots(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getRedDots(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadSubordinateMember(long id, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // id selects the subordinate members.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getSubordinateMember(id), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadGroupMembersForBureau(long groupId, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // The builder's two trailing ints are fixed at 0 and 0, so callers only choose groupId.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getGroupMembersForBureau(groupId, 0, 0), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadSpaceStatusNew(long uid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Single uid.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getSpaceStatusNew(uid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadClassSpace(long cid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Single cid.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getClassSpace(cid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadGrowthSpaceProfile(long uid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Single uid.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getGrowthSpaceProfile(uid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadGuideText(long id, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Single id.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getGuideText(id), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadArticleList(int offset, int count, long id, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // offset, count and id, forwarded in that order.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getArticleList(offset, count, id), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void setClassMaster(int type, long sid, long cid, long uid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // type, sid, cid and uid; queued via executeRequest.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getSetClassMasterParams(type, sid, cid, uid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void addFriendByType(int type, long uid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // The (int, long) overload of getAddFriendParams; queued via executeRequest, not the
        // tagged path.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getAddFriendParams(type, uid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadTeacher(long sid, int offset, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // sid, offset and count page the teacher list.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getTeacherParams(sid, offset, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadCircleTags(long sid, long cid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // sid and cid select the tags.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getCircleTagsParams(sid, cid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void subscribe(long sid, long uid, String type, String name, String note, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // type, name and note are strings forwarded unchanged with sid and uid.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getSubscribeParams(sid, uid, type, name, note), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void uploadEduinAvatar(long id, String avatarUrl, StringCallback callback) {
        // Multipart avatar upload for id; UploadTask posts it outside the queue.
        MultipartEntity entity = paramsBuilder.getSetEduinAvatarParams(id, avatarUrl);
        UploadTask task = new UploadTask(entity, callback);
        task.execute(AppConfig.apiUrl);
    }

    public void loadNewsReply(String strt, int offset, int count, long id, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // strt, offset, count and id page the replies.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getNewsReplyParams(strt, offset, count, id), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadSubscriptionList(String strt, int offset, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // strt, offset and count.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getSubscriptionListParams(strt, offset, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadNewsListFromSid(String sid, int offset, int count, String type, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // sid is a String here; type is a String too.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getNewsListFromSidParams(sid, offset, count, type), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void updateStudentUserProfile(String name, int gender, long birthday, String cid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // birthday is a long and gender an int; forwarded unchanged to updateStudentUserProfile.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.updateStudentUserProfile(name, gender, birthday, cid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadParentCircle(String lastId, long uid, int status, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Same argument shape as loadStudentCircle but built by getParentCircle.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getParentCircle(lastId, uid, status, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void deleteReply(String strt, long id, long replyId, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // strt with id and replyId longs; queued via executeRequest.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getDelReplyParams(strt, id, replyId), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadNewsDetailFromSid(String sid, long id, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // sid string and id long.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getNewsDetailFromSidParams(sid, id), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadHotTeachers(String region, String subject, int offset, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // region and subject strings with offset and count.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getHotTeachersParams(region, subject, offset, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadEduinInteraction(String strt, String uid, String sid, int offset, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // strt, uid, sid, offset and count; queued via executeRequest.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getEduinInteractionParams(strt, uid, sid, offset, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadEduinProfile(String strt, String uid, String sid, long id, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Same builder and arguments as refreshEduinProfile, so the two send identical requests.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getEduinProfileParams(strt, uid, sid, id), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void uploadTask(String strt, String title, String content, String time, String classids, String[] images, StringCallback callback) {
        // classids is one string; images an array passed to getSendTaskParams.
        MultipartEntity entity = paramsBuilder.getSendTaskParams(strt, title, content, time, classids, images);
        UploadTask task = new UploadTask(entity, callback);
        task.execute(AppConfig.apiUrl);
    }

    public void uploadForums(String last, String ts, String content, String[] images, StringCallback callback) {
        // last, ts, content and images build the forum post entity.
        MultipartEntity entity = paramsBuilder.getSendForumsParams(last, ts, content, images);
        UploadTask task = new UploadTask(entity, callback);
        task.execute(AppConfig.apiUrl);
    }

    public void loadEventMembers(int id, int offset, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // int id with offset and count.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getEventMembersParams(id, offset, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void setBrowserPrivilege(int privilege, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // privilege is an int forwarded unchanged.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.setBrowserPrivilegeParams(privilege), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadTaskDetail(long id, int offset, int count, long uid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // id, offset, count and uid page the task detail.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getTaskDetailParams(id, offset, count, uid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadCircleDetail(long id, int offset, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // id, offset and count.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getCircleDetailParams(id, offset, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void setClassJoinPerm(long sid, long cid, int perm, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // perm is an int forwarded unchanged with sid and cid.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getSetClassJoinPermParams(sid, cid, perm), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void updateUnreadMsgCount(long sid, long lastId, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // sid and lastId go to getUpdateUnreadMsgCountParams.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getUpdateUnreadMsgCountParams(sid, lastId), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void setGroupName(long sid, String name, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // sid and the new name.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.setGroupName(sid, name), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void replyOverturnClass(long csid, String ts, String content, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // csid, ts and content.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getReplyOverturnClassParams(csid, ts, content), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void updateParentUserProfile(String name, int gender, long birthday, String cid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Same shape as updateStudentUserProfile with its own builder, updateParentUserProfile.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.updateParentUserProfile(name, gender, birthday, cid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void reviewWiki(String id, int state, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // state is an int forwarded with id to getReviewWikiParams.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getReviewWikiParams(id, state), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void refreshEduinProfile(String strt, String uid, String sid, long id, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Identical builder and arguments to loadEduinProfile; only the method name differs.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getEduinProfileParams(strt, uid, sid, id), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadEventPhotos(int id, int offset, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // int id with offset and count.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getEventPhotosParams(id, offset, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadOverturnSchoolList(int regionId, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // regionId is an int.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getOverturnSchoolListParams(regionId), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadUserCircle(long uid, int offset, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // uid with offset and count.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getUserCircleParams(uid, offset, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void cancelApply(long sid, long cid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // sid and cid identify what to cancel.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.cancelApplyParams(sid, cid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void updateEduinSingleProfile(long id, String key, String value, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // key and value are free strings, so any single field name goes through as the caller
        // writes it.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getUpdateEduinSingleProfileParams(id, key, value), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadEduNewsList(String strt, int offset, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // strt, offset and count.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getEduNewsListParams(strt, offset, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void uploadClassThreadReply(String ts, String title, long cid, String sid, String eid, String content, StringCallback callback) {
        // Same argument shape as uploadClassNewsReply, but built by getReplyClassThreadParams.
        MultipartEntity entity = paramsBuilder.getReplyClassThreadParams(ts, title, cid, sid, eid, content);
        UploadTask task = new UploadTask(entity, callback);
        task.execute(AppConfig.apiUrl);
    }

    public void loadEventComments(int id, int offset, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // int id with offset and count.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getEventCommentsParams(id, offset, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadSubscribedTeachers(int offset, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // offset and count.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getSubscribedTeachersParams(offset, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadEventDetail(int id, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Single int id.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getEventDetailParams(id), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void removeClassMember(long sid, long cid, long uid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // sid, cid and uid; queued via executeRequest.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getRemoveClassMemberParams(sid, cid, uid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void forwardMessage(long id, String uids, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // uids is one string holding every target id.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getForwardMsgParams(id, uids), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadAllTeachers(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getAllTeachersParams(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadClassNews(String strt, int offset, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // strt, offset and count.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getClassNewsParams(strt, offset, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void joinEvent(int id, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Same builder and id as requestJoinEvent, so both send identical requests.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getJoinEventParams(id), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadPhysicalDetail(long last, long id, long sid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Same three longs as loadBodyDetail but a different builder, getPhysicalDetail.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getPhysicalDetail(last, id, sid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadShopTeacher(long id, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Single id.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getShopTeacherParams(id), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void receiveGroupChat(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.receiveGroupChatParams(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void quitEvent(int id, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Counterpart of joinEvent for the same int id.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getQuitEventParams(id), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void requestJoinEvent(int id, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Identical to joinEvent: same getJoinEventParams(id) and same executeRequest path.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getJoinEventParams(id), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadShopOrder(long id, long uid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // id and uid.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getShopOrderParams(id, uid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void checkOrder(long orderId, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // orderId selects the order whose state comes back in the response.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getCheckOrderParams(orderId), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadQRCode(long id, String type, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // id with a type string.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getQRCode(id, type), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void requestRegions(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Uses getRegionsParams, not the getRegions builder used by loadRegions.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getRegionsParams(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadSchoolRadioHistory(String strt, int offset, int count, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // strt, offset and count.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getSchoolRadioHistoryParams(strt, offset, count), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void viewArticle(int id, int type, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // int id and type.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getViewArticle(id, type), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadClassSetting(long sid, long cid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // sid and cid; queued via executeRequest.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getClassSettingParams(sid, cid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadBrowserPrivilege(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments; setBrowserPrivilege is the matching write.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getBrowserPrivilegeParams(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void bindToServer(String strt, String token, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // The builder's third argument is fixed at 3 for every call; only strt and token vary.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getBind2ServerParams(strt, token, 3), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadTeachers(long sid, long cid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // sid and cid.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getTeachersParams(sid, cid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadOverturnSubjectList(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getOverturnSubjectListParams(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadSchoolRadio(String strt, String id, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // strt and id strings.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getSchoolRadioParams(strt, id), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadFlippedRegions(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getFlippedRegionsParams(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadBaiduApiKey(String strt, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // strt is forwarded; the key arrives in the JSON response rather than being built locally.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getBaiduApiKeyParams(strt), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void clearCircleMessages(long last, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // last is a long forwarded to clearCircleMessagesParams.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.clearCircleMessagesParams(last), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadClassConfigList(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getClassConfigListParams(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void addToFootprint(long id, long sid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // The builder's middle argument is fixed at 0L; removeFromFootprint's builder takes only
        // id and sid.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.addToFootprint(id, 0L, sid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void viewFriendProfile(long uid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Single uid.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getViewFriendProfileParams(uid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void removeFromFootprint(long id, long sid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Reverse of addToFootprint with the same id and sid.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.removeFromFootprint(id, sid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void quitSchool(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getQuitSchoolParams(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void setHomeworkRight(long id, long uid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // id and uid.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.setHomeworkRight(id, uid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadPrivacy(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments; setPrivacy is the matching write.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getPrivacyParams(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadProfileByQRCode(String code, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // code is forwarded to getProfileByQRCodeParams.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getProfileByQRCodeParams(code), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void unbindFromServer(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments; counterpart of bindToServer.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getUnbind2ServerParams(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadYearList(long sid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Single sid.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getYearListParams(sid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadMsgUnread(long sid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Single sid; queued via executeRequest.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getMsgUnreadParams(sid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadSubordinate(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getSubordinate(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadModules(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getModules(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadSubordinateSchools(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getSubordinateSchools(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void requestResetPhoneCode(String mobile, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // mobile is forwarded unchanged.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getResetPhoneCode(mobile), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadYeargrade(long sid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Single sid.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getYeargradeParams(sid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadSchoolType(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getSchoolType(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadGrowthModules(String uid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // uid is a String here.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getGrowthModules(uid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadUserKey(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getUserKey(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadChartSiftList(String type, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // type is a String forwarded unchanged.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getChartSiftList(type), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadInvertedSchool(long sid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Single sid; queued via executeRequest.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getInvertedSchoolParams(sid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadTitles(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getTitles(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void activateSpace(String uid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // uid is a String forwarded to activateSpace.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.activateSpace(uid), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadCourses(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments; requestCoursesMain takes sid and uid through a different builder.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getCourses(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }

    public void loadLoveTimeLine(long id, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Single id; queued via executeRequest.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getLoveTimeLineParams(id), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeRequest(request);
    }

    public void loadCredits(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No arguments; loadMyCredit above uses a different builder, getMyCredit.
        JsonRequest request = new JsonRequest(AppConfig.apiUrl, paramsBuilder.getCredits(), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        executeTaggedRequest(request, null);
    }
}
