package com.belsatra.weixiao6351.controller.params;

import android.text.TextUtils;
import com.belsatra.weixiao6351.controller.utils.AppInfo;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

import java.io.File;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

/**
 * Builds the request parameters for each server call. Every set carries ac, v, op, sid from
 * AppConfig.appCode, uid of the stored user and app from AppInfo. Each call returns a new map or
 * entity, so the caller owns it and may change it. Plain maps keep no order, so the put order
 * carries no meaning there.
 */
public final class ApiParams {

	public final Map<String, String> getagreeClassMessageParams(long appId, int agree) {
		// The uid is read from PreferenceStore at call time, so the map carries whatever id is
		// stored at that moment.
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Class");
		params.put("v", "2");
		params.put("op", "audit");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		// Joining a long to "" gives its decimal text, e.g. appId 1024 becomes "1024".
		params.put("appId", "" + appId);
		params.put("agree", "" + agree);
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * 作业完成情况详情
	 */
	public final Map<String, String> homeworkCompletionParams(long tid, long cid, int state) {
		// The state value goes to the server unchanged. HomeworkTeacher calls use v 3, unlike the
		// v 2 used by the Class and GroupChat calls.
		HashMap<String, String> homeworkCompletionParams = new HashMap<String, String>();
		homeworkCompletionParams.put("v", "3");
		homeworkCompletionParams.put("ac", "HomeworkTeacher");
		homeworkCompletionParams.put("op", "students");
		homeworkCompletionParams.put("sid", AppConfig.appCode);
		homeworkCompletionParams.put("cid", cid + "");
		homeworkCompletionParams.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		homeworkCompletionParams.put("tid", tid + "");
		homeworkCompletionParams.put("app", AppInfo.getAppName());
		homeworkCompletionParams.put("state", state + "");
		return homeworkCompletionParams;
	}

	/**
	 * 作业完成情况的拍照详情和缩略图
	 */
	public final Map<String, String> homeworkThumbnailsParams(long tid, long cid, long number) {
		// Same module as homeworkCompletionParams but with op viewFinished, and number takes the
		// place of state.
		HashMap<String, String> homeworkCompletionParams = new HashMap<String, String>();
		homeworkCompletionParams.put("v", "3");
		homeworkCompletionParams.put("ac", "HomeworkTeacher");
		homeworkCompletionParams.put("op", "viewFinished");
		homeworkCompletionParams.put("sid", AppConfig.appCode);
		homeworkCompletionParams.put("cid", cid + "");
		homeworkCompletionParams.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		homeworkCompletionParams.put("tid", tid + "");
		homeworkCompletionParams.put("app", AppInfo.getAppName());
		homeworkCompletionParams.put("number", number + "");
		return homeworkCompletionParams;
	}

	public final Map<String, String> initPhoneNum(String mobile, String code) {
		// mobile and code are passed through with no check here.
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Profile");
		params.put("v", "2");
		params.put("op", "setMobile");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("mobile", mobile);
		params.put("code", code);
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * 搜索其他校
	 */
	public final Map<String, String> instanceSearch(String keyWord) {
		// The keyword goes in as given; no trimming or encoding is done here.
		Map<String, String> searchInstanceParams = new HashMap<String, String>();
		searchInstanceParams.put("ac", "OtherSchool");
		searchInstanceParams.put("v", "2");
		searchInstanceParams.put("op", "instance");
		searchInstanceParams.put("sid", AppConfig.appCode);
		searchInstanceParams.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		searchInstanceParams.put("keyword", keyWord);
		searchInstanceParams.put("app", AppInfo.getAppName());
		return searchInstanceParams;
	}

	/**
	 * 邀请入群，members 为 uid 列表
	 */
	public final Map<String, String> inviteToGroupChat(long gid, String members) {
		// members is put in as one string; this method neither splits nor checks it.
		Map<String, String> sendGroupChatParams = new HashMap<String, String>();
		sendGroupChatParams.put("ac", "GroupChat");
		sendGroupChatParams.put("v", "2");
		sendGroupChatParams.put("op", "invite");
		sendGroupChatParams.put("sid", AppConfig.appCode);
		sendGroupChatParams.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		sendGroupChatParams.put("gid", gid + "");
		sendGroupChatParams.put("members", members);
		sendGroupChatParams.put("app", AppInfo.getAppName());
		return sendGroupChatParams;
	}

	/**
	 * 好友点赞
	 */
	public final Map<String, String> loveClassCircleParams(long untreatedClassCircleId) {
		// The circle post id travels under key tid.
		Map<String, String> loveClassCircleParams = new HashMap<String, String>();
		loveClassCircleParams.put("ac", "Circle");
		loveClassCircleParams.put("v", "2");
		loveClassCircleParams.put("op", "love");
		loveClassCircleParams.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		loveClassCircleParams.put("sid", AppConfig.appCode);
		loveClassCircleParams.put("tid", untreatedClassCircleId + "");
		loveClassCircleParams.put("app", AppInfo.getAppName());
		return loveClassCircleParams;
	}

	/**
	 * 扫一扫解析二维码
	 */
	public final Map<String, String> parseQRCode(String qrCodePath, String sign, long timeStamp) {
		Map<String, String> parseQRCode = new HashMap<String, String>();

		parseQRCode.put("ac", "QRCode");
		parseQRCode.put("v", "2");
		parseQRCode.put("op", "parse");
		parseQRCode.put("sid", AppConfig.appCode);
		parseQRCode.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		// The scanned content goes under key code, together with the caller's sign and timestamp.
		// The timestamp is sent as decimal text, e.g. 1500000000 becomes "1500000000".
		parseQRCode.put("code", qrCodePath);
		parseQRCode.put("sign", sign);
		parseQRCode.put("timestamp", timeStamp + "");
		parseQRCode.put("app", AppInfo.getAppName());
		return parseQRCode;
	}

	/**
	 * 退出单个群
	 */
	public final Map<String, String> quitGroup(long gid) {
		Map<String, String> sendGroupChatParams = new HashMap<String, String>();
		sendGroupChatParams.put("ac", "GroupChat");
		sendGroupChatParams.put("v", "2");
		sendGroupChatParams.put("op", "leave");
		sendGroupChatParams.put("sid", AppConfig.appCode);
		sendGroupChatParams.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		sendGroupChatParams.put("gid", gid + "");
		sendGroupChatParams.put("app", AppInfo.getAppName());
		return sendGroupChatParams;
	}

	/**
	 * 已读群消息
	 */
	public final Map<String, String> readGroupMessageParams(long gid, long msgIdLong) {
		Map<String, String> readGroupMessageParams = new HashMap<String, String>();
		readGroupMessageParams.put("ac", "GroupChat");
		readGroupMessageParams.put("v", "2");
		readGroupMessageParams.put("op", "read");
		readGroupMessageParams.put("gid", gid + "");
		// The id of the last message read goes under key last.
		readGroupMessageParams.put("last", msgIdLong + "");
		readGroupMessageParams.put("sid", AppConfig.appCode);
		readGroupMessageParams.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		readGroupMessageParams.put("app", AppInfo.getAppName());
		return readGroupMessageParams;
	}

	public final Map<String, String> receiveGroupChatParams() {
		// Carries no gid, only the fields common to every call.
		Map<String, String> sendGroupChatParams = new HashMap<String, String>();
		sendGroupChatParams.put("ac", "GroupChat");
		sendGroupChatParams.put("v", "2");
		sendGroupChatParams.put("op", "receive");
		sendGroupChatParams.put("sid", AppConfig.appCode);
		sendGroupChatParams.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		sendGroupChatParams.put("app", AppInfo.getAppName());
		return sendGroupChatParams;
	}

	public final Map<String, String> removeFromFootprint(long cid, long path) {
		Map<String, String> cancelFavouriteFootPrintParams = new HashMap<String, String>();
		cancelFavouriteFootPrintParams.put("ac", "GrowingPath");
		// GrowingPath uses v 3; path is sent as decimal text under key path.
		cancelFavouriteFootPrintParams.put("v", "3");
		cancelFavouriteFootPrintParams.put("op", "cancel");
		cancelFavouriteFootPrintParams.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		cancelFavouriteFootPrintParams.put("sid", AppConfig.appCode);
		cancelFavouriteFootPrintParams.put("cid", cid + "");
		cancelFavouriteFootPrintParams.put("path", path + "");
		cancelFavouriteFootPrintParams.put("app", AppInfo.getAppName());
		return cancelFavouriteFootPrintParams;
	}

	/**
	 * 踢出群
	 */
	public final Map<String, String> removeFromGroupChat(long gid, long uid) {
		Map<String, String> sendGroupChatParams = new HashMap<String, String>();
		sendGroupChatParams.put("ac", "GroupChat");
		sendGroupChatParams.put("v", "2");
		sendGroupChatParams.put("op", "remove");
		sendGroupChatParams.put("sid", AppConfig.appCode);
		sendGroupChatParams.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		sendGroupChatParams.put("gid", gid + "");
		// The removed member's id goes under member, so it does not replace uid, which stays the
		// current user.
		sendGroupChatParams.put("member", uid + "");
		sendGroupChatParams.put("app", AppInfo.getAppName());
		return sendGroupChatParams;
	}

	public final Map<String, String> resetPhoneNum(String mobile, String password, String code) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Profile");
		params.put("v", "2");
		params.put("op", "resetMobile");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("mobile", mobile);
		// The password is put in the map as given; no hashing happens here.
		params.put("password", password);
		params.put("code", code);
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * 班级圈评论，pid 为空时不传
	 */
	public final Map<String, String> sendClassCircleReplyParams(long untreatedClassCircleId, String pid, String comment) {
		Map<String, String> sendClassCircleParams = new HashMap<String, String>();
		sendClassCircleParams.put("ac", "Circle");
		sendClassCircleParams.put("v", "2");
		sendClassCircleParams.put("op", "comment");
		sendClassCircleParams.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		sendClassCircleParams.put("sid", AppConfig.appCode);
		sendClassCircleParams.put("tid", untreatedClassCircleId + "");
		sendClassCircleParams.put("message", comment);
		if (!StringUtils.isEmpty(pid)) {
			sendClassCircleParams.put("pid", pid);
		}
		sendClassCircleParams.put("app", AppInfo.getAppName());
		return sendClassCircleParams;
	}

	/**
	 * 发校内新闻
	 */
	public final MultipartEntity sendSchoolNews(String subject, String text, String[] postFile, String originator, int allowComment) {
		// Every text part is encoded as UTF-8 so Chinese subject and message text keep their
		// characters. Parts appear in the body in the order they are added.
		MultipartEntity multipartEntity = new MultipartEntity();
		try {
			multipartEntity.addPart("ac", new StringBody("News", Charset.forName("UTF-8")));
			multipartEntity.addPart("v", new StringBody("2", Charset.forName("UTF-8")));
			multipartEntity.addPart("op", new StringBody("postNews", Charset.forName("UTF-8")));
			multipartEntity.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
			multipartEntity.addPart("app", new StringBody(AppInfo.getAppName(), Charset.forName("UTF-8")));

			multipartEntity.addPart("uid", new StringBody(PreferenceStore.getInstance().getUidLong() + "", Charset.forName("UTF-8")));
			// type is fixed at 1 for this news post.
			multipartEntity.addPart("type", new StringBody("1", Charset.forName("UTF-8")));
			multipartEntity.addPart("name", new StringBody(originator, Charset.forName("UTF-8")));
			multipartEntity.addPart("subject", new StringBody(subject, Charset.forName("UTF-8")));
			multipartEntity.addPart("message", new StringBody(text, Charset.forName("UTF-8")));
			// allowComment is sent as decimal text under iscomment.
			multipartEntity.addPart("iscomment", new StringBody(allowComment + "", Charset.forName("UTF-8")));
			if (postFile != null) {
				// File parts are named by array index, so three paths give png0, png1 and png2.
				// Each part is declared image/png whatever the file holds. A null array adds no
				// file parts.
				for (int i = 0; i < postFile.length; i++) {
					File file = new File(postFile[i]);
					FileBody image = new FileBody(file, "image/png");
					multipartEntity.addPart("png" + i, image);
				}
			}
		} catch (Exception e) {
		}
		return multipartEntity;
	}

	/**
	 * 空间回复，pid 为空时不传
	 */
	public final Map<String, String> sendSpaceReplyParams(String module, String method, long cid, long number, long rid, String pid, String comment) {
		Map<String, String> spaceReply = new HashMap<String, String>();
		// The caller's module and method become ac and op, so one builder serves several space
		// modules.
		spaceReply.put("ac", module);
		spaceReply.put("v", "2");
		spaceReply.put("op", method);
		spaceReply.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		spaceReply.put("sid", AppConfig.appCode);
		spaceReply.put("rid", rid + "");
		spaceReply.put("cid", cid + "");
		spaceReply.put("number", number + "");
		spaceReply.put("message", comment);
		if (!StringUtils.isEmpty(pid)) {
			spaceReply.put("pid", pid);
		}
		spaceReply.put("app", AppInfo.getAppName());
		return spaceReply;
	}

	public final Map<String, String> setBrowserPrivilegeParams(int selectedPosition) {
		Map<String, String> browserPrivilegeParams = new HashMap<String, String>();
		browserPrivilegeParams.put("ac", "Circle");
		browserPrivilegeParams.put("v", "2");
		browserPrivilegeParams.put("op", "setBrowserPrivilege");
		browserPrivilegeParams.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		browserPrivilegeParams.put("sid", AppConfig.appCode);
		// selectedPosition is sent as decimal text under privilege.
		browserPrivilegeParams.put("privilege", selectedPosition + "");
		browserPrivilegeParams.put("app", AppInfo.getAppName());
		return browserPrivilegeParams;
	}

	public final Map<String, String> setCirclePrivilegeParams(long tid, int selectedPosition, String selectedIds) {
		Map<String, String> circlePrivilegeParams = new HashMap<String, String>();
		circlePrivilegeParams.put("ac", "Circle");
		circlePrivilegeParams.put("v", "2");
		circlePrivilegeParams.put("op", "setCirclePrivilege");
		circlePrivilegeParams.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		circlePrivilegeParams.put("sid", AppConfig.appCode);
		circlePrivilegeParams.put("privilege", selectedPosition + "");
		// selectedIds is sent as given under cids.
		circlePrivilegeParams.put("cids", selectedIds);
		circlePrivilegeParams.put("tid", tid + "");
		circlePrivilegeParams.put("app", AppInfo.getAppName());
		return circlePrivilegeParams;
	}

	/**
	 * 修改班级空间背景
	 */
	public final MultipartEntity setClassBGParams(String classIdStr, String path) {
		long uid = PreferenceStore.getInstance().getUidLong();
		MultipartEntity bgParams = new MultipartEntity();
			try {
				bgParams.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
				bgParams.addPart("app", new StringBody(AppInfo.getAppName(), Charset.forName("UTF-8")));
				bgParams.addPart("ac", new StringBody("Circle", Charset.forName("UTF-8")));
				bgParams.addPart("v", new StringBody("2", Charset.forName("UTF-8")));
				bgParams.addPart("op", new StringBody("setClassBackground", Charset.forName("UTF-8")));
				bgParams.addPart("uid", new StringBody("" + uid, Charset.forName("UTF-8")));
				bgParams.addPart("cid", new StringBody(classIdStr, Charset.forName("UTF-8")));
				// Without a path no png0 part is added, and the request carries only the text
				// fields.
				if (!StringUtils.isEmpty(path)) {
					File picFile = new File(path);
					bgParams.addPart("png0", new FileBody(picFile, "image/png"));
				}
			} catch (Exception e) {
			}

		return bgParams;
	}

	public final Map<String, String> setClassName(long cid, String className) {
		Map<String, String> setClassNameParams = new HashMap<String, String>();
		setClassNameParams.put("ac", "Class");
		setClassNameParams.put("v", "2");
		setClassNameParams.put("op", "setClassName");
		setClassNameParams.put("sid", AppConfig.appCode);
		setClassNameParams.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		setClassNameParams.put("cid", "" + cid);
		setClassNameParams.put("name", className);
		setClassNameParams.put("app", AppInfo.getAppName());
		return setClassNameParams;
	}

	public final Map<String, String> setClassType(long cid, int classType) {
		Map<String, String> setClassType = new HashMap<String, String>();
		setClassType.put("ac", "Class");
		setClassType.put("v", "2");
		setClassType.put("op", "setClassType");
		setClassType.put("sid", AppConfig.appCode);
		setClassType.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		setClassType.put("cid", "" + cid);
		// classType is sent under the key named key.
		setClassType.put("key", "" + classType);
		setClassType.put("app", AppInfo.getAppName());
		return setClassType;
	}

	public final Map<String, String> setClassYear(long cid, String year) {
		Map<String, String> changeYearParams = new HashMap<String, String>();
		changeYearParams.put("ac", "Class");
		changeYearParams.put("v", "2");
		// The op name is setYeargrade, and year is sent as the given string.
		changeYearParams.put("op", "setYeargrade");
		changeYearParams.put("sid", AppConfig.appCode);
		changeYearParams.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		changeYearParams.put("cid", "" + cid);
		changeYearParams.put("year", year);
		changeYearParams.put("app", AppInfo.getAppName());
		return changeYearParams;
	}

	public final Map<String, String> setCourse(String name) {
		Map<String, String> setCourseParams = new HashMap<String, String>();
		setCourseParams.put("ac", "Profile");
		setCourseParams.put("v", "2");
		setCourseParams.put("op", "setCourses");
		setCourseParams.put("sid", AppConfig.appCode);
		setCourseParams.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		setCourseParams.put("courses", name);
		setCourseParams.put("app", AppInfo.getAppName());
		return setCourseParams;
	}

	public final Map<String, String> setGroupAlert(long gid, int alert) {
		Map<String, String> sendGroupChatParams = new HashMap<String, String>();
		sendGroupChatParams.put("ac", "GroupChat");
		sendGroupChatParams.put("v", "2");
		sendGroupChatParams.put("op", "setGroupAlert");
		sendGroupChatParams.put("sid", AppConfig.appCode);
		sendGroupChatParams.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		sendGroupChatParams.put("gid", gid + "");
		sendGroupChatParams.put("alert", alert + "");
		sendGroupChatParams.put("app", AppInfo.getAppName());
		return sendGroupChatParams;
	}

	/**
	 * 修改群组名
	 */
	public final Map<String, String> setGroupName(long gid, String groupName) {
		Map<String, String> sendGroupChatParams = new HashMap<String, String>();
		sendGroupChatParams.put("ac", "GroupChat");
		sendGroupChatParams.put("v", "2");
		sendGroupChatParams.put("op", "setGroupName");
		sendGroupChatParams.put("sid", AppConfig.appCode);
		sendGroupChatParams.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		sendGroupChatParams.put("gid", gid + "");
		sendGroupChatParams.put("groupName", groupName);
		sendGroupChatParams.put("app", AppInfo.getAppName());
		return sendGroupChatParams;
	}

	public final Map<String, String> setHomeworkRight(long cid, long fid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Homework");
		params.put("v", "3");
		params.put("op", "shot");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", AppConfig.appCode);
		params.put("cid", cid + "");
		// fid is sent under key tid.
		params.put("tid", fid + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	public final Map<String, String> setPrivacyParams(String type, String subtype, int index) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Profile");
		params.put("v", "2");
		params.put("op", "setPrivacy");
		params.put("type", type);
		// index is sent as decimal text under key friend.
		params.put("friend", index + "");
		params.put("subtype", subtype);
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * 设置教师空间简历里的教师职务类型接口
	 */
	public final Map<String, String> setTitle(long title) {
		Map<String, String> setTitleParams = new HashMap<String, String>();
		setTitleParams.put("ac", "Profile");
		setTitleParams.put("v", "2");
		setTitleParams.put("op", "setTitle");
		setTitleParams.put("sid", AppConfig.appCode);
		setTitleParams.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		setTitleParams.put("title", "" + title);
		setTitleParams.put("app", AppInfo.getAppName());
		return setTitleParams;
	}

	/**
	 * 修改用户空间背景
	 */
	public final MultipartEntity setUserBGParams(String path) {
		long uid = PreferenceStore.getInstance().getUidLong();
		MultipartEntity bgParams = new MultipartEntity();
			try {
				bgParams.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
				bgParams.addPart("app", new StringBody(AppInfo.getAppName(), Charset.forName("UTF-8")));
				bgParams.addPart("ac", new StringBody("Circle", Charset.forName("UTF-8")));
				bgParams.addPart("v", new StringBody("2", Charset.forName("UTF-8")));
				bgParams.addPart("op", new StringBody("setUserBackground", Charset.forName("UTF-8")));
				bgParams.addPart("uid", new StringBody("" + uid, Charset.forName("UTF-8")));
				// cid is fixed at 0 here, while the class background call sends the class id.
				bgParams.addPart("cid", new StringBody("0", Charset.forName("UTF-8")));
				if (!StringUtils.isEmpty(path)) {
					File picFile = new File(path);
					bgParams.addPart("png0", new FileBody(picFile, "image/png"));
				}
			} catch (Exception e) {
			}

		return bgParams;
	}

	/**
	 * 空间发布
	 */
	public final MultipartEntity updateCircle(String method, long cid, int privilege, String message, String[] postFile, String cids, String shareUrl, String tags) {
		long uid = PreferenceStore.getInstance().getUidLong();
		MultipartEntity postParams = new MultipartEntity();
		try {
			// This post uses v 3 and takes ac from method, so the caller picks the module.
			postParams.addPart("v", new StringBody("3", Charset.forName("UTF-8")));
			postParams.addPart("ac", new StringBody(method, Charset.forName("UTF-8")));
			postParams.addPart("op", new StringBody("post", Charset.forName("UTF-8")));
			postParams.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
			postParams.addPart("uid", new StringBody(uid + "", Charset.forName("UTF-8")));
			postParams.addPart("cid", new StringBody(cid + "", Charset.forName("UTF-8")));
			postParams.addPart("message", new StringBody(message, Charset.forName("UTF-8")));
			postParams.addPart("privilege", new StringBody(privilege + "", Charset.forName("UTF-8")));
			postParams.addPart("cids", new StringBody(cids, Charset.forName("UTF-8")));
			// The shareUrl part is added only when TextUtils.isEmpty is false, that is, when the
			// value is neither null nor zero length.
			if (!TextUtils.isEmpty(shareUrl)) {
				postParams.addPart("shareUrl", new StringBody(shareUrl, Charset.forName("UTF-8")));
			}
			// tags and cids, unlike shareUrl, are added whatever their content.
			postParams.addPart("tags", new StringBody(tags, Charset.forName("UTF-8")));
			postParams.addPart("app", new StringBody(AppInfo.getAppName(), Charset.forName("UTF-8")));
			if (postFile != null) {
				// Uses the same png0, png1, ... naming as sendSchoolNews, one part per path in
				// array order.
				for (int i = 0; i < postFile.length; i++) {
					File picFile = new File(postFile[i]);
					FileBody filebody = new FileBody(picFile, "image/png");
					postParams.addPart("png" + i, filebody);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

	public final Map<String, String> updateParentUserProfile(String userName, int relation, long cid, String refercode) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "UserProfile");
		params.put("v", "2");
		params.put("op", "parent");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("cid", cid + "");
		// relation is sent as decimal text under key parent.
		params.put("parent", relation + "");
		params.put("name", userName);
		// An empty refercode is sent as "", so the number key is always present.
		params.put("number", StringUtils.isEmpty(refercode) ? "" : refercode);
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * 更新学生资料
	 */
	public final Map<String, String> updateStudentUserProfile(String userName, int sex, long cid, String refercode) {
		Map<String, String> setCourseParams = new HashMap<String, String>();
		setCourseParams.put("ac", "UserProfile");
		setCourseParams.put("v", "2");
		setCourseParams.put("op", "student");
		setCourseParams.put("sid", AppConfig.appCode);
		setCourseParams.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		setCourseParams.put("cid", cid + "");
		setCourseParams.put("sex", sex + "");
		setCourseParams.put("name", userName);
		// As in updateParentUserProfile, the number key is always present, holding "" for an empty
		// refercode.
		setCourseParams.put("number", StringUtils.isEmpty(refercode) ? "" : refercode);
		setCourseParams.put("app", AppInfo.getAppName());
		return setCourseParams;
	}
}
