/*
 * Turns the response body into a ResultEntity and gives it to the callback. No success test is
 * made, so the caller interprets the entity's fields.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class SimpleResultListener
    implements ResponseListener
  {
    final ClassController controller;
    final ResultCallback callback;

    SimpleResultListener(ClassController controller, ResultCallback callback)
    {
      this.controller = controller;
      this.callback = callback;
    }

    @Override
	public final void onResponse(Object result)
    {
      // There is no null branch: the result must be a non-null JSONObject, since toString is
      // called on it directly.
      ResultEntity rtnObj = (ResultEntity) JsonUtils.fromJson(((JSONObject)result).toString(), ResultEntity.class);
      ClassController.deliverResult(this.callback, rtnObj);
    }
  }
