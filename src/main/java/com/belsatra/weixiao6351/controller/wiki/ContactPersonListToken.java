/*
 * A TypeToken subclass that fixes the generic type List<ContactPersonEntity> for JSON parsing and
 * keeps the ProvinceResponseListener given to its constructor.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;

import java.util.List;

final class ContactPersonListToken extends TypeToken<List<ContactPersonEntity>> {
    final ProvinceResponseListener owner;

    ContactPersonListToken(ProvinceResponseListener owner) {
        this.owner = owner;
    }
}
