/*
 * Builds the main tabs. getItem maps positions 0 to 3 to the shared school, class, explore and me
 * fragments, and icons holds one drawable per position. Titles come from the comma-separated tab
 * names in SettingStore. When none are stored, the built-in titles are used and ModuleManager is
 * asked to fetch names, with MainTabTitlesCallback re-reading SettingStore when the fetch answers.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.ModuleManager;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.view.customview.viewpagerindicator.IndicatorTitleProvider;
import com.belsatra.weixiao6351.view.fragment.BaseFragment;

public final class MainTabPagerAdapter extends FragmentStatePagerAdapter implements IndicatorTitleProvider {

    /**
     * Package-private so MainTabTitlesCallback can swap it.
     */
    String[] titles = new String[] { "校园", "班级", "发现", "我" };
    private int[] icons = {R.drawable.sel_tab_icon_school, R.drawable.sel_tab_icon_class, R.drawable.sel_tab_icon_find, R.drawable.sel_tab_icon_me };


    public MainTabPagerAdapter(FragmentManager fm) {
        super(fm);
        String tabTitles = SettingStore.getInstance().getTabNames();
        if (!StringUtils.isEmpty(tabTitles)) {
            // Each comma-separated name becomes one title, and getCount follows that length; for
            // example, "A,B,C,D" gives four titles.
            titles = tabTitles.split(",");
        } else {
            ModuleManager.getInstance().fetchTabNames(new MainTabTitlesCallback(this));
        }
    }

    @Override
    public int getPageIcon(int position) {
            return icons[position];
    }

    public void setIcons(int[] icons) {
        this.icons = icons;
    }

    public int[] getIcons() {
        return this.icons;
    }
    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment frag = null;
        switch (position) {
        case 0:
            frag = SchoolFragment.getInstance();
            break;
        case 1:
            frag = ClassFragment.getInstance();
            break;
        case 2:
            frag = ExploreFragment.getInstance();
            break;
        case 3:
            frag = MeFragment.getInstance();
            break;
        }
        return frag;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end wrap around; for example, position 5 with four titles gives
        // titles[1].
        return titles[position % titles.length];
    }
}
