/*
 * Keeps List<YearGradeEntity> available at runtime for JSON parsing; YearGradeListListener creates
 * one for each success response.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.YearGradeEntity;

import java.util.List;

final class YearGradeListTypeToken extends TypeToken<List<YearGradeEntity>> {
	final YearGradeListListener listener;

	YearGradeListTypeToken(YearGradeListListener listener) {
		this.listener = listener;
	}
}
