/*
 * Same three-way handling as DepartmentResponseListener, for another BureauController request.
 * Success gives the list parsed from the message part, a server error gives a ResultEntity built
 * from the whole reply, and a null body gives null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

final class ProvinceResponseListener implements ResponseListener {
    final BureauController controller;
    final ResultCallback callback;

    ProvinceResponseListener(BureauController controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

	@Override
    public final void onResponse(Object result) {
        JSONObject res = (JSONObject) result;
        if (res != null) {
            if (BureauController.isSuccess(res.toString())) {
        		// The element type comes from ContactPersonListToken, not from ProvinceTypeToken,
        		// and the raw List carries whatever that token describes.
        		Type type = new ContactPersonListToken(this).getType();

        		List entities = JsonUtils.parseList(BureauController.getMessage(res.toString()), type);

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
