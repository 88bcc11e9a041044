/*
 * Keeps List<JoinClassEntity> available at runtime for JSON parsing; JoinClassListListener creates
 * one for each success response.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.JoinClassEntity;

import java.util.List;

final class JoinClassListTypeToken extends TypeToken<List<JoinClassEntity>> {
	final JoinClassListListener listener;

	JoinClassListTypeToken(JoinClassListListener listener) {
		this.listener = listener;
	}
}
