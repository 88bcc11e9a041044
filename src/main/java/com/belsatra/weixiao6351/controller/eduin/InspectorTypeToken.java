/*
 * Subclassing TypeToken fixes List<EduinInspectors> as the superclass type argument, so getType
 * gives InteractionResponseListener the full generic type for parsing the inspectors part.
 */
package com.belsatra.weixiao6351.controller.eduin;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.EduinInspectors;

import java.util.List;

/**
 * 督导列表类型
 */
final class InspectorTypeToken extends
         TypeToken<List<EduinInspectors>> {

    final InteractionResponseListener listener;

    InspectorTypeToken(InteractionResponseListener listener) {
        this.listener = listener;
    }
}
