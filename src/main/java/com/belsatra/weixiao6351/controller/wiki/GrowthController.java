/*
 * Gives the growth-space screens one entry point for starting related activities and for issuing
 * CoreEngine requests. Each request method builds a success listener and an error listener around
 * this controller and the caller's ResultCallback, passes them to CoreEngine, and returns at once.
 * The callback hears back later through deliverResult. The listeners shown deliver a parsed
 * entity, a ResultEntity or null, so a callback has to test what it receives. Comment posting and
 * deletion go through two private helpers that fix the module and action strings.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.app.Activity;
import android.content.Intent;

import com.belsatra.weixiao6351.controller.params.CoreEngine;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.view.activity.classes.StudentJoinClassActivity;
import com.belsatra.weixiao6351.view.activity.growthspace.GrowthMainActivity;
import com.belsatra.weixiao6351.view.activity.growthspace.SpaceStatusActivity;

public final class GrowthController extends BaseController {

    /**
     * Request code 500001 lets the calling activity recognise the reply in onActivityResult. The
     * boolean extra "from" is always true, while the int from travels under "position".
     */
    public static void openGrowthMain(Activity activity, long cid, int from) {
        Intent intent = new Intent(activity, GrowthMainActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("title", "成长空间");
        intent.putExtra("from", true);
        intent.putExtra("position", from);
        activity.startActivityForResult(intent, 500001);
    }

    /**
     * Same extras as openGrowthMain but with no title, plus canEdit under "trial". The request
     * code is 500002.
     */
    public static void openSpaceStatus(Activity activity, long cid, int from, int canEdit) {
        Intent intent = new Intent(activity, SpaceStatusActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("from", true);
        intent.putExtra("position", from);
        intent.putExtra("trial", canEdit);
        activity.startActivityForResult(intent, 500002);
    }

    /**
     * Same extras as openSpaceStatus without "trial", under request code 500003.
     */
    public static void openStudentJoinClass(Activity activity, long cid, int from) {
        Intent intent = new Intent(activity, StudentJoinClassActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("from", true);
        intent.putExtra("position", from);
        activity.startActivityForResult(intent, 500003);
    }

    /**
     * Shared path for posting a comment; module and action select the server operation. It calls
     * CoreEngine.getInstance() directly instead of the api field.
     */
    private void sendCommentRequest(String module, String action, long parent, long cid, long attachTo, String content, String reference, final ResultCallback callback) {
        CoreEngine.getInstance().sendSpaceReply(module, action, parent, cid, attachTo, content, reference, new SpaceReplyListener(this, callback), new SpaceReplyErrorListener(this, callback));
    }

    /**
     * Shared path for deleting a comment by id within the given module.
     */
    private void sendCommentDeleteRequest(String module, String action, String id, final ResultCallback callback) {
        CoreEngine.getInstance().deleteSpaceReply(module, action, id, new ResultEntityListenerB(this, callback), new PhysicalErrorListener(this, callback));
    }

    /**
     * The callback gets a GrowthMainEntity on success, a ResultEntity when the flag is false, or
     * null for a missing response or a network error.
     */
    public final void loadGrowthMainList(String action, long cid, long maxId, int from, final ResultCallback callback) {
        api.loadScoresDetail(action, cid, maxId, from, new GrowthSpaceResponseListener(this, callback), new GrowthSpaceErrorListener(this, callback));
    }

    public final void loadGrowthDetail(long attachBy, long cid, long maxId, ResultCallback callback) {
        api.loadBodyDetail(attachBy, cid, maxId, new BodyDetailListener(this, callback), new FootprintsErrorListener(this, callback));
    }

    public final void loadGrowthSummary(String action, final ResultCallback callback) {
        api.loadChartSiftList(action, new SiftCourseListListener(this, callback), new SiftCourseErrorListener(this, callback));
    }

    public final void loadSpaceByCode(final String code, final ResultCallback callback) {
        api.activateSpace(code, new ResultEntityListener4(this, callback), new ResultErrorListener3(this, callback));
    }

    /**
     * On success the callback gets an ExamScoreListEntity taken from the message field.
     */
    public final void loadExamScores(String code, int page, int pageSize, long cid, final ResultCallback callback) {
        api.loadTotalScoreList(code, page, pageSize, cid, new ExamScoreResponseListener(this, callback), new ExamScoreErrorListener(this, callback));
    }

    public final void loadExamScoreList(final String type, long cid, int from, final ResultCallback callback) {
        api.loadSingleScoreList(type, cid, from, new ExamScoreListResponseListener(this, callback), new ExamScoreListErrorListener(this, callback));
    }

    /**
     * On success the callback gets a List<ChartEntity> rather than a single entity.
     */
    public final void loadChartList(String type, long cid, final ResultCallback callback) {
        api.loadScoreChart(type, cid, new ChartListResponseListener(this, callback), new ChartErrorListener(this, callback));
    }

    /**
     * FootprintsResponseListener parses the message without checking the flag, and
     * GrowthErrorListener turns errors into null.
     */
    public final void getFootprints(long next, int page, int pageSize, long child, int type, final ResultCallback callback) {
        CoreEngine.getInstance().loadFootprints(next, page, pageSize, child, type, new FootprintsResponseListener(this, callback), new GrowthErrorListener(this, callback));
    }

    /**
     * Type 7 deletes under GrowingSpace, and types 8 and 9 delete under Physical. Any other value
     * sends nothing and never calls the callback.
     */
    public final void deleteComment(int growthType, String id, final ResultCallback resultCallback) {
        switch (growthType) {
            case 7:
                sendCommentDeleteRequest("GrowingSpace", "commentDelete", id, resultCallback);
                break;

            case 8:
            case 9:
                sendCommentDeleteRequest("Physical", "commentDelete", id, resultCallback);
                break;
        }
    }

    public final void loadSpaceItems(long cid, int size, int position, long parent, final ResultCallback callback) {
        api.loadPhysicalList(cid, size, position, parent, new PhysicalListListener(this, callback), new PhysicalListErrorListener(this, callback));
    }

    public final void requestOpenGrowth(long classId, final ResultCallback callback) {
        api.loadGrowthSpaceProfile(classId, new SpaceProfileListener(this, callback), new SpaceProfileErrorListener(this, callback));
    }

    /**
     * The error listener gets only this controller, so a network error can't reach this callback
     * through it.
     */
    public final void requestSpace(long classId, final ResultCallback callback) {
        api.loadGuideText(classId, new SpaceGuideListener(this, callback), new NoopErrorListener2(this));
    }

    public final void requestCloseSpace(long classId, final ResultCallback callback) {
        api.loadClassSpace(classId, new SpaceListListener(this, callback), new SpaceListErrorListener(this, callback));
    }

    /**
     * Arguments pass on by position: cid becomes the request's parent, userId its cid, classId its
     * attachTo and extend its reference. addCommentScore and addComment map their arguments the
     * same way.
     */
    public final void addCommentCondition(long cid, long userId, long classId, String content, String extend, final ResultCallback callback) {
        sendCommentRequest("Physical", "commentCondition", cid, userId, classId, content, extend, callback);
    }

    public final void addCommentScore(long cid, long userId, long classId, String content, String extend, final ResultCallback callback) {
        sendCommentRequest("Physical", "commentScore", cid, userId, classId, content, extend, callback);
    }

    public final void addComment(long cid, long userId, long classId, String content, String extend, final ResultCallback callback) {
        sendCommentRequest("GrowingSpace", "comment", cid, userId, classId, content, extend, callback);
    }

    public final void updateGrowthStatus(long grower, int from, int pageSize, long classId, final ResultCallback callback){
        api.loadBodyList(grower, from, pageSize, classId, new BodyListListener(this, callback), new BodyListErrorListener(this, callback));
    }

    /**
     * Passes one StringCallback and no error listener. CommentResultCallback turns non-empty reply
     * text into a ResultEntity and empty text into null.
     */
    public final void updateGrowthRecord(long recordId, long cid, String pic, String state, String medical, String defects, String height, String[] photos, String remark, final ResultCallback callback) {
        api.uploadEditBody(recordId, cid, pic, state, medical, defects, height, photos, remark, new CommentResultCallback(this, callback));
    }

    /**
     * Like updateGrowthRecord but with no recordId or remark. UploadBodyCallback maps the reply
     * the same way.
     */
    public final void saveGrowthRecord(long cid, String pic, String state, String medical, String defects, String height, String[] photos, final ResultCallback callback) {
        api.uploadBody(cid, pic, state, medical, defects, height, photos, new UploadBodyCallback(this, callback));
    }

    /**
     * On success the callback gets a SpaceStatusNewEntity.
     */
    public final void loadSpaceStatus(long cid, final ResultCallback callback) {
        api.loadSpaceStatusNew(cid, new SpaceStatusResponseListener(this, callback), new SpaceStatusErrorListener(this, callback));
    }

    public final void loadSpaceSummary(long cid, final ResultCallback callback) {
        api.loadBodyChart(cid, new BodyChartListListener(this, callback), new BodyChartErrorListener(this, callback));
    }

    public final void requestHideSpace(long cid, final ResultCallback callback) {
        api.loadBodyMain(cid, new BodyMainListener(this, callback), new BodyMainErrorListener(this, callback));
    }

    public final void deleteGrowthRecord(long classId, long cid, long time, final ResultCallback callback) {
        api.loadPhysicalDetail(classId, cid, time, new PhysicalListener(this, callback), new PhysicalErrorListenerB(this, callback));
    }

    public final void loadGrowthMainByCode(final String action, final ResultCallback callback) {
        // Same result shapes as loadGrowthMainList, delivered through GrowthMainResponseListener.
        api.loadGrowthModules(action, new GrowthMainResponseListener(this, callback), new GrowthMainErrorListener(this, callback));
    }

    public final void unhideGrowth(long cid, final ResultCallback callback) {
        api.loadBodyCompareChart(cid, new BodyChartListListenerB(this, callback), new BodyChartErrorListenerB(this, callback));
    }

}
