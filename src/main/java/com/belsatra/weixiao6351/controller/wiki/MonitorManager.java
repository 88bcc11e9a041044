/*
 * Requests the monitor list through the inherited api; the callback gets the parsed list from
 * MonitorListListener or null from MonitorListErrorListener.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

public final class MonitorManager extends BaseController {

    public final void fetchMonitorList(ResultCallback callback) {
        api.loadMonitorList(new MonitorListListener(this, callback), new MonitorListErrorListener(this, callback));
    }

}
