/*
 * Response handler tied to BureauController that turns a JSON reply into a List or an error entity
 * for a ResultCallback. A null reply delivers null. When BureauController.isSuccess accepts the
 * text, the payload from getMessage is parsed into a List using the Type from
 * ContactPersonListTypeToken; otherwise that same payload is parsed as a ResultEntity.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.lang.reflect.Type;
import java.util.List;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import org.json.JSONObject;

final class WikiTeacherArrayListener
  implements ResponseListener
{
  /**
   * Holds a BureauController, not a WikiController, even though the class sits in the wiki
   * package.
   */
  final BureauController controller;
  final ResultCallback callback;

  WikiTeacherArrayListener(BureauController wikicontroller, ResultCallback resultcallback)
  {
    this.controller = wikicontroller;
    this.callback = resultcallback;
  }

  @Override
  public final void onResponse(Object jsonObject)
  {
    JSONObject jsonObject1 = (JSONObject) jsonObject;
    if (jsonObject1 != null)
    {
      if (BureauController.isSuccess(jsonObject1.toString()))
      {
          // The token supplies a generic Type, which a plain Class argument cannot express for a
          // typed List because of erasure.
          ContactPersonListTypeToken typetoken=new ContactPersonListTypeToken(this);
          Type type=typetoken.getType();
          List object = JsonUtils.fromJson(BureauController.getMessage(jsonObject1.toString()), type);
        BureauController.deliverResult(this.callback, object);
        return;
      }

        // Unlike the wiki listeners, the failure branch parses the getMessage extract rather than
        // the full reply.
        ResultEntity entity = (ResultEntity) JsonUtils.fromJson(BureauController.getMessage(jsonObject1.toString()), ResultEntity.class);
      BureauController.deliverResult(this.callback, entity);
      return;
    }
    // Reached only when the reply itself is null.
    BureauController.deliverResult(this.callback, null);
  }
}
