package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.BureauDepartmentEntity;

import java.util.List;

/**
 * 获取教育局部门信息
 */
final class DepartmentTypeToken extends TypeToken<List<BureauDepartmentEntity>> {
    final DepartmentResponseListener listener;

    /**
     * The subclass keeps List of BureauDepartmentEntity available at runtime for
     * JsonUtils.parseList.
     */
    DepartmentTypeToken(DepartmentResponseListener listener) {
        this.listener = listener;
    }
}
