/*
 * Subclassing fixes List<ChartEntity> in the class signature, so getType can report the full
 * generic type at runtime.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.ChartEntity;

import java.util.List;

final class ChartListTypeToken extends TypeToken<List<ChartEntity>> {
    final ChartListResponseListener listener;

    ChartListTypeToken(ChartListResponseListener listener) {
        this.listener = listener;
    }
}
