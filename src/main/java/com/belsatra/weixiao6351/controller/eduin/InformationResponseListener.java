/*
 * Turns the information reply into a list of EduinWebViewEntity, stores it on the manager for
 * later getWebViewEntities calls, and passes it to the callback.
 */
package com.belsatra.weixiao6351.controller.eduin;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.EduinWebViewEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 网络请求督导信息页面列表
 */
final class InformationResponseListener implements ResponseListener {
	final EduinManager controller;
	final ResultCallback callback;

	InformationResponseListener(EduinManager controller, ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object result) {
		JSONObject res = (JSONObject) result;
    	// Starts as an empty list, so a null body or a "{}" message gives the callback an empty
    	// list, not null.
    	List<EduinWebViewEntity> list = new ArrayList<EduinWebViewEntity>();
		if (res != null) {
			LogUtils.d("EduinController", "requestEduinInformation SUCCESS  RES=" + res.toString());
			String json = EduinManager.getMessage(res.toString());
    		// With the message "{}", nothing is parsed and the cached list keeps its previous
    		// value.
    		if(!"{}".equals(json)){
    			Type type = new InformationTypeToken(this).getType();
		    	list = JsonUtils.parseList(json, type);
		    	// The list is cached only after a real parse, so getWebViewEntities reflects the
		    	// last non-empty reply.
		    	controller.webViewEntities = list;
    		}
		}
		EduinManager.deliverResult(callback, list);
	}

}
