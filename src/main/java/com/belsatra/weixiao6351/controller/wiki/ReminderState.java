/*
 * Empty, lazily created singleton with no state; MessageHandler only calls getInstance and
 * discards the result.
 */
package com.belsatra.weixiao6351.controller.wiki;

public final class ReminderState {
    private static ReminderState instance;

    private ReminderState() {
    }

    public static ReminderState getInstance() {
        if (instance == null) {
            instance = new ReminderState();
        }
        return instance;
    }

}
