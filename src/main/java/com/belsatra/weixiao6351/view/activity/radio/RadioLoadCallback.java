/*
 * Receives the result of the request made by loadRadio, stores the loaded radio on the activity,
 * starts playback and lets showLoadResult decide what the screen shows.
 */
package com.belsatra.weixiao6351.view.activity.radio;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SchoolRadioEntity;

final class RadioLoadCallback implements ResultCallback {
    final SchoolRadioActivity activity;

    RadioLoadCallback(SchoolRadioActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(Object t) {
        // The message stays empty on success; a ResultEntity supplies the server's message, and
        // anything else, null included, yields the generic network or server error text.
        String str = "";
        if (t instanceof SchoolRadioEntity) {
            activity.radio = (SchoolRadioEntity) t;
        } else if (t instanceof ResultEntity) {
            activity.radio = null;
            ResultEntity rs = (ResultEntity) t;
            str = rs.getMessage();
        } else {
            activity.radio = null;
            str = activity.getString(R.string.network_or_server_error);
        }

        if (activity.radio != null) {
            activity.radioManager.play(activity.radio);
        }

        SchoolRadioActivity.showLoadResult(activity, str);
    }
}
