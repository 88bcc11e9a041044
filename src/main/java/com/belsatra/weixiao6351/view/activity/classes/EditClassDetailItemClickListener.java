/*
 * Opens the editor for one class setting when a row of the class detail list is tapped. Each of
 * rows 0 to 5 starts its own screen for result, passing the row title, the class id and the
 * current value from classSetting. Other positions do nothing. The request code, not the row,
 * tells the returning screen apart; for example, row 4 uses code 1.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.EditClassDetailEntity;

final class EditClassDetailItemClickListener
        implements AdapterView.OnItemClickListener
{
    final EditClassDetailActivity activity;

    EditClassDetailItemClickListener(EditClassDetailActivity paramEditClassDetailActivity)
    {
        this.activity = paramEditClassDetailActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        // Row titles are read from items at the same position, so items must keep this row order.
        // classSetting is read directly and must already hold the settings loaded by
        // EditClassDetailLoadCallback.
        if (paramInt == 0)
        {
            Intent localIntent = new Intent(this.activity.context, SetClassAvatarActivity.class);
            localIntent.putExtra("title", ((EditClassDetailEntity)this.activity.items.get(paramInt)).title);
            localIntent.putExtra("cid", this.activity.classId);
            localIntent.putExtra("pic", this.activity.classSetting.pic);
            this.activity.startActivityForResult(localIntent, 0);
        }
        else if (paramInt == 1)
        {
            // Rows 1 and 5 both open EditClassIntroActivity. Type 3 here, sent with the tag name,
            // makes EditClassIntroClickListener call saveName. Type 2 at row 5, sent with the
            // note, makes it call saveIntro.
            Intent localIntent = new Intent(this.activity.context, EditClassIntroActivity.class);
            localIntent.putExtra("title", ((EditClassDetailEntity)this.activity.items.get(paramInt)).title);
            localIntent.putExtra("cid", this.activity.classId);
            localIntent.putExtra("type", 3);
            localIntent.putExtra("name", this.activity.classSetting.tagname);
            this.activity.startActivityForResult(localIntent, 3);
        }
        else if (paramInt == 2)
        {
            Intent localIntent = new Intent(this.activity.context, SetClassYearActivity.class);
            localIntent.putExtra("title", ((EditClassDetailEntity)this.activity.items.get(paramInt)).title);
            localIntent.putExtra("cid", this.activity.classId);
            // Across the six rows the request codes are 0, 3, 4, 5, 1 and 2, and each is used
            // once.
            localIntent.putExtra("year", this.activity.classSetting.class_year);
            this.activity.startActivityForResult(localIntent, 4);
        }
        else if (paramInt == 3)
        {
            Intent localIntent = new Intent(this.activity.context, SetClassTypeActivity.class);
            localIntent.putExtra("title", ((EditClassDetailEntity)this.activity.items.get(paramInt)).title);
            localIntent.putExtra("cid", this.activity.classId);
            // Only the key of class_type is passed.
            localIntent.putExtra("type", this.activity.classSetting.class_type.key);
            this.activity.startActivityForResult(localIntent, 5);
        }
        else if (paramInt == 4)
        {
            Intent localIntent = new Intent(this.activity.context, ChooseClassJoinPermActivity.class);
            localIntent.putExtra("title", ((EditClassDetailEntity)this.activity.items.get(paramInt)).title);
            localIntent.putExtra("cid", this.activity.classId);
            localIntent.putExtra("joinPerm", this.activity.classSetting.joinperm);
            this.activity.startActivityForResult(localIntent, 1);
        }
        else if (paramInt == 5)
        {
            Intent localIntent = new Intent(this.activity.context, EditClassIntroActivity.class);
            localIntent.putExtra("title", ((EditClassDetailEntity)this.activity.items.get(paramInt)).title);
            localIntent.putExtra("cid", this.activity.classId);
            localIntent.putExtra("type", 2);
            localIntent.putExtra("intro", this.activity.classSetting.note);
            this.activity.startActivityForResult(localIntent, 2);
        }
    }
}
