/*
 * Answers a failed OverturnController.loadOverturnClassDetail request with a populated
 * OverturnClassDetailEntity instead of null. On that error path the callback receives an object
 * with a thread, a video and one reply.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.model.jentity.OverturnClassDetailEntity;
import com.belsatra.weixiao6351.model.jentity.ReplyEntity;
import com.belsatra.weixiao6351.model.jentity.ReplyListEntity;
import com.belsatra.weixiao6351.model.jentity.ThreadEntity;
import com.belsatra.weixiao6351.model.jentity.VideoEntity;

import java.util.ArrayList;

final class OverturnClassDetailErrorListener implements ErrorListener {
    final OverturnController controller;
    final ResultCallback callback;

    OverturnClassDetailErrorListener(OverturnController controller, ResultCallback callback) {
        super();
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        //请求失败时返回固定的示例详情数据
        OverturnClassDetailEntity entity = new OverturnClassDetailEntity();
        // Each nested object is created before its fields are written, since assigning through a
        // null thread, video or posts would throw NullPointerException.
        entity.thread = new ThreadEntity();
        // The l suffix makes the literal a long.
        entity.thread.tid = 13323l;
        entity.video = new VideoEntity();
        entity.video.video_time = "45分钟";
        entity.video.teacher_name = "张老师";
        entity.video.name= "数学";

        entity.posts = new ReplyListEntity();
        ReplyEntity re = new ReplyEntity();
        re.username="小明";
        re.num=1L;
        re.message = "nihao";
        // The list must exist before add is called. The result is posts.list holding exactly one
        // ReplyEntity, numbered 1.
        entity.posts.list= new ArrayList<ReplyEntity>();
        entity.posts.list.add(re);

        controller.deliverResult(callback, entity);
    }
}
