/*
 * Keeps EduinActivity.selectedIndex equal to the gallery page the user has moved to, reaching the
 * activity through the EduinQuestionsCallback that created this listener.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import com.belsatra.weixiao6351.view.customview.gallery.OnPageChangeListener;

final class GalleryPageListener implements OnPageChangeListener {
    final EduinQuestionsCallback parent;
    GalleryPageListener(EduinQuestionsCallback parent){
        super();
        this.parent = parent;
    }
    @Override
    public final void onPageSelected(int position) {
        parent.activity.selectedIndex = position;
    }

}
