/*
 * Captures ArrayList<WikiSchoolEntity> in a TypeToken subclass, so getType gives
 * WikiSchoolListResponseListener the full element type for parsing.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.WikiSchoolEntity;

import java.util.ArrayList;

final class WikiSchoolListTypeToken extends TypeToken<ArrayList<WikiSchoolEntity>>{
    final WikiSchoolListResponseListener owner;

    WikiSchoolListTypeToken(WikiSchoolListResponseListener owner) {
        this.owner = owner;
    }
}
