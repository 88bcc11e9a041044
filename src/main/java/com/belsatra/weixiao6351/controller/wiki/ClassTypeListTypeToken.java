/*
 * Subclassing TypeToken keeps List<ClassTypeEntity> available at runtime for JSON parsing;
 * ClassTypeListListener creates one for each success response.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.ClassTypeEntity;

import java.util.List;

final class ClassTypeListTypeToken extends TypeToken<List<ClassTypeEntity>> {
	final ClassTypeListListener listener;

	ClassTypeListTypeToken(ClassTypeListListener listener) {
		this.listener = listener;
	}
}
