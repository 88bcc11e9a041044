/*
 * Captures ArrayList<EventMemberEntity> as a TypeToken subclass so parseMembers can pass the full
 * generic list type to the JSON deserializer.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.EventMemberEntity;

import java.util.ArrayList;

final class EventMemberListType extends TypeToken<ArrayList<EventMemberEntity>> {
	private final EventController controller;

	EventMemberListType(EventController controller) {
		this.controller = controller;
	}
}
