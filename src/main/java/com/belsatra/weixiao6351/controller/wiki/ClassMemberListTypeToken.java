/*
 * Captures the generic type List<ClassMemberManagementEntity> by subclassing TypeToken, so
 * ClassMemberListListener can pass its getType() to JsonUtils.fromJson.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.ClassMemberManagementEntity;

import java.util.List;

final class ClassMemberListTypeToken extends TypeToken<List<ClassMemberManagementEntity>> {
    final ClassMemberListListener owner;

    ClassMemberListTypeToken(ClassMemberListListener owner) {
        this.owner = owner;
    }
}
