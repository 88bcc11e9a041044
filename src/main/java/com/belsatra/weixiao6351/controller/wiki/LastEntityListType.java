/*
 * Subclassing TypeToken captures the generic type List<LastEntity>, whose getType() lets
 * LastReadManager parse its stored JSON list of id/last pairs.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.LastEntity;

import java.util.List;

final class LastEntityListType extends TypeToken<List<LastEntity>>
{

    final LastReadManager manager;

    LastEntityListType(LastReadManager lastreadmanager)
    {
        this.manager = lastreadmanager;
    }
}
