package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.params.CoreEngine;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;

/***
 * 积分控制器
 *
 */
public final class CreditsController extends BaseController{
	private static CreditsController instance;

	/**
	 * Creates the single shared instance on first call. The null check is not synchronized.
	 */
	public static CreditsController getInstance() {
		if (instance == null) {
			instance = new CreditsController();
		}
		return instance;
	}

	/***
	 * 加载积分
	 * @param callback 结果回调
	 */
	public final void loadCredits( ResultCallback callback) {
		CoreEngine.getInstance().loadCredits(
				new CreditsResponseListener(this, callback), new CreditsErrorListener(
						this, callback));
	}


	/***
	 * 加载积分规则
	 * @param callback 结果回调
	 */
	public final void loadCreditRules( ResultCallback callback) {
		// Rules are fetched through loadMyCredit, and the reply is parsed as CreditRulesEntity.
		CoreEngine.getInstance().loadMyCredit(
				new CreditRulesResponseListener(this, callback),
				new CreditRulesErrorListener(this, callback));
	}
}
