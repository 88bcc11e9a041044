/*
 * Captures ArrayList<EventCommentEntity> as a TypeToken subclass, so parseComments can pass the
 * full generic list type to the JSON deserializer.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.EventCommentEntity;

import java.util.ArrayList;

final class EventCommentListType extends TypeToken<ArrayList<EventCommentEntity>> {
	private final EventController controller;

	EventCommentListType(EventController controller) {
		this.controller = controller;
	}
}
