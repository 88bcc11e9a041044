/*
 * Toggles the selection of a tapped class in the privilege class list. The adapter then resyncs
 * its select-all state and redraws.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.MyClassEntity;

final class ClassItemClickListener implements AdapterView.OnItemClickListener {

    final CirclePrivilegeClassesActivity activity;

    ClassItemClickListener(CirclePrivilegeClassesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is never toggled. Other positions index myClasses directly, so the list must
        // line up with the rows.
        if (position > 0) {
            MyClassEntity clazz = (MyClassEntity) activity.myClasses.get(position);
            clazz.isSelected = !clazz.isSelected;
            activity.classAdapter.syncSelectAll();
            activity.classAdapter.notifyDataSetChanged();
        }
    }
}
