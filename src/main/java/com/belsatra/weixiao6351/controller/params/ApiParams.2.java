package com.belsatra.weixiao6351.controller.params;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.AppInfo;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;

import java.io.File;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

// Request-parameter builders for the app's server calls. Each builder gathers the fields
// for one call into a map or a multipart form.
public final class ApiParams {
	/**
	 * 获取签到班群所需参数
	 *
	 * @param gid
	 * @return
	 */
	public final Map<String, String> getCheckInGroupParams(long gid) {
		// Each call builds a fresh HashMap, so a caller may add or change keys without affecting
		// other requests. Key order is not kept, and putting an existing key again replaces its
		// value.
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "GroupChat");
		params.put("v", "2");
		params.put("op", "check");
		// The uid is read from PreferenceStore on every call. Maps built before and after a change
		// of logged-in user therefore carry different uids.
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("sid", AppConfig.appCode);
		params.put("gid", gid + "");
		// "member" is read from the same stored uid as "uid", so both keys always carry the
		// logged-in user.
		params.put("member", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 检查订单所需参数
	 *
	 * @param oid 订单id
	 * @return
	 */
	public final Map<String, String> getCheckOrderParams(long oid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "WikiShop");
		params.put("v", "2");
		params.put("op", "check");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("oid", "" + oid);
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 获取圈子名称参数
	 *
	 * @return
	 */
	public final Map<String, String> getCirCleNameParams() {
		Map<String, String> params = new HashMap<String, String>();
		// uid is read once here and reused below.
		long uid = PreferenceStore.getInstance().getUidLong();
		params.put("ac", "Configuration");
		params.put("v", "2");
		params.put("op", "found");
		params.put("sid", AppConfig.appCode);
		params.put("uid", uid + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 获取圈子详情参数
	 *
	 * @param tid
	 * @param page
	 * @param size
	 * @return
	 */
	public final Map<String, String> getCircleDetailParams(long tid, int page, int size) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Circle");
		params.put("v", "2");
		params.put("op", "view");
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("sid", AppConfig.appCode);
		params.put("tid", tid + "");
		params.put("page", page + "");
		params.put("size", size + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 获取圈子消息列表参数
	 *
	 * @param page
	 * @param size
	 * @return
	 */
	public final Map<String, String> getCircleMessagesParams(int page, int size) {
		Map<String, String> params = new HashMap<String, String>();
		long uid = PreferenceStore.getInstance().getUidLong();
		params.put("ac", "Circle");
		params.put("v", "2");
		params.put("op", "messages");
		params.put("sid", AppConfig.appCode);
		params.put("page", page + "");
		params.put("uid", uid + "");
		params.put("size", size + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 获取圈子标签参数
	 *
	 * @param cid
	 * @param number
	 * @return
	 */
	public final Map<String, String> getCircleTagsParams(long cid, long number) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Circle");
		params.put("v", "3");
		params.put("op", "tags");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("cid", cid + "");
		params.put("number", number + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 获取班级圈所需的参数。
	 *
	 * @param cid
	 * @param page 要获取的页码
	 * @param size 一种获取多少条留言
	 * @return
	 */
	public final Map<String, String> getClassCircleParams(String cid, int page, int size) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Circle");
		params.put("v", "2");
		params.put("op", "classroom");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", AppConfig.appCode);
		params.put("cid", cid);
		params.put("page", page + "");
		params.put("size", size + "");
		// "last" is read from SettingStore. The request therefore depends on stored state and not
		// only on the arguments.
		params.put("last", SettingStore.getInstance().getLastCircleMessageId() + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 获取学校模块配置所需参数
	 *
	 * @return
	 */
	public final Map<String, String> getClassConfigListParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("v", "3");
		params.put("ac", "Module");
		params.put("op", "schoolModules");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 获取班级详情所需参数
	 *
	 * @param classid
	 * @return
	 */
	public final Map<String, String> getClassDetailParams(long classid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Class");
		params.put("v", "2");
		params.put("op", "classDetail");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("cid", classid + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 获取班级成员所需参数
	 *
	 * @param cid
	 * @param uid
	 * @param role
	 * @return
	 */
	public final Map<String, String> getClassMembersParams(long cid, long uid, int role) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Class");
		params.put("v", "2");
		params.put("op", "members");
		params.put("sid", AppConfig.appCode);
		params.put("cid", cid + "");
		// uid is sent exactly as the caller passes it, not read from the logged-in user.
		params.put("uid", uid + "");
		params.put("role", role + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 创建班级消息列表所需参数
	 * @param page
	 * @return
	 */
	public final Map<String, String> getClassMessageListParams(int page){
		Map<String, String>  params = new HashMap<String, String>();
		params.put("ac", "Class");
		params.put("v", "2");
		params.put("op", "classApply");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong()+"");
		params.put("page", page+"");
		// Page size comes from a string resource rather than an argument. Changing that resource
		// changes every call to this method.
		params.put("size", MainApplication.getAppContext().getString(R.string.size));
		params.put("app", AppInfo.getAppParam());
		return params;

	}

	/**
	 * 班级圈详情参数
	 *
	 * @param tid
	 * @param page
	 * @param size
	 * @return
	 */
	public final Map<String, String> getClassNewsDetailParams(long tid, long cid, int page, int size, int last) {
		Map<String, String> params = new HashMap<String, String>();
		long uid = PreferenceStore.getInstance().getUidLong();
		params.put("ac", "ClassThread");
		params.put("op", "view");
		params.put("tid", tid + "");
		params.put("sid", AppConfig.appCode);
		params.put("page", page + "");
		params.put("size", "" + size);
		params.put("last", last + "");
		params.put("uid", uid + "");
		params.put("cid", cid + "");
		// Width is read from the stored task width. Unlike most builders here, this one sends no
		// "v" key.
		params.put("width", PreferenceStore.getInstance().getTaskWidth() + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 班级圈主页参数
	 *
	 * @param cid  cid
	 * @param page 获取页数
	 * @param size 获取条目数
	 * @return
	 */
	public final Map<String, String> getClassNewsParams(String cid, int page, int size) {
		Map<String, String> params = new HashMap<String, String>();
		long uid = PreferenceStore.getInstance().getUidLong();
		params.put("ac", "ClassThread");
		params.put("op", "threads");
		params.put("cid", cid);
		// This builder sends no "v" key, unlike most in this class.
		params.put("sid", AppConfig.appCode);
		params.put("page", page + "");
		params.put("size", "" + size);
		params.put("uid", uid + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 获取班级属性所需参数
	 *
	 * @param cid
	 * @param uid
	 * @return
	 */
	public final Map<String, String> getClassSettingParams(long cid, long uid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Class");
		params.put("v", "2");
		params.put("op", "getClassSetting");
		params.put("sid", AppConfig.appCode);
		params.put("cid", cid + "");
		// uid is sent as passed in, not read from PreferenceStore.
		params.put("uid", uid + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 获取班级空间所需参数
	 *
	 * @param cid
	 * @return
	 */
	public final Map<String, String> getClassSpace(long cid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "GrowingSpace");
		params.put("v", "2");
		params.put("op", "students");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("cid", cid + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 获取班级课表所需参数
	 *
	 * @param classid
	 * @return
	 */
	public final Map<String, String> getClassTableParams(String classid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("v", "2");
		params.put("ac", "Class");
		params.put("op", "classtable");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("classid", classid);
		// Term and year are fixed values here; only the class id comes from the caller.
		params.put("term", "1");
		params.put("year", "2013");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 班级帖子详情参数
	 *
	 * @param cid  banjiid
	 * @param tid  帖子id
	 * @param page 获取页码
	 * @param size 获取个数
	 * @return
	 */
	public final Map<String, String> getClassThreadDetailParams(long tid, long cid, int page, int size) {
		Map<String, String> params = new HashMap<String, String>();
		long uid = PreferenceStore.getInstance().getUidLong();
		params.put("ac", "ClassForumThread");
		params.put("v", "1");
		params.put("op", "view");
		params.put("tid", tid + "");
		params.put("sid", AppConfig.appCode);
		params.put("page", page + "");
		params.put("size", size + "");
		params.put("uid", uid + "");
		params.put("cid", cid + "");
		params.put("width", PreferenceStore.getInstance().getTaskWidth() + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 班级帖子主页参数
	 *
	 * @param cid  cid
	 * @param page 获取页数
	 * @param size 获取条目数
	 * @return
	 */
	public final Map<String, String> getClassThreadsParams(String cid, int page, int size) {
		Map<String, String> params = new HashMap<String, String>();
		long uid = PreferenceStore.getInstance().getUidLong();
		params.put("ac", "ClassForumThread");
		params.put("op", "threads");
		params.put("v", "1");
		params.put("cid", cid);
		params.put("sid", AppConfig.appCode);
		params.put("page", page + "");
		params.put("size", size + "");
		params.put("uid", uid + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 获取班级中班级类型所需参数
	 *
	 * @param cid
	 * @return
	 */
	public final Map<String, String> getClassTypes(long cid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Class");
		params.put("v", "2");
		params.put("op", "getClassTypes");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("cid", cid + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 获取校务通中班级所需参数
	 *
	 * @param yeargrade
	 * @param classtype
	 * @return
	 */
	public final Map<String, String> getClasses(String yeargrade, int classtype) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Class");
		params.put("v", "2");
		params.put("op", "getClasses");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("yeargrade", yeargrade);
		params.put("classtype", "" + classtype);
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getCommentParams(String comment, String kid, String reply) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "MyWiki");
		params.put("v", "2");
		params.put("op", "commentWiki");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("message", comment);
		// kid and reply go in as given; a null is stored in the map as a null value.
		params.put("kid", kid);
		// The reply argument is sent under the key "pid".
		params.put("pid", reply);
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 获取通讯录中班群列表所需参数
	 *
	 * @return
	 */
	public final Map<String, String> getContactGroupsForBureau() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Contact");
		params.put("v", "2");
		params.put("op", "groups");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * No "v" key is sent. op, sid and cid come straight from the caller, and a null argument is
	 * stored as a null value.
	 */
	public final Map<String, String> getContactsListParams(String op, String sid, String cid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Friend");
		params.put("op", op);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", sid);
		params.put("cid", cid);
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getCourses() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Profile");
		params.put("v", "2");
		params.put("op", "getCourses");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 学校和年级参数
	 */
	public final Map<String, String> getCoursesParams(long sid, long grade) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "FlippedClassroom");
		params.put("v", "2");
		params.put("op", "courses");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		// The sid argument is sent as "school". The "sid" key above always carries the app code,
		// never this value.
		params.put("school", "" + sid);
		params.put("grade", "" + grade);
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 获取学分的所需参数
	 *
	 * @return
	 */
	public final Map<String, String> getCredits() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Reward");
		params.put("v", "2");
		params.put("op", "rewards");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 取消收藏wiki所需参数
	 *
	 * @param kid
	 * @return
	 */
	public final Map<String, String> getDelFavoriteWikiParams(String kid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "MyWiki");
		params.put("v", "2");
		params.put("op", "delFavoriteWiki");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("kid", kid);
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 删除校务通帖子回复所需参数
	 *
	 * @param postId
	 * @return
	 */
	public final Map<String, String> getDelForumReply(long postId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "SchoolThread");
		params.put("v", "1");
		params.put("op", "deletePost");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("pid", "" + postId);
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 删除好友参数
	 *
	 * @param fuid
	 * @return
	 */
	public final Map<String, String> getDelFriendParams(long fuid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Friend");
		params.put("op", "del");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("fuid", fuid + "");
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 删除回复参数
	 * @param getap
	 * @param nid
	 * @param cid
	 * @return
	 */
	public final Map<String, String> getDelReplyParams(String getap, long nid, long cid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "News");
		params.put("v", "2");
		params.put("op", "delete");
		// The "sid" value is the getap argument, not the app code the other builders send.
		params.put("sid", getap);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("nid", nid + "");
		params.put("cid", cid + "");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 删除老师作业参数
	 *
	 * @param cid
	 * @return
	 */
	public final Map<String, String> getDelTaskParams(String cid, String hid) {
		Map<String, String> params = new HashMap<String, String>();
		long uid = PreferenceStore.getInstance().getUidLong();
		params.put("sid", AppConfig.appCode);
		// The hid argument is sent under the key "tid".
		params.put("tid", hid);
		params.put("uid", uid + "");
		params.put("op", "delete");
		params.put("v", "1");
		params.put("ac", "Homework");
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 删除wiki评论参数
	 *
	 * @param pid
	 * @return
	 */
	public final Map<String, String> getDelWikiCommentParams(long pid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "MyWiki");
		params.put("v", "2");
		params.put("op", "deleteWikiComment");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("pid", "" + pid);
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	/**
	 * 修改体检信息的参数
	 *
	 * @param classid
	 * @param uid
	 * @param height
	 * @param weight
	 * @param eye_left
	 * @param eye_right
	 * @param note
	 * @param offset 图片路径
	 * @param delete
	 * @return
	 */
	public final MultipartEntity getEditBodyParams(long classid, long uid, String height, String weight, String eye_left, String eye_right, String note, String[] offset, String delete) {
		long loginuid = PreferenceStore.getInstance().getUidLong();
		MultipartEntity params = new MultipartEntity();
		try {
			// Every text part is encoded as UTF-8, so non-ASCII text such as Chinese in note is
			// sent as UTF-8 bytes.
			params.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
			params.addPart("app", new StringBody(AppInfo.getAppParam(), Charset.forName("UTF-8")));
			params.addPart("ac", new StringBody("Physical", Charset.forName("UTF-8")));
			params.addPart("v", new StringBody("2", Charset.forName("UTF-8")));
			params.addPart("op", new StringBody("editCondition", Charset.forName("UTF-8")));
			params.addPart("uid", new StringBody(loginuid + "", Charset.forName("UTF-8")));
			params.addPart("cid", new StringBody(classid + "", Charset.forName("UTF-8")));
			// The uid argument names the person whose record is edited and goes out as "pid". The
			// "uid" part above is always the logged-in user.
			params.addPart("pid", new StringBody(uid + "", Charset.forName("UTF-8")));
			params.addPart("height", new StringBody(height, Charset.forName("UTF-8")));
			params.addPart("weight", new StringBody(weight, Charset.forName("UTF-8")));
			// The eye values go out under the keys "left" and "right".
			params.addPart("left", new StringBody(eye_left, Charset.forName("UTF-8")));
			params.addPart("right", new StringBody(eye_right, Charset.forName("UTF-8")));
			params.addPart("note", new StringBody(note, Charset.forName("UTF-8")));
			params.addPart("delete", new StringBody(delete, Charset.forName("UTF-8")));

			// A null path array adds no file parts, and so does an empty one. Parts are named by
			// array index, so two paths give "png0" and "png1". Reordering the array changes which
			// file travels under which name.
			if (offset != null) {//如果附件不为空，则将附件(*.png)追加到params中
				for (int i = 0; i < offset.length; i++) {
					File file = new File(offset[i]);
					FileBody bin = new FileBody(file, "image/png");
					params.addPart("png" + i, bin);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If building any part throws, the stack trace is printed and the caller still gets this
		// entity. It then holds only the parts added before the failure, and nothing tells the
		// caller that the form is short.
		return params;
	}

	public final MultipartEntity getEditHomeworkParams(String tid, String cid, String title, String contentTimes, String qngContent, String angContent, String[] qngPaths, String[] angPaths, String qongs, String aongs) {
		long uid = PreferenceStore.getInstance().getUidLong();
		MultipartEntity params = new MultipartEntity();
		try {
			params.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
			params.addPart("app", new StringBody(AppInfo.getAppParam(), Charset.forName("UTF-8")));
			params.addPart("ac", new StringBody("HomeworkTeacher", Charset.forName("UTF-8")));
			params.addPart("v", new StringBody("3", Charset.forName("UTF-8")));
			params.addPart("op", new StringBody("edit", Charset.forName("UTF-8")));
			// contentTimes is sent under the key "times".
			params.addPart("times", new StringBody(contentTimes, Charset.forName("UTF-8")));
			params.addPart("uid", new StringBody(uid + "", Charset.forName("UTF-8")));
			params.addPart("tid", new StringBody(tid, Charset.forName("UTF-8")));
			params.addPart("cid", new StringBody(cid, Charset.forName("UTF-8")));
			params.addPart("title", new StringBody(title, Charset.forName("UTF-8")));
			params.addPart("question", new StringBody(qngContent, Charset.forName("UTF-8")));
			params.addPart("answer", new StringBody(angContent, Charset.forName("UTF-8")));
			params.addPart("_qngs", new StringBody(qongs, Charset.forName("UTF-8")));
			params.addPart("_angs", new StringBody(aongs, Charset.forName("UTF-8")));

			// Question and answer images keep separate counters, each starting at zero. For
			// example, two question paths and one answer path give "qng0", "qng1" and "ang0".
			if (qngPaths != null) {//如果附件不为空，则将附件追加到params中
				for (int i = 0; i < qngPaths.length; i++) {
					File file = new File(qngPaths[i]);
					FileBody bin = new FileBody(file, "image/png");
					params.addPart("qng" + i, bin);
				}
			}

			if (angPaths != null) {//如果附件不为空，则将附件追加到params中
				for (int i = 0; i < angPaths.length; i++) {
					File file = new File(angPaths[i]);
					FileBody bin = new FileBody(file, "image/png");
					params.addPart("ang" + i, bin);
				}
			}
		} catch (Exception e) {
		}
		// Any exception while building parts is dropped without output. The returned entity may
		// then hold only the parts added before it.
		return params;
	}

	/**
	 * 获取校务通新闻列表所需参数
	 *
	 * @param sid
	 * @param page
	 * @param size
	 * @return
	 */
	public final Map<String, String> getEduNewsListParams(String sid, int page, int size) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "News");
		params.put("v", "2");
		params.put("op", "edu2news");
		// sid comes from the caller rather than from the app code.
		params.put("sid", sid);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("page", "" + page);
		params.put("size", "" + size);
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getEduinCommitParams(String ac, String op,
	                                                String sid, int aid, long uid, int rid, String message) {
		// Every key except "app" comes from the caller, uid included. The ints are written in
		// decimal, so an aid of 7 becomes "7".
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", ac);
		params.put("op", op);
		params.put("sid", sid);
		params.put("aid", String.valueOf(aid));
		params.put("uid", String.valueOf(uid));
		params.put("rid", String.valueOf(rid));
		params.put("message", message);
		params.put("app", AppInfo.getAppParam());
		return params;
	}

	public final Map<String, String> getEduinInteractionParams(String ac, String op,
	                                                     String sid, int page, int size) {
		// No uid is sent; the caller supplies ac, op and sid.
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", ac);
		params.put("op", op);
		params.put("sid", sid);
		params.put("page", String.valueOf(page));
		params.put("size", String.valueOf(size));
		params.put("app", AppInfo.getAppParam());
		return params;
	}

}
