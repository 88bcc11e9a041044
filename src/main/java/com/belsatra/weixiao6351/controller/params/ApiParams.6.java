package com.belsatra.weixiao6351.controller.params;

import com.belsatra.weixiao6351.controller.utils.AppInfo;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.AppConfig;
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

// Builders that assemble the form fields and file parts for the server requests:
// homework, avatars, class settings, profiles, shop, scores and messages.
public final class ApiParams {

    /**
     * Builds the homework post. There is no "v" field here, and uid and username are read from the
     * stored login when the method is called.
     */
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
            // A null array adds no image parts, and neither does an empty one. Each path gets the
            // part name "png" plus its index, so three paths become png0, png1 and png2 in array
            // order.
            if (imagePathList != null) {
                for (int i = 0; i < imagePathList.length; i++) {
                    // A null entry throws inside new File. The catch below then ends the build at
                    // that point, so later images and the audio are left out, but the entity is
                    // still returned.
                    File file = new File(imagePathList[i]);
                    // Every image is declared as image/png whatever the file holds. The file is
                    // not read here; FileBody reads it only when the entity is written out.
                    FileBody body = new FileBody(file, "image/png");
                    reqEntity.addPart("png" + i, body);
                }
            }
            // The audio part is added only when StringUtils.isEmpty rejects the path. There is at
            // most one audio part, and it is always named amr0.
            if (!StringUtils.isEmpty(audioPath)) {
                File file = new File(audioPath);
                reqEntity.addPart("amr0", new FileBody(file, "audio/*"));
            }
        } catch (Exception e) {
        }
        return reqEntity;
    }

    /**
     * Uploads the user's own avatar. The file part sits before the try, so a null path throws out
     * of this method instead of reaching the catch.
     */
    public final MultipartEntity getSetAvatarParams(String path) {
        MultipartEntity reqEntity = new MultipartEntity();
        File file = new File(path);
        FileBody body = new FileBody(file, "image/png");
        reqEntity.addPart("avatar", body);
        try {
            reqEntity.addPart("sid", new StringBody(AppConfig.appCode, Charset.forName("UTF-8")));
            reqEntity.addPart("app", new StringBody(AppInfo.getAppName(), Charset.forName("UTF-8")));
            // These bodies pass no charset, so the library's default applies. That is enough for
            // the fixed ASCII words and the decimal uid, but not for arbitrary text.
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
     * Both cid and uid come from the caller, not from the stored login.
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
            // The catch covers only the encoding exception, so a null iconPath throws out of this
            // method.
            File file = new File(iconPath);
            reqEntity.addPart("avatar", new FileBody(file, "image/png"));
        } catch (UnsupportedEncodingException ex) {
            System.out.println(ex.getMessage());
        }
        return reqEntity;
    }

    /**
     * The map builders below put plain strings into a HashMap. The field order is not kept, and
     * putting the same key twice keeps only the last value.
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
     * Updates the profile with a new photo. The four text fields are always sent blank alongside
     * it.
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
            // One empty body object is attached under the four names below.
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
     * Sends the stored login name as username, not the display name that getSendTaskParams uses,
     * and sends no uid. Both passwords go out exactly as given.
     */
    public final Map<String, String> getSetPasswordParams(String oldPassword, String newPassword) {
        HashMap<String, String> map = new HashMap<String, String>();
        String name = PreferenceStore.getInstance().getLoginName();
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
     * The name argument is sent under the key "cid".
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
     * For the int fields, -1 means leave the field out; for the strings, null does. An empty
     * string is still sent, and 0 is still sent. Example: sex = -1 and name = "" produce a "name"
     * entry with an empty value and no "sex" entry.
     */
    public final Map<String, String> getSetupProfileParams(int role, int sex, String blood, String name, int birthyear, int birthmonth, int birthday, String birthprovince, String birthcity, String resideprovince, String residecity, String spacenote, String studentid) {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("ac", "Profile");
        map.put("v", "2");
        map.put("op", "setup");
        map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
        map.put("sid", AppConfig.appCode);

        // The caller cannot clear a field this way. Passing -1 or null only omits it.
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
     * Teacher application. Unlike getSetupProfileParams, role is always sent, even when it is -1.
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


            // A null string field is skipped, but an empty one is sent as an empty part.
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

            // The ID image part is added only when StringUtils.isEmpty rejects the path.
            if (!StringUtils.isEmpty(idfile)) {
                File file = new File(idfile);
                reqEntity.addPart("idfile", new FileBody(file, "image/png"));
            }
        } catch (UnsupportedEncodingException ex) {
            System.out.println(ex.getMessage());
        }
        return reqEntity;
    }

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
     * The cid string is passed through unchanged, so a null cid puts a null value into the map.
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
     * The start argument is sent under "page".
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
        // The last circle message id is read from SettingStore each time this map is built, so the
        // value depends on when the call happens.
        map.put("last", String.valueOf(SettingStore.getInstance().getLastCircleMessageId()));
        map.put("app", AppInfo.getAppName());
        return map;
    }

    public final Map<String, String> getSubordinate() {
        HashMap<String, String> map = new HashMap<String, String>();

        // The ac value here is lowercase, unlike getSubordinateSchools; it is sent exactly as
        // written.
        map.put("ac", "bureau");
        map.put("v", "2");
        map.put("op", "subordinate");
        map.put("sid", AppConfig.appCode);
        map.put("uid", "" + PreferenceStore.getInstance().getUidLong());
        map.put("app", AppInfo.getAppName());

        return map;
    }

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
     * The phone number goes out as "mobile" and the teacher text as "reason".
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
     * lasts is forwarded verbatim, with no format check here.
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
     * last is written in decimal, for example 0 becomes "0".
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
     * Unlike most builders here, this one sends no "v" field.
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
        // The width is read from the stored task width at build time, not passed in.
        map.put("width", "" + PreferenceStore.getInstance().getTaskWidth());
        map.put("app", AppInfo.getAppName());
        return map;
    }
}
