/*
 * Converts the response body into a ResultEntity and delivers it through
 * ClassController.deliverResult. No success check happens here, so callers inspect the entity
 * themselves.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class ResultEntityListener3
    implements ResponseListener
  {
    final ClassController controller;
    final ResultCallback callback;

    ResultEntityListener3(ClassController controller, ResultCallback callback)
    {
      this.controller = controller;
      this.callback = callback;
    }

    @Override
	public final void onResponse(Object result)
    {
      // The result must be a non-null JSONObject, because the cast is followed directly by
      // toString.
      ResultEntity rtnObj = (ResultEntity) JsonUtils.fromJson(((JSONObject)result).toString(), ResultEntity.class);
      ClassController.deliverResult(this.callback, rtnObj);
    }
  }
