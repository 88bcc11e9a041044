/*
 * Keeps List<SiftCourseEntity> as a concrete type argument, so getType() can give
 * SiftCourseListListener the generic list type for JsonUtils.fromJson.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.SiftCourseEntity;

import java.util.List;

final class SiftCourseListTypeToken extends TypeToken<List<SiftCourseEntity>> {

	final SiftCourseListListener listener;

	SiftCourseListTypeToken(SiftCourseListListener listener) {
		this.listener = listener;
	}
}
