/*
 * Starts the forum, thread, reply and homework requests: each public method passes its arguments
 * to api, or once to CoreEngine, with a listener pair or a single string callback built around the
 * caller's ResultCallback. Those listeners parse the answer and call deliverResult, so a caller
 * gets its result later, as an entity or null, never as a return value. Some listeners also write
 * the raw JSON to CacheManager under a type from getForumsType. parseForums and
 * parseForumsReplyList are the parsers the listeners share.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.params.CoreEngine;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.jentity.ForumsEntity;
import com.belsatra.weixiao6351.model.jentity.ForumsReplyListEntity;

import org.json.JSONObject;

// 帖子,话题,想法
public final class ForumsController extends BaseController
{
    /**
     * Public constructor with no shared instance, unlike FeedbackController; callers may create
     * their own.
     */
    public ForumsController()
    {
    }

    // 按论坛类型取缓存类型
    static int getForumsType(String forumType)
    {
        // Cache type for CacheManager: null gives 4, "me" gives 18, and any other value gives
        // 19.
        return forumType == null ? 4 : ("me".equals(forumType) ? 18 : 19);
    }

    /**
     * Returns null when isSuccess rejects the answer or parsing throws, but an empty ForumsEntity
     * when a successful answer has an empty "message", so the callback can tell a failure from an
     * empty result.
     */
    static ForumsEntity parseForums(JSONObject json)
    {
        ForumsEntity entity = null;

        try {
            if (isSuccess(json.toString())) {
                // getString throws when "message" is missing, which lands in the catch and leaves
                // entity null.
                String message = json.getString("message");

                if (!StringUtils.isEmpty(message)) {
                    entity = JsonUtils.fromJson(message, ForumsEntity.class);
                }
                else {
                    entity = new ForumsEntity();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return entity;
    }

    /**
     * Follows the same rules as parseForums, giving null on failure and an empty
     * ForumsReplyListEntity for an empty "message".
     */
    static ForumsReplyListEntity parseForumsReplyList(JSONObject json)
    {
        ForumsReplyListEntity entity = null;

        try {
            if (isSuccess(json.toString())) {
                String message = json.getString("message");

                if (!StringUtils.isEmpty(message)) {
                    entity = JsonUtils.fromJson(message, ForumsReplyListEntity.class);
                }
                else {
                    entity = new ForumsReplyListEntity();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return entity;
    }

    /**
     * loadForumsReplies compares the offset with this value: offset 0 gives flag 0, any other
     * offset gives 1.
     */
    private static final int NEW_TASK = 0;

    // 获取班级下新的班级论坛概览
    public final void loadClassForumsList(String classCode, int offset, int pages, ResultCallback result)
    {
        // Both listeners end in deliverResult; the caller gets null on a failed request or a null
        // JSON answer.
        api.loadClassNews(classCode, offset, pages, new ClassForumsSuccessListener(this, result),
            new ForumsErrorCallback(this, result));
    }

    // 发布新的班级论坛
    public final void submitForumsContent(String title, String content, String voicePath,
        String[] pics, ResultCallback result)
    {
        // A single ResultStringCallback2 receives the outcome; no separate error listener is
        // passed.
        api.uploadForums(title, content, voicePath, pics,
            new ResultStringCallback2(this, result));
    }

    // 获取某个论坛下新的主题观点数据
    public final void loadForumsOverview(String forumId, int offset, int pages, ResultCallback result)
    {
        api.loadClassThreads(forumId, offset, pages, new ClassForumsResponseHandler(this, result),
            new ClassForumsErrorHandler(this, result));
    }

    public final void submitForums(String title, String content, String classId, String voicePath,
        String[] pics, ResultCallback result)
    {
        api.uploadClassThread(title, content, classId, voicePath, pics,
            new ResultStringCallbackB(this, result));
    }

    public final void submitForumsReport(String userIcon, String forumId, String thread, String chat,
        String[] pics, ResultCallback result)
    {
        api.uploadClassNews(userIcon, forumId, thread, chat, pics,
            new ResultStringCallbackC(this, result));
    }

    public final void addForums(String userIcon, String classId, long logId, String content, String picIds,
        String readUid, ResultCallback result)
    {
        // ForumsReplyCallback delivers a ForumsReplyEntity on success or a ResultEntity otherwise,
        // so the callback has to check the result's type.
        api.uploadClassThreadReply(userIcon, classId, logId, content, picIds, readUid,
            new ForumsReplyCallback(this, result));
    }

    public final void updateForums(String gradeId, String classId, long logId, String picIds, String forumsId,
        String likeState, ResultCallback result)
    {
        // ForumsReplyTextCallback applies the same two-type rule as addForums.
        api.uploadClassNewsReply(gradeId, classId, logId, picIds, forumsId, likeState,
            new ForumsReplyTextCallback(this, result));
    }

    public final void loadForumsReplies(int pageFlag, long page, int offset, int pageSize, ResultCallback callback)
    {
        // Example: offset 0 gives flag 0 and offset 20 gives flag 1; the flag goes to
        // TaskDetailListener along with pageFlag.
        int flag = (offset == NEW_TASK) ? 0 : 1;

        api.loadTasks(pageFlag, page, offset, pageSize,
            new TaskDetailListener(this, pageFlag, flag, callback), new TaskErrorListener(this, callback));
    }

    public final void loadForumsPage(long taskId, long userId, int pageFlag, int offset, int pageSize,
        ResultCallback callback)
    {
        // On success ForumsReplyListSuccessListener caches the JSON under type 20, keyed by
        // taskId, in slot 0 when pageFlag is 0 and slot 1 otherwise.
        api.loadClassNewsDetail(taskId, userId, pageFlag, offset, pageSize,
            new ForumsReplyListSuccessListener(this, pageFlag, taskId, callback),
            new ForumsReplyListErrorCallback(this, callback));
    }

    public final void loadForumsDetail(long workId, ResultCallback callback)
    {
        // This request goes through CoreEngine.getInstance() instead of api.
        CoreEngine.getInstance().requestDelForum(workId, new ForumsDetailListener(this, callback),
            new ForumsDetailErrorListener(this, callback));
    }

    // 获取班级论坛数据
    public final void loadForumsByClass(long classId, String date, int flag, int offset, int pageSize, ResultCallback callback)
    {
        // Both listeners receive flag and classId, and the error handler also gets offset.
        api.loadForumDetail(classId, date, flag, offset, pageSize,
            new ForumsReplyListListener(this, flag, classId, callback),
            new ReplyListErrorHandler(this, flag, offset, classId, callback));
    }

    public final void loadForumsByTag(long classId, long workId, String tag1, String tag2, ResultCallback callback)
    {
        api.replyHomework(classId, workId, tag1, tag2,
            new ReplyResponseHandler(this, callback), new ReplyErrorHandler(this, callback));
    }

    public final void loadForumsCount(long classId, long workId, ResultCallback callback)
    {
        api.loadThreadHistory(classId, workId,
            new ClassThreadsListener(this, callback), new ApiKeyErrorListener(this, callback));
    }

    /**
     * ForumsListSuccessListener passes classCode to getForumsType and uses offset as its flag:
     * classCode "me" with offset 0 caches under type 18, slot 0; any other non-null code with
     * offset 10 gives type 19, slot 1.
     */
    public final void loadClassForums(String classId, String classCode, int offset, int pageSize, ResultCallback callback)
    {
        api.loadForums(classId, classCode, offset, pageSize,
            new ForumsListSuccessListener(this, classCode, offset, callback), new ForumsEntityLoader(this, classCode, offset, pageSize, callback));
    }

    // 添加回复
    public final void addForumsReply(String classId, String taskId, long replyId, String content, String tag1, String tag2, ResultCallback callback)
    {
        // The outcome reaches the caller only through ReplyStringHandler.
        api.uploadForumsReply(classId, taskId, replyId, content, tag1, tag2,
            new ReplyStringHandler(this, callback));
    }

    public final void loadForumsSummary(long classId, long workId, ResultCallback callback)
    {
        api.loadHomeworkContent(classId, workId,
            new HomeworkContentListener2(this, callback), new HomeworkErrorListener2(this, callback));
    }

    public final void updateForumsReply(String classId, String taskId, long replyId, String tag1, String tag2, String flag, ResultCallback callback)
    {
        api.uploadTaskReply(classId, taskId, replyId, tag1, tag2, flag,
            new ReplyStringCallback(this, callback));
    }

    public final void loadForumsSubset(long classId, long userId, int pageNo, int pageSize, ResultCallback callback)
    {
        api.loadClassThreadDetail(classId, userId, pageNo, pageSize,
            new ForumsReplyListResponseHandler(this, pageNo, classId, callback), new ForumsReplyListErrorHandler(this, callback));
    }

    public final void createForums(long classId, String title, String icon, String tags, String content,
        String[] images, String[] video, ResultCallback callback)
    {
        // PhotosStringCallback is the only listener, for both success and failure.
        api.uploadHomework(classId, title, icon, tags, content, images, video,
            new PhotosStringCallback(this, callback));
    }

    public final void submitForumsReply(String classCode, String homeworkCode, String userId, String student, String text, String[] bson, ResultCallback callback)
    {
        api.uploadTask(classCode, homeworkCode, userId, student, text, bson,
            new ResultStringHandler(this, callback));
    }

    public final void publishForums(long classId, long workId, String title, String tags, String icon,
        String content, String[] images, String[] video, String tag3, String tag4, ResultCallback callback)
    {
        api.uploadEditHomework(classId, workId, title, tags, icon, content, images, video, tag3, tag4,
            new PhotosStringCallbackB(this, callback));
    }

    public final void deleteForums(long classId, long workId, String[] persons, ResultCallback callback)
    {
        api.uploadHomeworkAnswer(classId, workId, persons,
            new PhotosStringCallbackC(this, callback));
    }

    public final void loadForumsRecent(long classId, ResultCallback callback)
    {
        api.requestDelForumReply(classId,
            new ResultJsonListenerC(this, callback), new ResultErrorListenerB(this, callback));
    }

    public final void loadForumsByCode(String classCode, String gradeCode, ResultCallback callback)
    {
        api.deleteTask(classCode, gradeCode,
            new ResultJsonListener(this, callback), new ResultErrorListener2(this, callback));
    }

    public final void loadReplyPage(long gradeId, int pageNo, int pageCount, long relateId, ResultCallback callback)
    {
        // pageNo and gradeId go to ForumsReplyDetailListener with the callback.
        api.loadTaskDetail(gradeId, pageNo, pageCount, relateId,
            new ForumsReplyDetailListener(this, pageNo, gradeId, callback), new ReplyDetailErrorListener(this, callback));
    }

    public final void loadForumsDigest(long classId, long homeworkId, ResultCallback callback)
    {
        api.setHomeworkRight(classId, homeworkId,
            new ResultResponseHandler(this, callback), new ResultErrorHandler(this, callback));
    }

}
