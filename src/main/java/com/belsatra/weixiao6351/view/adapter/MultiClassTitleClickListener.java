/*
 * Handles taps on the header row's select-all area by setting every entity to the opposite of the
 * header's current flag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.MyClassEntity;

final class MultiClassTitleClickListener implements View.OnClickListener {

    final MultiClassAdapter adapter;

    final MyClassEntity entity;

    final MultiClassTitleHolder holder;

    MultiClassTitleClickListener(MultiClassAdapter adapter, MyClassEntity entity,
            MultiClassTitleHolder holder) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (entity.isSelected) {
            holder.chooseImage.setBackgroundResource(R.drawable.icon_multi_choose_d);
            // The loop covers the header entity too, so the header's own flag flips along with the
            // body rows; for example, a selected header sets all entries, itself included, to
            // false.
            for (MyClassEntity entity : adapter.items) {
                entity.isSelected = false;
            }
            // Redraws the body rows, whose images are read from the flags at bind time.
            adapter.notifyDataSetChanged();
        } else {
            holder.chooseImage.setBackgroundResource(R.drawable.icon_multi_choose_p);
            for (MyClassEntity entity : adapter.items) {
                entity.isSelected = true;
            }
            adapter.notifyDataSetChanged();
        }
    }

}
