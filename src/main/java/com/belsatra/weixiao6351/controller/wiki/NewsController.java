/*
 * Issues news requests through the inherited api and sends each reply to a listener class that
 * calls back into deliverResult with the caller's ResultCallback. For list, headline and
 * single-entity requests, the success listeners cache the raw JSON in CacheManager and the error
 * listeners read it back. For an entity, the cache is also checked before any request is made. The
 * static parse helpers share one rule: null input, a failed isSuccess check or an exception yields
 * null, while a successful reply whose message maps to nothing yields an empty entity.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.jentity.HeadlineListEntity;
import com.belsatra.weixiao6351.model.jentity.NewsEntity;
import com.belsatra.weixiao6351.model.jentity.NewsListJEntity;

import java.util.ArrayList;

public final class NewsController extends BaseController {

    public final void fetchNewsList(int offset, int size, String suffix, ResultCallback resultCallback) {
        String appCode = AppConfig.appCode;
        // The key is "0_", the app code and the suffix. loadNewsList builds the same string, so
        // both reach one cache entry for a given suffix.
        String cacheKey = "0_" + appCode + "_" + suffix;
        // Both listeners get the same key, so a failed request falls back to what the last
        // successful one of the same page type stored.
        this.api.loadEduNewsList(appCode, offset, size, new NewsListSuccessListener(this, cacheKey, offset, resultCallback), new NewsListRetryErrorListener(this, offset, size, cacheKey, resultCallback));
    }

    public final void fetchNewsDetail(long eid, int offset, int size, ResultCallback resultCallback) {
        // The headline cache key is "27_" plus the entity id. HeadlineSuccessListener writes it
        // and HeadlineErrorListener reads it.
        String cacheKey = "27_" + eid;
        this.api.loadHeadlines(eid, offset, size, new HeadlineSuccessListener(this, cacheKey, offset, resultCallback), new HeadlineErrorListener(this, offset, size, cacheKey, resultCallback));
    }

    public final void fetchNewsEntity(long updatetime, String sid, long id, ResultCallback resultCallback) {
        // The cache is read before any request. parseNewsEntity turns a missing or failed entry
        // into null.
        NewsEntity newsEntity = parseNewsEntity(CacheManager.getInstance().loadJsonDetail(0, 1, id));
        // Use the cached entity only while it is still up to date and complete
        if (newsEntity == null || updatetime != newsEntity.updatetime || StringUtils.isEmpty(newsEntity.name)) {
            // Example: the caller passes updatetime 200 while the cached entity holds 150, so a
            // fresh fetch runs and NewsEntityCacheSuccessListener overwrites the cache for this
            // id. If that fetch fails, NewsEntityErrorListener delivers the older cached copy
            // instead.
            this.api.loadNewsDetailFromSid(sid, id, new NewsEntityCacheSuccessListener(this, id, resultCallback), new NewsEntityErrorListener(this, id, resultCallback));
            return;
        }
        // Cache hit: the stored entity is delivered and no request is made.
        deliverResult(resultCallback, newsEntity);
    }

    public final void fetchNewsReplies(String sid, int i, int i1, long commentid, ResultCallback resultCallback) {
        this.api.loadNewsReply(sid, i, i1, commentid, new NewsReplySuccessListener(this, resultCallback), new NewsReplyErrorListener(this, resultCallback));
    }

    public final void fetchNewsReplyItems(String sid, int commentid, int i, String aid, String uid, ResultCallback resultCallback) {
        // The key is "0_", the sid and the uid. The listeners receive commentid in the offset
        // position and i in the size position, so the error path reads slot commentid / i, and i
        // must not be 0.
        String cacheKey = "0_" + sid + "_" + uid;
        this.api.loadNewsListFromSid(sid, commentid, i, aid, new NewsListCacheSuccessListener(this, cacheKey, commentid, resultCallback), new NewsListErrorListener(this, commentid, i, cacheKey, resultCallback));
    }

    public final void fetchNewsComments(String sid, long id, ResultCallback resultCallback) {
        this.api.loadNewsCount(sid, id, new NewsContentSuccessListener(this, resultCallback), new NewsSummaryErrorListener(this, resultCallback));
    }

    public final void fetchRelatedNews(String sid, long entityid, long commentid, ResultCallback resultCallback) {
        // The success path is ResultSuccessListener, which maps the whole reply to a ResultEntity.
        this.api.deleteReply(sid, entityid, commentid, new ResultSuccessListener(this, resultCallback), new NewsResultErrorListener(this, resultCallback));
    }

    public final void fetchNewsSummary(String sid, String key, ResultCallback resultCallback) {
        // NewsDetailListener delivers either a NewsEntity or a ResultEntity depending on the reply
        // status, and the error listener delivers null, so the callback must handle all three.
        this.api.loadInnerLinkModule(sid, key, new NewsDetailListener(this, resultCallback), new NewsSummaryRetryErrorListener(this, resultCallback));
    }

    public final void submitNewsReply(String token, long commentid, String content, String extra, ResultCallback resultCallback) {
        // content is passed to sendPostNewsReply before commentid, an order that differs from this
        // method's own parameters.
        this.api.sendPostNewsReply(token, content, commentid, extra, new NewsReplyItemSuccessListener(this, resultCallback), new NewsReplyItemErrorListener(this, resultCallback));
    }

    public final void uploadNews(String content, String token, String[] uploadImageFullFiles, String uploadSmallImageFullFiles, int size, ResultCallback resultCallback) {
        // Uses one StringCallback instead of a listener pair. NewsResultCallback maps the string
        // it receives to a ResultEntity.
        this.api.sendSchoolNews(content, token, uploadImageFullFiles, uploadSmallImageFullFiles, size, new NewsResultCallback(this, resultCallback));
    }

    public static NewsListJEntity loadNewsList(String appCode, int size, String suffix) {
        // 0 / size is 0 for any nonzero size, so this reads only the first-page slot that
        // NewsListSuccessListener writes. A size of 0 throws ArithmeticException.
        return parseNewsList(CacheManager.getInstance().loadJsonByType(0 / size, "0_" + appCode + "_" + suffix));
    }

    public static HeadlineListEntity loadHeadlineList(String json) {
        HeadlineListEntity headlineListEntity = null;
        if (json != null) {
            try {
                // A failed status returns null before any mapping, even when the JSON itself is
                // readable.
                if (!isSuccess(json.toString())) {
                    return null;
                }
                headlineListEntity = (HeadlineListEntity) JsonUtils.fromJson(getMessage(json), HeadlineListEntity.class);
                // An empty entity stands for success with no data, which keeps it distinct from
                // the null returned for failure.
                if (headlineListEntity == null) {
                    headlineListEntity = new HeadlineListEntity();
                }
            } catch (Exception e) {
                // The exception is only printed. If fromJson or isSuccess throws, the variable is
                // still null, so null is returned.
                e.printStackTrace();
            }
        }
        return headlineListEntity;
    }

    static NewsListJEntity parseNewsList(String json) {
        NewsListJEntity newsListJEntity = null;
        if (json != null) {
            // Logs the full raw reply at debug level before parsing.
            LogUtils.d("NewsController", " [ get news list " + json + " ]");
            try {
                if (!isSuccess(json.toString())) {
                    return null;
                }
                newsListJEntity = (NewsListJEntity) JsonUtils.fromJson(getMessage(json), NewsListJEntity.class);
                if (newsListJEntity == null) {
                    newsListJEntity = new NewsListJEntity();
                    // The fallback gets an empty list rather than leaving the list unset.
                    newsListJEntity.setList(new ArrayList<>());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return newsListJEntity;
    }

    static NewsEntity parseNewsEntity(String json) {
        NewsEntity newsEntity = null;
        if (json != null) {
            LogUtils.d("NewsController", " [ get news list " + json.toString() + " ]");
            try {
                if (!isSuccess(json.toString())) {
                    return null;
                }
                // The same steps as parseNewsList, mapped to NewsEntity. fetchNewsEntity checks
                // this result's updatetime and name before it trusts a cached value.
                newsEntity = (NewsEntity) JsonUtils.fromJson(getMessage(json), NewsEntity.class);
                if (newsEntity == null) {
                    newsEntity = new NewsEntity();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return newsEntity;
    }
}
