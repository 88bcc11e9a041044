/*
 * Delivers a CreditRulesEntity built from the reply's message when the reply reports success, and
 * null otherwise. A null reply and an unsuccessful reply both collapse to null, so the callback
 * cannot tell them apart.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.CreditRulesEntity;

import org.json.JSONObject;

/**
 * 积分规则响应监听
 *
 */
final class CreditRulesResponseListener implements ResponseListener {

	final CreditsController controller;

	final ResultCallback callback;

	CreditRulesResponseListener(CreditsController controller,
			ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject jsonObject = (JSONObject) response;
		if (jsonObject != null) {
			if (CreditsController.isSuccess(jsonObject.toString())) {
				// getMessage pulls the message part out of the reply text, and only that part is
				// parsed into the rules entity.
				CreditRulesEntity rulesEntity = (CreditRulesEntity) JsonUtils
						.fromJson(CreditsController.getMessage(jsonObject.toString()),
								CreditRulesEntity.class);
				CreditsController.deliverResult(callback, rulesEntity);
			} else {
				CreditsController.deliverResult(callback, null);
			}
		} else {
			CreditsController.deliverResult(callback, null);
		}
	}
}
