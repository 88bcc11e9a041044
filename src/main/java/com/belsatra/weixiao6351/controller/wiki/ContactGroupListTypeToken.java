/*
 * Holds the generic type List<ContactGroupEntity> so JSON can be parsed into a typed list.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.ContactGroupEntity;

import java.util.List;

/**
 * Subclassing TypeToken keeps the full generic type, which erasure would otherwise lose.
 */
final class ContactGroupListTypeToken extends TypeToken<List<ContactGroupEntity>> {
    ContactGroupListTypeToken(ListOrEntityListener listOrEntityListener) {
    }
}
