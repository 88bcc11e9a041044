/*
 * Handles the button of the message dialog that EditPhotosDeleteCallback shows. Pressing it closes
 * the dialog and then finishes the activity, reached through that callback.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.DialogInterface;

final class EditPhotosResultDialogListener
        implements DialogInterface.OnClickListener
{
    final EditPhotosDeleteCallback owner;

    EditPhotosResultDialogListener(EditPhotosDeleteCallback paramEditPhotosDeleteCallback)
    {
        this.owner = paramEditPhotosDeleteCallback;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
        this.owner.activity.finish();
    }
}
