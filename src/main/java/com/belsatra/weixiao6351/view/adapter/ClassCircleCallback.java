/*
 * A Callback that carries the PhotoChooseAdapter it was created for, in a final field set once by
 * the package-private constructor.
 */
package com.belsatra.weixiao6351.view.adapter;

import com.belsatra.weixiao6351.controller.utils.Callback;

/**
 * Callback passed to ImageLoader for photo thumbnail loads; it only keeps the adapter reference.
 */
final class ClassCircleCallback implements Callback {

    final PhotoChooseAdapter adapter;

    ClassCircleCallback(PhotoChooseAdapter adapter) {
        this.adapter = adapter;
    }
}
