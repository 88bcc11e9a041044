/*
 * Handles a choice in the tag popup of FootprintsActivity: it closes the popup, shows the loading
 * layout and reloads page 0 with type set to the chosen tag's id.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击标签弹出菜单列表项的回调函数，按所选标签重新加载
 *
 */
final class FootprintsTagClickListener implements AdapterView.OnItemClickListener {


    final FootprintsActivity activity;

    FootprintsTagClickListener(FootprintsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.popupWindow.dismiss();
        activity.loadingLayout.setVisibility(View.VISIBLE);
        // type must be set before loadPage so the request uses the new tag. position indexes
        // data.tags directly.
        activity.type = activity.data.tags.get(position).id;
        activity.loadPage(0);
    }

}
