/*
 * Turns the JSON reply of CoreEngine.checkOrder, sent by WikiController.checkWikiOrder, into a
 * result for the caller's ResultCallback. If WikiController.isSuccess accepts the reply text, the
 * string getMessage extracts from it is parsed as a WikiCheckOrderEntity. Otherwise the whole
 * reply is parsed as a ResultEntity, so the callback must check which type it received.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.WikiCheckOrderEntity;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import org.json.JSONObject;

final class CheckOrderListener
  implements ResponseListener
{
  final WikiController controller;
  final ResultCallback callback;

  CheckOrderListener(WikiController wikicontroller, ResultCallback resultcallback)
  {
    this.controller = wikicontroller;
    this.callback = resultcallback;
  }

  @Override
  public final void onResponse(Object jsonObject)
  {
    // Expects the engine to hand over a JSONObject; a null reply would fail at toString here.
    JSONObject jsonObject1 = (JSONObject) jsonObject;
    if (WikiController.isSuccess(jsonObject1.toString())) {
        WikiCheckOrderEntity paramObject = (WikiCheckOrderEntity) JsonUtils.fromJson(WikiController.getMessage(jsonObject1.toString()), WikiCheckOrderEntity.class);
      WikiController.deliverResult(this.callback, paramObject);
      return;
    }

      // Failure path parses the full reply, not the extracted message, so any status fields at top
      // level stay available.
      ResultEntity entity = (ResultEntity) JsonUtils.fromJson(jsonObject1.toString(), ResultEntity.class);
    WikiController.deliverResult(this.callback, entity);

  }
}
