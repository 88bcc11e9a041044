/*
 * Takes a SpaceGuideEntity result, keeps its note in extraText and shows it in guideText. Any
 * other result, such as a failure, is ignored and leaves the text as it was.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.SpaceGuideEntity;

/**
 * 读取引导信息的回调事件
 *
 */
final class GrowthGuideCallback implements ResultCallback {

    final GrowthMainActivity activity;

    GrowthGuideCallback(GrowthMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        if (result instanceof SpaceGuideEntity) {
            SpaceGuideEntity entity = (SpaceGuideEntity) result;
            activity.extraText = entity.note;
            activity.guideText.setText(activity.extraText);
        }
    }

}
