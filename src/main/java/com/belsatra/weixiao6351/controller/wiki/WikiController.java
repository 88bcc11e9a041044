/*
 * Facade over CoreEngine for wiki, teacher and order requests. Each public method forwards its
 * arguments to one engine call and pairs it with a new response listener and a new error listener,
 * both holding this controller and the caller's ResultCallback. Results arrive later through those
 * listeners, which parse the JSON and call deliverResult, so no method returns data itself. There
 * is one shared instance, made lazily by getInstance behind a private constructor. Some methods
 * use the engine stored in api2 when that instance was built; others ask CoreEngine.getInstance()
 * on every call.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.params.CoreEngine;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;

public final class WikiController
  extends BaseController {
    /**
     * Engine fetched once, when the controller is constructed; methods that use api2 keep this
     * reference for the controller's lifetime.
     */
    private CoreEngine api2 = CoreEngine.getInstance();
    /**
     * Null until the first getInstance call, which stores the controller here.
     */
    public static WikiController instance = null;

    private WikiController() {
    }

    /**
     * Builds the controller on the first call and returns that same object on later calls, as long
     * as instance stays set.
     */
    public static WikiController getInstance() {
        if (instance == null) {
            instance = new WikiController();
        }
        return instance;
    }

    /**
     * Pages through loadHotTeachers with both string filters empty, last_id as the cursor and
     * page_size as the count; WikiTeacherPageListener parses replies into WikiTeacherListEntity.
     */
    public final void getWikiList(int last_id, int page_size, ResultCallback callback) {
        CoreEngine.getInstance().loadHotTeachers("", "", last_id, page_size, new WikiTeacherPageListener(this, callback), new WikiTeacherPageErrorListener(this, callback));
    }

    /**
     * The paging pair comes first, then the four search filters in the order the method takes
     * them; a reply becomes a WikiClassListEntity.
     */
    public final void getWikiClassSearch(int last_id, int page_size, String subject, String grade, String tag, String key, ResultCallback callback) {
        api2.loadWikiItems(last_id, page_size, subject, grade, tag, key, new WikiClassListListener(this, callback), new WikiClassListErrorListener(this, callback));
    }

    /**
     * The single int argument is the only key passed to loadSchools.
     */
    public final void getWikiDetail(int api, ResultCallback callback) {
        CoreEngine.getInstance().loadSchools(api, new WikiSchoolListResponseListener(this, callback), new WikiSchoolListErrorListener(this, callback));
    }

    public final void getWikiInfo(int parentid, String interest, ResultCallback callback) {
        api2.loadWikiItemComments(parentid, interest, new WikiItemCommentListResponseListener(this, callback), new WikiItemCommentListErrorListener(this, callback));
    }

    /**
     * Replies are parsed into WikiTeacherSpaceEntity, and failures deliver null.
     */
    public final void getTeacherSpace(long uid, int last_id, int page_size, ResultCallback callback) {
        CoreEngine.getInstance().loadTeacher(uid, last_id, page_size, new TeacherSpaceListener(this, callback), new TeacherSpaceErrorListener(this, callback));
    }

    public final void getWikiPage(long ticket, long wiki_id, ResultCallback callback) {
        CoreEngine.getInstance().loadShopOrder(ticket, wiki_id, new WikiShopOrderActivityResponseListener(this, callback), new WikiResultAltErrorListener(this, callback));
    }

    /**
     * Success replies become WikiCheckOrderEntity through CheckOrderListener; errors go to
     * WikiResultErrorListener, which delivers null.
     */
    public final void checkWikiOrder(long wiki_id, ResultCallback callback) {
        CoreEngine.getInstance().checkOrder(wiki_id, new CheckOrderListener(this, callback), new WikiResultErrorListener(this, callback));
    }

    public final void getWikiTags(ResultCallback callback) {
        // Takes no input; the error side uses CheckOrderErrorListener, which reports null like the
        // other error listeners shown.
        CoreEngine.getInstance().requestRegions(new WikiAltListResponseListener(this, callback), new CheckOrderErrorListener(this, callback));
    }

    public final void getWikiByKeyword(String keyword, int page_size, ResultCallback callback) {
        api2.reviewWiki(keyword, page_size, new WikiResultResponseListener(this, callback), new WikiResultErrorListener2(this, callback));
    }

    public final void searchWikiTeachers(String keyword, ResultCallback callback) {
        // Example: searchWikiTeachers("li", cb) calls loadHotTeachers with "" in the first filter
        // slot, "li" in the second, cursor 0 and page size 200, so the search is a single request.
        CoreEngine.getInstance().loadHotTeachers("", keyword, 0, 200, new WikiTeacherSearchListener(this, callback), new WikiTeacherSearchErrorListener(this, callback));
    }

    public final void getWikiTagInfo(String birth, String subject, String recommendations, ResultCallback callback) {
        // The engine takes recommendations first, then birth and subject, so the order differs
        // from this method's parameters; WikiResultListener parses any non-null reply as a
        // ResultEntity without a success check.
        api2.sendComment(recommendations, birth, subject, new WikiResultListener(this, callback), new WikiTagErrorListener(this, callback));
    }

    /**
     * Asks the engine to cancel requests filed under the two listed tags.
     */
    public final void clearCache() {
        api2.cancelRequests("tag_wiki_list");
        api2.cancelRequests("tag_wiki_follow");
    }

    public final void getWikiClassList(int last_id, int page_size, ResultCallback callback) {
        // Subscribed wiki items are loaded page by page; WikiClassPageListener parses each reply
        // into a WikiClassListEntity.
        api2.loadSubscribedWiki(last_id, page_size, new WikiClassPageListener(this, callback), new WikiTeacherListErrorListener2(this, callback));
    }

    public final void getWikiUserState(long wiki_id, ResultCallback callback) {
        CoreEngine.getInstance().loadShopTeacher(wiki_id, new WikiShopTeacherResponseListener(this, callback), new WikiShopTeacherErrorListener(this, callback));
    }

    public final void getWikiTeachers(String birth, ResultCallback callback) {
        // Mirrors searchWikiTeachers with the filter in the first slot: birth, an empty second
        // filter, cursor 0 and 500 rows in one request.
        CoreEngine.getInstance().loadHotTeachers(birth, "", 0, 500, new WikiTeacherListListener(this, callback), new WikiTeacherListErrorListener(this, callback));
    }

    public final void getWikiFollowList(int last_id, int page_size, ResultCallback callback) {
        api2.loadSubscribedTeachers(last_id, page_size, new WikiTeacherListResponseListener(this, callback), new WikiShopOrderActivityErrorListener(this, callback));
    }

    public final void updateWikiState(long id, ResultCallback callback) {
        // Sends id to requestDelWikiComment; WikiStateListener parses the reply as a ResultEntity
        // whatever its status.
        CoreEngine.getInstance().requestDelWikiComment(id, new WikiStateListener(this, callback), new WikiStateErrorListener(this, callback));
    }

    public final void getWikiByName(String birth, ResultCallback callback) {
        api2.loadWikiItem(birth, new WikiClassDetailResponseListener(this, callback), new WikiClassDetailErrorListener(this, callback));
    }

    public final void getWikiComments(int page, int page_size, ResultCallback callback) {
        api2.loadFavoriteWiki(page, page_size, new WikiClassListResponseListener(this, callback), new WikiClassListErrorListener2(this, callback));
    }

    public final void getWikiMain(long wiki_id, ResultCallback callback) {
        // Replies that pass the success check become a WikiMainEntity.
        api2.requestWikiMain(wiki_id, new WikiMainListener(this, callback), new WikiMainErrorListener(this, callback));
    }

    public final void getWikiByCode(String code, ResultCallback callback) {
        api2.addFavoriteWiki(code, new WikiResultAltResponseListener(this, callback), new WikiMiscErrorListener(this, callback));
    }

    public final void getWikiReplies(int last_id, int page_size, ResultCallback callback) {
        api2.loadPublishedWiki(last_id, page_size, new WikiClassListAltResponseListener(this, callback), new WikiClassListAltErrorListener(this, callback));
    }

    public final void getWikiDetailById(long ticket, ResultCallback callback) {
        api2.requestMyWikiHome(ticket, new MyWikiHomeResponseListener(this, callback), new MyWikiHomeErrorListener(this, callback));
    }

    public final void getWikiByTitle(String title, ResultCallback callback) {
        api2.deleteFavoriteWiki(title, new WikiResultThirdResponseListener(this, callback), new WikiResultThirdErrorListener(this, callback));
    }

}
