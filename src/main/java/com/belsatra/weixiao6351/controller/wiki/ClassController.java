/*
 * Exposes one shared controller whose methods each start a class-related request and route the
 * outcome to a caller's ResultCallback. Each method forwards its arguments unchanged to a request
 * method, either on the inherited api field or on the CoreEngine singleton. Most requests also get
 * a success listener and an error listener, and both hold this controller and the callback. The
 * listeners parse the JSON reply and pass an entity, a ResultEntity or null to
 * ClassController.deliverResult. The controller also keeps one optional refresh Action, which
 * notifyRefresh runs when asked.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.params.CoreEngine;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

/**
 * Listeners in this package reach the static helpers deliverResult, isSuccess and getMessage
 * through this class name, so those helpers must stay reachable as ClassController members.
 */
public final class ClassController extends BaseController {

    /**
     * Holds the single shared controller; it is null until the first getInstance call and is never
     * reset here.
     */
    private static ClassController instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * the refresh listener set on it is shared by all callers.
     */
    public static ClassController getInstance() {
        if (instance == null) {
            instance = new ClassController();
        }
        return instance;
    }

    /**
     * Sends typeCode, classId and the time window to api.setClassMaster. ResultOnlyAltListener
     * maps the reply to a ResultEntity, and ResultOnlyAltErrorListener delivers null if the
     * request fails.
     */
    public final void loadRecordsByRange(int typeCode,
                                         long classId,
                                         long startTime,
                                         long endTime,
                                         ResultCallback libraryCallback) {
        api.setClassMaster(typeCode,
                               classId,
                               startTime,
                               endTime,
                               new ResultOnlyAltListener(this, libraryCallback),
                               new ResultOnlyAltErrorListener(this, libraryCallback));
    }

    // the request is made for the stored user id
    public final void loadCurrentRecords(int typeCode,
                                         ResultCallback libraryCallback) {
        // Read on every call, so a user id changed in PreferenceStore applies to the next request
        // without recreating the controller.
        long uid = PreferenceStore.getInstance().getUidLong();
        api.addFriendByType(typeCode,
                         uid,
                         new ResultEntityListener3(this, libraryCallback),
                         new ResultErrorListener(this, libraryCallback));
    }

    public final void loadClassMembers(long classId,
                                       int classType,
                                       ResultCallback libraryCallback) {
        // Goes through the CoreEngine singleton rather than the api field, so this request depends
        // on CoreEngine.getInstance() being usable at call time.
        CoreEngine.getInstance().setClassType(classId,
                                              classType,
                                              new NullCheckResultListener(this, libraryCallback),
                                              new NullCheckErrorListener(this, libraryCallback));
    }

    public final void loadStudentsByClass(long classId,
                                          long studentId,
                                          int typeCode,
                                          ResultCallback libraryCallback) {
        // Passes classId, studentId and typeCode in that order. ResultEntityListener2 maps the
        // reply to a ResultEntity and swallows any exception, and ResultEntityErrorListener
        // delivers null.
        api.setClassJoinPerm(classId,
                          studentId,
                          typeCode,
                          new ResultEntityListener2(this, libraryCallback),
                          new ResultEntityErrorListener(this, libraryCallback));
    }

    public final void loadSchedule(long startTime,
                                     long endTime,
                                     long classId,
                                     ResultCallback libraryCallback) {
        // Arguments reach api.removeClassMember as start, end, class id. ResultOnlyListener maps a
        // ResultEntity without catching exceptions, and ResultOnlyErrorListener delivers null.
        api.removeClassMember(startTime,
                        endTime,
                        classId,
                        new ResultOnlyListener(this, libraryCallback),
                        new ResultOnlyErrorListener(this, libraryCallback));
    }

    public final void loadClassSetting(long classId,
                                        long templateId,
                                        ResultCallback libraryCallback) {
        // ClassSettingListener delivers a ClassSettingEntity on success, a ResultEntity for other
        // replies and null for a null reply. ClassSettingErrorListener delivers null when the
        // request fails.
        api.loadClassSetting(classId,
                                  templateId,
                                  new ClassSettingListener(this, libraryCallback),
                                  new ClassSettingErrorListener(this, libraryCallback));
    }

    public final void loadRecordsByKeyword(long classId,
                                             long type,
                                             String keyword,
                                             ResultCallback libraryCallback) {
        // Unlike the other requests here, this one passes a single StringCallback and no error
        // listener. ResultStringCallback maps whatever string arrives to a ResultEntity.
        api.uploadClassAvatar(classId,
                             type,
                             keyword,
                             new ResultStringCallback(this, libraryCallback));
    }

    public final void loadClassInfo(long classId, ResultCallback libraryCallback) {
        // Only the class id is sent. The reply and the failure are handled by two separate
        // listeners that share the same callback.
        api.quitClass(classId,
                          new ProfileResponseListener(this, libraryCallback),
                          new GroupErrorListener(this, libraryCallback));
    }

    public final void loadMemberByName(long classId,
                                       String name,
                                       ResultCallback libraryCallback) {
        api.joinClass(classId,
                                  name,
                                  new JoinClassListener(this, libraryCallback),
                                  new PersonErrorListener(this, libraryCallback));
    }

    /**
     * Optional hook stored by setRefreshListener and run by notifyRefresh. A later set replaces
     * the earlier action, and setting null turns notifyRefresh into a no-op.
     */
    private Action refreshListener;
    public final void setRefreshListener(Action action) {
        this.refreshListener = action;
    }

    public final void searchParenthoods(String type,
                                        ResultCallback libraryCallback) {
        // The type string is passed as given; a null value is not replaced here, unlike in
        // loadClassByCode.
        api.getClassTable(type,
                                  new CachedStringListener(this, libraryCallback),
                                  new CachedErrorListener(this, libraryCallback));
    }

    public final void loadClassByCode(String code,
                                      int subject,
                                      ResultCallback libraryCallback) {
        // A null code becomes an empty string, so api.loadClasses always receives a non-null
        // value. Any other string, including an empty one, passes through unchanged.
        String codeValue = ((code == null) ? "" : code);
        api.loadClasses(codeValue,
                                 subject,
                                 new JoinClassListListener(this, libraryCallback),
                                 new JoinClassErrorListener(this, libraryCallback));
    }

    public final void loadParenthoods(ResultCallback libraryCallback) {
        // Needs no arguments besides the callback. ParenthoodListListener maps the whole reply,
        // not only its message part, to a ParenthoodListEntity, and the error listener delivers
        // null.
        api.getParenthoodList(new ParenthoodListListener(this, libraryCallback),
                                 new ParenthoodListErrorListener(this, libraryCallback));
    }

    public final void notifyRefresh() {
        // Does nothing when no action was set; otherwise it calls execute on the caller's thread
        // before returning.
        if (this.refreshListener != null) {
            this.refreshListener.execute();
        }
    }

    public final void loadClassByKey(String classKey,
                                      ResultCallback libraryCallback) {
        // Forwards the key string unchanged to CoreEngine.requestDelClassForum; no null check is
        // made on classKey here.
        CoreEngine.getInstance().requestDelClassForum(classKey,
                                                  new SimpleResultListener(this, libraryCallback),
                                                  new SimpleErrorListener(this, libraryCallback));
    }

    public final void loadMemberByCode(long classId,
                                        String name,
                                        ResultCallback libraryCallback) {
        // Like loadClassMembers and setClassYear, this uses the CoreEngine singleton rather than
        // the api field.
        CoreEngine.getInstance().setClassName(classId,
                                              name,
                                              new OptionalResultListener(this, libraryCallback),
                                              new OptionalErrorListener(this, libraryCallback));
    }

    public final void loadClassMemberCount(long classId,
                                            ResultCallback libraryCallback) {
        // This is the only request here whose listeners also receive classId. ClassDetailListener
        // caches each reply under a key derived from it, and ClassDetailErrorListener reads that
        // key back. So after one loaded reply, a later failure still delivers the last cached
        // detail for that id.
        api.loadMyClassDetail(classId,
                             new ClassDetailListener(this, classId, libraryCallback),
                             new ClassDetailErrorListener(this, classId, libraryCallback));
    }

    public final void searchRecordsByName(long studentId,
                                           long length,
                                           String keyword,
                                           ResultCallback libraryCallback) {
        // ResultEntityAltListener maps the reply to a ResultEntity. If that throws, only a stack
        // trace is printed and the callback is not called for this request.
        api.setClassIntro(studentId,
                                 length,
                                 keyword,
                                  new ResultEntityAltListener(this, libraryCallback),
                                  new ResultEntityAltErrorListener(this, libraryCallback));
    }

    public final void loadAttendance(long pageNum,
                                       long pageIndex,
                                       ResultCallback libraryCallback) {
        // Both longs go to api.loadTeachers in the given order. On success ClassMasterListListener
        // delivers a ClassMasterListEntity from the message field; on failure null is delivered
        // with no cache fallback.
        api.loadTeachers(pageNum,
                              pageIndex,
                              new ClassMasterListListener(this, libraryCallback),
                              new ClassMasterListErrorListener(this, libraryCallback));
    }

    public final void loadMembersPage(long scope,
                                                long scopeType,
                                                int page,
                                                ResultCallback libraryCallback) {
        // ClassMemberListListener decodes the message field into a List of
        // ClassMemberManagementEntity through ClassMemberListTypeToken. A request failure delivers
        // null.
        api.loadClassMembers(scope,
                                        scopeType,
                                        page,
                                        new ClassMemberListListener(this, libraryCallback),
                                        new ClassMemberListErrorListener(this, libraryCallback));
    }

    public final void loadScoreRecords(long id,
                                        long page,
                                        long type,
                                        ResultCallback libraryCallback) {
        // id, page and type are forwarded in that order to api.loadHomeworkThumbnails, with no
        // range check on page.
        api.loadHomeworkThumbnails(id,
                                page,
                                type,
                                new HomeworkContentListener(this, libraryCallback),
                                new ProfileErrorListener(this, libraryCallback));
    }

    public final void loadRecordsPaged(long classId,
                                        long parentId,
                                        int count,
                                        ResultCallback libraryCallback) {
        // count is an int here but classId and parentId are longs; they are passed straight
        // through to api.loadHomeworkCompletion.
        api.loadHomeworkCompletion(classId,
                               parentId,
                               count,
                                new HomeworkCompletionListListener(this, libraryCallback),
                                new HomeworkErrorListener(this, libraryCallback));
    }

    public final void loadClassRoster(long classId,
                                      long schoolId,
                                      ResultCallback libraryCallback) {
        api.cancelApply(classId,
                                 schoolId,
                                 new PlainResultListener2(this, libraryCallback),
                                 new PlainErrorListener(this, libraryCallback));
    }

    public final void loadClassRank(long classId, ResultCallback libraryCallback) {
        // ClassListListener caches every reply under the fixed key 21, and ClassListErrorListener
        // replays that cache. Because the key ignores classId, a fallback returns whichever list
        // reply was stored last, whatever its class id.
        api.loadMyClassList(classId,
                                new ClassListListener(this, libraryCallback),
                                new ClassListErrorListener(this, libraryCallback));
    }

    public final void setClassYear(long classId,
                                    String name,
                                    ResultCallback libraryCallback) {
        // name is passed as given to CoreEngine.setClassYear; null is not replaced here.
        CoreEngine.getInstance().setClassYear(classId,
                                              name,
                                              new NullableResultListener2(this, libraryCallback),
                                              new NullableErrorListener(this, libraryCallback));
    }

    public final void loadClassStatus(long param,
                                               ResultCallback libraryCallback) {
        api.loadYeargrade(param,
                            new YearGradeListListener(this, libraryCallback),
                            new YearGradeErrorListener(this, libraryCallback));
    }

    public final void loadClassRemark(long param,
                                     ResultCallback libraryCallback) {
        // The single long is forwarded to CoreEngine.loadClassTypes, with ClassTypeListListener
        // and ClassTypeErrorListener sharing one callback.
        CoreEngine.getInstance().loadClassTypes(param,
                                           new ClassTypeListListener(this, libraryCallback),
                                           new ClassTypeErrorListener(this, libraryCallback));
    }
}
