/*
 * Opens the broadcast history list from the title bar's history button, passing the current title,
 * sid and mid along.
 */
package com.belsatra.weixiao6351.view.activity.radio;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.controller.utils.StringUtils;

final class HistoryClickListener implements View.OnClickListener {
    final SchoolRadioActivity activity;

    HistoryClickListener(SchoolRadioActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, SchoolRadioHistoryActivity.class);
        intent.putExtra("title", this.activity.title);
        // sid is forwarded only when non-empty; the history screen then falls back to
        // AppConfig.appCode by itself.
        if (!StringUtils.isEmpty(this.activity.sid)) {
            intent.putExtra("sid", this.activity.sid);
        }
        intent.putExtra("mid", this.activity.mid);
        // Stops the 10 ms progress tick while the history is on screen; showPlayer restarts it on
        // return if the radio is still playing.
        this.activity.handler.removeMessages(3);
        this.activity.startActivityForResult(intent, 0);
    }
}
