/*
 * Static helpers for the signed-in user's session share one state, the PreferenceStore singleton.
 * saveProfile writes a server profile into it, and buildAccountEntity, the role checks,
 * navigateByUserType, getUserTypeLabel and hasPower read it back. User type codes 6 and 0 form the
 * student side and 7, 9 and 2 the teacher side, a split navigateByUserType uses to pick the next
 * activity. logout and relogin end a session in a fixed order: broadcast FINISH_ALL, run
 * clearSession, then open SplashScreenActivity with the ACTION_RE_LOGIN action. The other helpers
 * put avatar images into NetworkImageViews with a fallback drawable.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ImageView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.AccountEntity;
import com.belsatra.weixiao6351.model.jentity.FullProfileEntity;
import com.belsatra.weixiao6351.view.activity.MainTabActivity;
import com.belsatra.weixiao6351.view.activity.SplashScreenActivity;
import com.belsatra.weixiao6351.view.activity.classes.StudentJoinClassActivity;
import com.belsatra.weixiao6351.view.activity.login.ChooseUserTypeActivity;
import com.belsatra.weixiao6351.view.activity.login.TeacherJoinActivity;

import java.util.List;

public final class AppNavigator {

    /**
     * FINISH_ALL goes out before MainTabActivity is started, and requestRestart travels as the
     * boolean extra ACTION_NEED_CHECK_LOGIN.
     */
    public static void openMainTab(Context from, boolean requestRestart) {
        broadcastFinishAll();
        Intent mainTab = new Intent(from, MainTabActivity.class);
        mainTab.putExtra("ACTION_NEED_CHECK_LOGIN", requestRestart);
        from.startActivity(mainTab);
    }

    // 加载当前用户头像
    @SuppressWarnings("deprecation")
    public static void loadDefaultAvatar(NetworkImageView view) {
        // Uses the avatar URL that saveProfile stored, so after clearSession it loads whatever the
        // empty profile left there; icon_avatar_big is shown while loading and on error.
        String avatarUrl = PreferenceStore.getInstance().getAvatarUrl();
        view.setDefaultImageResId(R.drawable.icon_avatar_big);
        view.setErrorImageResId(R.drawable.icon_avatar_big);
        view.setImageUrl(avatarUrl, MainApplication.getImageLoader(), null);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    // 加载网络头像
    @SuppressWarnings("deprecation")
    public static void loadAvatar(NetworkImageView view, String imageUrl) {
        view.setDefaultImageResId(R.drawable.icon_avatar_big);
        view.setErrorImageResId(R.drawable.icon_avatar_big);
        view.setImageUrl(imageUrl, MainApplication.getImageLoader(), null);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    // 加载网络头像
    @SuppressWarnings("deprecation")
    public static void loadAvatarWithClick(NetworkImageView view, String url, long uid) {
        // Loads like loadAvatar, but a UserProfileClickListener for uid is attached only when uid
        // > 0. With 0 or a negative uid no listener is set or removed, so a reused view keeps its
        // earlier one.
        view.setDefaultImageResId(R.drawable.icon_avatar_big);
        view.setErrorImageResId(R.drawable.icon_avatar_big);
        view.setImageUrl(url, MainApplication.getImageLoader(), null);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 设置点击头像事件
        if (uid > 0)
            view.setOnClickListener(new UserProfileClickListener(uid));
    }

    // 手机账户本地持久化
    public static void saveProfile(FullProfileEntity profile, boolean saveAll) {
        // With saveAll false, each field is written only when the incoming value counts as
        // present: non-empty for username, name and avatar, non-null for the other strings,
        // non-zero for sex and the birth date parts, above zero for authority, and at least zero
        // for the role numbers. Example: a profile with sex 0 and mobile null keeps the stored
        // gender and phone. With saveAll true every listed field is overwritten, which is how
        // clearSession resets the store.
        PreferenceStore pref = PreferenceStore.getInstance();

        if (saveAll || !StringUtils.isEmpty(profile.getProfile().getUsername())) {
            pref.setUserName(profile.getProfile().getUsername());
        }

        if (saveAll || !StringUtils.isEmpty(profile.getProfile().getName())) {
            pref.setRealName(profile.getProfile().getName());
        }

        if (saveAll || profile.getProfile().getSex() != 0) {
            pref.setGander(profile.getProfile().getSex());
        }

        if (saveAll || profile.getProfile().getBirthyear() != 0) {
            pref.setBirthdayYear(profile.getProfile().getBirthyear());
        }

        if (saveAll || profile.getProfile().getBirthmonth() != 0) {
            pref.setBirthdayMonth(profile.getProfile().getBirthmonth());
        }

        if (saveAll || profile.getProfile().getBirthday() != 0) {
            pref.setBirthdayDay(profile.getProfile().getBirthday());
        }

        if (saveAll || profile.getProfile().getStudentid() != null) {
            pref.setStudentId(profile.getProfile().getStudentid());
        }

        if (saveAll || profile.getProfile().getSpacenote() != null) {
            pref.setWhatsUp(profile.getProfile().getSpacenote());
        }

        if (saveAll || profile.getProfile().getBirthprovince() != null) {
            pref.setProvince(profile.getProfile().getBirthprovince());
        }

        if (saveAll || profile.getProfile().getBirthcity() != null) {
            pref.setCity(profile.getProfile().getBirthcity());
        }

        if (saveAll || profile.getProfile().getResideprovince() != null) {
            pref.setProvinceAddress(profile.getProfile().getResideprovince());
        }

        if (saveAll || profile.getProfile().getResidecity() != null) {
            pref.setCityAddress(profile.getProfile().getResidecity());
        }

        if (saveAll || profile.getProfile().getBlood() != null) {
            pref.setBlood(profile.getProfile().getBlood());
        }

        if (saveAll || profile.getProfile().getMobile() != null) {
            pref.setUserTel(profile.getProfile().getMobile());
        }

        if (saveAll || profile.getProfile().getEmail() != null) {
            pref.setUserEmail(profile.getProfile().getEmail());
        }

        if (saveAll || profile.getProfile().getQq() != null) {
            pref.setUserQq(profile.getProfile().getQq());
        }

        if (saveAll || profile.getProfile().getMsn() != null) {
            pref.setUserMsn(profile.getProfile().getMsn());
        }

        if (saveAll || profile.getProfile().getAuthority() > 0) {
            pref.setUserAuthority(profile.getProfile().getAuthority());
        }

        // getRole() is first read here, so a null role throws only after the profile fields above
        // are stored. Because the test is >= 0, a cid, role id, checked or classes value of 0 is
        // still written.
        if (saveAll || profile.getRole().getCid() >= 0) {
            pref.setCid(profile.getRole().getCid());
        }

        if (saveAll || profile.getRole().getId() >= 0) {
            pref.setUserType(profile.getRole().getId());
        }

        if (saveAll || profile.getRole().getName() != null) {
            pref.setUserTitle(profile.getRole().getName());
        }

        if (saveAll || profile.getRole().getReason() != null) {
            pref.setUserReason(profile.getRole().getReason());
        }

        if (saveAll || profile.getRole().getChecked() >= 0) {
            pref.setUserChecked(profile.getRole().getChecked());
        }

        if (saveAll || profile.getRole().getClasses() >= 0) {
            pref.setClassHasJoin(profile.getRole().getClasses());
        }

        if (saveAll || profile.getRole().getClassname() != null) {
            pref.setClassName(profile.getRole().getClassname());
        }

        if (saveAll || !StringUtils.isEmpty(profile.getProfile().getQq())) {
            pref.setUserQq(profile.getProfile().getQq());
        }

        if (saveAll || !StringUtils.isEmpty(profile.getProfile().getAvatar())) {
            pref.setAvatarUrl(profile.getProfile().getAvatar());
        }

        if (saveAll || profile.getProfile().getSchool_job() != null) {
            pref.setSchoolJob(profile.getProfile().getSchool_job());
        }

        if (saveAll || profile.getProfile().getSchool_course() != null) {
            pref.setSchoolCourse(profile.getProfile().getSchool_course());
        }

        // 信息保存后通知页面刷新
        Intent intent = new Intent("teacher_apply_result");
        // teacher_apply_result is broadcast after every save, including the reset run by
        // clearSession.
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(MainApplication.getAppContext());
        mLocalBroadcastManager.sendBroadcast(intent);
    }

    public static void logout(String tip) {
        Context cxt = MainApplication.getAppContext();
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        // The foreground test runs before FINISH_ALL and clearSession, on the single top task, and
        // counts only when both its top and base activities belong to this package. When it is
        // false the session is still cleared and the tip still stored, but no activity is started.
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
        String packageName = cxt.getPackageName();
        boolean currentIsForeground = !runningTasks.isEmpty() && runningTasks.get(0).topActivity.getPackageName().equals(packageName) && runningTasks.get(0).baseActivity.getPackageName().equals(packageName);

        broadcastFinishAll();
        clearSession();

        // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application context
        // rather than an activity; the intent carries the same ACTION_RE_LOGIN action as in
        // relogin.
        Intent intent = new Intent(cxt, SplashScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction("ACTION_RE_LOGIN");
        PreferenceStore.getInstance().setLoginOnOtherTip(tip);
        if (currentIsForeground) cxt.startActivity(intent);
    }

    public static void navigateByUserType(Context from, boolean requestRestart) {
        // Main tab opens only for types 6, 0, 7, 9 and 2 with a non-empty stored real name.
        // Otherwise 6 and 0 go to StudentJoinClassActivity with userType and check=true, and 7, 9
        // and 2 go to TeacherJoinActivity with check=true. Any other type, even with a real name,
        // goes to ChooseUserTypeActivity with type 101. Example: type 9 with an empty real name
        // opens TeacherJoinActivity, while type 3 always opens ChooseUserTypeActivity.
        int userType = PreferenceStore.getInstance().getUserType();
        boolean hasUserName = (userType == 6 || userType == 0 || userType == 7 || userType == 9 || userType == 2) && !StringUtils.isEmpty(PreferenceStore.getInstance().getRealName());
        if (hasUserName) {
            openMainTab(from, requestRestart);
        } else {
            int currentType = PreferenceStore.getInstance().getUserType();
            if (currentType == 6 || currentType == 0) {
                Intent intent = new Intent(from, StudentJoinClassActivity.class);
                intent.putExtra("userType", currentType);
                intent.putExtra("check", true);
                from.startActivity(intent);
            } else if (currentType == 7 || currentType == 9 || currentType == 2) {
                Intent intent = new Intent(from, TeacherJoinActivity.class);
                intent.putExtra("check", true);
                from.startActivity(intent);
            } else {
                Intent intent = new Intent(from, ChooseUserTypeActivity.class);
                intent.putExtra("type", 101);
                from.startActivity(intent);
            }
        }
    }

    // 加载学校头像
    @SuppressWarnings("deprecation")
    public static void loadSchoolAvatar(NetworkImageView view, String imageUrl) {
        view.setDefaultImageResId(R.drawable.icon_school_avatar);
        view.setErrorImageResId(R.drawable.icon_school_avatar);
        // Unlike the user avatar loaders, this passes MainApplication.getRequestQueue() rather
        // than the image loader to setImageUrl; icon_school_avatar is the fallback.
        view.setImageUrl(imageUrl, MainApplication.getRequestQueue(), null);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public static boolean isTeacherRole() {
        // True for 7, 9 and 2, the same codes navigateByUserType sends to TeacherJoinActivity; the
        // type is read from PreferenceStore again for each comparison.
        return (PreferenceStore.getInstance().getUserType() == 7 || PreferenceStore.getInstance().getUserType() == 9 || PreferenceStore.getInstance().getUserType() == 2);
    }

    public static boolean isLoggedIn() {
        return PreferenceStore.getInstance().getUidLong() != 0;
    }

    public static AccountEntity buildAccountEntity() {
        // Copies the stored values field by field into a new AccountEntity. Start year, district
        // and district address are read here although saveProfile never writes them, so neither a
        // profile save nor the reset in clearSession changes those three.
        AccountEntity entity = new AccountEntity();
        PreferenceStore pref = PreferenceStore.getInstance();
        entity.userName = pref.getUserName();
        entity.realName = pref.getRealName();
        entity._class = pref.getClassName();
        entity.cid = pref.getCid();
        entity.sex = pref.getGander();
        entity.birthyear = pref.getBirthdayYear();
        entity.birthmonth = pref.getBirthdayMonth();
        entity.birthday = pref.getBirthdayDay();
        entity.start_year = pref.getStartYear();
        entity.studentId = pref.getStudentId();
        entity.whatsUp = pref.getWhatsUp();
        entity.uid = pref.getUidLong();
        entity.sheng = pref.getProvince();
        entity.shi = pref.getCity();
        entity.qu = pref.getDistrict();
        entity.sheng_address = pref.getProvinceAddress();
        entity.shi_address = pref.getCityAddress();
        entity.qu_address = pref.getDistrictAddress();
        entity.blood = pref.getBlood();
        entity.userType = pref.getUserType();
        entity.tel = pref.getUserTel();
        entity.email = pref.getUserEmail();
        entity.qq = pref.getUserQq();
        entity.msn = pref.getUserMsn();
        entity.title = pref.getUserTitle();
        entity.checked = pref.getUserChecked();
        entity.reason = pref.getUserReason();
        entity.authority = pref.getUserAuthority();
        entity.school_job = pref.getSchoolJob();
        entity.school_course = pref.getSchoolCourse();
        return entity;
    }

    // 加载班级头像
    @SuppressWarnings("deprecation")
    public static void loadClassAvatar(NetworkImageView view, String imageUrl) {
        view.setDefaultImageResId(R.drawable.icon_class_avatar_defalt);
        view.setErrorImageResId(R.drawable.icon_class_avatar_defalt);
        view.setImageUrl(imageUrl, MainApplication.getRequestQueue(), null);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public static void broadcastFinishAll() {
        Intent intent = new Intent("FINISH_ALL");
        MainApplication.getBroadcastManager().sendBroadcast(intent);
    }

    public static void relogin() {
        // Same teardown as logout, but the splash screen is always started, with no foreground
        // check and no tip saved.
        AppNavigator.broadcastFinishAll();
        clearSession();

        Context cxt = MainApplication.getAppContext();
        Intent intent = new Intent(cxt, SplashScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction("ACTION_RE_LOGIN");
        MainApplication.getAppContext().startActivity(intent);
    }

    public static String getUserTypeLabel() {
        String label = "";
        String schoolJob = PreferenceStore.getInstance().getSchoolJob();
        String classTitle = PreferenceStore.getInstance().getUserTitle();
        // The result always has the form realName|suffix. The suffix is the first non-empty of
        // school job and user title; failing both, it comes from the user type: 7 teacher, 6
        // parent, 2 or 9 admin, and anything else, 0 included, student. A null real name yields
        // the text null before the bar through Java string concatenation. Example: empty job and
        // title with type 9 gives the name, a bar and the admin string.
        String realName = PreferenceStore.getInstance().getRealName() + "|";
        if (!StringUtils.isEmpty(schoolJob)) {
            label = realName + schoolJob;
        } else if (!StringUtils.isEmpty(classTitle)) {
            label = realName + classTitle;
        } else {
            int userType = PreferenceStore.getInstance().getUserType();
            Context cxt = MainApplication.getAppContext();
            if (userType == 7) {
                label = realName + cxt.getString(R.string.user_type_teacher);
            } else if (userType == 6) {
                label = realName + cxt.getString(R.string.user_type_parent);
            } else if (userType == 2 || userType == 9) {
                label = realName + cxt.getString(R.string.user_type_admin);
            } else {
                label = realName + cxt.getString(R.string.user_type_student);
            }
        }
        return label;
    }

    public static boolean isAdminRole() {
        return PreferenceStore.getInstance().getUserType() == 9;
    }

    public static boolean isSchoolRole() {
        return PreferenceStore.getInstance().getUserType() == 2;
    }

    public static boolean isStudentRole() {
        return (PreferenceStore.getInstance().getUserType() == 6 || PreferenceStore.getInstance().getUserType() == 0);
    }

    /**
     * Only 6, the type getUserTypeLabel calls parent; isStudentRole covers it too.
     */
    public static boolean isParentRole() {
        return PreferenceStore.getInstance().getUserType() == 6;
    }

    public static void clearSession() {
        // Calls PushController stopPush and unbindServer first, then sets uid to 0, which makes
        // isLoggedIn false. It next overwrites every profile field through saveProfile with
        // saveAll true, which needs new FullProfileEntity() to return a non-null profile and role
        // because saveProfile dereferences both. Notifications are cancelled last.
        PushController.getInstance().stopPush();
        PushController.getInstance().unbindServer();
        PreferenceStore.getInstance().setUidLong(0);
        saveProfile(new FullProfileEntity(), true);
        RadioNotificationManager.getInstance().cancelAll();
    }

    public static boolean hasPower() {
        // Teacher types 7, 9 and 2 need a checked value of exactly 1, and every other type needs a
        // joined-class count above zero. Example: type 7 with checked 0 gets false, and type 6
        // with 2 classes gets true.
        boolean selectable = false;
        if (isTeacherRole()) {
            if (PreferenceStore.getInstance().getUserChecked() == 1) selectable = true;
        } else {
            if (PreferenceStore.getInstance().getClassHasJoin() > 0) selectable = true;
        }
        return selectable;
    }

    public static String getPowerMessage() {
        String message = "";
        // The teacher check runs first, so a teacher type gets the teacher message even when
        // AccountController.isBureau() is true. The bureau message is an inline Chinese string,
        // not a resource.
        if (isTeacherRole()) {
            message = MainApplication.getAppContext().getString(R.string.power_message_teacher);
        } else if (AccountController.isBureau()) {
            message = "你还未加入任何部门无法使用此功能";
        } else {
            message = MainApplication.getAppContext().getString(R.string.power_message_student);
        }
        return message;
    }
}
