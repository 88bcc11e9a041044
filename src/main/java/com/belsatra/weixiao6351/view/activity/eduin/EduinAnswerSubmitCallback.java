/*
 * Handles the reply to submitting an answer: the loading state is hidden first, then the server
 * message is shown. Only a successful result records a usage event, returns RESULT_OK with a
 * marker action and closes the answer screen.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import android.app.Activity;
import android.content.Intent;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class EduinAnswerSubmitCallback implements ResultCallback {
    final EduinQuestionAnswerActivity activity;
    EduinAnswerSubmitCallback(EduinQuestionAnswerActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(Object object) {
        EduinQuestionAnswerActivity.hideLoading(activity);
        if(object == null){
            ToastUtils.showToast(R.string.network_or_server_error);
        }else{
            ResultEntity result = (ResultEntity)object;
            ToastUtils.showToast(result.getMessage());
            if(result.isResult()){
                // getInstance is called before the static report call; the returned reporter
                // itself is not used.
                UsageReporter.getInstance();
                UsageReporter.report(7005);
                Intent intent = new Intent();
                // The result intent carries a fixed action string as its marker.
                intent.setAction("已回答");
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }
}
