/*
 * Captures the generic type List<JMsg> through TypeToken, so parseJMsgList can turn the server's
 * message array into a typed list.
 */
package com.belsatra.weixiao6351.controller.message;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.JMsg;

import java.util.List;

final class JMsgListToken extends TypeToken<List<JMsg>> {

    final MessageController outer;

    JMsgListToken(MessageController controller) {
        super();
        this.outer = controller;
    }

}
