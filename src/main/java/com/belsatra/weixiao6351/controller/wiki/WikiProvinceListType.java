/*
 * Records ArrayList<WikiProvinceEntity> as its type argument, so ShareSuccessListener can get the
 * full generic type from getType for JsonUtils.fromJson.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.WikiProvinceEntity;

import java.util.ArrayList;

final class WikiProvinceListType extends TypeToken<ArrayList<WikiProvinceEntity>> {
    final ShareSuccessListener parent;

    WikiProvinceListType(ShareSuccessListener parent) {
        this.parent = parent;
    }
}
