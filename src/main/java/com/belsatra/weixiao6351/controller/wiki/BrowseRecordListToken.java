/*
 * Subclassing TypeToken keeps the generic type ArrayList<BrowseRecordEntity> at runtime, so
 * ClassThreadsListener can pass getType to JsonUtils.fromJson.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.BrowseRecordEntity;

import java.util.ArrayList;

final class BrowseRecordListToken extends TypeToken<ArrayList<BrowseRecordEntity>> {
    final ClassThreadsListener listener;

    BrowseRecordListToken(ClassThreadsListener classThreadsListener) {
        this.listener = classThreadsListener;
    }
}
