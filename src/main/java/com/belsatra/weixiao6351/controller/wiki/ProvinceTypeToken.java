/*
 * Subclassing TypeToken fixes ArrayList<WikiProvinceEntity> as the superclass type argument for
 * JSON list parsing; the WikiAltListResponseListener passed in is only stored.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.WikiProvinceEntity;

import java.util.ArrayList;

/**
 * 获取省份列表
 */
final class ProvinceTypeToken extends TypeToken<ArrayList<WikiProvinceEntity>> {
    final WikiAltListResponseListener listener;

    ProvinceTypeToken(WikiAltListResponseListener listener) {
        this.listener = listener;
    }
}
