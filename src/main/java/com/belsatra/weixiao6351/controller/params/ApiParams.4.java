package com.belsatra.weixiao6351.controller.params;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.controller.utils.AppInfo;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;

import java.io.File;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

/**
 * Builds the request parameters for the server API. Every builder makes a fresh map or entity on
 * each call, so callers can change the result without affecting other requests. "ac" and "op",
 * plus "v" where present, pick the server operation, and every request carries "sid" and "app".
 * Numbers become decimal strings through + "", so 42L is sent as "42".
 */
final public class ApiParams {

	public final Map<String, String> getMyWikiHomeParams(long last) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "MyWiki");
		params.put("v", "2");
		params.put("op", "home");
		params.put("sid", AppConfig.appCode);
		// The uid is read from PreferenceStore when the map is built, not when it is sent. A map
		// built before the stored uid changes still carries the old value.
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("last", last + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getProfileParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "Profile");
		params.put("v", "2");
		params.put("op", "view");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * The caller chooses both "ac" and "op", and no "v" key is sent. The uid is the given one, not
	 * the logged-in user's.
	 */
	public final Map<String, String> getProfileParams(String ac, String op,
			long uid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", ac);
		params.put("op", op);
		params.put("uid", uid + "");
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getProfileByQRCodeParams(
			String qrcode) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "Friend");
		params.put("v", "1");
		params.put("op", "viewByCode");
		params.put("code", qrcode);
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getParentCircle(String op,
			long cid, int page, int size) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "CircleParent");
		params.put("v", "3");
		params.put("op", op);
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("cid", cid + "");
		params.put("page", page + "");
		params.put("size", size + "");
		// The "last" cursor comes from SettingStore at build time, not from the caller. It
		// reflects whatever circle message id was stored most recently.
		params.put("last", SettingStore.getInstance().getLastCircleMessageId()
				+ "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getPrivacyParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "Profile");
		params.put("v", "2");
		params.put("op", "viewPrivacy");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getQuitSchoolParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "Profile");
		params.put("v", "2");
		params.put("op", "quit");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getRedDots() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "Module");
		params.put("v", "3");
		params.put("op", "check");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppParam());
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getOtherSchoolNewsParams(
			String uids, int special) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "Module");
		params.put("v", "3");
		params.put("op", "otherSchoolModules");
		params.put("app", AppInfo.getAppParam());
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("other", uids);
		params.put("special", special + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * Both sid and cid come from the caller here, so "sid" may differ from AppConfig.appCode. No
	 * "v" key is sent.
	 */
	public final Map<String, String> getNewFriendParams(String sid,
			String cid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "Friend");
		params.put("op", "requests");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", sid);
		params.put("cid", cid);
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * Lists news for this app's own sid. getNewsListFromSidParams sends the same keys for a sid
	 * given by the caller.
	 */
	public final Map<String, String> getNewsListParams(int page,
			int size, String lastNid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "News");
		params.put("v", "2");
		params.put("op", "newsList");
		params.put("sid", AppConfig.appCode);
		// The caller's lastNid is sent as "smid" unchanged.
		params.put("smid", lastNid);
		params.put("page", page + "");
		params.put("size", size + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getNewsDetailParams(long nid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "News");
		params.put("v", "2");
		params.put("op", "viewDetail");
		params.put("sid", AppConfig.appCode);
		params.put("newsid", nid + "");
		// The width is the value stored in PreferenceStore under getTaskWidth, read at build time.
		params.put("width", PreferenceStore.getInstance().getTaskWidth() + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * The sid comes from the caller, so replies can be read for a school other than
	 * AppConfig.appCode.
	 */
	public final Map<String, String> getNewsReplyParams(String sid,
			int page, int size, long nid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "News");
		params.put("v", "2");
		params.put("op", "comments");
		params.put("sid", sid);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("nid", nid + "");
		params.put("page", page + "");
		params.put("size", size + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getNewsListFromSidParams(
			String sid, int page, int size, String lastNid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "News");
		params.put("v", "2");
		params.put("op", "newsList");
		params.put("sid", sid);
		params.put("smid", lastNid);
		params.put("page", page + "");
		params.put("size", size + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getNewsDetailFromSidParams(
			String sid, long nid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "News");
		params.put("v", "2");
		params.put("op", "viewDetail");
		params.put("sid", sid);
		params.put("newsid", nid + "");
		params.put("width", PreferenceStore.getInstance().getTaskWidth() + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getNewsCountParams(String sid,
			long nid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "News");
		params.put("v", "2");
		params.put("op", "getCommentCount");
		params.put("sid", sid);
		params.put("newsid", nid + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * The message text is put into the map as given, with no trimming or length check here.
	 */
	public final Map<String, String> getPostNewsReplyParams(String sid,
			String cid, long nid, String message) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "News");
		params.put("v", "2");
		params.put("op", "post");
		params.put("sid", sid);
		params.put("message", message);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("nid", nid + "");
		// cid is only sent when it is non-empty. Otherwise the key is left out of the map
		// entirely.
		if (!StringUtils.isEmpty(cid)) {
			params.put("cid", cid + "");
		}
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getRegionsParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "Wiki");
		params.put("v", "2");
		params.put("op", "regions");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 获取我发布的百科列表
	 */
	public final Map<String, String> getPublishedWikiParams(int page,
			int size) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "MyWiki");
		params.put("v", "2");
		params.put("op", "publishedWiki");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("page", page + "");
		params.put("size", size + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getRegisterParams(
			String invitationCode, String password, String mobileNumber) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "Register");
		params.put("v", "2");
		params.put("op", "register");
		params.put("sid", AppConfig.appCode);
		params.put("code", invitationCode);
		params.put("password", password);
		params.put("mobile", mobileNumber);
		// "device", "version" and "token" are fixed constants, not values read from the device.
		params.put("device", "3");
		params.put("version", "3");
		params.put("token", "1");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getParenthoodListParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "UserProfile");
		params.put("v", "2");
		params.put("op", "getParentHoods");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getQuitClassParams(long cid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "Class");
		params.put("v", "2");
		params.put("op", "quit");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("cid", cid + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * The activity id is sent under the key "id". The uid is read once into a local and then put
	 * into the map.
	 */
	public final Map<String, String> getQuitEventParams(int aid) {
		HashMap<String, String> params = new HashMap<String, String>();
		long uid = PreferenceStore.getInstance().getUidLong();
		params.put("ac", "Event");
		params.put("v", "2");
		params.put("op", "quit");
		params.put("uid", uid + "");
		params.put("sid", AppConfig.appCode);
		params.put("id", "" + aid);
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getOverturnSchoolListParams(
			int region) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "FlippedClassroom");
		params.put("v", "2");
		params.put("op", "schools");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("region", region + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getOverturnSubjectListParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "FlippedClassroom");
		params.put("v", "2");
		params.put("op", "myCourses");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * The school, grade and course ids are sent as given. No range check is done here.
	 */
	public final Map<String, String> getOverturnClassListParams(
			long school, long grade, long course) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "FlippedClassroom");
		params.put("v", "2");
		params.put("op", "videos");
		params.put("sid", AppConfig.appCode);
		params.put("school", school + "");
		params.put("grade", grade + "");
		params.put("course", course + "");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getOverturnClassDetailParams(
			long vid, int page) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "FlippedClassroom");
		params.put("v", "2");
		params.put("op", "view");
		params.put("sid", AppConfig.appCode);
		params.put("vid", vid + "");
		params.put("page", page + "");
		// The page size here comes from the R.string.size resource, not from an argument as in the
		// other list builders. This needs MainApplication's context to be available when the map
		// is built.
		params.put("size", MainApplication.getAppContext()
				.getString(R.string.size));
		params.put("width", PreferenceStore.getInstance().getTaskWidth() + "");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getOtherSchools(String keyword,
			int page, int size, int city) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "OtherSchool");
		params.put("v", "2");
		params.put("op", "search");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("keyword", keyword);
		params.put("page", page + "");
		params.put("size", size + "");
		params.put("city", city + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getRegions() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "OtherSchool");
		params.put("v", "2");
		params.put("op", "regions");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * The argument named uid is the school being removed and goes under "school". The logged-in
	 * user's uid goes under "uid".
	 */
	public final Map<String, String> getRemoveOtherSchoolFavorite(
			String uid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "OtherSchool");
		params.put("v", "2");
		params.put("op", "remove");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("school", uid);
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getQRCodeParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "Parenthood");
		params.put("v", "2");
		params.put("op", "code");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * rid is sent as "contact" and the op argument goes under "school". The "op" key is always
	 * "contact".
	 */
	public final Map<String, String> getQRCode(long rid, String op) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "QRCode");
		params.put("v", "2");
		params.put("op", "contact");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("contact", rid + "");
		params.put("school", op);
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * Unlike most builders, "uid" here is the argument and not the stored login uid.
	 */
	public final Map<String, String> getRemoveClassMemberParams(
			long cid, long uid, long rid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "Class");
		params.put("v", "2");
		params.put("op", "remove");
		params.put("sid", AppConfig.appCode);
		params.put("cid", cid + "");
		params.put("uid", uid + "");
		params.put("rid", rid + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * The caller supplies "ac" and "op" directly. The third argument is sent under "msgid", and no
	 * "v" or user uid is included.
	 */
	public final Map<String, String> getRecParams(String op,
			String url, long uid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", op);
		params.put("op", url);
		params.put("msgid", uid + "");
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * pid is sent under the key "number".
	 */
	public final Map<String, String> getPhysicalListParams(long cid,
			int page, int size, long pid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "Physical");
		params.put("v", "2");
		params.put("op", "scores");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("cid", cid + "");
		params.put("page", page + "");
		params.put("size", size + "");
		params.put("number", pid + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * id is sent under "pid" and number under "number".
	 */
	public final Map<String, String> getPhysicalDetail(long cid,
			long id, long number) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "Physical");
		params.put("v", "2");
		params.put("op", "score");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("cid", cid + "");
		params.put("pid", id + "");
		params.put("number", number + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * Sends no uid and no "v", only the given rid with "sid" and "app".
	 */
	public final Map<String, String> getQuestionParams(long rid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "Eduinspector");
		params.put("op", "view");
		params.put("rid", rid + "");
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * Builds a multipart body for a "ClassThread" comment. Every text part is encoded as UTF-8, so
	 * names and messages outside ASCII keep their characters. The sender's uid and real name are
	 * read from PreferenceStore here rather than passed in.
	 */
	public final MultipartEntity getReplyClassNewsParams(String text,
			String pid, long tid, String cid, String voice, String pic) {
		String name = PreferenceStore.getInstance().getRealName();
		long uid = PreferenceStore.getInstance().getUidLong();
		MultipartEntity m = new MultipartEntity();
		try {
			m.addPart("sid",
					new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
			m.addPart("app",
					new StringBody(AppInfo.getAppParam(), Charset.forName("UTF-8")));
			m.addPart("ac", new StringBody("ClassThread",
					Charset.forName("UTF-8")));
			m.addPart("op",
					new StringBody("comment", Charset.forName("UTF-8")));
			m.addPart("uid", new StringBody(uid + "", Charset.forName("UTF-8")));
			m.addPart("cid", new StringBody(cid, Charset.forName("UTF-8")));
			m.addPart("username",
					new StringBody(name, Charset.forName("UTF-8")));
			m.addPart("message",
					new StringBody(text, Charset.forName("UTF-8")));
			m.addPart("tid", new StringBody(tid + "", Charset.forName("UTF-8")));
			// pid, pic and voice are optional. A part is only added when StringUtils.isEmpty
			// reports its value non-empty, so a missing value leaves the part out instead of
			// sending it empty.
			if (!StringUtils.isEmpty(pid)) {
				m.addPart("pid", new StringBody(pid, Charset.forName("UTF-8")));
			}
			if (!StringUtils.isEmpty(pic)) {
				// Only the path is stored here. FileBody opens the file when the entity is written
				// out, so the file at this path must still exist when the request is sent.
				FileBody fileBody = new FileBody(new File(pic),
						"image/png");
				m.addPart("png0", fileBody);
			}
			if (!StringUtils.isEmpty(voice)) {
				FileBody fileBody = new FileBody(new File(voice),
						"audio/*");
				m.addPart("amr0", fileBody);
			}
		} catch (Exception e) {
		}
		// If any addPart call throws, the entity is still returned with only the parts added
		// before the failure.
		return m;
	}

	/**
	 * Same layout as getReplyClassNewsParams, except for "ac" and an extra "v" part. Changes to
	 * the shared parts must be made in both builders.
	 */
	public final MultipartEntity getReplyClassThreadParams(String text,
			String pid, long tid, String cid, String voice, String pic) {
		String name = PreferenceStore.getInstance().getRealName();
		long uid = PreferenceStore.getInstance().getUidLong();
		MultipartEntity m = new MultipartEntity();
		try {
			m.addPart("sid",
					new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
			m.addPart("app",
					new StringBody(AppInfo.getAppParam(), Charset.forName("UTF-8")));
			m.addPart("ac", new StringBody("ClassForumThread",
					Charset.forName("UTF-8")));
			// Of the two multipart builders, only this one sends a version part.
			m.addPart("v", new StringBody("1", Charset.forName("UTF-8")));
			m.addPart("op",
					new StringBody("comment", Charset.forName("UTF-8")));
			m.addPart("uid", new StringBody(uid + "", Charset.forName("UTF-8")));
			m.addPart("cid", new StringBody(cid, Charset.forName("UTF-8")));
			m.addPart("username",
					new StringBody(name, Charset.forName("UTF-8")));
			m.addPart("message",
					new StringBody(text, Charset.forName("UTF-8")));
			m.addPart("tid", new StringBody(tid + "", Charset.forName("UTF-8")));
			if (!StringUtils.isEmpty(pid)) {
				m.addPart("pid", new StringBody(pid, Charset.forName("UTF-8")));
			}
			if (!StringUtils.isEmpty(pic)) {
				FileBody fileBody = new FileBody(new File(pic),
						"image/png");
				m.addPart("png0", fileBody);
			}
			if (!StringUtils.isEmpty(voice)) {
				FileBody fileBody = new FileBody(new File(voice),
						"audio/*");
				m.addPart("amr0", fileBody);
			}
		} catch (Exception e) {
		}
		return m;
	}

}
