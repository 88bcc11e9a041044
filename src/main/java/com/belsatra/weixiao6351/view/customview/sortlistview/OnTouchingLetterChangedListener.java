/*
 * Callback through which SideBar reports the letter under the user's finger.
 */
package com.belsatra.weixiao6351.view.customview.sortlistview;

public interface OnTouchingLetterChangedListener {
    void onTouchingLetterChanged(String string);
}
