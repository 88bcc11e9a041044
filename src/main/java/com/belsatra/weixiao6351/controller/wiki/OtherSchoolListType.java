/*
 * Lets ActionSuccessListener obtain the parameterized ArrayList<OtherSchoolEntity> via getType,
 * matching the cast it applies to the JsonUtils.fromJson result.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.OtherSchoolEntity;

import java.util.ArrayList;

final class OtherSchoolListType extends TypeToken<ArrayList<OtherSchoolEntity>> {
    final ActionSuccessListener parent;

    OtherSchoolListType(ActionSuccessListener parent) {
        this.parent = parent;
    }
}
