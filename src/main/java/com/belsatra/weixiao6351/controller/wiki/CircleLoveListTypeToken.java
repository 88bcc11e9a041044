/*
 * Subclassing TypeToken captures List<CircleLoveEntity>, so getType returns the full generic type
 * for JsonUtils.fromJson. It also holds the listener that created it.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.CircleLoveEntity;

import java.util.List;

final class CircleLoveListTypeToken extends TypeToken<List<CircleLoveEntity>> {
    final CircleLoveListResponseListener parent;

    CircleLoveListTypeToken(CircleLoveListResponseListener listener) {
        this.parent = listener;
    }
}
