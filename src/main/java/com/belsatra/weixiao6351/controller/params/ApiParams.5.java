package com.belsatra.weixiao6351.controller.params;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.controller.media.VoicePlayer;
import com.belsatra.weixiao6351.controller.utils.AppInfo;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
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

/**
 * APIService中的方法参数部分
 *
 */
public final class ApiParams {

	// 回复学校论坛帖子的参数
	public final MultipartEntity getReplyForumsParams(String message, String pid, long threadID, String cid, String amr, String png) {
		// The name and uid are read from PreferenceStore on every call, so the entity reflects the
		// user logged in at that moment.
		String username = PreferenceStore.getInstance().getRealName();
		long uid = PreferenceStore.getInstance().getUidLong();
		// Parts are added in order and the entity is returned even if a later part fails.
		// Everything added before the failing step stays in the entity.
		MultipartEntity entity = new MultipartEntity();
		try {
			entity.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
			entity.addPart("app", new StringBody(AppInfo.getAppParam(), Charset.forName("UTF-8")));
			entity.addPart("ac", new StringBody("SchoolThread", Charset.forName("UTF-8")));
			entity.addPart("op", new StringBody("comment", Charset.forName("UTF-8")));
			entity.addPart("uid", new StringBody("" + uid, Charset.forName("UTF-8")));
			entity.addPart("cid", new StringBody(cid, Charset.forName("UTF-8")));
			entity.addPart("username", new StringBody(username, Charset.forName("UTF-8")));
			entity.addPart("message", new StringBody(message, Charset.forName("UTF-8")));
			entity.addPart("tid", new StringBody("" + threadID, Charset.forName("UTF-8")));
			// The "pid" part is left out when pid is null or empty, rather than sent blank.
			if (!StringUtils.isEmpty(pid)) {
				entity.addPart("pid", new StringBody(pid, Charset.forName("UTF-8")));
			}
			// A reply carries at most one image and one voice file, keyed "png0" and "amr0". These
			// are the same keys the first entries get in the posting builders.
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
		// Map-based builders have no part order. Each key appears once, so a later put with the
		// same key would replace the earlier value.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ac", "FlippedClassroom");
		map.put("v", "2");
		map.put("op", "comment");
		map.put("sid", AppConfig.appCode);
		map.put("tid", "" + tid);
		map.put("pid", pid);
		map.put("message", body);
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		map.put("app", AppInfo.getAppParam());
		return map;
	}


	// 回复作业的参数
	public final MultipartEntity getReplyTaskParams(String message, String pid, long threadID, String cid, String amr, String png) {
		String username = PreferenceStore.getInstance().getRealName();
		long uid = PreferenceStore.getInstance().getUidLong();
		MultipartEntity entity = new MultipartEntity();
		try {
			entity.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
			entity.addPart("app", new StringBody(AppInfo.getAppParam(), Charset.forName("UTF-8")));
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
			entity.addPart("app", new StringBody(AppInfo.getAppParam(), Charset.forName("UTF-8")));
			entity.addPart("ac", new StringBody("ClassThread", Charset.forName("UTF-8")));
			entity.addPart("op", new StringBody("post", Charset.forName("UTF-8")));
			entity.addPart("uid", new StringBody("" + uid, Charset.forName("UTF-8")));
			entity.addPart("cid", new StringBody(cid, Charset.forName("UTF-8")));
			entity.addPart("subject", new StringBody(subject, Charset.forName("UTF-8")));
			entity.addPart("message", new StringBody(message, Charset.forName("UTF-8")));
			entity.addPart("username", new StringBody(username, Charset.forName("UTF-8")));
			// Images are keyed by array position, for example two paths give "png0" and "png1". A
			// null entry makes new File throw NullPointerException, so it and all later
			// attachments, including the voice file, are skipped.
			if (png != null) {
				for (int i = 0; i < png.length; i++) {
					File file = new File(png[i]);
					FileBody fileBody = new FileBody(file, "image/png");
					entity.addPart("png" + i, fileBody);
				}
			}
			// The voice file is added after the images, so a failure in the image loop also drops
			// it.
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
			entity.addPart("app", new StringBody(AppInfo.getAppParam(), Charset.forName("UTF-8")));
			entity.addPart("ac", new StringBody("ClassForumThread", Charset.forName("UTF-8")));
			// Unlike getSendClassNewsParams, this request adds "v" = "1" and uses "ac" =
			// "ClassForumThread". The other parts match.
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
			entity.addPart("app", new StringBody(AppInfo.getAppParam(), Charset.forName("UTF-8")));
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
		// No username is sent for homework uploads, only the uid.
		long uid = PreferenceStore.getInstance().getUidLong();
		MultipartEntity entity = new MultipartEntity();
		try {
			entity.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
			entity.addPart("app", new StringBody(AppInfo.getAppParam(), Charset.forName("UTF-8")));
			entity.addPart("ac", new StringBody("HomeworkTeacher", Charset.forName("UTF-8")));
			entity.addPart("v", new StringBody("3", Charset.forName("UTF-8")));
			entity.addPart("op", new StringBody("upload", Charset.forName("UTF-8")));
			entity.addPart("times", new StringBody(times, Charset.forName("UTF-8")));
			entity.addPart("uid", new StringBody("" + uid, Charset.forName("UTF-8")));
			entity.addPart("cid", new StringBody(cid, Charset.forName("UTF-8")));
			entity.addPart("title", new StringBody(title, Charset.forName("UTF-8")));
			entity.addPart("question", new StringBody(question, Charset.forName("UTF-8")));
			entity.addPart("answer", new StringBody(answer, Charset.forName("UTF-8")));
			// Question images use keys "qng0", "qng1", and so on. Answer images use "ang0",
			// "ang1", and so on. Both counters start at 0 on their own, so one question image and
			// one answer image give "qng0" and "ang0".
			if (qPng != null) {
				for (int i = 0; i < qPng.length; i++) {
					File file = new File(qPng[i]);
					FileBody fileBody = new FileBody(file, "image/png");
					entity.addPart("qng" + i, fileBody);
				}
			}

			// Answer images are added after question images. A failure among the question images
			// also leaves out every answer image.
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
			// This builder adds no "app" part and takes tid as a string, unlike the reply
			// builders, which take a long.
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
		// A non-empty file path wins over the text body. With an attachment, no "message" part is
		// sent, so body is ignored. Without one, body is sent as "message" and msgType is only
		// echoed in "type".
		MultipartEntity entity = new MultipartEntity();
		try {
			entity.addPart("ac", new StringBody("GroupChat", Charset.forName("UTF-8")));
			entity.addPart("app", new StringBody(AppInfo.getAppParam(), Charset.forName("UTF-8")));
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
				// Only msgType 1 (image) and 2 (voice) attach the file. Any other type with a
				// non-empty path sends neither a "file" nor a "message" part.
				if (msgType == 1) {
					fileBody = new FileBody(attachment, "image/png");
				} else if (msgType == 2) {
					// The "size" part is added only for voice messages and holds the value from
					// VoicePlayer.getAudioSeconds.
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
		map.put("app", AppInfo.getAppParam());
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
		map.put("app", AppInfo.getAppParam());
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
		map.put("app", AppInfo.getAppParam());
		return map;
	}

	// 学校二维码的参数
	public final Map<String, String> getSchoolQRCode() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ac", "School");
		map.put("v", "2");
		map.put("op", "Profile");
		map.put("sid", AppConfig.appCode);
		map.put("app", AppInfo.getAppParam());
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
		map.put("app", AppInfo.getAppParam());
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
		map.put("app", AppInfo.getAppParam());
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
		map.put("app", AppInfo.getAppParam());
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
		map.put("app", AppInfo.getAppParam());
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
		map.put("app", AppInfo.getAppParam());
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
		map.put("app", AppInfo.getAppParam());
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
		map.put("app", AppInfo.getAppParam());
		return map;
	}

	/**
	 * This sends kid and the review value unchanged. For example, review 1 becomes "1".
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
		map.put("app", AppInfo.getAppParam());
		return map;
	}

	// 按手机号或姓名搜索用户的参数
	public final Map<String, String> getSearchUserParams(String key) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ac", "Friend");
		map.put("key", key);
		map.put("op", "findByMobileOrName");
		map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
		// The "cid" part comes from the value stored in PreferenceStore, not from a parameter.
		map.put("cid", "" + PreferenceStore.getInstance().getCid());
		map.put("sid", AppConfig.appCode);
		map.put("app", AppInfo.getAppParam());
		return map;
	}

	/**
	 * Every identifier here, including uid and sid, is taken from the caller. Only "app" is filled
	 * in by this class, and "ac" is sent as the lowercase "wiki".
	 */
	public final Map<String, String> getSearchWikiParams(String op, String sid, String cid, String uid, String keyword) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ac", "wiki");
		map.put("op", op);
		map.put("sid", sid);
		map.put("cid", cid);
		map.put("uid", uid);
		map.put("keyword", keyword);
		map.put("app", AppInfo.getAppParam());
		return map;
	}

	// 取学校类型的参数
	public final Map<String, String> getSchoolType() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ac", "School");
		map.put("v", "2");
		map.put("op", "check");
		map.put("sid", AppConfig.appCode);
		map.put("app", AppInfo.getAppParam());
		return map;
	}

}
