/*
 * Optional interface: TabPageIndicator takes titles from PagerAdapter itself and asks for icons
 * only when the adapter implements this.
 */
package com.belsatra.weixiao6351.view.customview.viewpagerindicator;

/**
 * Implemented by the pager adapter that a TabPageIndicator shows: each tab gets the page title
 * and an icon (a selector drawable that follows the selected tab).
 */
public interface IndicatorTitleProvider {

	int getPageIcon(int position);

	CharSequence getPageTitle(int position);
}
