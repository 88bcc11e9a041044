/*
 * Receives the subject list for SetSubjectActivity and stores it in subjects. On the first result
 * it builds a SubjectAdapter and attaches it to subjectList; a null result shows a network error
 * toast.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.adapter.SubjectAdapter;

import java.util.ArrayList;

final class SetSubjectCallback implements ResultCallback {
    final SetSubjectActivity activity;

    SetSubjectCallback(SetSubjectActivity activity) {
        this.activity = activity;
    }

    public final void onResult(Object paramObject) {
        this.activity.loadingLayout.setVisibility(View.GONE);
        if (paramObject != null) {
            this.activity.subjects = ((ArrayList) paramObject);
            // A later result only replaces the subjects field, because setSubjects is not called
            // again on an existing adapter.
            if (this.activity.adapter == null) {
                this.activity.adapter = new SubjectAdapter(this.activity);
                this.activity.adapter.setSubjects(this.activity.subjects);
                this.activity.subjectList.setAdapter(this.activity.adapter);
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
