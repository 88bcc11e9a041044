/*
 * Relays the result of SendModeHandler's reply-type 4 request, updateTitle, to SendView's
 * callBack, and skips it when callBack is null. A single ClassCircleReplyEntity is repackaged as a
 * one-item ClassCircleReplyListEntity; any other result, null included, passes through unchanged.
 */
package com.belsatra.weixiao6351.view.customview;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.ClassCircleReplyEntity;
import com.belsatra.weixiao6351.model.jentity.ClassCircleReplyListEntity;

import java.util.ArrayList;

final class ModeFourResultForwarder implements ResultCallback {
    final SendModeHandler parent;

    ModeFourResultForwarder(SendModeHandler handler) {
        this.parent = handler;
    }

    @Override
    public final void onResult(Object result) {
        if(this.parent.sendView.callBack != null) {
            // A single reply is wrapped into a list entity for the callback
            if((result instanceof ClassCircleReplyEntity)) {
                ClassCircleReplyListEntity list = new ClassCircleReplyListEntity();
                list.list = new ArrayList<ClassCircleReplyEntity>();
                list.list.add((ClassCircleReplyEntity)result);
                // tid comes from the same fid that SendModeHandler passed to updateTitle.
                list.tid = this.parent.sendView.fid;
                this.parent.sendView.callBack.onResult(list);
            }
            else {
                this.parent.sendView.callBack.onResult(result);
            }
        }
    }
}
