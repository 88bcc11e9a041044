/*
 * Clears the owner's held notification and then passes it to showNotification.
 */
package com.belsatra.weixiao6351.controller.message;

import com.belsatra.weixiao6351.model.jentity.MsgNotificationEntity;

/**
 * Shows the notification held back by showNotification once its second has passed.
 */
final class NotifyReloadTask implements Runnable {

    final MessageController owner;

    NotifyReloadTask(MessageController controller) {
        this.owner = controller;
    }

    @Override
    public final void run() {
        MsgNotificationEntity entity = this.owner.pendingNotification;
        // The field is cleared before the call, so the slot is free again while showNotification
        // runs.
        this.owner.pendingNotification = null;
        this.owner.showNotification(entity);
    }
}
