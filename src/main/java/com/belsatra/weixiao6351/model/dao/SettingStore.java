/*
 * Keeps per-user app settings in Android SharedPreferences, with one preference file for each uid.
 * getInstance compares the uid reported by PreferenceStore with the uid it last saw; on a change
 * it drops the cached instance, so the next construction opens that user's file. Every setter
 * writes through one shared editor and calls commit() at once, so the value is on disk before the
 * call returns. Each getter returns a fixed default when the key is absent. setUserKey is the one
 * setter that does more than store, since it also calls AppConfig.updateUrls().
 */
package com.belsatra.weixiao6351.model.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.MainApplication;

public class SettingStore {

	private static SettingStore instance = null;
	private SharedPreferences prefs;
	/**
	 * Created once per instance and reused by every setter; the boolean returned by each commit()
	 * is ignored.
	 */
	private SharedPreferences.Editor editor;
	/**
	 * Starts at -1. The constructor reads it to build the file name, so getInstance must update it
	 * before constructing.
	 */
	private static long currentUid = -1;

	/**
	 * These strings are the stored key names. Changing one makes the data already saved under the
	 * old name unreachable.
	 */
	private final String circleMessageNewPref = "CircleMessageNew";
	private final String systemMessageCountPref = "SystemMessageNewCount_1";
	private final String systemMessageIdPref = "SystemMessageNewId";
	private final String lastCircleMessageIdPref = "lastCircleMessageId";
	private final String subscriptionLastsPref = "SubscriptionLasts";
	private final String sysNotifyPref = "customer_setting_sys_notify";
	private final String friendMessageNewPref = "MESSAGE_FRIEND_NEW";
	private final String inspectorAvatarPref = "INSPECTOR_AVATAR";
	private final String inspectorPhonePref = "INSPECTOR_PHONE";
	private final String inspectorEmailPref = "INSPECTOR_EMAIL";
	private final String inspectorJobPref = "INSPECTOR_JOB";
	private final String inspectorCompanyPref = "INSPECTOR_COMPANY";
	private final String inspectorDutyPref = "INSPECTOR_DUTY";
	
	private final String userKeyPref = "USER_KEY";
	private final String keyTimePref = "KEY_TIME";
	private final String captureNewPref = "CAPTURE_NEW"; 
	private final String jobNewPref = "JOB_NEW";
	private final String subjectNewPref = "SUBJECT_NEW";
	private final String handleMsgAttPref = "HANDLE_MSG_ATT";  //是否读了消息中心的欢迎消息
	private final String lastMsgIdPref = "LAST_MSG_ID";
	private final String redDotJsonPref = "RED_DOT_JSON";
	private final String newRedDotaJsonPref = "NEW_RED_DOTA_JSON";
	private final String lastHomeworkTitlePref = "LAST_HOMEWORK_TITLE";
	private final String tabNamesPref = "TAB_NAMES";
	
	private SettingStore(Context context) {
		// The uid is appended to the file name: uid 1001 opens file SettingInfo1001, and -1 opens
		// SettingInfo-1, which keeps each user's settings apart.
		prefs = context.getSharedPreferences("SettingInfo" + currentUid, Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	public static SettingStore getInstance() {
		// A different uid forces a new instance. Values already written for the old uid stay in
		// that uid's own file.
		if (currentUid != PreferenceStore.getInstance().getUidLong()) {
			currentUid = PreferenceStore.getInstance().getUidLong();
			instance = null;
		}
		// The second null check, made under the class lock, stops two threads that both saw null
		// from building separate instances.
		if (instance == null) {
			synchronized (SettingStore.class) {
				if (instance == null) {
					instance = new SettingStore(MainApplication.getAppContext());
				}
			}
		}
		return instance;
	}
	
	public final void setCircleMessageNew(int mew) {
		editor.putInt(circleMessageNewPref, mew).commit();
	}
	
	public final int getCircleMessageNew() {
		return prefs.getInt(circleMessageNewPref, 0);
	}
	
	public final void setSystemMessageNewCount(int mew) {
		editor.putInt(systemMessageCountPref, mew).commit();
	}
	
	public final int getSystemMessageNewCount() {
		return prefs.getInt(systemMessageCountPref, 0);
	}
	
	public final void setSystemMessageNewId(long mewId) {
		editor.putLong(systemMessageIdPref, mewId).commit();
	}
	
	public final long getSystemMessageNewId() {
		return prefs.getLong(systemMessageIdPref, 0);
	}
	
	public final void setLastCircleMessageId(long lastId) {
		editor.putLong(lastCircleMessageIdPref, lastId).commit();
	}
	
	public final long getLastCircleMessageId() {
		return prefs.getLong(lastCircleMessageIdPref, 0);
	}			
	
	public final void setSubscriptionLasts(String json) {
		editor.putString(subscriptionLastsPref, json).commit();
	}
	
	public final String getSubscriptionLasts() {
		// Defaults to the text [] so that, when nothing was stored, a reader parsing it as a JSON
		// array gets an empty array.
		return prefs.getString(subscriptionLastsPref, "[]");
	}	
	
	public final void setSysNotify(boolean enable) {
		editor.putBoolean(sysNotifyPref, enable).commit();
	}
	
	public final boolean isSysNotify() {
		// System notifications count as enabled until set to false.
		return prefs.getBoolean(sysNotifyPref, true);
	}
	
	public final void markFriendNew() {
		editor.putBoolean(friendMessageNewPref, true).commit();
	}
	
	public final void setUserKey(String key){
		editor.putString(userKeyPref, key).commit();
		// The api url is signed with this key, so it is signed again with the new one.
		AppConfig.updateUrls();
	}
	
	public final String getUserKey(){
		// Returns an empty string when no key has been stored.
		return prefs.getString(userKeyPref, "");
	}
	
	public final void setKeyTime(){
		// Stores the current wall-clock time in milliseconds since the epoch.
		editor.putLong(keyTimePref, System.currentTimeMillis()).commit();
	}
	
	public final boolean isJobNew(){
		return prefs.getBoolean(jobNewPref, false);
	}
	
	public final void clearJobNew(){
		editor.putBoolean(jobNewPref, false).commit();
	}
	
	public final boolean isSubjectNew(){
		return prefs.getBoolean(subjectNewPref, false);
	}
	
	public final void clearSubjectNew(){
		editor.putBoolean(subjectNewPref, false).commit();
	}
	
	public final boolean isHandleMsgAtt(){
		return prefs.getBoolean(handleMsgAttPref, false);
	}
	
	public final void markHandleMsgAtt(){
		// One-way flag: no method in this class writes it back to false.
		editor.putBoolean(handleMsgAttPref, true).commit();
	}
	
	public final void setLastMsgId(long lastId) {
		editor.putLong(lastMsgIdPref, lastId).commit();
	}
	
	public final long getLastMsgId() {
		return prefs.getLong(lastMsgIdPref, 0);
	}	
	
	public final void setRedDotJson(String redDotJson) {
		editor.putString(redDotJsonPref, redDotJson).commit();
	}
	
	public final String getRedDotJson() {
		return prefs.getString(redDotJsonPref, "");
	}	
	
	public final void setNewRedDotaJson(String redDotJson) {
		editor.putString(newRedDotaJsonPref, redDotJson).commit();
	}
	
	public final String getNewRedDotaJson() {
		return prefs.getString(newRedDotaJsonPref, "");
	}	
	
	public final void setLastHomeworkTitle(String title) {
		editor.putString(lastHomeworkTitlePref, title).commit();
	}
	
	public final String getLastHomeworkTitle() {
		return prefs.getString(lastHomeworkTitlePref, "");
	}
	
	public final void setTabNames(String tabNames) {
		editor.putString(tabNamesPref, tabNames).commit();
	}
	
	public final String getTabNames() {
		return prefs.getString(tabNamesPref, "");
	}
}
