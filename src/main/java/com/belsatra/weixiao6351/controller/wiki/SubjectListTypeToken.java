/*
 * Holds the generic type ArrayList<SubjectEntity> so a JSON array can be parsed into typed
 * elements.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.SubjectEntity;

import java.util.ArrayList;

final class SubjectListTypeToken extends TypeToken<ArrayList<SubjectEntity>> {
    SubjectListTypeToken(SubjectListResponseListener subjectListResponseListener) {
    }
}
