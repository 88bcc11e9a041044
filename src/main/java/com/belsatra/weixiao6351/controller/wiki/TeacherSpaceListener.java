/*
 * Parses the reply to the loadTeacher request made by WikiController.getTeacherSpace. When
 * WikiController.isSuccess accepts the reply text, the extracted message becomes a
 * WikiTeacherSpaceEntity; any other reply is parsed whole as a ResultEntity, so the callback gets
 * one of two types.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.WikiTeacherSpaceEntity;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import org.json.JSONObject;

final class TeacherSpaceListener
  implements ResponseListener
{
  final WikiController controller;
  final ResultCallback callback;

  TeacherSpaceListener(WikiController wikicontroller, ResultCallback resultcallback)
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
        // Only the payload returned by getMessage is parsed, not the whole reply.
        WikiTeacherSpaceEntity paramObject = (WikiTeacherSpaceEntity) JsonUtils.fromJson(WikiController.getMessage(jsonObject1.toString()), WikiTeacherSpaceEntity.class);
      WikiController.deliverResult(this.callback, paramObject);
      return;
    }

      // The whole reply is parsed here so the callback can read the rejection details.
      ResultEntity entity = (ResultEntity) JsonUtils.fromJson(jsonObject1.toString(), ResultEntity.class);
    WikiController.deliverResult(this.callback, entity);

  }
}
