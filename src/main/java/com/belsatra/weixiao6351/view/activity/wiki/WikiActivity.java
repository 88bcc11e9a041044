/*
 * Builds the knowledge screen: a title bar with a search action, and a ViewPager filled by
 * KnowledgePagerAdapter and bound to a TabPageIndicator. It also shows a guide overlay to
 * teachers, whose visibility comes from a stored preference flag that is set the first time the
 * overlay is shown, so later launches skip it. A usage report is sent at the end of every
 * onCreate.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.BaseFragmentActivity;
import com.belsatra.weixiao6351.view.customview.viewpagerindicator.TabPageIndicator;
import com.belsatra.weixiao6351.view.fragment.KnowledgePagerAdapter;

public class WikiActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge);
        String name = getIntent().getStringExtra("title");
        setTitleBar(name, R.drawable.icon_wiki_search, new WikiSearchClickListener(this));
        KnowledgePagerAdapter adapter = new KnowledgePagerAdapter(getSupportFragmentManager());

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so switching tabs nearby
        // does not rebuild their fragments.
        pager.setOffscreenPageLimit(3);

        TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(pager);
        indicator.setOnPageChangeListener(new WikiPageChangeListener(this));

        // The masking guide layer is shown only once.
        final LinearLayout llMasking = (LinearLayout) findViewById(R.id.ll_wiki_masking);
        // Other roles never see the overlay, and the preference is left untouched for them.
        if (!AppNavigator.isTeacherRole()) {
            llMasking.setVisibility(View.GONE);
        } else {
            boolean useMasking = PreferenceStore.getInstance().isUseMaskingWiki();
            llMasking.setVisibility(useMasking ? View.GONE : View.VISIBLE);
            if (!useMasking) {
                // The flag is stored before the touch listener is attached, so the overlay stays
                // hidden next time even if the user leaves without touching it.
                PreferenceStore.getInstance().enableMaskingWiki();
                llMasking.setOnTouchListener(new WikiLayoutHideTouchListener(this, llMasking));
            }
        }
        UsageReporter.getInstance().report(6001);
    }
}
