/*
 * Parses the reply to the 500-row loadHotTeachers request made by WikiController.getWikiTeachers.
 * If WikiController.isSuccess accepts the reply text, the extracted message becomes a
 * WikiTeacherListEntity; otherwise the full reply becomes a ResultEntity, so the callback must
 * check which type arrived.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.WikiTeacherListEntity;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import org.json.JSONObject;

final class WikiTeacherListListener
  implements ResponseListener
{
  final WikiController controller;
  final ResultCallback callback;

  WikiTeacherListListener(WikiController wikicontroller, ResultCallback resultcallback)
  {
    this.controller = wikicontroller;
    this.callback = resultcallback;
  }

  @Override
  public final void onResponse(Object jsonObject)
  {
    // A null reply would throw at toString, since there is no null branch.
    JSONObject jsonObject1 = (JSONObject) jsonObject;
    if (WikiController.isSuccess(jsonObject1.toString())) {
        // Only the payload returned by getMessage is parsed here.
        WikiTeacherListEntity paramObject = (WikiTeacherListEntity) JsonUtils.fromJson(WikiController.getMessage(jsonObject1.toString()), WikiTeacherListEntity.class);
      WikiController.deliverResult(this.callback, paramObject);
      return;
    }

      // Full reply parsed so the rejection details reach the callback.
      ResultEntity entity = (ResultEntity) JsonUtils.fromJson(jsonObject1.toString(), ResultEntity.class);
    WikiController.deliverResult(this.callback, entity);

  }
}
