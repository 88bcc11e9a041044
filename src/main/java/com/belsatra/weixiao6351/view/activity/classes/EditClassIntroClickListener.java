/*
 * Saves the edit on click according to the activity's type: 2 calls saveIntro, 3 calls saveName,
 * and any other type does nothing.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

final class EditClassIntroClickListener
        implements View.OnClickListener
{
    final EditClassIntroActivity activity;

    EditClassIntroClickListener(EditClassIntroActivity paramEditClassIntroActivity)
    {
        this.activity = paramEditClassIntroActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        if (this.activity.type == 2)
            this.activity.saveIntro();
        // Returns for every type but 3, so a type 2 save never reaches saveName.
        while (this.activity.type != 3)
            return;
        this.activity.saveName();
    }
}
