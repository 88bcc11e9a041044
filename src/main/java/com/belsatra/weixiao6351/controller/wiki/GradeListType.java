/*
 * Gives getType the parameterized List<GradeEntity> that GradeListResponseListener needs to decode
 * the "message" field via JsonUtils.fromJson.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.GradeEntity;

import java.util.List;

final class GradeListType extends TypeToken<List<GradeEntity>> {
    final GradeListResponseListener parent;
     GradeListType(GradeListResponseListener parent) {
        this.parent = parent;
    }
}
