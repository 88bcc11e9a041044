/*
 * Shows a loaded class timetable in ClassTableActivity. The result is taken as a JSON string, and
 * when handleJson returns false nothing more is done. Otherwise the term parsed from the JSON is
 * appended to the class name in the title, the hint is shown, and the parsed grid entries are
 * bound to the grid view through a new ClassTableAdapter.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;
import android.widget.GridView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.ClassTableEntity;
import com.belsatra.weixiao6351.view.adapter.ClassTableAdapter;

import java.util.ArrayList;

final class ClassTableLoadCallback implements ResultCallback {
    final ClassTableActivity activity;

    ClassTableLoadCallback(ClassTableActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onResult(Object object) {
        activity.loadingLayout.setVisibility(View.GONE);
        String json = (String)object;
        if (!activity.handleJson(json)) {
            return;
        }

        String term = ClassTableActivity.parseTerm(json);
        activity.titleView.setText(activity.className + " " + term);
        activity.showHint(json);

        ArrayList<ClassTableEntity> tableGrid = ClassTableActivity.parseClassTable(json);
        GridView view = (GridView)activity.findViewById(R.id.grid_view);
        view.setAdapter(new ClassTableAdapter(activity, tableGrid));
    }
}
