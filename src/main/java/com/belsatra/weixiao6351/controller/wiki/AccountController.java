/*
 * Routes account requests from screens to the shared api object. Each request method passes its
 * arguments to one api call, together with listener objects built from this controller and the
 * caller's ResultCallback. Those listeners parse the server's JSON or text answer and report a
 * typed entity, a ResultEntity or null back through the static deliverResult, so callers always
 * get results asynchronously. Two static checks read the stored school type from PreferenceStore,
 * and loadProfile reads the stored user id before any request is made.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

public final class AccountController
        extends BaseController {

    /**
     * Created lazily on the first getInstance call and then kept, so every caller shares one
     * controller.
     */
    private static AccountController instance = null;

    /**
     * Returns the shared controller, creating it on the first call; every later call returns that
     * same object.
     */
    public static AccountController getInstance() {
        if (instance == null) instance = new AccountController();
        return instance;
    }

    /**
     * 判断是否是学校类型
     */
    public static boolean isSchoolType() {
        // The stored type is compared with five fixed strings; any other value gives false, e.g.
        // "senior" gives true and "bureau" gives false.
        String schoolType = PreferenceStore.getInstance().getSchoolType();
        return schoolType.equals("university") ||
                schoolType.equals("senior") ||
                schoolType.equals("technical") ||
                schoolType.equals("junior") ||
                schoolType.equals("primary");
    }

    /**
     * 判断是否是教育局类型
     */
    public static boolean isBureau() {
        // Only the exact, case-sensitive string "bureau" gives true, so "Bureau" gives false.
        String schoolType = PreferenceStore.getInstance().getSchoolType();
        return schoolType.equals("bureau");
    }

    public void submitRecord(int schoolID, int classID, int level, String identityValue,
            String mobile, String studentName, String verCode, ResultCallback callback) {
        // Two listener objects wrap the same callback: one receives a server answer and the other
        // a network error, so exactly one of them reports for this request.
        api.updateProfile(schoolID, classID, level, identityValue, mobile, studentName, verCode,
                new ResultDirectResponseListener(this, callback),
                new ResultDirectErrorListener(this, callback));
    }

    public void submitSimpleRecord(int schoolID, int classID, String identityValue, String mobile, String studentName, String verCode, ResultCallback callback) {
        // A single StringCallback replaces the response and error pair here; its answer text is
        // parsed whole into a ResultEntity with no success check.
        api.uploadTeacherProfile(schoolID, classID, identityValue, mobile, studentName, verCode, new StringResultCallback(this, callback));
    }

    public void loadById(long schoolID, ResultCallback callback) {
        api.setTitle(schoolID, new NullableResultResponseListener(this, callback), new NullableResultErrorListener(this, callback));
    }

    /**
     * 没有用户ID时重新登录，否则加载并保存完整的个人信息
     */
    public void loadProfile(ResultCallback callback) {
        long userID = PreferenceStore.getInstance().getUidLong();
        // A zero or negative stored id means no logged-in user; the method then sends the user to
        // log in again and returns without ever calling the callback, so callers must not wait for
        // a result in that case.
        if (userID <= 0l) {
            AppNavigator.relogin();
            return;
        }
        // On success the response listener saves the parsed profile through AppNavigator before
        // reporting it, so the stored profile is updated first.
        api.loadProfile(new FullProfileResponseListener(this, callback),
                new FullProfileErrorListener(this, callback));
    }

    public void uploadRecord(String deviceToken, int img1, long img2, String img3, ResultCallback callback) {
        // The success and error listeners come from different families, but both receive the same
        // callback.
        api.updateStudentUserProfile(deviceToken, img1, img2, img3, new BindResultResponseListener(this, callback), new ContactGroupErrorListener(this, callback));
    }

    public void loadByKey(String liberaryKey, ResultCallback callback) {
        // The whole answer is parsed into a ResultEntity whatever its status; a network error
        // reports null through EmptyErrorListener.
        api.loadVerifyCode(liberaryKey, new ResultListener2(this, callback), new EmptyErrorListener(this, callback));
    }

    public void queryPage(String studentTermInSchool, String identityValue, int page, ResultCallback callback) {
        // Both success and failure answers reach the callback as a ResultEntity parsed from the
        // whole JSON; a network error gives null.
        api.setPrivacy(studentTermInSchool, identityValue, page, new ResultSuccessListener2(this, callback), new ResultErrorListener5(this, callback));
    }

    public void loadByPair(final String paramString1, final String paramString2, ResultCallback callback) {
        // The two strings are also handed to the response listener, so it still has them when the
        // answer arrives.
        api.updateProfileBasic(paramString1, paramString2, new ProfileUpdateResponseListener(this, paramString1, paramString2, callback), new NullErrorListener(this, callback));
    }

    public void submitAccount(String schoolName, String userName, String password, ResultCallback callback) {
        // The callback gets a RegisterEntity from the "message" field on success, a ResultEntity
        // on a server-side failure, and null on a network error.
        api.register(schoolName, userName, password, new RegisterResponseListener(this, callback), new RegisterErrorListener(this, callback));
    }

    public void loadList(ResultCallback callback) {
        // The callback gets a list of profile entries, or null when the request fails, the status
        // is not a success, or the message is empty.
        api.loadPrivacy(new UserProfileListListener(this, callback), new UserProfileListErrorListener(this, callback));
    }

    public void updateRecord(String code, final int phone, long email, String callback, ResultCallback classID) {
        // The String argument named callback is sent to the server, while the ResultCallback named
        // classID is the one both listeners report to.
        api.updateParentUserProfile(code, phone, email, callback, new BindResultResponseListener2(this, classID), new BindResultErrorListener(this, classID));
    }

    public void fetchByKey(String liberaryKey, ResultCallback callback) {
        // There is no error listener here: a failed upload reaches callback through
        // StringCallbackAdapter as a null answer.
        api.uploadAvatar(liberaryKey, new StringCallbackAdapter(this, callback));
    }

    public void fetchByPair(String arg1, String arg2, ResultCallback callback) {
        // On success the callback gets a LoginEntity from the "message" field, on a server-side
        // failure a ResultEntity, and on a network error null.
        api.login(arg1, arg2, new LoginResponseListener(this, callback), new LoginErrorListener(this, callback));
    }

    public void updateAccount(String arg1, String arg2, String method, ResultCallback callback) {
        api.resetPhoneNumber(arg1, arg2, method, new NullableResultResponseListener5(this, callback), new NullableResultErrorListener5(this, callback));
    }

    public void loadAll(ResultCallback callback) {
        // The error listener is built from the controller alone; the callback is passed only to
        // the response listener.
        api.loadUserKey(new ResultResponseListener2(this, callback), new ResultErrorListener6(this));
    }

    public void loadByName(String sth, ResultCallback callback) {
        // The callback gets a SchoolTypeEntity parsed from the message on success, otherwise a
        // ResultEntity, or null when there is no answer.
        api.checkLoginAllowed(sth, new SchoolTypeListener(this, callback), new SchoolTypeErrorListener(this, callback));
    }

    public void loadByNamePair(String name, String code, ResultCallback callback) {
        // Any answer is parsed whole into a ResultEntity, whatever its status.
        api.setPassword(name, code, new ResultEntityListener5(this, callback), new ResultEntityErrorListener2(this, callback));
    }

    public void loadClassList(ResultCallback callback) {
        api.loadTitles(new TitleListResponseListener(this, callback), new ResultCallbackErrorListener(this, callback));
    }

    public void loadAllSchools() {
        // Neither listener gets a callback; both are built from the controller alone, so the
        // outcome is handled inside them instead of being reported to a caller.
        api.loadSchoolType(new SchoolTypeResponseListener(this), new SchoolTypeErrorListener2(this));
    }

    public void loadByType(String accountCode, ResultCallback callback) {
        api.setCourse(accountCode, new NullableResultResponseListener2(this, callback), new NullableResultErrorListener2(this, callback));
    }

    public void loadByTwo(String schoolName, String userName, ResultCallback callback) {
        api.initPhoneNumber(schoolName, userName, new NullableResultResponseListener4(this, callback), new NullableResultErrorListener4(this, callback));
    }

    public void loadSchools(ResultCallback callback) {
        api.loadCourses(new SubjectListResponseListener(this, callback), new SubjectListErrorListener(this, callback));
    }

    public void loadByPhone(String phoneNumber, ResultCallback callback) {
        api.requestResetPhoneCode(phoneNumber, new NullableResultResponseListener3(this, callback), new NullableResultErrorListener3(this, callback));
    }

}
