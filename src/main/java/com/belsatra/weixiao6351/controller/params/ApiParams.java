package com.belsatra.weixiao6351.controller.params;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.utils.AppInfo;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

import java.io.File;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

/*
 * Builds the request parameter maps and the multipart bodies for the API calls,
 * from the class name, operation and arguments of each call.
 */
public final class ApiParams {
	
	/**
	 * Push-service check for the stored uid and the given client id. It sends version "1".
	 */
	public final Map<String, String> checkIsAllowedLogin(String clientId) {
		// Each builder returns a new HashMap, so a caller may add or change keys without affecting
		// other requests. Numbers become decimal strings through + "", so uid 1024 becomes "1024".
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "PushService");
		params.put("v", "1");
		params.put("op", "check");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUid() + "");
		params.put("client_id", clientId);
		params.put("app", AppInfo.getAppName());
		return params;
	}
	
	/**
	 * Builds the push-service bind request. uid, cid and user type are read from PreferenceStore
	 * on each call, so a change of stored user or class shows up in the next request. appcert is
	 * always "0", and no "v" key is sent.
	 */
	public final Map<String, String> getBind2ServerParams(String clientId, String channelId, int deviceType) {
		Map<String, String> params = new HashMap<String, String>();
		long uid = PreferenceStore.getInstance().getUid();
		long cid = PreferenceStore.getInstance().getCid();
		// Teacher accounts always bind with cid 0, whatever class id is stored. Every other role
		// sends the stored class id.
		if(AppNavigator.isTeacherRole()) {
			cid = 0;
		}
		int type = PreferenceStore.getInstance().getUserType();
		params.put("sid", AppConfig.appCode);
		params.put("cid", cid + ""); 
		params.put("uid", uid + "");
		params.put("client_id", clientId); 
		params.put("channel_id", channelId); 
		params.put("device_type", deviceType + "");
		params.put("type", type + "");
		params.put("appcert", "0");
		params.put("ac", "PushService");
		params.put("op", "bind");
		params.put("app", AppInfo.getAppName());
		return params;
	}
	
	/**
	 * Arguments go out under differently named keys: num as "cid", rid as "number" and top as
	 * "circle". All three are long, so swapping them at a call site compiles and silently changes
	 * what the server receives.
	 */
	public final Map<String, String> addToFootprint(long num, long rid, long top){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "GrowingPath");
		params.put("v", "3");
		params.put("op", "import");  
		params.put("uid", PreferenceStore.getInstance().getUid() + ""); 
		params.put("sid", AppConfig.appCode);
		params.put("cid", num + "");
		params.put("number", rid + "");
		params.put("circle", top + "");
		params.put("app", AppInfo.getAppName());

		return params;
	}
	
	public final Map<String, String> getBureauMember(long departmentId){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "Friend");
		params.put("v", "1");
		params.put("op", "department");   
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUid() + "");
		params.put("cid", departmentId + "");
		params.put("app", AppInfo.getAppName());

		return params;
	}
	
	public final Map<String, String> getBureauDepartmentsList(){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "bureau");
		params.put("v", "2");
		params.put("op", "departments");   
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUid() + ""); 
		params.put("app", AppInfo.getAppName());

		return params;
	}
	
	
	public final Map<String, String> getBodyMain(long cid){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "Physical");
		params.put("v", "2");
		params.put("op", "index");   
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUid() + ""); 
		params.put("cid", cid + "");  
		params.put("app", AppInfo.getAppName());

		return params;
	}
	
	/**
	 * page, size and number are converted without range checks, so a 0 or negative value reaches
	 * the server as is.
	 */
	public final Map<String, String> getBodyList(long cid, int page, int size, long number){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "Physical");
		params.put("v", "2");
		params.put("op", "conditions");   
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUid() + ""); 
		params.put("cid", cid + "");  
		params.put("page", page + "");  
		params.put("size", size + "");
		params.put("number", number + "");
		params.put("app", AppInfo.getAppName());
		
		return params;
	}
	
	public final Map<String, String> getBodyDetailParams(long cid, long pid, long number) {

		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Physical");
		params.put("v", "2");
		params.put("op", "condition");
		params.put("cid", cid + " ");
		params.put("pid", pid + " ");
		params.put("number", number + "");
		params.put("uid", PreferenceStore.getInstance().getUid() + "");
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppName());
		return params;
	}
	
	/**
	 * Both Friend "add" overloads send no "v" key and always use group id "0". This one sends no
	 * note.
	 */
	public final Map<String, String> getAddFriendParams(long uid){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "Friend");
		params.put("op", "add");   
		params.put("gid", "0");
		params.put("uid", PreferenceStore.getInstance().getUid() + ""); 
		params.put("fuid", uid + ""); 
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Unlike the other two overloads, this one sets friend authority on the Profile endpoint. It
	 * sends the uid argument as "uid", not the stored uid. Overloads are picked by argument types,
	 * so an (int, long) call and a (long, String) call reach different endpoints.
	 */
	public final Map<String, String> getAddFriendParams(int authority, long uid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Profile");
		params.put("v", "2");
		params.put("op", "setFriendAuthority");
		params.put("authority", authority + "");
		params.put("sid", AppConfig.appCode);
		params.put("uid", uid + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}
	
	public final Map<String, String> getAddFriendParams(long uid, String note){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "Friend");
		params.put("op", "add");   
		params.put("gid", "0");
		params.put("note", note);
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUid() + ""); 
		params.put("fuid", uid + "");
		params.put("app", AppInfo.getAppName());

		return params;
	}
	
	/**
	 * Builds the multipart body for adding a physical-condition record. Text parts are UTF-8. The
	 * high argument is sent as "height" and the date argument as "note". Any exception while
	 * adding parts is printed and swallowed, and the entity comes back with only the parts added
	 * before it. Callers get no signal that the body is partial.
	 */
	public final MultipartEntity getAddBodyParams(long cid,String high,String weight,String left,String right,String date,String[] arry) {
		File file;
		long uid = PreferenceStore.getInstance().getUid();
		MultipartEntity entity = new MultipartEntity();
		try {
			entity.addPart("sid", new StringBody(AppConfig.appCode,Charset.forName("UTF-8")));
			entity.addPart("app", new StringBody(AppInfo.getAppName(), Charset.forName("UTF-8")));
			entity.addPart("ac", new StringBody("Physical", Charset.forName("UTF-8")));
			entity.addPart("v", new StringBody("2", Charset.forName("UTF-8")));
			entity.addPart("op", new StringBody("addCondition", Charset.forName("UTF-8")));
			entity.addPart("uid", new StringBody(uid + "", Charset.forName("UTF-8")));
			entity.addPart("cid", new StringBody(cid + "", Charset.forName("UTF-8")));
			entity.addPart("height", new StringBody(high, Charset.forName("UTF-8")));
			entity.addPart("weight", new StringBody(weight, Charset.forName("UTF-8")));
			entity.addPart("left", new StringBody(left, Charset.forName("UTF-8")));
			entity.addPart("right", new StringBody(right, Charset.forName("UTF-8")));
			entity.addPart("note", new StringBody(date, Charset.forName("UTF-8")));
			// A null array sends no images. Each path becomes its own part, named by its index:
			// two paths give "png0" and "png1". Every file is labelled image/png whatever its real
			// type, and the paths are not checked here.
			if (arry != null) {
				for (int i = 0; i < arry.length; i++) {

					file = new File(arry[i]);
					FileBody filebody = new FileBody(file,
							"image/png");
					entity.addPart("png" + i, filebody);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;
	}
	
	/**
	 * cid is passed through as given. A null cid is stored as a null value, which HashMap allows.
	 */
	public final Map<String, String> activateSpace(String cid){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "GrowingSpace");
		params.put("v", "2");
		params.put("op", "trial");   
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUid() + "");
		params.put("cid", cid);  
		params.put("app", AppInfo.getAppName());

		return params;
	}
	
	/**
	 * cid is passed through unchanged, as in activateSpace.
	 */
	public final Map<String, String> getChartSiftList(String cid){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "GrowingSpace");
		params.put("v", "2");
		params.put("op", "courses");   
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUid() + ""); 
		params.put("cid", cid);  
		params.put("app", AppInfo.getAppName());

		return params;
	}
	
	
	 
	public final Map<String, String> getBrowserPrivilegeParams(){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "Circle");
		params.put("v", "2");
		params.put("op", "getBrowserPrivilege");    
		params.put("uid", PreferenceStore.getInstance().getUid() + "");
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppName());

		return params;
	}
	public final Map<String, String> getBodyChart(long cid){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "Physical");
		params.put("v", "2");
		params.put("op", "conditionTendencyChart");   
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUid() + ""); 
		params.put("cid", cid + "");  
		params.put("app", AppInfo.getAppName());

		return params;
	}
	
	public final Map<String, String> getBodyCompareChart(long cid){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "Physical");
		params.put("v", "2");
		params.put("op", "conditionCompareChart");   
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUid() + ""); 
		params.put("cid", cid + ""); 
		params.put("app", AppInfo.getAppName());

		return params;
	}
	
	/**
	 * Sends no uid, only the report content with the app code and app name.
	 */
	public final Map<String, String> getAppReportParams(String content){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "AppReport");
		params.put("v", "2");
		params.put("op", "log");   
		params.put("data", content);
		params.put("sid", AppConfig.appCode); 
		params.put("app", AppInfo.getAppName());

		return params;
	}
	
		
	/**
	 * The code argument is sent as "code" with the stored uid.
	 */
	public final Map<String, String> getBindParams(String no){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "Parenthood");
		params.put("v", "2");
		params.put("op", "pair");   
		params.put("code", no);
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUid() + ""); 
		params.put("app", AppInfo.getAppName());

		return params;
	}
	
	public final Map<String, String> getBindChildrenParams(){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "Parenthood");
		params.put("v", "2");
		// User type 0 asks for the "parent" list. Every other user type asks for "children".
		if (PreferenceStore.getInstance().getUserType() == 0) {
			params.put("op", "parent");
		} else {
			params.put("op", "children"); 
		}
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUid() + ""); 
		params.put("app", AppInfo.getAppName());

		return params;
	}
	 
	public final Map<String, String> getAllClassMembersParams(String groupId){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "GroupChat");
		params.put("v", "2");
		params.put("op", "getClassMembers");   
		params.put("uid", PreferenceStore.getInstance().getUid() + ""); 
		params.put("sid", AppConfig.appCode);
		// The group id is sent under the key "cid".
		params.put("cid", groupId); 
		params.put("app", AppInfo.getAppName());
		
		return params;
	}
	
	/**
	 * cid is fixed to "0" for the school-wide teacher list.
	 */
	public final Map<String, String> getAllTeachersParams(){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "GroupChat");
		params.put("v", "2");
		params.put("op", "getSchoolTeachers");   
		params.put("uid", PreferenceStore.getInstance().getUid() + ""); 
		params.put("sid", AppConfig.appCode);
		params.put("cid", "0"); 
		params.put("app", AppInfo.getAppName());
		
		return params;
	}

	public final Map<String, String> blockPostParams(String tid){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Circle");
		params.put("v", "2");
		params.put("op", "block");
		params.put("uid", PreferenceStore.getInstance().getUid() + "");
		params.put("sid", AppConfig.appCode);
		params.put("tid", tid);
		params.put("app", AppInfo.getAppName());

		return params;
	}

	public final Map<String, String> cancelApplyParams(long cid, long aid){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Class");
		params.put("v", "2");
		params.put("op", "cancelApply");
		params.put("sid", AppConfig.appCode);
		params.put("aid", aid + "");
		params.put("cid", cid + "");
		params.put("uid", PreferenceStore.getInstance().getUid() + "");
		params.put("app", AppInfo.getAppName());

		return params;
	}

	public final Map<String, String> cancelLove(long tid){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Circle");
		params.put("v", "2");
		params.put("op", "hate");
		params.put("uid", PreferenceStore.getInstance().getUid() + "");
		params.put("sid", AppConfig.appCode);
		params.put("tid", tid + "");
		params.put("app", AppInfo.getAppName());

		return params;
	}

	public final Map<String, String> clearCircleMessagesParams(long last){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Circle");
		params.put("v", "2");
		params.put("op", "clearMessages");
		params.put("uid", PreferenceStore.getInstance().getUid() + "");
		params.put("sid", AppConfig.appCode);
		params.put("last", last + "");
		params.put("app", AppInfo.getAppName());

		return params;
	}

	public final Map<String, String> delAllSystemMessageParams(long last){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "MessageCenter");
		params.put("v", "2");
		params.put("op", "clear");
		params.put("uid", PreferenceStore.getInstance().getUid() + "");
		params.put("sid", AppConfig.appCode);
		params.put("last", last + "");
		params.put("app", AppInfo.getAppName());

		return params;
	}

	public final Map<String, String> delCircleMessageParams(long mid){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Circle");
		params.put("v", "2");
		params.put("op", "deleteMessage");
		params.put("uid", PreferenceStore.getInstance().getUid() + "");
		params.put("sid", AppConfig.appCode);
		params.put("mid", mid + "");
		params.put("app", AppInfo.getAppName());

		return params;
	}

	public final Map<String, String> delClassForumParams(String pid){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "ClassThread");
		params.put("v", "1");
		params.put("op", "deletePost");
		params.put("uid", PreferenceStore.getInstance().getUid() + "");
		params.put("sid", AppConfig.appCode);
		params.put("pid", pid);
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * The uid is read once into a local before building the map. It is the same stored value the
	 * other builders read inline.
	 */
	public final Map<String, String> delForumParams(long tid){
		Map<String, String> params = new HashMap<String, String>();
		long uid = PreferenceStore.getInstance().getUid();

		params.put("v", "1");
		params.put("ac", "SchoolThread");
		params.put("op", "delete");
		params.put("sid", AppConfig.appCode);
		params.put("tid", tid + "");
		params.put("uid", uid + "");
		params.put("app", AppInfo.getAppName());

		return params;
	}

	public final Map<String, String> delPostParams(String tid){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Circle");
		params.put("v", "2");
		params.put("op", "removePost");
		params.put("uid", PreferenceStore.getInstance().getUid() + "");
		params.put("sid", AppConfig.appCode);
		params.put("tid", tid);
		params.put("app", AppInfo.getAppName());

		return params;
	}

	public final Map<String, String> delReplyParams(String pid){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Circle");
		params.put("v", "2");
		params.put("op", "removeComment");
		params.put("uid", PreferenceStore.getInstance().getUid() + "");
		params.put("sid", AppConfig.appCode);
		params.put("pid", pid);
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * The endpoint class and operation both come from the caller, so this builder can address any
	 * class and operation pair with the same keys.
	 */
	public final Map<String, String> delSpaceReplyParams(String ac, String op, String pid){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", ac);
		params.put("v", "2");
		params.put("op", op);
		params.put("uid", PreferenceStore.getInstance().getUid() + "");
		params.put("sid", AppConfig.appCode);
		// the reply id is only sent when one is given
		if (!StringUtils.isEmpty(pid)) {
			params.put("pid", pid);
		}
		params.put("app", AppInfo.getAppName());

		return params;
	}

	public final Map<String, String> delSubjectParams(long rid){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "FlippedClassroom");
		params.put("v", "2");
		params.put("op", "unsubscribe");
		params.put("rid", rid + "");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUid() + "");
		params.put("app", AppInfo.getAppName());

		return params;
	}

	public final Map<String, String> delSystemMessageParams(long mid){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "MessageCenter");
		params.put("v", "2");
		params.put("op", "delete");
		params.put("mid", mid + "");
		params.put("uid", PreferenceStore.getInstance().getUid() + "");
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Like the Friend "add" requests, this sends no "v" key.
	 */
	public final Map<String, String> getAcceptFriendParams(long fuid){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Friend");
		params.put("op", "accept");
		params.put("uid", PreferenceStore.getInstance().getUid() + "");
		params.put("fuid", fuid + "");
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppName());

		return params;
	}

	public final Map<String, String> getAddFavoriteWikiParams(String kid){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "MyWiki");
		params.put("v", "2");
		params.put("op", "addFavoriteWiki");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUid() + "");
		params.put("kid", kid);
		params.put("app", AppInfo.getAppName());

		return params;
	}

	public final Map<String, String> getAddOtherSchoolFavorite(String school){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "OtherSchool");
		params.put("v", "2");
		params.put("op", "add");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUid() + "");
		params.put("school", school);
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * The uid comes from the caller, not from PreferenceStore.
	 */
	public final Map<String, String> getAnswerParams(long uid, long aid, long rid, String message){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "SchoolInspector");
		params.put("v", "2");
		params.put("op", "answer");
		params.put("sid", AppConfig.appCode);
		params.put("uid", uid + "");
		params.put("aid", aid + "");
		params.put("rid", rid + "");
		params.put("message", message);
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Paging values go out as decimal strings, so page 2 with size 20 sends "2" and "20".
	 */
	public final Map<String, String> getArticleList(int page, int size, long number){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "SchoolSubscription");
		params.put("v", "2");
		params.put("op", "articles");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUid() + "");
		params.put("page", page + "");
		params.put("size", size + "");
		params.put("number", number + "");
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * The school id comes from the argument rather than AppConfig.appCode, and the stored uid is
	 * not read. appcert is always "0".
	 */
	public final Map<String, String> getBaiduApiKeyParams(String sid){
		Map<String, String> params = new HashMap<String, String>();

		params.put("op", "getKey");
		params.put("sid", sid);
		params.put("ac", "PushService");
		params.put("appcert", "0");
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Every value except the app name comes from the caller. Nothing here reads PreferenceStore,
	 * and no "v" is sent.
	 */
	public final Map<String, String> getCancelFollowParams(String op, String sid, String uid, String subuid){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "wiki");
		params.put("op", op);
		params.put("sid", sid);
		params.put("uid", uid);
		params.put("subuid", subuid);
		params.put("app", AppInfo.getAppName());

		return params;
	}

}
