/*
 * Singleton front for the education-inspector screens. Each public method fills in request
 * arguments, reads the user id from PreferenceStore where needed, and fires one call on the
 * inherited api object with a fresh response and error listener pair bound to this manager and the
 * caller's callback. Results come back asynchronously through those listeners, which report via
 * deliverResult; no method returns data directly. The only state kept here is webViewEntities,
 * which InformationResponseListener fills after requestInformation gets a non-empty reply and
 * getWebViewEntities reads.
 */
package com.belsatra.weixiao6351.controller.eduin;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.wiki.BaseController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.EduinWebViewEntity;

import java.util.List;

public final class EduinManager extends BaseController {
	/**
	 * Created lazily on the first call and reused after that; the constructor is private, so this
	 * is the only way to get an instance.
	 */
	public static EduinManager getInstance(){
		if(instance == null){
			instance = new EduinManager();
		}
		return instance;
	}

	/************************** 分页查询督导互动列表 ******************************/
	/**
     * 分页查询督导互动列表
     */
    public final void requestInteractions(int page, int pagesize, ResultCallback callback) {
        String reqT = AppConfig.appCode;

        // page and pagesize go to the server unchanged; InteractionResponseListener splits the
        // reply into interactions and inspectors.
        api.loadEduinInteraction("Eduinspector", "interractions", reqT, page, pagesize, new InteractionResponseListener(this, callback), new QuestionDetailErrorListener(this, callback));
    }

    /************************** 查询个人资料 ******************************/
	/**
	 * 查询督导个人资料
	 */
	public final void requestProfile(int userId, ResultCallback callback) {
		String reqT = AppConfig.appCode;

		api.loadEduinProfile("Eduinspector", "profile", reqT, userId, new ProfileResponseListener(this, callback), new ProfileErrorListener(this, callback));
	}


	/************************** 提交督导互动 ******************************/
	/**
	 * 以当前用户身份提交督导互动
	 */
	public final void requestInteraction(int questionId, String name, ResultCallback callback) {
		String reqT = AppConfig.appCode;

		// Posts as the signed-in user: the uid comes from stored preferences, not from the caller.
		long uid = PreferenceStore.getInstance().getUidLong();

		api.commitEduin("Eduinspector", "interraction", reqT, questionId, uid, name, new CommitResponseListener(this, callback), new CommitErrorListener(this, callback));
	}


	/************************** 问题列表 ******************************/
	/**
	 * 查询问题列表
	 */
	public final void requestQuestionList(long typeid, int order, int maxid, ResultCallback callback) {
		api.loadUnAnsweredQuestions(typeid, order, maxid,	new QuestionListResponseListener(this, callback), new QuestionListErrorListener(this, callback));
	}


	/************************** 答题 ******************************/
	/**
	 * 答题
	 */
	public final void submitAnswer(long questionId, long answerId, String optionIds, ResultCallback callback) {
		// questionId, answerId and optionIds are sent as given; ResultResponseListener parses the
		// whole reply into a ResultEntity.
		long userId = PreferenceStore.getInstance().getUidLong();

		api.submitAnswer(userId, questionId, answerId, optionIds, new ResultResponseListener(this, callback), new InteractionErrorListener(this, callback));
	}

	/************************** 问题 ******************************/
	/**
	 * 查询单个问题
	 */
	public final void requestQuestion(final long questionId, ResultCallback callback) {
        api.loadQuestion(questionId, new QuestionResponseListener(this, callback), new QuestionErrorListener(this, callback));
	}

	public final void requestQuestionDetail(final long questionId, String title, ResultCallback callback) {
		api.uploadEduinAvatar(questionId, title, new StringResultCallback(this, callback));
	}

    /**
     * 添加评论
     */
    public final void submitCommit(long answerId, String floorId,
            final String content, ResultCallback callback) {

        // The server takes a comment as an interaction post on the answer; floorId is not sent.
        api.commitEduin("Eduinspector", "interraction", AppConfig.appCode, (int) answerId, PreferenceStore.getInstance().getUidLong(), content, new ResultResponseCallback(this, callback), new ErrorCallback(this, callback));
    }






    /**
     * 修改督导资料的一项
     */
    public final void updateProfileField(long id, String key, String value, ResultCallback callback) {
        // Replies go to the same ResultResponseListener that submitAnswer uses, so the callback
        // receives a ResultEntity.
        api.updateEduinSingleProfile(id, key, value, new ResultResponseListener(this, callback), new ErrorCallback(this, callback));
    }

    /************************** 查询督导信息页面列表 ******************************/
    /**
     * 查询督导信息页面列表
     */
    public final void requestInformation(ResultCallback callback) {
        String reqT = AppConfig.appCode;

        long uid = PreferenceStore.getInstance().getUidLong();

        api.refreshEduinProfile("Eduinspector", "information", reqT, uid, new InformationResponseListener(this, callback), new InformationErrorListener(this, callback));
    }


	private static EduinManager instance;
	private EduinManager(){}

    /**
     * Cached information page list. It stays null until a non-empty information reply arrives, and
     * each later reply replaces it rather than merging into it.
     */
    List<EduinWebViewEntity> webViewEntities;

    public final List<EduinWebViewEntity> getWebViewEntities(){
    	return webViewEntities;
    }
}
