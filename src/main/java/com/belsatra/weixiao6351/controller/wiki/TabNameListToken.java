/*
 * Captures the generic type List<TabNameEntity> for the JSON parser, since a plain class literal
 * cannot carry the element type. TabNamesListener passes getType() to JsonUtils.fromJson.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.TabNameEntity;

import java.util.List;

final class TabNameListToken extends TypeToken<List<TabNameEntity>> {
    final TabNamesListener outer;

    TabNameListToken(TabNamesListener listener) {
        super();
        outer = listener;
    }
}
