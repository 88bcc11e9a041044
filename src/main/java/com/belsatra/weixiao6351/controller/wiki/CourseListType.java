/*
 * Subclassing TypeToken records List<CourseEntity> as its type argument, so getType returns that
 * parameterized type for JsonUtils.fromJson.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.CourseEntity;

import java.util.List;

final class CourseListType extends TypeToken<List<CourseEntity>> {
    final CourseListResponseListener parent;
     CourseListType(CourseListResponseListener parent) {
        this.parent = parent;
    }
}
