/*
 * On a long press of a homework row, sends the local broadcast "ACTION_DELETE_HOMEWORK" carrying
 * the homework's tid and row index. The adapter attaches it only when hideExpect is set.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.belsatra.weixiao6351.model.jentity.HomeworkContentEntity;

final class HomeworkLongClickListener implements View.OnLongClickListener {
    final HomeworkAdapter adapter;
    final HomeworkContentEntity homework;
    /**
     * This is the row position when the listener was bound, sent as "index".
     */
    final int position;

    HomeworkLongClickListener(HomeworkAdapter adapter, HomeworkContentEntity homework, int position) {
        this.adapter = adapter;
        this.homework = homework;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        Intent intent = new Intent("ACTION_DELETE_HOMEWORK");
        intent.putExtra("tid", homework.tid);
        intent.putExtra("index", position);

        LocalBroadcastManager.getInstance(adapter.context).sendBroadcast(intent);
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true;
    }
}
