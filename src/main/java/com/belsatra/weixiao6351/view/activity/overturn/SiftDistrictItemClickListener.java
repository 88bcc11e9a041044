/*
 * Handles a tap in the district list of SiftSchoolsActivity. It marks the tapped district as
 * selected. If the district has no children, the screen returns a result; otherwise it opens
 * another SiftSchoolsActivity one level down. At type 0 a leaf district is returned as the first
 * id with -1 as the second. At deeper levels the stored province id comes first and the tapped
 * district second.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.InvertedDistrictEntity;

final class SiftDistrictItemClickListener implements AdapterView.OnItemClickListener {

    final SiftSchoolsActivity activity;

    SiftDistrictItemClickListener(SiftSchoolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InvertedDistrictEntity districtEntity = activity.districts.get(position);
        int districtId = districtEntity.id;
        // 设置选中的item
        activity.adapter.setSelectedId(districtId);
        // Redraws the list so that the new selection shows.
        activity.adapter.notifyDataSetChanged();

        if (districtEntity.list == null || districtEntity.list.isEmpty()) {
            // 没有下级
            if (activity.type == 0) {
                activity.returnResult(districtId, -1);
            } else {
                activity.returnResult(activity.provinceId, districtId);
            }
        } else {
            // 有下级
            if (activity.type == 0) {
                // At the top level the clicked district is the province, which the child screen
                // and this screen's result then carry.
                activity.provinceId = districtId;
            }
            // The child screen gets the tapped district entity, type 1 to mark a nested level, and
            // the province and city ids known so far.
            Intent intent = new Intent(activity, SiftSchoolsActivity.class);
            intent.putExtra("parentDistrict", districtEntity);
            intent.putExtra("type", 1);
            intent.putExtra("provinceId", activity.provinceId);
            intent.putExtra("cityId", activity.cityId);
            activity.setResult(Activity.RESULT_OK);
            activity.startActivityForResult(intent, 1);
        }
    }

}
