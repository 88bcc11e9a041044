/*
 * Background thread that measures the size of the common cached data and saves that size string in
 * PreferenceStore. It then sends empty message 0 to the settings activity's handler, so the list
 * redraws on the handler's thread.
 */
package com.belsatra.weixiao6351.view.activity.me;

import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

/**
 * Description: 异步统计缓存大小
 */
final class CacheClearThread extends Thread {

    final SystemSettingActivity activity;

    public CacheClearThread(SystemSettingActivity activity, String name) {
        super(name);
        this.activity = activity;
    }

    @Override
    public void run() {
        String size = StorageFileUtils.getCommonDataSize();
        PreferenceStore.getInstance().setUserCache(size);
        activity.handler.sendEmptyMessage(0);
    }
}
