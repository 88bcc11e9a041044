/*
 * Captures the parameterized type List<ContactPersonEntity> in a TypeToken subclass, so getType
 * can give a JSON parser the full element type.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;

import java.util.List;

final class ContactPersonListTypeToken extends TypeToken<List<ContactPersonEntity>>{
    final WikiTeacherArrayListener owner;

    ContactPersonListTypeToken(WikiTeacherArrayListener owner) {
        this.owner = owner;
    }
}
