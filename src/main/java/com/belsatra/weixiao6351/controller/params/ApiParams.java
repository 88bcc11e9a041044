/*
 * Turns each server call into a request payload: a method creates a fresh HashMap or
 * MultipartEntity, fills the action key ac, the operation key op, usually a version v, the school
 * code sid and the app name, and returns it for the caller to send. User id, class id, user type,
 * real name and display width come from the PreferenceStore singleton, and the last circle message
 * id from SettingStore, read at the moment each method runs. The class holds no fields, so its
 * methods share no state and need no call order. Multipart builders wrap text as UTF-8 StringBody
 * parts and local files as FileBody parts named with a zero-based index, such as png0.
 */
package com.belsatra.weixiao6351.controller.params;

import android.text.TextUtils;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.media.VoicePlayer;
import com.belsatra.weixiao6351.controller.utils.AppInfo;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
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

/*
 * Builds the request parameter maps and the multipart bodies for the API calls,
 * from the class name, operation and arguments of each call.
 */
public final class ApiParams {
	
	/**
	 * Asks the push service whether this login is allowed; the logged-in user id is read from
	 * PreferenceStore as a long and turned into text by string concatenation, while clientId is
	 * stored exactly as passed, with no null or empty check, so a null client id stays a null map
	 * value.
	 */
	public final Map<String, String> checkIsAllowedLogin(String clientId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "PushService");
		params.put("v", "1");
		params.put("op", "check");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("client_id", clientId);
		params.put("app", AppInfo.getAppName());
		return params;
	}
	
	/**
	 * Binds a push channel to the current user. The stored class id is replaced by 0 when
	 * AppNavigator reports a teacher role, so a teacher whose stored class is 1203 sends cid "0"
	 * while any other role sends "1203". Stored user type and the deviceType argument go as
	 * decimal text, and appcert is fixed to "0"; there is no version key.
	 */
	public final Map<String, String> getBind2ServerParams(String clientId, String channelId, int deviceType) {
		Map<String, String> params = new HashMap<String, String>();
		long uid = PreferenceStore.getInstance().getUidLong();
		long cid = PreferenceStore.getInstance().getCid();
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
	 * Adds an entry to the growth path at version 3. The arguments do not share their keys' names:
	 * num is sent as cid, rid as number and top as circle, so a caller must pass them in that
	 * order; the user id comes from PreferenceStore. Its counterpart for removal is
	 * removeFromFootprint.
	 */
	public final Map<String, String> addToFootprint(long num, long rid, long top){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "GrowingPath");
		params.put("v", "3");
		params.put("op", "import");  
		params.put("uid", PreferenceStore.getInstance().getUidLong() + ""); 
		params.put("sid", AppConfig.appCode);
		params.put("cid", num + "");
		params.put("number", rid + "");
		params.put("circle", top + "");
		params.put("app", AppInfo.getAppName());

		return params;
	}
	
	/**
	 * Lists the members of one department through the Friend action at version 1; the department
	 * id travels under the cid key, and the logged-in user id is added from PreferenceStore.
	 */
	public final Map<String, String> getBureauMember(long departmentId){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "Friend");
		params.put("v", "1");
		params.put("op", "department");   
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("cid", departmentId + "");
		params.put("app", AppInfo.getAppName());

		return params;
	}
	
	/**
	 * Takes no arguments: only the stored user id, the school code and the app name identify the
	 * caller. The action is written in lower case as bureau, unlike getSubordinateSchools, which
	 * uses Bureau.
	 */
	public final Map<String, String> getBureauDepartmentsList(){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "bureau");
		params.put("v", "2");
		params.put("op", "departments");   
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + ""); 
		params.put("app", AppInfo.getAppName());

		return params;
	}
	
	
	/**
	 * Requests the physical-condition index of one class at version 2; the class id is the only
	 * value the caller supplies and is sent as its decimal text.
	 */
	public final Map<String, String> getBodyMain(long cid){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "Physical");
		params.put("v", "2");
		params.put("op", "index");   
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + ""); 
		params.put("cid", cid + "");  
		params.put("app", AppInfo.getAppName());

		return params;
	}
	
	/**
	 * Pages through physical-condition records of a class. page, size and number are sent
	 * unchanged as decimal text, so a call with page 2, size 20 and number 0 sends "2", "20" and
	 * "0"; what page counts from and what number selects is left to the server.
	 */
	public final Map<String, String> getBodyList(long cid, int page, int size, long number){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "Physical");
		params.put("v", "2");
		params.put("op", "conditions");   
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + ""); 
		params.put("cid", cid + "");  
		params.put("page", page + "");  
		params.put("size", size + "");
		params.put("number", number + "");
		params.put("app", AppInfo.getAppName());
		
		return params;
	}
	
	/**
	 * Fetches a single physical-condition record, which the server identifies by the class id, the
	 * pid and the number together; the logged-in user id and school code are added.
	 */
	public final Map<String, String> getBodyDetailParams(long cid, long pid, long number) {

		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Physical");
		params.put("v", "2");
		params.put("op", "condition");
		params.put("cid", cid + " ");
		params.put("pid", pid + " ");
		params.put("number", number + "");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppName());
		return params;
	}
	
	/**
	 * Sends a friend request to the user uid in group 0 with no note. There is no version key.
	 * Java picks this overload for a single long argument, such as getAddFriendParams(42L).
	 */
	public final Map<String, String> getAddFriendParams(long uid){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "Friend");
		params.put("op", "add");   
		params.put("gid", "0");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + ""); 
		params.put("fuid", uid + ""); 
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Despite sharing the friend-request name, this overload sets the friend authority through the
	 * Profile action at version 2, and sends the uid argument instead of the stored user id. Java
	 * picks it for an int followed by a long, for example getAddFriendParams(1, 42L), while
	 * getAddFriendParams(42L) and getAddFriendParams(42L, "hi") reach the other two overloads.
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
	
	/**
	 * Same friend request as the single-argument overload but with a note. The note is stored as
	 * given, so null or empty text still produces a note key, because no check is made before
	 * putting it.
	 */
	public final Map<String, String> getAddFriendParams(long uid, String note){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "Friend");
		params.put("op", "add");   
		params.put("gid", "0");
		params.put("note", note);
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + ""); 
		params.put("fuid", uid + "");
		params.put("app", AppInfo.getAppName());

		return params;
	}
	
	/**
	 * Builds the multipart form that adds a physical-condition record. The high argument is sent
	 * as height and date as note. Each path in arry becomes a file part png0, png1 and so on, so
	 * two paths give png0 and png1, while a null array adds no file parts. Any exception while
	 * building is printed and the entity is still returned with the parts added before it.
	 */
	public final MultipartEntity getAddBodyParams(long cid,String high,String weight,String left,String right,String date,String[] arry) {
		File file;
		long uid = PreferenceStore.getInstance().getUidLong();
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
	 * Starts a trial of the growth space for a class. The class id arrives as a String and is sent
	 * without conversion, so it must already be the text the server expects; a null value is kept
	 * in the map as null.
	 */
	public final Map<String, String> activateSpace(String cid){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "GrowingSpace");
		params.put("v", "2");
		params.put("op", "trial");   
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("cid", cid);  
		params.put("app", AppInfo.getAppName());

		return params;
	}
	
	/**
	 * Lists the courses of a growth space for the class id string, which is passed through
	 * unchanged; the logged-in user id is added from PreferenceStore.
	 */
	public final Map<String, String> getChartSiftList(String cid){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "GrowingSpace");
		params.put("v", "2");
		params.put("op", "courses");   
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + ""); 
		params.put("cid", cid);  
		params.put("app", AppInfo.getAppName());

		return params;
	}
	
	
	 
	/**
	 * Reads the circle browsing privilege of the logged-in user; only the stored user id
	 * identifies whose setting is read. setBrowserPrivilegeParams writes the same setting.
	 */
	public final Map<String, String> getBrowserPrivilegeParams(){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "Circle");
		params.put("v", "2");
		params.put("op", "getBrowserPrivilege");    
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppName());

		return params;
	}
	/**
	 * Requests the trend chart of physical conditions for one class; getBodyCompareChart sends the
	 * same keys and differs only in the operation name.
	 */
	public final Map<String, String> getBodyChart(long cid){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "Physical");
		params.put("v", "2");
		params.put("op", "conditionTendencyChart");   
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + ""); 
		params.put("cid", cid + "");  
		params.put("app", AppInfo.getAppName());

		return params;
	}
	
	/**
	 * Requests the comparison chart of physical conditions for one class, with the same keys as
	 * getBodyChart.
	 */
	public final Map<String, String> getBodyCompareChart(long cid){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "Physical");
		params.put("v", "2");
		params.put("op", "conditionCompareChart");   
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + ""); 
		params.put("cid", cid + ""); 
		params.put("app", AppInfo.getAppName());

		return params;
	}
	
	/**
	 * Submits an app log report. No user id is attached, so the report carries only the school
	 * code and app name besides content, which goes under the data key.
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
	 * Pairs the logged-in user with another account through the code the caller supplies, sent
	 * under the code key at version 2 of Parenthood.
	 */
	public final Map<String, String> getBindParams(String no){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "Parenthood");
		params.put("v", "2");
		params.put("op", "pair");   
		params.put("code", no);
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + ""); 
		params.put("app", AppInfo.getAppName());

		return params;
	}
	
	/**
	 * Lists the linked accounts of the logged-in user. A stored user type of 0 selects the parent
	 * operation and any other value selects children, so type 0 sends op "parent" and type 1 or 2
	 * sends op "children".
	 */
	public final Map<String, String> getBindChildrenParams(){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "Parenthood");
		params.put("v", "2");
		if (PreferenceStore.getInstance().getUserType() == 0) {
			params.put("op", "parent");
		} else {
			params.put("op", "children"); 
		}
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + ""); 
		params.put("app", AppInfo.getAppName());

		return params;
	}
	 
	/**
	 * Fetches every member of a class chat; the group id string is sent under cid unchanged.
	 */
	public final Map<String, String> getAllClassMembersParams(String groupId){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "GroupChat");
		params.put("v", "2");
		params.put("op", "getClassMembers");   
		params.put("uid", PreferenceStore.getInstance().getUidLong() + ""); 
		params.put("sid", AppConfig.appCode);
		params.put("cid", groupId); 
		params.put("app", AppInfo.getAppName());
		
		return params;
	}
	
	/**
	 * Lists the teachers of the school for group chat, with cid fixed to "0" so no class is named.
	 */
	public final Map<String, String> getAllTeachersParams(){
		Map<String, String> params = new HashMap<String, String>();
		 
		params.put("ac", "GroupChat");
		params.put("v", "2");
		params.put("op", "getSchoolTeachers");   
		params.put("uid", PreferenceStore.getInstance().getUidLong() + ""); 
		params.put("sid", AppConfig.appCode);
		params.put("cid", "0"); 
		params.put("app", AppInfo.getAppName());
		
		return params;
	}

	/**
	 * Blocks a circle post; the post id tid is taken as text and passed through unchanged.
	 */
	public final Map<String, String> blockPostParams(String tid){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Circle");
		params.put("v", "2");
		params.put("op", "block");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", AppConfig.appCode);
		params.put("tid", tid);
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Cancels a class join application: aid names the application and cid the class, both sent as
	 * decimal text with the stored user id.
	 */
	public final Map<String, String> cancelApplyParams(long cid, long aid){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Class");
		params.put("v", "2");
		params.put("op", "cancelApply");
		params.put("sid", AppConfig.appCode);
		params.put("aid", aid + "");
		params.put("cid", cid + "");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Withdraws a like from circle post tid; the operation is hate, the counterpart of the love
	 * operation that loveClassCircleParams sends.
	 */
	public final Map<String, String> cancelLove(long tid){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Circle");
		params.put("v", "2");
		params.put("op", "hate");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", AppConfig.appCode);
		params.put("tid", tid + "");
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Clears the logged-in user's circle messages, with last giving the message id bound the
	 * server clears up to.
	 */
	public final Map<String, String> clearCircleMessagesParams(long last){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Circle");
		params.put("v", "2");
		params.put("op", "clearMessages");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", AppConfig.appCode);
		params.put("last", last + "");
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Clears system messages in the message center up to last; it mirrors
	 * clearCircleMessagesParams with a different action and operation.
	 */
	public final Map<String, String> delAllSystemMessageParams(long last){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "MessageCenter");
		params.put("v", "2");
		params.put("op", "clear");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", AppConfig.appCode);
		params.put("last", last + "");
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Deletes one circle message, identified by its id mid.
	 */
	public final Map<String, String> delCircleMessageParams(long mid){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Circle");
		params.put("v", "2");
		params.put("op", "deleteMessage");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", AppConfig.appCode);
		params.put("mid", mid + "");
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Deletes a post from a class thread at version 1; the post id pid is a string passed through
	 * unchanged.
	 */
	public final Map<String, String> delClassForumParams(String pid){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "ClassThread");
		params.put("v", "1");
		params.put("op", "deletePost");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", AppConfig.appCode);
		params.put("pid", pid);
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Deletes a school forum thread at version 1; the user id is read once into a local before
	 * being added.
	 */
	public final Map<String, String> delForumParams(long tid){
		Map<String, String> params = new HashMap<String, String>();
		long uid = PreferenceStore.getInstance().getUidLong();

		params.put("v", "1");
		params.put("ac", "SchoolThread");
		params.put("op", "delete");
		params.put("sid", AppConfig.appCode);
		params.put("tid", tid + "");
		params.put("uid", uid + "");
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Removes a circle post by its id string tid, at version 2 of Circle.
	 */
	public final Map<String, String> delPostParams(String tid){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Circle");
		params.put("v", "2");
		params.put("op", "removePost");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", AppConfig.appCode);
		params.put("tid", tid);
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Removes a circle comment by its id string pid.
	 */
	public final Map<String, String> delReplyParams(String pid){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Circle");
		params.put("v", "2");
		params.put("op", "removeComment");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", AppConfig.appCode);
		params.put("pid", pid);
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * The caller chooses both the action and the operation, so one builder serves replies in
	 * several modules; only the version is fixed, at 2.
	 */
	public final Map<String, String> delSpaceReplyParams(String ac, String op, String pid){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", ac);
		params.put("v", "2");
		params.put("op", op);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", AppConfig.appCode);
		// the reply id is only sent when one is given
		if (!StringUtils.isEmpty(pid)) {
			params.put("pid", pid);
		}
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Unsubscribes the logged-in user from the flipped-classroom record rid.
	 */
	public final Map<String, String> delSubjectParams(long rid){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "FlippedClassroom");
		params.put("v", "2");
		params.put("op", "unsubscribe");
		params.put("rid", rid + "");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Deletes one system message, identified by mid, from the message center.
	 */
	public final Map<String, String> delSystemMessageParams(long mid){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "MessageCenter");
		params.put("v", "2");
		params.put("op", "delete");
		params.put("mid", mid + "");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Accepts a friend request from fuid; like the other Friend requests here it sends no version
	 * key.
	 */
	public final Map<String, String> getAcceptFriendParams(long fuid){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Friend");
		params.put("op", "accept");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("fuid", fuid + "");
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Adds wiki entry kid to the user's favorites; getDelFavoriteWikiParams sends the same keys to
	 * remove it.
	 */
	public final Map<String, String> getAddFavoriteWikiParams(String kid){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "MyWiki");
		params.put("v", "2");
		params.put("op", "addFavoriteWiki");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("kid", kid);
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Adds another school to the user's favorites; the school identifier is a caller string, and
	 * getRemoveOtherSchoolFavorite sends the matching removal.
	 */
	public final Map<String, String> getAddOtherSchoolFavorite(String school){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "OtherSchool");
		params.put("v", "2");
		params.put("op", "add");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("school", school);
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Posts an inspector's answer: uid comes from the argument, not PreferenceStore, and aid, rid
	 * and the message are sent as given.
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
	 * Pages through the articles of a school subscription account chosen by number.
	 */
	public final Map<String, String> getArticleList(int page, int size, long number){
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "SchoolSubscription");
		params.put("v", "2");
		params.put("op", "articles");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("page", page + "");
		params.put("size", size + "");
		params.put("number", number + "");
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Sends no user id, and the school code comes from the sid argument rather than
	 * AppConfig.appCode; appcert is fixed to "0" and no version key is added.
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
	 * Everything except the app name comes from the caller, including the operation, school code
	 * and both user ids; the action is wiki in lower case and no version is sent.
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

	// Request-parameter builders for the app's server calls. Each builder gathers the fields
	// for one call into a map or a multipart form.

	/**
	 * 获取签到班群所需参数
	 *
	 * @param gid
	 * @return
	 */
	public final Map<String, String> getCheckInGroupParams(long gid) {
		// The logged-in user id fills both uid and member, so the member checked in to group gid
		// is the caller.
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "GroupChat");
		params.put("v", "2");
		params.put("op", "check");
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("sid", AppConfig.appCode);
		params.put("gid", gid + "");
		params.put("member", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * 检查订单所需参数
	 *
	 * @param oid 订单id
	 * @return
	 */
	public final Map<String, String> getCheckOrderParams(long oid) {
		// Checks the state of shop order oid for the logged-in user at version 2 of WikiShop.
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "WikiShop");
		params.put("v", "2");
		params.put("op", "check");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("oid", "" + oid);
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * 获取圈子名称参数
	 *
	 * @return
	 */
	public final Map<String, String> getCirCleNameParams() {
		// Reads the circle name setting from the Configuration action with the found operation;
		// only the stored user id and the school code describe the caller.
		Map<String, String> params = new HashMap<String, String>();
		long uid = PreferenceStore.getInstance().getUidLong();
		params.put("ac", "Configuration");
		params.put("v", "2");
		params.put("op", "found");
		params.put("sid", AppConfig.appCode);
		params.put("uid", uid + "");
		params.put("app", AppInfo.getAppName());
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
		// Loads one circle post tid with its comments split into pages by page and size.
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Circle");
		params.put("v", "2");
		params.put("op", "view");
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("sid", AppConfig.appCode);
		params.put("tid", tid + "");
		params.put("page", page + "");
		params.put("size", size + "");
		params.put("app", AppInfo.getAppName());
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
		// Pages through the logged-in user's circle messages; the user id is read once into a
		// local.
		Map<String, String> params = new HashMap<String, String>();
		long uid = PreferenceStore.getInstance().getUidLong();
		params.put("ac", "Circle");
		params.put("v", "2");
		params.put("op", "messages");
		params.put("sid", AppConfig.appCode);
		params.put("page", page + "");
		params.put("uid", uid + "");
		params.put("size", size + "");
		params.put("app", AppInfo.getAppName());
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
		// Uses version 3 of Circle, where most circle calls use version 2, to fetch tags for class
		// cid and number.
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Circle");
		params.put("v", "3");
		params.put("op", "tags");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("cid", cid + "");
		params.put("number", number + "");
		params.put("app", AppInfo.getAppName());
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
		// Besides the paging arguments, last carries the id SettingStore holds as the last circle
		// message, read at call time, so two calls around an update of that id send different
		// values.
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Circle");
		params.put("v", "2");
		params.put("op", "classroom");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", AppConfig.appCode);
		params.put("cid", cid);
		params.put("page", page + "");
		params.put("size", size + "");
		params.put("last", SettingStore.getInstance().getLastCircleMessageId() + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * 获取学校模块配置所需参数
	 *
	 * @return
	 */
	public final Map<String, String> getClassConfigListParams() {
		// Reads the school's module configuration at version 3 of the Module action.
		Map<String, String> params = new HashMap<String, String>();
		params.put("v", "3");
		params.put("ac", "Module");
		params.put("op", "schoolModules");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * 获取班级详情所需参数
	 *
	 * @param classid
	 * @return
	 */
	public final Map<String, String> getClassDetailParams(long classid) {
		// Loads the details of one class, identified by classid under the cid key.
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Class");
		params.put("v", "2");
		params.put("op", "classDetail");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("cid", classid + "");
		params.put("app", AppInfo.getAppName());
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
		// Lists class members filtered by role; uid is taken from the argument rather than
		// PreferenceStore, so the caller names the user whose view is wanted.
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Class");
		params.put("v", "2");
		params.put("op", "members");
		params.put("sid", AppConfig.appCode);
		params.put("cid", cid + "");
		params.put("uid", uid + "");
		params.put("role", role + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * 创建班级消息列表所需参数
	 * @param page
	 * @return
	 */
	public final Map<String, String> getClassMessageListParams(int page){
		// The page size is not an argument: it is read from the string resource size through the
		// application context, so MainApplication must have an application context by the time
		// this runs.
		Map<String, String>  params = new HashMap<String, String>();
		params.put("ac", "Class");
		params.put("v", "2");
		params.put("op", "classApply");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong()+"");
		params.put("page", page+"");
		params.put("size", MainApplication.getAppContext().getString(R.string.size));
		params.put("app", AppInfo.getAppName());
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
		// Sends no version key. The stored task width is added next to page, size and last for the
		// comment list of thread tid in class cid.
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
		params.put("width", PreferenceStore.getInstance().getTaskWidth() + "");
		params.put("app", AppInfo.getAppName());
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
		// Lists the threads of a class, whose id arrives as a string, with no version key.
		Map<String, String> params = new HashMap<String, String>();
		long uid = PreferenceStore.getInstance().getUidLong();
		params.put("ac", "ClassThread");
		params.put("op", "threads");
		params.put("cid", cid);
		params.put("sid", AppConfig.appCode);
		params.put("page", page + "");
		params.put("size", "" + size);
		params.put("uid", uid + "");
		params.put("app", AppInfo.getAppName());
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
		// Reads the settings of class cid for the user uid passed in, not the stored user.
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Class");
		params.put("v", "2");
		params.put("op", "getClassSetting");
		params.put("sid", AppConfig.appCode);
		params.put("cid", cid + "");
		params.put("uid", uid + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * 获取班级空间所需参数
	 *
	 * @param cid
	 * @return
	 */
	public final Map<String, String> getClassSpace(long cid) {
		// Lists the students of the growth space of class cid.
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "GrowingSpace");
		params.put("v", "2");
		params.put("op", "students");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("cid", cid + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * 获取班级课表所需参数
	 *
	 * @param classid
	 * @return
	 */
	public final Map<String, String> getClassTableParams(String classid) {
		// Sends the class id under the key classid rather than cid; term and year are fixed in the
		// map and do not come from the arguments.
		Map<String, String> params = new HashMap<String, String>();
		params.put("v", "2");
		params.put("ac", "Class");
		params.put("op", "classtable");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("classid", classid);
		params.put("term", "1");
		params.put("year", "2013");
		params.put("app", AppInfo.getAppName());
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
		// Views a class forum thread at version 1; the stored task width is sent as width
		// alongside page and size for its replies.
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
		params.put("app", AppInfo.getAppName());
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
		// Lists class forum threads at version 1 for a class id given as a string.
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
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * 获取班级中班级类型所需参数
	 *
	 * @param cid
	 * @return
	 */
	public final Map<String, String> getClassTypes(long cid) {
		// Reads the class types available for class cid.
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Class");
		params.put("v", "2");
		params.put("op", "getClassTypes");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("cid", cid + "");
		params.put("app", AppInfo.getAppName());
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
		// Lists classes by a year grade string and a class type number; both are sent as given.
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Class");
		params.put("v", "2");
		params.put("op", "getClasses");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("yeargrade", yeargrade);
		params.put("classtype", "" + classtype);
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Comments on wiki entry kid. reply is put as pid with no emptiness check, so a null or empty
	 * reply still produces a pid key, unlike the builders that test pid first.
	 */
	public final Map<String, String> getCommentParams(String comment, String kid, String reply) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "MyWiki");
		params.put("v", "2");
		params.put("op", "commentWiki");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("message", comment);
		params.put("kid", kid);
		params.put("pid", reply);
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * 获取通讯录中班群列表所需参数
	 *
	 * @return
	 */
	public final Map<String, String> getContactGroupsForBureau() {
		// Lists the contact groups of the logged-in user; only uid, sid and app identify the
		// request.
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Contact");
		params.put("v", "2");
		params.put("op", "groups");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * The operation, school code and class id all come from the caller; only uid is read from
	 * PreferenceStore, and no version is sent.
	 */
	public final Map<String, String> getContactsListParams(String op, String sid, String cid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Friend");
		params.put("op", op);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", sid);
		params.put("cid", cid);
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Reads the courses recorded in the logged-in user's profile; setCourse writes them.
	 */
	public final Map<String, String> getCourses() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Profile");
		params.put("v", "2");
		params.put("op", "getCourses");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * 学校和年级参数
	 */
	public final Map<String, String> getCoursesParams(long sid, long grade) {
		// The sid argument is sent as school while the sid key still carries AppConfig.appCode,
		// and grade follows as decimal text.
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "FlippedClassroom");
		params.put("v", "2");
		params.put("op", "courses");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("school", "" + sid);
		params.put("grade", "" + grade);
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * 获取学分的所需参数
	 *
	 * @return
	 */
	public final Map<String, String> getCredits() {
		// Lists the reward entries of the logged-in user; getMyCredit reads the credit total.
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Reward");
		params.put("v", "2");
		params.put("op", "rewards");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * 取消收藏wiki所需参数
	 *
	 * @param kid
	 * @return
	 */
	public final Map<String, String> getDelFavoriteWikiParams(String kid) {
		// Removes wiki entry kid from favorites; the counterpart of getAddFavoriteWikiParams.
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "MyWiki");
		params.put("v", "2");
		params.put("op", "delFavoriteWiki");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("kid", kid);
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * 删除校务通帖子回复所需参数
	 *
	 * @param postId
	 * @return
	 */
	public final Map<String, String> getDelForumReply(long postId) {
		// Deletes the reply postId in a school forum thread at version 1.
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "SchoolThread");
		params.put("v", "1");
		params.put("op", "deletePost");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("pid", "" + postId);
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * 删除好友参数
	 *
	 * @param fuid
	 * @return
	 */
	public final Map<String, String> getDelFriendParams(long fuid) {
		// Deletes friend fuid; like the other Friend requests here it has no version key.
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Friend");
		params.put("op", "del");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("fuid", fuid + "");
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppName());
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
		// The school code comes from the getap argument instead of AppConfig.appCode, so the
		// caller chooses the school; nid and cid identify the news item and class.
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "News");
		params.put("v", "2");
		params.put("op", "delete");
		params.put("sid", getap);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("nid", nid + "");
		params.put("cid", cid + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * 删除老师作业参数
	 *
	 * @param cid
	 * @return
	 */
	public final Map<String, String> getDelTaskParams(String cid, String hid) {
		// The homework id hid is sent under the tid key at version 1.
		Map<String, String> params = new HashMap<String, String>();
		long uid = PreferenceStore.getInstance().getUidLong();
		params.put("sid", AppConfig.appCode);
		params.put("tid", hid);
		params.put("uid", uid + "");
		params.put("op", "delete");
		params.put("v", "1");
		params.put("ac", "Homework");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * 删除wiki评论参数
	 *
	 * @param pid
	 * @return
	 */
	public final Map<String, String> getDelWikiCommentParams(long pid) {
		// Deletes a wiki comment by its id pid.
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "MyWiki");
		params.put("v", "2");
		params.put("op", "deleteWikiComment");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("pid", "" + pid);
		params.put("app", AppInfo.getAppName());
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
		// The logged-in user id fills uid while the uid argument fills pid, and eye_left and
		// eye_right go as left and right. Paths in offset become png0, png1 and so on, none for a
		// null array. Any exception is printed and the partly filled entity returned.
		long loginuid = PreferenceStore.getInstance().getUidLong();
		MultipartEntity params = new MultipartEntity();
		try {
			params.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
			params.addPart("app", new StringBody(AppInfo.getAppName(), Charset.forName("UTF-8")));
			params.addPart("ac", new StringBody("Physical", Charset.forName("UTF-8")));
			params.addPart("v", new StringBody("2", Charset.forName("UTF-8")));
			params.addPart("op", new StringBody("editCondition", Charset.forName("UTF-8")));
			params.addPart("uid", new StringBody(loginuid + "", Charset.forName("UTF-8")));
			params.addPart("cid", new StringBody(classid + "", Charset.forName("UTF-8")));
			params.addPart("pid", new StringBody(uid + "", Charset.forName("UTF-8")));
			params.addPart("height", new StringBody(height, Charset.forName("UTF-8")));
			params.addPart("weight", new StringBody(weight, Charset.forName("UTF-8")));
			params.addPart("left", new StringBody(eye_left, Charset.forName("UTF-8")));
			params.addPart("right", new StringBody(eye_right, Charset.forName("UTF-8")));
			params.addPart("note", new StringBody(note, Charset.forName("UTF-8")));
			params.addPart("delete", new StringBody(delete, Charset.forName("UTF-8")));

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
		return params;
	}

	/**
	 * Edits homework as a teacher at version 3. Question images become qng0, qng1 and answer
	 * images ang0, ang1, each counted from zero on its own, so two question paths and one answer
	 * path give qng0, qng1 and ang0. Any exception is swallowed and the partial entity returned.
	 */
	public final MultipartEntity getEditHomeworkParams(String tid, String cid, String title, String contentTimes, String qngContent, String angContent, String[] qngPaths, String[] angPaths, String qongs, String aongs) {
		long uid = PreferenceStore.getInstance().getUidLong();
		MultipartEntity params = new MultipartEntity();
		try {
			params.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
			params.addPart("app", new StringBody(AppInfo.getAppName(), Charset.forName("UTF-8")));
			params.addPart("ac", new StringBody("HomeworkTeacher", Charset.forName("UTF-8")));
			params.addPart("v", new StringBody("3", Charset.forName("UTF-8")));
			params.addPart("op", new StringBody("edit", Charset.forName("UTF-8")));
			params.addPart("times", new StringBody(contentTimes, Charset.forName("UTF-8")));
			params.addPart("uid", new StringBody(uid + "", Charset.forName("UTF-8")));
			params.addPart("tid", new StringBody(tid, Charset.forName("UTF-8")));
			params.addPart("cid", new StringBody(cid, Charset.forName("UTF-8")));
			params.addPart("title", new StringBody(title, Charset.forName("UTF-8")));
			params.addPart("question", new StringBody(qngContent, Charset.forName("UTF-8")));
			params.addPart("answer", new StringBody(angContent, Charset.forName("UTF-8")));
			params.addPart("_qngs", new StringBody(qongs, Charset.forName("UTF-8")));
			params.addPart("_angs", new StringBody(aongs, Charset.forName("UTF-8")));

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
		// Lists news for the school code passed in sid, not AppConfig.appCode, paged by page and
		// size.
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "News");
		params.put("v", "2");
		params.put("op", "edu2news");
		params.put("sid", sid);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("page", "" + page);
		params.put("size", "" + size);
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Every key except app comes from the arguments; the int ids aid and rid and the long uid
	 * become text through String.valueOf. No version key is added.
	 */
	public final Map<String, String> getEduinCommitParams(String ac, String op,
	                                                String sid, int aid, long uid, int rid, String message) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", ac);
		params.put("op", op);
		params.put("sid", sid);
		params.put("aid", String.valueOf(aid));
		params.put("uid", String.valueOf(uid));
		params.put("rid", String.valueOf(rid));
		params.put("message", message);
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Pages through inspector interactions; action, operation and school code are supplied by the
	 * caller and no user id is sent.
	 */
	public final Map<String, String> getEduinInteractionParams(String ac, String op,
	                                                     String sid, int page, int size) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", ac);
		params.put("op", op);
		params.put("sid", sid);
		params.put("page", String.valueOf(page));
		params.put("size", String.valueOf(size));
		params.put("app", AppInfo.getAppName());
		return params;
	}


	/**
	 * Adds the stored task width next to the caller's action, operation, school code and user id;
	 * unlike most builders this one is not final.
	 */
	public Map<String, String> getEduinProfileParams(String ac, String op, String sid, long uid) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", ac);
		map.put("op", op);
		map.put("sid", sid);
		map.put("width", "" + PreferenceStore.getInstance().getTaskWidth());
		map.put("uid", String.valueOf(uid));
		map.put("app", AppInfo.getAppName());
		return map;
	}
	
	/**
	 * Pages through the comments of event eid at version 2 of Event.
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
	
	/**
	 * Loads one event by id, sent as eid, with the stored task width.
	 */
	public Map<String, String> getEventDetailParams(int id) {
		Map<String, String> map = new HashMap<String, String>();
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
	 * Maps the numeric tab to a type word: 0 sends all, 1 going, 2 over and 3 mine. Any other
	 * value leaves out the type key, so type 7 sends no filter at all.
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
	
	/**
	 * Pages through the members of event eid.
	 */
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
	
	/**
	 * Pages through the photo gallery of event eid.
	 */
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
	 * Lists the schools the logged-in user has marked as favorites.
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
	
	/**
	 * Pages through the user's favorite wiki entries; page and size are final only inside this
	 * method.
	 */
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
	 * Action, operation, school code and user id come from the caller; the feedback text goes
	 * under message.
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

		// Reads messages between uid and fuid; the caller supplies action and operation, and the
		// school code is AppConfig.appCode.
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
	
	/**
	 * Lists the regions offered by the flipped classroom.
	 */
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
	 * Picks the operation by role: a teacher gets teacher and anyone else streams, at version 3 of
	 * GrowingPath for class class_id.
	 */
	public Map<String, String> getFootprintsParams(long class_id, int type, int size, long last_id, int number) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "GrowingPath");
		map.put("v", "3");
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
	 * Views school forum thread forumId for the school code in sid, with the stored task width and
	 * paging values.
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
	 * Lists school forum threads; subview is added only when StringUtils.isEmpty reports key as
	 * not empty, so a blank key lists without a sub view.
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
		if (!StringUtils.isEmpty(key)) {
			map.put("subview", key);
		}
		map.put("app", AppInfo.getAppName());
		return map;
	}
	
	/**
	 * Forwards message mid; receivers is one string of ids passed through as given.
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
	
	/**
	 * Reads the avatar of group chat gid.
	 */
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
	
	/**
	 * Reads the profile of group chat groupChatId, sent as gid.
	 */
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
	
	/**
	 * Lists the members of contact group gid with a page size.
	 */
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
	 * Reads the growth space modules of the logged-in user for a class id string.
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
	
	/**
	 * Reads the module profile of a growth path at version 3; cid is the class id.
	 */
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
	
	/**
	 * Reads the trial note text of the growth space for class cid.
	 */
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
	
	/**
	 * Requests education news for school schoolId; the school id goes under school while sid stays
	 * AppConfig.appCode.
	 */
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
	 * A teacher role sends the HomeworkTeacher action and any other role Homework, at version 3
	 * for homework tid in class cid.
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
	 * The action follows the role as in getHomeworkContent. pid is added only when
	 * TextUtils.isEmpty finds fid neither null nor empty. msg is concatenated onto an empty
	 * string, so a null msg is sent as the text null.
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
		if (!TextUtils.isEmpty(fid)) {
			map.put("pid", fid);
		}
		map.put("message", "" + msg);
		map.put("app", AppInfo.getAppName());

		return map;
	}
	
	/**
	 * Searches wiki teachers: keyword and the sid argument, sent as school, come from the caller,
	 * while the sid key keeps AppConfig.appCode.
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
	 * The id argument becomes the school code sid; key names the module, and the stored task width
	 * is added.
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
	
	/**
	 * Runs an instant school search for the keyword s with the stored user id.
	 */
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
	 * Reads a school profile with schoolId as sid and sends no user id.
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
	
	/**
	 * Lists all classes of a year grade at version 2 of Class.
	 */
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
	 * reason is added only when join_reason is not null, so an empty string is still sent as an
	 * empty reason.
	 */
	public Map<String, String> getJoinClassParams(long cid, String join_reason) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("ac", "Class");
		map.put("v", "2");
		map.put("op", "join");
		map.put("sid", AppConfig.appCode);
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("cid", "" + cid);
		if (join_reason != null) {
			map.put("reason", join_reason);
		}
		map.put("app", AppInfo.getAppName());
		return map;
	}
	
	/**
	 * Enrolls in an event; the event id goes under the key id, unlike the eid used by the other
	 * Event reads.
	 */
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
	 * Sends credentials in plain map values with no user id, since the user is not yet known;
	 * appid is fixed to "3", and code and version carry the app's version code and name from
	 * AppInfo.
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
		map.put("code", "" + AppInfo.getVersionCode());
		map.put("version", AppInfo.getVersionName());
		map.put("app", AppInfo.getAppName());

		return map;
	}
	
	/**
	 * Reads the like timeline of circle post tid.
	 */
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
	 * Lists discoverable modules at version 3 of Module; device is fixed to "3".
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
		params.put("app", AppInfo.getAppName());
		return params;
	}
	
	/**
	 * Lists monitors for the logged-in user with the select operation.
	 */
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
	 * Sends a text message from uid to fuid at version 1: last goes under msgid and file is an
	 * empty string, since this builder carries no attachment; getUploadEntity sends files.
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
	 * Receives messages for the stored user newer than the id last.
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
	 * Reads a class profile with announcements set to "1".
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
	
	/**
	 * Lists the classes of a user at version 2 of Class.
	 */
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
	
	/**
	 * Reads the credit total of the logged-in user; getCredits lists reward entries.
	 */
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
	 * Action, operation, school code, class id and user id all come from the caller.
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


	/**
	 * Loads the user's wiki home page from the id last onward.
	 */
	public final Map<String, String> getMyWikiHomeParams(long last) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "MyWiki");
		params.put("v", "2");
		params.put("op", "home");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("last", last + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * No-argument overload that reads the logged-in user's own profile with fixed action and
	 * operation.
	 */
	public final Map<String, String> getProfileParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "Profile");
		params.put("v", "2");
		params.put("op", "view");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Overload in which the caller chooses action and operation and the user id to view; the
	 * school code is AppConfig.appCode.
	 */
	public final Map<String, String> getProfileParams(String ac, String op,
			long uid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", ac);
		params.put("op", op);
		params.put("uid", uid + "");
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Looks up a user by the scanned QR code text, sent under code at version 1 of Friend.
	 */
	public final Map<String, String> getProfileByQRCodeParams(
			String qrcode) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "Friend");
		params.put("v", "1");
		params.put("op", "viewByCode");
		params.put("code", qrcode);
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Reads the parent circle at version 3; the caller picks the operation, and last comes from
	 * SettingStore's last circle message id at call time.
	 */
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
		params.put("last", SettingStore.getInstance().getLastCircleMessageId()
				+ "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Reads the privacy settings of the logged-in user; setPrivacyParams writes them.
	 */
	public final Map<String, String> getPrivacyParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "Profile");
		params.put("v", "2");
		params.put("op", "viewPrivacy");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Makes the logged-in user quit the school through the Profile quit operation.
	 */
	public final Map<String, String> getQuitSchoolParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "Profile");
		params.put("v", "2");
		params.put("op", "quit");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Checks module red dots at version 3 for the logged-in user.
	 */
	public final Map<String, String> getRedDots() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "Module");
		params.put("v", "3");
		params.put("op", "check");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppName());
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Reads other schools' modules: uids is passed through as other and special as its decimal
	 * text.
	 */
	public final Map<String, String> getOtherSchoolNewsParams(
			String uids, int special) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "Module");
		params.put("v", "3");
		params.put("op", "otherSchoolModules");
		params.put("app", AppInfo.getAppName());
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("other", uids);
		params.put("special", special + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Lists incoming friend requests; school code and class id come from the caller.
	 */
	public final Map<String, String> getNewFriendParams(String sid,
			String cid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "Friend");
		params.put("op", "requests");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", sid);
		params.put("cid", cid);
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Lists news for the school code AppConfig.appCode with no user id; lastNid goes under smid.
	 */
	public final Map<String, String> getNewsListParams(int page,
			int size, String lastNid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "News");
		params.put("v", "2");
		params.put("op", "newsList");
		params.put("sid", AppConfig.appCode);
		params.put("smid", lastNid);
		params.put("page", page + "");
		params.put("size", size + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Reads one news item by newsid with the stored task width and no user id.
	 */
	public final Map<String, String> getNewsDetailParams(long nid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "News");
		params.put("v", "2");
		params.put("op", "viewDetail");
		params.put("sid", AppConfig.appCode);
		params.put("newsid", nid + "");
		params.put("width", PreferenceStore.getInstance().getTaskWidth() + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Pages through comments on news nid for the school code passed in sid.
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
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Same as getNewsListParams but for the school code the caller passes in sid.
	 */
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
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Same as getNewsDetailParams but for the school code the caller passes in sid.
	 */
	public final Map<String, String> getNewsDetailFromSidParams(
			String sid, long nid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "News");
		params.put("v", "2");
		params.put("op", "viewDetail");
		params.put("sid", sid);
		params.put("newsid", nid + "");
		params.put("width", PreferenceStore.getInstance().getTaskWidth() + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Reads the comment count of news nid for a given school code; no user id is sent.
	 */
	public final Map<String, String> getNewsCountParams(String sid,
			long nid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "News");
		params.put("v", "2");
		params.put("op", "getCommentCount");
		params.put("sid", sid);
		params.put("newsid", nid + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Posts a news comment; cid is added only when StringUtils.isEmpty reports it as not empty.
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
		if (!StringUtils.isEmpty(cid)) {
			params.put("cid", cid + "");
		}
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Lists wiki regions at version 2 of Wiki.
	 */
	public final Map<String, String> getRegionsParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "Wiki");
		params.put("v", "2");
		params.put("op", "regions");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * 获取我发布的百科列表
	 */
	public final Map<String, String> getPublishedWikiParams(int page,
			int size) {
		// Pages through the wiki entries the logged-in user has published.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "MyWiki");
		params.put("v", "2");
		params.put("op", "publishedWiki");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("page", page + "");
		params.put("size", size + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Registers an account, so no user id is sent; device and version are fixed to "3" and token
	 * to "1".
	 */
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
		params.put("device", "3");
		params.put("version", "3");
		params.put("token", "1");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Lists the parenthood links of the logged-in user through UserProfile.
	 */
	public final Map<String, String> getParenthoodListParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "UserProfile");
		params.put("v", "2");
		params.put("op", "getParentHoods");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Makes the logged-in user quit class cid.
	 */
	public final Map<String, String> getQuitClassParams(long cid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "Class");
		params.put("v", "2");
		params.put("op", "quit");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("cid", cid + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Makes the logged-in user quit event aid, sent under id.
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
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Lists flipped-classroom schools of one region.
	 */
	public final Map<String, String> getOverturnSchoolListParams(
			int region) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "FlippedClassroom");
		params.put("v", "2");
		params.put("op", "schools");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("region", region + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Lists the flipped-classroom courses of the logged-in user.
	 */
	public final Map<String, String> getOverturnSubjectListParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "FlippedClassroom");
		params.put("v", "2");
		params.put("op", "myCourses");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Lists flipped-classroom videos for a school, grade and course, all sent as decimal text.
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
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Views flipped-classroom video vid; the page size is read from the size string resource, so
	 * the application context must exist.
	 */
	public final Map<String, String> getOverturnClassDetailParams(
			long vid, int page) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "FlippedClassroom");
		params.put("v", "2");
		params.put("op", "view");
		params.put("sid", AppConfig.appCode);
		params.put("vid", vid + "");
		params.put("page", page + "");
		params.put("size", MainApplication.getAppContext()
				.getString(R.string.size));
		params.put("width", PreferenceStore.getInstance().getTaskWidth() + "");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Searches other schools by keyword and city with paging.
	 */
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
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Lists regions for the other-school search.
	 */
	public final Map<String, String> getRegions() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "OtherSchool");
		params.put("v", "2");
		params.put("op", "regions");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Removes a favorite school; the uid argument is the school identifier, sent under school.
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
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Requests the parenthood code of the logged-in user.
	 */
	public final Map<String, String> getQRCodeParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "Parenthood");
		params.put("v", "2");
		params.put("op", "code");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Requests a contact QR code: rid is sent under contact and the op argument under school,
	 * while op itself is fixed to contact.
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
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Removes user rid from class cid; uid is the argument, not the stored id.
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
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * The first two arguments fill ac and op and the third fills msgid; no user id or version is
	 * added.
	 */
	public final Map<String, String> getRecParams(String op,
			String url, long uid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", op);
		params.put("op", url);
		params.put("msgid", uid + "");
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Pages through physical scores of class cid; pid is sent as number.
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
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Reads one physical score, with id sent as pid.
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
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Views inspector record rid with no user id or version key.
	 */
	public final Map<String, String> getQuestionParams(long rid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ac", "Eduinspector");
		params.put("op", "view");
		params.put("rid", rid + "");
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Replies to a class thread with no version key; username is the stored real name. pid, an
	 * image png0 and a voice file amr0 are added only when StringUtils.isEmpty reports them as not
	 * empty. Exceptions are swallowed and the partial entity returned.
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
					new StringBody(AppInfo.getAppName(), Charset.forName("UTF-8")));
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

	/**
	 * Same reply form as getReplyClassNewsParams but for the ClassForumThread action at version 1.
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
					new StringBody(AppInfo.getAppName(), Charset.forName("UTF-8")));
			m.addPart("ac", new StringBody("ClassForumThread",
					Charset.forName("UTF-8")));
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

	/*
	 * APIService中的方法参数部分
	 *
	 */

	// 回复学校论坛帖子的参数
	public final MultipartEntity getReplyForumsParams(String message, String pid, long threadID, String cid, String amr, String png) {
		String username = PreferenceStore.getInstance().getRealName();
		long uid = PreferenceStore.getInstance().getUidLong();
		MultipartEntity entity = new MultipartEntity();
		try {
			entity.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
			entity.addPart("app", new StringBody(AppInfo.getAppName(), Charset.forName("UTF-8")));
			entity.addPart("ac", new StringBody("SchoolThread", Charset.forName("UTF-8")));
			entity.addPart("op", new StringBody("comment", Charset.forName("UTF-8")));
			entity.addPart("uid", new StringBody("" + uid, Charset.forName("UTF-8")));
			entity.addPart("cid", new StringBody(cid, Charset.forName("UTF-8")));
			entity.addPart("username", new StringBody(username, Charset.forName("UTF-8")));
			entity.addPart("message", new StringBody(message, Charset.forName("UTF-8")));
			entity.addPart("tid", new StringBody("" + threadID, Charset.forName("UTF-8")));
			if (!StringUtils.isEmpty(pid)) {
				entity.addPart("pid", new StringBody(pid, Charset.forName("UTF-8")));
			}
			if (!StringUtils.isEmpty(png)) {
				File file = new File(png);
				FileBody fileBody = new FileBody(file, "image/png");
				entity.addPart("png0", fileBody);
			}
			if (!StringUtils.isEmpty(amr)) {
				File file = new File(amr);
				FileBody fileBody = new FileBody(file, "audio/*");
				entity.addPart("amr0", fileBody);
			}
		} catch (Exception ex) {

		}
		return entity;
	}

	// 回复翻转课堂的参数
	public final Map<String, String> getReplyOverturnClassParams(long tid, String pid, String body) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ac", "FlippedClassroom");
		map.put("v", "2");
		map.put("op", "comment");
		map.put("sid", AppConfig.appCode);
		map.put("tid", "" + tid);
		map.put("pid", pid);
		map.put("message", body);
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("app", AppInfo.getAppName());
		return map;
	}


	// 回复作业的参数
	public final MultipartEntity getReplyTaskParams(String message, String pid, long threadID, String cid, String amr, String png) {
		String username = PreferenceStore.getInstance().getRealName();
		long uid = PreferenceStore.getInstance().getUidLong();
		MultipartEntity entity = new MultipartEntity();
		try {
			entity.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
			entity.addPart("app", new StringBody(AppInfo.getAppName(), Charset.forName("UTF-8")));
			entity.addPart("ac", new StringBody("Homework", Charset.forName("UTF-8")));
			entity.addPart("op", new StringBody("comment", Charset.forName("UTF-8")));
			entity.addPart("uid", new StringBody("" + uid, Charset.forName("UTF-8")));
			entity.addPart("cid", new StringBody(cid, Charset.forName("UTF-8")));
			entity.addPart("username", new StringBody(username, Charset.forName("UTF-8")));
			entity.addPart("message", new StringBody(message, Charset.forName("UTF-8")));
			entity.addPart("tid", new StringBody("" + threadID, Charset.forName("UTF-8")));
			if (!StringUtils.isEmpty(pid)) {
				entity.addPart("pid", new StringBody(pid, Charset.forName("UTF-8")));
			}
			if (!StringUtils.isEmpty(png)) {
				File file = new File(png);
				FileBody fileBody = new FileBody(file, "image/png");
				entity.addPart("png0", fileBody);
			}
			if (!StringUtils.isEmpty(amr)) {
				File file = new File(amr);
				FileBody fileBody = new FileBody(file, "audio/*");
				entity.addPart("amr0", fileBody);
			}
		} catch (Exception ex) {

		}
		return entity;
	}

	/**
	 *发送班级新闻参数
	 *@param		subject 	帖子主题
	 *@param 	message 	帖子内容
	 *@param 	cid 	    群id
	 *@param	   png amr 图片，语音留空
	 */
	public final MultipartEntity getSendClassNewsParams(String subject, String message, String cid, String amr, String[] png) {
		String username = PreferenceStore.getInstance().getRealName();
		long uid = PreferenceStore.getInstance().getUidLong();
		MultipartEntity entity = new MultipartEntity();
		try {
			entity.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
			entity.addPart("app", new StringBody(AppInfo.getAppName(), Charset.forName("UTF-8")));
			entity.addPart("ac", new StringBody("ClassThread", Charset.forName("UTF-8")));
			entity.addPart("op", new StringBody("post", Charset.forName("UTF-8")));
			entity.addPart("uid", new StringBody("" + uid, Charset.forName("UTF-8")));
			entity.addPart("cid", new StringBody(cid, Charset.forName("UTF-8")));
			entity.addPart("subject", new StringBody(subject, Charset.forName("UTF-8")));
			entity.addPart("message", new StringBody(message, Charset.forName("UTF-8")));
			entity.addPart("username", new StringBody(username, Charset.forName("UTF-8")));
			if (png != null) {
				for (int i = 0; i < png.length; i++) {
					File file = new File(png[i]);
					FileBody fileBody = new FileBody(file, "image/png");
					entity.addPart("png" + i, fileBody);
				}
			}
			if (!StringUtils.isEmpty(amr)) {
				File file = new File(amr);
				FileBody fileBody = new FileBody(file, "audio/*");
				entity.addPart("amr0", fileBody);
			}
		} catch (Exception ex) {

		}
		return entity;
	}

	/**
	 *发送班级论坛帖子参数
	 *@param		subject 	帖子主题
	 *@param 	message 	帖子内容
	 *@param 	cid 	    群id
	 *@param	   png amr 图片，语音留空
	 */
	public final MultipartEntity getSendClassThreadParams(String subject, String message, String cid, String amr, String[] png) {
		String username = PreferenceStore.getInstance().getRealName();
		long uid = PreferenceStore.getInstance().getUidLong();
		MultipartEntity entity = new MultipartEntity();
		try {
			entity.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
			entity.addPart("app", new StringBody(AppInfo.getAppName(), Charset.forName("UTF-8")));
			entity.addPart("ac", new StringBody("ClassForumThread", Charset.forName("UTF-8")));
			entity.addPart("v", new StringBody("1", Charset.forName("UTF-8")));
			entity.addPart("op", new StringBody("post", Charset.forName("UTF-8")));
			entity.addPart("uid", new StringBody("" + uid, Charset.forName("UTF-8")));
			entity.addPart("cid", new StringBody(cid, Charset.forName("UTF-8")));
			entity.addPart("subject", new StringBody(subject, Charset.forName("UTF-8")));
			entity.addPart("message", new StringBody(message, Charset.forName("UTF-8")));
			entity.addPart("username", new StringBody(username, Charset.forName("UTF-8")));
			if (png != null) {
				for (int i = 0; i < png.length; i++) {
					File file = new File(png[i]);
					FileBody fileBody = new FileBody(file, "image/png");
					entity.addPart("png" + i, fileBody);
				}
			}
			if (!StringUtils.isEmpty(amr)) {
				File file = new File(amr);
				FileBody fileBody = new FileBody(file, "audio/*");
				entity.addPart("amr0", fileBody);
			}
		} catch (Exception ex) {

		}
		return entity;
	}

	/**
	 *发送学校论坛帖子参数
	 *@param		subject 	帖子主题
	 *@param 	message 	帖子内容
	 *@param	   png amr 图片，语音留空
	 */
	public final MultipartEntity getSendForumsParams(String subject, String message, String amr, String[] png) {
		String username = PreferenceStore.getInstance().getRealName();
		long uid = PreferenceStore.getInstance().getUidLong();
		MultipartEntity entity = new MultipartEntity();
		try {
			entity.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
			entity.addPart("app", new StringBody(AppInfo.getAppName(), Charset.forName("UTF-8")));
			entity.addPart("ac", new StringBody("SchoolThread", Charset.forName("UTF-8")));
			entity.addPart("op", new StringBody("post", Charset.forName("UTF-8")));
			entity.addPart("uid", new StringBody("" + uid, Charset.forName("UTF-8")));
			entity.addPart("subject", new StringBody(subject, Charset.forName("UTF-8")));
			entity.addPart("message", new StringBody(message, Charset.forName("UTF-8")));
			entity.addPart("username", new StringBody(username, Charset.forName("UTF-8")));
			if (png != null) {
				for (int i = 0; i < png.length; i++) {
					File file = new File(png[i]);
					FileBody fileBody = new FileBody(file, "image/png");
					entity.addPart("png" + i, fileBody);
				}
			}
			if (!StringUtils.isEmpty(amr)) {
				File file = new File(amr);
				FileBody fileBody = new FileBody(file, "audio/*");
				entity.addPart("amr0", fileBody);
			}
		} catch (Exception ex) {

		}
		return entity;
	}


	/**
	 *发送作业参数
	 *@param		cid 	群id
	 *@param		title 	作业标题
	 *@param 	question 	问题
	 *@param 	times 	    截止时间
	 *@param 	qPng    问题图片
	 *@param 	answer    答案
	 *@param 	aPng    答案图片
	 * */
	public final MultipartEntity getSendHomeworkParams(String cid, String title, String times, String question, String answer, String[] qPng, String[] aPng) {
		long uid = PreferenceStore.getInstance().getUidLong();
		MultipartEntity entity = new MultipartEntity();
		try {
			entity.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
			entity.addPart("app", new StringBody(AppInfo.getAppName(), Charset.forName("UTF-8")));
			entity.addPart("ac", new StringBody("HomeworkTeacher", Charset.forName("UTF-8")));
			entity.addPart("v", new StringBody("3", Charset.forName("UTF-8")));
			entity.addPart("op", new StringBody("upload", Charset.forName("UTF-8")));
			entity.addPart("times", new StringBody(times, Charset.forName("UTF-8")));
			entity.addPart("uid", new StringBody("" + uid, Charset.forName("UTF-8")));
			entity.addPart("cid", new StringBody(cid, Charset.forName("UTF-8")));
			entity.addPart("title", new StringBody(title, Charset.forName("UTF-8")));
			entity.addPart("question", new StringBody(question, Charset.forName("UTF-8")));
			entity.addPart("answer", new StringBody(answer, Charset.forName("UTF-8")));
			if (qPng != null) {
				for (int i = 0; i < qPng.length; i++) {
					File file = new File(qPng[i]);
					FileBody fileBody = new FileBody(file, "image/png");
					entity.addPart("qng" + i, fileBody);
				}
			}

			if (aPng != null) {
				for (int i = 0; i < aPng.length; i++) {
					File file = new File(aPng[i]);
					FileBody fileBody = new FileBody(file, "image/png");
					entity.addPart("ang" + i, fileBody);
				}
			}
		} catch (Exception ex) {

		}
		return entity;
	}

	/**
	 *发送作业回答参数
	 *@param		cid 	群id
	 *@param 	tid 	作业id
	 *@param 	png    答案图片
	 * */
	public final MultipartEntity getSendHomeworkAnswerParams(String cid, String tid, String[] png) {
		long uid = PreferenceStore.getInstance().getUidLong();
		MultipartEntity entity = new MultipartEntity();
		try {
			entity.addPart("uid", new StringBody("" + uid, Charset.forName("UTF-8")));
			entity.addPart("v", new StringBody("3", Charset.forName("UTF-8")));
			entity.addPart("ac", new StringBody("Homework", Charset.forName("UTF-8")));
			entity.addPart("op", new StringBody("upload", Charset.forName("UTF-8")));
			entity.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
			entity.addPart("cid", new StringBody(cid, Charset.forName("UTF-8")));
			entity.addPart("tid", new StringBody(tid, Charset.forName("UTF-8")));


			if (png != null) {
				for (int i = 0; i < png.length; i++) {
					File file = new File(png[i]);
					FileBody fileBody = new FileBody(file, "image/png");
					entity.addPart("png" + i, fileBody);
				}
			}

		} catch (Exception ex) {

		}
		return entity;
	}

	// msgType: 1 为图片, 2 为语音
	@SuppressWarnings("deprecation")
	public final MultipartEntity getSendGroupMessageEntity(long gid, long msgid, int msgType, String body, String file) {
		MultipartEntity entity = new MultipartEntity();
		try {
			entity.addPart("ac", new StringBody("GroupChat", Charset.forName("UTF-8")));
			entity.addPart("app", new StringBody(AppInfo.getAppName(), Charset.forName("UTF-8")));
			entity.addPart("v", new StringBody("2", Charset.forName("UTF-8")));
			entity.addPart("op", new StringBody("send", Charset.forName("UTF-8")));
			entity.addPart("uid", new StringBody(String.valueOf(PreferenceStore.getInstance().getUidLong()), Charset.forName("UTF-8")));
			entity.addPart("gid", new StringBody("" + gid, Charset.forName("UTF-8")));
			entity.addPart("type", new StringBody(String.valueOf(msgType), Charset.forName("UTF-8")));
			entity.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
			entity.addPart("msgid", new StringBody(String.valueOf(msgid), Charset.forName("UTF-8")));

			FileBody fileBody = null;
			if (!StringUtils.isEmpty(file)) {
				File attachment = new File(file);
				if (msgType == 1) {
					fileBody = new FileBody(attachment, "image/png");
				} else if (msgType == 2) {
					// The voice length is measured from the local file through VoicePlayer before
					// the audio part is added.
					int size = VoicePlayer.getAudioSeconds(file);
					entity.addPart("size", new StringBody(String.valueOf(size), Charset.forName("UTF-8")));
					fileBody = new FileBody(attachment, "audio/*");
				}
				if (fileBody != null)
					entity.addPart("file", fileBody);
			} else {
				entity.addPart("message", new StringBody(body, Charset.forName("UTF-8")));
			}
		} catch (UnsupportedEncodingException ex) {
			System.out.println(ex.getMessage());
		}
		return entity;
	}

	// 得到重置密码验证码的参数
	public final Map<String, String> getResetPasswordCodeParams(String phone) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("op", "forget");
		map.put("mobile", phone);
		map.put("ac", "Password");
		map.put("sid", AppConfig.appCode);
		map.put("app", AppInfo.getAppName());
		return map;
	}

	// 修改绑定手机号验证码的参数
	public final Map<String, String> getResetPhoneCode(String phone) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ac", "Profile");
		map.put("v", "2");
		map.put("op", "requestVerifyCode");
		map.put("sid", AppConfig.appCode);
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("mobile", phone);
		map.put("app", AppInfo.getAppName());
		return map;
	}

	// 重设密码的参数
	public final Map<String, String> getResetPasswordParams(String phone, String code, String password) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("op", "resetting");
		map.put("mobile", phone);
		map.put("code", code);
		map.put("password", password);
		map.put("ac", "Password");
		map.put("sid", AppConfig.appCode);
		map.put("app", AppInfo.getAppName());
		return map;
	}

	// 学校二维码的参数
	public final Map<String, String> getSchoolQRCode() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ac", "School");
		map.put("v", "2");
		map.put("op", "Profile");
		map.put("sid", AppConfig.appCode);
		map.put("app", AppInfo.getAppName());
		return map;
	}

	// 取学校圈的参数
	public final Map<String, String> getSchoolCircleParams(int from, int number) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ac", "Circle");
		map.put("v", "2");
		map.put("op", "threads");
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("sid", AppConfig.appCode);
		map.put("page", "" + from);
		map.put("size", "" + number);
		map.put("last", "" + SettingStore.getInstance().getLastCircleMessageId());
		map.put("app", AppInfo.getAppName());
		return map;
	}

	// 学校电台的参数
	public final Map<String, String> getSchoolRadioParams(String code, String sid) {
		HashMap<String, String> map = new HashMap<String, String>();
		long uid = PreferenceStore.getInstance().getUidLong();
		map.put("ac", "SchoolRadio");
		map.put("v", "2");
		map.put("op", "play");
		map.put("sid", sid);
		map.put("uid", "" + uid);
		if (!StringUtils.isEmpty(code))
			map.put("nid", code);
		map.put("app", AppInfo.getAppName());
		return map;
	}

	// 学校电台历史内容的参数
	public final Map<String, String> getSchoolRadioHistoryParams(String sid, int from, int number) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ac", "SchoolRadio");
		map.put("v", "2");
		map.put("op", "history");
		map.put("sid", sid);
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("page", "" + from);
		map.put("size", "" + number);
		map.put("app", AppInfo.getAppName());
		return map;
	}

	// get score chart
	public final Map<String, String> getScoreChart(String cid, long exam_course) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ac", "GrowingSpace");
		map.put("v", "2");
		map.put("op", "scoreCharts");
		map.put("sid", AppConfig.appCode);
		map.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		map.put("cid", cid);
		map.put("course", "" + exam_course);
		map.put("app", AppInfo.getAppName());
		return map;
	}

	// 成绩详情的参数
	public final Map<String, String> getScoresDetail(String cid, long exam_id, long course_id, int from, int number) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ac", "GrowingSpace");
		map.put("v", "2");
		map.put("op", "exam");
		map.put("sid", AppConfig.appCode);
		map.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		map.put("cid", cid);
		map.put("exam", String.valueOf(exam_id));
		map.put("number", String.valueOf(course_id));
		map.put("page", "" + from);
		map.put("size", "" + number);
		map.put("app", AppInfo.getAppName());
		return map;
	}

	// 搜索学校风采的参数
	public final Map<String, String> getSearchSchoolStyleParams(int from, int number, String keyword) {
		HashMap<String, String> map = new HashMap<String, String>();
		long uid = PreferenceStore.getInstance().getUidLong();
		map.put("ac", "OtherSchool");
		map.put("v", "2");
		map.put("op", "search");
		map.put("sid", AppConfig.appCode);
		map.put("uid", "" + uid);
		map.put("page", "" + from);
		map.put("size", "" + number);
		map.put("keyword", keyword);
		map.put("app", AppInfo.getAppName());
		return map;
	}

	// 获取学校列表的参数
	public final Map<String, String> getSchoolsParams(int rid) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ac", "Wiki");
		map.put("v", "2");
		map.put("op", "schools");
		map.put("rid", "" + rid);
		map.put("sid", AppConfig.appCode);
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("app", AppInfo.getAppName());
		return map;
	}

	/**
	 * Reviews wiki entry kid with a numeric review value.
	 */
	public final Map<String, String> getReviewWikiParams(String kid, int review) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ac", "MyWiki");
		map.put("v", "2");
		map.put("op", "reviewWiki");
		map.put("sid", AppConfig.appCode);
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("kid", kid);
		map.put("review", "" + review);
		map.put("app", AppInfo.getAppName());
		return map;
	}

	// 按手机号或姓名搜索用户的参数
	public final Map<String, String> getSearchUserParams(String key) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ac", "Friend");
		map.put("key", key);
		map.put("op", "findByMobileOrName");
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("cid", "" + PreferenceStore.getInstance().getCid());
		map.put("sid", AppConfig.appCode);
		map.put("app", AppInfo.getAppName());
		return map;
	}

	/**
	 * All keys except app come from the caller, including sid and uid; action is lower-case wiki.
	 */
	public final Map<String, String> getSearchWikiParams(String op, String sid, String cid, String uid, String keyword) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ac", "wiki");
		map.put("op", op);
		map.put("sid", sid);
		map.put("cid", cid);
		map.put("uid", uid);
		map.put("keyword", keyword);
		map.put("app", AppInfo.getAppName());
		return map;
	}

	// 取学校类型的参数
	public final Map<String, String> getSchoolType() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ac", "School");
		map.put("v", "2");
		map.put("op", "check");
		map.put("sid", AppConfig.appCode);
		map.put("app", AppInfo.getAppName());
		return map;
	}

	// Builders that assemble the form fields and file parts for the server requests:
	// homework, avatars, class settings, profiles, shop, scores and messages.

    public final MultipartEntity getSendTaskParams(String subject, String message, String classId, String time, String audioPath, String[] imagePathList) {
        String uname = PreferenceStore.getInstance().getUserName();
        long uid = PreferenceStore.getInstance().getUidLong();
        MultipartEntity reqEntity = new MultipartEntity();
        try {
            reqEntity.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
            reqEntity.addPart("app", new StringBody(AppInfo.getAppName(), Charset.forName("UTF-8")));
            reqEntity.addPart("ac", new StringBody("Homework", Charset.forName("UTF-8")));
            reqEntity.addPart("op", new StringBody("post", Charset.forName("UTF-8")));
            reqEntity.addPart("time", new StringBody(time, Charset.forName("UTF-8")));
            reqEntity.addPart("uid", new StringBody("" + uid, Charset.forName("UTF-8")));
            reqEntity.addPart("cid", new StringBody(classId, Charset.forName("UTF-8")));
            reqEntity.addPart("subject", new StringBody(subject, Charset.forName("UTF-8")));
            reqEntity.addPart("message", new StringBody(message, Charset.forName("UTF-8")));
            reqEntity.addPart("username", new StringBody(uname, Charset.forName("UTF-8")));
            if (imagePathList != null) {
                for (int i = 0; i < imagePathList.length; i++) {
                    File file = new File(imagePathList[i]);
                    FileBody body = new FileBody(file, "image/png");
                    reqEntity.addPart("png" + i, body);
                }
            }
            if (!StringUtils.isEmpty(audioPath)) {
                File file = new File(audioPath);
                reqEntity.addPart("amr0", new FileBody(file, "audio/*"));
            }
        } catch (Exception e) {
        }
        return reqEntity;
    }

    /**
     * The avatar part is built before the try block, so path must not be null: new File(null)
     * throws NullPointerException to the caller. ac, v, op and uid use the StringBody constructor
     * without a charset.
     */
    public final MultipartEntity getSetAvatarParams(String path) {
        MultipartEntity reqEntity = new MultipartEntity();
        File file = new File(path);
        FileBody body = new FileBody(file, "image/png");
        reqEntity.addPart("avatar", body);
        try {
            reqEntity.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
            reqEntity.addPart("app", new StringBody(AppInfo.getAppName(), Charset.forName("UTF-8")));
            reqEntity.addPart("ac", new StringBody("Avatar"));
            reqEntity.addPart("v", new StringBody("2"));
            reqEntity.addPart("op", new StringBody("upload"));
            reqEntity.addPart("uid", new StringBody("" + PreferenceStore.getInstance().getUidLong()));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return reqEntity;
    }

    /**
     * Uploads a class avatar for class cid; only UnsupportedEncodingException is caught, so other
     * failures reach the caller.
     */
    public final MultipartEntity getSetClassAvatarParams(long cid, long uid, String iconPath) {
        MultipartEntity reqEntity = new MultipartEntity();
        try {
            reqEntity.addPart("ac", new StringBody("Class", Charset.forName("UTF-8")));
            reqEntity.addPart("app", new StringBody(AppInfo.getAppName(), Charset.forName("UTF-8")));
            reqEntity.addPart("v", new StringBody("2", Charset.forName("UTF-8")));
            reqEntity.addPart("op", new StringBody("setClassAvatar", Charset.forName("UTF-8")));
            reqEntity.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
            reqEntity.addPart("cid", new StringBody(String.valueOf(cid), Charset.forName("UTF-8")));
            reqEntity.addPart("uid", new StringBody(String.valueOf(uid), Charset.forName("UTF-8")));
            File file = new File(iconPath);
            reqEntity.addPart("avatar", new FileBody(file, "image/png"));
        } catch (UnsupportedEncodingException ex) {
            System.out.println(ex.getMessage());
        }
        return reqEntity;
    }

    /**
     * Sets the class note to message for class cid as user uid.
     */
    public final Map<String, String> getSetClassIntroParams(long cid, long uid, String message) {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("ac", "Class");
        map.put("v", "2");
        map.put("op", "setClassNote");
        map.put("sid", AppConfig.appCode);
        map.put("cid", "" + cid);
        map.put("uid", "" + uid);
        map.put("note", message);
        map.put("app", AppInfo.getAppName());

        return map;
    }

    /**
     * Sets the class join permission to perm.
     */
    public final Map<String, String> getSetClassJoinPermParams(long cid, long uid, int perm) {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("ac", "Class");
        map.put("v", "2");
        map.put("op", "setClassJoinPerm");
        map.put("sid", AppConfig.appCode);
        map.put("cid", "" + cid);
        map.put("uid", "" + uid);
        map.put("perm", "" + perm);
        map.put("app", AppInfo.getAppName());

        return map;
    }

    /**
     * Sets a class administrator through the School action; oUid is the other user.
     */
    public final Map<String, String> getSetClassMasterParams(int type, long cid, long uid, long oUid) {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("ac", "School");
        map.put("v", "2");
        map.put("op", "classAdmin");
        map.put("type", "" + type);
        map.put("sid", AppConfig.appCode);
        map.put("cid", "" + cid);
        map.put("uid", "" + uid);
        map.put("oUid", "" + oUid);
        map.put("app", AppInfo.getAppName());

        return map;
    }

    /**
     * Updates an inspector photo; one empty StringBody is shared by the email, job, company and
     * duty parts, and the image goes as photo.
     */
    public final MultipartEntity getSetEduinAvatarParams(long uid, String path) {
        MultipartEntity reqEntity = new MultipartEntity();
        try {
            reqEntity.addPart("ac", new StringBody("SchoolInspector", Charset.forName("UTF-8")));
            reqEntity.addPart("app", new StringBody(AppInfo.getAppName(), Charset.forName("UTF-8")));
            reqEntity.addPart("v", new StringBody("2", Charset.forName("UTF-8")));
            reqEntity.addPart("op", new StringBody("updateProfile", Charset.forName("UTF-8")));
            reqEntity.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
            reqEntity.addPart("uid", new StringBody(String.valueOf(uid), Charset.forName("UTF-8")));
            StringBody emptyBody = new StringBody("", Charset.forName("UTF-8"));
            reqEntity.addPart("email", emptyBody);
            reqEntity.addPart("job", emptyBody);
            reqEntity.addPart("company", emptyBody);
            reqEntity.addPart("duty", emptyBody);

            File file = new File(path);
            reqEntity.addPart("photo", new FileBody(file, "image/png"));
        } catch (UnsupportedEncodingException ex) {
            System.out.println(ex.getMessage());
        }
        return reqEntity;
    }

    /**
     * Changes the password with the stored user name and no user id.
     */
    public final Map<String, String> getSetPasswordParams(String oldPassword, String newPassword) {
        HashMap<String, String> map = new HashMap<String, String>();
        String name = PreferenceStore.getInstance().getUserName();
        map.put("ac", "Password");
        map.put("v", "1");
        map.put("op", "change");
        map.put("oldPassword", oldPassword);
        map.put("newPassword", newPassword);
        map.put("username", name);
        map.put("sid", AppConfig.appCode);
        map.put("app", AppInfo.getAppName());

        return map;
    }

    /**
     * Creates a group chat; name is sent under cid and members as one string.
     */
    public final Map<String, String> getSetupGroupChatParams(String name, String members) {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("ac", "GroupChat");
        map.put("v", "2");
        map.put("op", "setup");
        map.put("cid", name);
        map.put("members", members);
        map.put("sid", AppConfig.appCode);
        map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
        map.put("app", AppInfo.getAppName());

        return map;
    }

    /**
     * Sends only the fields set: an int of -1 or a null string leaves its key out. A call with
     * role 2, sex -1 and name null sends role "2" and no sex or name keys.
     */
    public final Map<String, String> getSetupProfileParams(int role, int sex, String blood, String name, int birthyear, int birthmonth, int birthday, String birthprovince, String birthcity, String resideprovince, String residecity, String spacenote, String studentid) {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("ac", "Profile");
        map.put("v", "2");
        map.put("op", "setup");
        map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
        map.put("sid", AppConfig.appCode);

        if (role != -1) {
            map.put("role", "" + role);
        }
        if (sex != -1) {
            map.put("sex", "" + sex);
        }
        if (blood != null) {
            map.put("blood", blood);
        }
        if (name != null) {
            map.put("name", name);
        }
        if (birthyear != -1) {
            map.put("birthyear", "" + birthyear);
        }
        if (birthmonth != -1) {
            map.put("birthmonth", "" + birthmonth);
        }
        if (birthday != -1) {
            map.put("birthday", "" + birthday);
        }
        if (birthprovince != null) {
            map.put("birthprovince", birthprovince);
        }
        if (birthcity != null) {
            map.put("birthcity", birthcity);
        }
        if (resideprovince != null) {
            map.put("resideprovince", resideprovince);
        }
        if (residecity != null) {
            map.put("residecity", residecity);
        }
        if (spacenote != null) {
            map.put("spacenote", spacenote);
        }
        if (studentid != null) {
            map.put("studentid", studentid);
        }

        map.put("app", AppInfo.getAppName());

        return map;
    }

    /**
     * Applies for the teacher role; role is sent in every case while sex and birth parts are
     * skipped at -1 and text parts at null, and idfile is attached only when not empty.
     */
    public final MultipartEntity getSetupProfileTeacherEntity(int role, int sex, int birthyear, int birthmonth, int birthday, String realname, String idnumber, String description, String idfile) {
        MultipartEntity reqEntity = new MultipartEntity();

        try {
            reqEntity.addPart("ac", new StringBody("Apply", Charset.forName("UTF-8")));
            reqEntity.addPart("app", new StringBody(AppInfo.getAppName(), Charset.forName("UTF-8")));
            reqEntity.addPart("v", new StringBody("2", Charset.forName("UTF-8")));
            reqEntity.addPart("op", new StringBody("teacher", Charset.forName("UTF-8")));
            reqEntity.addPart("uid", new StringBody(String.valueOf(PreferenceStore.getInstance().getUidLong()), Charset.forName("UTF-8")));
            reqEntity.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));


            if (realname != null) {
                reqEntity.addPart("realname", new StringBody(realname, Charset.forName("UTF-8")));
            }
            if (idnumber != null) {
                reqEntity.addPart("idnumber", new StringBody(idnumber, Charset.forName("UTF-8")));
            }
            if (description != null) {
                reqEntity.addPart("description", new StringBody(description, Charset.forName("UTF-8")));
            }

            reqEntity.addPart("role", new StringBody("" + role, Charset.forName("UTF-8")));

            if (sex != -1) {
                reqEntity.addPart("sex", new StringBody("" + sex, Charset.forName("UTF-8")));
            }
            if (birthyear != -1) {
                reqEntity.addPart("birthyear", new StringBody("" + birthyear, Charset.forName("UTF-8")));
            }
            if (birthmonth != -1) {
                reqEntity.addPart("birthmonth", new StringBody("" + birthmonth, Charset.forName("UTF-8")));
            }
            if (birthday != -1) {
                reqEntity.addPart("birthday", new StringBody("" + birthday, Charset.forName("UTF-8")));
            }

            if (!StringUtils.isEmpty(idfile)) {
                File file = new File(idfile);
                reqEntity.addPart("idfile", new FileBody(file, "image/png"));
            }
        } catch (UnsupportedEncodingException ex) {
            System.out.println(ex.getMessage());
        }
        return reqEntity;
    }

    /**
     * Places a shop order for item iid of teacher tid.
     */
    public final Map<String, String> getShopOrderParams(long tid, long iid) {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("ac", "WikiShop");
        map.put("v", "2");
        map.put("op", "order");
        map.put("sid", AppConfig.appCode);
        map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
        map.put("iid", "" + iid);
        map.put("tid", "" + tid);
        map.put("app", AppInfo.getAppName());
        return map;
    }

    /**
     * Reads the shop item of teacher tid.
     */
    public final Map<String, String> getShopTeacherParams(long tid) {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("ac", "WikiShop");
        map.put("v", "2");
        map.put("op", "item");
        map.put("sid", AppConfig.appCode);
        map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
        map.put("tid", "" + tid);
        map.put("app", AppInfo.getAppName());
        return map;
    }

    /**
     * Pages through scores of one course for a class id string.
     */
    public final Map<String, String> getSingleScoreList(String cid, long courseId, int page, int size) {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("ac", "GrowingSpace");
        map.put("v", "2");
        map.put("op", "course");
        map.put("sid", AppConfig.appCode);
        map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
        map.put("cid", cid);
        map.put("course", "" + courseId);
        map.put("page", "" + page);
        map.put("size", "" + size);
        map.put("app", AppInfo.getAppName());
        return map;
    }

    /**
     * Reads the bills of the growth space for class cid.
     */
    public final Map<String, String> getSpaceStatus(long cid) {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("ac", "GrowingSpace");
        map.put("v", "2");
        map.put("op", "bills");
        map.put("sid", AppConfig.appCode);
        map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
        map.put("cid", "" + cid);
        map.put("app", AppInfo.getAppName());
        return map;
    }

    /**
     * Reads the growth space items for class cid with the items operation.
     */
    public final Map<String, String> getSpaceStatusNew(long cid) {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("ac", "GrowingSpace");
        map.put("v", "2");
        map.put("op", "items");
        map.put("sid", AppConfig.appCode);
        map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
        map.put("cid", "" + cid);
        map.put("app", AppInfo.getAppName());
        return map;
    }

    /**
     * Fetches the splash screen with os fixed to "1".
     */
    public final Map<String, String> getSplashFromNetParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("ac", "Splash");
        map.put("v", "2");
        map.put("op", "fetch");
        map.put("os", "1");
        map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
        map.put("sid", AppConfig.appCode);
        map.put("app", AppInfo.getAppName());
        return map;
    }

    /**
     * Reads the student circle at version 3; last comes from SettingStore.
     */
    public final Map<String, String> getStudentCircle(String op, long cid, int start, int size) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ac", "CircleStudent");
        map.put("v", "3");
        map.put("op", op);
        map.put("sid", AppConfig.appCode);
        map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
        map.put("cid", "" + cid);
        map.put("page", String.valueOf(start));
        map.put("size", String.valueOf(size));
        map.put("last", String.valueOf(SettingStore.getInstance().getLastCircleMessageId()));
        map.put("app", AppInfo.getAppName());
        return map;
    }

    /**
     * Lists subordinate units through the lower-case bureau action.
     */
    public final Map<String, String> getSubordinate() {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("ac", "bureau");
        map.put("v", "2");
        map.put("op", "subordinate");
        map.put("sid", AppConfig.appCode);
        map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
        map.put("app", AppInfo.getAppName());

        return map;
    }

    /**
     * Lists subordinate members of unit cid at version 1 of Friend.
     */
    public final Map<String, String> getSubordinateMember(long cid) {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("ac", "Friend");
        map.put("v", "1");
        map.put("op", "subordinate");
        map.put("sid", AppConfig.appCode);
        map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
        map.put("cid", "" + cid);
        map.put("app", AppInfo.getAppName());

        return map;
    }

    /**
     * Lists subordinate schools through the Bureau action.
     */
    public final Map<String, String> getSubordinateSchools() {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("ac", "Bureau");
        map.put("v", "2");
        map.put("op", "schools");
        map.put("sid", AppConfig.appCode);
        map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
        map.put("app", AppInfo.getAppName());

        return map;
    }

    /**
     * Subscribes to a flipped-classroom course; phone is sent as mobile and teacher as reason.
     */
    public final Map<String, String> getSubscribeParams(long school, long grade, String course, String phone, String teacher) {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("ac", "FlippedClassroom");
        map.put("v", "2");
        map.put("op", "subscribe");
        map.put("sid", AppConfig.appCode);
        map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
        map.put("school", "" + school);
        map.put("grade", "" + grade);
        map.put("course", course);
        map.put("mobile", phone);
        map.put("reason", teacher);
        map.put("app", AppInfo.getAppName());
        return map;
    }

    /**
     * Pages through the teachers the logged-in user subscribes to.
     */
    public final Map<String, String> getSubscribedTeachersParams(int page, int size) {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("ac", "MyWiki");
        map.put("v", "2");
        map.put("op", "subscribedTeachers");
        map.put("sid", AppConfig.appCode);
        map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
        map.put("page", "" + page);
        map.put("size", "" + size);
        map.put("app", AppInfo.getAppName());
        return map;
    }

    /**
     * Pages through the wiki entries the logged-in user subscribes to.
     */
    public final Map<String, String> getSubscribedWikiParams(int page, int size) {

        HashMap<String, String> map = new HashMap<String, String>();

        map.put("ac", "MyWiki");
        map.put("v", "2");
        map.put("op", "subscribedWiki");
        map.put("sid", AppConfig.appCode);
        map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
        map.put("page", "" + page);
        map.put("size", "" + size);
        map.put("app", AppInfo.getAppName());

        return map;
    }

    /**
     * Lists subscription accounts; lasts is passed through as given.
     */
    public final Map<String, String> getSubscriptionListParams(String lasts, int page, int size) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ac", "SchoolSubscription");
        map.put("v", "2");
        map.put("op", "numbers");
        map.put("page", "" + page);
        map.put("size", "" + size);
        map.put("lasts", lasts);
        map.put("sid", AppConfig.appCode);
        map.put("uid", "" + PreferenceStore.getInstance().getUidLong());

        map.put("app", AppInfo.getAppName());
        return map;
    }

    /**
     * Reads the profile of subscription account n, sent as number.
     */
    public final Map<String, String> getSubscritionProfile(long n) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ac", "SchoolSubscription");
        map.put("v", "2");
        map.put("op", "profile");
        map.put("sid", AppConfig.appCode);
        map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
        map.put("number", "" + n);
        map.put("app", AppInfo.getAppName());
        return map;
    }

    /**
     * Checks for system messages newer than last.
     */
    public final Map<String, String> getSystemMessageNewParams(long last) {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("ac", "MessageCenter");
        map.put("v", "2");
        map.put("op", "checkNewMessage");
        map.put("last", "" + last);
        map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
        map.put("sid", AppConfig.appCode);
        map.put("app", AppInfo.getAppName());
        return map;
    }

    /**
     * Pages through the system message inbox.
     */
    public final Map<String, String> getSystemMessageParams(int page, int size) {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("ac", "MessageCenter");
        map.put("v", "2");
        map.put("op", "inbox");
        map.put("page", "" + page);
        map.put("size", "" + size);
        map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
        map.put("sid", AppConfig.appCode);
        map.put("app", AppInfo.getAppName());
        return map;
    }

    /**
     * Reads the tab names from Configuration.
     */
    public final Map<String, String> getTabNamesParams() {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("v", "2");
        map.put("ac", "Configuration");
        map.put("op", "tabs");
        map.put("sid", AppConfig.appCode);
        map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
        map.put("app", AppInfo.getAppName());

        return map;
    }

    /**
     * Views homework taskId with the stored task width; no version key is sent.
     */
    public final Map<String, String> getTaskDetailParams(long taskId, int page, int size, long origCid) {
        HashMap<String, String> map = new HashMap<String, String>();
        long uid = PreferenceStore.getInstance().getUidLong();
        // fall back to the stored class id when none is given
        long cid = origCid == 0 ? PreferenceStore.getInstance().getCid() : origCid;
        map.put("ac", "Homework");
        map.put("op", "view");
        map.put("sid", AppConfig.appCode);
        map.put("tid", "" + taskId);
        map.put("page", "" + page);
        map.put("size", "" + size);
        map.put("uid", "" + uid);
        map.put("cid", "" + cid);
        map.put("width", "" + PreferenceStore.getInstance().getTaskWidth());
        map.put("app", AppInfo.getAppName());
        return map;
    }

	// Builds the request parameter maps and multipart bodies for API calls,
	// covering homework, circles, wiki and profile requests.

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


		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Reads the teacher circle at version 3; last comes from SettingStore.
	 */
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
		params.put("last", SettingStore.getInstance().getLastCircleMessageId() + "");

		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Reads wiki teacher tid with paging.
	 */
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

		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Asks for page 0 with size 10000, whatever the arguments, for class cid.
	 */
	public final Map<String, String> getTeachersParams(long cid, long last) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "School");
		params.put("v", "2");
		params.put("op", "teachers");
		params.put("sid", AppConfig.appCode);
		params.put("cid", cid + "");
		params.put("uid", last + "");
		params.put("page", "0");
		params.put("size", "10000");

		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Lists the history of thread tid in class cid.
	 */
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
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Lists available profile titles; setTitle stores one.
	 */
	public final Map<String, String> getTitles() {
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Profile");
		params.put("v", "2");
		params.put("op", "getTitles");

		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppName());

		return params;
	}
	
	/**
	 * Pages through exams of a class id string; number is passed as given.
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
		params.put("app", AppInfo.getAppName());

		return params;
	}
	
	/**
	 * Pages through unanswered questions for inspector uid.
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
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Unbinds push; cid here is the push user id string from PreferenceStore, not a class id.
	 */
	public final Map<String, String> getUnbind2ServerParams() {
		Map<String, String> params = new HashMap<String, String>();
		long uid = PreferenceStore.getInstance().getUidLong();
		String cid = PreferenceStore.getInstance().getPushUserId();
		params.put("ac", "PushService");
		params.put("op", "unbind");
		params.put("sid", AppConfig.appCode);
		params.put("uid", uid + "");
		params.put("cid", cid);
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Removes the link to child studentuid.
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
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * uidLastsJson is passed through as lasts.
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
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Counts unread messages at version 1 of Message.
	 */
	public final Map<String, String> getUnreadMsgCountParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Message");
		params.put("v", "1");
		params.put("op", "count");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppName());
		return params;
	}
	
	/**
	 * Sends every inspector profile field as given, null included.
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
		params.put("app", AppInfo.getAppName());
		
		return params;
	}

	/**
	 * The caller names the field: coloum becomes the key and value its value, so coloum tel with
	 * value 123 sends tel "123".
	 */
	public final Map<String, String> getUpdateEduinSingleProfileParams(long uid,String coloum,String value) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "SchoolInspector");
		params.put("v", "2");
		params.put("op", "updateProfile");

		params.put("sid", AppConfig.appCode);
		params.put("uid", uid + "");
		params.put(coloum, value);
		params.put("app", AppInfo.getAppName());
		
		return params;
	}
	
	/**
	 * Leaves out each key whose int is -1 or whose string is null.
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

		params.put("app", AppInfo.getAppName());
		
		return params;
	}

	/**
	 * Overload that sets one profile field; type becomes the key.
	 */
	public final Map<String, String> getUpdateProfileParams(String type, String value) {
		Map<String, String> params = new HashMap<>();
		params.put("ac", "Profile");
		params.put("v", "2");
		params.put("op", "update");

		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", AppConfig.appCode);
		
		params.put(type, value);
		
		params.put("app", AppInfo.getAppName());
		
		return params;
	}

	/**
	 * Posts a circle status; cids is added only when not null, and images become png0, png1 and so
	 * on.
	 */
	public final MultipartEntity getUpdateStatusParams(String message, String[] filePaths,int privilege,String cids) {
		long uid = PreferenceStore.getInstance().getUidLong();
		MultipartEntity multipartEntity = new MultipartEntity();
		try {
			multipartEntity.addPart("sid",new StringBody(AppConfig.appCode,Charset.forName("UTF-8")));
			multipartEntity.addPart("app", new StringBody(AppInfo.getAppName(),Charset.forName("UTF-8")));
			multipartEntity.addPart("ac",new StringBody("Circle",Charset.forName("UTF-8")));
			multipartEntity.addPart("v",new StringBody("2",Charset.forName("UTF-8")));
			multipartEntity.addPart("op", new StringBody("post",Charset.forName("UTF-8")));
			multipartEntity.addPart("uid", new StringBody(uid+"",Charset.forName("UTF-8")));
			multipartEntity.addPart("message",new StringBody(message,Charset.forName("UTF-8")));
			multipartEntity.addPart("privilege", new StringBody(privilege+"",Charset.forName("UTF-8")));
			if(cids != null) multipartEntity.addPart("cids", new StringBody(cids,Charset.forName("UTF-8")));
			if (filePaths != null) {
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
	 * Shares a URL to the circle; cids is added only when not null.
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
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Marks messages from fuid as read up to last.
	 */
	public final Map<String, String> getUpdateUnreadMsgCountParams(long fuid, long last) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Message");
		params.put("v", "1");
		params.put("op", "update");

		params.put("friend", fuid + " ");
		params.put("last", last + "");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Sends a chat file at version 1; type 2 adds the seconds under size, type 1 an image, other
	 * types no file part.
	 */
	public final MultipartEntity getUploadEntity(long uid, long friendId, int type, long msgid,
			String filePath) {
		MultipartEntity multipartEntity = new MultipartEntity();

		try {
			multipartEntity.addPart("ac", new StringBody("Message",Charset.forName("UTF-8")));
			multipartEntity.addPart("app",new StringBody(AppInfo.getAppName(),Charset.forName("UTF-8")));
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
				int second = VoicePlayer.getAudioSeconds(filePath);
				multipartEntity.addPart("size", new StringBody(String.valueOf(second),Charset.forName("UTF-8")));
				fileBody = new FileBody(file, "audio/*");
			} else if (type == 1) {
				fileBody = new FileBody(file, "image/png");
			}
			if (fileBody != null) {
				multipartEntity.addPart("file", fileBody);
			}
		} catch (UnsupportedEncodingException e) {
			System.out.println(e.getMessage());
		}

		return multipartEntity;
	}

	/**
	 * With stored id 100, uid 100 sends op mine; uid 250 sends op other with other "250", uid
	 * still "100".
	 */
	public final Map<String, String> getUserCircleParams(long uid, int page, int size) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Circle");
		params.put("v", "2");
		
		long userId = PreferenceStore.getInstance().getUidLong();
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
		params.put("last", SettingStore.getInstance().getLastCircleMessageId() + "");

		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Requests a token for the logged-in user.
	 */
	public final Map<String, String> getUserKey() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Login");
		params.put("v", "2");
		params.put("op", "token");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}
	
	/**
	 * Requests a registration code for mobile.
	 */
	public final Map<String, String> getVerifyCodeParams(String mobile) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Register");
		params.put("v", "2");
		params.put("op", "code");
		params.put("sid", AppConfig.appCode);
		params.put("mobile", mobile);
		params.put("app", AppInfo.getAppName());
		return params;
	}
	
	/**
	 * Verifies mobile with code.
	 */
	public final Map<String, String> getVerifyPhoneNumberParams(String mobile, String code) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Register");
		params.put("v", "2");
		params.put("op", "verify");
		params.put("sid", AppConfig.appCode);
		params.put("mobile", mobile);
		params.put("code", code);
		params.put("app", AppInfo.getAppName());
		return params;
	}
	
	/**
	 * Reads article aid at the given width.
	 */
	public final Map<String, String> getViewArticle(int aid, int width) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "SchoolSubscription");
		params.put("v", "2");
		params.put("op", "viewArticle");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("aid", aid + "");
		params.put("width", width+"");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * friendGroupId is sent as fuid.
	 */
	public final Map<String, String> getViewFriendProfileParams(long friendGroupId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Friend");
		params.put("op", "viewFriendProfile");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("fuid", friendGroupId + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * kid is sent under tid; other keys come from the caller.
	 */
	public final Map<String, String> getWikiEntityParams(String op, String sid, String uid,
			String kid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "wiki");
		params.put("op", op);
		params.put("sid", sid);
		params.put("uid", uid);
		params.put("tid", kid);
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Lists wiki follows from caller values.
	 */
	public final Map<String, String> getWikiFollowListParams(String op, String sid, String uid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "wiki");
		params.put("op", op);
		params.put("sid", sid);
		params.put("uid", uid);
		params.put("app", AppInfo.getAppName());

		return params;
	}

	/**
	 * Follows subuid; sid is AppConfig.appCode.
	 */
	public final Map<String, String> getWikiFollowParams(String op, String uid, String subuid) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "wiki");
		params.put("op", op);
		params.put("uid", uid);
		params.put("subuid", subuid);
		params.put("sid", AppConfig.appCode);
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Page size comes from the size string resource.
	 */
	public final Map<String, String> getWikiItemCommentsParams(int page, String kid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Wiki");
		params.put("v", "2");
		params.put("op", "wikiItemComments");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("kid", kid);
		
		params.put("page", page + "");
		params.put("size",MainApplication.getAppContext().getString(R.string.size));
		
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Reads wiki item kid with stored task width.
	 */
	public final Map<String, String> getWikiItemParams(String kid) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Wiki");
		params.put("v", "2");
		params.put("op", "wikiItem");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("kid", kid);
		params.put("width", PreferenceStore.getInstance().getTaskWidth() + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Category, course, grade and keyword are passed as given, null included.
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
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Pages a wiki list from caller values.
	 */
	public final Map<String, String> getWikiListParams(String op, String sid, String uid,
			int page, int size) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "wiki");
		params.put("op", op);
		params.put("sid", sid);
		params.put("uid", uid);
		params.put("page", String.valueOf(page));
		params.put("size", String.valueOf(size));
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Loads wiki home from last.
	 */
	public final Map<String, String> getWikiMainParams(long last) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Wiki");
		params.put("v", "2");
		params.put("op", "home");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("last", last + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Lists grades of school.
	 */
	public final Map<String, String> getYearListParams(long school) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "FlippedClassroom");
		params.put("v", "2");
		params.put("op", "grades");
		params.put("school", school + "");
		params.put("sid", AppConfig.appCode);
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * Reads year grades for uid argument.
	 */
	public final Map<String, String> getYeargradeParams(long uid) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("ac", "Class");
		params.put("v", "2");
		params.put("op", "getYeargrade");

		params.put("sid", AppConfig.appCode);
		params.put("uid", uid + "");
		params.put("app", AppInfo.getAppName());

		return params;
	}


	/**
	 * Audits class application appId with agree.
	 */
	public final Map<String, String> getagreeClassMessageParams(long appId, int agree) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Class");
		params.put("v", "2");
		params.put("op", "audit");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("appId", "" + appId);
		params.put("agree", "" + agree);
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * 作业完成情况详情
	 */
	public final Map<String, String> homeworkCompletionParams(long tid, long cid, int state) {
		// Lists students by completion state.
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
		// Reads finished homework of student number.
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

	/**
	 * Sets mobile with code.
	 */
	public final Map<String, String> initPhoneNum(String mobile, String code) {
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
		// Searches schools by keyWord with op instance.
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
		// members is one string of user ids.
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
		// Likes post tid; cancelLove undoes it.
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
		// Sends code, sign and timestamp as given.
		Map<String, String> parseQRCode = new HashMap<String, String>();

		parseQRCode.put("ac", "QRCode");
		parseQRCode.put("v", "2");
		parseQRCode.put("op", "parse");
		parseQRCode.put("sid", AppConfig.appCode);
		parseQRCode.put("uid", PreferenceStore.getInstance().getUidLong() + "");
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
		// Leaves group gid.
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
		// msgIdLong is sent as last.
		Map<String, String> readGroupMessageParams = new HashMap<String, String>();
		readGroupMessageParams.put("ac", "GroupChat");
		readGroupMessageParams.put("v", "2");
		readGroupMessageParams.put("op", "read");
		readGroupMessageParams.put("gid", gid + "");
		readGroupMessageParams.put("last", msgIdLong + "");
		readGroupMessageParams.put("sid", AppConfig.appCode);
		readGroupMessageParams.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		readGroupMessageParams.put("app", AppInfo.getAppName());
		return readGroupMessageParams;
	}

	/**
	 * Receives group messages.
	 */
	public final Map<String, String> receiveGroupChatParams() {
		Map<String, String> sendGroupChatParams = new HashMap<String, String>();
		sendGroupChatParams.put("ac", "GroupChat");
		sendGroupChatParams.put("v", "2");
		sendGroupChatParams.put("op", "receive");
		sendGroupChatParams.put("sid", AppConfig.appCode);
		sendGroupChatParams.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		sendGroupChatParams.put("app", AppInfo.getAppName());
		return sendGroupChatParams;
	}

	/**
	 * path is the entry removed from class cid.
	 */
	public final Map<String, String> removeFromFootprint(long cid, long path) {
		Map<String, String> cancelFavouriteFootPrintParams = new HashMap<String, String>();
		cancelFavouriteFootPrintParams.put("ac", "GrowingPath");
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
		// uid argument is the member; stored id is uid.
		Map<String, String> sendGroupChatParams = new HashMap<String, String>();
		sendGroupChatParams.put("ac", "GroupChat");
		sendGroupChatParams.put("v", "2");
		sendGroupChatParams.put("op", "remove");
		sendGroupChatParams.put("sid", AppConfig.appCode);
		sendGroupChatParams.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		sendGroupChatParams.put("gid", gid + "");
		sendGroupChatParams.put("member", uid + "");
		sendGroupChatParams.put("app", AppInfo.getAppName());
		return sendGroupChatParams;
	}

	/**
	 * Resets mobile with password and code.
	 */
	public final Map<String, String> resetPhoneNum(String mobile, String password, String code) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Profile");
		params.put("v", "2");
		params.put("op", "resetMobile");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("mobile", mobile);
		params.put("password", password);
		params.put("code", code);
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * 班级圈评论，pid 为空时不传
	 */
	public final Map<String, String> sendClassCircleReplyParams(long untreatedClassCircleId, String pid, String comment) {
		// comment is sent as message.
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
		// type is fixed to "1"; images png0 and up.
		MultipartEntity multipartEntity = new MultipartEntity();
		try {
			multipartEntity.addPart("ac", new StringBody("News", Charset.forName("UTF-8")));
			multipartEntity.addPart("v", new StringBody("2", Charset.forName("UTF-8")));
			multipartEntity.addPart("op", new StringBody("postNews", Charset.forName("UTF-8")));
			multipartEntity.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
			multipartEntity.addPart("app", new StringBody(AppInfo.getAppName(), Charset.forName("UTF-8")));

			multipartEntity.addPart("uid", new StringBody(PreferenceStore.getInstance().getUidLong() + "", Charset.forName("UTF-8")));
			multipartEntity.addPart("type", new StringBody("1", Charset.forName("UTF-8")));
			multipartEntity.addPart("name", new StringBody(originator, Charset.forName("UTF-8")));
			multipartEntity.addPart("subject", new StringBody(subject, Charset.forName("UTF-8")));
			multipartEntity.addPart("message", new StringBody(text, Charset.forName("UTF-8")));
			multipartEntity.addPart("iscomment", new StringBody(allowComment + "", Charset.forName("UTF-8")));
			if (postFile != null) {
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
		// Caller picks action and operation.
		Map<String, String> spaceReply = new HashMap<String, String>();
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

	/**
	 * Sends the position as privilege.
	 */
	public final Map<String, String> setBrowserPrivilegeParams(int selectedPosition) {
		Map<String, String> browserPrivilegeParams = new HashMap<String, String>();
		browserPrivilegeParams.put("ac", "Circle");
		browserPrivilegeParams.put("v", "2");
		browserPrivilegeParams.put("op", "setBrowserPrivilege");
		browserPrivilegeParams.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		browserPrivilegeParams.put("sid", AppConfig.appCode);
		browserPrivilegeParams.put("privilege", selectedPosition + "");
		browserPrivilegeParams.put("app", AppInfo.getAppName());
		return browserPrivilegeParams;
	}

	/**
	 * selectedIds go as cids for post tid.
	 */
	public final Map<String, String> setCirclePrivilegeParams(long tid, int selectedPosition, String selectedIds) {
		Map<String, String> circlePrivilegeParams = new HashMap<String, String>();
		circlePrivilegeParams.put("ac", "Circle");
		circlePrivilegeParams.put("v", "2");
		circlePrivilegeParams.put("op", "setCirclePrivilege");
		circlePrivilegeParams.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		circlePrivilegeParams.put("sid", AppConfig.appCode);
		circlePrivilegeParams.put("privilege", selectedPosition + "");
		circlePrivilegeParams.put("cids", selectedIds);
		circlePrivilegeParams.put("tid", tid + "");
		circlePrivilegeParams.put("app", AppInfo.getAppName());
		return circlePrivilegeParams;
	}

	/**
	 * 修改班级空间背景
	 */
	public final MultipartEntity setClassBGParams(String classIdStr, String path) {
		// Image png0 only when path not empty.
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
				if (!StringUtils.isEmpty(path)) {
					File picFile = new File(path);
					bgParams.addPart("png0", new FileBody(picFile, "image/png"));
				}
			} catch (Exception e) {
			}

		return bgParams;
	}

	/**
	 * Renames class cid.
	 */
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

	/**
	 * classType is sent as key.
	 */
	public final Map<String, String> setClassType(long cid, int classType) {
		Map<String, String> setClassType = new HashMap<String, String>();
		setClassType.put("ac", "Class");
		setClassType.put("v", "2");
		setClassType.put("op", "setClassType");
		setClassType.put("sid", AppConfig.appCode);
		setClassType.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		setClassType.put("cid", "" + cid);
		setClassType.put("key", "" + classType);
		setClassType.put("app", AppInfo.getAppName());
		return setClassType;
	}

	/**
	 * Sets year grade.
	 */
	public final Map<String, String> setClassYear(long cid, String year) {
		Map<String, String> changeYearParams = new HashMap<String, String>();
		changeYearParams.put("ac", "Class");
		changeYearParams.put("v", "2");
		changeYearParams.put("op", "setYeargrade");
		changeYearParams.put("sid", AppConfig.appCode);
		changeYearParams.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		changeYearParams.put("cid", "" + cid);
		changeYearParams.put("year", year);
		changeYearParams.put("app", AppInfo.getAppName());
		return changeYearParams;
	}

	/**
	 * name is sent as courses.
	 */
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

	/**
	 * Sets alert for gid.
	 */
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
		// Renames group gid.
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

	/**
	 * fid is sent as tid.
	 */
	public final Map<String, String> setHomeworkRight(long cid, long fid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Homework");
		params.put("v", "3");
		params.put("op", "shot");
		params.put("uid", PreferenceStore.getInstance().getUidLong() + "");
		params.put("sid", AppConfig.appCode);
		params.put("cid", cid + "");
		params.put("tid", fid + "");
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * index is sent as friend.
	 */
	public final Map<String, String> setPrivacyParams(String type, String subtype, int index) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "Profile");
		params.put("v", "2");
		params.put("op", "setPrivacy");
		params.put("type", type);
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
		// Sets title id.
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
		// cid is fixed to "0".
		long uid = PreferenceStore.getInstance().getUidLong();
		MultipartEntity bgParams = new MultipartEntity();
			try {
				bgParams.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
				bgParams.addPart("app", new StringBody(AppInfo.getAppName(), Charset.forName("UTF-8")));
				bgParams.addPart("ac", new StringBody("Circle", Charset.forName("UTF-8")));
				bgParams.addPart("v", new StringBody("2", Charset.forName("UTF-8")));
				bgParams.addPart("op", new StringBody("setUserBackground", Charset.forName("UTF-8")));
				bgParams.addPart("uid", new StringBody("" + uid, Charset.forName("UTF-8")));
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
		// method becomes ac; shareUrl only if not empty.
		long uid = PreferenceStore.getInstance().getUidLong();
		MultipartEntity postParams = new MultipartEntity();
		try {
			postParams.addPart("v", new StringBody("3", Charset.forName("UTF-8")));
			postParams.addPart("ac", new StringBody(method, Charset.forName("UTF-8")));
			postParams.addPart("op", new StringBody("post", Charset.forName("UTF-8")));
			postParams.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
			postParams.addPart("uid", new StringBody(uid + "", Charset.forName("UTF-8")));
			postParams.addPart("cid", new StringBody(cid + "", Charset.forName("UTF-8")));
			postParams.addPart("message", new StringBody(message, Charset.forName("UTF-8")));
			postParams.addPart("privilege", new StringBody(privilege + "", Charset.forName("UTF-8")));
			postParams.addPart("cids", new StringBody(cids, Charset.forName("UTF-8")));
			if (!TextUtils.isEmpty(shareUrl)) {
				postParams.addPart("shareUrl", new StringBody(shareUrl, Charset.forName("UTF-8")));
			}
			postParams.addPart("tags", new StringBody(tags, Charset.forName("UTF-8")));
			postParams.addPart("app", new StringBody(AppInfo.getAppName(), Charset.forName("UTF-8")));
			if (postFile != null) {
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

	/**
	 * Empty or null refercode sends "".
	 */
	public final Map<String, String> updateParentUserProfile(String userName, int relation, long cid, String refercode) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac", "UserProfile");
		params.put("v", "2");
		params.put("op", "parent");
		params.put("sid", AppConfig.appCode);
		params.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		params.put("cid", cid + "");
		params.put("parent", relation + "");
		params.put("name", userName);
		params.put("number", StringUtils.isEmpty(refercode) ? "" : refercode);
		params.put("app", AppInfo.getAppName());
		return params;
	}

	/**
	 * 更新学生资料
	 */
	public final Map<String, String> updateStudentUserProfile(String userName, int sex, long cid, String refercode) {
		// Sends sex and class for student.
		Map<String, String> setCourseParams = new HashMap<String, String>();
		setCourseParams.put("ac", "UserProfile");
		setCourseParams.put("v", "2");
		setCourseParams.put("op", "student");
		setCourseParams.put("sid", AppConfig.appCode);
		setCourseParams.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		setCourseParams.put("cid", cid + "");
		setCourseParams.put("sex", sex + "");
		setCourseParams.put("name", userName);
		setCourseParams.put("number", StringUtils.isEmpty(refercode) ? "" : refercode);
		setCourseParams.put("app", AppInfo.getAppName());
		return setCourseParams;
	}

}
