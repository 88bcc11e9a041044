/*
 * Captures ArrayList<EventEntity> as a TypeToken subclass so parseEventList can pass the full
 * generic list type to the deserializer.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.EventEntity;

import java.util.ArrayList;

final class EventListType extends TypeToken<ArrayList<EventEntity>> {

	private final EventController controller;

	EventListType(EventController controller) {
		this.controller = controller;
	}
}
