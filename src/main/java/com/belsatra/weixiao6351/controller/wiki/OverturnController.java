/*
 * Forwards each request type to one call on the api object inherited from BaseController. Every
 * request method builds a fresh response listener and error listener around this controller and
 * the caller's callback. Results therefore come back through the listeners' calls to
 * deliverResult, and each request method returns void. getInstance hands out the one shared
 * controller.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

public final class OverturnController extends BaseController {
    private static OverturnController instance;
    /**
     * The private constructor leaves getInstance as the only way to obtain the object.
     */
    private OverturnController() {}
    public static OverturnController getInstance() {
        // Created lazily on the first call; later calls return the same object.
        if (instance == null) {
            instance = new OverturnController();
        }
        return instance;
    }

    //获取微课堂学校列表
    public void loadOverturnSchools(int type, ResultCallback callback) {
        api.loadOverturnSchoolList(type, new OverturnSchoolListResponseListener(this, callback), new OverturnSchoolListErrorListener(this, callback));
    }

    //获取微课堂课程详情
    public void loadOverturnClassDetail(long id, int type, ResultCallback callback) {
        // On error this callback still gets an OverturnClassDetailEntity, built by
        // OverturnClassDetailErrorListener, rather than null.
        api.loadOverturnClassDetail(id,type, new OverturnClassDetailResponseListener(this, callback), new OverturnClassDetailErrorListener(this, callback));
    }

    public void loadThreadPage(long id, long pageNo,long pageSize, ResultCallback callback) {
        api.loadOverturnClassList(id, pageNo,pageSize, new ThreadPageResponseListener(this, callback), new ThreadPageErrorListener(this, callback));
    }

    //获取微课堂课程列表
    public void loadCourses(long id,long pageSize, ResultCallback callback) {
        // The callback receives a CourseEntity list, a ResultEntity or null;
        // CourseListResponseListener decides which.
        api.requestCoursesMain(id, pageSize, new CourseListResponseListener(this, callback), new CourseListErrorListener(this, callback));
    }

    public void loadNoticeList(long id,long pageSize, String keyword, String startDate,String endDate, ResultCallback callback) {
        api.subscribe(id, pageSize, keyword, startDate, endDate, new NoticeListResponseListener(this, callback), new NoticeListErrorListener(this, callback));
    }

    public void loadMessageDetail(long id, ResultCallback callback) {
        api.loadInvertedSchool(id, new MessageDetailResponseListener(this, callback), new MessageDetailErrorListener(this, callback));
    }

    //微课堂提交回复
    public void submitReply(long tid,String replyId,String message, ResultCallback callback) {
        // A failed submission delivers null through SubmitReplyErrorListener. A completed one
        // delivers a ReplyResultEntity, a ResultEntity or null.
        api.replyOverturnClass(tid,replyId,message,new ReplyResponseListener(this, callback), new SubmitReplyErrorListener(this, callback));
    }

    public void loadSchoolList(ResultCallback callback) {
        api.loadFlippedRegions(new SchoolListResponseListener(this, callback), new SchoolListErrorListener(this, callback));
    }

    //获取年级列表
    public void loadGrades(long shid,ResultCallback callback) {
        // shid is passed straight through. Results follow the same list, ResultEntity or null
        // scheme as loadCourses.
        api.loadYearList(shid,new GradeListResponseListener(this, callback), new GradeErrorListener(this, callback));
    }

    public void loadSchoolNews(ResultCallback callback) {
        api.loadOverturnSubjectList(new SchoolNewsResponseListener(this, callback), new SchoolNewsErrorListener(this, callback));
    }

    public void loadThreadReplies(long tid,ResultCallback callback) {
        api.requestDelSubject(tid, new ThreadRepliesResponseListener(this, callback), new ThreadRepliesErrorListener(this, callback));
    }

}
