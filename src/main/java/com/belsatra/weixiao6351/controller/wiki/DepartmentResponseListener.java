/*
 * Handles a department reply for BureauController. A successful reply yields a List of
 * BureauDepartmentEntity from the message part, a failed one yields the whole reply as a
 * ResultEntity, and a null body yields null. Callers therefore receive one of three result types
 * through the same callback and must check which they got.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.BureauDepartmentEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

/**
 * 网络请求教育局部门信息
 */
final class DepartmentResponseListener implements ResponseListener {
    final BureauController controller;
    final ResultCallback callback;

    DepartmentResponseListener(BureauController controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

	@Override
    public final void onResponse(Object result) {
        JSONObject res = (JSONObject) result;
        if (res != null) {
            // isSuccess decides the branch from the full reply text before any parsing.
            if (BureauController.isSuccess(res.toString())) {
        		Type type = new DepartmentTypeToken(this).getType();

        		List<BureauDepartmentEntity> entities = JsonUtils.parseList(BureauController.getMessage(res.toString()), type);

            	BureauController.deliverResult(callback, entities);
            } else {
                // RU: Сервер ответил на запрос ошибкой.
            	ResultEntity error = (ResultEntity) JsonUtils.parseObject(res.toString(), ResultEntity.class);
            	BureauController.deliverResult(callback, error);
            }
        } else {
            BureauController.deliverResult(callback, null);
        }
    }
}
