/*
 * Subclassing TypeToken fixes List<EduinWebViewEntity> as the superclass type argument, so getType
 * yields the full generic type for JsonUtils.parseList; the listener passed in is only stored.
 */
package com.belsatra.weixiao6351.controller.eduin;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.EduinWebViewEntity;

import java.util.List;

/**
 * 督导信息页面列表类型
 */
final class InformationTypeToken extends TypeToken<List<EduinWebViewEntity>> {

	final InformationResponseListener listener;

	InformationTypeToken(InformationResponseListener listener) {
		this.listener = listener;
	}
}
