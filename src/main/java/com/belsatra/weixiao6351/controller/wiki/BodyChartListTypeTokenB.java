/*
 * Fixes List<BodyChartEntity> as the type argument, so getType() gives BodyChartListListenerB the
 * full generic type needed to parse a JSON list.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.BodyChartEntity;

import java.util.List;

final class BodyChartListTypeTokenB extends TypeToken<List<BodyChartEntity>> {

	final BodyChartListListenerB listener;

	BodyChartListTypeTokenB(BodyChartListListenerB listener) {
		this.listener = listener;
	}
}
