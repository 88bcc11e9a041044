/*
 * Handles a toggle on one photo tile in the chooser. It updates the activity's shared
 * selectedPhotos list and the tile's check marker. In single-choice mode a tap adds the photo and
 * confirms at once. In multi-choice mode it enforces the cap, then adds or removes the photo and
 * rewrites the title counter.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.adapter.ToggleBinder;

final class ChoosePhotosItemListener implements ToggleBinder{

    final ChoosePhotosActivity activity;

    ChoosePhotosItemListener(ChoosePhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void bind(final ToggleButton toggleButton, final int position, final boolean isChecked,  final Button btnChecked) {
        // In single-choice mode isChecked is ignored, so the tapped photo is added whatever the
        // toggle state.
        if (activity.singleChoice) {
            btnChecked.setVisibility(View.VISIBLE);
            activity.selectedPhotos.add( activity.allPhotos.get(position));
            ChoosePhotosActivity.disableRightButton(activity);
            // Single choice has no finish button: the tapped photo is the choice.
            ChoosePhotosActivity.confirmSelection(activity);
        }else {
            // Only checking is blocked at the cap, so unchecking still frees a slot. The toggle is
            // reset so the tile shows no unrecorded selection.
            if (activity.selectedPhotos.size() >= ChoosePhotosActivity.MAX_SELECT_COUNT && isChecked) {
                btnChecked.setVisibility(View.GONE);
                toggleButton.setChecked(false);
                ToastUtils.showLongToast(activity.getString(R.string.only_choose_num));
                return;
            }

            if (isChecked) {
                btnChecked.setVisibility(View.VISIBLE);
                activity.selectedPhotos.add( activity.allPhotos.get(position));
                if (!activity.singleChoice) {
                    // For example, folder "Camera" with three chosen and a cap of 9 reads
                    // "Camera(3/9)".
                    activity.updateTitleText(activity.folderName + "(" + activity.selectedPhotos.size() + "/" + ChoosePhotosActivity.MAX_SELECT_COUNT + ")");
                }
            } else {
                btnChecked.setVisibility(View.GONE);
                activity.selectedPhotos.remove( activity.allPhotos.get(position));
                if (!activity.singleChoice) {
                    activity.updateTitleText(activity.folderName + "(" + activity.selectedPhotos.size() + "/" + ChoosePhotosActivity.MAX_SELECT_COUNT + ")");
                }
            }

        }
        // Reached by both modes after any accepted change; the capped case returns before it.
        activity.refreshSelection();

    }
}
