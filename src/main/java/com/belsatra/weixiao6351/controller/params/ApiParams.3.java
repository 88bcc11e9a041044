package com.belsatra.weixiao6351.controller.params;

import android.text.TextUtils;
import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.controller.utils.AppInfo;
import com.belsatra.weixiao6351.controller.utils.AppInfo2;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the query parameter maps for each server call. Each call returns a new HashMap, so a
 * caller may add or remove entries without touching any other request. Every map ends with an
 * "app" entry. Most maps also carry "ac", "v" and "op" selecting the endpoint, "sid" from
 * AppConfig.appCode and "uid" from the stored login.
 */
public final class ApiParams {
	/**
	 * The caller chooses ac, op, sid and uid, so this map has no fixed endpoint and no "v" entry.
	 * The width comes from the stored task width at the moment of the call.
	 */
	public Map<String, String> getEduinProfileParams(String ac, String op, String sid, long uid) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", ac);
		map.put("op", op);
		map.put("sid", sid);
		// Concatenating with "" turns the int into its decimal text, so a width of 720 is sent as
		// "720".
		map.put("width", "" + PreferenceStore.getInstance().getTaskWidth());
		map.put("uid", String.valueOf(uid));
		map.put("app", AppInfo.getAppName());
		return map;
	}
	
	/**
	 * The page and size values are sent as given, with no range check. A page of 0 or a negative
	 * size reaches the server unchanged.
	 */
	public Map<String, String> getEventCommentsParams(int eid, int page, int size) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "Event");
		map.put("v", "2");
		map.put("op", "comments");
		map.put("eid", "" + eid);
		map.put("page", "" + page);
		map.put("size", "" + size);
		map.put("sid", AppConfig.appCode);
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("app", AppInfo.getAppName());

		return map;
	}
	
	public Map<String, String> getEventDetailParams(int id) {
		Map<String, String> map = new HashMap<String, String>();
		// The uid is read once and reused, so one map never mixes two logins.
		long uid = PreferenceStore.getInstance().getUidLong();
		map.put("ac", "Event");
		map.put("v", "2");
		map.put("op", "event");
		map.put("eid", "" + id);
		map.put("sid", AppConfig.appCode);
		map.put("uid", "" + uid);
		map.put("width", "" + PreferenceStore.getInstance().getTaskWidth());
		map.put("app", AppInfo.getAppName());

		return map;
	}
	
	/**
	 * Only the type values 0 to 3 map to a filter name.
	 */
	public Map<String, String> getEventListParams(int page, int size, int type) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "Event");
		map.put("v", "2");
		map.put("op", "events");
		map.put("sid", AppConfig.appCode);
		map.put("page", "" + page);
		map.put("size", "" + size);
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		// Types 0 to 3 become "all", "going", "over" and "mine". Any other value leaves the "type"
		// key out entirely instead of sending a default.
		if (type == 0) {
			map.put("type", "all");
		} else if (type == 1) {
			map.put("type", "going");
		} else if (type == 2) {
			map.put("type", "over");
		} else if (type == 3) {
			map.put("type", "mine");
		}
		map.put("app", AppInfo.getAppName());
		return map;
	}
	
	public Map<String, String> getEventMembersParams(int eid, int page, int size) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "Event");
		map.put("v", "2");
		map.put("op", "members");
		map.put("eid", "" + eid);
		map.put("page", "" + page);
		map.put("size", "" + size);
		map.put("sid", AppConfig.appCode);
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("app", AppInfo.getAppName());
		return map;
	}
	
	public Map<String, String> getEventPhotosParams(int eid, int page, int size) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "Event");
		map.put("v", "2");
		map.put("op", "gallery");
		map.put("eid", "" + eid);
		map.put("page", "" + page);
		map.put("size", "" + size);
		map.put("sid", AppConfig.appCode);
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("app", AppInfo.getAppName());
		return map;
	}
	
	/**
	 * This map takes no arguments, so the whole request depends on the stored uid and the app
	 * code.
	 */
	public Map<String, String> getFavoriteSchool() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "OtherSchool");
		map.put("v", "2");
		map.put("op", "favorites");
		map.put("sid", AppConfig.appCode);
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("app", AppInfo.getAppName());
		return map;
	}
	
	public Map<String, String> getFavoriteWikiParams(final int page, final int size) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "MyWiki");
		map.put("v", "2");
		map.put("op", "favoriteWiki");
		map.put("sid", AppConfig.appCode);
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("page", "" + page);
		map.put("size", "" + size);
		map.put("app", AppInfo.getAppName());
		return map;
	}
	
	/**
	 * All identity values come from the caller, not from PreferenceStore. HashMap accepts null
	 * values, so a null msg is stored under "message" as null.
	 */
	public Map<String, String> getFeedbackParams(String ac, String op,
			String sid, long uid, String msg) {

		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", ac);
		params.put("op", op);
		params.put("sid", sid);
		params.put("uid", String.valueOf(uid));
		params.put("message", msg);
		params.put("app", AppInfo.getAppName());
		return params;
	}
	
	/**
	 * 作用：构造调取信息参数
	 *
	 */
	public Map<String, String> getFetchMsgParams(String ac, String op,
			long uid, long fuid, int type, int last, int size) {

		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", ac);
		params.put("op", op);
		params.put("uid", String.valueOf(uid));
		params.put("fuid", String.valueOf(fuid));
		params.put("last", String.valueOf(type));
		params.put("page", String.valueOf(last));
		params.put("size", String.valueOf(size));
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppName());

		return params;
	}
	
	public Map<String, String> getFlippedRegionsParams() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "FlippedClassroom");
		map.put("v", "2");
		map.put("op", "regions");
		map.put("sid", AppConfig.appCode);
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("app", AppInfo.getAppName());

		return map;
	}
	
	/**
	 * Unlike most builders here, this one uses version "3" and picks "op" from the current role.
	 */
	public Map<String, String> getFootprintsParams(long class_id, int type, int size, long last_id, int number) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "GrowingPath");
		map.put("v", "3");
		// The role is read each time the map is built. A role change between two calls sends
		// "teacher" one time and "streams" the next.
		if (AppNavigator.isTeacherRole()) {
			map.put("op", "teacher");
		} else {
			map.put("op", "streams");
		}
		map.put("sid", AppConfig.appCode);
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("cid", "" + class_id);
		map.put("page", "" + type);
		map.put("size", "" + size);
		map.put("number", "" + last_id);
		map.put("tag", "" + number);
		map.put("app", AppInfo.getAppName());
		
		return map;
	}
	
	/**
	 * Here sid comes from the caller instead of AppConfig.appCode, which lets the thread view
	 * target another school.
	 */
	public Map<String, String> getForumsDetailParams(long forumId, String sid, int page, int size, int last) {
		Map<String, String> map = new HashMap<String, String>();
		long uid = PreferenceStore.getInstance().getUidLong();
		map.put("ac", "SchoolThread");
		map.put("op", "view");
		map.put("tid", "" + forumId);
		map.put("sid", sid);
		map.put("page", "" + page);
		map.put("size", "" + size);
		map.put("last", "" + last);
		map.put("uid", "" + uid);
		map.put("width", "" + PreferenceStore.getInstance().getTaskWidth());
		map.put("app", AppInfo.getAppName());
		return map;
	}
	
	/**
	 * The sid is passed in by the caller. The optional key only adds a "subview" filter.
	 */
	public Map<String, String> getForumsParams(String sid, String key, int page, int size) {
		Map<String, String> map = new HashMap<String, String>();
		long uid = PreferenceStore.getInstance().getUidLong();
		map.put("ac", "SchoolThread");
		map.put("op", "threads");
		map.put("sid", sid);
		map.put("page", "" + page);
		map.put("size", "" + size);
		map.put("uid", "" + uid);
		// StringUtils.isEmpty decides whether the filter is sent. When it is empty, the "subview"
		// key is absent, not blank.
		if (!StringUtils.isEmpty(key)) {
			map.put("subview", key);
		}
		map.put("app", AppInfo.getAppName());
		return map;
	}
	
	/**
	 * The receivers are forwarded as one string exactly as given. This method neither splits nor
	 * checks them.
	 */
	public Map<String, String> getForwardMsgParams(long mid, String ids) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "Message");
		map.put("op", "forward");
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("sid", AppConfig.appCode);
		map.put("mid", "" + mid);
		map.put("receivers", ids);
		map.put("app", AppInfo.getAppName());

		return map;
	}
	
	public Map<String, String> getGroupAvatarParams(long gid) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "GroupChat");
		map.put("v", "2");
		map.put("op", "getGroupAvatar");
		map.put("gid", "" + gid);
		map.put("sid", AppConfig.appCode);
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("app", AppInfo.getAppName());
		return map;
	}
	
	public Map<String, String> getGroupChatProfile(long groupChatId) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "GroupChat");
		map.put("v", "2");
		map.put("op", "getGroupProfile");
		map.put("sid", AppConfig.appCode);
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("gid", "" + groupChatId);
		map.put("app", AppInfo.getAppName());
		return map;
	}
	
	public Map<String, String> getGroupMembersForBureau(long gid, int type, int size) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "Contact");
		map.put("v", "2");
		map.put("op", "members");
		map.put("sid", AppConfig.appCode);
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("gid", "" + gid);
		map.put("page", "" + type);
		map.put("size", "" + size);
		map.put("app", AppInfo.getAppName());

		return map;		
	}
	
	/**
	 * Here cid arrives as a String and is sent untouched. The other GrowingSpace and GrowingPath
	 * builders take a long.
	 */
	public Map<String, String> getGrowthModules(String cid) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "GrowingSpace");
		map.put("v", "2");
		map.put("op", "mine");
		map.put("sid", AppConfig.appCode);
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("cid", cid);
		map.put("app", AppInfo.getAppName());

		return map;		
	}
	
	public Map<String, String> getGrowthSpaceProfile(long cid) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "GrowingPath");
		map.put("v", "3");
		map.put("op", "module");
		map.put("sid", AppConfig.appCode);
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("cid", "" + cid); // class_id
		map.put("app", AppInfo.getAppName());

		return map;		
	}
	
	public Map<String, String> getGuideText(long cid) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "GrowingSpace");
		map.put("v", "2");
		map.put("op", "trialNote");
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("sid", AppConfig.appCode);
		map.put("cid", "" + cid);
		map.put("app", AppInfo.getAppName());

		return map;		
	}
	
	public Map<String, String> getHeadlinesParams(long schoolId, int type, int last) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "News");
		map.put("v", "2");
		map.put("op", "news4edu");
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("sid", AppConfig.appCode);
		map.put("school", "" + schoolId);
		map.put("page", "" + type);
		map.put("size", "" + last);
		map.put("app", AppInfo.getAppName());

		return map;		
	}
	
	/**
	 * The controller name depends on the role at call time: "HomeworkTeacher" for teachers,
	 * "Homework" otherwise.
	 */
	public Map<String, String> getHomeworkContent(long cid, long tid, int type, int size, long last) {
		Map<String, String> map = new HashMap<String, String>();
		if (AppNavigator.isTeacherRole()) {
			map.put("ac", "HomeworkTeacher");
		} else {
			map.put("ac", "Homework");
		}
		map.put("v", "3");
		map.put("op", "view");
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("sid", AppConfig.appCode);
		map.put("cid", "" + cid);
		map.put("tid", "" + tid);
		map.put("size", "" + type);
		map.put("page", "" + size);
		map.put("last", "" + last);
		map.put("app", AppInfo.getAppName());

		return map;		
	}
	
	/**
	 * The "ac" value follows the same role rule as getHomeworkContent, so both calls reach the
	 * same controller for one user.
	 */
	public Map<String, String> getHomeworkReplyParams(long cid, long tid, String fid, String msg) {
		Map<String, String> map = new HashMap<String, String>();
		if (AppNavigator.isTeacherRole()) {
			map.put("ac", "HomeworkTeacher");
		} else {
			map.put("ac", "Homework");
		}
		map.put("v", "3");
		map.put("op", "comment");
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("sid", AppConfig.appCode);
		map.put("cid", "" + cid);
		map.put("tid", "" + tid);
		// TextUtils.isEmpty treats both null and "" as empty. In either case no "pid" key is sent
		// and the comment is not attached to a parent.
		if (!TextUtils.isEmpty(fid)) {
			map.put("pid", fid);
		}
		// Concatenating with "" turns a null msg into the text "null" instead of leaving the entry
		// null.
		map.put("message", "" + msg);
		map.put("app", AppInfo.getAppName());

		return map;
	}
	
	/**
	 * The sid argument is sent as "school", while the "sid" key always holds AppConfig.appCode.
	 * Passing the app code as sid therefore does not change the school filter.
	 */
	public Map<String, String> getHotTeachersParams(String sid, String key, int page, int size) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "Wiki");
		map.put("v", "2");
		map.put("op", "teachers");
		map.put("sid", AppConfig.appCode);
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("keyword", key);
		map.put("school", sid);
		map.put("page", String.valueOf(page));
		map.put("size", String.valueOf(size));
		map.put("app", AppInfo.getAppName());
		return map;
	}
	
	/**
	 * The id argument becomes "sid", so this module lookup can point at a school other than the
	 * app's own.
	 */
	public Map<String, String> getInnerLinkModuleParams(String id, String key) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "News");
		map.put("v", "2");
		map.put("op", "innerLinkModule");
		map.put("sid", id);
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("module", key);
		map.put("width", "" + PreferenceStore.getInstance().getTaskWidth());
		map.put("app", AppInfo.getAppName());
		return map;
	}
	
	public Map<String, String> getInstantSchoolStyleParams(String s) {
		Map<String, String> map = new HashMap<String, String>();
		long uid = PreferenceStore.getInstance().getUidLong();
		map.put("ac", "OtherSchool");
		map.put("v", "2");
		map.put("op", "instant");
		map.put("sid", AppConfig.appCode);
		map.put("uid", "" + uid);
		map.put("keyword", s);
		map.put("app", AppInfo.getAppName());
		
		return map;
	}
	
	/**
	 * This map has no uid. The school id given here is the only "sid" sent, written as decimal
	 * text.
	 */
	public Map<String, String> getInvertedSchoolParams(long schoolId) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "School");
		map.put("v", "2");
		map.put("op", "profile");
		map.put("sid", schoolId + "");
		map.put("app", AppInfo.getAppName());
		
		return map;
	}
	
	public Map<String, String> getJoinClassListParams(long schoolId, String grade) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "Class");
		map.put("v", "2");
		map.put("op", "getAllClass");
		map.put("sid", AppConfig.appCode);
		map.put("uid", "" + schoolId);
		map.put("yeargrade", grade);
		map.put("app", AppInfo.getAppName());
		
		return map;
	}
	
	/**
	 * The class id goes to "cid", and the stored uid identifies who is joining.
	 */
	public Map<String, String> getJoinClassParams(long cid, String join_reason) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "Class");
		map.put("v", "2");
		map.put("op", "join");
		map.put("sid", AppConfig.appCode);
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("cid", "" + cid);
		// The reason is left out only when it is null. An empty string is still sent as an empty
		// "reason" value.
		if (join_reason != null) {
			map.put("reason", join_reason);
		}
		map.put("app", AppInfo.getAppName());
		return map;
	}
	
	public Map<String, String> getJoinEventParams(int id) {
		Map<String, String> map = new HashMap<String, String>();
		long uid = PreferenceStore.getInstance().getUidLong();
		map.put("ac", "Event");
		map.put("v", "2");
		map.put("op", "enroll");
		map.put("uid", "" + uid);
		map.put("sid", AppConfig.appCode);
		map.put("id", "" + id);
		map.put("app", AppInfo.getAppName());

		return map;
	}
	
	/**
	 * The login map carries no "uid". The user is identified by username and password, along with
	 * the app's version code and version name. The "appid" value is always "3".
	 */
	public Map<String, String> getLoginParamsV2(String username, String password) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "Login");
		map.put("v", "2");
		map.put("op", "unique");
		map.put("sid", AppConfig.appCode);
		map.put("username", username);
		map.put("password", password);
		map.put("appid", "3");
		map.put("code", "" + AppInfo2.getVersionCode());
		map.put("version", AppInfo2.getVersionName());
		map.put("app", AppInfo.getAppName());

		return map;
	}
	
	public Map<String, String> getLoveTimeLineParams(long tid) {
		Map<String, String> map = new HashMap<String, String>();
		long uid = PreferenceStore.getInstance().getUidLong();
		map.put("ac", "Circle");
		map.put("v", "2");
		map.put("op", "loveTimeline");
		map.put("sid", AppConfig.appCode);
		map.put("uid", "" + uid);
		map.put("tid", "" + tid);
		map.put("app", AppInfo.getAppName());
		return map;
	}
	
	/**
	 * This map uses version "3" and sends a fixed "device" value of "3".
	 */
	public Map<String, String> getModules() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Module");
		params.put("v", "3");
		params.put("op", "foundModules");
		params.put("app", AppInfo.getAppName());
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("device", "3");
		// The "app" key was already set above. HashMap keeps one entry per key, so this second put
		// only replaces it with the same value.
		params.put("app", AppInfo.getAppName());
		return params;
	}
	
	public Map<String, String> getMonitorListParams() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "Monitor");
		map.put("v", "2");
		map.put("op", "select");
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("sid", AppConfig.appCode);
		map.put("app", AppInfo.getAppName());
		return map;
	}

	/**
	 * The message API is version "1", not "2". The "last" argument is sent as "msgid", and "file"
	 * is always an empty string.
	 */
	public Map<String, String> getMsgParams(long uid, long fuid, int type,
			long last, String msg) {

		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Message");
		params.put("v", "1");
		params.put("op", "send2");
		params.put("sid", AppConfig.appCode);
		params.put("uid", String.valueOf(uid));
		params.put("fuid", String.valueOf(fuid));
		params.put("type", String.valueOf(type));
		params.put("msgid", String.valueOf(last));
		params.put("message", msg);
		params.put("file", "");
		params.put("app", AppInfo.getAppName());

		return params;

	}
	
	/**
	 * The "last" value is sent as given. The server uses it as the point to receive messages
	 * after.
	 */
	public Map<String, String> getMsgUnreadParams(long last) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Message");
		params.put("v", "1");
		params.put("op", "receive");
		params.put("uid", String.valueOf(PreferenceStore.getInstance().getUidLong()));
		params.put("sid", AppConfig.appCode);
		params.put("last", "" + last);
		params.put("app", AppInfo.getAppName());
		
		return params;
	}
	
	/**
	 * The "announcements" value is always "1" in this map. The "app" entry is written twice, and
	 * the later put keeps a single entry.
	 */
	public Map<String, String> getMyClassDetailParams(long cid) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "Class");
		map.put("v", "2");
		map.put("op", "profile");
		map.put("app", AppInfo.getAppName());
		map.put("sid", AppConfig.appCode);
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("cid", "" + cid);
		map.put("announcements", "1");
		map.put("app", AppInfo.getAppName());
		return map;
	}
	
	public Map<String, String> getMyClassListParams(long schoolId) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "Class");
		map.put("v", "2");
		map.put("op", "getMyClass");
		map.put("sid", AppConfig.appCode);
		map.put("uid", "" + schoolId);
		map.put("app", AppInfo.getAppName());
		return map;
	}
	
	public Map<String, String> getMyCredit() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "Reward");
		map.put("v", "2");
		map.put("op", "credit");
		map.put("sid", AppConfig.appCode);
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("app", AppInfo.getAppName());

		return map;
	}
	
	/**
	 * The caller chooses ac, op, sid and cid, and cid is passed through as a String without
	 * conversion.
	 */
	public Map<String, String> getMyFriendsParams(String ac, String op,
			String sid, String cid, long uid) {

		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", ac);
		params.put("op", op);
		params.put("sid", sid);
		params.put("cid", cid);
		params.put("uid", String.valueOf(uid));
		params.put("app", AppInfo.getAppName());

		return params;
	}


}
