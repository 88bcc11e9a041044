/*
 * Captures the type List<LastEntity> as a TypeToken subclass, so JSON parsing can produce a typed
 * list of LastEntity objects.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.LastEntity;

import java.util.List;

/**
 * LastEntity列表的解析类型
 */
final class LastEntityListTypeToken extends TypeToken<List<LastEntity>> {

    final LastReadManager repository;

    LastEntityListTypeToken(LastReadManager receiver) {
        super();
        this.repository = receiver;
    }
}
