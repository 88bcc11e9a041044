/*
 * Keeps the ArrayList<HomeworkCompletionEntity> type argument at runtime, so JsonUtils.fromJson
 * can build typed elements. HomeworkCompletionListListener creates one per response.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.HomeworkCompletionEntity;

import java.util.ArrayList;

final class HomeworkCompletionTypeToken extends TypeToken<ArrayList<HomeworkCompletionEntity>> {
	final HomeworkCompletionListListener listener;

	HomeworkCompletionTypeToken(HomeworkCompletionListListener listener) {
		this.listener = listener;
	}
}
