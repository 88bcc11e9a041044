/*
 * Fixes ArrayList<SpaceListEntity> as the type argument, so getType() gives SpaceListListener the
 * generic type for parsing.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.SpaceListEntity;

import java.util.ArrayList;

final class SpaceListTypeToken extends TypeToken<ArrayList<SpaceListEntity>> {

	final SpaceListListener listener;

	SpaceListTypeToken(SpaceListListener listener) {
		this.listener = listener;
	}
}
