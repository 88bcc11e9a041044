/*
 * Holds the generic type ArrayList<TitleEntity> so a JSON array can be parsed into typed elements.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.TitleEntity;

import java.util.ArrayList;

final class TitleListTypeToken extends TypeToken<ArrayList<TitleEntity>> {
    TitleListTypeToken(TitleListResponseListener titleListResponseListener) {
    }
}
