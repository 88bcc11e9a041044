/*
 * Opens the right editor for each row of the inspector profile edit list, passing the row title
 * from infoLabels, a field key and the current value from the loaded profile. Row 0 opens the
 * avatar screen, row 1 is not editable, rows 2 to 5 use the shared text editor, and row 6 uses the
 * duty editor.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.activity.me.EditEduinInspectorTextActivity;

final class InspectorEditItemClickListener implements AdapterView.OnItemClickListener {
    final EduInspectorEditActivity activity;
    InspectorEditItemClickListener(EduInspectorEditActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks do nothing until InspectorEditLoadCallback has stored a profile.
        if (activity.profile == null) {
            return;
        }
        // The avatar screen gets a fixed action and the current photo as its starting value.
        if (position == 0) {
            Intent intent = new Intent(activity, SetInspectorAvatarActivity.class);
            intent.setAction("inspector_profile");
            intent.putExtra("value", activity.profile.getPhoto());
            // Rows 0, 2 and 3 use request code 1; rows 4, 5 and 6 use request code 0.
            activity.startActivityForResult(intent, 1);
        } else if (position == 1) {
            // The name row only shows a tip and opens no editor.
            ToastUtils.showToast(activity.getString(R.string.inspector_name_tip));
        } else if (position == 2) {
            Intent intent = new Intent(activity, EditEduinInspectorTextActivity.class);
            // infoLabels is indexed by list position, so its order must match the row order in
            // this method.
            intent.putExtra("title", EduInspectorEditActivity.infoLabels[position]);
            // The field key tells the shared text editor which profile value it is changing.
            intent.putExtra("field", "tel");
            intent.putExtra("value", activity.profile.getTel());
            activity.startActivityForResult(intent, 1);
        } else if (position == 3) {
            Intent intent = new Intent(activity, EditEduinInspectorTextActivity.class);
            intent.putExtra("title", EduInspectorEditActivity.infoLabels[position]);
            intent.putExtra("field", "email");
            intent.putExtra("value", activity.profile.getEmail());
            activity.startActivityForResult(intent, 1);
        } else if (position == 4) {
            Intent intent = new Intent(activity, EditEduinInspectorTextActivity.class);
            intent.putExtra("title", EduInspectorEditActivity.infoLabels[position]);
            intent.putExtra("field", "job");
            intent.putExtra("value", activity.profile.getJob());
            activity.startActivityForResult(intent, 0);
        } else if (position == 5) {
            Intent intent = new Intent(activity, EditEduinInspectorTextActivity.class);
            intent.putExtra("title", EduInspectorEditActivity.infoLabels[position]);
            intent.putExtra("field", "company");
            intent.putExtra("value", activity.profile.getCompany());
            activity.startActivityForResult(intent, 0);
        } else if(position == 6) {
            // Duty uses its own editor, which also receives a hint string.
            Intent intent = new Intent(activity, EditEduinDutyActivity.class);
            intent.putExtra("title", EduInspectorEditActivity.infoLabels[position]);
            intent.putExtra("field", "duty");
            intent.putExtra("value", activity.profile.getDuty());
            intent.putExtra("hint", activity.getString(R.string.edu_inspector_duty));
            activity.startActivityForResult(intent, 0);
        } else {
            // Any position past 6 shows a please-wait toast.
            ToastUtils.showToast(activity.getString(R.string.please_wait));
        }
    }
}
