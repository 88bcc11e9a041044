/*
 * Stores a loaded question in the detail activity and binds it to the views; a null reply or a
 * reply of any other type is shown as a network or server error.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.EduinQuestionEntity;

final class EduinQuestionDetailCallback implements ResultCallback {
    final EduinQuestionDetailActivity activity;
    EduinQuestionDetailCallback(EduinQuestionDetailActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(Object object) {
        if(object==null){
            ToastUtils.showToast(R.string.network_or_server_error);
            return;
        }
        // The instanceof check turns an unexpected reply type into the error toast instead of a
        // ClassCastException.
        if(object instanceof EduinQuestionEntity){
            // The field is assigned before bindQuestion is called.
            activity.question    =(EduinQuestionEntity)object;
            activity.bindQuestion();
        }else{
            ToastUtils.showToast(R.string.network_or_server_error);
        }

    }
}
