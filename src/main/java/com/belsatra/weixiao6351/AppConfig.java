/*
 * Holds build-wide settings as mutable statics: the client code, test switch, display names, icon,
 * the message-type-to-screen table and the two server base URLs. Class loading runs field
 * initializers and static blocks top to bottom, so apiUrl and picUrl are filled by updateUrls the
 * first time the class is touched. updateUrls picks a base in priority order: local server, then
 * test, then production. It then appends a signed query from buildApiParams. The nonce, signature
 * and user id are fixed when that call runs, so updateUrls must be run again after changing
 * testMode, localServer or the signed-in user.
 */
package com.belsatra.weixiao6351;

import android.annotation.SuppressLint;
import android.os.Build;

import com.belsatra.weixiao6351.controller.utils.AppInfo;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.view.activity.circle.CircleActivity;
import com.belsatra.weixiao6351.view.activity.classes.ClassNewsActivity;
import com.belsatra.weixiao6351.view.activity.classes.ClassTableActivity;
import com.belsatra.weixiao6351.view.activity.classes.ClassThreadActivity;
import com.belsatra.weixiao6351.view.activity.classes.HomeworkListActivity;
import com.belsatra.weixiao6351.view.activity.classes.ManageClassMembersActivity;
import com.belsatra.weixiao6351.view.activity.contacts.ContactsActivity;
import com.belsatra.weixiao6351.view.activity.eduin.EduinActivity;
import com.belsatra.weixiao6351.view.activity.event.EventListActivity;
import com.belsatra.weixiao6351.view.activity.forums.ForumsListActivity;
import com.belsatra.weixiao6351.view.activity.groupchat.ClassGroupChatActivity;
import com.belsatra.weixiao6351.view.activity.growthspace.GrowthMainActivity;
import com.belsatra.weixiao6351.view.activity.growthspace.SpaceListActivity;
import com.belsatra.weixiao6351.view.activity.monitor.MonitorListActivity;
import com.belsatra.weixiao6351.view.activity.news.HeadlineListActivity;
import com.belsatra.weixiao6351.view.activity.news.NewsListActivity;
import com.belsatra.weixiao6351.view.activity.other.CityServiceActivity;
import com.belsatra.weixiao6351.view.activity.other.HtmlActivity;
import com.belsatra.weixiao6351.view.activity.other.SchoolListBureauActivity;
import com.belsatra.weixiao6351.view.activity.other.WebViewActivity;
import com.belsatra.weixiao6351.view.activity.overturn.OverturnSchoolActivity;
import com.belsatra.weixiao6351.view.activity.radio.SchoolRadioActivity;
import com.belsatra.weixiao6351.view.activity.school2school.SchoolContactListActivity;
import com.belsatra.weixiao6351.view.activity.subscription.SubscriptionActivity;
import com.belsatra.weixiao6351.view.activity.wiki.WikiMainActivity;
import com.sydelor.Zxing.CaptureActivity;

import java.security.SecureRandom;
import java.util.HashMap;

/**
 * This class contains configurations for this application build.
 */
public final class AppConfig {

    // 是否开启测试环境
    public static boolean testMode = false;

    // 当前App的客户端代码
    public static String appCode = "6351";

    public static boolean enabled = true;

    // 本地临时文件名的前缀
    public static String filePrefix = "weixiao_" + appCode;

    // key：消息类型 values：相应的intent.class
    @SuppressLint("UseSparseArrays")
	public static HashMap<Integer, Class> activityClassMap = new HashMap<Integer, Class>();
    
    // 应用名称
    public static String appFullName = "样例·晨光学苑";
    public static String appName = "样例晨光学苑";

    // 图标资源名
    public static int iconResId = R.drawable.icon_common;

    /**
     * One shared generator supplies the per-call nonce in buildApiParams.
     */
    private static final SecureRandom nonceRandom = new SecureRandom();

    // 非空时（如 "http://127.0.0.1:8080"）所有服务器地址都指向这台机器，供运行和测试用；取自系统属性 app.server
    public static String localServer = System.getProperty("app.server");

    /**
     * These start empty and are overwritten by the static block just below. That block must stay
     * after these declarations, because static initializers run in order and a later initializer
     * would reset the computed URLs.
     */
    public static String apiUrl = "";
    public static String picUrl = "";
    static {
        updateUrls();
    }

    /**
     * Only apiUrl carries the signed parameters; picUrl is a bare prefix ending in a question
     * mark. Each call draws a fresh nonce, so two calls give different apiUrl values.
     */
    public static void updateUrls() {
        if (localServer != null) {
            apiUrl = localServer + "/app/api.php?" + buildApiParams();
            picUrl = localServer + "/app/pic.php?";
        } else if (testMode) {
            apiUrl = "http://api-test.campus.example/app/api.php?" + buildApiParams();
            picUrl = "http://test.campus.example/app/pic.php?";
        } else {
            apiUrl = "http://api.campus.example/app/api.php?" + buildApiParams();
            picUrl = "http://www.campus.example/app/pic.php?";
        }
    }

    /**
     * Builds __api as code_uid_3_versionCode_model_release, then adds love and key. love is a
     * random number from 100000 to 999999, because nextInt(900000) yields 0 to 899999. key is
     * StringUtils.digest of uid, app code, nonce and user key joined without separators. For uid
     * 42, code 6351 and nonce 123456, the digested text begins 426351123456 and ends with the
     * stored user key.
     */
    public static String buildApiParams() {
        String params = "__api=" + appCode + "_" + PreferenceStore.getInstance().getUidLong() + "_" + 3 + "_" + AppInfo.getVersionCode() + "_" + Build.MODEL + "_" + Build.VERSION.RELEASE;
        int love = 100000 + nonceRandom.nextInt(900000);
        String appCode_ = AppConfig.appCode;
        // The fallback to 0 applies only to the signed text, not to the __api value built above.
        if (null == appCode_)
            appCode_ = "0";
        String keyText = PreferenceStore.getInstance().getUidLong() + appCode_ + love + SettingStore.getInstance().getUserKey();
        String key = StringUtils.digest(keyText);
        params += "&love=" + love + "&key=" + key;
        // Spaces are removed from the whole string, including any inside Build.MODEL or the
        // release name.
        return params.replace(" ", "");
    }

    static {
        // 前面的数字为消息类型，后面的为点击后跳转页面
        activityClassMap.put(28, NewsListActivity.class);
        // Keys are message types and values are the screen opened when that message is tapped.
        // Several types share one screen: 1 and 28 open the news list, 19 and 10001 the circle,
        // and 23, 30, 10007 and 10008 the web view. A type with no entry yields null from get.
        activityClassMap.put(1, NewsListActivity.class);
        activityClassMap.put(2, ForumsListActivity.class);
        activityClassMap.put(3, EventListActivity.class);
        activityClassMap.put(9, WikiMainActivity.class);
        activityClassMap.put(10, ContactsActivity.class);
        activityClassMap.put(11, EduinActivity.class);
        activityClassMap.put(12, OverturnSchoolActivity.class);
        activityClassMap.put(14, ClassNewsActivity.class);
        activityClassMap.put(13, ClassThreadActivity.class);
        activityClassMap.put(7, ClassTableActivity.class);
        activityClassMap.put(8, HomeworkListActivity.class);
        activityClassMap.put(18, ManageClassMembersActivity.class);
        activityClassMap.put(19, CircleActivity.class);
        activityClassMap.put(20, SchoolRadioActivity.class);
        activityClassMap.put(21, SubscriptionActivity.class);
        activityClassMap.put(10001, CircleActivity.class);
        activityClassMap.put(10002, SchoolContactListActivity.class);
        activityClassMap.put(22, ClassGroupChatActivity.class);
        activityClassMap.put(10003, CaptureActivity.class);
        activityClassMap.put(23, WebViewActivity.class);
        activityClassMap.put(24, HtmlActivity.class);
        activityClassMap.put(10004, CityServiceActivity.class);
        activityClassMap.put(25, MonitorListActivity.class);
        activityClassMap.put(26, GrowthMainActivity.class);
        activityClassMap.put(27, SchoolListBureauActivity.class);
        activityClassMap.put(29, SpaceListActivity.class);
        activityClassMap.put(30, WebViewActivity.class);
        activityClassMap.put(10007, WebViewActivity.class);
        activityClassMap.put(31, HeadlineListActivity.class);
        activityClassMap.put(10008, WebViewActivity.class);
    }

    /**
     * Calls AppNavigator.broadcastFinishAll first. It then starts StartupHelper.initialize on a
     * new thread, so this method returns before initialization ends.
     */
    public static void startServices() {
        AppNavigator.broadcastFinishAll();
        MainApplication.startBackgroundInit();
    }
}
