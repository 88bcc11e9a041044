package com.belsatra.weixiao6351.controller.params;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.media.VoicePlayer;
import com.belsatra.weixiao6351.controller.utils.AppInfo;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

// Builds the request parameter maps and multipart bodies for API calls,
// covering homework, circles, wiki and profile requests.
public final class ApiParams {

	/**
	 * Builds the homework list request, with op chosen by role. A student always gets items. A
	 * teacher gets mine for tabId 0 and items for tabId 1.
	 */
	public final Map<String, String> getTasksParams(int tabId, long cid, int pageNum, int size) {
		Map<String, String> params = new HashMap<String, String>();
		long uid = PreferenceStore.getInstance().getUidLong();

		params.put("v", "3");
		params.put("sid", AppConfig.appCode);
		params.put("page", pageNum + "");
		params.put("size", size + "");
		params.put("uid", uid + "");
		params.put("cid", cid +"");
		Boolean isStudent = AppNavigator.isStudentRole();
		if(isStudent){
			params.put("ac", "Homework");
			params.put("op", "items");
		}else{
			params.put("ac", "HomeworkTeacher");
			if(tabId == 0){
				params.put("op", "mine");
			}else if(tabId == 1){
				params.put("op", "items");
			}
		}


		params.put("app", AppInfo.getAppParam());

		return params;
	}

	public final Map<String, String> getTeacherCircle(String op, long cid, int page, int size) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "CircleTeacher");
		params.put("v", "3");
		params.put("op", op);
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong()+"");
		params.put("cid", cid+"");
		params.put("page", page + "");
		params.put("size", size + "");
		// last is the stored id of the latest circle message, read each time the map is built.
		params.put("last", SettingStore.getInstance().getLastCircleMessageId() + "");

		params.put("app", AppInfo.getAppParam());

		return params;
	}

	public final Map<String, String> getTeacherParams(long tid, int page, int size) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Wiki");
		params.put("v", "2");
		params.put("op", "teacher");
		params.put("sid", AppConfig.appCode);
		params.put("tid", tid + "");
		params.put("uid", PreferenceStore.getInstance().getUidLong()+"");
		params.put("page", String.valueOf(page));
		params.put("size", String.valueOf(size));

		params.put("app", AppInfo.getAppParam());

		return params;
	}

	public final Map<String, String> getTeachersParams(long cid, long last) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "School");
		params.put("v", "2");
		params.put("op", "teachers");
		params.put("sid", AppConfig.appCode);
		params.put("cid", cid + "");
		params.put("uid", last + "");
		// Page 0 with size 10000 asks for the whole teacher list in one response.
		params.put("page", "0");
		params.put("size", "10000");

		params.put("app", AppInfo.getAppParam());

		return params;
	}

	public final Map<String, String> getThreadHistoryParams(long cid, long tid) {
		long uid = PreferenceStore.getInstance().getUidLong();
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "ThreadHistory");
		params.put("v", "2");
		params.put("op", "viewList");

		params.put("sid", AppConfig.appCode);
		params.put("cid", cid + "");
		params.put("uid", uid + "");
		params.put("tid", tid + "");
		params.put("app", AppInfo.getAppParam());

		return params;
	}

	public final Map<String, String> getTitles() {
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Profile");
		params.put("v", "2");
		params.put("op", "getTitles");

		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppParam());

		return params;
	}
	
	/**
	 * cid arrives as a string and is sent unchanged. page, size and number are sent as decimal
	 * text.
	 */
	public final Map<String, String> getTotalScoreList(String cid, int page, int size, long number) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "GrowingSpace");
		params.put("v", "2");
		params.put("op", "exams");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("cid", cid);
		params.put("page", page+"");
		params.put("size", size + "");
		params.put("number", number + "");
		params.put("app", AppInfo.getAppParam());

		return params;
	}
	
	/**
	 * uid comes from the caller, not from PreferenceStore.
	 */
	public final Map<String, String> getUnansweredQuestionsParams(long uid,int page,int size) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "SchoolInspector");
		params.put("v", "2");
		params.put("op", "unansweredQuestions");

		params.put("sid", AppConfig.appCode);
		params.put("uid", uid + "");
		params.put("page", page+"");
		params.put("size", size+"");
		params.put("app", AppInfo.getAppParam());

		return params;
	}

	public final Map<String, String> getUnbind2ServerParams() {
		Map<String, String> params = new HashMap<String, String>();
		long uid = PreferenceStore.getInstance().getUidLong();
		// Here cid is the push service user id kept in preferences and sent as a string, not a
		// class id.
		String cid = PreferenceStore.getInstance().getPushUserId();
		params.put("ac", "PushService");
		params.put("op", "unbind");
		params.put("sid", AppConfig.appCode);
		params.put("uid", uid + "");
		params.put("cid", cid);
		params.put("app", AppInfo.getAppParam());

		return params;
	}

	/**
	 * child carries the given student uid, while uid is the logged-in user from PreferenceStore.
	 */
	public final Map<String, String> getUnbindParams(long studentuid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Parenthood");
		params.put("v", "2");
		params.put("op", "remove");
		params.put("child", studentuid + "");
		params.put("sid", AppConfig.appCode);
		// 用户id
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * uidLastsJson is sent as-is under lasts. This builder neither parses nor checks it.
	 */
	public final Map<String, String> getUnreadArticleCountParams(String uidLastsJson) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "SchoolSubscription");
		params.put("v", "2");
		params.put("op", "unreadArticleCount");
		params.put("lasts", uidLastsJson);
		params.put("sid", AppConfig.appCode);
		// 用户id
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getUnreadMsgCountParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Message");
		params.put("v", "1");
		params.put("op", "count");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppParam());
		return params;
	}
	
	/**
	 * uid comes from the caller. Every profile field is put even when null, unlike the user
	 * profile update, which skips nulls.
	 */
	public final Map<String, String> getUpdateEduinProfileParams(long uid,
			String tel, String email, String job, String company, String duty) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "SchoolInspector");
		params.put("v", "2");
		params.put("op", "updateProfile");

		params.put("sid", AppConfig.appCode);
		params.put("uid", uid + "");
		params.put("tel", tel);
		params.put("email", email);
		params.put("job", job);
		params.put("company", company);
		params.put("duty", duty);
		params.put("app", AppInfo.getAppParam());
		
		return params;
	}

	public final Map<String, String> getUpdateEduinSingleProfileParams(long uid,String coloum,String value) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "SchoolInspector");
		params.put("v", "2");
		params.put("op", "updateProfile");

		params.put("sid", AppConfig.appCode);
		params.put("uid", uid + "");
		// coloum is used as the key itself. A coloum equal to sid or uid replaces that value, and
		// app is always written last.
		params.put(coloum, value);
		params.put("app", AppInfo.getAppParam());
		
		return params;
	}
	
	/**
	 * Builds a partial profile update. Passing -1 for every int and null for every string sends
	 * only the fixed keys ac, v, op, uid, sid and app.
	 */
	public final Map<String, String> getUpdateProfileParams(int sex, String blood, String name,int birthyear, int birthmonth, int birthday, String birthprovince, String birthcity, String resideprovince, String residecity, String spacenote,String studentid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Profile");
		params.put("v", "2");
		params.put("op", "update");

		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", AppConfig.appCode);
		// Fields passed as -1 or null are left unchanged
		if (sex != -1) {
			params.put("sex", "" + sex);
		}
		if (blood != null) {
			params.put("blood", blood);
		}
		// 用户名称
		if (name != null) {
			params.put("name", name);
		}
		if (birthyear != -1) {
			params.put("birthyear", birthyear + "");
		}
		if (birthmonth != -1) {
			params.put("birthmonth", "" + birthmonth);
		}
		if (birthday != -1) {
			params.put("birthday", birthday + "");
		}
		if (birthprovince != null) {
			params.put("birthprovince", birthprovince);
		}
		if (birthcity != null) {
			params.put("birthcity", birthcity);

		}
		if (resideprovince != null) {
			params.put("resideprovince", resideprovince);
		}

		if (residecity != null) {
			params.put("residecity", residecity);
		}
		if (spacenote != null) {
			params.put("spacenote", spacenote);
		}
		if(studentid != null){
			params.put("studentid", studentid);
		}

		params.put("app", AppInfo.getAppParam());
		
		return params;
	}

	public final Map<String, String> getUpdateProfileParams(String type, String value) {
		Map<String, String> params = new HashMap<>();
		params.put("ac", "Profile");
		params.put("v", "2");
		params.put("op", "update");

		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", AppConfig.appCode);
		
		// The caller's type becomes the key itself. It is put after uid and sid, so a type equal
		// to either replaces that value. app is put last, so it always holds the AppInfo value.
		params.put(type, value);
		
		params.put("app", AppInfo.getAppParam());
		
		return params;
	}

	/**
	 * Builds the multipart body for a circle post with optional images. Every text part is encoded
	 * as UTF-8. A null filePaths sends text only, and cids is added only when it is non-null. If
	 * building any part throws, the exception is printed and the entity is returned with only the
	 * parts added before it.
	 */
	public final MultipartEntity getUpdateStatusParams(String message, String[] filePaths,int privilege,String cids) {
		long uid = PreferenceStore.getInstance().getUidLong();
		MultipartEntity multipartEntity = new MultipartEntity();
		try {
			multipartEntity.addPart("sid",new StringBody(AppConfig.appCode,Charset.forName("UTF-8")));
			multipartEntity.addPart("app", new StringBody(AppInfo.getAppParam(),Charset.forName("UTF-8")));
			multipartEntity.addPart("ac",new StringBody("Circle",Charset.forName("UTF-8")));
			multipartEntity.addPart("v",new StringBody("2",Charset.forName("UTF-8")));
			multipartEntity.addPart("op", new StringBody("post",Charset.forName("UTF-8")));
			multipartEntity.addPart("uid", new StringBody(uid+"",Charset.forName("UTF-8")));
			multipartEntity.addPart("message",new StringBody(message,Charset.forName("UTF-8")));
			multipartEntity.addPart("privilege", new StringBody(privilege+"",Charset.forName("UTF-8")));
			if(cids != null) multipartEntity.addPart("cids", new StringBody(cids,Charset.forName("UTF-8")));
			if (filePaths != null) {
				// Image parts are named from the array index, so three paths give png0, png1 and
				// png2. Each is labelled image/png whatever its file type.
				for (int i = 0; i < filePaths.length; i++) {
					File file = new File(filePaths[i]);
					FileBody fileBody = new FileBody(file, "image/png");
					multipartEntity.addPart("png" + i, fileBody);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return multipartEntity;
	}
	
	/**
	 * Same post request as the multipart version, but sends a share link instead of image files.
	 * cids is added only when non-null.
	 */
	public final Map<String, String> getUpdateStatusShareUrlParams(String message, String shareUrl,int privilege, String cids) {
		Map<String, String> params = new HashMap<String, String>();
		long uid = PreferenceStore.getInstance().getUidLong();
		params.put("ac", "Circle");
		params.put("v", "2");
		params.put("op", "post");

		params.put("sid", AppConfig.appCode);
		params.put("message", message);
		params.put("shareUrl", shareUrl);
		params.put("privilege", privilege+"");
		if(cids != null) params.put("cids", cids);
		params.put("uid", uid+"");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getUpdateUnreadMsgCountParams(long fuid, long last) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Message");
		params.put("v", "1");
		params.put("op", "update");

		params.put("friend", fuid + " ");
		params.put("last", last + "");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppParam());

		return params;
	}

	/**
	 * Builds the multipart body that sends a file in a chat message. Only
	 * UnsupportedEncodingException is caught; it is printed and the partly built entity is
	 * returned.
	 */
	public final MultipartEntity getUploadEntity(long uid, long friendId, int type, long msgid,
			String filePath) {
		MultipartEntity multipartEntity = new MultipartEntity();

		try {
			multipartEntity.addPart("ac", new StringBody("Message",Charset.forName("UTF-8")));
			multipartEntity.addPart("app",new StringBody(AppInfo.getAppParam(),Charset.forName("UTF-8")));
			multipartEntity.addPart("v", new StringBody("1",Charset.forName("UTF-8")));
			multipartEntity.addPart("op", new StringBody("send2",Charset.forName("UTF-8")));
			multipartEntity.addPart("uid", new StringBody(String.valueOf(uid),Charset.forName("UTF-8")));
			multipartEntity.addPart("fuid",new StringBody(String.valueOf(friendId),Charset.forName("UTF-8")));
			multipartEntity.addPart("type", new StringBody(String.valueOf(type),Charset.forName("UTF-8")));
			multipartEntity.addPart("sid", new StringBody(AppConfig.appCode,Charset.forName("UTF-8")));
			multipartEntity.addPart("msgid", new StringBody(String.valueOf(msgid),Charset.forName("UTF-8")));
			
			FileBody fileBody = null;
			File file = new File(filePath);
			// type 2 is a voice message, type 1 an image
			if (type == 2) {
				// The size part carries the clip length in seconds as reported by VoicePlayer, so
				// a 5-second recording sends size "5".
				int second = VoicePlayer.getAudioSeconds(filePath);
				multipartEntity.addPart("size", new StringBody(String.valueOf(second),Charset.forName("UTF-8")));
				fileBody = new FileBody(file, "audio/*");
			} else if (type == 1) {
				fileBody = new FileBody(file, "image/png");
			}
			// A type other than 1 or 2 leaves fileBody null, so the request goes out with no file
			// part.
			if (fileBody != null) {
				multipartEntity.addPart("file", fileBody);
			}
		} catch (UnsupportedEncodingException e) {
			System.out.println(e.getMessage());
		}

		return multipartEntity;
	}

	public final Map<String, String> getUserCircleParams(long uid, int page, int size) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Circle");
		params.put("v", "2");
		
		long userId = PreferenceStore.getInstance().getUidLong();
		// Viewing one's own circle sends op mine and no other key. Any other uid sends op other
		// with that uid, while the uid key always stays the logged-in user.
		if (uid == userId) {
			params.put("op", "mine");
		} else {
			params.put("op", "other");
			params.put("other", uid + "");
		}
		
		params.put("sid", AppConfig.appCode);
		params.put("uid", userId + "");
		params.put("page", page + "");
		params.put("size", size + "");
		// Same stored last-message id as the teacher circle request, read at call time.
		params.put("last", SettingStore.getInstance().getLastCircleMessageId() + "");

		params.put("app", AppInfo.getAppParam());

		return params;
	}

	public final Map<String, String> getUserKey() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Login");
		params.put("v", "2");
		params.put("op", "token");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}
	
	public final Map<String, String> getVerifyCodeParams(String mobile) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Register");
		params.put("v", "2");
		params.put("op", "code");
		params.put("sid", AppConfig.appCode);
		params.put("mobile", mobile);
		params.put("app", AppInfo.getAppParam());
		return params;
	}
	
	public final Map<String, String> getVerifyPhoneNumberParams(String mobile, String code) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Register");
		params.put("v", "2");
		params.put("op", "verify");
		params.put("sid", AppConfig.appCode);
		params.put("mobile", mobile);
		params.put("code", code);
		params.put("app", AppInfo.getAppParam());
		return params;
	}
	
	public final Map<String, String> getViewArticle(int aid, int width) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "SchoolSubscription");
		params.put("v", "2");
		params.put("op", "viewArticle");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("aid", aid + "");
		params.put("width", width+"");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getViewFriendProfileParams(long friendGroupId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Friend");
		params.put("op", "viewFriendProfile");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("fuid", friendGroupId + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * The lowercase "wiki" builders send no v key and take sid and uid as given by the caller
	 * instead of reading stored values. Here kid is sent under the key tid.
	 */
	public final Map<String, String> getWikiEntityParams(String op, String sid, String uid,
			String kid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "wiki");
		params.put("op", op);
		params.put("sid", sid);
		params.put("uid", uid);
		params.put("tid", kid);
		params.put("app", AppInfo.getAppParam());

		return params;
	}

	public final Map<String, String> getWikiFollowListParams(String op, String sid, String uid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "wiki");
		params.put("op", op);
		params.put("sid", sid);
		params.put("uid", uid);
		params.put("app", AppInfo.getAppParam());

		return params;
	}

	/**
	 * Unlike the other lowercase wiki builders, sid here is always AppConfig.appCode, not a caller
	 * argument.
	 */
	public final Map<String, String> getWikiFollowParams(String op, String uid, String subuid) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "wiki");
		params.put("op", op);
		params.put("uid", uid);
		params.put("subuid", subuid);
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getWikiItemCommentsParams(int page, String kid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Wiki");
		params.put("v", "2");
		params.put("op", "wikiItemComments");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("kid", kid);
		
		params.put("page", page + "");
		// The page size comes from the size string resource, not from a caller argument.
		params.put("size",MainApplication.getAppContext().getString(R.string.size));
		
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getWikiItemParams(String kid) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Wiki");
		params.put("v", "2");
		params.put("op", "wikiItem");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("kid", kid);
		// width is the task width stored in PreferenceStore, read when the map is built.
		params.put("width", PreferenceStore.getInstance().getTaskWidth() + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * Filter strings are put as given, so a null filter stays in the map as a null entry. The
	 * profile update instead leaves such fields out.
	 */
	public final Map<String, String> getWikiItemsParams(int page, int size, String categoryId,String courseId, String gradeId, String keyword) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Wiki");
		params.put("v", "2");
		params.put("op", "wikiItems");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("page", page + "");
		params.put("size", size + "");
		params.put("category", categoryId);
		params.put("course", courseId);
		params.put("grade", gradeId);
		params.put("keyword", keyword);
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getWikiListParams(String op, String sid, String uid,
			int page, int size) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "wiki");
		params.put("op", op);
		params.put("sid", sid);
		params.put("uid", uid);
		params.put("page", String.valueOf(page));
		params.put("size", String.valueOf(size));
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * last is passed by the caller, unlike the circle requests, which read it from SettingStore.
	 */
	public final Map<String, String> getWikiMainParams(long last) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Wiki");
		params.put("v", "2");
		params.put("op", "home");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("last", last + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * school is sent as a separate key alongside sid, which is always AppConfig.appCode.
	 */
	public final Map<String, String> getYearListParams(long school) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "FlippedClassroom");
		params.put("v", "2");
		params.put("op", "grades");
		params.put("school", school + "");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * uid comes from the caller, not from PreferenceStore.
	 */
	public final Map<String, String> getYeargradeParams(long uid) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Class");
		params.put("v", "2");
		params.put("op", "getYeargrade");

		params.put("sid", AppConfig.appCode);
		params.put("uid", uid + "");
		params.put("app", AppInfo.getAppParam());

		return params;
	}
}
