/*
 * Starts one-shot requests on the CoreEngine singleton. Each request is paired with a success
 * listener and an error listener that carry this controller and the caller's ResultCallback, so
 * results come back through deliverResult. Each public method forwards its arguments to exactly
 * one CoreEngine call; for example, favoriteNews calls addOtherSchoolFavorite and commentNews
 * calls removeOtherSchoolFavorite. No state is held beyond the api field.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.params.CoreEngine;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;

public final class NewsActionController extends BaseController {

    public NewsActionController() {
        // api is set from the same singleton that the methods below reach again through
        // getInstance().
        this.api = CoreEngine.getInstance();
    }

    public final void loadTopics(ResultCallback resultCallback) {
        CoreEngine.getInstance().loadFavoriteSchool(new ActionSuccessListener(this, resultCallback), new ActionErrorListener(this, resultCallback));
    }

    public final void voteNews(String sid, int i, int i1, int i2, ResultCallback resultCallback) {
        CoreEngine.getInstance().loadOtherSchools(sid, i, i1, i2, new VoteSuccessListener(this, resultCallback), new VoteErrorListener(this, resultCallback));
    }

    public final void likeNews(String sid, int i, ResultCallback resultCallback) {
        CoreEngine.getInstance().loadOtherSchoolNews(sid, i, new LikeSuccessListener(this, resultCallback), new LikeErrorListener(this, resultCallback));
    }

    public final void favoriteNews(String sid, ResultCallback resultCallback) {
        // This is the only method here that uses ActionResultSuccessListener, which maps the whole
        // reply to a ResultEntity.
        CoreEngine.getInstance().addOtherSchoolFavorite(sid, new ActionResultSuccessListener(this, resultCallback), new FavoriteErrorListener(this, resultCallback));
    }

    public final void loadRecommendations(ResultCallback resultCallback) {
        CoreEngine.getInstance().loadRegions(new ShareSuccessListener(this, resultCallback), new ShareErrorListener(this, resultCallback));
    }

    public final void commentNews(String sid, ResultCallback resultCallback) {
        CoreEngine.getInstance().removeOtherSchoolFavorite(sid, new CommentSuccessListener(this, resultCallback), new CommentErrorListener(this, resultCallback));
    }
}
