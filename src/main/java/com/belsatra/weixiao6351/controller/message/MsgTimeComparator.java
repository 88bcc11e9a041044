/*
 * The sort order for TMsg lists, earliest createTime first; messages with equal times compare as
 * equal.
 */
package com.belsatra.weixiao6351.controller.message;

import com.belsatra.weixiao6351.model.jentity.TMsg;

import java.util.Comparator;

/**
 * Orders messages oldest first by createTime.
 */
final class MsgTimeComparator implements Comparator<TMsg> {

    final MessageController owner;

    MsgTimeComparator(MessageController controller) {
        this.owner = controller;
    }

    @Override
    public final int compare(TMsg lhs, TMsg rhs) {
        // It compares instead of subtracting, because casting a long difference to int can
        // overflow and flip the sign.
        if (lhs.createTime < rhs.createTime) {
            return -1;
        }
        return lhs.createTime > rhs.createTime ? 1 : 0;
    }
}
