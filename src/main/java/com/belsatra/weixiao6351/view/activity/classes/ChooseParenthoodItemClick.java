/*
 * Hands the tapped parenthood row back to whichever screen started ChooseParenthoodActivity, then
 * closes this screen.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ChooseParenthoodItemClick implements AdapterView.OnItemClickListener {
    final ChooseParenthoodActivity activity;

    ChooseParenthoodItemClick(ChooseParenthoodActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        String parenthoodName = activity.parenthoods.get(i).name;
        int parenthoodId = activity.parenthoods.get(i).id;
        Intent intent = new Intent();
        intent.putExtra("name", parenthoodName);
        intent.putExtra("id", parenthoodId);
        // -1 is Activity.RESULT_OK, so the caller's onActivityResult receives the row's name and
        // id under the keys name and id.
        activity.setResult(-1, intent);
        activity.finish();
    }
}
