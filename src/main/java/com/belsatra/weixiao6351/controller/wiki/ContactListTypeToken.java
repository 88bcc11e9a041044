/*
 * Subclasses TypeToken to capture List<ContactPersonEntity> for JSON list parsing, and holds the
 * contact-list listener that created it.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;

import java.util.List;

/***
 * 联系人列表类型令牌
 *
 */
 final class ContactListTypeToken extends TypeToken<List<ContactPersonEntity>> {
	final ContactListResponseListener parent;

	ContactListTypeToken(ContactListResponseListener responseListener) {
		parent = responseListener;
	}
}
