/*
 * Handles the reply to the sendComment call made by WikiController.getWikiTagInfo, turning any
 * non-null JSON reply into a ResultEntity for the caller's ResultCallback and passing null on.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import org.json.JSONObject;

final class WikiResultListener
  implements ResponseListener
{
  final WikiController controller;
  final ResultCallback callback;

  WikiResultListener(WikiController wikicontroller, ResultCallback resultcallback)
  {
    this.controller = wikicontroller;
    this.callback = resultcallback;
  }

  @Override
  public final void onResponse(Object jsonObject)
  {
    JSONObject jsonObject1 = (JSONObject) jsonObject;
    // The check is on the raw argument; casting null succeeds, so a null reply reaches the
    // callback as null instead of throwing.
    if (jsonObject != null)
    {
      // The whole reply is parsed without consulting isSuccess, so accepted and rejected replies
      // both arrive as ResultEntity.
      ResultEntity paramObject = (ResultEntity) JsonUtils.fromJson(jsonObject1.toString(), ResultEntity.class);
      WikiController.deliverResult(this.callback, paramObject);
      return;
    }
    WikiController.deliverResult(this.callback, null);
  }
}
