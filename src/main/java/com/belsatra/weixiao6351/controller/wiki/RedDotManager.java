/*
 * Two JSON copies of RedDotEntity live in SettingStore: the server's newest ids, replaced whole on
 * each load, and the user's read marks, rewritten after each update. Every check parses both again
 * and compares them entry by entry on the (id, cid) pair through isNew. Every update raises read
 * marks through markRead, saves them and broadcasts. Network replies come back through the
 * ParsedJsonListener and ErrorCallback built in loadRedDot.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.model.jentity.ModuleNewEntity;
import com.belsatra.weixiao6351.model.jentity.RedDotEntity;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Singleton that keeps the red dots (badges) for school, class, space and explore. The server
 * (Module check) tells the newest item id of each module; the user's own read marks are kept
 * per user in SettingStore. A module has a dot while the server's id is above the read mark.
 * After each change the views are told by local broadcast (ACTION_UPDATE_SCHOOL,
 * ACTION_UPDATE_CLASS, EXPLORE_TAB_NEW), and they redraw their dots and the tab markers.
 */
public final class RedDotManager extends BaseController {

    private static RedDotManager instance;

    public static synchronized RedDotManager getInstance() {
        if (instance == null) {
            instance = new RedDotManager();
        }
        return instance;
    }

    /**
     * Asks the server for the newest ids. Nothing is sent without a logged-in user.
     */
    public final void loadRedDot() {
        if (PreferenceStore.getInstance().getUidLong() <= 0) {
            return;
        }
        api.loadRedDots(new ParsedJsonListener(this), new ErrorCallback(this));
    }

    /**
     * Keeps the server's newest ids (the message part of a successful answer) and tells the views.
     */
    static void applyResponse(RedDotManager manager, String message) {
        // The string replaces the kept server ids whole; nothing is merged with an earlier answer.
        SettingStore.getInstance().setNewRedDotaJson(message);
        // All three actions go out because one answer can change the school, class and explore
        // dots.
        sendAllUpdates();
    }

    /**
     * After a failed request the kept ids are dropped, so no dot shows that the server has not
     * confirmed; the next successful load brings them back.
     */
    static void clearAfterError(RedDotManager manager) {
        // An empty string parses to an empty RedDotEntity, so every has-check then returns false.
        SettingStore.getInstance().setNewRedDotaJson("");
        sendAllUpdates();
    }

    private static void sendAllUpdates() {
        sendUpdate("ACTION_UPDATE_SCHOOL");
        sendUpdate("ACTION_UPDATE_CLASS");
        sendUpdate("EXPLORE_TAB_NEW");
    }

    public final boolean hasNewSchoolTab() {
        RedDotEntity server = serverDots();
        // School modules and subscription numbers share the school tab, so a new item in either
        // one lights it.
        return hasNewIn(server.school, readDots().school) || hasNewIn(server.numbers, readDots().numbers);
    }

    public final boolean hasNewSchool(long moduleId) {
        // School modules carry cid 0, so lookups pair moduleId with 0.
        return isNew(serverDots().school, readDots().school, moduleId, 0);
    }

    /**
     * Marks a school module read up to newsId; 0 marks all of it read.
     */
    public final void updateSchoolLocal(long moduleId, long newsId) {
        RedDotEntity read = readDots();
        // markRead returns the list it changed and creates it when the stored marks had none, so
        // the field must be reassigned.
        read.school = markRead(read.school, serverDots().school, moduleId, 0, newsId);
        saveReadDots(read);
        sendUpdate("ACTION_UPDATE_SCHOOL");
    }

    /**
     * Marks a subscription number read up to its article id last.
     */
    public final void updateNumber(long number, long last) {
        RedDotEntity read = readDots();
        // Numbers are kept like school modules, with the number as id and cid 0. Example: with
        // server last 50 and a mark of 40, updateNumber(n, 45) raises the mark to 45 and the dot
        // stays, since 50 > 45.
        read.numbers = markRead(read.numbers, serverDots().numbers, number, 0, last);
        saveReadDots(read);
        sendUpdate("ACTION_UPDATE_SCHOOL");
    }

    public final boolean hasNewClass(long moduleId, long classId) {
        return isNew(serverDots().classes, readDots().classes, moduleId, classId);
    }

    /**
     * True when any module of the class has news not yet read (the class list's mark).
     */
    public final boolean hasNewClass(long classId) {
        RedDotEntity server = serverDots();
        RedDotEntity read = readDots();
        if (server.classes != null) {
            for (ModuleNewEntity entry : server.classes) {
                // Only entries of this class are checked; isNew searches the server list again for
                // the same pair and finds this entry.
                if (entry.cid == classId && isNew(server.classes, read.classes, entry.id, classId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Marks a class module read up to last.
     */
    public final void updateClass(long moduleId, long classId, long last) {
        RedDotEntity read = readDots();
        read.classes = markRead(read.classes, serverDots().classes, moduleId, classId, last);
        saveReadDots(read);
        sendUpdate("ACTION_UPDATE_CLASS");
    }

    public final boolean hasNewSpace(long moduleId, long classId) {
        return isNew(serverDots().spaces, readDots().spaces, moduleId, classId);
    }

    /**
     * Marks a growth space module read up to last.
     */
    public final void updateSpace(long moduleId, long classId, long last) {
        RedDotEntity read = readDots();
        read.spaces = markRead(read.spaces, serverDots().spaces, moduleId, classId, last);
        saveReadDots(read);
        // Spaces share the class broadcast, so views listening for ACTION_UPDATE_CLASS redraw
        // both.
        sendUpdate("ACTION_UPDATE_CLASS");
    }

    /**
     * Marks a growth space module read up to the newest id the server told.
     */
    public final void clearSpace(long moduleId, long classId) {
        // A last of 0 makes markRead take the server's newest id for the pair; with no server
        // entry the mark is created at 0.
        updateSpace(moduleId, classId, 0);
    }

    public final boolean hasNewExplore() {
        return hasNewIn(serverDots().founds, readDots().founds);
    }

    /**
     * Marks every explore module read up to the newest ids the server told.
     */
    public final void clearExplore() {
        RedDotEntity server = serverDots();
        RedDotEntity read = readDots();
        if (server.founds != null) {
            for (ModuleNewEntity entry : server.founds) {
                // Each entry keeps its own cid here, unlike the school case, where cid is always
                // 0.
                read.founds = markRead(read.founds, server.founds, entry.id, entry.cid, 0);
            }
        }
        saveReadDots(read);
        sendUpdate("EXPLORE_TAB_NEW");
    }

    /**
     * Shows the count (the unread chats) on the app's launcher icon, where the launcher supports
     * the badge broadcast.
     */
    public final void setBadgeCount(String count) {
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        int badge = 0;
        try {
            // A count that is null or not a number leaves the badge at 0, because the exception is
            // caught.
            badge = Integer.parseInt(count);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        intent.putExtra("badge_count", badge);
        intent.putExtra("badge_count_package_name", MainApplication.getAppContext().getPackageName());
        intent.putExtra("badge_count_class_name", "com.belsatra.weixiao6351.view.activity.SplashScreenActivity");
        // A global broadcast rather than a local one, since it is meant for the launcher.
        MainApplication.getAppContext().sendBroadcast(intent);
    }

    private static RedDotEntity serverDots() {
        // Parsed again on every call, so a value saved a moment earlier is always seen; nothing is
        // cached.
        return parse(SettingStore.getInstance().getNewRedDotaJson());
    }

    private static RedDotEntity readDots() {
        return parse(SettingStore.getInstance().getRedDotJson());
    }

    private static void saveReadDots(RedDotEntity read) {
        // The whole entity, all four lists, is rewritten each time.
        SettingStore.getInstance().setRedDotJson(new Gson().toJson(read));
    }

    private static RedDotEntity parse(String json) {
        RedDotEntity entity = null;
        // An empty or unparsable string gives an empty entity instead of null, so callers never
        // test for null; its lists may still be null, which find and markRead handle.
        if (!StringUtils.isEmpty(json)) {
            try {
                entity = JsonUtils.fromJson(json, RedDotEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return entity == null ? new RedDotEntity() : entity;
    }

    /**
     * Matches on both id and cid, and the first match wins, so a duplicate pair later in the list
     * is never seen.
     */
    private static ModuleNewEntity find(ArrayList<ModuleNewEntity> list, long id, long cid) {
        if (list != null) {
            for (ModuleNewEntity entry : list) {
                if (entry.id == id && entry.cid == cid) {
                    return entry;
                }
            }
        }
        return null;
    }

    private static boolean isNew(ArrayList<ModuleNewEntity> server, ArrayList<ModuleNewEntity> read, long id, long cid) {
        ModuleNewEntity newest = find(server, id, cid);
        if (newest == null) {
            return false;
        }
        ModuleNewEntity mark = find(read, id, cid);
        // A missing mark counts as 0. Example: a server last of 120 with a mark of 100 gives true,
        // and once the mark reaches 120 the dot goes. A module absent from the server list is
        // never new.
        return newest.last > (mark == null ? 0 : mark.last);
    }

    /**
     * True when any server entry is newer than its mark; a null server list gives false.
     */
    private static boolean hasNewIn(ArrayList<ModuleNewEntity> server, ArrayList<ModuleNewEntity> read) {
        if (server != null) {
            for (ModuleNewEntity entry : server) {
                if (isNew(server, read, entry.id, entry.cid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Raises the read mark of (id, cid) to last, or to the server's newest id when last is 0. A
     * mark never goes down.
     */
    private static ArrayList<ModuleNewEntity> markRead(ArrayList<ModuleNewEntity> read, ArrayList<ModuleNewEntity> server,
            long id, long cid, long last) {
        // 0 is taken to mean "up to the newest", so an explicit id of 0 cannot be recorded.
        if (last == 0) {
            ModuleNewEntity newest = find(server, id, cid);
            last = newest == null ? 0 : newest.last;
        }
        if (read == null) {
            read = new ArrayList<ModuleNewEntity>();
        }
        ModuleNewEntity mark = find(read, id, cid);
        // A pair seen for the first time gets a mark starting at 0 and is appended to the list.
        if (mark == null) {
            mark = new ModuleNewEntity();
            mark.id = id;
            mark.cid = cid;
            read.add(mark);
        }
        // Keeps marks from going down: updateClass(m, c, 30) after a mark of 50 leaves 50.
        if (last > mark.last) {
            mark.last = last;
        }
        return read;
    }

    private static void sendUpdate(String action) {
        LocalBroadcastManager.getInstance(MainApplication.getAppContext()).sendBroadcast(new Intent(action));
    }
}
