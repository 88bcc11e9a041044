/*
 * Loads the question for the answer screen: the loading layout is hidden before any check, so it
 * disappears on every outcome. A question entity is stored and bound; null or other reply types
 * only show a network error toast.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.EduinQuestionEntity;

final class EduinQuestionLoadCallback implements ResultCallback {
    final EduinQuestionAnswerActivity activity;
    EduinQuestionLoadCallback(EduinQuestionAnswerActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(Object object) {
        activity.loadingLayout.setVisibility(View.GONE);
        if(object==null){
            ToastUtils.showToast(R.string.network_or_server_error);
            return;
        }
        // Non-entity replies fall to the same error toast as a null reply.
        if(object instanceof EduinQuestionEntity){
            activity.question    =(EduinQuestionEntity)object;
            activity.bindQuestion();
        }else{
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
