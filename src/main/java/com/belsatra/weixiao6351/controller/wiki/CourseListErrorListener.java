/*
 * Error half of the pair that OverturnController.loadCourses builds. A failed course-list request
 * delivers null to the same callback that CourseListResponseListener serves, and the VolleyError
 * is discarded.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class CourseListErrorListener implements ErrorListener {
    final OverturnController controller;
    final ResultCallback callback;

    CourseListErrorListener(OverturnController controller, ResultCallback callback) {
        super();
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        controller.deliverResult(callback, null);
    }
}
