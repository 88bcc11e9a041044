/*
 * Captures ArrayList<EventPhotoEntity> as a TypeToken subclass so parsePhotos can pass the full
 * generic list type to the JSON deserializer.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.EventPhotoEntity;

import java.util.ArrayList;

final class EventPhotoListType extends TypeToken<ArrayList<EventPhotoEntity>> {
	private final EventController controller;

	EventPhotoListType(EventController controller) {
		this.controller = controller;
	}
}
