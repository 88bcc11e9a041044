/*
 * Supplies the four pages of the knowledge pager. TITLES and ICONS are parallel arrays indexed by
 * page position, and getCount follows TITLES. getItem returns each page's shared fragment from its
 * getInstance method, after attaching a fresh Bundle that holds that page's title.
 */
package com.belsatra.weixiao6351.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.customview.viewpagerindicator.IndicatorTitleProvider;

/**
 * 知识库4个子Fragment
 */
public final class KnowledgePagerAdapter extends FragmentStatePagerAdapter implements IndicatorTitleProvider {

    private static final String[] TITLES = new String[] { "知识库", "我的订阅", "订阅的人", "我的收藏"};
    private static final int[] ICONS = {R.drawable.sel_konwledge_title_zsk, R.drawable.sel_konwledge_title_wddy, R.drawable.sel_konwledge_title_gzdr, R.drawable.sel_konwledge_title_wdsc};

    public KnowledgePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getPageIcon(int position) {
        // Indexes ICONS directly, so position must be 0 to 3.
        return ICONS[position];
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment frag = null;
        switch (position) {
        case 0:
            frag = WikiKnowledgeFragment.getInstance();
            break;
        case 1:
            frag = BookFragment.getInstance();
            break;
        case 2:
            frag = WatchfulPeopleFragment.getInstance();
            break;
        case 3:
            frag = FavoriteFragment.getInstance();
            break;
        }
        Bundle bundle = new Bundle();
        // The page title is stored under "arg"; for example, position 2 gives "订阅的人".
        bundle.putString("arg", TITLES[position]);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo wraps an index past the end; for example, position 5 gives TITLES[1].
        return TITLES[position % TITLES.length];
    }
}
