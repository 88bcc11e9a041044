/*
 * Exists so getType can yield the full List<OverturnSchoolEntity> type, which
 * OverturnSchoolListResponseListener passes to JsonUtils.fromJson. A raw List.class would lose the
 * element type.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.OverturnSchoolEntity;

import java.util.List;

final class OverturnSchoolListType extends TypeToken<List<OverturnSchoolEntity>> {
    final OverturnSchoolListResponseListener parent;
     OverturnSchoolListType(OverturnSchoolListResponseListener parent) {
        this.parent = parent;
    }
}
