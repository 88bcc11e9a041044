/*
 * Handles the reply to the requestDelWikiComment call made by WikiController.updateWikiState,
 * parsing the whole JSON reply into a ResultEntity for the caller's ResultCallback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;

import org.json.JSONObject;

final class WikiStateListener
  implements ResponseListener
{
  final WikiController controller;
  final ResultCallback callback;

  WikiStateListener(WikiController wikicontroller, ResultCallback resultcallback)
  {
    this.controller = wikicontroller;
    this.callback = resultcallback;
  }

  @Override
  public final void onResponse(Object jsonObject)
  {
    // Requires a non-null reply, because toString is called on it directly.
    JSONObject jsonObject1 = (JSONObject) jsonObject;
      // No isSuccess branch: the callback reads the outcome from the ResultEntity fields.
      ResultEntity paramObject = (ResultEntity) JsonUtils.fromJson(jsonObject1.toString(), ResultEntity.class);
    WikiController.deliverResult(this.callback, paramObject);

  }
}
