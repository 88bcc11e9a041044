/*
 * Subclasses TypeToken to capture List<ContactPersonEntity> so the search reply can be parsed as a
 * typed list. It keeps the listener that created it.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;

import java.util.List;

/**
 * 群联系人列表类型令牌
 *
 */
 final class GroupContactListTypeToken extends
		TypeToken<List<ContactPersonEntity>> {
	final GroupContactListResponseListener parent;

	 GroupContactListTypeToken(
			GroupContactListResponseListener responseListener) {
		parent = responseListener;
	}


}
