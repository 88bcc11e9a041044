/*
 * Toggles one class entity's selection when its row is tapped, updating that row's image at once
 * and then letting the adapter recompute the header.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.MyClassEntity;

final class MultiClassItemClickListener implements View.OnClickListener {

    final MultiClassAdapter adapter;
    final MyClassEntity entity;
    final MultiClassBodyHolder holder;

    MultiClassItemClickListener(MultiClassAdapter adapter, MyClassEntity entity,
            MultiClassBodyHolder holder) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (entity.isSelected) {
            holder.chooseImage.setBackgroundResource(R.drawable.icon_multi_choose_d);
            entity.isSelected = false;
        } else {
            holder.chooseImage.setBackgroundResource(R.drawable.icon_multi_choose_p);
            entity.isSelected = true;
        }
        // Runs after the flag flips, so the select-all header reflects the new state and the list
        // redraws.
        adapter.syncSelectAll();
    }

}
