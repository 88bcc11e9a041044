/*
 * Keeps user profile fields, device metrics, push registration data and one-time UI flags in one
 * SharedPreferences file named SettingInfo. A lazily created singleton opens the file from the
 * application context and keeps a single editor for the whole process. Each setter stages its
 * values on that editor and commits at once, so the write is on disk before the setter returns.
 * Getters read straight from the preferences object and fall back to a per-key default when
 * nothing was stored. Many flags move one way only: a reader that defaults to true and a writer
 * that stores false.
 */
package com.belsatra.weixiao6351.model.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.MainApplication;

public class PreferenceStore {

	/**
	 * Assigned only in getInstance and never reset.
	 */
	private static PreferenceStore instance = null;

	private SharedPreferences prefs;
	/**
	 * Created once in the constructor and reused by every setter, each of which calls commit right
	 * after its put.
	 */
	private SharedPreferences.Editor editor;

	/**
	 * Keys written by savePushInfo and setBdBindFlag; getPushUserId and getPushChannelId read two
	 * of them back.
	 */
	private final String bdBindFlagKey = "bd_bind_flag";
	private final String pushAppIdKey = "push_app_id";
	private final String pushUserIdKey = "push_user_id";
	private final String pushChannelIdKey = "push_channel_id";
	private final String pushRequestIdKey = "push_request_id";

	private final String dataReportTimeKey = "DataReportTime";
	private final String baiduApiKeyKey = "BAIDU_API_KEY";
	private final String latitudeKey = "Latitude";
	private final String longitudeKey = "Longitude";
	private final String hasNewVersionKey = "HAS_NEW_VERSiON";
	private final String hasNewFunctionKey = "HAS_NEW_FUNCTION";
	private final String showContactUsKey = "SHOW_CONTACT_US";
	private final String showGroupchatNewKey = "SHOW_GROUPCHAT_NEW";
	private final String showCreditNewKey = "SHOW_CREDIT_NEW";
	private final String showClearcacheNewKey = "SHOW_CLEARCACHE_NEW";
	private final String showMonitorNewKey = "SHOW_MONITOR_NEW";

	private final String showGrowthNewKey = "SHOW_GROWTH_NEW";
	private final String showHomeworkNewKey = "SHOW_HOMEWORK_NEW";
	private final String showLeaveNewKey = "SHOW_LEAVE_NEW";
	private final String showSpaceNewKey = "SHOW_SPACE_NEW";

	private final String mySubscribedLastKey = "MY_SUBSCRIBED_LAST";
	private final String feedbackNewKey = "FEEDBACK_NEW";

	/**
	 * The string itself is the preference name that isVersionFlag reads and dismissVersionFlag
	 * sets to false.
	 */
	private final String versionKey = "2.9.2";
	private final String moveAllAttKey = "MOVE_ALL_ATT";
	private final String clearOldAttKey = "CLEAR_OLD_ATT";

	/**
	 * Mask keys read as true by default and are only ever written false, so each mask applies
	 * until its unmask method has run once.
	 */
	private final String maskHomeworkSendKey = "MASK_HOMEWORK_SEND";
	private final String maskLeaveListKey = "MASK_LEAVE_LIST";
	private final String maskBodyKey = "MASK_BODY";
	private final String maskScoreMainKey = "MASK_SCORE_MAIN";
	private final String maskHomeworkUploadKey = "MASK_HOMEWORK_UPLOAD";
	private final String maskHomeworkCorrectKey = "MASK_HOMEWORK_CORRECT";
	private final String maskHomeworkCompletionKey = "MASK_HOMEWORK_COMPLETION";

	private final String maskHeadlineKey = "MASK_HEADLINE";
	private final String schoolLeaveNewKey = "SCHOOL_LEAVE_NEW";

	private PreferenceStore(Context context) {
		// Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
		prefs = context.getSharedPreferences("SettingInfo", 0);
		editor = prefs.edit();
	}

	public static PreferenceStore getInstance() {
		// The first check avoids locking once the instance exists; the second, under the class
		// monitor, keeps racing threads from creating two stores.
		if (instance == null) {
			synchronized (PreferenceStore.class) {
				if (instance == null) {
					instance = new PreferenceStore(MainApplication.getAppContext());
				}
			}
		}

		return instance;
	}

	public final void setProvince(final String value) {
		// commit writes synchronously; getProvince returns an empty string until this has stored a
		// value.
		editor.putString("SHENG", value).commit();
	}

	public final String getProvince() {
		return prefs.getString("SHENG", "");
	}

	public final void setCity(final String value) {
		editor.putString("SHI", value).commit();
	}

	public final String getCity() {
		return prefs.getString("SHI", "");
	}

	public final String getDistrict() {
		// Returns an empty string when nothing is stored under QU.
		return prefs.getString("QU", "");
	}

	public final void setProvinceAddress(final String value) {
		editor.putString("SHENG_ADDRESS", value).commit();
	}

	public final String getProvinceAddress() {
		return prefs.getString("SHENG_ADDRESS", "");
	}

	public final void setCityAddress(final String value) {
		editor.putString("SHI_ADDRESS", value).commit();
	}

	public final String getCityAddress() {
		return prefs.getString("SHI_ADDRESS", "");
	}

	public final String getDistrictAddress() {
		// Returns an empty string when nothing is stored under QU_ADDRESS.
		return prefs.getString("QU_ADDRESS", "");
	}

	public final void setBlood(final String value) {
		editor.putString("BLOOD", value).commit();
	}

	public final String getBlood() {
		return prefs.getString("BLOOD", "");
	}

	public final void setUserTel(final String value) {
		editor.putString("USER_TEL", value).commit();
	}

	public final String getUserTel() {
		return prefs.getString("USER_TEL", "");
	}

	public final void setUserEmail(final String value) {
		editor.putString("USER_EMAIL", value).commit();
	}

	public final String getUserEmail() {
		return prefs.getString("USER_EMAIL", "");
	}

	public final void setUserQq(final String value) {
		editor.putString("USER_QQ", value).commit();
	}

	public final String getUserQq() {
		return prefs.getString("USER_QQ", "");
	}

	public final void setUserMsn(final String value) {
		editor.putString("USER_MSN", value).commit();
	}

	public final String getUserMsn() {
		return prefs.getString("USER_MSN", "");
	}

	public final void setFeedbackDefaultMsgTime(final long value) {
		editor.putLong("FEEDBACK_DEFAULT_MSG_TIME", value).commit();
	}

	public final long getFeedbackDefaultMsgTime() {
		// -1 marks a time never stored, which keeps it apart from any stored value of 0 or more.
		return prefs.getLong("FEEDBACK_DEFAULT_MSG_TIME", -1);
	}

	public final boolean isFirstStartGuide() {
		// Reads true until markFirstStartGuideDone stores false.
		return prefs.getBoolean("FIRST_START_GUIDE", true);
	}

	public final void markFirstStartGuideDone() {
		editor.putBoolean("FIRST_START_GUIDE", false).commit();
	}

	public final void setUserType(int value) {
		editor.putInt("USER_TYPE", value).commit();
	}

	public final int getUserType() {
		// Returns 0 when no user type has been stored.
		return prefs.getInt("USER_TYPE", 0);
	}

	public final void setUserChecked(int value) {
		editor.putInt("USER_CHECKED", value).commit();
	}

	public final int getUserChecked() {
		return prefs.getInt("USER_CHECKED", 0);
	}

	public final void setUserAuthority(int value) {
		editor.putInt("USER_AUTHORITY", value).commit();
	}

	public final int getUserAuthority() {
		// Falls back to 2, not 0 as the other user integers do, when nothing was stored.
		return prefs.getInt("USER_AUTHORITY", 2);
	}

	public final void setUserTitle(String value) {
		editor.putString("USER_TITLE", value).commit();
	}

	public final String getUserTitle() {
		return prefs.getString("USER_TITLE", "");
	}

	public final void setUserReason(String value) {
		editor.putString("USER_REASON", value).commit();
	}

	public final String getUserReason() {
		return prefs.getString("USER_REASON", "");
	}

	public final boolean isUseMaskingWiki() {
		// Starts false and turns true only through enableMaskingWiki.
		return prefs.getBoolean("is_use_masking_wiki", false);
	}

	public final void enableMaskingWiki() {
		editor.putBoolean("is_use_masking_wiki", true).commit();
	}

	public final void setLoginOnOtherTip(String value) {
		editor.putString("loginOnOtherTip", value).commit();
	}

	public final String getLoginOnOtherTip() {
		// Returns an empty string until setLoginOnOtherTip stores a tip.
		return prefs.getString("loginOnOtherTip", "");
	}

	public final boolean hasNewVersion() {
		// Unlike the one-way flags, setHasNewVersion can store either value.
		return prefs.getBoolean(hasNewVersionKey, false);
	}

	public final void setHasNewVersion(boolean value) {
		editor.putBoolean(hasNewVersionKey, value).commit();
	}

	public final long getDataReportTime() {
		// Returns 0 until setDataReportTime stores a time.
		return prefs.getLong(dataReportTimeKey, 0);
	}

	public final void setDataReportTime(long time) {
		editor.putLong(dataReportTimeKey, time).commit();
	}

	public final String getBaiduApiKey(){
		// Returns null, not an empty string, when no key is stored, so callers can tell an unset
		// key from a blank one.
		return prefs.getString(baiduApiKeyKey, null);
	}

	public final void setBaiduApiKey(String value){
		editor.putString(baiduApiKeyKey, value).commit();
	}

	public final void setCircleName(final String circleName){
		editor.putString("CircleName", circleName).commit();
	}

	public final String getCircleName(){
		return prefs.getString("CircleName", "");
	}

	public final void setStudentId(final String studentId){
		editor.putString("STUDENT_ID", studentId).commit();
	}

	public final String getStudentId(){
		return prefs.getString("STUDENT_ID", "");
	}

	public final String getStartYear(){
		// Returns an empty string when nothing is stored under START_YEAR.
		return prefs.getString("START_YEAR", "");
	}

	public final void setClassName(final String className){
		editor.putString("CLASS_NAME", className).commit();
	}

	public final String getClassName(){
		return prefs.getString("CLASS_NAME", "");
	}

	public final void setClassHasJoin(final int classHasJoin){
		editor.putInt("CLASS_HAS_JOIN", classHasJoin).commit();
	}

	public final int getClassHasJoin(){
		// Returns 0 until setClassHasJoin stores a value.
		return prefs.getInt("CLASS_HAS_JOIN", 0);
	}

	public final void setUserName(final String userName){
		editor.putString("USER_NAME", userName).commit();
	}

	public final String getUserName(){
		return prefs.getString("USER_NAME", "");
	}

	public final void setRealName(final String realname){
		editor.putString("REAL_NAME", realname).commit();
	}

	public final String getRealName(){
		return prefs.getString("REAL_NAME", "");
	}

	public final void setGander(final int gander){
		editor.putInt("GANDER", gander).commit();
	}

	public final int getGander(){
		// Returns 0 when no value has been stored.
		return prefs.getInt("GANDER", 0);
	}

	public final void setBirthdayYear(final int birthdayYear){
		editor.putInt("BIRTHDAY_YEAR", birthdayYear).commit();
	}

	public final int getBirthdayYear(){
		// The year, month and day are stored under three separate keys, and each one reads 0 when
		// unset.
		return prefs.getInt("BIRTHDAY_YEAR", 0);
	}

	public final void setBirthdayMonth(final int birthdayMonth){
		editor.putInt("BIRTHDAY_MONTH", birthdayMonth).commit();
	}

	public final int getBirthdayMonth(){
		return prefs.getInt("BIRTHDAY_MONTH", 0);
	}

	public final void setBirthdayDay(final int birthdayDay){
		editor.putInt("BIRTHDAY_DAY", birthdayDay).commit();
	}

	public final int getBirthdayDay(){
		return prefs.getInt("BIRTHDAY_DAY", 0);
	}

	public final void setLongitude(final String longitude){
		editor.putString(longitudeKey, longitude).commit();
	}

	public final String getLongitude(){
		// Longitude and latitude are stored as strings and read as empty strings when unset.
		return prefs.getString(longitudeKey, "");
	}

	public final void setLatitude(final String latitude){
		editor.putString(latitudeKey, latitude).commit();
	}

	public final String getLatitude(){
		return prefs.getString(latitudeKey, "");
	}

	public final void setUidLong(final long uid) {
		// Commits before calling AppConfig.updateUrls, so the new id is already stored when that
		// call runs.
		editor.putLong("UID_LONG", uid).commit();

		AppConfig.updateUrls();
	}

	public final long getUidLong(){
		// Returns 0 until setUidLong stores an id.
		return prefs.getLong("UID_LONG", 0);
	}

	public final void setUserCredit(final long credit){
		// Stored as a long under USER_CREDIT.
		editor.putLong("USER_CREDIT", credit).commit();
	}

	public final void setAvatarUrl(final String avatarUrl) {
		editor.putString("AVATAR_URL", avatarUrl).commit();
	}

	public final String getAvatarUrl(){
		return prefs.getString("AVATAR_URL", "");
	}

	public final void setWhatsUp(final String whatsup){
		editor.putString("WHATS_UP", whatsup).commit();
	}

	public final String getWhatsUp(){
		return prefs.getString("WHATS_UP", "");
	}

	public final boolean isFirstStartApp() {
		// Reads true until markFirstStartAppDone stores false.
		return prefs.getBoolean("FIRST_START_APP", true);
	}

	public final void markFirstStartAppDone() {
		editor.putBoolean("FIRST_START_APP", false).commit();
	}

	public final void setSchoolType(final String schoolType){
		editor.putString("SCHOOL_TYPE", schoolType).commit();
	}

	public final String getSchoolType(){
		// Defaults to the string "other" instead of an empty string.
		return prefs.getString("SCHOOL_TYPE", "other");
	}

	public final void setSchoolJob(final String schoolJob){
		editor.putString("SCHOOL_JOB", schoolJob).commit();
	}

	public final String getSchoolJob(){
		return prefs.getString("SCHOOL_JOB", "");
	}

	public final void setSchoolCourse(final String schoolCourse){
		editor.putString("SCHOOL_COURSE", schoolCourse).commit();
	}

	public final String getSchoolCourse(){
		return prefs.getString("SCHOOL_COURSE", "");
	}

	public final String getPushUserId(){
		// Returns null until savePushInfo has stored a user id.
		return prefs.getString(pushUserIdKey, null);
	}

	public final String getPushChannelId(){
		// Returns null until savePushInfo has stored a channel id.
		return prefs.getString(pushChannelIdKey, null);
	}

	public final void savePushInfo(final String appId,
								   final String userId,
								   final String channelId,
								   final String requestId){
		// All four values are staged on the editor and written by this one commit, so they are
		// stored together.
		editor.putString(pushAppIdKey, appId)
				.putString(pushUserIdKey, userId)
				.putString(pushChannelIdKey, channelId)
				.putString(pushRequestIdKey, requestId)
				.commit();
	}

	public final void setBdBindFlag(boolean isBind){
		editor.putBoolean(bdBindFlagKey, isBind).commit();
	}

	public final void setCid(final long cid){
		editor.putLong("CID", cid).commit();
	}

	public final long getCid(){
		// Returns 0 until setCid stores a value.
		return prefs.getLong("CID", 0);
	}

	public final void setScreenWidth(final int width){
		editor.putInt("ScreenWidth", width).commit();
	}

	public final int getScreenWidth(){
		// Screen width and height each read 0 until stored.
		return prefs.getInt("ScreenWidth", 0);
	}

	public final void setScreenHeight(final int height){
		editor.putInt("ScreenHeight", height).commit();
	}

	public final int getScreenHeight(){
		return prefs.getInt("ScreenHeight", 0);
	}

	public final void setTaskWidth(final int height){
		// Stored under TaskWidth, whatever the parameter is called.
		editor.putInt("TaskWidth", height).commit();
	}

	public final int getTaskWidth(){
		return prefs.getInt("TaskWidth", 0);
	}

	public final void setXdpi(final float xdpi){
		editor.putFloat("XDPI", xdpi).commit();
	}

	public final float getXdpi(){
		// Float metrics read 0 until stored.
		return prefs.getFloat("XDPI", 0);
	}

	public final void setDensity(final float density){
		editor.putFloat("Density", density).commit();
	}

	public final float getDensity(){
		return prefs.getFloat("Density", 0);
	}

	public final void setUserCache(final String cache){
		editor.putString("USER_CACHE", cache).commit();
	}

	public final String getUserCache(){
		// Defaults to the string "0M" rather than an empty string.
		return prefs.getString("USER_CACHE", "0M");
	}

	public final long getMySubscribedLast() {
		// Returns 0 until setMySubscribedLast stores a value.
		return prefs.getLong(mySubscribedLastKey, 0);
	}

	public final void setMySubscribedLast(final long value) {
		editor.putLong(mySubscribedLastKey, value).commit();
	}

	public final boolean isFeedbackNew() {
		// Defaults to false, and setFeedbackNew can store either value.
		return prefs.getBoolean(feedbackNewKey, false);
	}

	public final void setFeedbackNew(final boolean value) {
		editor.putBoolean(feedbackNewKey, value).commit();
	}

	public final void hideContactUs() {
		// Stores false under showContactUsKey, which isShowContactUs also reads as false by
		// default.
		editor.putBoolean(showContactUsKey, false).commit();
	}

	public final boolean isShowContactUs() {
		return prefs.getBoolean(showContactUsKey, false);
	}

	public final void hideCreditNew() {
		// Stores false; isShowCreditNew defaults to false as well.
		editor.putBoolean(showCreditNewKey, false).commit();
	}

	public final boolean isShowCreditNew() {
		return prefs.getBoolean(showCreditNewKey, false);
	}

	public final void hideClearCacheNew() {
		editor.putBoolean(showClearcacheNewKey, false).commit();
	}

	public final boolean isShowClearCacheNew() {
		return prefs.getBoolean(showClearcacheNewKey, false);
	}

	public final boolean isMoveAllAtt() {
		// Starts false; markMoveAllAtt stores true, and no method here clears it.
		return prefs.getBoolean(moveAllAttKey, false);
	}

	public final void markMoveAllAtt() {
		editor.putBoolean(moveAllAttKey, true).commit();
	}

	public final long getClearOldAtt() {
		// Returns 0 until setClearOldAtt stores a value.
		return prefs.getLong(clearOldAttKey, 0);
	}

	public final void setClearOldAtt(final long value) {
		editor.putLong(clearOldAttKey, value).commit();
	}

	public final boolean isMaskingMain() {
		// Starts false and turns true only through enableMaskingMain.
		return prefs.getBoolean("IsMaskingMain", false);
	}

	public final void enableMaskingMain() {
		editor.putBoolean("IsMaskingMain", true).commit();
	}

	public final boolean isShowMonitorNew() {
		// Defaults to false, and hideMonitorNew also stores false.
		return prefs.getBoolean(showMonitorNewKey, false);
	}

	public final void hideMonitorNew() {
		editor.putBoolean(showMonitorNewKey, false).commit();
	}

	public final boolean isShowHomeworkNew() {
		// Defaults to true, so this reads true until hideHomeworkNew stores false.
		return prefs.getBoolean(showHomeworkNewKey, true);
	}

	public final void hideHomeworkNew() {
		editor.putBoolean(showHomeworkNewKey, false).commit();
	}

	public final boolean isShowLeaveNew() {
		// Reads true until hideLeaveNew stores false.
		return prefs.getBoolean(showLeaveNewKey, true);
	}

	public final void hideLeaveNew() {
		editor.putBoolean(showLeaveNewKey, false).commit();
	}

	public final boolean isShowSpaceNew() {
		// Reads true until hideSpaceNew stores false.
		return prefs.getBoolean(showSpaceNewKey, true);
	}

	public final void hideSpaceNew() {
		editor.putBoolean(showSpaceNewKey, false).commit();
	}

	public final boolean isVersionFlag() {
		// Reads true until dismissVersionFlag stores false.
		return prefs.getBoolean(versionKey, true);
	}

	public final void dismissVersionFlag() {
		editor.putBoolean(versionKey, false).commit();
	}

	public final boolean isMaskHomeworkSend() {
		// Each isMask getter below defaults to true, and its unmask partner stores false.
		return prefs.getBoolean(maskHomeworkSendKey, true);
	}

	public final void unmaskHomeworkSend() {
		editor.putBoolean(maskHomeworkSendKey, false).commit();
	}

	public final boolean isMaskLeaveList() {
		return prefs.getBoolean(maskLeaveListKey, true);
	}

	public final void unmaskLeaveList() {
		editor.putBoolean(maskLeaveListKey, false).commit();
	}

	public final boolean isMaskBody() {
		return prefs.getBoolean(maskBodyKey, true);
	}

	public final void unmaskBody() {
		editor.putBoolean(maskBodyKey, false).commit();
	}

	public final boolean isMaskScoreMain() {
		return prefs.getBoolean(maskScoreMainKey, true);
	}

	public final void unmaskScoreMain() {
		editor.putBoolean(maskScoreMainKey, false).commit();
	}

	public final boolean isMaskHomeworkUpload() {
		return prefs.getBoolean(maskHomeworkUploadKey, true);
	}

	public final void unmaskHomeworkUpload() {
		editor.putBoolean(maskHomeworkUploadKey, false).commit();
	}

	public final boolean isMaskHomeworkCorrect() {
		return prefs.getBoolean(maskHomeworkCorrectKey, true);
	}

	public final void unmaskHomeworkCorrect() {
		editor.putBoolean(maskHomeworkCorrectKey, false).commit();
	}

	public final boolean isMaskHomeworkCompletion() {
		return prefs.getBoolean(maskHomeworkCompletionKey, true);
	}

	public final void unmaskHomeworkCompletion() {
		editor.putBoolean(maskHomeworkCompletionKey, false).commit();
	}

	public final boolean isMaskHeadline() {
		// Reads true until unmaskHeadline stores false.
		return prefs.getBoolean(maskHeadlineKey, true);
	}

	public final void unmaskHeadline() {
		editor.putBoolean(maskHeadlineKey, false).commit();
	}

	public final boolean isSchoolLeaveNew() {
		// Reads true until hideSchoolLeaveNew stores false.
		return prefs.getBoolean(schoolLeaveNewKey, true);
	}

	public final void hideSchoolLeaveNew() {
		editor.putBoolean(schoolLeaveNewKey, false).commit();
	}
}
