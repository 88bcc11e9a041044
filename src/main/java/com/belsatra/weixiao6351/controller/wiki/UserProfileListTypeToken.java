/*
 * Captures the generic type List<UserProfileListEntity> in a TypeToken subclass, so
 * UserProfileListListener can parse its "message" array into typed entries. Each instance keeps a
 * reference to the listener that created it.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.UserProfileListEntity;

import java.util.List;

final class UserProfileListTypeToken
        extends TypeToken<List<UserProfileListEntity>> {

    final UserProfileListListener listener;

    UserProfileListTypeToken(UserProfileListListener userProfileListListener) {
        listener = userProfileListListener;
    }
}
