/*
 * Runnable that runs StartupHelper.initialize with the application context on whichever thread
 * executes it.
 */
package com.belsatra.weixiao6351;

import com.belsatra.weixiao6351.controller.utils.StartupHelper;

final class InitTask implements Runnable {

    @Override
    public void run() {
        StartupHelper.initialize(MainApplication.getAppContext());
    }

}
