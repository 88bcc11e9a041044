/*
 * Opens the privacy choice dialog for a tapped row. The row position indexes directly into the
 * activity's flattened field list, which matches the adapter's order because the adapter is built
 * from that same list.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.UserProfileFieldEntity;

final class PrivacyItemClickListener implements AdapterView.OnItemClickListener {
    final MyPrivacySettingActivity activity;

    PrivacyItemClickListener(MyPrivacySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        UserProfileFieldEntity entity = activity.fields.get(position);
        MyPrivacySettingActivity.showPrivacyDialog(activity, entity);
    }
}
