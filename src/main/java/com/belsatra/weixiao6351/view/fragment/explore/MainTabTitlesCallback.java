/*
 * Handles the tab-name fetch by ignoring the result object and re-reading the names from
 * SettingStore. Only a non-empty value replaces the adapter's titles, and notifyDataSetChanged
 * then makes the pager read the count and titles again.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.dao.SettingStore;

final class MainTabTitlesCallback implements ResultCallback {
    final MainTabPagerAdapter adapter;

    MainTabTitlesCallback(MainTabPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(Object result) {
        String tabTitles = SettingStore.getInstance().getTabNames();
        if (!StringUtils.isEmpty(tabTitles)) {
            adapter.titles = tabTitles.split(",");
            adapter.notifyDataSetChanged();
        }
    }
}
