/*
 * Saves a list of images to temporary files through ImageUploadManager and passes that method's
 * return value to the callback via deliverResult. The work runs on whichever thread executes this
 * task.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

import java.util.List;

final class ListToArrayTask implements Runnable {
    final ImageUploadManager outer;
    final List list;
    final ResultCallback callback;

    ListToArrayTask(ImageUploadManager outer, List list, ResultCallback callback) {
        this.outer = outer;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public final void run() {
        outer.deliverResult(callback, outer.saveImagesToTempFiles(list));
    }
}
